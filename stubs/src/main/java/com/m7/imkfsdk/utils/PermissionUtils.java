/* Stand-in for the 7moor chat SDK's permission helper (not served here): Android runtime permissions, reported to a listener. */
package com.m7.imkfsdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    private static final class Pending {
        final String[] permissions;
        final OnPermissionListener listener;

        Pending(String[] permissions, OnPermissionListener listener) {
            this.permissions = permissions;
            this.listener = listener;
        }
    }

    /** requestCode -> the request waiting for its result */
    private static final Map<Integer, Pending> PENDING = new HashMap<>();

    private PermissionUtils() {
    }

    /** true when one of the permissions is not granted and Android would show no rationale for it (never asked, or denied for good). */
    public static boolean hasAlwaysDeniedPermission(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Granted at once when all are granted already; otherwise asks Android, whose answer comes to onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        synchronized (PENDING) {
            PENDING.put(requestCode, new Pending(permissions, listener));
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Reports the answer to the listener of the pending request with this code (grantResults follow that request's permissions). */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Pending pending;
        synchronized (PENDING) {
            pending = PENDING.remove(requestCode);
        }
        if (pending == null || pending.listener == null) {
            return;
        }
        String[] asked = pending.permissions.length >= grantResults.length ? pending.permissions : permissions;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(i < asked.length ? asked[i] : "");
            }
        }
        if (grantResults.length == 0) {
            // the request was interrupted: nothing was granted
            for (String permission : pending.permissions) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            pending.listener.onPermissionGranted();
        } else {
            pending.listener.onPermissionDenied(denied.toArray(new String[0]));
        }
    }
}
