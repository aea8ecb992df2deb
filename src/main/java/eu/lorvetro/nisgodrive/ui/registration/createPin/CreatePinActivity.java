/*
 * Screen where the user types a four-character PIN twice and sends it over a socket connection.
 * The "type" intent extra selects the flow. "pin_register", the default, hides the back button and
 * offers a later option that leads to LoyaltyCardActivity. "pin_reset" swaps the next button for
 * resetPinButton and changes the texts. "pin_profile" sends with the profile flag and finishes on
 * success. Each edit rechecks length and equality to set the next button's state. On success,
 * DataManager records that the PIN was created.
 */
package eu.lorvetro.nisgodrive.ui.registration.createPin;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.CreatePinService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CreatePinEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CreatePinActivity extends BaseActivity implements CreatePinMvpView {

    @Inject
    CreatePinPresenter<CreatePinMvpView> presenter;

    @BindView(R.id.backButton)
    ImageButton backButton;

    @BindView(R.id.cardContent)
    MaterialCardView backgroundCardView;

    @BindView(R.id.createPinContainer)
    RelativeLayout rootView;

    @BindView(R.id.createPinInsertPin)
    EditText createPinInsertPin;

    @BindView(R.id.createPinRepeatPin)
    EditText createPinRepeatPin;

    @BindView(R.id.createPinLaterContainer)
    ConstraintLayout createPinLaterContainer;

    @BindView(R.id.createPinNextButtonArrow)
    ImageView createPinNextButtonArrow;

    @BindView(R.id.createPinNextButtonText)
    TextView createPinNextButtonText;

    @BindView(R.id.createPinNextButton)
    ConstraintLayout createPinNextButton;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    @BindView(R.id.stepImage)
    ImageView stepImage;

    @BindView(R.id.resetPinButton)
    TextView resetPinButton;

    @BindView(R.id.createPinInfoImage)
    ImageView createPinInfoImage;

    @BindView(R.id.createPinInfoText)
    TextView createPinInfoText;

    @BindView(R.id.createPinInsertLayout)
    TextInputLayout createPinInsertLayout;

    /**
     * Starts as "pin_register" and is replaced by the intent's "type" extra whenever the intent
     * carries extras.
     */
    String type = "pin_register";

    @Inject
    DataManager dataManager;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CreatePinActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin);
        // The presenter and dataManager are injected here, before onAttach below uses the
        // presenter.
        getActivityComponent().inject(this);
        // Binding runs after setContentView so the annotated views exist; the unbinder is passed
        // to BaseActivity through setUnBinder.
        setUnBinder(ButterKnife.bind(this));

        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");
        }

        presenter.onAttach(this);

        stepImage.setImageResource(R.drawable.step_3_picture);

        // Only the register flow keeps the later container. The other types hide it, and reset
        // also replaces next with resetPinButton and hides the step image.
        if (type.equals("pin_register")) {
            backButton.setVisibility(View.INVISIBLE);
        } else {
            createPinLaterContainer.setVisibility(View.GONE);
            ConstraintSet constraintSet = new ConstraintSet();
            if (type.equals("pin_reset")) {
                createPinNextButton.setVisibility(View.GONE);
                resetPinButton.setVisibility(View.VISIBLE);
                createPinInsertLayout.setHint(getResources().getString(R.string.reset_pin_hint_1));
                createPinInfoText.setText(R.string.reset_pin_text);
                stepImage.setVisibility(View.INVISIBLE);
            }
            else if (type.equals("pin_profile")) {
                stepImage.setVisibility(View.INVISIBLE);
            }
        }

        // Requires rootView to already have a LayoutTransition, because enableLayoutAnimation uses
        // it without a null check.
        enableLayoutAnimation();

        // Next starts disabled; onResume then calls checkConditions, which enables it only for
        // matching four-character entries.
        createPinNextButton.setEnabled(false);

        CardViewUtil.setCornerRadius(getApplicationContext(), backgroundCardView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back() disables the button before finishing, and resuming enables it again.
        backButton.setEnabled(true);
        // Re-evaluates the next button, for example when the fields already hold text on return.
        checkConditions();
    }

    @OnClick(R.id.backButton)
    void back() {
        backButton.setEnabled(false);
        finish();
    }

    @OnClick(R.id.createPinNextButton)
    void createPin() {
        // The isEnabled guard ignores taps while the button is disabled. NetworkUtils.networkCheck
        // must also return true, or nothing is sent.
        if(createPinNextButton.isEnabled() && NetworkUtils.networkCheck(this, rootView)){
            // Disabling next here blocks duplicate sends until an error path calls checkConditions
            // again.
            setButtonNextDisabled();
            spinKitView.setVisibility(View.VISIBLE);

            // Only the first field is read, because checkConditions has already required it to
            // equal the repeat field.
            String pin = createPinInsertPin.getText().toString();

            // true selects the profile flow, which finishes on success instead of moving on to the
            // loyalty card screen.
            if(type.equals("pin_profile")){
                sendPinToAPi(pin, true);
            }
            else
                sendPinToAPi(pin, false);
        }
    }

    /**
     * The boolean parameter named type hides the String field of the same name inside this method.
     * On success it chooses goToProfile (true) or goToLoyaltyCard (false).
     */
    private void sendPinToAPi(String pin, boolean type) {
        // Gets a holder with a request service and a response service, built with this activity's
        // lifecycle registry.
        RequestResponseSocket requestResponseSocket = SocketClient.getCreatePinService(getApplication(), getLifecycleRegistry());
        spinKitView.setVisibility(View.VISIBLE);


        ((CreatePinService) requestResponseSocket.getRequestService()).observeWebSocketEvent()
                .filter( event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(socketIoEvent -> {
                    // Runs once for each OnConnectionOpened event that passes the filter. The
                    // createPin result is only logged by the subscriber below.
                    CreatePinEvent createPinEvent = new CreatePinEvent(pin);
                    return ((CreatePinService) requestResponseSocket.getRequestService()).createPin(createPinEvent);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        result -> {
                            // This only confirms the send; the server's answer arrives on the
                            // response stream subscribed below.
                            Logger.d("Create pin sent!" + result);
                        },
                        error -> {
                            // A send failure hides the spinner and reruns checkConditions, so next
                            // can be tapped again if the fields still match.
                            Logger.e("Create pin failed", error);
                            spinKitView.setVisibility(View.GONE);
                            checkConditions();
                        } );

        ((CreatePinService) requestResponseSocket.getResponseService()).observeCreatePin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(loginResponse -> {
                    spinKitView.setVisibility(View.GONE);
                    // The response type must equal "Success" exactly; any other value is treated
                    // as an error and its error object is read.
                    if(loginResponse.getType().equals("Success")){
                        dataManager.setPinCreated(true);
                        if(type)
                            goToProfile();
                        else
                            goToLoyaltyCard();
                    }
                    else {
                        eu.lorvetro.nisgodrive.utils.Logger.d( "socketDebug", "error: "+loginResponse.getError().toString() );

                        Integer errorCode = loginResponse.getError().getErrorCode();

                        // Codes 1 and 18 delete all stored data and call
                        // openActivityOnTokenExpire. Any other code shows the default error and
                        // re-enables next through checkConditions.
                        if(errorCode == 1 || errorCode == 18){
                            dataManager.deleteAllData();
                            openActivityOnTokenExpire();
                        }
                        else {
                            hideLoader();
                            onError(CommonUtils.getString(R.string.default_error));
                            checkConditions();
                        }
                    }
                }, error -> {
                    // A failure of the response stream is handled like an error reply with any
                    // other code: spinner hidden, default error shown, next re-evaluated.
                    spinKitView.setVisibility(View.GONE);
                    eu.lorvetro.nisgodrive.utils.Logger.d( "socketDebug", error.toString() );
                    hideLoader();
                    onError(CommonUtils.getString(R.string.default_error));
                    checkConditions();
                });
    }

    @OnClick(R.id.createPinLaterContainer)
    void addLater() {
        // The container is disabled before navigating, so a second tap cannot start
        // LoyaltyCardActivity twice. For other types the container was hidden in onCreate.
        createPinLaterContainer.setEnabled(false);
        if (type.equals("pin_register"))
            goToLoyaltyCard();
    }

    @Override
    public void goToLoyaltyCard() {
        createPinNextButton.setEnabled(false);

        // Both exits, this one and goToProfile, clear the presenter's disposables before
        // finishing.
        presenter.clearDisposable();

        startActivity(LoyaltyCardActivity.getStartIntent(this));
        finish();
    }

    @Override
    public void hideLoader() {
        spinKitView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void goToProfile() {
        presenter.clearDisposable();
        finish();
    }

    /**
     * Turns on CHANGING transitions for rootView so that layout changes inside it animate.
     */
    private void enableLayoutAnimation() {
        LayoutTransition lt = rootView.getLayoutTransition();
        lt.enableTransitionType(LayoutTransition.CHANGING);

        lt.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }
        });
    }

    /**
     * A change in either field reruns checkConditions, so next is enabled only while both fields
     * match.
     */
    @OnTextChanged(R.id.createPinInsertPin)
    void firstPinChanged(CharSequence text) {
        checkConditions();
    }

    @OnTextChanged(R.id.createPinRepeatPin)
    void secondPinChanged(CharSequence text) {
        checkConditions();
    }

    private void checkConditions(){
        // Lengths are taken from the current field text; for example, "12" and "1234" give 2 and
        // 4, so next stays disabled.
        int firstPass = createPinInsertPin.getText().toString().length();
        int secondPass = createPinRepeatPin.getText().toString().length();

        // Because of short-circuiting, checkPasswords and its mismatch snackbar run only when both
        // fields hold four characters. "1234" against "1243" shows the snackbar and disables next;
        // "1234" against "1234" enables it.
        if (firstPass == 4 && secondPass == 4 && checkPasswords()) {
            setButtonNextEnabled();
        }
        else {
            setButtonNextDisabled();
        }
    }

    private boolean checkPasswords() {
        String pass = createPinInsertPin.getText().toString();
        String repeatPass = createPinRepeatPin.getText().toString();

        if(!pass.equals(repeatPass)) {
            // snack bar
            CommonUtils.showSnackBar(this, getResources().getString(R.string.create_pin_pins_not_equal), rootView);
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * The disabled state sets the enabled flag, arrow image, text colour and background together.
     * setButtonNextEnabled restores all four, so the two methods must change the same properties.
     */
    private void setButtonNextDisabled(){
        createPinNextButton.setEnabled(false);
        createPinNextButtonArrow.setImageResource(R.drawable.button_arrow_disabled);
        createPinNextButtonText.setTextColor(ContextCompat.getColor(this, R.color.disabledWhite));
        createPinNextButton.setBackgroundResource(R.drawable.button_blue_disabled_back);
    }

    private void setButtonNextEnabled(){
        createPinNextButton.setEnabled(true);
        createPinNextButtonArrow.setImageResource(R.drawable.button_arrow);
        createPinNextButtonText.setTextColor(Color.WHITE);
        createPinNextButton.setBackgroundResource(R.drawable.button_blue_back);
    }
}
