/*
 * Sets up process-wide state when the Android process starts. On creation it publishes itself, the
 * application context and a main-thread Handler through static fields. It passes the base context
 * through LocaleHelper with "en" when the context is attached and again on configuration changes.
 * On first request it builds shared user preferences, one OkHttpClient whose cookies persist in
 * shared preferences, and a props cache, and keeps each for later calls. getServerDataTime asks
 * the server for its clock and falls back to the local time from DateUtils.
 */
package uz.a1dealer.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;

import com.blankj.utilcode.util.Utils;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import uz.a1dealer.managers.cache.PropsCache;
import uz.a1dealer.managers.locale.LocaleHelper;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.util.DateUtils;
import uz.a1dealer.network.EndPoints;

public class ApplicationLoader extends Application {
    /**
     * Assigned in onCreate, so it is null for any code that reads it before Application.onCreate
     * has run.
     */
    public static volatile Context applicationContext;

    public static volatile Handler applicationHandler;

    private static ApplicationLoader mInstance;

    private UserPreferences userPreferences;
    private OkHttpClient okHttpClient;

    private PropsCache propsCache;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        applicationContext = getApplicationContext();
        // Bound to the main looper, so runnables posted through it run on the UI thread.
        applicationHandler = new Handler(applicationContext.getMainLooper());

        Utils.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the context returned by LocaleHelper is in
        // place before any resource lookups made during onCreate.
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The context returned here is discarded; only what onAttach does to the existing base
        // context takes effect.
        LocaleHelper.onAttach(getBaseContext(), "en");
    }

    /**
     * Returns null until onCreate has assigned mInstance.
     */
    public static synchronized ApplicationLoader getInstance() {
        return mInstance;
    }

    public UserPreferences getUserPreferences() {
        createUserPreferences();
        return userPreferences;
    }

    /**
     * Synchronized so that two threads calling getUserPreferences at once build only one
     * UserPreferences.
     */
    private synchronized void createUserPreferences() {
        if (userPreferences == null) {
            userPreferences = new UserPreferences(getApplicationContext());
        }
    }


    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // PersistentCookieJar keeps cookies in memory and in SharedPreferences, so a server
            // session cookie survives a process restart and is sent with every request made
            // through this client.
            ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getApplicationContext()));

            // Each of connect, read and write gets 30 seconds, so one stalled phase can fail the
            // call after 30 s.
            okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .cookieJar(cookieJar)
                    .build();
        }
        return okHttpClient;
    }

    public PropsCache getPropsCache() {
        if (propsCache == null) {
            propsCache = new PropsCache();
        }
        return propsCache;
    }

    /**
     * execute() blocks the calling thread, so this must run off the main thread. The local time is
     * taken before the request so the fallback does not include network delay.
     */
    public String getServerDataTime() {
        String dt = DateUtils.getDateTime();
        Request request = new Request.Builder()
                .url(EndPoints.SERVER + "/a1magazin/main.do?mode=m_get_server_datetime")
                .build();

        try {
            Response response = getOkHttpClient().newCall(request).execute();
            String res = null;
            if (response.isSuccessful()) {
                res = Objects.requireNonNull(response.body()).string();
            }

            // Fall back to the local time unless the server returned a full date-time string
            if (res == null || res.length() != 19)
                res = dt;

            return res;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a network error or a null body rejected by requireNonNull,
            // returns the local time captured at the start.
            return dt;
        }
    }
}
