/*
 * Screen where the user types a four-character PIN before a purchase. Next unlocks only at exactly
 * four characters. Pressing it runs a network check, then sends the PIN over a socket service and
 * listens for the answer. A "Success" answer stores the fueling token, resets the stored
 * failed-attempt count and moves on to code scanning. Other answers count wrong PINs through
 * DataManager, which keeps the count across launches: the second failure shows a warning and the
 * third wipes cards and data. Views are bound by ButterKnife and DataManager is injected by Dagger
 * early in onCreate, before anything reads them.
 */
package eu.lorvetro.nisgodrive.ui.transaction.enterPin;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.prefs.AppPreferencesHelper;
import eu.lorvetro.nisgodrive.data.refactored_services.CheckPinService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CheckPinEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinActivity;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodeActivity;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class EnterPinActivity extends BaseActivity implements EnterPinMvpView {

    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.enterPinContainer)
    ViewGroup rootView;

    @BindView(R.id.enterPinNextButton)
    Button enterPinNextButton;

    @BindView(R.id.enterPinForgottenButton)
    Button enterPinForgottenButton;

    @BindView(R.id.enterPinInsertPin)
    EditText enterPinInsertPin;

    @BindView(R.id.enterPinProgressBar)
    ProgressBar enterPinProgressBar;

    @Inject
    EnterPinPresenter<EnterPinMvpView> presenter;

    @Inject
    DataManager dataManager;

    AppPreferencesHelper mPrefHelper;

    /**
     * In-memory copy of the failed-PIN count, loaded from DataManager in onCreate.
     * increasePinAttempts bumps it and writes it back, but decisions read the persisted value
     * through getPinAttempts.
     */
    private int pinAttempts = 0;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, EnterPinActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks views up, and injection must happen
        // before getPinAttempts reads dataManager below.
        setContentView(R.layout.activity_enter_pin);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        // Reads rootView, so it must come after the bind call above.
        enableLayoutAnimation();

        // Stays off until textChanged sees exactly four characters.
        enterPinNextButton.setEnabled(false);

        pinAttempts = getPinAttempts();

        // Keeps the display awake while this screen is showing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the field fires textChanged with length 0, so coming back to this screen also
        // resets Next to its disabled look.
        enterPinInsertPin.setText("");
    }


    @OnClick(R.id.backButton)
    void back() {
        // Disabling first keeps a second tap from acting again while finish() takes effect.
        backButton.setEnabled(false);
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void startBuying() {
        // Finishing after starting the scanner takes this screen off the back stack, so Back from
        // scanning does not return to PIN entry.
        startActivity(ScanCodeActivity.getStartIntent(this));
        finish();
    }

    @OnClick(R.id.enterPinForgottenButton)
    @Override
    public void forgottenPin() {
        // This screen is finished here too, so the PIN change flow does not return to it.
        startActivity(ChangePinActivity.getStartIntent(this));
        finish();
    }

    @Override
    public void hideLoader() {
        // The null check covers the progress bar after the views have been unbound, when the field
        // is null.
        if (enterPinProgressBar != null) {
            enterPinProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void openProfile() {

    }


    @Override
    public void increasePinAttempts() {
        // Increments the field and persists it. For example, a stored 1 becomes 2 here, and the
        // response handler reads that 2 back through getPinAttempts.
        pinAttempts++;
        Logger.d("pinDebug", "ok2: " + pinAttempts);
        dataManager.setPinAttempts(pinAttempts);

    }

    @Override
    public int getPinAttempts() {
        // Reads DataManager rather than the field, so it reflects any setPinAttempts(0) done
        // elsewhere.
        return dataManager.getPinAttempts();
    }


    @Override
    public void enableEnterPin() {
        // Only flips the enabled flag. The button keeps the colors textChanged last set.
        enterPinNextButton.setEnabled(true);
    }


    private void enableLayoutAnimation() {

        // The container in the layout must already carry a LayoutTransition. Otherwise this
        // returns null and the next line throws.
        LayoutTransition transition = rootView.getLayoutTransition();
        // CHANGING also animates children that move or resize because of a layout change, not only
        // views being added or removed.
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

                try {
                    // Focus goes back to the PIN field after each layout animation ends. Any
                    // exception from this is swallowed.
                    enterPinInsertPin.requestFocus();
                } catch (Exception e) {
                }

            }
        });
    }


    @OnClick(R.id.enterPinNextButton)
    void next() {
        // networkCheck takes the root as a ConstraintLayout, so enterPinContainer must be one or
        // this cast throws. When the check returns false, nothing else happens.
        if (NetworkUtils.networkCheck(this, (ConstraintLayout) rootView)) {
            // Next stays disabled and the loader stays visible until an answer arrives. The error
            // paths below re-enable Next only when another try is allowed.
            enterPinNextButton.setEnabled(false);
            enterPinProgressBar.setVisibility(View.VISIBLE);
            checkPin(enterPinInsertPin.getText().toString());
        }
    }


    private void checkPin(String pin) {

        // Each call builds a new request/response service pair from SocketClient, tied to this
        // activity's lifecycle registry, and subscribes to both.
        RequestResponseSocket checkPinService = SocketClient.getCheckPinService(getApplication(), getLifecycleRegistry());

        /*
         * Wait for web socket to open
         * and connect with endpoint when opened
         * */
        ((CheckPinService) checkPinService.getRequestService()).observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {

                    // Runs once for every connection-opened event that passes the filter, so each
                    // reopened connection sends the same PIN again.
                    com.orhanobut.logger.Logger.d("Check pin called");
                    CheckPinEvent checkPin = new CheckPinEvent(pin);
                    // checkPin returns whether the event was sent. A failed send hides the loader,
                    // re-enables Next and shows an error below.
                    return ((CheckPinService) checkPinService.getRequestService()).checkPin(checkPin);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        com.orhanobut.logger.Logger.d("Checkpin sent!");
                    } else {
                        hideLoader();
                        enableEnterPin();
                        onError(CommonUtils.getString(R.string.default_error));
                    }
                }, throwable -> {
                    com.orhanobut.logger.Logger.e("Checkpin failed", throwable);
                    // On a stream error only the loader is hidden. Next stays disabled and no
                    // message is shown.
                    hideLoader();

                });


        /*
         * Observer for checkPinResponse
         * */
        ((CheckPinService) checkPinService.getResponseService()).observeCheckPin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(dto -> {
                    Logger.d("socketDebug", "event: " + dto.toString());

                    // Only the exact type string "Success" counts as success. Any other type is
                    // treated as an error and must carry a non-null error object, which is read
                    // below.
                    if (dto.getType().equals("Success")) {
                        Logger.d("socketDebug", "type: " + dto.getType());
                        Logger.d("socketDebug", "documentId: " + dto.getDocumentId());
                        Logger.d("socketDebug", "socketId: " + dto.getSocketId());
                        Logger.d("socketDebug", "fueling token received: " + (dto.getFuelingToken() != null));
                        dataManager.setFuelingToken(dto.getFuelingToken());
                        // Resets the persisted count before leaving. The pinAttempts field is not
                        // touched.
                        dataManager.setPinAttempts(0);
                        startBuying();
                    } else {
                        Logger.d("socketDebug", "error: " + dto.getError().toString());
                        hideLoader();

                        Integer status = dto.getError().getStatus();
                        Integer errorCode = dto.getError().getErrorCode();

                        // Error codes 1 and 18 skip the retry logic and fall to the last branch,
                        // which deletes all data and opens the token-expiry flow.
                        if (errorCode != 1 && errorCode != 18) {

                            // Only status 401 together with error code 8 counts as a wrong PIN.
                            // Every other status/code pair shows a generic error and leaves
                            // through onTransactionErrorGoHome.
                            if (status == 401 && (errorCode == 8)) {

                                Logger.d("socketDebug", "error: " + dto.getError().getStatus());
                                increasePinAttempts();
                                int pinAttemps = getPinAttempts();

                                // Trace from a stored 0: the first wrong PIN gives 1 (pin_error,
                                // retry), the second gives 2 (warning, retry), the third gives 3
                                // (logout). Any value of 3 or more logs out.
                                if (pinAttemps == 2) {

                                    enableEnterPin();
                                    onError(CommonUtils.getString(R.string.enter_pin_warning));
                                } else if (pinAttemps >= 3) {
                                    // The count is reset, then the cards are deleted, then the
                                    // logout message is shown. After that, all data is deleted and
                                    // the token-expiry screen opens without delay.
                                    dataManager.setPinAttempts(0);
                                    dataManager.deleteAllCards();
                                    onError(CommonUtils.getString(R.string.enter_pin_logout));
                                    dataManager.deleteAllData();

                                    openActivityOnTokenExpire();
                                } else {
                                    enableEnterPin();
                                    onError(CommonUtils.getString(R.string.pin_error));
                                }

                            } else {
                                onError(CommonUtils.getString(R.string.default_error));
                                onTransactionErrorGoHome();
                            }
                        } else {
                            dataManager.deleteAllData();
                            openActivityOnTokenExpire();
                        }
                    }
                }, throwable -> {
                    // A failure of the response stream hides the loader and shows a generic error,
                    // but leaves Next disabled.
                    hideLoader();
                    com.orhanobut.logger.Logger.e("Checkpin not received, error: ", throwable);
                    onError(CommonUtils.getString(R.string.default_error));
                });

    }


    @OnTextChanged(R.id.enterPinInsertPin)
    void textChanged(CharSequence s) {
        // Length must be exactly 4: "123" and "12345" keep Next disabled, and "1234" enables it.
        if (s.length() == 4) {
            setButtonNextEnabled();
        } else {
            setButtonNextDisabled();
        }
    }

    /**
     * The disabled look pairs the flag with dimmed text and the disabled red background.
     * setButtonNextEnabled restores white text and the normal red background.
     */
    private void setButtonNextDisabled() {
        enterPinNextButton.setEnabled(false);
        enterPinNextButton.setTextColor(ContextCompat.getColor(this, R.color.disabledWhite));
        enterPinNextButton.setBackgroundResource(R.drawable.button_red_disabled_back);
    }

    private void setButtonNextEnabled() {
        enterPinNextButton.setEnabled(true);
        enterPinNextButton.setTextColor(Color.WHITE);
        enterPinNextButton.setBackgroundResource(R.drawable.button_red_back);
    }
}
