/*
 * Runs the PIB lookup that the company steps share. lookUp opens a connection lifecycle and builds
 * a register-PIB socket pair on it. It then gives the send call and the reply stream to request,
 * which sends once the socket reports it is open and passes the first reply to onCompanyFound. The
 * one lifecycleRegistry field is the shared state, and a reply, a failure or onStop each move it
 * to Stopped. On a good reply, show puts the confirmation step in place of the current one.
 */
package company;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.orhanobut.logger.Logger;
import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.activities.MyCompanyActivity;
import eu.lorvetro.nisgodrive.data.dto.myCompanyPIB.BuyerModel;
import eu.lorvetro.nisgodrive.data.dto.myCompanyPIB.CompanyInfoResponse;
import eu.lorvetro.nisgodrive.data.models.CompanyInfoPIBModel;
import eu.lorvetro.nisgodrive.data.refactored_services.RegisterPIBService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.RegisterPIBEvent;
import eu.lorvetro.nisgodrive.fragments.BaseFragment;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import prefs.PreferencesHelper;

import sockets.SocketHelper;

import utils.KeyboardUtils;
import utils.NetworkUtils;

/**
 * What the steps of MyCompanyActivity share: its preference store, one request at a time over a
 * fresh socket pair, and moving to the next step in the screen's container.
 */
abstract class PibStepFragment extends BaseFragment {
    /**
     * Lifecycle of the current request's socket pair; null until the first openConnection, and
     * kept after it is stopped.
     */
    private LifecycleRegistry lifecycleRegistry;

    MyCompanyActivity screen() {
        return (MyCompanyActivity) requireActivity();
    }

    PreferencesHelper prefs() {
        return screen().sharedPreferences;
    }

    /** A connection for one request; the one before it closes. */
    LifecycleRegistry openConnection() {
        // Stops any earlier connection first, so at most one request's socket stays started at a
        // time.
        closeConnection();
        lifecycleRegistry = new LifecycleRegistry(0L);
        // The Started state lets a Scarlet socket bound to this registry connect.
        lifecycleRegistry.onNext(LifecycleState.Started.INSTANCE);
        return lifecycleRegistry;
    }

    private void closeConnection() {
        if (lifecycleRegistry != null) {
            lifecycleRegistry.onNext(LifecycleState.Stopped.INSTANCE);
        }
    }

    /**
     * Sends the request once the connection is open and hands its reply to onReply on the main
     * thread. The button stays disabled and the progress shown until the reply or a failure.
     */
    <T> void request(Flowable<SocketIoEvent> connection, Callable<Boolean> send, Flowable<SuccessResponse<T>> replies,
                     Consumer<SuccessResponse<T>> onReply, View button, View progress) {
        // Disabled before anything is sent, so a second tap cannot start another request while
        // this one runs.
        button.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        // Waits for the first opened event, then makes the call on the io thread; the Boolean it
        // returns is only logged, and a thrown exception restores the controls through failed.
        connection.filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .take(1)
                .map(opened -> send.call())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(sent -> Logger.d("PIB request sent: " + sent), error -> {
                    Logger.e(error, "PIB request failed");
                    failed(button, progress);
                });
        // Subscribed alongside the send; take(1) keeps only the first reply, so later replies on
        // the stream are ignored.
        replies.take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(reply -> {
                    // The socket is stopped before onReply runs, so a step it shows starts with no
                    // connection left open by this one.
                    closeConnection();
                    button.setEnabled(true);
                    progress.setVisibility(View.GONE);
                    onReply.accept(reply);
                }, error -> {
                    Logger.e(error, "PIB reply not received");
                    failed(button, progress);
                });
    }

    /**
     * Looks the company up by the PIB entered and shows the company found for confirmation.
     */
    void lookUp(String pib, View anchor, View button, View progress) {
        // With no network nothing changes: no connection is opened and the button stays enabled.
        if (!NetworkUtils.isConnected(screen(), anchor)) {
            return;
        }
        KeyboardUtils.hideKeyboard(screen());
        // Opened before the socket is built, because the socket pair takes this registry as its
        // lifecycle.
        LifecycleRegistry connection = openConnection();
        RequestResponseSocket<RegisterPIBService> socket = SocketHelper.createRegisterPibSocket(screen().getApplication(), connection);
        request(socket.getRequestService().observeWebSocketEvent(),
                () -> socket.getRequestService().registerPIB(new RegisterPIBEvent(pib)),
                socket.getResponseService().observeRegisterPIB(),
                this::onCompanyFound, button, progress);
    }

    private void onCompanyFound(SuccessResponse<CompanyInfoResponse> reply) {
        CompanyInfoResponse found = reply.getResults();
        // Any of four cases counts as not found: an error in the envelope, no results, a result
        // marked unsuccessful, or no buyer record.
        if (reply.getError() != null || found == null || !found.isSuccess() || found.getKupac() == null) {
            screen().showError(getString(R.string.pib_not_found));
            return;
        }
        BuyerModel buyer = found.getKupac();
        // Address and city are joined with a comma; for example, "Main 1" and "Springfield" give
        // "Main 1, Springfield".
        CompanyInfoPIBModel company = new CompanyInfoPIBModel(buyer.getImeFirme(),
                buyer.getAdresa() + ", " + buyer.getGrad(), buyer.getPib());
        // Passing false keeps the lookup step on the back stack, so back returns to it from the
        // confirmation.
        show(PibConfirmationFragment.newInstance(company), "pibConfirmationFragment", false);
    }

    private void failed(View button, View progress) {
        closeConnection();
        button.setEnabled(true);
        progress.setVisibility(View.GONE);
        screen().showError(getString(R.string.pib_request_failed));
    }

    /** Shows the step; from the start, the steps before it leave the back stack. */
    void show(Fragment step, String tag, boolean fromStart) {
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fromStart) {
            // A null name with INCLUSIVE pops every entry, so only the new step remains on the
            // back stack.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fragmentManager.beginTransaction()
                .replace(R.id.myCompanyContainer, step, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the current connection when the fragment stops, so no socket stays started while it
        // is hidden.
        closeConnection();
    }
}
