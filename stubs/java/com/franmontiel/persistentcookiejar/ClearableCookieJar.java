// Stand-in for com.franmontiel.persistentcookiejar (ClearableCookieJar), not served by the Maven
// registry.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/** The cookie jar type the app keeps; the app uses it only as an OkHttp CookieJar. */
public interface ClearableCookieJar extends CookieJar {
}
