/*
 * Screen that asks for the current PIN and checks it over a socket before opening the change-PIN
 * screen, or opens the reset flow instead. Typing enables the next button only at exactly four
 * characters. Pressing it checks the network, shows the spinner and runs checkPin, which keeps a
 * request stream and a response stream in one CompositeDisposable. A success answer stores the
 * fueling token and passes the typed PIN on as the old PIN. Error answers are counted in
 * pinAttempts, and the third wrong-PIN error wipes stored data and opens the token-expiry flow.
 */
package eu.lorvetro.nisgodrive.ui.profile.modifyPin;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.card.MaterialCardView;
import com.orhanobut.logger.Logger;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.CheckPinService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CheckPinEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ModifyPinActivity extends BaseActivity implements ModifyPinMvpView {

    /**
     * Used here only to attach the view, read the PIN-created flag and clear the presenter's
     * subscriptions; the socket PIN check itself runs in this activity's checkPin.
     */
    @Inject
    ModifyPinPresenter<ModifyPinMvpView> presenter;

    /**
     * Stores the fueling token on success and deletes all data on lockout.
     */
    @Inject
    DataManager dataManager;

    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.modifyPinContainer)
    ViewGroup rootView;
    @BindView(R.id.modifyPinNextButton)
    ConstraintLayout modifyPinNextButton;
    @BindView(R.id.modifyPinNextButtonArrow)
    ImageView modifyPinNextButtonArrow;
    @BindView(R.id.modifyPinNextButtonText)
    TextView modifyPinNextButtonText;
    @BindView(R.id.modifyPinForgotPinButton)
    Button modifyPinForgotPinButton;
    @BindView(R.id.modifyPinInsertPin)
    EditText modifyPinInsertPin;
    @BindView(R.id.cardBackground)
    MaterialCardView cardBackground;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;


    /**
     * Plain explicit intent with no extras; the PIN flow needs nothing passed in.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ModifyPinActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // injection must finish before the presenter is used below.
        setContentView(R.layout.activity_modify_pin);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        presenter.onAttach(this);


        // Needs rootView bound and a LayoutTransition on the container, because
        // getLayoutTransition returns null when the container has none.
        enableLayoutAnimation();

        // Starts disabled; textChanged turns it on once four characters are typed.
        modifyPinNextButton.setEnabled(false);
        // Read once per creation. When false, the forgot button becomes a create-PIN button and
        // next() only shows an error.
        hasPin = presenter.getDataManager().getPinCreated();
        if (!hasPin) {
            modifyPinForgotPinButton.setText(R.string.create_pin_button);
        }

        pinAttempts = 0;

        CardViewUtil.setCornerRadius(this, cardBackground);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops any presenter subscriptions still alive when the screen comes back to the
        // foreground.
        presenter.clearDisposable();
    }

    @OnClick(R.id.backButton)
    void back() {
        // Disabling the button keeps a second tap from reaching finish while the activity closes.
        backButton.setEnabled(false);
        finish();
    }

    @Override
    public void goToModifyPin() {
        // The old PIN is read from the field when the success answer arrives, and finish removes
        // this screen from the back stack.
        presenter.clearDisposable();
        String oldPin = modifyPinInsertPin.getText().toString();
        Intent intent = ChangePinActivity.getStartIntent(ModifyPinActivity.this);
        intent.putExtra("type", "change_pin");
        intent.putExtra("oldPin", oldPin);
        startActivity(intent);
        finish();
    }

    @Override
    @OnClick(R.id.modifyPinForgotPinButton)
    public void geToResetPin() {
        // Unlike goToModifyPin, no old PIN is passed, because the reset flow doesn't need the
        // current one.
        presenter.clearDisposable();
        Intent intent = ChangePinActivity.getStartIntent(ModifyPinActivity.this);
        intent.putExtra("type", "reset_pin");
        startActivity(intent);
        finish();
    }

    @Override
    public void hideLoader() {
        spinKitView.setVisibility(View.INVISIBLE);
    }


    /**
     * Wrong-PIN counter for this instance. It is set to 0 in onCreate and raised only on error
     * code 8.
     */
    private int pinAttempts = 0;

    @Override
    public void increasePinAttempts() {
        this.pinAttempts++;
    }

    @Override
    public int getPinAttempts() {
        return pinAttempts;
    }

    @Override
    public void enableEnterPin() {
        // Enables the button only. Its colours and arrow still come from the last setButtonNext
        // call.
        modifyPinNextButton.setEnabled(true);
    }

    private void enableLayoutAnimation() {
        LayoutTransition lt = rootView.getLayoutTransition();
        // CHANGING also animates size and position changes inside the container. When each
        // transition ends, focus goes back to the PIN field.
        lt.enableTransitionType(LayoutTransition.CHANGING);
        lt.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                modifyPinInsertPin.requestFocus();
            }
        });
    }

    @OnClick(R.id.modifyPinNextButton)
    void next() {
        // Without a PIN there is nothing to check, so the user only gets the create-PIN error.
        if (!hasPin) {
            onError(getResources().getString(R.string.create_pin_error));
        } else if (NetworkUtils.networkCheck(this, rootView)) {
            // The button is disabled while a check is in flight. Error answers turn it back on
            // through enableEnterPin.
            modifyPinNextButton.setEnabled(false);
            spinKitView.setVisibility(View.VISIBLE);
            checkPin(modifyPinInsertPin.getText().toString());
        }
    }

    /**
     * Defaults to true and is replaced in onCreate with the stored PIN-created flag.
     */
    boolean hasPin = true;

    /**
     * Subscriptions of the latest PIN check; cleared when a new check starts.
     */
    private final CompositeDisposable checkPinDisposables = new CompositeDisposable();


    private void checkPin(String pin) {

        // Clearing ends both streams of any earlier check, so an old answer is not handled twice.
        // clear, unlike dispose, leaves the container usable for the adds below.
        checkPinDisposables.clear();

        RequestResponseSocket checkPinService = SocketClient.getCheckPinService(getApplication(), getLifecycleRegistry());

        // Send the PIN once the socket connection is open
        checkPinDisposables.add(((CheckPinService) checkPinService
                .getRequestService())
                .observeWebSocketEvent()
                .filter(socketIoEvent -> socketIoEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(socketIoEvent -> {
                    // The PIN is sent only after an OnConnectionOpened event, and every such event
                    // passes the filter, so a reopened connection sends it again.
                    CheckPinEvent event = new CheckPinEvent(pin);
                    return ((CheckPinService) checkPinService.getRequestService()).checkPin(event);
                })
                .filter(aBoolean -> aBoolean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aBoolean -> {
                    Logger.d("Checkpin sent!");
                }, throwable -> {
                    Logger.e("Checkpin failed", throwable);
                    // A failure on the send side hides the spinner and logs the error; no message
                    // is shown to the user.
                    spinKitView.setVisibility(View.GONE);
                }));


        // Handle the server's answer to the PIN check
        checkPinDisposables.add(((CheckPinService) checkPinService
                .getResponseService())
                .observeCheckPin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(checkPinResponseDto -> {
                    spinKitView.setVisibility(View.GONE);

                    // Any type other than the exact string "Success" is handled as an error answer
                    // carrying an error code.
                    if (checkPinResponseDto.getType().equals("Success")) {

                        String fuelingToken = checkPinResponseDto.getFuelingToken();

                        // The token is stored before navigation, so the change-PIN screen can read
                        // it from the data manager.
                        dataManager.setFuelingToken(fuelingToken);
                        goToModifyPin();

                    } else {
                        hideLoader();
                        Integer errorCode = checkPinResponseDto.getError().getErrorCode();

                        // Codes 1 and 18 go straight to the token-expiry flow and are not counted
                        // as attempts.
                        if (errorCode == 1 || errorCode == 18) {
                            openActivityOnTokenExpire();
                        } else if (errorCode == 8) {

                            // Three wrong PINs in a row give 1 (pin_error, retry), then 2
                            // (warning, retry), then 3 (logout message, data wiped, expiry flow).
                            // At 3 the button stays disabled.
                            increasePinAttempts();
                            int currentAttempts = getPinAttempts();

                            if (currentAttempts == 2) {
                                enableEnterPin();
                                onError(CommonUtils.getString(R.string.enter_pin_warning));
                            } else if (currentAttempts == 3) {
                                onError(CommonUtils.getString(R.string.enter_pin_logout));
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                            } else {
                                enableEnterPin();
                                onError(CommonUtils.getString(R.string.pin_error));
                            }
                        } else {
                            // Any other code lets the user retry and shows the generic error.
                            enableEnterPin();
                            onError(CommonUtils.getString(R.string.default_error));
                        }
                    }
                }, throwable -> {
                    // A failure on the response stream hides the spinner and shows the generic
                    // error, but does not call enableEnterPin.
                    spinKitView.setVisibility(View.GONE);
                    Logger.e("Checkpin not received, error: ", throwable);
                    onError(CommonUtils.getString(R.string.default_error));
                }));

    }


    @OnTextChanged(R.id.modifyPinInsertPin)
    void textChanged(CharSequence s) {
        // Only an exact length of 4 enables the button, so 3 or 5 characters disable it again.
        if (s.length() == 4) {
            setButtonNextEnabled();
        } else {
            setButtonNextDisabled();
        }
    }

    private void setButtonNextDisabled() {
        // The enabled state and the greyed arrow, text and background change together, so the look
        // matches whether taps work.
        modifyPinNextButton.setEnabled(false);
        modifyPinNextButtonArrow.setImageResource(R.drawable.button_arrow_disabled);
        modifyPinNextButtonText.setTextColor(ContextCompat.getColor(this, R.color.disabledWhite));
        modifyPinNextButton.setBackgroundResource(R.drawable.button_blue_disabled_back);
    }

    private void setButtonNextEnabled() {
        modifyPinNextButton.setEnabled(true);
        modifyPinNextButtonArrow.setImageResource(R.drawable.button_arrow);
        modifyPinNextButtonText.setTextColor(Color.WHITE);
        modifyPinNextButton.setBackgroundResource(R.drawable.button_blue_back);
    }


}
