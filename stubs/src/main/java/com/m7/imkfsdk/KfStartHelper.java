/* Stand-in for the 7moor customer-service chat (not served here): the chat can't open here, and a Toast says so. */
package com.m7.imkfsdk;

import android.app.Activity;
import android.widget.Toast;

public class KfStartHelper {

    public static final String NOT_AVAILABLE = "在线客服在此不可用 (customer service chat is not available here)";

    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        activity.runOnUiThread(() -> Toast.makeText(activity, NOT_AVAILABLE, Toast.LENGTH_SHORT).show());
    }
}
