/*
 * Subclasses JzvdStd without changes and keeps both constructors, including the attribute one that
 * layout inflation calls.
 */
package com.torvatix.yuuko.utils.loader;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 商品详情轮播里的视频播放器，沿用 JzvdStd 的界面和播放逻辑，可在布局里直接声明。
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
