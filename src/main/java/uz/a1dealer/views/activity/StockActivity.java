/*
 * Shows the goods catalogue as a list and, when an item is tapped, fetches that item's stock
 * remainder from the server and shows it in a dialog. On creation, if both the goods and
 * goods_group tables are empty and the device is online, it downloads the catalogue and stores it
 * through DBManager. It then stamps the three goods update dates with the server time and reloads
 * the list from the database. Otherwise it reads the list straight from the database. Network
 * replies arrive on OkHttp callback threads, so list and dialog work is posted back with
 * runOnUiThread.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Element;

import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.models.Goods;
import uz.a1dealer.util.AndroidUtilities;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.adapters.GoodsAdapterFilterable;
import uz.a1dealer.network.EndPoints;

public class StockActivity extends BaseActivity
        implements GoodsAdapterFilterable.GoodsAdapterListener {
    /**
     * Bound by ButterKnife.bind in onCreate, so this and recyclerView are null until then.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    private GoodsAdapterFilterable mAdapter;
    /**
     * Handed to the adapter in initUI; loadGoodsList refills this same list in place rather than
     * replacing it.
     */
    private final List<Goods> goodsList = new ArrayList<>();
    /**
     * Cleared in onDestroy so any subscription added to it ends with the activity.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private UserPreferences userPreferences;

    /**
     * Base catalogue query; getGoodsListFromApi appends rekvizitId=0 and the user id.
     */
    private static final String URL_GET_GOODS_LIST =
            EndPoints.SERVER + "/a1magazin/main.api?mode=m_goods_group_list";

    private static final String URL_GET_GOODS_GROUP_LIST_JSON =
            EndPoints.SERVER + "/a1magazin/main.api?mode=m_goods_group_list_json";

    /**
     * The %s is filled by String.format with the goods' agentGoodsId.
     */
    private static final String URL_GET_GOODS_REMAINDER =
            EndPoints.SERVER + "/a1magazin/main.api?mode=m_goods_qoldiq&goodsId=%s";
    /**
     * XML tag whose first occurrence in the remainder reply holds the qoldiq value.
     */
    private static final String KEY_ITEM = "gQoldiq";

    public static void start(final Activity activity) {
        final Intent intent = new Intent(activity, StockActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        // Must run before setupToolbar and initUI, which use the bound toolbar and recyclerView.
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.stock_activity_title, true);
        initUI();
        // Set before any download is posted, since getGoodsListFromApi reads the user id from it.
        userPreferences = getUserPreferences();

        // Downloads only when both tables are empty; if either has rows, the local data is shown
        // as is.
        if (DBManager.getInstance().tableIsEmpty("goods")
                && DBManager.getInstance().tableIsEmpty("goods_group")) {
            if (isNetworkConnected()) {
                Utilities.stageQueue.postRunnable(this::getGoodsListFromApi);
            } else {
                showToast(R.string.no_internet_connection);
            }
        } else {
            loadGoodsList();
        }
    }

    private void initUI() {
        // The activity is the listener, so taps come back to onGoodsSelected.
        mAdapter = new GoodsAdapterFilterable(goodsList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onGoodsSelected(final Goods goods) {
        // The remainder is always fetched live, so offline taps only show a toast.
        if (isNetworkConnected()) {
            getGoodsRemainder(goods);
        } else {
            showToast(R.string.no_internet_connection);
        }
    }

    private void loadGoodsList() {
        // A null result means the read failed and shows an error toast; a list replaces the
        // current contents and replays the layout animation.
        DBManager.getInstance().getGoodsList(result -> {
            if (result != null) {
                goodsList.clear();
                goodsList.addAll(result);
                AndroidUtilities.runLayoutAnimation(recyclerView, R.anim.layout_animation_from_bottom);
            } else {
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }
        });
    }

    /**
     * Observer that passes each search query text to the adapter's filter; errors and completion
     * are ignored.
     */
    private DisposableObserver<SearchViewQueryTextEvent> searchGoods() {
        return new DisposableObserver<SearchViewQueryTextEvent>() {
            @Override
            public void onNext(SearchViewQueryTextEvent q) {
                mAdapter.getFilter().filter(q.queryText());
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {}
        };
    }

    private void getGoodsRemainder(final Goods goods) {
        showLoadingIndicator();
        // For example, agentGoodsId 42 gives a URL ending in goodsId=42.
        Request request = new Request.Builder().url(String.format(URL_GET_GOODS_REMAINDER,
                goods.agentGoodsId)).build();
        Log.e("Tagsdasdasdasdasdadasdsasadadadsdasdasdasdsadasdasdasdasd",request.url().toString());

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                hideLoadingIndicator();
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                // Any status other than 200 hides the indicator, shows the error toast and returns
                // without reading the body.
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    hideLoadingIndicator();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                    return;
                }

                final String myResponse = response.body().string();
                Log.d("qqqqqqqq2019.05.06",myResponse);
                // Parses the body as XML, takes the first gQoldiq element and reads its qoldiq
                // child as the remainder text.
                final Element parentElement = (Element) Utilities.xmlParser.getDomElement(myResponse)
                        .getElementsByTagName(KEY_ITEM).item(0);
                final String remainder = Utilities.xmlParser.getValue(parentElement,"qoldiq");

                hideLoadingIndicator();
                // The dialog needs the UI thread, so it is posted there after parsing on the
                // callback thread.
                runOnUiThread(() -> showGoodsRemainder(goods.name, remainder));
            }
        });
    }

    /**
     * Inflates dialog_goods_info, shows the name and the remainder formatted through the
     * remainder_goods string, and offers a single button that only dismisses.
     */
    private void showGoodsRemainder(final String name,final String remainder) {
        final View view = View.inflate(this, R.layout.dialog_goods_info, null);

        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setView(view);

        final TextView tv_buy_nomi = view.findViewById(R.id.tvGoodsName);
        final TextView tv_qoldiq = view.findViewById(R.id.tvRemainderGoods);
        tv_buy_nomi.setText(name);
        tv_qoldiq.setText(getString(R.string.remainder_goods, remainder));

        dialog.setNegativeButton(R.string.okButton, (dialogInterface, which) -> dialogInterface.cancel());

        dialog.show();

    }

    /**
     * Downloads the whole catalogue, stores it and shows it, with a fallback to the JSON endpoint
     * if storing fails.
     */
    private void getGoodsListFromApi() {
        showLoadingIndicator();

        // For example, user id 7 gives a URL ending in m_goods_group_list&rekvizitId=0&userId=7.
        Request request = new Request.Builder().url(URL_GET_GOODS_LIST
                + "&rekvizitId=0&userId="
                + userPreferences.getUserId()).build();

        Log.d("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa", String.valueOf(request));
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                hideLoadingIndicator();
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }

            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    hideLoadingIndicator();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                    return;
                }

                final String myResponse = response.body().string();
                Log.d("!!!~~~~~~~~~~~~~~", myResponse);
                try {
                    DBManager.getInstance().addGoodsAndGoodsGroup(myResponse);
                }catch (Exception e){
                    // Fall back to the JSON endpoint when the response can't be stored; it sets the
                    // dates and shows the list itself
                    updateGoodsAndGoodsGroupGson();
                    return;
                }
                // All three update dates take the same server time value.
                final String dateTime = getServerDataTime();
                userPreferences.setDateUpdateGoods(dateTime);
                userPreferences.setDateUpdateGoodsGroup(dateTime);
                userPreferences.setDateUpdateUserGoods(dateTime);

                hideLoadingIndicator();
                // Posted to the UI thread because loadGoodsList animates the RecyclerView.
                runOnUiThread(() -> loadGoodsList());
            }
        });
    }
    /**
     * Runs totalPages download jobs on a one-thread executor, so they run one at a time in submit
     * order. Each job stores a non-empty body through addGoodsAndGoodsGroupGson. It blocks the
     * calling OkHttp callback thread until every job ends. With zero pages no job runs, failed
     * stays false and the dates are still set.
     */
    private void updateGoodsAndGoodsGroupGson(){
       final int totalPages = Data_CountSynchronizatsion.servergoodscount();
        showLoadingIndicator();
        // Atomic because the jobs set it on the executor thread and the calling thread reads it
        // after the wait.
        final AtomicBoolean failed = new AtomicBoolean();
        final ExecutorService executor = Executors.newFixedThreadPool(1);
        for (int i = 0; i < totalPages; i++) {
            // Effectively final copy of the loop index so the lambda can log it.
            int page = i;
            executor.submit(() -> {
                Request request = new Request.Builder()
                        .url(URL_GET_GOODS_GROUP_LIST_JSON
                                + "&rekvizitId=0&userId="
                                + userPreferences.getUserId()).build();

                try {
                    Response response = getOkHttpClient().newCall(request).execute();
                    final String myResponse = response.body().string();
                    Log.e("ResponseSize", "Response  ResponseSize: "+myResponse.length());
                    // An empty body is only logged with its page number; it does not mark the run
                    // as failed.
                    if (myResponse != null && !myResponse.isEmpty()) {
                        DBManager.getInstance().addGoodsAndGoodsGroupGson(myResponse);
                    } else {
                        Log.e("ResponseBody", "Response  Bobnday page: "+page);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    failed.set(true);
                }
            });
        }
        // Stops new submissions so awaitTermination can return once the queued jobs finish.
        executor.shutdown();
        try {
            // the pages are stored before the dates are set and the list is shown
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            failed.set(true);
        }
        // On failure the dates stay unchanged, but the list below is still reloaded with whatever
        // was stored.
        if (failed.get()) {
            showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
        } else {
            final String dateTime = getServerDataTime();
            userPreferences.setDateUpdateGoods(dateTime);
            userPreferences.setDateUpdateGoodsGroup(dateTime);
            userPreferences.setDateUpdateUserGoods(dateTime);
        }

        hideLoadingIndicator();
        runOnUiThread(() -> loadGoodsList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.clear();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so it gets the same left transition.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the left slide animation to the closing transition.
        overridePendingTransitionLeft();
    }
}
