/*
 * Lets the user set a new four-digit PIN. By default this is a reset; when the screen is launched
 * with type "change_pin", it is a change that also sends the old PIN taken from the intent. Each
 * keystroke in either field reruns checkConditions, which enables the submit button only when both
 * fields hold four characters and match. Submitting opens a socket service, sends the request once
 * the connection reports open, and listens on a separate stream for the server's reply. On success
 * the reply marks the PIN as created and finishes after a short snackbar; otherwise it wipes data
 * for codes 1 and 18 or shows a generic error.
 */
package eu.lorvetro.nisgodrive.ui.profile.changePin;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.ChangePinService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResetPinService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ChangePinEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ResetPinEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ChangePinActivity extends BaseActivity implements ChangePinMvpView {

    @BindView(R.id.changePinContainer)
    ViewGroup rootView;
    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.changePinButton)
    Button changePinButton;
    @BindView(R.id.changePinInsertLayout)
    TextInputLayout changePinInsertLayout;
    @BindView(R.id.changePinInsertPin)
    EditText changePinInsertPin;
    @BindView(R.id.changePinRepeatPin)
    EditText changePinRepeatPin;
    @BindView(R.id.changePinTitle)
    TextView changePinTitle;
    @BindView(R.id.changePinInfoImage)
    ImageView changePinInfoImage;
    @BindView(R.id.changePinInfoText)
    TextView changePinInfoText;
    @BindView(R.id.changePinProgressBar)
    ProgressBar changePinProgressBar;

    @Inject
    ChangePinPresenter<ChangePinMvpView> presenter;

    @Inject
    DataManager dataManager;

    /**
     * Defaults to a reset. onCreate replaces it with the intent's "type" extra whenever extras
     * exist, so a launch with extras must supply that key.
     */
    private String type = "reset_pin";
    /**
     * Filled only for a change; a reset never sends it.
     */
    private String oldPin = "";

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ChangePinActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pin);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        presenter.onAttach(this);

        if (getIntent() != null && getIntent().getExtras() != null)
            type = getIntent().getExtras().getString("type");

        // The title and hint change only for a change, or for a reset when no PIN has been created
        // yet; otherwise the layout's own texts stay.
        if (type.equals("change_pin")) {
            oldPin = getIntent().getExtras().getString("oldPin");

            changePinTitle.setText(R.string.title_pin_change);
            changePinInfoImage.setImageResource(R.drawable.activation_info);
            changePinInfoText.setText(R.string.create_pin_text);
        } else {
            if (!presenter.getDataManager().getPinCreated()) {
                changePinTitle.setText(R.string.create_pin_title);
                changePinInfoImage.setImageResource(R.drawable.activation_info);
                changePinInfoText.setText(R.string.create_pin_text);
            }
        }

        enableLayoutAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        backButton.setEnabled(true);
        // Rechecking on every resume starts a fresh screen with empty fields with the button
        // disabled.
        checkConditions();
    }

    @OnClick(R.id.backButton)
    void back(){
        // Disabling the button first keeps a quick second tap from calling finish again while the
        // screen closes; onResume turns it back on.
        backButton.setEnabled(false);
        finish();
    }

    private void enableLayoutAnimation() {
        // The root layout must already carry a LayoutTransition, for example from
        // animateLayoutChanges, because the result is used without a null check. Enabling
        // CHANGING, which is off by default, makes the container also animate layout changes that
        // are not caused by adding or removing a child.
        LayoutTransition layoutTransition = rootView.getLayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }
        });
    }

    @OnTextChanged(R.id.changePinInsertPin)
    void firstPinChanged(CharSequence string) {
        checkConditions();
    }

    @OnTextChanged(R.id.changePinRepeatPin)
    void secondPinChanged(CharSequence string) {
        checkConditions();
    }

    /**
     * Example: "1234" and "123" give lengths 4 and 3, so the && stops before checkPasswords and no
     * mismatch snackbar appears. "1234" and "1235" reach checkPasswords, which shows the snackbar
     * and leaves the button disabled.
     */
    private void checkConditions() {
        int length_a = changePinInsertPin.getText().toString().length();
        int length_b = changePinRepeatPin.getText().toString().length();

        if ((length_a == 4) && (length_b == 4) && checkPasswords())
            setButtonNextEnabled();
        else
            setButtonNextDisabled();
    }

    /**
     * Each call with unequal fields shows a snackbar, so a resume with two differing four-digit
     * PINs shows it again.
     */
    private boolean checkPasswords() {
        if (!changePinInsertPin.getText().toString().equals(changePinRepeatPin.getText().toString())) {
            CommonUtils.showSnackBar(this, getResources().getString(R.string.create_pin_pins_not_equal), rootView);
            return false;
        }
        return true;
    }

    private void setButtonNextDisabled() {
        changePinButton.setEnabled(false);
        changePinButton.setTextColor(ContextCompat.getColor(this, R.color.disabledWhite));
        changePinButton.setBackgroundResource(R.drawable.button_red_disabled_back);
    }

    private void setButtonNextEnabled() {
        changePinButton.setEnabled(true);
        changePinButton.setTextColor(Color.WHITE);
        changePinButton.setBackgroundResource(R.drawable.button_red_back);
    }

    @OnClick(R.id.changePinButton)
    @Override
    public void sendNewPin() {
        // When the network check fails, nothing is sent and the spinner stays hidden. The cast
        // requires the root layout to be a ConstraintLayout.
        if (NetworkUtils.networkCheck(this, (ConstraintLayout) rootView)) {

            changePinProgressBar.setVisibility(View.VISIBLE);

            String pin = changePinInsertPin.getText().toString();
            // Any other type value sends nothing, even though the spinner is already showing.
            if (type.equals("reset_pin"))
                sendResetPinToApi(pin);
            else if (type.equals("change_pin"))
                sendChangePinToApi(oldPin, pin);
        }
    }

    private void sendChangePinToApi(String oldPin, String newPin) {
        // Two streams share one socket service: the first sends the request and the second waits
        // for the reply. Both are bound to this activity's lifecycle, so they stop when it ends.
        RequestResponseSocket<ChangePinService> service = SocketClient.getChangePinService(getApplication(), getLifecycleRegistry());

        // The request is built and sent only after the connection-opened event. The map yields the
        // send call's boolean and the filter passes only true, so the "sent" log runs only for an
        // accepted send.
        service.getRequestService().observeWebSocketEvent()
                .filter((event) -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map((event) -> {
                    // The constructor takes the new PIN before the old one.
                    ChangePinEvent changePinEvent = new ChangePinEvent(newPin, oldPin);
                    return service.getRequestService().changePin(changePinEvent);
                })
                .filter((b) -> b)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((b) -> {
                    Logger.d("ChangePin sent!");
                }, (e) -> {
                    Logger.e("ChangePin failed", e);
                    hideLoading();
                });

        // Replies are delivered on the main thread, where the views and snackbars are touched.
        service.getResponseService().observeChangePin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((response) -> {
                    // Closes this try's sockets, so a later try's answer is handled only once.
                    killLifecycle();
                    hideLoading();
                    // Any type other than "Success" is handled as an error, so getError must then
                    // be non-null.
                    if (response.getType().equals("Success")) {
                        dataManager.setPinCreated(true);
                        showSuccessAndFinish();
                    } else {
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "error: " + response.getError().toString());
                        hideLoader();
                        // Codes 1 and 18 wipe all stored data and call openActivityOnTokenExpire.
                        // Any other code shows the default error and leaves the screen open for
                        // another try.
                        switch (response.getError().getErrorCode()) {
                            case 1:
                            case 18:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            default:
                                onError(CommonUtils.getString(R.string.default_error));
                                break;
                        }
                    }
                }, (e) -> {
                    // A failure of the reply stream itself, unlike an error sent by the server,
                    // ends the screen with a failure snackbar.
                    hideLoading();
                    showFailAndFinish();
                });
    }

    private void sendResetPinToApi(String pin) {
        // Follows the same two-stream pattern as sendChangePinToApi, using the reset service and
        // sending only the new PIN.
        RequestResponseSocket<ResetPinService> service = SocketClient.getResetPinService(getApplication(), getLifecycleRegistry());

        service.getRequestService().observeWebSocketEvent()
                .filter((event) -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map((event) -> {
                    ResetPinEvent resetPinEvent = new ResetPinEvent(pin);
                    return service.getRequestService().resetPin(resetPinEvent);
                })
                .filter((b) -> b)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((b) -> {
                    Logger.d("ResetPin sent!");
                }, (e) -> {
                    Logger.e("ResetPin failed", e);
                    hideLoading();
                });

        service.getResponseService().observeResetPin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((response) -> {
                    // Closes this try's sockets, so a later try's answer is handled only once.
                    killLifecycle();
                    hideLoading();
                    if (response.getType().equals("Success")) {
                        // A successful reset also deletes all stored cards, which a change does
                        // not.
                        dataManager.setPinCreated(true);
                        dataManager.deleteAllCards();
                        showSuccessAndFinish();
                    } else {
                        hideLoader();
                        switch (response.getError().getErrorCode()) {
                            case 1:
                            case 18:
                                dataManager.deleteAllData();
                                openActivityOnTokenExpire();
                                break;
                            default:
                                onError(CommonUtils.getString(R.string.default_error));
                                break;
                        }
                    }
                }, (e) -> {
                    hideLoading();
                    showFailAndFinish();
                });
    }

    @Override
    public void hideLoader() {
        // Hides only this screen's progress bar; both reply handlers also call hideLoading before
        // this.
        changePinProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSuccessAndFinish() {
        presenter.clearDisposable();
        // The message follows type, so any value other than "reset_pin" gets the change text.
        if (type.equals("reset_pin"))
            CommonUtils.showSuccessSnackBar(this, getResources().getString(R.string.pin_reset_success), rootView);
        else
            CommonUtils.showSuccessSnackBar(this, getResources().getString(R.string.pin_change_success), rootView);
        // The no-argument Handler posts to the main thread's looper here, and the 1500 ms delay
        // keeps the snackbar visible for 1.5 seconds before the screen closes.
        new Handler().postDelayed(() -> {
            finish();
        }, 1500);
    }

    @Override
    public void showFailAndFinish() {
        presenter.clearDisposable();
        if (type.equals("reset_pin"))
            CommonUtils.showSnackBar(this, getResources().getString(R.string.pin_reset_fail), rootView);
        else
            CommonUtils.showSnackBar(this, getResources().getString(R.string.pin_change_fail), rootView);
        // Closes after the same 1.5 second delay as on success.
        new Handler().postDelayed(() -> {
            finish();
        }, 1500);
    }
}
