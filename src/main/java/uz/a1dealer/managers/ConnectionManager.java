/*
 * Sends HTTP requests asynchronously through the shared OkHttpClient owned by ApplicationLoader
 * and reports the outcome to a ConnectionListener. A 2xx response reaches onLoad as body text.
 * Being offline, a network failure, a 401, any other non-2xx status, or an exception while the
 * request is built reaches onError. load adds app-version headers and sends a POST when params are
 * given, either multipart or form-encoded, or a GET when they are null. get sends a bare GET.
 * Response callbacks run on OkHttp's background threads, so listeners that touch the UI must
 * switch threads themselves.
 */
package uz.a1dealer.managers;

import android.util.Pair;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.network.ConnectionListener;
import uz.a1dealer.network.Params;
import uz.a1dealer.network.exception.NoConnectionException;
import uz.a1dealer.network.exception.ServerErrorException;
import uz.a1dealer.network.exception.UnauthorizedException;

public final class ConnectionManager {

    /**
     * Static, unlike get, which needs a ConnectionManager instance.
     */
    public static void load(String url, final Params params, final ConnectionListener listener) {

        // With a null listener the offline check does not return, and the request is still
        // enqueued.
        if (!isNetworkAvailable() && listener != null) {
            listener.onError(new NoConnectionException());
            return;
        }

        try {
            Request.Builder requestBuilder = new Request.Builder();

            requestBuilder.url(url);

            // Every load request carries the app's version name and version code as headers.
            requestBuilder.addHeader("App-Version", AppUtils.getAppVersionName())
                    .addHeader("Build-Number", String.valueOf(AppUtils.getAppVersionCode()));

            // With params null no body is set, so Request.Builder sends a GET.
            if (params != null) {
                RequestBody body;
                // Multipart is needed only when a file must be uploaded; otherwise the lighter
                // form encoding is used.
                if (params.hasFiles()) {
                    MultipartBody.Builder multipartBody = new MultipartBody.Builder();
                    multipartBody.setType(MultipartBody.FORM);

                    for (Pair nameValuePair : params.getNameValuePairs()) {
                        String key = String.valueOf(nameValuePair.first);
                        String value = String.valueOf(nameValuePair.second);
                        // The check uses the raw value because String.valueOf has already turned
                        // null into the text "null". Parameters with null values are therefore
                        // left out entirely.
                        if (nameValuePair.second == null)
                            continue;
                        if (params.isFileParam(key)) {
                            // For file parameters the value is a path. Every file part is labelled
                            // application/zip whatever its content, and the file is read only when
                            // OkHttp writes the body, so it must still exist then.
                            File file = new File(value);
                            multipartBody.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("application/zip"), file));
                        } else {
                            multipartBody.addFormDataPart(key, value);
                        }
                    }
                    body = multipartBody.build();
                } else {
                    FormBody.Builder formBody = new FormBody.Builder();
                    for (Pair nameValuePair : params.getNameValuePairs()) {

                        String key = String.valueOf(nameValuePair.first);
                        String value = String.valueOf(nameValuePair.second);
                        if (nameValuePair.second == null)
                            continue;

                        formBody.add(key, value);
                    }
                    body = formBody.build();
                }
                requestBuilder.post(body);
            }

            // enqueue returns at once; the outcome arrives later through one of the two callback
            // methods.
            getHttpClient().newCall(requestBuilder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Reached for connection errors, timeouts and cancelled calls, which are
                    // reported as the IOException itself.
                    if (listener != null)
                        listener.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // 401 reaches the listener as UnauthorizedException, any other status outside
                    // 200-299 as ServerErrorException; neither reaches onLoad.
                    int status = response.code();

                    if (status == 401) {
                        // Closing an unread response releases its connection back to the pool.
                        response.close();
                        if (listener != null)
                            listener.onError(new UnauthorizedException());
                        return;

                    } else if (status < 200 || status >= 300) {
                        response.close();
                        if (listener != null)
                            listener.onError(new ServerErrorException(status));
                        return;
                    }

                    if (listener != null) {
                        // string() reads the whole body into memory and closes it. If reading
                        // fails, the IOException propagates out of onResponse and neither listener
                        // method is called.
                        listener.onLoad(response.body().string());
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures raised while the request is built on the caller's thread, such as
            // an unparsable URL rejected by Request.Builder.url.
            if (listener != null)
                listener.onError(e);
        }
    }

    /**
     * Unlike load, it sends no App-Version or Build-Number headers. With a null listener it also
     * sends the request when offline.
     */
    public void get(String url, final ConnectionListener listener) {
        if (!isNetworkAvailable()) {
            if (listener != null) {
                listener.onError(new NoConnectionException());
                return;
            }
        }

        try {
            getHttpClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (listener != null)
                        listener.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    int status = response.code();

                    // Status handling is the same as in load: 401 and non-2xx statuses go to
                    // onError, and the body is read only for 2xx.
                    if (status == 401) {
                        response.close();
                        if (listener != null)
                            listener.onError(new UnauthorizedException());
                        return;

                    } else if (status < 200 || status >= 300) {
                        response.close();
                        if (listener != null)
                            listener.onError(new ServerErrorException(status));
                        return;
                    }

                    if (listener != null) {
                        listener.onLoad(response.body().string());
                    }
                }
            });
        } catch (Exception e) {
            if (listener != null)
                listener.onError(e);
        }
    }

    /**
     * Depends on ApplicationLoader.getInstance, which is null before Application.onCreate, so
     * calls made that early throw NullPointerException.
     */
    private static OkHttpClient getHttpClient() {
        return ApplicationLoader.getInstance().getOkHttpClient();
    }

    private static boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }
}
