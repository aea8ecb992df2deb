/*
 * Shows a blocking screen after starting fueling fails, with texts chosen by an int reason read
 * from the start intent, and returns a result code when its button is tapped. Reason 0, which is
 * also used when the extra is absent, shows the after-fueling texts, hides the bottom card and
 * reports RESULT_FUELING_NOT_ENDED. Reason 1 shows the unavailable-station texts. Back is ignored,
 * so the button is the only way to leave with a result.
 */
package eu.lorvetro.nisgodrive.ui.transaction.scanCode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;

public class ScanFailedActivity extends BaseActivity {
    /**
     * Intent extra key for the reason; StartFuelingActivity puts 0 or 1 under it.
     */
    public static final String SCAN_FAILED_REASON_ARG = "scanFailedReasonArg";

    public static final int RESULT_FUELING_NOT_ENDED = 1001;

    public static final int RESULT_STATION_UNAVAILABLE = 1002;

    private int reason;

    @BindView(R.id.scan_failed_button)
    Button doneButton;

    @BindView(R.id.bottom_card_view)
    CardView bottomCardView;

    @BindView(R.id.loginScroll)
    MaterialCardView backgroundCardView;

    @BindView(R.id.scanContentText)
    TextView bodyText;

    @BindView(R.id.scan_failed_title)
    TextView scanFailedTitle;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ScanFailedActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_failed);
        ButterKnife.bind(this);
        reason = getIntent().getIntExtra(SCAN_FAILED_REASON_ARG, 0);
        CardViewUtil.setCornerRadius(getApplicationContext(), backgroundCardView);
        handleUI();
    }

    /**
     * Any reason other than 0 or 1 keeps the layout's own texts and leaves the bottom card
     * visible.
     */
    private void handleUI() {
        if(reason == 0) {
            scanFailedTitle.setText(getResources().getString(R.string.scan_failed_scan_scan_after_fueling_label));
            scanFailedTitle.setTextColor(getResources().getColor(R.color.disabledWhite));
            doneButton.setText(getResources().getString(R.string.scan_failed_scan_after_fueling_button));
            bodyText.setText(getResources().getString(R.string.scan_failed_scan_after_fueling));
            bottomCardView.setVisibility(View.GONE);
        } else if(reason == 1) {
            scanFailedTitle.setText(getResources().getString(R.string.scan_failed_scan_unavilable_station_label));
            scanFailedTitle.setTextColor(getResources().getColor(R.color.disabledWhite));
            doneButton.setText(getResources().getString(R.string.scan_failed_scan_unavilable_station_button));
            bodyText.setText(getResources().getString(R.string.scan_failed_scan_unavilable_station));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        doneButton.setEnabled(true);
    }

    @OnClick(R.id.scan_failed_button)
    public void buttonClick() {
        if (reason == 0) {
            setResult(RESULT_FUELING_NOT_ENDED);
        } else {
            setResult(RESULT_STATION_UNAVAILABLE);
        }
        finish();
    }

    /**
     * Left empty so back cannot close the screen without setting a result.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }
}
