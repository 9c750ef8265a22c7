// Stand-in for com.franmontiel.persistentcookiejar (cache.SetCookieCache), not served by the Maven
// registry.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * In-memory set of cookies. A cookie with the same name, domain, path, secure and host-only flags
 * as one already held replaces it.
 */
public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            String key = cookie.name() + '|' + cookie.domain() + '|' + cookie.path() + '|'
                    + cookie.secure() + '|' + cookie.hostOnly();
            cookies.remove(key);
            cookies.put(key, cookie);
        }
    }

    /** Iterates the cookies in insertion order; the iterator's remove drops a cookie. */
    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
