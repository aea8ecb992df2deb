/*
 * Decides on launch whether to send the user to login, home or the agreement flow. onCreate
 * injects dependencies, attaches the presenter, resets the stored order id and reads an optional
 * id query parameter from the launch URI. onResume closes a duplicate launcher start. It then
 * either opens login after one second or, when a token exists and sign-up and login are both
 * flagged, opens a renew-token socket. The socket's request side sends the stored token once the
 * connection opens. The response side stores the renewed token and routes to login, home or the
 * agreement dialog, and both subscriptions are bound to the activity lifecycle.
 */
package eu.lorvetro.nisgodrive.ui.start.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.RenewTokenService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.RenewTokenEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.common.dialog.AppDialog;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashMvpView {

    @Inject
    SplashPresenter<SplashMvpView> presenter;

    @Inject
    DataManager dataManager;

    /**
     * Value of the "id" query parameter from the launch URI, or null. When it equals "1",
     * openHomeActivity sets the argStartSnnpPaymentDialog extra.
     */
    private String deepLinkId;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection must happen before the presenter and DataManager are used below. The
        // ButterKnife binding is passed to setUnBinder so the base activity keeps it.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        presenter.onAttach(this);

        // Clears any order id left from an earlier run before routing starts.
        presenter.getDataManager().setOrderId(null);

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        // Only intents carrying a URI set deepLinkId; otherwise it stays null.
        if (data != null) {
            deepLinkId = data.getQueryParameter("id");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Handler handler = new Handler();
        // A second launcher start on top of an existing task just closes itself
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        // A renew is tried only when all three hold: a stored token, completed sign-up and the
        // login flag. Otherwise login opens after a 1000 ms delay.
        if (presenter.getDataManager().getAccessToken().getToken() != null
                && presenter.getDataManager().getSignupComplete()
                && presenter.getDataManager().getUserLogin()) {
            renewTokenAndLogin();
        } else {
            // The Handler is created in onResume on the main thread, so openLoginActivity runs on
            // the UI thread after the delay.
            handler.postDelayed(this::openLoginActivity, 1000);
        }
    }

    private void renewTokenAndLogin() {
        // The returned pair has a request service for sending and a response service for answers,
        // tied to this activity's lifecycle registry.
        RequestResponseSocket<RenewTokenService> socket =
                SocketClient.getRenewTokenService(getApplication(), getLifecycleRegistry());

        // Each time the connection opens, the currently stored token is sent. filter(result ->
        // result) passes only sends that returned true on to the success log.
        socket.getRequestService().observeWebSocketEvent()
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(ignore -> {
                    RenewTokenEvent event = new RenewTokenEvent(dataManager.getAccessToken().getToken());
                    return socket.getRequestService().renewToken(event);
                })
                .filter(result -> result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        result -> Logger.d("RenewToken sent!"),
                        error -> Logger.e("RenewToken failed", error)
                );

        // Answers are handled on the main thread because the branches start activities and show a
        // dialog.
        socket.getResponseService().observeRenewToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        token -> {
                            Logger.d("Renew token successfull");

                            String tokenString = token.getToken();
                            // The token is stored even when it is null, before the branch below
                            // runs.
                            dataManager.setAccessToken(tokenString);

                            // A null token is handled as a failed renewal: local data and cards
                            // are deleted and login opens.
                            if (tokenString == null) {
                                dataManager.deleteAllData();
                                dataManager.deleteAllCards();
                                openLoginActivity();
                            } else {
                                // The three agreement flags are copied only when results are
                                // present; missing results leave the stored values unchanged.
                                if (token.getResults() != null) {
                                    dataManager.setAgreementDeals(token.getResults().getReceiveNotifications());
                                    dataManager.setAgreementPersonalization(token.getResults().getPersonalizedOffers());
                                    dataManager.setAgreementAccepted(token.getResults().getTermsAndConditions());
                                }

                                // Home opens only when termsAndConditions is present and true;
                                // null, false or missing results all lead to the agreement dialog.
                                if (token.getResults() != null
                                        && token.getResults().getTermsAndConditions() != null
                                        && token.getResults().getTermsAndConditions()) {
                                    openHomeActivity();
                                } else {
                                    // Overwrites the value copied from results, which on this path
                                    // may be null or false.
                                    dataManager.setAgreementAccepted(false);
                                    AppDialog dialog = new AppDialog(this, "agreement");
                                    // AgreementActivity starts only once the dialog is dismissed,
                                    // with the type and step extras, and the splash then finishes.
                                    dialog.setOnDismissListener(dialogInterface -> {
                                        Intent intent = AgreementActivity.getStartIntent(this);
                                        intent.putExtra("type", "AGREEMENT_FROM_SPLASH");
                                        intent.putExtra("step", "agreement_first");
                                        startActivity(intent);
                                        finish();
                                    });
                                    dialog.show();
                                }
                            }
                        },
                        error -> {
                            // Any error on the answer stream falls back to the login screen.
                            error.printStackTrace();
                            Logger.e("Renew token not received, error: ", error);
                            openLoginActivity();
                        });
    }

    @Override
    public void openLoginActivity() {
        startActivity(LogInActivity.getStartIntent(this));
        finish();
    }

    @Override
    public void openHomeActivity() {
        Intent intent = HomeActivity.getStartIntent(this);

        // Forwards argNotificationType only when the launch intent has extras; if extras exist but
        // lack that key, -1 is forwarded.
        if (getIntent().getExtras() != null) {
            int notificationType = getIntent().getIntExtra("argNotificationType", -1);
            intent.putExtra("argNotificationType", notificationType);
        }

        if (deepLinkId != null && deepLinkId.equalsIgnoreCase("1")) {
            intent.putExtra("argStartSnnpPaymentDialog", true);
        }

        startActivity(intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls, as in onResume and
        // openHomeActivity, see the newest launch.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the base class tears the activity down.
        presenter.onDetach();
        super.onDestroy();
    }
}
