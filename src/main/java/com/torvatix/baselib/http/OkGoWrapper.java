/*
 * Process-wide holder for one ErrorInterceptor. The nested holder class creates it on the first
 * instance() call.
 */
package com.torvatix.baselib.http;

/**
 * okGo包装类
 */
public class OkGoWrapper {
    private OkGoWrapper() {
    }

    private static class InstanceHolder {
        private static final OkGoWrapper sInstance = new OkGoWrapper();
    }

    public static OkGoWrapper instance() {
        return InstanceHolder.sInstance;
    }

    private ErrorInterceptor mErrorInterceptor;

    /**
     * Replaces any earlier interceptor and returns this so calls can be chained. The getter
     * returns null until this is called.
     */
    public OkGoWrapper setErrorInterceptor(ErrorInterceptor errorInterceptor) {
        mErrorInterceptor = errorInterceptor;
        return this;
    }

    public ErrorInterceptor getErrorInterceptor() {
        return mErrorInterceptor;
    }
}
