/*
 * Shows the receipt for a finished fueling and collects an optional smiley rating and comment
 * before returning to the home screen. onCreate injects the presenter, binds the views and
 * attaches the presenter. It then fills the receipt text from the parcelled fueling data in the
 * launching intent and keeps that data's transaction id for the survey. Each smiley handler turns
 * its own toggle and clears the other two. Tapping the finish container reads the selected smiley
 * as a score and sends it with the comment over a socket service pair. The socket's answer decides
 * whether the screen goes home, starts the token-expiry flow, or shows an error and then goes
 * home.
 */
package eu.lorvetro.nisgodrive.ui.transaction.successfulPayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.models.FuelingEndedData;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.CompleteSurveyService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CompleteSurveyEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.custom.CustomToggleButton;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.parceler.Parcels;

public class SuccessfulPaymentActivity extends BaseActivity implements SuccessfulPaymentMvpView {

    /**
     * Filled by the injector during getActivityComponent().inject(this), so it is null until that
     * call in onCreate.
     */
    @Inject
    SuccessfulPaymentPresenter<SuccessfulPaymentMvpView> presenter;

    @BindView(R.id.successfulPaymentScroll)
    ScrollView scrollView;

    @BindView(R.id.successfulPaymentContainer)
    ConstraintLayout rootLayout;

    @BindView(R.id.successfulPaymentSmileySad)
    CustomToggleButton successfulPaymentSmileySad;

    @BindView(R.id.successfulPaymentSmileyNormal)
    CustomToggleButton successfulPaymentSmileyNormal;

    @BindView(R.id.successfulPaymentSmileyHappy)
    CustomToggleButton successfulPaymentSmileyHappy;

    @BindView(R.id.successfulPaymentComment)
    EditText successfulPaymentComment;

    @BindView(R.id.successfulPaymentInfoPrice)
    TextView successfulPaymentInfoPrice;

    @BindView(R.id.successfulPaymentInfoType)
    TextView successfulPaymentInfoType;

    @BindView(R.id.successfulPaymentInfoAmount)
    TextView successfulPaymentInfoAmount;

    @BindView(R.id.successfulPaymentInfoLocation)
    TextView successfulPaymentInfoLocation;

    @BindView(R.id.successfulPaymentFinishContainer)
    ConstraintLayout successfulPaymentFinishContainer;

    @BindView(R.id.successfulPaymentEvaluateContainer)
    ConstraintLayout successfulPaymentEvaluateContainer;

    @BindView(R.id.successfulPaymentProgressBar)
    ProgressBar successfulPaymentProgressBar;

    @BindView(R.id.successfulPaymentInfoContainer)
    MaterialCardView materialCardView;

    @BindView(R.id.successfulPaymentRealizedDiscount)
    TextView realizedDiscount;

    @BindView(R.id.successfulPaymentTotalCost)
    TextView totalCostText;

    /**
     * Stays null when the intent has no "fuelingData" extra. In that case the receipt views keep
     * whatever text the layout gives them.
     */
    FuelingEndedData fuelingData = null;
    /**
     * Set from the fueling data in onCreate, otherwise left as the empty string; it is the
     * transaction value sent with the survey.
     */
    String transactionId = "";

    /**
     * Returns a bare intent with no extras. A caller that wants the receipt filled must add a
     * Parceler-wrapped FuelingEndedData under the key "fuelingData".
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, SuccessfulPaymentActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. The layout must be set before ButterKnife.bind searches it for views,
        // and injection must happen before presenter.onAttach dereferences the presenter field.
        setContentView(R.layout.activity_successful_payment);

        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        presenter.onAttach(this);

        // Both the extras bundle and the parcel are checked. A missing key therefore leaves
        // fuelingData null instead of passing null to Parcels.unwrap.
        if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("fuelingData") != null) {
            fuelingData = Parcels.unwrap(getIntent().getExtras().getParcelable("fuelingData"));
            Logger.d("socketDebug", "fuelingData: " + fuelingData);
            transactionId = fuelingData.getTransactionId();
            successfulPaymentInfoPrice.setText(fuelingData.getNewLiterPrice());
            successfulPaymentInfoType.setText(fuelingData.getFuelType());
            successfulPaymentInfoAmount.setText(fuelingData.getFuelAmount());
            successfulPaymentInfoLocation.setText(fuelingData.getLocation());
            realizedDiscount.setText(fuelingData.getRealizedDiscount());
        }
        // The total price is written in its own check, which is true only when the block above
        // unwrapped the data.
        if (fuelingData != null) {
            totalCostText.setText(fuelingData.getTotalPrice());
        }

        // Keeps the display on for as long as this window is showing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Gives each toggle its smiley type before any click can reach changeState; the click
        // handlers use the separate "toggle_smiley" key.
        successfulPaymentSmileySad.setSmileyType("smiley_sad");
        successfulPaymentSmileyNormal.setSmileyType("smiley_normal");
        successfulPaymentSmileyHappy.setSmileyType("smiley_happy");

        // Confirms the payment with a snackbar anchored on the scroll view.
        CommonUtils.showSnackBarDefaultDuration(SuccessfulPaymentActivity.this, getResources().getString(R.string.payment_successfull_message), scrollView);

        CardViewUtil.setCornerRadius(this, materialCardView);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /* BUTTONS */

    @OnClick(R.id.successfulPaymentSmileySad)
    public void chooseSadSmiley() {
        // Turns this smiley and then deselects the other two, so selecting through these handlers
        // leaves at most one of the three on.
        successfulPaymentSmileySad.changeState("toggle_smiley");
        successfulPaymentSmileySad.deselectOthersInGroup(
                new CustomToggleButton[]{successfulPaymentSmileyNormal, successfulPaymentSmileyHappy},
                "toggle_smiley");
    }

    @OnClick(R.id.successfulPaymentSmileyNormal)
    public void chooseNormalSmiley() {
        successfulPaymentSmileyNormal.changeState("toggle_smiley");
        successfulPaymentSmileyNormal.deselectOthersInGroup(
                new CustomToggleButton[]{successfulPaymentSmileySad, successfulPaymentSmileyHappy},
                "toggle_smiley");
    }

    @OnClick(R.id.successfulPaymentSmileyHappy)
    public void chooseHappySmiley() {
        successfulPaymentSmileyHappy.changeState("toggle_smiley");
        successfulPaymentSmileyHappy.deselectOthersInGroup(
                new CustomToggleButton[]{successfulPaymentSmileySad, successfulPaymentSmileyNormal},
                "toggle_smiley");
    }

    @Override
    @OnClick(R.id.successfulPaymentFinishContainer)
    public void finishTransaction() {
        // The whole send is skipped when networkCheck returns false: no progress bar appears and
        // no socket is opened.
        if (NetworkUtils.networkCheck(this, rootLayout)) {
            successfulPaymentProgressBar.setVisibility(View.VISIBLE);

            // Trimmed, so a comment of only spaces becomes the empty string.
            String comment = successfulPaymentComment.getText().toString().trim();

            // -1 when no smiley is selected
            Integer score = -1;
            // Checked from happy to sad, so if several toggles were on, the highest score wins.
            // For example, with only normal selected the score is 2, and with none selected it
            // stays -1.
            if (successfulPaymentSmileyHappy.getState()) {
                score = 3;
            } else if (successfulPaymentSmileyNormal.getState()) {
                score = 2;
            } else if (successfulPaymentSmileySad.getState()) {
                score = 1;
            }
            sendSurveyToApi(transactionId, score, comment);
        }
    }

    /**
     * Opens a socket service pair tied to this activity's lifecycle. The request side waits for
     * the connection to open and then sends the survey. The response side listens for the server's
     * verdict and decides where the screen goes next.
     */
    private void sendSurveyToApi(String transactionId, Integer score, String comment) {
        RequestResponseSocket completeSurveyServices = SocketClient.getCompleteSurveyServices(getApplication(), getLifecycleRegistry());
        ((CompleteSurveyService) completeSurveyServices.getRequestService())
                .observeWebSocketEvent()
                .filter(socketIoEvent -> socketIoEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(socketIoEvent -> {
                    // Built once per connection-opened event that passes the filter, so each such
                    // event sends the survey again with the same three values.
                    CompleteSurveyEvent getEvent = new CompleteSurveyEvent();
                    getEvent.setTransaction(transactionId);
                    getEvent.setScore(score);
                    getEvent.setText(comment);

                    // completeSurvey returns a boolean. The filter after it drops false, so only
                    // sends reporting true reach the success log.
                    return ((CompleteSurveyService) completeSurveyServices.getRequestService()).completeSurvey(getEvent);
                })
                .filter(isSend -> isSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(isSend -> com.orhanobut.logger.Logger.d("CompleteSurvey sent!"), throwable -> {
                    // A failure on the request side is logged and hides the loading state, and the
                    // screen stays where it is.
                    com.orhanobut.logger.Logger.e("CompleteSurvey failed", throwable);
                    hideLoading();
                });

        ((CompleteSurveyService) completeSurveyServices.getResponseService())
                .observeCompleteSurvey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        event -> {
                            // Runs on the main thread because of observeOn, so the view calls
                            // below are made on the UI thread.
                            Logger.d("socketDebug", "event: " + event.toString());
                            // Only the type "Success" goes straight home. Any other type is
                            // handled as an error and reads its code from event.getError().
                            if (event.getType().equals("Success")) {
                                Logger.d("socketDebug", "type: " + event.getType());
                                Logger.d("socketDebug", "documentId: " + event.getDocumentId());
                                Logger.d("socketDebug", "socketId: " + event.getSocketId());
                                toHomeActivity();
                            } else {
                                Logger.d("socketDebug", "error: " + event.getError().toString());
                                hideLoader();
                                Integer errorCode = event.getError().getErrorCode();
                                // Codes 1 and 18 take the token-expiry path instead of going home.
                                // Any other code, for example 5, shows the default error and then
                                // goes home.
                                if (errorCode == 1 || errorCode == 18) {
                                    openActivityOnTokenExpire();
                                } else {
                                    onError(CommonUtils.getString(R.string.default_error));
                                    toHomeActivity();
                                }
                            }
                        },
                        throwable -> {
                            // If the response stream fails, the handler hides the progress bar,
                            // shows the default error and still leaves for home.
                            Logger.d("socketDebug", throwable.toString());
                            hideLoader();
                            onError(CommonUtils.getString(R.string.default_error));
                            toHomeActivity();
                        }
                );
    }

    @Override
    public void toHomeActivity() {
        // Disposes the presenter's own subscriptions before leaving, so they no longer deliver
        // events to this view.
        presenter.disposeDisposable();

        Intent intent = HomeActivity.getStartIntent(this);
        // NEW_TASK combined with CLEAR_TASK removes this screen and everything beneath it from the
        // task, so pressing back does not return to the receipt.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void expandDetails() {

    }

    @Override
    public void hideLoader() {
        // INVISIBLE hides the spinner but keeps its space in the layout, so the other views do not
        // shift.
        successfulPaymentProgressBar.setVisibility(View.INVISIBLE);
    }

}
