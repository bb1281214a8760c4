/* Stand-in for OkGo 3 (not served here): a request with a body: a JSON body (params then go in the query string), a multipart form (files, or isMultipart(true)) or a url-encoded form. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private String json;
    private boolean isMultipart;

    public BodyRequest(String url) {
        super(url);
    }

    // The chain methods again, typed R here, so that a raw BodyRequest's chain still offers upJson and isMultipart.

    @Override
    public R tag(Object tag) {
        return super.tag(tag);
    }

    @Override
    public R headers(HttpHeaders headers) {
        return super.headers(headers);
    }

    @Override
    public R headers(String key, String value) {
        return super.headers(key, value);
    }

    @Override
    public R params(HttpParams params) {
        return super.params(params);
    }

    @Override
    public R params(String key, String value, boolean... isReplace) {
        return super.params(key, value, isReplace);
    }

    @Override
    public R params(String key, int value, boolean... isReplace) {
        return super.params(key, value, isReplace);
    }

    @Override
    public R params(String key, long value, boolean... isReplace) {
        return super.params(key, value, isReplace);
    }

    @Override
    public R params(String key, float value, boolean... isReplace) {
        return super.params(key, value, isReplace);
    }

    @Override
    public R params(String key, double value, boolean... isReplace) {
        return super.params(key, value, isReplace);
    }

    @Override
    public R params(String key, char value, boolean... isReplace) {
        return super.params(key, value, isReplace);
    }

    @Override
    public R params(String key, boolean value, boolean... isReplace) {
        return super.params(key, value, isReplace);
    }

    /** Sends the object as the JSON body; the params then go in the query string. */
    @SuppressWarnings("unchecked")
    public R upJson(org.json.JSONObject jsonObject) {
        json = jsonObject == null ? null : jsonObject.toString();
        return (R) this;
    }

    /** Sends the string as the JSON body; the params then go in the query string. */
    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    /** true: multipart/form-data even without files. */
    @SuppressWarnings("unchecked")
    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        if (file != null) {
            params.putFileParams(key, Collections.singletonList(file));
        }
        return (R) this;
    }

    @Override
    protected HttpUrl bodyUrl() {
        // With a JSON body this stub always moves the text params into the query string, while
        // OkGo leaves them out unless isSpliceUrl(true) was set.
        return json != null ? urlWithParams() : parseUrl();
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(json, MEDIA_TYPE_JSON);
        }
        if (isMultipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File file : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(file, guessType(file)));
                }
            }
            // When no parts were added, OkGo lets MultipartBody.Builder.build throw
            // IllegalStateException, while this stub sends an empty octet-stream body instead.
            if (params.urlParamsMap.isEmpty() && params.fileParamsMap.isEmpty()) {
                // a multipart body needs at least one part
                return RequestBody.create(new byte[0], MEDIA_TYPE_STREAM);
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                builder.add(e.getKey(), value);
            }
        }
        return builder.build();
    }

    private static MediaType guessType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }
}
