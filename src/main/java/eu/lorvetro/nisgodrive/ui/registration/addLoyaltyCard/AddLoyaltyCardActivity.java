/*
 * Collects a loyalty card number and a phone number, keeps each field's fixed prefix and spacing
 * while the user types, and submits both over a socket connection. onCreate reads the optional
 * "type" extra, which switches between a registration flow and a profile flow and decides what the
 * later button, activation and the success dialog do. Saving opens two streams from one
 * RequestResponseSocket: the request stream sends the card once the connection opens, and the
 * response stream turns the server's reply into stored card data, a success dialog, activation, or
 * an error message. Buttons are disabled while work is in flight and re-enabled on failure or on
 * resume.
 */
package eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.AddLoyaltyCardService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.AddLoyaltyCardEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.ui.common.dialog.AppDialog;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;
import eu.lorvetro.nisgodrive.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AddLoyaltyCardActivity extends BaseActivity implements AddLoyaltyCardMvpView {

    @Inject
    AddLoyaltyCardPresenter<AddLoyaltyCardMvpView> presenter;

    @BindView(R.id.addLoyaltyCardContainer)
    RelativeLayout root;
    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.stepImage)
    ImageView stepImage;
    @BindView(R.id.addLoyaltyCardSaveButton)
    TextView saveButton;
    @BindView(R.id.addLoyaltyCardNextButtonContent)
    ConstraintLayout laterButton;
    @BindView(R.id.addLoyaltyCardScroll)
    MaterialCardView backgroundMaterialCard;
    @BindView(R.id.addLoyaltyCardNumber)
    EditText numberField;
    @BindView(R.id.addLoyaltyCardPhone)
    EditText phoneField;
    @BindView(R.id.spin_kit)
    SpinKitView addLoyaltyCardProgressBar;
    @Inject
    DataManager dataManager;
    /**
     * Length of the card text after the last edit. cardNumberEdit reformats only when the new text
     * is longer, so deletions are left as typed. It starts at 9, the index the code treats as the
     * end of the fixed card prefix.
     */
    private int previousCardLength = 9;
    /**
     * The same grow-only baseline for the phone field. It starts at 6, the phone prefix end the
     * code assumes, and onCreate resets it to the loaded phone's length.
     */
    private int previousPhoneLength = 6;
    /**
     * Flow mode. It defaults to registration and is replaced by the launch intent's "type" extra.
     * "loyalty_profile" hides the step image and the later button, keeps later inside the profile,
     * picks the profile dialog mode and tags the activation intent.
     */
    String type = "loyalty_register";

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AddLoyaltyCardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_loyalty_card);
        // Injection must run before presenter or dataManager are used below. ButterKnife binding
        // must follow setContentView so the ids resolve in the inflated layout.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // Both the intent and its extras are checked because getExtras returns null when no extras
        // were put. A missing or null "type" keeps the default.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("type") != null) {
                type = getIntent().getExtras().getString("type");
            }
        }
        presenter.onAttach(this);
        this.stepImage.setImageResource(R.drawable.step_4_picture);
        if (this.type.equals("loyalty_profile")) {
            this.stepImage.setVisibility(View.GONE);
            this.laterButton.setVisibility(View.GONE);
        }
        // Setting the text fires the bound text watcher, so cardNumberEdit runs here with just the
        // prefix. The cursor is then placed at index 9, after the prefix the code assumes.
        numberField.setText(R.string.loyalty_start);
        numberField.setSelection(9);
        loyaltiCardListener();
        loyaltiPhoneListener();
        // The stored phone is trimmed and regrouped by formatPhoneText, e.g. "1234567890" becomes
        // "1234 56 78 90". Setting it also fires cardPhoneEdit before the baseline length is
        // recorded on the next lines.
        String phone = formatPhoneText(presenter.getDataManager().getUserPhone().trim());
        phoneField.setText(phone);
        phoneField.setSelection(phone.length());
        previousPhoneLength = phone.length();
        CardViewUtil.setCornerRadius(getApplicationContext(), backgroundMaterialCard);
    }

    /**
     * On focus, a cursor at or before index 9 (inside the fixed prefix) is moved to the end of the
     * text, so typing never starts inside the prefix. A cursor past index 9 is left where it was.
     */
    private void loyaltiCardListener() {
        numberField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int cursor = Selection.getSelectionStart(numberField.getText());
                    if (cursor <= 9) {
                        setSelection("card");
                    } else {
                        numberField.setSelection(cursor);
                    }
                }
            }
        });
    }

    /**
     * Mirrors the card focus listener for the phone field, using 6 as the prefix end.
     */
    private void loyaltiPhoneListener() {
        phoneField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int cursor = Selection.getSelectionStart(phoneField.getText());
                    if (cursor <= 6) {
                        setSelection("phone");
                    } else {
                        phoneField.setSelection(cursor);
                    }
                }
            }
        });
    }

    /**
     * Moves the cursor of the chosen field to the end of its text. The move is posted to the UI
     * thread's queue, so it runs after the current focus callback returns rather than inside it. A
     * type string other than "phone" or "card" does nothing.
     */
    private void setSelection(String type) {
        numberField.post(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case "phone":
                        phoneField.setSelection(phoneField.getText().length());
                        break;
                    case "card":
                        numberField.setSelection(numberField.getText().length());
                        break;
                }
            }
        });
    }

    /**
     * Strips spaces and regroups the characters as 4, 2, 2, 2 and the rest, separated by single
     * spaces, then trims the trailing space. Four characters or fewer after stripping give an
     * empty string. For example, "12345" gives "1234 5" and "1234567890" gives "1234 56 78 90".
     */
    private String formatPhoneText(String phoneText) {
        String phone = phoneText.replaceAll(" ", "");
        StringBuilder sb = new StringBuilder();
        if (phone.length() > 4) {
            sb.append(phone.substring(0, 4));
            sb.append(" ");
            sb.append(phone.substring(4, Math.min(6, phone.length())));
            sb.append(" ");
            if (phone.length() > 6) {
                sb.append(phone.substring(6, Math.min(8, phone.length())));
                sb.append(" ");
                if (phone.length() > 8) {
                    sb.append(phone.substring(8, Math.min(10, phone.length())));
                    sb.append(" ");
                    if (phone.length() > 10) {
                        sb.append(phone.substring(10));
                    }
                }
            }
        }

        return sb.toString().trim();
    }

    /**
     * Re-enables the three buttons that back, save and addLater disable, so they work again when
     * the user returns to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.backButton.setEnabled(true);
        this.saveButton.setEnabled(true);
        this.laterButton.setEnabled(true);
    }

    /**
     * Runs on every text change of the card field. If the fixed prefix was removed or altered, the
     * field is reset to the prefix with the cursor after it, and that setText re-enters this
     * method with the prefix restored. Only growing text is passed to
     * ViewUtils.modifyCardNumberField; if that throws, the text is written back unchanged.
     */
    @OnTextChanged(R.id.addLoyaltyCardNumber)
    void cardNumberEdit(CharSequence text) {
        String loyaltiStart = getResources().getString(R.string.loyalty_start);
        if (!text.toString().startsWith(loyaltiStart)) {
            Logger.d("cursor", "pozicija: ", Selection.getSelectionStart(numberField.toString()));
            numberField.setText(loyaltiStart);
            numberField.setSelection(9);
        }
        if (previousCardLength < text.toString().length()) {
            try {
                ViewUtils.modifyCardNumberField(text, numberField);
            } catch (Exception e) {
                numberField.setText(text);
            }
        }
        // Updated on every call, whether the text grew or shrank, so the grow check always
        // compares against the previous edit.
        previousCardLength = text.toString().length();
    }

    /**
     * Applies the same rules as cardNumberEdit to the phone field. The phone_start prefix is
     * restored with the cursor at 6, and only growing text goes to ViewUtils.formatPhoneField,
     * falling back to the raw text if that throws.
     */
    @OnTextChanged(R.id.addLoyaltyCardPhone)
    void cardPhoneEdit(CharSequence text) {
        String phoneStart = getResources().getString(R.string.phone_start);
        if (!text.toString().startsWith(phoneStart)) {
            phoneField.setText(phoneStart);
            phoneField.setSelection(6);
        }
        if (previousPhoneLength < text.toString().length()) {
            try {
                ViewUtils.formatPhoneField(text, phoneField);
            } catch (Exception e) {
                phoneField.setText(text);
            }
        }

        previousPhoneLength = text.toString().length();
    }

    /**
     * Disabling the button first blocks a second tap while the activity finishes, and pending
     * presenter subscriptions are cleared before leaving.
     */
    @OnClick(R.id.backButton)
    void back() {
        backButton.setEnabled(false);
        presenter.clearDisposable();
        finish();
    }

    /**
     * The system back key also clears presenter subscriptions, but unlike back() it disables no
     * button.
     */
    @Override
    public void onBackPressed() {
        presenter.clearDisposable();
        super.onBackPressed();
    }

    /**
     * Only a 19-character card text is sent, and any other length shows the length error with no
     * network check. With 19 characters and a connection, save is disabled and the spinner shown
     * until a reply or a failure changes them.
     */
    @OnClick(R.id.addLoyaltyCardSaveButton)
    void save() {
        final String cardNumber = numberField.getText().toString();
        if (cardNumber.length() == 19) {
            if (NetworkUtils.networkCheck(this, root)) {
                saveButton.setEnabled(false);
                addLoyaltyCardProgressBar.setVisibility(View.VISIBLE);
                handleSocketData(cardNumber, phoneField.getText().toString());
            }
        } else {
            onError(getResources().getString(R.string.loyalty_length_error));
        }
    }

    /**
     * Opens the request and response streams of one socket pair. Each connection-opened event
     * triggers one addLoyaltyCard send, so a reopened connection sends again. Both streams work on
     * the io scheduler, deliver on the main thread and end with the activity's lifecycle.
     */
    private void handleSocketData(String cardNumber, String phone) {
        showLoading();
        RequestResponseSocket requestResponseSocket = SocketClient.getAddLoyaltyCardService(getApplication(), getLifecycleRegistry());
        ((AddLoyaltyCardService) requestResponseSocket.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocket -> webSocket instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocket -> {
                    AddLoyaltyCardEvent addLoyaltyCardEvent = new AddLoyaltyCardEvent();
                    addLoyaltyCardEvent.setCardNumber(cardNumber);
                    addLoyaltyCardEvent.setPhone(phone);
                    return ((AddLoyaltyCardService) requestResponseSocket.getRequestService()).addLoyaltyCard(addLoyaltyCardEvent);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(success -> {
                    // The boolean only tells whether the send was accepted; the real outcome
                    // arrives on the response stream. A successful send therefore only logs,
                    // leaving loader and buttons as they are.
                    if (success) {
                        com.orhanobut.logger.Logger.d("AddLoyaltyCard sent!");
                    } else {
                        hideLoader();
                        enableButtons();
                        onError(CommonUtils.getString(R.string.loyalty_default_error));
                    }
                }, error -> {
                    // On a send failure the loader is hidden and the buttons are enabled again.
                    hideLoader();
                    enableButtons();
                    com.orhanobut.logger.Logger.e("AddLoyaltyCard failed", error);
                });

        ((AddLoyaltyCardService) requestResponseSocket.getResponseService())
                .observeAddLoyaltyCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(response -> {
                    // On "Success", an active card is stored locally with its number, id, phone,
                    // payment flag and false as the last value, and the success dialog opens. An
                    // inactive card goes to activation instead, and this activity finishes.
                    if (response.getType().equals("Success")) {
                        Logger.d("socketDebug", "type: " + response.getType());
                        Logger.d("socketDebug", "documentId: " + response.getDocumentId());
                        Logger.d("socketDebug", "socketId: " + response.getSocketId());
                        if (response.getResults().getIsActive()) {
                            dataManager.setLoyaltyCardData(new LoyaltyCardData(response.getResults().getCardNumber(),
                                    response.getResults().getId(),
                                    response.getResults().getMobilePhone(),
                                    response.getResults().isPaymentPossible(),
                                    false));
                            hideLoader();
                            showSuccessDialog();
                        } else {
                            //navigate to activation activity
                            goToActivation();
                        }
                    } else {
                        // Buttons are re-enabled first in every error case. Codes 1 and 18 wipe
                        // stored data and call openActivityOnTokenExpire. Codes 4, 13, 20, 22 and
                        // 23 show their own messages, 21 shares the message of 13, and any other
                        // code shows the default error.
                        Logger.d("socketDebug", "error: " + response.getError().toString());
                        Integer errorCode = response.getError().getErrorCode();
                        enableButtons();
                        if ((errorCode == 1) || (errorCode == 18)) {
                            dataManager.deleteAllData();
                            openActivityOnTokenExpire();
                        } else if (errorCode == 4) {
                            hideLoader();
                            onError(CommonUtils.getString(R.string.loyalty_notfound_error));
                        } else if (errorCode == 13) {
                            hideLoader();
                            onError(CommonUtils.getString(R.string.loyalty_exists_error));
                        } else if (errorCode == 20) {
                            hideLoader();
                            onError(CommonUtils.getString(R.string.loyalty_phone_error));
                        } else if (errorCode == 21) {
                            hideLoader();
                            onError(CommonUtils.getString(R.string.loyalty_exists_error));
                        } else if (errorCode == 22) {
                            hideLoader();
                            onError(CommonUtils.getString(R.string.loyalty_card_cancelled));
                        } else if (errorCode == 23) {
                            hideLoader();
                            onError(CommonUtils.getString(R.string.loyalty_card_blocked));
                        } else {
                            Logger.d("addloyalty", "loyalty error: " + errorCode);
                            hideLoader();
                            onError(CommonUtils.getString(R.string.loyalty_default_error));
                        }
                    }
                }, error -> {
                    // A failure of the response stream itself hides the spinner, re-enables
                    // buttons and shows the default error.
                    com.orhanobut.logger.Logger.e("AddLoyaltyCard not received, error: ", error);
                    hideLoader();
                    enableButtons();
                    onError(CommonUtils.getString(R.string.loyalty_default_error));
                });
    }

    /**
     * In the profile flow this only closes the screen. In registration it opens home in a fresh
     * task, because CLEAR_TASK combined with NEW_TASK removes the earlier screens from the back
     * stack.
     */
    @Override
    @OnClick(R.id.addLoyaltyCardNextButtonContent)
    public void addLater() {
        presenter.clearDisposable();
        laterButton.setEnabled(false);
        if (this.type.equals("loyalty_profile")) {
            finish();
        } else {
            final Intent intent = HomeActivity.getStartIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Starts activation with type "activation_loyalty", adding loyaltyType only in the profile
     * flow, then finishes so back does not return here.
     */
    @Override
    public void goToActivation() {
        presenter.clearDisposable();
        final Intent intent = ActivationActivity.getStartIntent(this);
        intent.putExtra("type", "activation_loyalty");
        if (this.type.equals("loyalty_profile")) {
            intent.putExtra("loyaltyType", "loyalty_profile");
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void hideLoader() {
        addLoyaltyCardProgressBar.setVisibility(View.GONE);
    }

    /**
     * Presenter subscriptions are cleared before the dialog appears. The mode string passed to
     * AppDialog follows the flow type.
     */
    @Override
    public void showSuccessDialog() {
        presenter.clearDisposable();
        AppDialog dialog;
        if (this.type.equals("loyalty_profile")) {
            dialog = new AppDialog(this, "loyalty_profile", dataManager);
        } else {
            dialog = new AppDialog(this, "loyalty", dataManager);
        }
        dialog.show();
    }

    /**
     * Called from the socket failure paths to undo the disabling done by save and the other
     * buttons.
     */
    @Override
    public void enableButtons() {
        this.backButton.setEnabled(true);
        this.saveButton.setEnabled(true);
        this.laterButton.setEnabled(true);
    }
}
