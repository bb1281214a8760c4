package com.torvatix.baselib.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the User-Agent header of every request to the given text.
 */
public class UserAgentInterceptor implements Interceptor {

    private final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        // OkHttp refuses header values outside printable ASCII (a device model may hold some).
        this.userAgent = userAgent.replaceAll("[^\\x20-\\x7e]", "?");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .removeHeader("User-Agent")
                .header("User-Agent", userAgent)
                .build();
        return chain.proceed(request);
    }
}
