/*
 * Single-method callback that receives a Throwable and returns a boolean.
 */
package com.torvatix.baselib.http;

/**
 * 错误拦截器
 */
public interface ErrorInterceptor {
    boolean interceptException(Throwable t);
}
