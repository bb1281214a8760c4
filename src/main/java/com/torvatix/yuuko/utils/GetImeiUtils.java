package com.torvatix.yuuko.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * The device id sent as the "imei" common parameter.
 */
public class GetImeiUtils {

    /**
     * The IMEI when the phone-state permission allows reading it (before Android 10), else the
     * ANDROID_ID; "" when neither can be read.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                id = manager.getDeviceId();
            }
        } catch (SecurityException e) {
            // Not allowed (permission missing, or Android 10 and later).
        } catch (RuntimeException e) {
            // No telephony on this device.
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }
}
