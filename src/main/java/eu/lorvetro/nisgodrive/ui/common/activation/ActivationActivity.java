/*
 * Takes a verification code typed by the user and sends it to the server for the flow named by the
 * "type" extra: login, sign-up email or phone confirmation, loyalty card activation, email or
 * phone change, or SNNP payment registration. Each request uses a RequestResponseSocket: one
 * subscription waits for the socket to open and sends the event, and another receives the reply on
 * the main thread and then stores data through DataManager, navigates, or shows an error. Rejected
 * codes and resend replies both raise numberOfRetry, which gates the resend button and lets
 * handleRetry close the screen once it passes two.
 */
package eu.lorvetro.nisgodrive.ui.common.activation;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.data.models.SnnpPaymentCardData;
import eu.lorvetro.nisgodrive.data.models.UserInfo;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.ActivateLoyaltyCardService;
import eu.lorvetro.nisgodrive.data.refactored_services.ActivateSnnpAsPaymentService;
import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmEmailService;
import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmNewEmailService;
import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmNewPhoneNumberService;
import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmPhoneNumberService;
import eu.lorvetro.nisgodrive.data.refactored_services.RegisterSnnpAsPaymentService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendInitSignInService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendLoyaltyActivationCodeService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendNewEmailActivationCodeService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendNewPhoneActivationCodeService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendPhoneNumberSignUpService;
import eu.lorvetro.nisgodrive.data.refactored_services.SignInService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ActivateLoyaltyCodeEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ActivateSnnpEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmEmailEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmNewEmailEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmNewPhoneEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ConfirmPhoneEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.InitSignInEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.RegisterSnnpEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ResendLoyaltyActivationCodeEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ResendNewEmailActivationEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ResendNewPhoneActivationCodeEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignInEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignUpWithPhoneNumberEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.common.dialog.AppDialog;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

/**
 * The ActivationMvpView methods that leave the screen or show a result dialog each call
 * presenter.clearDisposable first; the enable and hide helpers only touch views.
 */
public class ActivationActivity extends BaseActivity implements ActivationMvpView {

    /**
     * Filled by getActivityComponent().inject(this) in onCreate, so it is null until that call and
     * must not be used earlier in that method.
     */
    @Inject
    ActivationPresenter<ActivationMvpView> presenter;
    @BindView(R.id.loginTitle)
    TextView activationTitle;
    @BindView(R.id.activationInfoText)
    TextView activationInfoText;
    @BindView(R.id.activationContainer)
    ViewGroup rootView;
    @BindView(R.id.activationInsertPin)
    EditText insertActivation;
    @BindView(R.id.backButton)
    ImageButton backButton;
    /**
     * Set from the "email" extra only when that key is present, otherwise null. It is the address
     * sent by the email resend paths and the value editSuccesfull stores as the user email; the
     * login request reads its address from dataManager instead.
     */
    String email;
    /**
     * Set from the "phone" extra when present. It is sent by the phone resend paths and stored by
     * toProfile, and its spaces are removed for SNNP registration. Those registration streams call
     * replaceAll on it directly, so the payment types need this extra.
     */
    String phone;
    /**
     * Set from the "cardNumber" extra. Both SNNP events send it, and sendActivateSnnpAsPayment
     * masks it starting from its last eight characters, so a shorter value makes that substring
     * call throw.
     */
    String cardNumber;
    /**
     * Shared store for the token, user profile, agreement flags and card data written by the reply
     * handlers; several error branches call deleteAllData on it before leaving.
     */
    @Inject
    DataManager dataManager;
    @BindView(R.id.activationLoginButton)
    MaterialButton activationLoginButton;
    @BindView(R.id.activationNextButton)
    ConstraintLayout activationNextButton;
    @BindView(R.id.activationNextButtonArrow)
    ImageView activationNextButtonArrow;
    @BindView(R.id.activationNextButtonText)
    TextView activationNextButtonText;
    @BindView(R.id.activationNoActivationButton)
    MaterialButton activationNoActivationButton;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.cardBackground)
    MaterialCardView cardBackground;
    Context context;
    /**
     * Counts failed attempts on this screen. Each reply with status 404 adds one before
     * handleRetry runs, and each enableOrDisableResend call adds one too. Successful code checks
     * set it back to zero, and onResume re-enables resend only while it is below 3.
     */
    private int numberOfRetry = 0;
    private int numberOfFocuses = 0;
    /**
     * Flow selector read throughout the class. The default applies only when the intent carries no
     * extras at all; with extras it is replaced by the "type" value as given, and every later
     * comparison calls equals on it.
     */
    private String type = "activation_login";
    /**
     * Only the value "loyalty_profile" changes anything: with it, showSuccessDialog uses the
     * profile dialog.
     */
    private String loyaltyType = "loyalty_register";
    /**
     * Username returned by the SNNP register reply. sendActivateSnnpAsPayment sends it and saves
     * it on the CardData, so it is still null if the code is submitted before that reply arrives.
     */
    String username;


    /**
     * The intent has no extras, so the activity falls back to the "activation_login" default
     * unless the caller adds a "type" extra and the other values its flow reads.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ActivationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must exist before ButterKnife binds views, and injection
        // must fill presenter and dataManager before presenter.onAttach and any reply handler use
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        // The login button stays disabled until textChanged sees at least four characters.
        activationLoginButton.setEnabled(false);
        presenter.onAttach(this);

        context = this;

        // Each optional extra is copied only when non-null, so a missing key keeps the field's
        // initial value; type, by contrast, is taken as given.
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");
            if (getIntent().getExtras().getString("email") != null) {
                email = getIntent().getExtras().getString("email");
            }

            if (getIntent().getExtras().getString("phone") != null) {
                phone = getIntent().getExtras().getString("phone");
            }

            if (getIntent().getExtras().getString("loyaltyType") != null) {
                loyaltyType = getIntent().getExtras().getString("loyaltyType");
            }

            if (getIntent().getExtras().getString("cardNumber") != null) {
                cardNumber = getIntent().getExtras().getString("cardNumber");
            }
        }
        Logger.d("phoneDebug", "type: " + type);

        // Both helpers branch on type, so they must run after the extras are read. The first shows
        // either the login button or the next button; the second draws the visible one in its
        // disabled style.
        chooseButtonNext();
        setButtonNextDisabled();

        numberOfRetry = 0;
        // These five types receive their code by SMS, so the info text switches to the SMS
        // variant; every other type keeps the text from the layout.
        if (type.equals("activation_loyalty")
                || type.equals("activation_loyalty_payment_reg")
                || type.equals("activation_phone")
                || type.equals("ACTIVATION_EDIT_PHONE")
                ||type.equals("activation_loyalty_payment")) {
            activationInfoText.setText(R.string.activation_sms_info);
        }

        CardViewUtil.setCornerRadius(getApplicationContext(), cardBackground);

        LayoutTransition lt;
        // LayoutTransition leaves CHANGING animations off by default, so they are enabled here.
        // getLayoutTransition returns null when the container has no transition, so rootView needs
        // one for these calls to work.
        lt = rootView.getLayoutTransition();
        lt.enableTransitionType(LayoutTransition.CHANGING);
        lt.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // When each layout animation ends, the cursor returns to the code field. The null
                // check covers a callback that arrives after ButterKnife has unbound the views.
                if (insertActivation != null) {
                    insertActivation.requestFocus();
                }
            }
        });

        // For the two payment types the server is asked for a code as soon as the screen opens,
        // and the spinner stays visible until a reply or an error arrives.
        if (type.equals("activation_loyalty_payment") || type.equals("activation_loyalty_payment_reg")) {

            spinKitView.setVisibility(View.VISIBLE);

            // The request service sends and the response service receives. Only an
            // OnConnectionOpened event triggers the send, so nothing is sent before the socket is
            // up.
            RequestResponseSocket registerSnnpOperations = SocketClient.getRegisterSnnpAsPayment(getApplication(), getLifecycleRegistry());

            ((RegisterSnnpAsPaymentService) registerSnnpOperations.getRequestService())
                    .observeWebSocketEvent()
                    .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                    .map(webSocketEvent -> {
                        // Spaces are stripped, so a number entered as "12 34 56" is sent as
                        // "123456"; the card number is sent unchanged.
                        RegisterSnnpEvent registerSnnpEvent = new RegisterSnnpEvent(phone.replaceAll(" ", ""), cardNumber);
                        // A false result from registerSnnp is dropped by the following filter, so
                        // only a true result reaches the log line.
                        return ((RegisterSnnpAsPaymentService) registerSnnpOperations.getRequestService()).registerSnnp(registerSnnpEvent);
                    })
                    .filter(aBoolean -> aBoolean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("Register snnp activation code sent!")
                            , throwable -> {
                                com.orhanobut.logger.Logger.e("Register snnp failed", throwable);
                                spinKitView.setVisibility(View.INVISIBLE);
                            });

            ((RegisterSnnpAsPaymentService) registerSnnpOperations.getResponseService())
                    .observeRegisterSnnp()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindToLifecycle())
                    .subscribe(response -> {

                        // Kept for the later activation request. This reply handler does not touch
                        // numberOfRetry or the resend button.
                        username = response.getResults().getUsername();
                        spinKitView.setVisibility(View.INVISIBLE);

                    }, throwable -> {

                        spinKitView.setVisibility(View.INVISIBLE);
                        hideLoader();
                        onError(CommonUtils.getString(R.string.default_error));
                    });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        backButton.setEnabled(true);
        // These four types use the next button and can resend, so both are re-enabled whenever the
        // screen comes back; the login, loyalty and payment types are left as they are.
        if (type.equals("activation_register") || type.equals("activation_phone")
                || type.equals("ACTIVATION_EDIT_PHONE") || type.equals("ACTIVATION_EDIT_MAIL")) {
            activationNextButton.setEnabled(true);
            // Example: after two resend replies numberOfRetry is 2, and resuming enables resend;
            // after a third reply it is 3, and resuming leaves the button unchanged.
            if (numberOfRetry < 3){
                activationNoActivationButton.setEnabled(true);
            }
        }
    }

    @OnClick(R.id.backButton)
    void back() {
        // Disabled first, so a second tap while the screen finishes does nothing; onResume enables
        // it again if the activity comes back.
        backButton.setEnabled(false);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.activationNoActivationButton)
    public void resendCode() {

        Logger.d("resendCode", "code: " + type);

        // The four type tests below are disjoint and together cover every possible type, so one
        // click sends exactly one resend request. networkCheck is evaluated before each test, up
        // to four times per click.
        if (NetworkUtils.networkCheck(this, rootView)) {
            if (type.equals("ACTIVATION_EDIT_PHONE")) {
                Logger.d("resendCode", "edit phone");
                resendNewPhoneNumberActivation(phone);
            }
        }

        if (NetworkUtils.networkCheck(this, rootView)) {
            if (!type.equals("ACTIVATION_EDIT_MAIL") && !type.equals("ACTIVATION_EDIT_PHONE")
            && !type.equals("activation_loyalty_payment") && !type.equals("activation_loyalty_payment_reg")) {
                // Disabled before sending and enabled again by enableOrDisableResend or by a
                // stream error handler, including an error on resendCode(email).
                activationNoActivationButton.setEnabled(false);
                activationNoActivationButton.requestFocus();
                Logger.d("resendCode", "edit phone");
                // Loyalty and phone sign-up have their own resend services. Every other type
                // reaching this branch, including "activation_login" and "activation_register",
                // resends the email sign-in code for the email extra.
                if (type.equals("activation_loyalty")) {
                    resendLoyaltyActivationCode();
                } else if (type.equals("activation_phone")) {
                    resendPhoneCode(phone);
                } else {
                    spinKitView.setVisibility(View.VISIBLE);
                    resendCode(email);
                }
            }
        }

        if (NetworkUtils.networkCheck(this, rootView)) {
            // For payment types the register request is sent again as the resend. A new socket and
            // subscription pair is created on each press, and its reply also updates username.
            if (type.equals("activation_loyalty_payment") || type.equals("activation_loyalty_payment_reg")){
                spinKitView.setVisibility(View.VISIBLE);

                RequestResponseSocket registerSnnpOperations = SocketClient.getRegisterSnnpAsPayment(getApplication(), getLifecycleRegistry());

                ((RegisterSnnpAsPaymentService) registerSnnpOperations.getRequestService())
                        .observeWebSocketEvent()
                        .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                        .map(webSocketEvent -> {
                            // Spaces are removed from the phone before it is sent, as in onCreate.
                            RegisterSnnpEvent registerSnnpEvent = new RegisterSnnpEvent(phone.replaceAll(" ", ""), cardNumber);
                            return ((RegisterSnnpAsPaymentService) registerSnnpOperations.getRequestService()).registerSnnp(registerSnnpEvent);
                        })
                        .filter(aBoolean -> aBoolean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.bindToLifecycle())
                        .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("Register snnp activation code sent!")
                                , throwable -> {
                                    com.orhanobut.logger.Logger.e("Register snnp failed", throwable);
                                    spinKitView.setVisibility(View.INVISIBLE);
                                });

                ((RegisterSnnpAsPaymentService) registerSnnpOperations.getResponseService())
                        .observeRegisterSnnp()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.bindToLifecycle())
                        .subscribe(response -> {
                            spinKitView.setVisibility(View.INVISIBLE);
                            username = response.getResults().getUsername();

                            // Both the reply and the error path raise numberOfRetry and re-enable
                            // resend through enableOrDisableResend.
                            enableOrDisableResend();

                        }, throwable -> {

                            spinKitView.setVisibility(View.INVISIBLE);
                            hideLoader();
                            onError(CommonUtils.getString(R.string.default_error));

                            enableOrDisableResend();
                        });
            }
        }


        if (NetworkUtils.networkCheck(this, rootView)) {
            if (type.equals("ACTIVATION_EDIT_MAIL")) {
                spinKitView.setVisibility(View.VISIBLE);
                // Resends the code for a changed email; the email extra is sent as the new
                // address.
                RequestResponseSocket resendNewEmailOperations = SocketClient.getResendNewEmailActivationCode(getApplication(), getLifecycleRegistry());

                ((ResendNewEmailActivationCodeService) resendNewEmailOperations.getRequestService())
                        .observeWebSocketEvent()
                        .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                        .map(webSocketEvent -> {
                            ResendNewEmailActivationEvent resendNewEmailActivationEvent = new ResendNewEmailActivationEvent(email);
                            return ((ResendNewEmailActivationCodeService) resendNewEmailOperations.getRequestService()).resendNewEmailActivationCode(resendNewEmailActivationEvent);
                        })
                        .filter(aBoolean -> aBoolean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.bindToLifecycle())
                        .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("Resend new email activation code sent!")
                                , throwable -> {
                                    com.orhanobut.logger.Logger.e("Resend new email activation code failed", throwable);
                                    spinKitView.setVisibility(View.INVISIBLE);
                                });

                ((ResendNewEmailActivationCodeService) resendNewEmailOperations.getResponseService())
                        .observeResendNewEmailACtivationCode()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.bindToLifecycle())
                        .subscribe(response -> {
                            spinKitView.setVisibility(View.INVISIBLE);
                            // A "Success" type shows the resend message. Otherwise status 406
                            // (HTTP_NOT_ACCEPTABLE) shows the limit message and any other status
                            // shows the default error. In every case enableOrDisableResend runs
                            // afterwards.
                            if (response.getType().equals("Success")) {
                                hideLoader();
                                showMessage(CommonUtils.getString(R.string.activation_resend));
                            } else {
                                if (response.getError().getStatus().equals(HttpsURLConnection.HTTP_NOT_ACCEPTABLE)) {
                                    hideLoader();
                                    onError(CommonUtils.getString(R.string.resend_email_limit_reached));
                                }  else {
                                    hideLoader();
                                    onError(CommonUtils.getString(R.string.default_error));
                                }
                            }
                            enableOrDisableResend();
                        }, throwable -> {

                            spinKitView.setVisibility(View.INVISIBLE);
                            hideLoader();
                            onError(CommonUtils.getString(R.string.default_error));

                            enableOrDisableResend();
                        });
            }
        }

    }

    @OnClick(R.id.activationLoginButton)
    void login() {
        // Only "activation_login" submits from this button; for other types chooseButtonNext hides
        // it. The button stays disabled until enableLogin runs on a rejected reply.
        if (NetworkUtils.networkCheck(this, rootView)) {
            activationLoginButton.setEnabled(false);
            spinKitView.setVisibility(View.VISIBLE);
            String code = insertActivation.getText().toString();
            if (type.equals("activation_login")) {
               spinKitView.setVisibility(View.VISIBLE);
                sendLoginCodeToAPI(code);
            }
        }
    }

    /**
     * Resends the code for a changed phone number, which resendCode passes in from the phone
     * extra. A send error re-enables resend without counting it, while the reply side counts every
     * outcome through enableOrDisableResend.
     */
    private void resendNewPhoneNumberActivation(String newPhone) {
        spinKitView.setVisibility(View.VISIBLE);
        RequestResponseSocket resendNewPhoneNumberActivationCodeOperations = SocketClient.getResendNewPhoneCode(getApplication(), getLifecycleRegistry());

        ((ResendNewPhoneActivationCodeService) resendNewPhoneNumberActivationCodeOperations.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    ResendNewPhoneActivationCodeEvent resendNewPhoneActivationCodeEvent = new ResendNewPhoneActivationCodeEvent(newPhone);
                    return ((ResendNewPhoneActivationCodeService) resendNewPhoneNumberActivationCodeOperations.getRequestService()).resendCode(resendNewPhoneActivationCodeEvent);
                })
                .filter(aBoolean -> aBoolean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("Resend new phone code sent!: " + String.valueOf(aBoolean))
                        , throwable -> {
                            com.orhanobut.logger.Logger.e("Resend new phone code failed", throwable);
                            spinKitView.setVisibility(View.GONE);
                            activationNoActivationButton.setEnabled(true);
                        });

        ((ResendNewPhoneActivationCodeService) resendNewPhoneNumberActivationCodeOperations.getResponseService())
                .observeResendCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {
                    killLifecycle();
                    if (response.getType().equals("Success")) {
                        showMessage(CommonUtils.getString(R.string.activation_resend_sms));
                    } else {
                        // Error codes 1 and 18 both wipe all stored data and call
                        // openActivityOnTokenExpire, and any other code shows the default error.
                        // The hideLoader and enableOrDisableResend calls below still run after
                        // every branch.
                        switch (response.getError().getErrorCode()) {
                            case 1:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            case 18:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            default:
                                onError(CommonUtils.getString(R.string.default_error));
                                break;
                        }
                    }

                    hideLoader();
                    enableOrDisableResend();

                }, throwable -> {
                    Logger.d("socketDebug", throwable.toString());
                    hideLoader();
                    onError(CommonUtils.getString(R.string.default_error));
                    enableOrDisableResend();
                });
    }

    /**
     * Resends the loyalty card code. ResendLoyaltyActivationCodeEvent is built with no arguments,
     * so nothing from this screen goes into the request.
     */
    private void resendLoyaltyActivationCode() {
        spinKitView.setVisibility(View.VISIBLE);
        RequestResponseSocket resendLoyaltyActivationCodeOperations = SocketClient.getResendLoyaltyCode(getApplication(), getLifecycleRegistry());

        ((ResendLoyaltyActivationCodeService) resendLoyaltyActivationCodeOperations.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    ResendLoyaltyActivationCodeEvent resendLoyaltyActivationCodeEvent = new ResendLoyaltyActivationCodeEvent();
                    return ((ResendLoyaltyActivationCodeService) resendLoyaltyActivationCodeOperations.getRequestService()).resendCode(resendLoyaltyActivationCodeEvent);
                })
                .filter(aBoolean -> aBoolean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("Resend loyalty code sent!: " + String.valueOf(aBoolean))
                        , throwable -> {
                            com.orhanobut.logger.Logger.e("Resend loyalty code failed", throwable);
                            spinKitView.setVisibility(View.GONE);
                            activationNoActivationButton.setEnabled(true);
                        });

        ((ResendLoyaltyActivationCodeService) resendLoyaltyActivationCodeOperations.getResponseService())
                .observeResendCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {
                    killLifecycle();
                    if (response.getType().equals("Success")) {
                        showMessage(CommonUtils.getString(R.string.activation_resend_sms));
                    } else {
                        // Same error mapping as the new-phone resend, except that the error object
                        // is logged before the default message is shown.
                        switch (response.getError().getErrorCode()) {
                            case 1:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            case 18:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            default:
                                Logger.d("socketDebug", "error: " + response.getError().toString());
                                onError(CommonUtils.getString(R.string.default_error));
                                break;
                        }
                    }

                    hideLoader();
                    enableOrDisableResend();

                }, throwable -> {
                    hideLoader();
                    onError(CommonUtils.getString(R.string.default_error));
                    enableOrDisableResend();
                });
    }


    /**
     * Resends the phone sign-up code by sending the sign-up event again with the given phone,
     * which shadows the field of the same name.
     */
    private void resendPhoneCode(String phone) {
        spinKitView.setVisibility(View.VISIBLE);
        RequestResponseSocket resendPhoneSignUpOperations = SocketClient.getResendSignUpWithPhoneNumberService(getApplication(), getLifecycleRegistry());

        ((ResendPhoneNumberSignUpService) resendPhoneSignUpOperations.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    SignUpWithPhoneNumberEvent signUpWithPhoneNumberEvent = new SignUpWithPhoneNumberEvent(phone);
                    return ((ResendPhoneNumberSignUpService) resendPhoneSignUpOperations.getRequestService()).signUpWithPhoneNumber(signUpWithPhoneNumberEvent);
                })
                .filter(aBoolean -> aBoolean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("Resend phone signup sent!: " + String.valueOf(aBoolean))
                        , throwable -> {
                            com.orhanobut.logger.Logger.e("Resend phone signup failed", throwable);
                            spinKitView.setVisibility(View.GONE);
                            activationNoActivationButton.setEnabled(true);
                        });

        ((ResendPhoneNumberSignUpService) resendPhoneSignUpOperations.getResponseService())
                .observeSignUp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {
                    killLifecycle();
                    Logger.d("socketDebug", "event: " + response.toString());
                    // Resend is enabled as soon as any reply arrives, before the outcome is
                    // checked; enableOrDisableResend below enables it again and counts the
                    // attempt.
                    activationNoActivationButton.setEnabled(true);
                    if (response.getType().equals("Success")) {
                        Logger.d("socketDebug", "type: " + response.getType());
                        Logger.d("socketDebug", "documentId: " + response.getDocumentId());
                        Logger.d("socketDebug", "socketId: " + response.getSocketId());
                        CommonUtils.showSuccessSnackBarDefaultDuration(this, CommonUtils.getString(R.string.activation_resend_sms), getWindow().getDecorView().findViewById(android.R.id.content));
                    } else {
                        switch (response.getError().getErrorCode()) {
                            case 1:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            case 18:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            // Unlike the other resend replies, this one checks errorCode 406 for
                            // the limit message, next to codes 1 and 18.
                            case 406:
                                onError(CommonUtils.getString(R.string.resend_email_limit_reached));
                                break;
                            default:
                                Logger.d("socketDebug", "error: " + response.getError().toString());
                                onError(CommonUtils.getString(R.string.default_error));
                                break;
                        }
                    }

                    hideLoader();
                    enableOrDisableResend();
                    spinKitView.setVisibility(View.GONE);

                }, throwable -> {
                    activationNoActivationButton.setEnabled(true);
                    spinKitView.setVisibility(View.GONE);
                    Logger.d("socketDebug", throwable.toString());
                    hideLoader();
                    onError(CommonUtils.getString(R.string.default_error));
                    enableOrDisableResend();
                });

    }

    /**
     * Resends the email sign-in code by repeating the init sign-in event for the given address.
     * The spinner is already shown by resendCode() before this call.
     */
    private void resendCode(String email) {

        RequestResponseSocket resendSignIn = SocketClient.getResendSignInService(getApplication(), getLifecycleRegistry());

        ((ResendInitSignInService) resendSignIn.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    InitSignInEvent initSignInEvent = new InitSignInEvent(email);
                    return ((ResendInitSignInService) resendSignIn.getRequestService()).initSignIn(initSignInEvent);
                })
                .filter(aBoolean -> aBoolean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("Resend SignIn sent!: " + String.valueOf(aBoolean))
                        , throwable -> {
                            com.orhanobut.logger.Logger.e("Resend SignIn failed", throwable);
                            spinKitView.setVisibility(View.GONE);
                        });

        ((ResendInitSignInService) resendSignIn.getResponseService())
                .observeResendSignIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {
                    killLifecycle();
                    // On success the message appears twice, once through showMessage and once as a
                    // success snackbar on the content view.
                    if (response.getType().equals("Success")) {
                        showMessage(CommonUtils.getString(R.string.activation_resend));
                        CommonUtils.showSuccessSnackBarDefaultDuration(this, CommonUtils.getString(R.string.activation_resend), getWindow().getDecorView().findViewById(android.R.id.content));
                    } else {
                        // Here the limit is read from the HTTP status rather than an error code:
                        // 406 gives the limit message, and anything else gives the default error.
                        switch (response.getError().getStatus()) {
                            case 406:
                                hideLoader();
                                onError(CommonUtils.getString(R.string.resend_email_limit_reached));
                                break;
                            default:
                                hideLoader();
                                onError(CommonUtils.getString(R.string.default_error));
                                break;
                        }
                    }

                    // hideLoader runs again after the branches, so the loader is hidden for every
                    // reply; enableOrDisableResend then counts the attempt.
                    hideLoader();
                    enableOrDisableResend();
                    spinKitView.setVisibility(View.GONE);

                }, throwable -> {
                    spinKitView.setVisibility(View.GONE);
                    com.orhanobut.logger.Logger.e("SignIn not received, error: ", throwable);
                    hideLoader();
                    onError(CommonUtils.getString(R.string.default_error));
                    enableOrDisableResend();
                });
    }

    /**
     * Submits the login code. On success it stores the session and profile, then either goes home
     * or shows the agreement dialog; a 404 status counts as a wrong code.
     */
    private void sendLoginCodeToAPI(String code) {

        RequestResponseSocket signInOperations = SocketClient.getSignInService(getApplication(), getLifecycleRegistry());

        ((SignInService) signInOperations.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    // The address comes from dataManager when the socket opens, not from the email
                    // extra. This request stream has no filter on the send result, so the log line
                    // runs for true and false alike.
                    String email = dataManager.getUserEmail();
                    SignInEvent signInEvent = new SignInEvent(code, email);
                    return ((SignInService) signInOperations.getRequestService()).signIn(signInEvent);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("SignIn sent!" + String.valueOf(aBoolean))
                        , throwable -> {
                            com.orhanobut.logger.Logger.e("SignIn failed", throwable);
                            spinKitView.setVisibility(View.GONE);
                        });

        ((SignInService) signInOperations.getResponseService())
                .observeSignIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {
                    killLifecycle();
                    if (response.getType().equals("Success")) {

                        String token = response.getToken();
                        dataManager.setAccessToken(token);

                        // The boxed flags from the reply are stored as given; agreement is checked
                        // again below to choose the next screen.
                        Boolean deals = response.getResults().getReceiveNotifications();
                        Boolean personalization = response.getResults().getPersonalizedOffers();
                        Boolean agreement = response.getResults().getTermsAndConditions();

                        dataManager.setAgreementDeals(deals);
                        dataManager.setAgreementPersonalization(personalization);
                        dataManager.setAgreementAccepted(agreement);

                        numberOfRetry = 0;

                        if (response.getResults() != null) {

                            String name = response.getResults().getName();
                            String email = response.getResults().getEmail();
                            String phone = response.getResults().getPhone();
                            String city = response.getResults().getCity();
                            String birthDate = response.getResults().getBirthDate();

                            // Name, phone, city and birth date go to setUserRest, while UserInfo
                            // keeps name, email and phone. Both use the values from the reply, not
                            // the extras.
                            dataManager.setUserRest(name,phone,city,birthDate);
                            UserInfo userInfo = new UserInfo(name, email, phone);
                            dataManager.setUserData(userInfo);

                            Boolean pinSet = response.getResults().getHasPin();
                            dataManager.setPinCreated(pinSet);

                            dataManager.setSignupComplete(true);

                            // Only the first card in the list is stored; an empty list leaves any
                            // saved loyalty card untouched.
                            if (!response.getResults().getCards().isEmpty()) {

                                SnnpPaymentCardData responseCard = response.getResults().getCards().get(0);
                                LoyaltyCardData savedData = dataManager.getLoyaltyCardData();
                                boolean isRegisteredAsPayment = false;
                                boolean isPaymentPossible = responseCard.isPaymentPossible();

                                // The registration flag carries over only when a loyalty card was
                                // already saved; the payment-possible flag comes from the response.
                                if (savedData != null) {
                                    isRegisteredAsPayment = savedData.isRegisteredAsPayment();
                                }

                                LoyaltyCardData loyaltyCardData = new LoyaltyCardData(responseCard.getCardNumber()
                                        , responseCard.getId()
                                        , responseCard.getMobilePhone()
                                        , isPaymentPossible
                                        , isRegisteredAsPayment);

                                dataManager.setLoyaltyCardData(loyaltyCardData);
                            }
                        }

                        // A null or false terms flag leads to the agreement dialog; only true goes
                        // straight to HomeActivity.
                        if (agreement != null && agreement) {
                            toHomeActivity();
                        } else {
                            AppDialog dialog = new AppDialog(this, "agreement");
                            // The stored agreement flag is set to true here, before the dialog is
                            // shown and before AgreementActivity opens on dismiss.
                            dataManager.setAgreementAccepted(true);
                            dialog.setOnDismissListener(dialog1 -> {
                                // Dismissing the dialog starts AgreementActivity with type
                                // "AGREEMENT_FROM_SPLASH" and step "agreement_first", then closes
                                // this screen.
                                Intent intent = AgreementActivity.getStartIntent(this);
                                intent.putExtra("type", "AGREEMENT_FROM_SPLASH");
                                intent.putExtra("step", "agreement_first");
                                startActivity(intent);
                                finish();
                            });
                            dialog.show();
                        }
                    } else {
                        Logger.d("socketDebug", "error: " + response.getError().toString());
                        Integer error = response.getError().getStatus();
                        // A null status falls through to the default error. Status 404 raises the
                        // counter and lets handleRetry show the matching message or finish.
                        if (error != null && error == 404) {
                            numberOfRetry++;
                            handleRetry();
                        } else {
                            onError(CommonUtils.getString(R.string.default_error));
                        }
                        // The login button is enabled again after every rejected reply, so the
                        // user can edit the code and submit again.
                        enableLogin();
                        hideLoader();
                    }
                    spinKitView.setVisibility(View.GONE);
                }, throwable -> {
                    spinKitView.setVisibility(View.GONE);
                    com.orhanobut.logger.Logger.e("SignIn not received, error: ", throwable);
                });
    }

    /**
     * Confirms the sign-up email code. It is the only sender here that calls initLifecycle before
     * opening its socket, and its reply handler calls killLifecycle both first and last.
     */
    private void sendConfirmEmailToAPI(String code) {
        initLifecycle();

        RequestResponseSocket confirmEmailOperations = SocketClient.getConfirmEmailService(getApplication(), getLifecycleRegistry());

        ((ConfirmEmailService) confirmEmailOperations.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    String email = dataManager.getUserEmail();
                    ConfirmEmailEvent confirmEmailEvent = new ConfirmEmailEvent(code, email);
                    return ((ConfirmEmailService) confirmEmailOperations.getRequestService()).confirmEmail(confirmEmailEvent);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("Confirm email sent!" + String.valueOf(aBoolean))
                        , throwable -> {
                            com.orhanobut.logger.Logger.e("Confirm email failed", throwable);
                            spinKitView.setVisibility(View.GONE);
                            activationNextButton.setEnabled(true);
                        });

        ((ConfirmEmailService) confirmEmailOperations.getResponseService())
                .observeConfirmEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {
                    killLifecycle();
                    activationNextButton.setEnabled(true);
                    // Success stores the access token and shows the "email" dialog through
                    // toValidatePhoneActivity; the counter is reset only after that call.
                    if (response.getType().equals("Success")) {
                        String token = response.getToken();
                        dataManager.setAccessToken(token);

                        hideLoader();
                        toValidatePhoneActivity();
                        numberOfRetry = 0;
                    } else {
                        // Same retry rule as login: status 404 counts a wrong code and anything
                        // else shows the default error; the next button is enabled again in both
                        // cases.
                        Integer error = response.getError().getStatus();
                        if (error != null && error == 404) {
                            numberOfRetry++;
                            handleRetry();
                        } else {
                            onError(CommonUtils.getString(R.string.default_error));
                        }
                        enableNext();
                        hideLoader();
                    }
                    killLifecycle();
                }, throwable -> {
                    spinKitView.setVisibility(View.GONE);
                    activationNextButton.setEnabled(true);
                    hideLoader();
                    enableNext();
                    onError(CommonUtils.getString(R.string.default_error));
                });

    }

    /**
     * Confirms the sign-up phone code; the event carries only the code.
     */
    private void sendConfirmPhoneNumberToAPI(String code) {

        RequestResponseSocket confirmPhoneOperations = SocketClient.getConfirmPhoneNumberService(getApplication(), getLifecycleRegistry());

        ((ConfirmPhoneNumberService) confirmPhoneOperations.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    ConfirmPhoneEvent confirmPhoneEvent = new ConfirmPhoneEvent(code);
                    return ((ConfirmPhoneNumberService) confirmPhoneOperations.getRequestService()).confirmPhoneNumber(confirmPhoneEvent);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("Confirm phone sent!" + String.valueOf(aBoolean))
                        , throwable -> {
                            com.orhanobut.logger.Logger.e("Confirm phone failed", throwable);
                            spinKitView.setVisibility(View.GONE);
                        });

        ((ConfirmPhoneNumberService) confirmPhoneOperations.getResponseService())
                .observeConfirmPhoneNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {
                    killLifecycle();
                    if (response.getType().equals("Success")) {
                        // the access token was already stored after the email confirmation
                        hideLoader();
                        toAgreementActivity();

                        numberOfRetry = 0;

                    } else {

                        // This switch reads the status, not the error code, for the values 1 and
                        // 18. Any other status goes to the inner switch, where 404 counts a wrong
                        // code and 406 shows the duplicate-code snackbar.
                        switch (response.getError().getStatus()) {
                            case 1:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            case 18:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            default:
                                switch (response.getError().getStatus()) {
                                    case 404:
                                        enableNext();
                                        numberOfRetry++;
                                        handleRetry();
                                        break;
                                    case 406:
                                        enableNext();
                                        CommonUtils.showSnackBarDefaultDuration(this, CommonUtils.getString(R.string.activation_code_error_duplicate),
                                                getWindow().getDecorView().findViewById(android.R.id.content));
                                        break;
                                    default:
                                        enableNext();
                                        onError(CommonUtils.getString(R.string.default_error));
                                        break;
                                }
                                break;
                        }
                        hideLoader();
                    }
                }, throwable -> {
                    spinKitView.setVisibility(View.GONE);
                    hideLoader();
                    enableNext();
                    onError(CommonUtils.getString(R.string.default_error));

                });
    }

    /**
     * Activates a loyalty card with the SMS code. On success it saves the card locally, resets the
     * counter and then shows the success dialog.
     */
    private void sendActivateLoyaltyCode(String code) {

        RequestResponseSocket activateLoyaltyOperations = SocketClient.getActivateLoyaltyCodeService(getApplication(), getLifecycleRegistry());

        ((ActivateLoyaltyCardService) activateLoyaltyOperations.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    ActivateLoyaltyCodeEvent activateLoyaltyCodeEvent = new ActivateLoyaltyCodeEvent(code);
                    return ((ActivateLoyaltyCardService) activateLoyaltyOperations.getRequestService()).activateLoyaltyCard(activateLoyaltyCodeEvent);
                })
                .filter(aBoolean -> aBoolean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("ActivateLoyaltyCard sent!" + String.valueOf(aBoolean))
                        , throwable -> {
                            com.orhanobut.logger.Logger.e("ActivateLoyaltyCard failed", throwable);
                            spinKitView.setVisibility(View.GONE);
                            activationNextButton.setEnabled(true);
                        });


        ((ActivateLoyaltyCardService) activateLoyaltyOperations.getResponseService())
                .observeActivateLoyaltyCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {

                    // The next button is enabled for every reply before its type is checked, so
                    // both success and failure allow another submit.
                    activationNextButton.setEnabled(true);

                    if (response.getType().equals("Success")) {
                        String cardNumber = response.getResults().getCardNumber();
                        String id = response.getResults().getId();
                        boolean isPaymentPossible = response.getResults().isPaymentPossible();

                        // The payment-registration flag is kept from a previously saved card and
                        // defaults to false; the other values come from the reply, as in the login
                        // path.
                        LoyaltyCardData savedData = dataManager.getLoyaltyCardData();
                        boolean isRegisteredAsPayment = false;

                        if (savedData != null) {
                            isRegisteredAsPayment = savedData.isRegisteredAsPayment();
                        }

                        LoyaltyCardData loyaltyCardData = new LoyaltyCardData(
                                cardNumber,
                                id,
                                response.getResults().getMobilePhone(),
                                isPaymentPossible,
                                isRegisteredAsPayment);
                        dataManager.setLoyaltyCardData(loyaltyCardData);

                        hideLoader();
                        numberOfRetry = 0;
                        showSuccessDialog();

                    } else {
                        Integer error = response.getError().getStatus();
                        // Codes 13, 20, 21, 22 and 23 each show their own loyalty string resource,
                        // while 1 and 18 wipe data and leave. Only the default branch checks the
                        // HTTP status for 404.
                        switch (response.getError().getErrorCode()) {
                            case 1:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            case 18:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            case 13:
                                enableNext();
                                onError(CommonUtils.getString(R.string.loyalty_exists_error));
                                break;
                            case 20:
                                enableNext();
                                onError(CommonUtils.getString(R.string.loyalty_phone_error));
                                break;
                            case 21:
                                enableNext();
                                onError(CommonUtils.getString(R.string.loyalty_already_registered));
                                break;
                            case 22:
                                enableNext();
                                onError(CommonUtils.getString(R.string.loyalty_card_cancelled));
                                break;
                            case 23:
                                enableNext();
                                onError(CommonUtils.getString(R.string.loyalty_card_blocked));
                                break;
                            default:
                                if (error != null && error == 404) {
                                    enableNext();
                                    numberOfRetry++;
                                    handleRetry();
                                } else {
                                    enableNext();
                                    onError(CommonUtils.getString(R.string.default_error));
                                }
                                break;
                        }
                        hideLoader();
                    }
                }, throwable -> {
                    activationNextButton.setEnabled(true);
                    spinKitView.setVisibility(View.GONE);
                    hideLoader();
                    enableNext();
                    onError(CommonUtils.getString(R.string.default_error));
                });
    }


    /**
     * Confirms the code for a changed email. Success hands off to editSuccesfull, which stores the
     * email extra and closes the screen.
     */
    private void sendConfirmNewEmailToAPI(String code) {

        RequestResponseSocket confirmNewEmailOperations = SocketClient.getConfirmNewEmailService(getApplication(), getLifecycleRegistry());

        ((ConfirmNewEmailService) confirmNewEmailOperations.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    ConfirmNewEmailEvent confirmNewEmailEvent = new ConfirmNewEmailEvent(code);
                    return ((ConfirmNewEmailService) confirmNewEmailOperations.getRequestService()).confirmNewEmail(confirmNewEmailEvent);
                })
                .filter(aBoolean -> aBoolean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("ConfirmNewemail sent!" + String.valueOf(aBoolean))
                        , throwable -> {
                            com.orhanobut.logger.Logger.e("ConfirmNewemail failed", throwable);
                            spinKitView.setVisibility(View.GONE);
                            activationNextButton.setEnabled(true);
                        });


        ((ConfirmNewEmailService) confirmNewEmailOperations.getResponseService())
                .observeConfirmNewEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {

                    activationNextButton.setEnabled(true);

                    if (response.getType().equals("Success")) {
                        hideLoader();
                        editSuccesfull();

                        numberOfRetry = 0;
                    } else {
                        Integer error = response.getError().getStatus();
                        if (error != null && error == 404) {
                            numberOfRetry++;
                            handleRetry();
                        } else {
                            onError(CommonUtils.getString(R.string.default_error));
                        }
                        enableNext();
                        hideLoader();
                    }

                }, throwable -> {

                    spinKitView.setVisibility(View.GONE);
                    activationNextButton.setEnabled(true);

                    hideLoader();
                    enableNext();
                    onError(CommonUtils.getString(R.string.default_error));
                });
    }


    /**
     * Maps the counter to a message and closes the screen once it passes two. Example: with one
     * resend reply already counted, numberOfRetry is 1. A wrong code makes it 2 and shows
     * activation_code_error_2; the next wrong code makes it 3, shows activation_code_error_3 and
     * finishes.
     */
    private void handleRetry() {

        switch (numberOfRetry) {
            case 1:
                onError(CommonUtils.getString(R.string.activation_code_error));
                break;
            case 2:
                onError(CommonUtils.getString(R.string.activation_code_error_2));
                break;
            case 3:
                onError(CommonUtils.getString(R.string.activation_code_error_3));
                break;
        }
        // Values above 3 show no message but still schedule finish. The finish happens 1500 ms
        // later, so the error stays readable before the screen closes.
        if (numberOfRetry > 2) {
            // The no-argument Handler binds to the calling thread's looper. Callers reach this
            // method on the main thread through observeOn, so finish runs there.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                finish();
            }, 1500);
        }
    }

    /**
     * Confirms the code for a changed phone number. Success hands off to toProfile, which stores
     * the phone extra and closes the screen.
     */
    private void sendConfirmNewPhoneNumberToAPI(String code) {

        RequestResponseSocket confirmNewPhoneOperations = SocketClient.getConfirmNewPhoneNumberService(getApplication(), getLifecycleRegistry());

        ((ConfirmNewPhoneNumberService) confirmNewPhoneOperations.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    ConfirmNewPhoneEvent confirmNewPhoneEvent = new ConfirmNewPhoneEvent(code);
                    return ((ConfirmNewPhoneNumberService) confirmNewPhoneOperations.getRequestService()).confirmNewPhoneNumber(confirmNewPhoneEvent);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("ConfirmNewPhoneNumber sent!" + String.valueOf(aBoolean))
                        , throwable -> {
                            com.orhanobut.logger.Logger.e("ConfirmNewPhoneNumber failed", throwable);
                            spinKitView.setVisibility(View.GONE);
                        });

        ((ConfirmNewPhoneNumberService) confirmNewPhoneOperations.getResponseService())
                .observeConfirmNewPhoneNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {
                    Logger.d("socketDebug", "event: " + response.toString());
                    // Success logs the reply fields and goes to toProfile; the counter is reset
                    // afterwards.
                    if (response.getType().equals("Success")) {
                        Logger.d("socketDebug", "type: " + response.getType());
                        Logger.d("socketDebug", "documentId: " + response.getDocumentId());
                        Logger.d("socketDebug", "socketId: " + response.getSocketId());

                        hideLoader();
                        toProfile();

                        numberOfRetry = 0;

                    } else {
                        Logger.d("socketDebug", "error: " + response.getError().toString());
                        Integer error = response.getError().getStatus();
                        // Codes 1 and 18 wipe data and leave. Every other code checks the status,
                        // where 404 counts a wrong code and anything else shows the default error.
                        switch (response.getError().getErrorCode()) {
                            case 1:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            case 18:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            default:
                                if (error != null && error == 404) {
                                    Logger.d("socketDebug", "error: " + response.getError().getStatus());
                                    enableNext();
                                    numberOfRetry++;
                                    handleRetry();
                                } else {
                                    enableNext();
                                    onError(CommonUtils.getString(R.string.default_error));
                                }
                                break;
                        }
                        hideLoader();
                    }
                }, throwable -> {
                    spinKitView.setVisibility(View.GONE);
                    Logger.d("socketDebug", throwable.toString());
                    hideLoader();
                    enableNext();
                    onError(CommonUtils.getString(R.string.default_error));
                });
    }

    /**
     * Dispatches the typed code by type without checking it here; textChanged only enables the
     * button at four or more characters. "activation_login" has no case because that type uses the
     * login button.
     */
    @OnClick(R.id.activationNextButton)
    void nextStepRegister() {
        if (NetworkUtils.networkCheck(this, rootView)) {
            String code = insertActivation.getText().toString();
            activationNextButton.setEnabled(false);
            spinKitView.setVisibility(View.VISIBLE);
            switch (type) {
                case "activation_register":
                   sendConfirmEmailToAPI(code);
                    break;
                case "activation_phone":
                    sendConfirmPhoneNumberToAPI(code);
                    break;
                case "activation_loyalty":
                    sendActivateLoyaltyCode(code);
                    break;
                case "ACTIVATION_EDIT_MAIL":
                    sendConfirmNewEmailToAPI(code);
                    break;
                case "ACTIVATION_EDIT_PHONE":
                    sendConfirmNewPhoneNumberToAPI(code);
                    break;
                // The two payment types are handled identically throughout this class, so both
                // reach the same sender.
                case "activation_loyalty_payment":
                    sendActivateSnnpAsPayment(code);
                    break;
                case "activation_loyalty_payment_reg":
                    sendActivateSnnpAsPayment(code);
                    break;
            }
        }
    }

    /**
     * Submits the SNNP payment code with the username from the register reply and the card number.
     * On success it saves a masked card, marks the saved loyalty card as registered for payment,
     * and shows the "loyalty_payment" dialog.
     */
    private void sendActivateSnnpAsPayment(String code) {

        spinKitView.setVisibility(View.VISIBLE);

        RequestResponseSocket activateSnnpPaymentOperations = SocketClient.getActivateSnnpAsPayment(getApplication(), getLifecycleRegistry());

        ((ActivateSnnpAsPaymentService) activateSnnpPaymentOperations.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    // username is the field set by the register reply. The event is built only
                    // when the socket opens, so that reply only needs to arrive before then;
                    // otherwise null is sent.
                    ActivateSnnpEvent activateSnnpEvent = new ActivateSnnpEvent(username, code, cardNumber);
                    return ((ActivateSnnpAsPaymentService) activateSnnpPaymentOperations.getRequestService()).acvtivateSnnp(activateSnnpEvent);
                })
                .filter(aBoolean -> aBoolean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((aBoolean) -> com.orhanobut.logger.Logger.d("Snnp activation code sent!")
                        , throwable -> {
                            com.orhanobut.logger.Logger.e("Activate snnp failed", throwable);
                            spinKitView.setVisibility(View.INVISIBLE);
                        });


        ((ActivateSnnpAsPaymentService) activateSnnpPaymentOperations.getResponseService())
                .observeActivateSnnp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {

                    spinKitView.setVisibility(View.INVISIBLE);

                    // The card id from the reply becomes the stored card's id; the reply's type is
                    // not inspected in this handler.
                    String cardId = response.getResults().getCardId();

                    // last 8 characters of the card number, dashes shown as stars, a space after the last star
                    String maskedNumber = cardNumber;
                    maskedNumber = maskedNumber.substring(maskedNumber.length() - 8, cardNumber.length());
                    maskedNumber = maskedNumber.replaceAll("-", "*");
                    // Example: "1234-5678-9012" gives "678-9012", then "678*9012"; the last star
                    // is at index 3, so the cut falls at 4 and the result is "678* 9012". Without
                    // any dash lastIndexOf is -1, the cut falls at 0, and the result starts with a
                    // space.
                    int lastIndexOfStar = maskedNumber.lastIndexOf("*") + 1;
                    maskedNumber = maskedNumber.substring(0, lastIndexOfStar) + " " + maskedNumber.substring(lastIndexOfStar);

                    // Only the type label "SNNP" and the masked number are filled; the remaining
                    // strings are empty.
                    CardData cardData = new CardData("SNNP"
                            , ""
                            , maskedNumber
                            , ""
                            , ""
                            , ""
                            , false);

                    cardData.setCardId(cardId);
                    cardData.setUsername(username);

                    // When checkIfCardExists reports a match, nothing is added, so activating the
                    // same card again does not store a second entry.
                    if (!dataManager.checkIfCardExists(cardData)){
                        dataManager.setCardData(cardData);
                    }

                    // This success path raises numberOfRetry through enableOrDisableResend instead
                    // of resetting it.
                    enableOrDisableResend();

                    // The saved loyalty card is read without a null check, so this path expects
                    // one stored earlier by the login or loyalty activation flow; it is written
                    // back with the payment flag set.
                    LoyaltyCardData loyaltyCardData = dataManager.getLoyaltyCardData();
                    loyaltyCardData.setRegisteredAsPayment(true);
                    dataManager.setLoyaltyCardData(loyaltyCardData);

                    AppDialog appDialog = new AppDialog(this, "loyalty_payment", dataManager);
                    appDialog.show();

                }, throwable -> {

                    spinKitView.setVisibility(View.INVISIBLE);
                    hideLoader();
                    onError(CommonUtils.getString(R.string.default_error));
                    enableOrDisableResend();
                });
    }

    @Override
    public void toAgreementActivity() {
        // Runs after phone confirmation succeeds and shows the "phone" dialog; this method starts
        // no activity itself.
        presenter.clearDisposable();
        AppDialog appDialog = new AppDialog(this, "phone");
        appDialog.show();
    }

    @Override
    public void toValidatePhoneActivity() {
        // Runs after email confirmation succeeds and shows the "email" dialog; this method starts
        // no activity itself.
        presenter.clearDisposable();
        AppDialog appDialog = new AppDialog(this, "email");
        appDialog.show();
    }

    @Override
    public void showSuccessDialog() {
        presenter.clearDisposable();
        AppDialog appDialog;
        // Only "loyalty_profile" gets the profile dialog. The default "loyalty_register" and any
        // other value get the plain loyalty dialog, whose button also reads dataManager.
        if (loyaltyType.equals("loyalty_profile")) {
            appDialog = new AppDialog(this, "loyalty_profile", dataManager);
        } else {
            appDialog = new AppDialog(this, "loyalty", dataManager);
        }
        appDialog.show();
    }

    @Override
    public void toHomeActivity() {
        this.presenter.clearDisposable();
        Intent intent = (HomeActivity.getStartIntent(this));
        // CLEAR_TASK with NEW_TASK removes every activity in the task before HomeActivity starts,
        // so back cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideLoader() {
        // The null check is needed because replies can arrive after the views are unbound.
        // INVISIBLE keeps the spinner's space, while some handlers use GONE.
        if (spinKitView != null) {
            spinKitView.setVisibility(View.INVISIBLE);
        }
    }

    @OnTextChanged(R.id.activationInsertPin)
    void textChanged(CharSequence s) {
        // Four characters is the only rule: "123" keeps the button disabled, while "1234" or any
        // longer text enables it. The content itself is not checked.
        if (s.length() >= 4) {
            setButtonNextEnabled();
        } else {
            setButtonNextDisabled();
        }
    }

    /**
     * Exactly one submit button is visible: the login button for "activation_login" and the next
     * button for every other type.
     */
    private void chooseButtonNext() {
        if (type.equals("activation_login")) {
            activationNextButton.setEnabled(false);
            activationLoginButton.setVisibility(View.VISIBLE);
            activationNextButton.setVisibility(View.GONE);
        } else {
            activationLoginButton.setEnabled(false);
            activationLoginButton.setVisibility(View.GONE);
            activationNextButton.setVisibility(View.VISIBLE);
        }
    }

    private void setButtonNextDisabled() {
        if (type.equals("activation_login")) {
            activationLoginButton.setEnabled(false);
            activationLoginButton.setTextColor(ContextCompat.getColor(this, R.color.disabledWhite));
            Drawable drawable = activationLoginButton.getBackground();
            // Drawable.setTint exists from API 21, so on older devices only the enabled state and
            // the text color change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.setTint(ContextCompat.getColor(getApplicationContext(), R.color.global_disabled_gray));
            }
            activationLoginButton.setBackgroundDrawable(drawable);
        } else {
            activationNextButton.setEnabled(false);
            activationNextButton.setBackgroundResource(R.drawable.button_blue_disabled_back);
            activationNextButtonArrow.setImageResource(R.drawable.button_arrow_disabled);
            activationNextButtonText.setTextColor(ContextCompat.getColor(this, R.color.disabledWhite));
        }
    }

    private void setButtonNextEnabled() {
        // Mirror of setButtonNextDisabled: it applies the active color, tint and drawables to
        // whichever button chooseButtonNext made visible.
        if (type.equals("activation_login")) {
            activationLoginButton.setEnabled(true);
            activationLoginButton.setTextColor(Color.WHITE);
            Drawable drawable = activationLoginButton.getBackground();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.setTint(ContextCompat.getColor(getApplicationContext(), R.color.highlightRed));
            }
            activationLoginButton.setBackgroundDrawable(drawable);
        } else {
            activationNextButton.setEnabled(true);
            activationNextButton.setBackgroundResource(R.drawable.button_blue_back);
            activationNextButtonArrow.setImageResource(R.drawable.button_arrow);
            activationNextButtonText.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void enableOrDisableResend() {
        // Always enables resend and adds one to numberOfRetry, so each call counts toward the
        // limits in onResume and handleRetry; it never disables the button.
        numberOfRetry++;
        activationNoActivationButton.setEnabled(true);
    }

    @Override
    public void enableLogin() {
        activationLoginButton.setEnabled(true);
    }

    @Override
    public void enableNext() {
        activationNextButton.setEnabled(true);
    }

    @Override
    public void editSuccesfull() {
        // Stores the email extra as the user's address, not a value from the reply, then closes
        // the screen.
        presenter.clearDisposable();
        presenter.getDataManager().setUserEmail(email);
        finish();
    }

    @Override
    public void toProfile() {
        presenter.clearDisposable();
        Logger.d("phoneDebug", "to profile phone: " + phone);
        // Stores the phone extra as the user's phone, not a value from the reply, then closes the
        // screen.
        presenter.getDataManager().setUserPhone(phone);
        finish();
    }
}
