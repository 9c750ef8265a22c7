package uz.a1dealer.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.util.AndroidUtilities;

/**
 * The Retrofit of the company server, for {@link ApiServices}: built once, over the app's HTTP
 * client (its cookies), with a base ending in "/".
 */
public class RetrofitHost {

    private static final String BASE_URL = EndPoints.SERVER + "/a1magazin/";

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(ApplicationLoader.getInstance().getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    // answers on the main thread, as Retrofit does by itself on a device
                    .callbackExecutor(AndroidUtilities::runOnUIThread)
                    .build();
        }
        return retrofit;
    }
}
