/*
 * Login screen that takes an email address, checks it and the network, and starts a sign-in over a
 * socket connection. apiLogin sends the sign-in event only after a connection-opened event
 * arrives, and a separate subscription waits for the reply. A Success reply moves to the
 * activation screen with the email, while error replies show a message chosen by status code; both
 * subscriptions are bound to the activity lifecycle. The register button opens the user creation
 * screen and passes the email only if it is valid. Facebook login callbacks are wired through a
 * callback manager fed from onActivityResult, and they only log.
 */
package eu.lorvetro.nisgodrive.ui.start.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.InitSignInService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.InitSignInEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import javax.inject.Inject;

public class LogInActivity extends BaseActivity implements LogInMvpView {

    /**
     * Serves both as the Facebook read permission and as the intent extra key for the address.
     */
    private final static String EMAIL = "email";

    @Inject
    LogInPresenter<LogInMvpView> presenter;
    @Inject
    DataManager dataManager;


    @BindView(R.id.loginOuther)
    RelativeLayout root;
    @BindView(R.id.loginLoginButton)
    TextView loginButton;
    @BindView(R.id.loginRegisterButton)
    Button registerButton;
    @BindView(R.id.loginEnterText)
    EditText editText;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.loginScroll)
    MaterialCardView backgroundCardView;
    @BindView(R.id.login_button)
    LoginButton facebookLoginButton;

    private CallbackManager callbackManager;
    private Snackbar errorSnackBar;

    /**
     * Holds the last address taken by login or register. toActivationActivity forwards it, so
     * login sets it before the sign-in request goes out.
     */
    private String email;



    public static Intent getStartIntent(Context context){
        return new Intent(context, LogInActivity.class);

    }


    /**
     * The content view must be set before ButterKnife binds the views. Injection must come before
     * presenter.onAttach, because presenter is an injected field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(this);

        Logger.d("pinDebug", "pin created login: "+presenter.getDataManager().getPinCreated());

        presenter.getDataManager().setUserLogin(false);

        CardViewUtil.setCornerRadius(getApplicationContext(), backgroundCardView);

        // The button and the LoginManager share one callback manager. Neither callback fires
        // unless onActivityResult forwards results to it.
        callbackManager = CallbackManager.Factory.create();

        facebookLoginButton.setReadPermissions(Arrays.asList(EMAIL));
        // Callback registration
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                com.orhanobut.logger.Logger.d("Facebook login result");
            }

            @Override
            public void onCancel() {
                com.orhanobut.logger.Logger.d("Facebook login cancel");
            }

            @Override
            public void onError(FacebookException exception) {
                com.orhanobut.logger.Logger.d("Facebook login exception");
            }
        });

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        com.orhanobut.logger.Logger.d("Facebook login result");
                    }

                    @Override
                    public void onCancel() {
                        com.orhanobut.logger.Logger.d("Facebook login cancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        com.orhanobut.logger.Logger.d("Facebook login exception");
                    }
                });
    }

    /**
     * Resets the form each time the screen returns, so coming back from activation or registration
     * shows an empty field with both buttons enabled again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        editText.setText("");
        loginButton.setEnabled(true);
        registerButton.setEnabled(true);
        hideLoader();
    }

    /**
     * The trimmed text is passed on only if it is a valid email; otherwise the creation screen
     * opens without an address. The button stays disabled until onResume enables it again.
     */
    @OnClick(R.id.loginRegisterButton)
    @Override
    public void register() {
        email = editText.getText().toString().trim();
        presenter.clearDisposable();

        registerButton.setEnabled(false);
        Intent intent = CreateUserActivity.getStartIntent(this);
        intent.putExtra("type","CREATE_USER_REGISTRATION");
        if (CommonUtils.isEmailValid(email)) {
            intent.putExtra(EMAIL, email);

        }
        startActivity(intent);
    }

    @Override
    public void toActivationActivity() {
        presenter.clearDisposable();

        Intent intent = ActivationActivity.getStartIntent(this);
        intent.putExtra("type", "activation_login");
        intent.putExtra(EMAIL, email);
        startActivity(intent);
    }

    @Override
    public void enableLogin() {
        loginButton.setEnabled(true);
    }

    @Override
    public void wihoutLogin() {

    }

    /**
     * Validates the text, then shows the spinner and disables the button so further taps cannot
     * start a second sign-in. The error handlers or onResume undo both.
     */
    @OnClick(R.id.loginLoginButton)
    public void login() {
        boolean isNetworkAvailable = NetworkUtils.networkCheck(this, root);
        if (isNetworkAvailable) {
            boolean isEmailValid = CommonUtils.isEmailValid(editText.getText().toString());
            if (!isEmailValid) {
                CommonUtils.showSnackBar(this, getResources().getString(R.string.user_data_email_invalid), root);
            } else {
                spinKitView.setVisibility(View.VISIBLE);
                loginButton.setEnabled(false);
                email = editText.getText().toString();

                apiLogin(email);
            }
        }
    }

    @Override
    public void hideLoader(){
    }

    private void apiLogin(String email) {

        RequestResponseSocket<InitSignInService> initSignInService = SocketClient.getInitSignInService(getApplication(), getLifecycleRegistry());

        // Every connection-opened event, such as one after a reconnect, sends the sign-in again.
        // The map returns the send result, and false results are filtered out, so only requests
        // that were sent reach the log.
        initSignInService.getRequestService()
                .observeWebSocketEvent()
                .filter(streamEvent -> streamEvent instanceof SocketIoEvent.OnConnectionOpened)

                .map(streamEvent -> {
                    InitSignInEvent event = new InitSignInEvent(email);

                    return initSignInService.getRequestService().initSignIn(event);
                })
                .filter(result -> result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        response -> {
                            com.orhanobut.logger.Logger.d("InitSignin sent!");
                        },
                        error -> {
                            com.orhanobut.logger.Logger.e("InitSignin failed", error);

                            spinKitView.setVisibility(View.GONE);
                            enableLogin();
                        }
                );

        // Listens separately from the send stream. A reply arriving here is handled whether or not
        // the send above reported success.
        initSignInService.getResponseService()
                .observeInitSignIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())

                .subscribe(
                        response -> {
                            spinKitView.setVisibility(View.GONE);
                            // The email is saved even for error replies, because this runs before
                            // handleApiLogin checks the type.
                            dataManager.setUserEmail(email);
                            handleApiLogin(response);
                        },
                        error -> {
                            com.orhanobut.logger.Logger.e("InitSignin not received, error: ", error);
                            spinKitView.setVisibility(View.GONE);
                            enableLogin();

                        }
                );

    }

    /**
     * Status 404 shows an indefinite snackbar, kept in errorSnackBar so onPause can dismiss it.
     * Status 406 shows the resend-limit message. Any other status, including null, shows the
     * default error.
     */
    private void handleApiLogin(SuccessResponse response) {

        if (response.getType().equals("Success")) {
            toActivationActivity();
        }
        else {
            Integer status = response.getError().getStatus();
            // The null checks come first so that comparing the boxed status never unboxes a null.
            if (status != null && status.intValue() == 404 )
                errorSnackBar = CommonUtils.showSnackBarIndefinite(this, CommonUtils.getString(R.string.no_email_error), getWindow().getDecorView().findViewById(android.R.id.content));
            else if (status != null && status.equals(406))
                onError(CommonUtils.getString(R.string.resend_email_limit_reached));
            else
                onError(CommonUtils.getString(R.string.default_error));
            enableLogin();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (errorSnackBar != null)
            errorSnackBar.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the Facebook callback manager before the base handling, so its
        // login callbacks receive it.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
