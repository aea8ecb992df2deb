package eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.FuelingEndedData;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentActivity;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;
import eu.lorvetro.nisgodrive.utils.Logger;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Summary after a prepaid fueling. The amount was paid before the pump started, so nothing is
 * charged here: the screen shows the fueling data from the "fuelingData" parcel, or the copy kept
 * in the data manager, and its continue button leads to the success screen with the survey.
 */
public class FuelingEndedPrepaidActivity extends BaseActivity implements FuelingEndedMvpView {

    @BindView(R.id.fuelingEndedPrepaidInfoContainer)
    MaterialCardView infoContainer;

    @BindView(R.id.fuelingEndedPrepaidInfoPrice)
    TextView infoPrice;

    @BindView(R.id.fuelingEndedPrepaidInfoType)
    TextView infoType;

    @BindView(R.id.fuelingEndedPrepaidInfoAmount)
    TextView infoAmount;

    @BindView(R.id.fuelingEndedPrepaidInfoLocation)
    TextView infoLocation;

    @BindView(R.id.fuelingEndedPrepaidTotal)
    TextView infoTotal;

    @BindView(R.id.fuelingEndedPrepaidContinueButton)
    MaterialButton continueButton;

    @Inject
    DataManager dataManager;

    @Inject
    FuelingEndedPresenter<FuelingEndedMvpView> presenter;

    FuelingEndedData fuelingData = null;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, FuelingEndedPrepaidActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fueling_ended_prepaid);

        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(this);

        // As on the postpaid screen, data in the intent wins and is stored for later screens.
        if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("fuelingData") != null) {
            fuelingData = Parcels.unwrap(getIntent().getExtras().getParcelable("fuelingData"));
            dataManager.setFuelingData(fuelingData);
        } else {
            fuelingData = dataManager.getFuelingData();
        }
        Logger.d("socketDebug", "fuelingData: " + fuelingData);
        showInfo();

        CardViewUtil.setCornerRadius(this, infoContainer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        continueButton.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void showInfo() {
        infoPrice.setText(fuelingData.getLiterPrice());
        infoType.setText(fuelingData.getFuelType());
        infoAmount.setText(fuelingData.getFuelAmount());
        infoLocation.setText(fuelingData.getLocation());
        infoTotal.setText(fuelingData.getTotalPrice());
    }

    /**
     * Paid in advance, so continuing goes straight on to the success screen.
     */
    @Override
    @OnClick(R.id.fuelingEndedPrepaidContinueButton)
    public void pay() {
        continueButton.setEnabled(false);
        paymentSuccessful();
    }

    @Override
    public void paymentSuccessful() {
        presenter.disposeDisposable();
        Intent intent = SuccessfulPaymentActivity.getStartIntent(this);
        // The success screen reads the summary and the transaction id for the survey from here.
        fuelingData.setNewLiterPrice(fuelingData.getLiterPrice());
        intent.putExtra("fuelingData", Parcels.wrap(fuelingData));
        startActivity(intent);
        finish();
    }

    @Override
    public void paymentUnsuccessful(String message) {
        presenter.disposeDisposable();
        Intent intent = UnsuccessfulPaymentActivity.getStartIntent(this);
        intent.putExtra("message", message);
        startActivity(intent);
        finish();
    }

    @Override
    public void cancelAndGoHome() {
        Intent intent = HomeActivity.getStartIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Required by FuelingEndedMvpView; no card is chosen on a prepaid fueling.
     */
    @Override
    public void showDefaultCards() {
    }

    /**
     * Required by FuelingEndedMvpView; nothing loads on this screen.
     */
    @Override
    public void hideLoader() {
    }

    /**
     * Back is ignored, as on the postpaid screen.
     */
    @Override
    public void onBackPressed() {
    }
}
