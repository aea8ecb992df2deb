/*
 * Runs a QR-code scanning screen on a DecoratedBarcodeView with a continuous-decoding callback. It
 * sets up its component manager lazily and stores the view-model creation extras in the holder on
 * create, clearing them on destroy. Back, up navigation and a failed result for request 1 all
 * restart HomeActivity in a cleared task and finish this screen. Key presses go to the scanner
 * before the default handling.
 */
package eu.lorvetro.nisgodrive.activities;

import databinding.ActivityScanCodeBinding;

import E6.n_2;

import L5.j_2;

import base.BaseActivity;

import Q1.i;

import T2.l_2;

import T5.d_2;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import b5.k_2;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.Arrays;
import java.util.List;

import k5.a_2;

import s6.b_2;

import scanner.ScanCallback;

import storage.SessionStore;

import listeners.ContextListener;
import listeners.ScanCodeClickListener;
import eu.lorvetro.nisgodrive.R;

public class ScanCodeActivity extends BaseActivity implements b_2 {

    public static final int DEFAULT_STATE = 0;
    public k_2 savedStateHandleHolder;
    /**
     * volatile so the double-checked locking in componentManager() publishes a fully built
     * instance.
     */
    public volatile q6.b_2 componentManager;
    public SessionStore sessionStore;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ActivityScanCodeBinding binding;
    /**
     * Created once in the constructor with the provider name "gasStation".
     */
    public final Location gasStationLocation;
    /*
        Barcode capture callback
     */
    public final ScanCallback captureCallback = new ScanCallback(this);


    public ScanCodeActivity() {
        super();
        addOnContextAvailableListener(new ContextListener(this, 0));
        gasStationLocation = new Location("gasStation");
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.o(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the lock is taken only while the field is null, and the second check
     * stops two threads from each creating a manager.
     */
    public final q6.b_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new q6.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void createWithSavedState(Bundle bundle) {
        super.onCreate(bundle);
        // Short-circuit evaluation means the holder is assigned only when the application passes
        // the instanceof test.
        if (getApplication() instanceof b_2 && (savedStateHandleHolder = componentManager().c()).o()) {
            savedStateHandleHolder.p = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        createWithSavedState(savedInstanceState);

        /*
            Inflate the layout
        */
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingFlags = ActivityScanCodeBinding.FLAGS;
        binding = (ActivityScanCodeBinding) V.b_2.a(layoutInflater, R.layout.activity_scan_code, null);
        setContentView(binding.r);

        /*
            Keep the screen on
        */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding.barcodeScanner.setStatusText("");
        binding.barcodeScanner.setTooltipText("");

        /*
            Decode QR codes only
        */

        List<a_2> barcodeFormats = Arrays.asList(a_2.QR_CODE);

        BarcodeView barcodeView = binding.barcodeScanner.getBarcodeView();
        l_2 decoderFactory = new l_2(3);
        // The format list is set on the factory before setDecoderFactory, so the view decodes only
        // QR codes.
        decoderFactory.c = barcodeFormats;
        barcodeView.setDecoderFactory(decoderFactory);

        binding.barcodeScanner.a(getIntent());
        binding.barcodeScanner.setStatusText("");

        j_2 settings = binding.barcodeScanner.getCameraSettings();
        settings.b = 2;
        binding.barcodeScanner.setCameraSettings(settings);

        /*
            Set on barcode scan listener with continuous decoding
        */
        DecoratedBarcodeView scannerView = binding.barcodeScanner;
        BarcodeView scanView = scannerView.o;
        n_2 wrappedCallback = new n_2(scannerView, 4, captureCallback);
        scanView.O = 3;
        scanView.P = wrappedCallback;
        scanView.h();

        binding.backButton.setOnClickListener(new ScanCodeClickListener(this, 0));

        binding.helpButton.setOnClickListener(new ScanCodeClickListener(this, 1));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for request 1 sends the user home with a message string
        // and clears the task, so this screen is not left behind.
        if (requestCode == 1 && resultCode != Activity.RESULT_OK) {
            i.l("locationDebug");
            Intent intent = HomeActivity.createIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("message", getResources().getString(2131820873));
            startActivity(intent);
            finish();
        }
    }



    @Override
    public final boolean onSupportNavigateUp() {
        // Routes up navigation through onBackPressed, so both paths lead to HomeActivity.
        onBackPressed();
        return true;
    }

    /*
        On key listeners
     */

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; only keys it does not consume reach the default
        // handling.
        return binding.barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.barcodeScanner.o.c();
    }

    @Override
    public final void onPause() {
        super.onPause();
        binding.barcodeScanner.o.g();
    }

    @Override
    public final void onBackPressed() {
        // Replaces the whole task with HomeActivity instead of calling super, so back never
        // returns to an earlier screen in this task.
        Intent intent = HomeActivity.createIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops what createWithSavedState stored in the holder; the holder is null when it was
        // never assigned.
        k_2 holder = savedStateHandleHolder;
        if (holder != null) {
            holder.p = null;
        }
    }
}
