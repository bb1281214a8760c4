/*
 * Generic response envelope with an error number, a message and a typed payload.
 */
package com.torvatix.baselib.http;

/**
 * Http请求响应包装类
 */
public class LazyResponse<T> {
    public int errno;
    public String errmsg;
    public T data;
}
