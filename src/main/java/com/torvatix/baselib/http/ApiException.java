package com.torvatix.baselib.http;

/**
 * A reply whose errno the app treats as a failure (501: token invalid), carrying errno and errmsg.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
