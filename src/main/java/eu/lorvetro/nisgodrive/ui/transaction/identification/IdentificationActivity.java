/*
 * Waiting screen that holds for three seconds and then opens StartFuelingActivity with the QrCode
 * it was given, finishing itself. The code arrives as a Parceler-wrapped extra named "qrCode". It
 * is unwrapped in onCreate and wrapped again under the same key for the next screen. onDestroy
 * removes the delayed hand-off from the handler, so a destroyed screen never starts the next one.
 */
package eu.lorvetro.nisgodrive.ui.transaction.identification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import butterknife.ButterKnife;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.models.QrCode;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingActivity;
import eu.lorvetro.nisgodrive.utils.Logger;

import javax.inject.Inject;

import org.parceler.Parcels;

public class IdentificationActivity extends BaseActivity implements IdentificationMvpView {

    @Inject
    IdentificationPresenter<IdentificationMvpView> presenter;
    /**
     * Stays null when the intent has no "qrCode" extra. In that case nothing is scheduled and the
     * screen stays open.
     */
    QrCode qrCode = null;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification);

        if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("qrCode") != null) {
            qrCode = Parcels.unwrap(getIntent().getExtras().getParcelable("qrCode"));
            Logger.d("qrDebug", "To send: " + qrCode);
        }

        // Injection has to come before presenter.onAttach, because the presenter field is null
        // until then.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (qrCode != null)
            handler.postDelayed(() -> {
                Intent scan = StartFuelingActivity.getStartIntent(this);
                scan.putExtra("qrCode", Parcels.wrap(qrCode));
                startActivity(scan);
                finish();
            }, 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message of this handler, including the
        // delayed hand-off.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, IdentificationActivity.class);
    }

    /**
     * Left empty so the back button cannot leave the screen during the wait.
     */
    @Override
    public void onBackPressed() { }
}
