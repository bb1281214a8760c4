/* Stand-in for OkGo 3 (not served here): a request being built (self-typed chain) and its asynchronous execution on OkHttp, with the callbacks on the main thread. */
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        // the common ones first, so that the request's own values replace them
        params.put(go.getCommonParams());
        headers.put(go.getCommonHeaders());
    }

    /** The HTTP method. */
    protected abstract String method();

    /** The body to send, or null; may move params into the URL (see BodyRequest). */
    protected abstract RequestBody generateRequestBody();

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public HttpParams getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, char value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    /** url with the text params added to its query string. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = parseUrl().newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                builder.addQueryParameter(e.getKey(), value);
            }
        }
        return builder.build();
    }

    protected HttpUrl parseUrl() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        return httpUrl;
    }

    /** The OkHttp request: method, URL, headers, body and tag. */
    protected okhttp3.Request generateRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        RequestBody body = generateRequestBody();
        if (body == null) {
            builder.url(urlWithParams());
        } else {
            builder.url(bodyUrl());
        }
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        builder.method(method(), body);
        if (tag != null) {
            builder.tag(tag);
        }
        return builder.build();
    }

    /** The URL used when a body is sent (BodyRequest moves the params to the query string for a JSON body). */
    protected HttpUrl bodyUrl() {
        return parseUrl();
    }

    /**
     * Calls callback.onStart at once on this thread, sends the request on OkHttp's dispatcher, converts the reply there
     * (callback.convertResponse), then posts onSuccess or onError, and onFinish, to the main thread.
     */
    public void execute(Callback<T> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback == null");
        }
        callback.onStart(this);
        OkGo go = OkGo.getInstance();
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            Response<T> error = Response.error(e, null);
            go.getDelivery().post(() -> {
                callback.onError(error);
                callback.onFinish();
            });
            return;
        }
        OkHttpClient client = go.getOkHttpClient();
        new Exchange<>(client.newCall(request), callback, go.getRetryCount(), go.getDelivery()).send();
    }

    /** One execution: the OkHttp call, its retries and the delivery of its outcome. */
    private static final class Exchange<T> implements okhttp3.Callback {
        private Call call;
        private final Callback<T> callback;
        private int retriesLeft;
        private final Handler delivery;

        Exchange(Call call, Callback<T> callback, int retries, Handler delivery) {
            this.call = call;
            this.callback = callback;
            this.retriesLeft = retries;
            this.delivery = delivery;
        }

        void send() {
            call.enqueue(this);
        }

        @Override
        public void onFailure(Call failed, IOException e) {
            if (!failed.isCanceled() && retriesLeft > 0) {
                retriesLeft--;
                call = failed.clone();
                call.enqueue(this);
                return;
            }
            deliver(failed, Response.error(e, null));
        }

        @Override
        public void onResponse(Call done, okhttp3.Response raw) {
            Response<T> result;
            try {
                if (!raw.isSuccessful()) {
                    result = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()
                            + " for " + raw.request().url()), raw);
                } else {
                    result = Response.success(callback.convertResponse(raw), raw);
                }
            } catch (Throwable t) {
                result = Response.error(t, raw);
            } finally {
                raw.close();
            }
            deliver(done, result);
        }

        private void deliver(Call done, Response<T> result) {
            delivery.post(() -> {
                // a call cancelled by tag reports neither success nor error, only its end
                if (!done.isCanceled()) {
                    if (result.isSuccessful()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                }
                callback.onFinish();
            });
        }
    }
}
