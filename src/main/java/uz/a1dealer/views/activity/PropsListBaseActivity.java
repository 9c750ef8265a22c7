/*
 * Base screen that lists Props from an application-wide cache, filters them through the toolbar
 * search, and opens a subclass-chosen activity for the tapped item. On create, an empty local
 * props table triggers a server fetch on the stage queue. The response is written to the database,
 * the cache's cleanup is called, and the list is reloaded from the database into the list the
 * adapter holds. If the table has rows but the cached list is empty, only the database read runs.
 * Subclasses supply the title, the advice text, the target activity and whether a tap needs
 * network or GPS.
 */
package uz.a1dealer.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import uz.a1dealer.views.activity.BuildConfig;
import uz.a1dealer.R;
import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.models.Props;
import uz.a1dealer.util.AndroidUtilities;
import uz.a1dealer.util.GPSTracker;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.adapters.PropsAdapter;
import uz.a1dealer.views.cells.ListLoadingCell;
import uz.a1dealer.views.components.LayoutHelper;
import uz.a1dealer.views.dialogs.PropsInfoDialog;
import uz.a1dealer.network.EndPoints;

public abstract class PropsListBaseActivity extends BaseActivity implements PropsAdapter.PropsAdapterListener {

    /**
     * Extra keys under which the tapped item's id, as a String, and its name are passed to the
     * target activity.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private PropsAdapter mAdapter;
    private FrameLayout progressView;
    private UserPreferences userPreferences;

    /**
     * The very list returned by the shared cache, also handed to the adapter, so items appended by
     * loadPropsList go into the cache's list.
     */
    private final List<Props> propsList = ApplicationLoader.getInstance().getPropsCache().getPropsList();
    /**
     * Holds the search subscription; it is cleared in onDestroy.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Return -1 for no advice text; showAdvice checks for that value.
     */
    protected abstract int getAdviceId();

    protected abstract int getActivityTitleId();

    /**
     * When true, a tap while offline is refused with a toast.
     */
    protected abstract boolean checkForNetwork();

    /**
     * When true, a tap in a non-debug build with GPS off opens the GPS settings alert instead.
     */
    protected abstract boolean checkForGps();

    /**
     * Activity started for a tapped item; it receives the id and name extras.
     */
    protected abstract Class<?> getActivityClass();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_props_list);
        // Keeps the layout from resizing or panning when the search keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        ButterKnife.bind(this);

        setupToolbar(toolbar, getActivityTitleId(), true);
        initProgressView();

        mAdapter = new PropsAdapter(propsList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Hides the keyboard on any touch of the list; returning false lets the RecyclerView still
        // handle the touch for scrolling and clicks.
        recyclerView.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideSoftInput(this);
            return false;
        });

        userPreferences = getUserPreferences();
        // Captured before any loading, so the advice and animation below run only for a list that
        // was already cached; a freshly loaded list gets them from loadPropsList.
        boolean propsListIsEmpty = propsList.isEmpty();

        if (DBManager.getInstance().tableIsEmpty("props")) {
            if (isNetworkConnected()) {
                // load data from server
                Utilities.stageQueue.postRunnable(this::getPropsListFromApi);
            } else {
                showToast(R.string.no_internet_connection);
            }
        } else if (propsList.isEmpty()) {
            loadPropsList();
        }

        if (!propsListIsEmpty) {
            showAdvice();
            runRecyclerViewAnimation();
        }
    }

    /**
     * Builds a hidden full-size overlay with a centered loading cell and appends it to the content
     * layout; the indicator methods swap it with the list.
     */
    private void initProgressView() {
        progressView = new FrameLayout(this);
        progressView.setVisibility(View.GONE);
        ListLoadingCell loadingCell = new ListLoadingCell(this);
        content.addView(progressView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressView.addView(loadingCell, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void showAdvice() {
        // Shows the advice only when there are items and the subclass id is not -1; nothing here
        // hides it again.
        if (ObjectUtils.isNotEmpty(propsList) && getAdviceId() != -1) {
            tvAdvice.setText(getAdviceId());
            tvAdvice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showLoadingIndicator() {
        // Posted to the UI thread because getPropsListFromApi calls this from the stage queue and
        // from OkHttp's background callback thread.
        runOnUiThread(() -> {
            recyclerView.setVisibility(View.GONE);
            tvAdvice.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected void hideLoadingIndicator() {
        // Leaves the advice text hidden; showAdvice brings it back once loadPropsList has items.
        runOnUiThread(() -> {
            recyclerView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        });
    }

    private void runRecyclerViewAnimation() {
        AndroidUtilities.runLayoutAnimation(recyclerView, R.anim.layout_animation_from_bottom);
    }

    @Override
    public void onPropsSelected(Props props) {
        // Checks run in order: network, then GPS, then a null item, and each returns early with
        // its own message.
        if (checkForNetwork() && !isNetworkConnected()) {
            showToast(R.string.no_internet_connection);
            return;
        }

        if (checkForGps() && !BuildConfig.DEBUG && !isGPSEnabled()) {
            GPSTracker.showSettingsAlert(this);
            return;
        }

        if (props == null) {
            showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            return;
        }

        Intent in = new Intent(this, getActivityClass());
        // The id is sent as a String, so the target activity must read it as a string extra.
        in.putExtra(KEY_ID, String.valueOf(props.id));
        in.putExtra(KEY_NAME, props.name);
        startActivity(in);
        overridePendingTransitionRight();
        // The click count is raised only for taps that passed every check, after the activity has
        // been started.
        DBManager.getInstance().increaseClicksProps(props.id);
    }

    @Override
    public void onPropsLongSelected(Props props) {
        if (props != null)
            PropsInfoDialog.newInstance(props).show(getSupportFragmentManager());
        else
            showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
    }

    private void loadPropsList() {
        // Reads all props from the database through a callback and appends them to the shared list
        // without clearing it first; a null result shows an error toast instead.
        DBManager.getInstance().getPropsList(result -> {
            if (result != null) {
                propsList.addAll(result);
                showAdvice();
                runRecyclerViewAnimation();
            } else {
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        final MenuItem item = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) item.getActionView();

        // Each query change waits 300 ms for typing to pause, an event equal to the one before is
        // dropped, and the initial event emitted on subscription is skipped. Results arrive on the
        // main thread, where the adapter's filter is run.
        disposable.add(
                RxSearchView.queryTextChangeEvents(searchView)
                        .skipInitialValue()
                        .observeOn(Schedulers.io())
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(searchProps())
        );
        return true;
    }

    private DisposableObserver<SearchViewQueryTextEvent> searchProps() {
        return new DisposableObserver<SearchViewQueryTextEvent>() {
            @Override
            public void onNext(SearchViewQueryTextEvent viewQueryTextEvent) {
                // Each settled query text, including an empty one after the field is cleared, goes
                // to the adapter's filter.
                mAdapter.getFilter().filter(viewQueryTextEvent.queryText());
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream, so search no longer filters until the menu is created
                // again.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Runs on the stage queue; shows the loader, then issues an asynchronous GET for the full
     * props list.
     */
    private void getPropsListFromApi() {
        showLoadingIndicator();

        Request request = new Request.Builder()
                .url(EndPoints.SERVER + "/a1magazin/main.api?mode=m_rekvizit_ruyhati_full")
                .build();

        // Both callbacks run on an OkHttp background thread, which is why the indicator methods
        // post to the UI thread.
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                hideLoadingIndicator();
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 200 response with a body is stored; any other status closes the response
                // and shows an error.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    // string() reads the whole body and closes it; the raw text is handed to the
                    // database unparsed here.
                    String myResponse = Objects.requireNonNull(response.body()).string();
                    DBManager.getInstance().addProps(myResponse);
                    // Records the server's data time as the props update time.
                    userPreferences.setDateUpdateProps(getServerDataTime());
                    // The cache's cleanup runs before loadPropsList refills the shared list from
                    // the newly stored rows.
                    ApplicationLoader.getInstance().getPropsCache().cleanup();
                    hideLoadingIndicator();
                    loadPropsList();
                } else {
                    response.close();
                    hideLoadingIndicator();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the search subscription so it stops calling into this activity's adapter.
        disposable.clear();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so it gets the same left slide transition.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionLeft();
    }
}
