// Stands in for the isolated-process root check service (no registry serves it): a bound Service,
// meant to run with android:isolatedProcess, whose binder reports whether Magisk or an su binary
// shows on the device: su files on the usual paths, Magisk files, or Magisk mounts in this
// process's mount table.
package com.darvin.security;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class IsolatedService extends Service {

    private static final String[] SU_AND_MAGISK_PATHS = {
            "/sbin/su", "/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/vendor/bin/su",
            "/su/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/system/bin/failsafe/su", "/cache/su", "/data/su", "/dev/su",
            "/sbin/.magisk", "/sbin/.core", "/data/adb/magisk", "/cache/.disable_magisk",
            "/dev/.magisk.unblock", "/system/app/Superuser.apk"
    };

    private static final String[] MAGISK_MOUNT_MARKERS = {"magisk", "core/mirror", "core/img"};

    private final IIsolatedService.Stub binder = new IIsolatedService.Stub() {
        @Override
        public boolean isMagiskPresent() {
            return hasSuOrMagiskFile() || hasMagiskMount();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private static boolean hasSuOrMagiskFile() {
        for (String path : SU_AND_MAGISK_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasMagiskMount() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/mounts"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                for (String marker : MAGISK_MOUNT_MARKERS) {
                    if (line.contains(marker)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }
}
