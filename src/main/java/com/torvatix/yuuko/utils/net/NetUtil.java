/*
 * Reports whether the device currently has an active, available network, using the system
 * connectivity service.
 */
package com.torvatix.yuuko.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * 网络管理
 */
public class NetUtil {

    /**
     * 说明：检查是否连接网络
     */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        boolean isNetConnect;
        // A missing active network and one that is not available both yield false, and that case
        // is logged.
        if (activeNetwork != null && activeNetwork.isAvailable()) {
            isNetConnect = true;
        } else {
            Log.i("--->>","没有可用网络");
            isNetConnect = false;
        }
        return isNetConnect;
    }
}
