/*
 * Stand-in for the SharedPrefsCookiePersistor of PersistentCookieJar
 * (com.franmontiel:PersistentCookieJar), which Maven Central does not serve (not the real
 * library). Keeps cookies in the app's SharedPreferences, one entry per cookie: a URL the cookie
 * applies to and, on the next line, its Set-Cookie text.
 */
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {

    private static final String k_PREFS_NAME = "CookiePersistence";

    private final SharedPreferences m_prefs;

    public SharedPrefsCookiePersistor(Context context) {
        m_prefs = context.getSharedPreferences(k_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored cookies; an entry that no longer parses is skipped. */
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : m_prefs.getAll().entrySet()) {
            if (!(entry.getValue() instanceof String))
                continue;
            Cookie cookie = decode((String) entry.getValue());
            if (cookie != null)
                cookies.add(cookie);
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = m_prefs.edit();
        for (Cookie cookie : cookies)
            editor.putString(key(cookie), url(cookie) + "\n" + cookie.toString());
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = m_prefs.edit();
        for (Cookie cookie : cookies)
            editor.remove(key(cookie));
        editor.apply();
    }

    private static String key(Cookie cookie) {
        return url(cookie) + "|" + cookie.name();
    }

    /** A URL the cookie applies to: its Set-Cookie text is parsed against it again. */
    private static String url(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path();
    }

    private static Cookie decode(String stored) {
        int split = stored.indexOf('\n');
        HttpUrl url = split < 0 ? null : HttpUrl.parse(stored.substring(0, split));
        return url == null ? null : Cookie.parse(url, stored.substring(split + 1));
    }
}
