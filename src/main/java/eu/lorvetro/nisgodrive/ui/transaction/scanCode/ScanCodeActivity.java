/*
 * Camera screen that decodes barcodes continuously, reads a JSON station description from a
 * decoded code, and opens StartFuelingActivity with it as a QrCode. onCreate sets up a
 * DecoratedBarcodeView limited to seven formats, plus a CaptureManager. The activity forwards
 * onResume, onPause, onDestroy and onSaveInstanceState to that CaptureManager. The scanned flag,
 * reset in onResume, stops the continuous callback from launching more than one fueling screen.
 * Both help controls open TutorialActivity. A non-OK result for REQUEST_CHECK_SETTINGS restarts
 * the task at HomeActivity with an error string.
 */
package eu.lorvetro.nisgodrive.ui.transaction.scanCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.models.QrCode;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingActivity;
import eu.lorvetro.nisgodrive.ui.tutorial.TutorialActivity;
import eu.lorvetro.nisgodrive.utils.Logger;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;
import org.parceler.Parcels;

public class ScanCodeActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult. A result for it other than RESULT_OK ends this
     * screen.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;

    @Inject
    ScanCodePresenter<ScanCodeMvpView> presenter;

    @BindView(R.id.scanLayoutSurface)
    DecoratedBarcodeView barcodeView;
    @BindView(R.id.scanContentNext)
    ImageButton scanContentNext;
    @BindView(R.id.scanCodeContainer)
    ConstraintLayout root;

    final RxPermissions rxPermissions = new RxPermissions(this);

    private CaptureManager capture;

    String intentData = "";

    /**
     * Its latitude and longitude are overwritten by every decoded code before the location check.
     */
    Location gasStationLocation = new Location("gasStation");
    Location userLocation = new Location("userLocation");

    /**
     * Set to true once a code leads to a launch. While it is true, the callback returns at once.
     */
    private boolean scanned = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_code);

        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Init scanner
        barcodeView.setStatusText("");
        // setTooltipText exists only from API 26 (O), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            barcodeView.setTooltipText("");
        }

        // Only these seven formats are decoded. Any other format, such as EAN or UPC, produces no
        // callback.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC, BarcodeFormat.CODABAR,
                BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.DATA_MATRIX);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));

        // Reads scanner options from the launching intent and restores state from
        // savedInstanceState. It needs barcodeView, so it must come after the ButterKnife bind.
        capture = new CaptureManager(this, barcodeView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

        // decodeContinuous calls the callback for every decoded frame, not just the first. That is
        // why the callback checks scanned.
        barcodeView.decodeContinuous(callback);

    }

    @OnClick(R.id.scanContentNext)
    public void seeHelp() {
        Intent intent = new Intent(this, TutorialActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.scanContentHelpText)
    public void seeHelpOther(){
        Intent intent = new Intent(this, TutorialActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CHECK_SETTINGS is handled. Any other request code is ignored.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                if (resultCode != RESULT_OK) {
                    Logger.d("locationDebug", "GPS not enabled");
                    Intent intent = HomeActivity.getStartIntent(this);
                    // CLEAR_TASK together with NEW_TASK drops the whole back stack, leaving
                    // HomeActivity alone in a new task. The "message" extra carries the location
                    // error string.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("message", getResources().getString(R.string.location_not_approved_error));
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ScanCodeActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the flag lets a code be accepted again after the screen returns to the
        // foreground. Then the CaptureManager resumes the camera.
        scanned = false;
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses go to the barcode view first. Only keys it does not consume reach the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (scanned) {
                return;
            }
            result.getResult().getText();
            try {
                // The text must be a JSON object with the keys company, pj, naziv, adresa, mesto,
                // lat, lon and fp. Otherwise a JSONException or NumberFormatException is thrown
                // and caught, and scanned stays false, so later frames are still tried. getString
                // also turns a JSON number into text, so "lat": 44.8 and "lat": "44.8" both give
                // 44.8, and "fp": "3" gives 3.
                JSONObject jsonObj = new JSONObject(result.getResult().getText());
                String company = jsonObj.getString("company");
                String pj = jsonObj.getString("pj");
                String name = jsonObj.getString("naziv");
                String address = jsonObj.getString("adresa");
                String city = jsonObj.getString("mesto");
                Double latitude = Double.parseDouble(jsonObj.getString("lat"));
                Double longitude = Double.parseDouble(jsonObj.getString("lon"));
                Integer fp = Integer.parseInt(jsonObj.getString("fp"));
                // The fueling token comes from the DataManager, not from the code, and is stored
                // in the QrCode.
                String token = presenter.getDataManager().getFuelingToken();

                gasStationLocation.setLatitude(latitude);
                gasStationLocation.setLongitude(longitude);

                if (checkLocations()) {
                    scanned = true;
                    Float using = userLocation.distanceTo(gasStationLocation);
                    // Parceler wraps the QrCode so it can travel as a Parcelable extra under
                    // "qrCode", the key IdentificationActivity also uses.
                    Parcelable toSend = Parcels.wrap(new QrCode(company, pj, name, address, city, latitude, longitude, fp, token));
                    Intent scan = StartFuelingActivity.getStartIntent(ScanCodeActivity.this);
                    scan.putExtra("qrCode", toSend);
                    startActivity(scan);
                    // The scanned guard stops continuous decoding from launching a second screen;
                    // finishing keeps the scanner off the back stack.
                    finish();
                } else {
                    scanned = false;
                }
            } catch (Throwable t) {
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    private boolean checkLocations() {
        return true;
    }

    private Activity getScanContext() {
        return this;
    }
}
