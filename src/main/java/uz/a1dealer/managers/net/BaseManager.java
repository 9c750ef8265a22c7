/*
 * Base for network managers that holds the caller's Context and the user's preferences. It sends
 * requests through ConnectionManager with the stored token added to the params. Outcomes reach a
 * LoaderCallback through runOnUiThread when the context is an Activity, and otherwise through a
 * Handler on the looper of the thread that built the manager. getAbsoluteUrl joins the service
 * endpoint and a relative path with one slash between them.
 */
package uz.a1dealer.managers.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.managers.ConnectionManager;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.network.ConnectionListener;
import uz.a1dealer.network.LoaderCallback;
import uz.a1dealer.network.Params;
import uz.a1dealer.network.EndPoints;

/**
 * Base manager class
 */
public abstract class BaseManager {

    /**
     * Handler used to deliver callbacks when no activity is available
     */
    private final Handler handler = new Handler();

    /**
     * Context given by the subclass; getActivity uses it to decide how callbacks are dispatched.
     */
    private final Context context;

    private final UserPreferences preferences;

    public BaseManager(Context context) {
        this.context = context;
        // Preferences come from the application singleton, not from the given context.
        this.preferences = ApplicationLoader.getInstance().getUserPreferences();
    }

    protected void load(Params params, LoaderCallback callback) {

    }

    protected void load(final String url,
                        Params params,
                        final Class type,
                        final LoaderCallback callback) {

        // The token is added only to non-null params; a null params goes to ConnectionManager
        // without it.
        if (params != null) {
            params.put("token", preferences.getToken());
        }
        ConnectionManager.load(url, params, new ConnectionListener() {

            @Override
            public void onLoad(String response) {
            }

            @Override
            public void onError(Exception exception) {
                // Failures go through error, which moves to the UI thread or the handler before
                // calling the callback.
                error(callback, exception);
            }
        });
    }

    protected void complete(final LoaderCallback callback,
                            final Object obj) {

        // A null callback makes complete a no-op, and error behaves the same way.
        if (callback == null) {
            return;
        }

        if (getActivity() != null)

            getActivity().runOnUiThread(() -> callback.onComplete(obj));
        else
            handler.post(() -> callback.onComplete(obj));
    }

    protected void error(final LoaderCallback callback,
                         final Exception e) {

        if (callback == null) {
            return;
        }

        if (getActivity() != null)
            getActivity().runOnUiThread(() -> callback.onError(e));
        else
            handler.post(() -> callback.onError(e));
    }

    /**
     * Activity getter
     *
     * @return the context as an activity, or null if it is not one
     */
    private Activity getActivity() {

        // Any Context that is not an Activity, such as the application context, gives null here,
        // so callbacks go through handler.
        if (context instanceof Activity)
            return (Activity) context;
        return null;
    }

    public Context getContext() {
        return context;
    }

    public String getEndpoint() {
        return EndPoints.SERVER + "/service";
    }

    /**
     * With endpoint ".../service" and spec "/orders", the slash is appended and the leading one
     * stripped, giving ".../service/orders". "orders" without a slash gives the same result, and a
     * null spec throws.
     */
    public String getAbsoluteUrl(String spec) {

        String endpoint = getEndpoint();
        if (!endpoint.endsWith("/")) {
            endpoint += "/";
        }

        if (spec.startsWith("/")) {
            spec = spec.substring(1);
        }

        return endpoint + spec;
    }
}
