// Stands in for the RxPermissions library (no registry serves it): asks Android for runtime
// permissions through the activity's result registry and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class RxPermissions {

    private final FragmentActivity activity;
    private final PublishSubject<Boolean> results = PublishSubject.create();
    private final ActivityResultLauncher<String[]> launcher;

    /** Must be made before the activity starts (a field initializer or onCreate), as the registry requires. */
    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    /**
     * Emits once on subscription: true at once when every permission is already granted, otherwise
     * after the system dialog, true only when the user granted them all.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            boolean allGranted = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                return Observable.just(true);
            }
            launcher.launch(permissions);
            return results.take(1);
        });
    }

    private void onResult(Map<String, Boolean> grants) {
        boolean allGranted = !grants.isEmpty();
        for (Boolean granted : grants.values()) {
            allGranted &= Boolean.TRUE.equals(granted);
        }
        results.onNext(allGranted);
    }
}
