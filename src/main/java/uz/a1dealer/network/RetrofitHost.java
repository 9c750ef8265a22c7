package uz.a1dealer.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.util.AndroidUtilities;

/** The one Retrofit of the app, on the company server's API_URL, for the ApiServices calls. */
public class RetrofitHost {
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(EndPoints.API_URL + "/")
                    .client(ApplicationLoader.getInstance().getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    // answers on the main thread, as Retrofit does by itself on a device
                    .callbackExecutor(AndroidUtilities::runOnUIThread)
                    .build();
        }
        return retrofit;
    }
}
