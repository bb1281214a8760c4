package com.torvatix.yuuko.utils.jdAreaSelect;

import android.content.Context;

/**
 * dp 与 px 的换算。
 */
public class DensityUtil {

    /**
     * 把 dp 值按屏幕密度换算成像素，四舍五入。例如 density 为 2 时 500dp 得到 1000px。
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
