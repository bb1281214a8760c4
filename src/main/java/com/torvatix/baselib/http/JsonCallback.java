package com.torvatix.baselib.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Parses the reply body with Gson into T, the type argument written where the callback is created,
 * e.g. {@code new JsonCallback<LazyResponse<UsersBean>>(){...}}.
 * A reply with errno 501 (token invalid) becomes an ApiException: onError receives it and hands it
 * to the ErrorInterceptor set in OkGoWrapper. Every other errno is left to onSuccess.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final int ERRNO_TOKEN_INVALID = 501;
    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("empty reply, HTTP " + response.code());
        }
        String text = body.string();
        JsonElement json = JsonParser.parseString(text);
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            JsonElement errno = object.get("errno");
            if (errno != null && errno.isJsonPrimitive() && errno.getAsJsonPrimitive().isNumber()
                    && errno.getAsInt() == ERRNO_TOKEN_INVALID) {
                String errmsg = object.has("errmsg") && object.get("errmsg").isJsonPrimitive()
                        ? object.get("errmsg").getAsString() : null;
                throw new ApiException(ERRNO_TOKEN_INVALID, errmsg);
            }
        }
        return GSON.fromJson(json, resultType());
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        ErrorInterceptor interceptor = OkGoWrapper.instance().getErrorInterceptor();
        if (interceptor != null && response != null && response.getException() != null) {
            interceptor.interceptException(response.getException());
        }
    }

    /**
     * The type argument of the nearest generic superclass that gives a concrete one (the anonymous
     * subclass names it; a subclass like DialogCallBack passes its own on).
     */
    private Type resultType() {
        Class<?> cls = getClass();
        while (cls != null && cls != JsonCallback.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }
}
