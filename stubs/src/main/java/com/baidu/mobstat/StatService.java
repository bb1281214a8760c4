/* Stand-in for Baidu Mobile Statistics (not served here): records nothing. */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    private StatService() {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void autoTrace(Context context) {
    }

    public static void start(Context context) {
    }
}
