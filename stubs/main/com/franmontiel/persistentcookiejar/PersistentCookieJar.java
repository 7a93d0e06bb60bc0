/*
 * Stand-in for PersistentCookieJar (com.franmontiel:PersistentCookieJar), which Maven Central does
 * not serve (not the real library). An OkHttp CookieJar that keeps the cookies of the responses in
 * a SetCookieCache and writes the persistent ones through a SharedPrefsCookiePersistor, so they
 * are sent again after the app restarts.
 */
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {

    private final SetCookieCache m_cache;
    private final SharedPrefsCookiePersistor m_persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        m_cache = cache;
        m_persistor = persistor;
        // the cookies saved by an earlier run
        m_cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        m_cache.addAll(cookies);
        // session cookies live only as long as the process
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies)
            if (cookie.persistent())
                persistent.add(cookie);
        m_persistor.saveAll(persistent);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();

        for (Iterator<Cookie> it = m_cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                expired.add(cookie);
                it.remove();
            }
            else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }

        m_persistor.removeAll(expired);
        return matching;
    }
}
