/*
 * Used for responses without a data field; toLzyResponse copies errno and errmsg and leaves data
 * null.
 */
package com.torvatix.baselib.http;

/**
 * Http请求响应基类
 * 响应体没有data字段
 */
class SimpleResponse {
    public int errno;
    public String errmsg;

    public LazyResponse toLzyResponse() {
        LazyResponse response = new LazyResponse();
        response.errno = errno;
        response.errmsg = errmsg;
        return response;
    }
}
