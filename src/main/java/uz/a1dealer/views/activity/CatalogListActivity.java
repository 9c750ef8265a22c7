/*
 * Shows the goods groups as a searchable list and opens the catalog for the group the user taps.
 * On creation it fills the list in one of two ways. When both the goods and goods group tables are
 * empty, it downloads goods and groups from the server, stores them, and then reads the groups
 * back from the database. Otherwise it reads the groups straight from the database. The adapter
 * and both load paths share goodsGroupList, and the search box filters that adapter through a
 * debounced text stream that lives until the activity is destroyed.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import uz.a1dealer.R;
import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.models.GoodsGroup;
import uz.a1dealer.util.AndroidUtilities;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.adapters.GoodsGroupAdapterFilterable;
import uz.a1dealer.network.EndPoints;

public class CatalogListActivity extends BaseActivity implements GoodsGroupAdapterFilterable.GoodsGroupAdapterListener {

    private static final Log log = LogFactory.getLog(CatalogListActivity.class);

    /**
     * Base request URL; getGoodsGroupListFromApi appends rekvizitId=0 and the current user's id as
     * further query parameters.
     */
    private static final String URL_GET_GOODS_GROUP_LIST = EndPoints.SERVER + "/a1magazin/main.api?mode=m_goods_group_list";
    /**
     * Backing list handed to the adapter in initUI, so the rows that loadGoodsGroupList adds here
     * are the ones the adapter shows and filters.
     */
    private final List<GoodsGroup> goodsGroupList = new ArrayList<>();

    @BindView(R.id.toolbar)     Toolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private GoodsGroupAdapterFilterable mAdapter;
    private UserPreferences userPreferences;

    /**
     * Holds the search subscription made in onCreateOptionsMenu; it is cleared in onDestroy so the
     * stream stops with the activity.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public static void start(Activity activity){
        Intent intent = new Intent(activity, CatalogListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog_list);

        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.catalog_activity_title, true);

        // Runs before either load is posted, since both paths add to goodsGroupList and the search
        // filter uses mAdapter.
        initUI();

        userPreferences = getUserPreferences();

        // Downloads from the server only when both tables are empty; if either already holds rows,
        // the groups come from the database alone.
        if(DBManager.getInstance().tableIsEmpty("goods")
                && DBManager.getInstance().tableIsEmpty("goods_group")){
            if(isNetworkConnected()){
                // request goodsGroup & goods list from API
                Utilities.stageQueue.postRunnable(this::getGoodsGroupListFromApi);
            } else{
                // Offline with an empty database, only a toast is shown and the list stays empty
                // until the screen is opened again.
                showToast(R.string.no_internet_connection);
            }
        } else{
            // The database read is posted with a 100 millisecond delay rather than run inline in
            // onCreate.
            Utilities.stageQueue.postRunnable(this::loadGoodsGroupList, 100);
        }
    }

    private void initUI() {
        mAdapter = new GoodsGroupAdapterFilterable(goodsGroupList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onGoodsGroupSelected(GoodsGroup goodsGroup) {
        // The group id is passed as a string together with the name, through the catalog screen's
        // start helper.
        CatalogActivity.start(this, String.valueOf(goodsGroup.id), goodsGroup.name);
        overridePendingTransitionRight();
    }

    /**
     * Reads the groups from the database through a callback, where null means the read failed and
     * gives an error toast. Results are appended, not replaced, so each call adds rows to what the
     * list already holds.
     */
    private void loadGoodsGroupList() {
        DBManager.getInstance().getGoodsGroupList(result -> {
            if(result != null){
                goodsGroupList.addAll(result);
                AndroidUtilities.runLayoutAnimation(recyclerView, R.anim.layout_animation_from_bottom);
            } else{
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();

        // skipInitialValue drops the event emitted on subscribe, and debounce waits until typing
        // pauses for 300 ms. distinctUntilChanged then ignores a query equal to the last one, and
        // the filter runs on the main thread. For example, typing "ab" quickly yields one filter
        // call with "ab".
        disposable.add(RxSearchView.queryTextChangeEvents(searchView)
                .skipInitialValue()
                .observeOn(Schedulers.io())
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(searchGoodsGroup()));

        return true;
    }

    private DisposableObserver<SearchViewQueryTextEvent> searchGoodsGroup() {
        return new DisposableObserver<SearchViewQueryTextEvent>() {
            @Override
            public void onNext(SearchViewQueryTextEvent viewQueryTextEvent) {
                mAdapter.getFilter().filter(viewQueryTextEvent.queryText());
            }

            // An error ends the stream silently, and search stops filtering after that.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Runs on stageQueue from onCreate; the OkHttp callbacks below run on OkHttp's own threads.
     */
    private void getGoodsGroupListFromApi() {
        showLoadingIndicator();

        Request request = new Request.Builder()
                .url(URL_GET_GOODS_GROUP_LIST + "&rekvizitId=0&userId=" + userPreferences.getUserId())
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();

                hideLoadingIndicator();
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status other than 200 closes the response, hides the indicator and reports
                // an error; nothing is written to the database.
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    response.close();
                    hideLoadingIndicator();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                    return;
                }

                // The whole body is read as one string and handed to the database, which stores
                // both goods and groups from it.
                String myResponse = response.body().string();
                // insert goods & group list to db
                DBManager.getInstance().addGoodsAndGoodsGroup(myResponse);

                // set the dates of update
                String dateTime = getServerDataTime();
                // One server time is recorded as the last update of goods, groups and user goods
                // alike, since all three came from this single download.
                userPreferences.setDateUpdateGoods(dateTime);
                userPreferences.setDateUpdateGoodsGroup(dateTime);
                userPreferences.setDateUpdateUserGoods(dateTime);

                // fetch goods group from db
                hideLoadingIndicator();
                // The groups are read back only after the insert, so the list shows what was just
                // stored.
                loadGoodsGroupList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.clear();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the closing animation replaces the default one; the toolbar up
        // arrow also ends here.
        overridePendingTransitionLeft();
    }
}
