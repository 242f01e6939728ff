package com.dradadex.projectx.utils;

import java.net.CookieStore;

/**
 * What an {@link XCookieManager} is built on. Declared in Java so that callers may read these as properties
 * ({@code uId}, {@code cookieStore}) or call the getters ({@code getUId()}, {@code isLogin()}), as they do.
 */
public interface XCookieSource {
    CookieStore getCookieStore();

    boolean isLogin();

    String getUserAgent();

    String getUId();
}
