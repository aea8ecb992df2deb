package eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedActivity;

import javax.inject.Inject;

/**
 * Shown when a payment is declined. It shows the "message" extra the payment screen passed and
 * offers to pay again, which reopens the payment screen on the fueling data kept in the data
 * manager, or to go home.
 */
public class UnsuccessfulPaymentActivity extends BaseActivity implements UnsuccessfulPaymentMvpView {

    @Inject
    UnsuccessfulPaymentPresenter<UnsuccessfulPaymentMvpView> presenter;

    @BindView(R.id.unsuccessfulPaymentMessage)
    TextView messageText;

    @BindView(R.id.unsuccessfulPaymentTryAgainButton)
    MaterialButton tryAgainButton;

    @BindView(R.id.unsuccessfulPaymentHomeButton)
    MaterialButton homeButton;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, UnsuccessfulPaymentActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsuccessful_payment);

        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        presenter.onAttach(this);

        // Without the extra the layout's own text stays.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("message") != null) {
            messageText.setText(getIntent().getExtras().getString("message"));
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    /**
     * The payment screen, started without extras, reads the fueling data it stored before paying.
     */
    @Override
    @OnClick(R.id.unsuccessfulPaymentTryAgainButton)
    public void tryAgain() {
        tryAgainButton.setEnabled(false);
        startActivity(FuelingEndedActivity.getStartIntent(this));
        finish();
    }

    @Override
    @OnClick(R.id.unsuccessfulPaymentHomeButton)
    public void toHomeActivity() {
        homeButton.setEnabled(false);
        Intent intent = HomeActivity.getStartIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Back is ignored, so the screen is left only through one of its two buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
