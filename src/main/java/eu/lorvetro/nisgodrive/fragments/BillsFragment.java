/*
 * Shows the user's bill transactions, fetched over a Socket.IO connection. On each resume the
 * fragment replaces and starts its Scarlet lifecycle registry, then calls loadTransactions.
 * loadTransactions gets a request/response socket pair for that registry from SocketClient. The
 * request side sends a GetAllTransactionsEvent at once, and again whenever the connection reports
 * that it opened. The response side delivers results on the main thread, where the spinner is
 * hidden, the empty overlay is toggled and a fresh BillsAdapter is installed. onStop moves the
 * current registry to Stopped.
 */
package eu.lorvetro.nisgodrive.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.orhanobut.logger.Logger;
import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.GetAllTransactionsService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetAllTransactionsEvent;
import eu.lorvetro.nisgodrive.ui.registration.listCards.BillsAdapter;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillsFragment extends BaseFragment {
    public static final String TAG = "BillsFragment";
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.background_card_view)
    MaterialCardView backgroundCardView;
    @BindView(R.id.bills_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bills_overlay)
    LinearLayout billsOverlay;

    /**
     * Lifecycle source passed to SocketClient in loadTransactions; onResume replaces it with a new
     * Started registry and onStop pushes Stopped into whichever one is current.
     */
    private LifecycleRegistry lifecycleRegistry;

    private BillsAdapter billsAdapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, BillsFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.bills_fragment, container, false);
        // Binding must happen before any @BindView field is read; the corner-radius call on the
        // next line already depends on backgroundCardView being set.
        ButterKnife.bind(this, rootView);
        CardViewUtil.setCornerRadius(getContext(), backgroundCardView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The old registry is stopped before it is replaced, otherwise it would stay in the
        // Started state with nothing left to stop it.
        if (lifecycleRegistry != null) {
            lifecycleRegistry.onNext(LifecycleState.Stopped.INSTANCE);
        }
        // The argument is Scarlet's throttle timeout in milliseconds for lifecycle changes.
        lifecycleRegistry = new LifecycleRegistry(500);
        lifecycleRegistry.onNext(LifecycleState.Started.INSTANCE);
        loadTransactions();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Relies on onResume having run first, since lifecycleRegistry is only assigned there.
        lifecycleRegistry.onNext(LifecycleState.Stopped.INSTANCE);
    }

    private void loadTransactions() {
        // The socket pair is built against the registry created in the onResume that called this
        // method, so each resume gets its own pair.
        RequestResponseSocket requestResponseSocket = SocketClient.getAllTransactionsService(getActivity().getApplication(), lifecycleRegistry);
        // The spinner stays visible until a response arrives or one of the two streams errors.
        spinKitView.setVisibility(View.VISIBLE);

        // This first send happens right away and its boolean result is ignored; the stream below
        // sends the same request again on every OnConnectionOpened event, so a reconnect repeats
        // it.
        GetAllTransactionsEvent event = new GetAllTransactionsEvent();
        ((GetAllTransactionsService) requestResponseSocket.getRequestService()).getAllTransactions(event);

        ((GetAllTransactionsService) requestResponseSocket.getRequestService()).observeWebSocketEvent()
            .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
            .map(connectionOpenedEvent -> {
                // Each connection opening builds a fresh event, and the boolean from
                // getAllTransactions is filtered so only successful sends reach the logger.
                GetAllTransactionsEvent transactionsEvent = new GetAllTransactionsEvent();
                return ((GetAllTransactionsService) requestResponseSocket.getRequestService()).getAllTransactions(transactionsEvent);
            })
            .filter(sent -> sent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(sentSuccessfully -> {
                Logger.d("Get all transactions sent!");
            }, error -> {
                Logger.e("Get all transactions failed", error);
                // A send failure hides the spinner but leaves the overlay and the list unchanged.
                spinKitView.setVisibility(View.GONE);
            });

        ((GetAllTransactionsService) requestResponseSocket.getResponseService()).observeGetTransactions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(response -> {
                spinKitView.setVisibility(View.GONE);
                // A null error means success; otherwise only the message is logged, and the
                // overlay and any earlier adapter are left as they were.
                if (response.getError() == null) {
                    Logger.d("Get all transactions received: " + response.getResults().size());
                    // The overlay is shown for an empty result and hidden otherwise.
                    if (response.getResults().isEmpty()) {
                        billsOverlay.setVisibility(View.VISIBLE);
                    } else {
                        billsOverlay.setVisibility(View.GONE);
                    }
                    // The layout manager and adapter are recreated for every response, so a
                    // repeated response replaces the whole list rather than appending to it.
                    recyclerView.setHasFixedSize(true);
                    LinearLayoutManager llm = new LinearLayoutManager(getContext());
                    recyclerView.setLayoutManager(llm);

                    billsAdapter = new BillsAdapter(getActivity(), response.getResults());
                    recyclerView.setAdapter(billsAdapter);
                } else {
                    Logger.e("Get all transactions not received, error: " + response.getError().getMessage());
                }
            }, error -> {
                spinKitView.setVisibility(View.GONE);
                Logger.e("Get all transactions not received, error: ", error);
            });
    }
}
