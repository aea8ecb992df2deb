/*
 * Screen that takes an email address and either registers a new user or changes the current user's
 * email over a Socket.IO connection, then opens the activation screen. The choice depends on the
 * "type" extra. onCreate reads the extras and sets the mode, and the email field's text watcher
 * keeps the next button enabled only while the field is non-empty. A tap on next validates the
 * address and calls sendCreateUserToAPI or sendChangeEmailToAPI, each of which opens a request
 * stream that sends once the socket reports it is open and a response stream that either calls
 * toActivationActivity or shows an error. The email, type and activationType fields carry state
 * from onCreate through to the intent handed to the activation screen.
 */
package eu.lorvetro.nisgodrive.ui.registration.createUser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.orhanobut.logger.Logger;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.ChangeEmailService;
import eu.lorvetro.nisgodrive.data.refactored_services.SignUpService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ChangeEmailEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignUpEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CreateUserActivity extends BaseActivity implements CreateUserMvpView {

    @Inject
    CreateUserPresenter<CreateUserMvpView> presenter;

    @Inject
    DataManager dataManager;

    @BindView(R.id.createUserContainer)
    RelativeLayout createUserContainer;

    @BindView(R.id.backButton)
    ImageButton backButton;

    @BindView(R.id.stepImage)
    ImageView stepImage;

    @BindView(R.id.createUserEmail)
    EditText createUserEmail;

    @BindView(R.id.createUserTitle)
    TextView title;

    @BindView(R.id.createUserInfoText)
    TextView bottomText;

    @BindView(R.id.createUserNextButton)
    ConstraintLayout createUserNextButton;

    @BindView(R.id.createUserButtonLateArrow)
    ImageView createUserButtonLateArrow;

    @BindView(R.id.createUserButtonLaterText)
    TextView createUserButtonLaterText;

    @BindView(R.id.cardContent)
    MaterialCardView backgroundCardView;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    /**
     * Holds the address last read from the intent or the input field; toActivationActivity
     * forwards it, so createUser refreshes it from the field before sending.
     */
    String email = "";

    /**
     * Mode of the screen, kept as registration unless the intent's "type" extra overrides it;
     * createUser sends a change-email request for every other value.
     */
    private String type = "CREATE_USER_REGISTRATION";
    /**
     * Passed to the activation screen as its "type" extra; onCreate sets it to match the mode.
     */
    private String activationType = "activation_register";


    /**
     * Builds an intent with no extras, so the screen opens in registration mode with an empty
     * field.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CreateUserActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_user);

        // Injection must run before presenter.onAttach below, and binding before any view field is
        // touched, or those fields would still be null.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        presenter.onAttach(this);


        // Starts disabled; the text watcher and onResume enable it once the field holds text.
        createUserNextButton.setEnabled(false);

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("email") != null) {
            email = this.getIntent().getExtras().getString("email");
            // Setting the text after binding fires the text watcher, so a prefilled address
            // enables the next button right away.
            createUserEmail.setText(email);
        } else {
            email = "";
        }

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("type") != null) {
            type = this.getIntent().getExtras().getString("type");
        }


        // Registration clears all stored data first; the email-change mode keeps it and swaps the
        // step image and texts for the change-email wording.
        if (type.equals("CREATE_USER_REGISTRATION")) {
            presenter.getDataManager().deleteAllData();
            activationType = "activation_register";
        } else if (type.equals("CREATE_USER_EDIT_MAIL")) {
            activationType = "ACTIVATION_EDIT_MAIL";
            stepImage.setVisibility(View.INVISIBLE);
            title.setText(getResources().getString(R.string.change_email_title));
            bottomText.setText(getResources().getString(R.string.change_email_footer_message));
        }

        CardViewUtil.setCornerRadius(getApplicationContext(), backgroundCardView);

    }

    @Override
    protected void onResume() {
        super.onResume();

        //set go next disabled enabled depending on fields filled
        goNextEnabled();

        presenter.clearDisposable();
    }

    @OnClick(R.id.backButton)
    void back() {
        // Disabling the button first ignores further taps while the activity is finishing.
        backButton.setEnabled(false);
        finish();
    }

    @OnClick(R.id.createUserNextButton)
    public void createUser() {
        // The network check runs only when the address is valid, because && stops at the first
        // false operand.
        if (validateFields() && NetworkUtils.networkCheck(this, createUserContainer)) {
            spinKitView.setVisibility(View.VISIBLE);

            // The field's current text replaces the stored address, so the address sent and later
            // forwarded to activation is the one on screen at the tap.
            email = createUserEmail.getText().toString();

            if (type.equals("CREATE_USER_REGISTRATION")) {
                sendCreateUserToAPI(email);
            } else {
                sendChangeEmailToAPI(email);
            }
        }
    }

    /**
     * Sends the sign-up over the socket and waits for its answer with two streams bound to the
     * activity lifecycle. The first waits for the connection-opened event and then emits signUp's
     * boolean, keeping only true, so the success log line marks a request that was actually sent.
     * The second receives the server's reply.
     */
    private void sendCreateUserToAPI(String email) {

        showLoading();

        final RequestResponseSocket signUpService = SocketClient.getSignUpService(getApplication(), getLifecycleRegistry());

        ((SignUpService) signUpService.getRequestService()).observeWebSocketEvent()
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(event -> {
                    // The event carries the address passed in, captured when this method was
                    // called.
                    SignUpEvent signUpEvent = new SignUpEvent(email);
                    return ((SignUpService) signUpService.getRequestService()).signUp(signUpEvent);
                })
                .filter(b -> b)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(b -> Logger.d("SignUp sent!"), e -> Logger.e("SignUp failed", e));

        ((SignUpService) signUpService.getResponseService()).observeSignUp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(event -> {
                    eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "event: " + event.toString());
                    if(event.getType().equals("Success")) {
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "type: " + event.getType());

                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "documentId: " + event.getDocumentId());

                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "socketId: " + event.getSocketId());
                        // The address is stored before leaving; on success the spinner stays
                        // visible because toActivationActivity finishes this screen.
                        dataManager.setUserEmail(email);
                        toActivationActivity();

                    } else {
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "error: " + event.getError().toString());
                        hideLoader();
                        // Any reply whose type is not exactly "Success" lands here; a null status,
                        // or any status other than 406, falls to the default error message.
                        Integer status = event.getError().getStatus();
                        // 406: e-mail already taken
                        if (status != null && status == 406) {
                            onError(CommonUtils.getString(R.string.taken_email_error));
                        } else {
                            onError(CommonUtils.getString(R.string.default_error));
                        }
                    }
                }, e -> {
                    // A stream error ends this subscription; it hides the spinner and shows the
                    // default error.
                    eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", e.toString());
                    hideLoader();
                    onError(CommonUtils.getString(R.string.default_error));
                });
    }

    /**
     * Same two-stream pattern as sendCreateUserToAPI, but with the change-email service, and its
     * error branch also handles the token error codes.
     */
    private void sendChangeEmailToAPI(String email) {

        showLoading();

        final RequestResponseSocket changeEmailService = SocketClient.getChangeEmailService(getApplication(), getLifecycleRegistry());

        ((ChangeEmailService) changeEmailService.getRequestService()).observeWebSocketEvent()
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(event -> {
                    // Reads the field this.email, which createUser has just set to the same value
                    // as the parameter.
                    ChangeEmailEvent changeEmailEvent = new ChangeEmailEvent(this.email);
                    return ((ChangeEmailService) changeEmailService.getRequestService()).changeEmail(changeEmailEvent);
                })
                .filter(b -> b)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(b -> Logger.d("Change email sent!"), e -> Logger.e("Change email failed", e));

        ((ChangeEmailService) changeEmailService.getResponseService()).observeChangeEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(event -> {
                    eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "event: " + event.toString());
                    if(event.getType().equals("Success")) {
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "type: " + event.getType());

                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "documentId: " + event.getDocumentId());

                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "socketId: " + event.getSocketId());

                        // Shows a confirmation before handing the new address to the activation
                        // screen.
                        showMessage("E-mail adresa je uspešno promenjena.");

                        toActivationActivity();

                    } else {
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "error: " + event.getError().toString());
                        hideLoader();
                        Integer status = event.getError().getStatus();
                        Integer errorCode = event.getError().getErrorCode();
                        // error codes 1 and 18: client token expired or invalid
                        if (errorCode != null && (errorCode == 1 || errorCode == 18)) {
                            // Stored data is wiped before openActivityOnTokenExpire runs.
                            dataManager.deleteAllData();
                            openActivityOnTokenExpire();
                        } else {
                            if (status != null && status == 406) {
                                onError(CommonUtils.getString(R.string.taken_email_error));
                            } else {
                                onError(CommonUtils.getString(R.string.default_error));
                            }
                        }
                    }
                }, e -> {
                    eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", e.toString());
                    hideLoader();
                    onError(CommonUtils.getString(R.string.default_error));
                });
    }

    @Override
    public void toActivationActivity() {
        presenter.disposeDisposable();
        Intent intent = ActivationActivity.getStartIntent(this);
        intent.putExtra("email", email);
        intent.putExtra("type", activationType);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideLoader() {
        // INVISIBLE keeps the spinner's layout space, so the surrounding views do not shift.
        spinKitView.setVisibility(View.INVISIBLE);
    }


    @OnTextChanged(R.id.createUserEmail)
    void emailTextChanged(CharSequence charSequence) {
        goNextEnabled();
    }


    /**
     * Enabled state and colors change together: non-empty text gives the blue background, arrow
     * and white text, and an empty field gives the disabled versions.
     */
    private void goNextEnabled() {
        if (areFieldsFilled()) {
            createUserNextButton.setEnabled(true);
            createUserNextButton.setBackgroundResource(R.drawable.button_blue_back);
            createUserButtonLateArrow.setImageResource(R.drawable.button_arrow);
            createUserButtonLaterText.setTextColor(Color.WHITE);
        } else {
            createUserNextButton.setEnabled(false);
            createUserNextButton.setBackgroundResource(R.drawable.button_blue_disabled_back);
            createUserButtonLateArrow.setImageResource(R.drawable.button_arrow_disabled);
            createUserButtonLaterText.setTextColor(ContextCompat.getColor(this, R.color.disabledWhite));
        }
    }

    /**
     * Checked only on tap; an invalid address shows a snackbar in the container and returns false,
     * which stops createUser before the network check.
     */
    private boolean validateFields() {
        if (!CommonUtils.isEmailValid(createUserEmail.getText().toString())) {
            CommonUtils.showSnackBar(this, getResources().getString(R.string.user_data_email_invalid), createUserContainer);
            return false;
        }

        return true;
    }

    /**
     * Any character counts, so a single space enables the button; the format is checked later by
     * validateFields.
     */
    private boolean areFieldsFilled() {
        if (createUserEmail.getText().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

}
