/* Stand-in for OkGo 3 (not served here): where CookieJarImpl keeps the cookies. */
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies that apply to url. */
    List<Cookie> loadCookie(HttpUrl url);
}
