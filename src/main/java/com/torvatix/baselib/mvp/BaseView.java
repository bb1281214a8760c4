/*
 * View callbacks for showing progress, showing messages and closing.
 */
package com.torvatix.baselib.mvp;

/**
 * MVP基类View
 */
public interface BaseView {
    void showProgress();
    void hideProgress();
    void toast(CharSequence msg);
    void finish();
}
