/* Stand-in for OkGo 3 (not served here): what a request reports to; every method but convertResponse runs on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Called on the calling thread, before the request is sent. */
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    /** Called last, after onSuccess or onError (and alone for a cancelled request). */
    void onFinish();

    /** Turns the reply into T; runs on the background thread, and what it throws goes to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
