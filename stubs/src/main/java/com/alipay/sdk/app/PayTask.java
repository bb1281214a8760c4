/* Stand-in for the Alipay SDK PayTask (not served here, and no Alipay here): every payment answers unpaid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Alipay's "order failed" status; success would be "9000". */
    public static final String STATUS_UNPAID = "4000";

    public PayTask(Activity activity) {
    }

    /** Answers at once (on the calling thread) that the order was not paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_UNPAID);
        result.put("memo", "支付宝支付在此不可用 (Alipay payment is not available here)");
        result.put("result", "");
        return result;
    }
}
