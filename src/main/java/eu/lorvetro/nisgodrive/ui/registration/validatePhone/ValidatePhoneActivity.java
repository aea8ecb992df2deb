/*
 * Collects a phone number that starts from a fixed prefix and submits it over a socket, either as
 * a new sign-up or as a phone change. The mode comes from the "type" intent extra read in
 * onCreate. Each edit runs phoneTextChanged, which keeps the prefix, formats growing input and
 * calls goNextEnabled to style and enable the next button. A click on next checks the network,
 * reads the field into phone and uses a request/response socket pair: one subscription sends the
 * request once the connection opens, the other handles the reply. Success opens ActivationActivity
 * with activationType and phone; failures hide the spinner and usually re-enable the button.
 */
package eu.lorvetro.nisgodrive.ui.registration.validatePhone;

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
import eu.lorvetro.nisgodrive.data.refactored_services.ChangePhoneService;
import eu.lorvetro.nisgodrive.data.refactored_services.PhoneNumberSignUpService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ChangePhoneEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignUpWithPhoneNumberEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;
import eu.lorvetro.nisgodrive.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Implements the view callbacks so the presenter attached in onCreate can drive navigation, the
 * spinner and the next button.
 */
public class ValidatePhoneActivity extends BaseActivity implements ValidatePhoneMvpView {

    @BindView(R.id.validatePhoneContainer)
    RelativeLayout validatePhoneContainer;

    @BindView(R.id.backButton)
    ImageButton backButton;

    @BindView(R.id.stepImage)
    ImageView stepImage;

    @BindView(R.id.validatePhonePhone)
    EditText validatePhonePhone;

    @BindView(R.id.validatePhoneNextButton)
    ConstraintLayout validatePhoneNextButton;

    @BindView(R.id.cardContent)
    MaterialCardView backgroundCardView;

    @BindView(R.id.validatePhoneButtonLateArrow)
    ImageView validatePhoneButtonLateArrow;

    @BindView(R.id.validatePhoneButtonLaterText)
    TextView validatePhoneButtonLaterText;

    @BindView(R.id.validatePhoneInfoText)
    TextView footerMessage;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    @BindView(R.id.validatePhoneTitle)
    TextView title;

    @Inject
    ValidatePhonePresenter<ValidatePhoneMvpView> presenter;

    @Inject
    DataManager dataManager;

    /**
     * Field length after the previous edit, compared in phoneTextChanged to tell typing from
     * deleting; it starts at 6, the same index onCreate puts the cursor at.
     */
    private int previousPhoneLength = 6;

    /**
     * Taken from the field only when next is clicked, so it includes the prefix and any
     * formatting; it is sent to the server, stored on sign-up success and forwarded to
     * ActivationActivity.
     */
    String phone = "";

    /**
     * Screen mode, replaced by the "type" extra when one is present; only "PHONE_REGISTER" and
     * "PHONE_PROFILE" lead to a request in createUser.
     */
    private String type = "PHONE_REGISTER";

    /**
     * Forwarded as the "type" extra to ActivationActivity; onCreate sets it again from the mode.
     */
    private String activationType = "activation_phone";

    /**
     * Adds no "type" extra, so the screen runs in sign-up mode unless the caller adds "type" =
     * "PHONE_PROFILE".
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ValidatePhoneActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_validate_phone);
        // Injection has to come before presenter.onAttach below, because presenter and dataManager
        // stay null until this call fills them.
        getActivityComponent().inject(this);
        // From here on the text watcher is registered, so every setText on the phone field,
        // including the one below, runs phoneTextChanged.
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(this);

        // Each level is checked for null, so a missing intent, bundle or extra keeps the sign-up
        // default.
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().getString("type") != null) {
            type = getIntent().getExtras().getString("type");
        }
        // Starts disabled; the setText below runs phoneTextChanged, and goNextEnabled then sets
        // the real state and styling.
        validatePhoneNextButton.setEnabled(false);
        phone = "";

        // Profile mode hides the step image and swaps the title and footer; it also selects the
        // activation type sent on success.
        if (type.equals("PHONE_PROFILE")) {
            stepImage.setVisibility(View.INVISIBLE);
            activationType = "ACTIVATION_EDIT_PHONE";
            title.setText(getResources().getString(R.string.change_user_phone_title));
            footerMessage.setText(getResources().getString(R.string.change_user_phone_footer_message));
        } else {
            activationType = "activation_phone";
        }

        validatePhonePhone.setText(R.string.phone_start);
        // EditText.setSelection throws if the index is past the text end, so the phone_start
        // resource must have at least six characters.
        validatePhonePhone.setSelection(6);

        CardViewUtil.setCornerRadius(getApplicationContext(), backgroundCardView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enabled state is worked out again here, since back() and createUser() disable the button
        // and only some error paths enable it.
        goNextEnabled();
        presenter.clearDisposable();
    }

    @OnClick(R.id.backButton)
    void back() {
        // Both buttons are disabled first, so a tap while the screen is finishing cannot start a
        // request.
        backButton.setEnabled(false);
        validatePhoneNextButton.setEnabled(false);
        finish();
    }

    @OnClick(R.id.validatePhoneNextButton)
    public void createUser() {

        // If the network check fails, nothing changes here and the button stays enabled for a
        // retry.
        if (NetworkUtils.networkCheck(this, validatePhoneContainer)) {
            // Disabled so a second tap cannot send a second request; only the error paths through
            // enableNext turn it back on.
            validatePhoneNextButton.setEnabled(false);
            spinKitView.setVisibility(View.VISIBLE);

            phone = validatePhonePhone.getText().toString();

            // Any other type value leaves the spinner showing with no request sent.
            if (type.equals("PHONE_REGISTER")) {
                sendSignUpWithPhoneNumberToAPI(phone);
            } else if (type.equals("PHONE_PROFILE")) {
                sendEditPhoneNumberToAPI(phone);
            }
        }

    }

    /**
     * Sets up two subscriptions on one socket pair, and both end with the activity through
     * bindToLifecycle. The request goes out on each OnConnectionOpened event, so a reconnect sends
     * it again. The response stream alone decides what the screen does next.
     */
    private void sendSignUpWithPhoneNumberToAPI(String phone) {
        showLoading();

        RequestResponseSocket requestResponseSocket = SocketClient.getSignUpWithPhoneNumberService(getApplication(),
                getLifecycleRegistry());

        // Send the request once the socket connection is open
        ((PhoneNumberSignUpService) requestResponseSocket.getRequestService()).observeWebSocketEvent()
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(socketIoEvent -> {
                    SignUpWithPhoneNumberEvent event = new SignUpWithPhoneNumberEvent(phone);
                    // The send returns a boolean; the filter below drops false, so a send that is
                    // not accepted logs nothing.
                    return ((PhoneNumberSignUpService) requestResponseSocket.getRequestService()).signUpWithPhoneNumber(event);
                })
                .filter(dataSent -> dataSent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        dataSent -> {
                            Logger.d("SignUpPhone sent!");
                        }, e -> {
                            Logger.e("SignUpPhone failed", e);
                        });

        ((PhoneNumberSignUpService) requestResponseSocket.getResponseService())
                .observeSignUp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        event -> {
                            eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "event: " + event.toString());
                            // Any type other than "Success" goes down the error path, which reads
                            // event.getError().
                            if (event.getType().equals("Success")) {
                                eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "type: " + event.getType());
                                eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "documentId: " + event.getDocumentId());
                                eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "socketId: " + event.getSocketId());
                                // The number is stored before navigating, so the next screen can
                                // read it from dataManager.
                                dataManager.setUserPhone(phone);
                                eu.lorvetro.nisgodrive.utils.Logger.d("userPhone", "get phone validate: " + dataManager.getUserPhone());

                                toActivationActivity();
                            } else {
                                eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "error: " + event.getError().toString());
                                hideLoader();

                                // Example: code 17 re-enables next and shows phone_exists; codes 1
                                // and 18 delete all stored data and call openActivityOnTokenExpire
                                // with the button still disabled; any other code, such as 5,
                                // re-enables next and shows default_error.
                                Integer code = event.getError().getErrorCode();
                                if (code == 1 || code == 18) {
                                    dataManager.deleteAllData();
                                    openActivityOnTokenExpire();
                                } else if (code == 17) {
                                    enableNext();
                                    onError(CommonUtils.getString(R.string.phone_exists));
                                } else {
                                    enableNext();
                                    onError(CommonUtils.getString(R.string.default_error));
                                }
                            }
                        }, error -> {
                            // A stream error is handled like an unknown error code: spinner
                            // hidden, button enabled again, default error shown.
                            eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", error.toString());
                            hideLoader();
                            enableNext();
                            onError(CommonUtils.getString(R.string.default_error));
                        }
                );
    }

    /**
     * Follows the same pattern as the sign-up request, but through ChangePhoneService. On success
     * it does not store the number in dataManager; it shows a fixed message and goes on with
     * activationType "ACTIVATION_EDIT_PHONE".
     */
    private void sendEditPhoneNumberToAPI(String phone) {
        showLoading();

        RequestResponseSocket requestResponseSocket = SocketClient.getChangePhoneService(getApplication(),
                getLifecycleRegistry());

        // Send the request once the socket connection is open
        ((ChangePhoneService) requestResponseSocket.getRequestService()).observeWebSocketEvent()
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(socketIoEvent -> {
                    ChangePhoneEvent event = new ChangePhoneEvent(phone);
                    return ((ChangePhoneService) requestResponseSocket.getRequestService()).changePhone(event);
                })
                .filter(dataSent -> dataSent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        dataSent -> {
                            Logger.d("ChangePhone sent!");
                        }, e -> {
                            Logger.e("ChangePhone failed", e);
                        });

        ((ChangePhoneService) requestResponseSocket.getResponseService())
                .observeChangePhone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        event -> {
                            eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "event: " + event.toString());
                            if (event.getType().equals("Success")) {
                                eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "type: " + event.getType());
                                eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "documentId: " + event.getDocumentId());
                                eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "socketId: " + event.getSocketId());

                                showMessage("Broj telefona je uspešno promenjen.");

                                toActivationActivity();
                            } else {
                                eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "error: " + event.getError().toString());
                                hideLoader();

                                Integer code = event.getError().getErrorCode();
                                if (code == 1 || code == 18) {
                                    dataManager.deleteAllData();
                                    openActivityOnTokenExpire();
                                } else if (code == 17) {
                                    enableNext();
                                    onError(CommonUtils.getString(R.string.phone_exists));
                                } else {
                                    enableNext();
                                    onError(CommonUtils.getString(R.string.default_error));
                                }
                            }
                        }, error -> {
                            eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", error.toString());
                            hideLoader();
                            enableNext();
                            onError(CommonUtils.getString(R.string.default_error));
                        }
                );
    }

    @Override
    public void toActivationActivity() {
        presenter.clearDisposable();

        // The phone extra is the value read at the click, not the field's current text.
        Intent i = ActivationActivity.getStartIntent(this);
        i.putExtra("type", activationType);
        i.putExtra("phone", phone);
        startActivity(i);
        // finish() removes this screen, so going back from activation does not return here.
        finish();
    }

    @Override
    public void hideLoader() {
        // Only the spinner is hidden; the button's enabled state is left to the caller.
        spinKitView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void enableNext() {
        // Only the enabled flag changes; the colours stay as goNextEnabled last set them, and
        // createUser never changes them.
        validatePhoneNextButton.setEnabled(true);
    }

    /**
     * Runs on every edit, including the setText calls in onCreate and here. Restoring the prefix
     * below re-enters this method for the restored text, and the current call stops there.
     */
    @OnTextChanged(R.id.validatePhonePhone)
    void phoneTextChanged(CharSequence s) {
        // Keep the phone prefix at the start of the field
        String startText = getResources().getString(R.string.phone_start);
        // Example: a deletion that cuts into the prefix resets the field to the bare prefix and
        // loses every digit typed after it.
        if (!s.toString().startsWith(startText)) {
            validatePhonePhone.setText(startText);
            validatePhonePhone.setSelection(6);
            return;
        }
        // Formatting runs only when the text grew, for example from 9 to 10 characters; going from
        // 10 to 9 skips it, so a deletion is not undone by the formatter.
        if (previousPhoneLength < s.toString().length()) {
            ViewUtils.formatPhoneField(s, validatePhonePhone);
            goNextEnabled();
        }
        // Saved after the comparison so the next edit is measured against this one.
        previousPhoneLength = s.toString().length();

        goNextEnabled();
    }

    private void goNextEnabled() {
        // The enabled flag, the background, the arrow icon and the label colour always change
        // together, so the button never looks enabled while it is disabled, or the other way
        // round.
        if (areFieldsFilled()) {
            validatePhoneNextButton.setEnabled(true);
            validatePhoneNextButton.setBackgroundResource(R.drawable.button_blue_back);
            validatePhoneButtonLateArrow.setImageResource(R.drawable.button_arrow);
            validatePhoneButtonLaterText.setTextColor(Color.WHITE);

            ActivationActivity.getStartIntent(this).putExtra("newPhone", phone);
        } else {
            validatePhoneNextButton.setEnabled(false);
            validatePhoneNextButton.setBackgroundResource(R.drawable.button_blue_disabled_back);
            validatePhoneButtonLateArrow.setImageResource(R.drawable.button_arrow_disabled);
            validatePhoneButtonLaterText.setTextColor(ContextCompat.getColor(this, R.color.disabledWhite));
        }
    }

    private boolean areFieldsFilled() {
        // Any text after the prefix counts.
        return validatePhonePhone.getText().length() > getResources().getString(R.string.phone_start).length();
    }
}
