/* Stand-in for OkGo 3 (not served here): an OkHttp interceptor that logs each request and reply through android.util.Log. */
package com.lzy.okgo.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    /** How much is logged: nothing, the request and status lines, plus the headers, plus the text bodies. */
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    /** Bodies longer than this are not logged. */
    private static final long MAX_BODY = 1024 * 1024;

    private final String tag;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    public void setPrintLevel(Level level) {
        printLevel = level == null ? Level.NONE : level;
    }

    /** The java.util.logging level maps to the Log priority: SEVERE = error, WARNING = warn, INFO = info, lower = debug. */
    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level == null ? java.util.logging.Level.INFO : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logRequest(request, level);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logResponse(response, level, tookMs);
        return response;
    }

    private void logRequest(Request request, Level level) {
        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(request.method()).append(' ').append(request.url());
        if (level == Level.HEADERS || level == Level.BODY) {
            RequestBody body = request.body();
            if (body != null && body.contentType() != null) {
                sb.append("\n\tContent-Type: ").append(body.contentType());
            }
            appendHeaders(sb, request.headers());
            if (level == Level.BODY && body != null) {
                if (isText(body.contentType())) {
                    try {
                        Buffer buffer = new Buffer();
                        body.writeTo(buffer);
                        sb.append("\n\tbody: ").append(buffer.readString(charsetOf(body.contentType())));
                    } catch (IOException e) {
                        sb.append("\n\tbody: (unreadable: ").append(e).append(')');
                    }
                } else {
                    sb.append("\n\tbody: (binary ").append(body.contentType()).append(')');
                }
            }
        }
        sb.append("\n--> END ").append(request.method());
        log(sb.toString());
    }

    private void logResponse(Response response, Level level, long tookMs) {
        StringBuilder sb = new StringBuilder();
        sb.append("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (level == Level.HEADERS || level == Level.BODY) {
            appendHeaders(sb, response.headers());
            ResponseBody body = response.body();
            if (level == Level.BODY && body != null) {
                MediaType type = body.contentType();
                if (isText(type)) {
                    try {
                        // peekBody leaves the reply's own body unread for the caller
                        ResponseBody peeked = response.peekBody(MAX_BODY);
                        sb.append("\n\tbody: ").append(new String(peeked.bytes(), charsetOf(type)));
                    } catch (IOException e) {
                        sb.append("\n\tbody: (unreadable: ").append(e).append(')');
                    }
                } else {
                    sb.append("\n\tbody: (binary ").append(type).append(')');
                }
            }
        }
        sb.append("\n<-- END HTTP");
        log(sb.toString());
    }

    private static void appendHeaders(StringBuilder sb, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            sb.append("\n\t").append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String t = type.type();
        String sub = type.subtype().toLowerCase();
        return "text".equals(t) || sub.contains("json") || sub.contains("xml") || sub.contains("html")
                || sub.contains("x-www-form-urlencoded") || sub.contains("plain");
    }

    private static Charset charsetOf(MediaType type) {
        Charset charset = type == null ? null : type.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }

    /**
     * This stub writes each message through android.util.Log, at a priority picked from
     * colorLevel, while OkGo's own interceptor hands colorLevel and the message to a
     * java.util.logging Logger named after the tag.
     */
    private void log(String message) {
        int level = colorLevel.intValue();
        if (level >= java.util.logging.Level.SEVERE.intValue()) {
            Log.e(tag, message);
        } else if (level >= java.util.logging.Level.WARNING.intValue()) {
            Log.w(tag, message);
        } else if (level >= java.util.logging.Level.INFO.intValue()) {
            Log.i(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
