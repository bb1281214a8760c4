package com.torvatix.baselib.mvp;

import com.lzy.okgo.OkGo;

/**
 * MVP基类Presenter
 * Holds the screen it drives; the screen attaches itself when created and detaches when destroyed.
 */
public class BasePresent<V> {

    /**
     * The attached screen. Requests are tagged with it, so detach can cancel them.
     */
    public V view;

    public void attach(V view) {
        this.view = view;
    }

    /**
     * Cancels the requests tagged with the screen. The reference is kept, so a callback that still
     * arrives (a cancelled request still gets onFinish) does not meet a null view.
     */
    public void detach() {
        if (view != null) {
            OkGo.getInstance().cancelTag(view);
        }
    }
}
