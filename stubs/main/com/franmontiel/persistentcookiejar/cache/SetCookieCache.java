/*
 * Stand-in for the SetCookieCache of PersistentCookieJar (com.franmontiel:PersistentCookieJar),
 * which Maven Central does not serve (not the real library). The cookies in memory, a newer cookie
 * replacing the one with the same name, domain, path, secure and host-only flags.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {

    private final Map<String, Cookie> m_cookies = new LinkedHashMap<>();

    public SetCookieCache() {
    }

    /** Adds the cookies, each one replacing a cached cookie with the same identity. */
    public void addAll(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies)
            m_cookies.put(identity(cookie), cookie);
    }

    /** Iterates the cached cookies; its remove() drops a cookie from the cache. */
    @Override
    public Iterator<Cookie> iterator() {
        return m_cookies.values().iterator();
    }

    private static String identity(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path() + "|" + cookie.secure() + "|" + cookie.hostOnly();
    }
}
