/*
 * Shows the current user's shops as a searchable list and opens the order screen for the shop the
 * user taps. onCreate binds the views, attaches a PropsAdapter to the shared propsList, and, when
 * the network is available, posts the HTTP fetch to a background queue. The OkHttp callback parses
 * each rekvizit XML node into a Props, appends it to propsList, and then hides the loading
 * indicator and animates the list on the UI thread. Search text from the toolbar is debounced and
 * passed to the adapter's filter through a subscription held in a CompositeDisposable, which
 * onDestroy clears. A long tap opens an info dialog for the shop instead of the order screen.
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
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uz.a1dealer.app.TastyToast;
import uz.a1dealer.models.Props;
import uz.a1dealer.util.AndroidUtilities;
import uz.a1dealer.util.GPSTracker;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.adapters.PropsAdapter;
import uz.a1dealer.views.dialogs.PropsInfoDialog;
import uz.a1dealer.network.EndPoints;

/**
 * Activity show list of shops for user
 * from that list user can make order
 */

public class AddOrderRoutePropsListActivity extends BaseActivity
    implements PropsAdapter.PropsAdapterListener {

  /**
   * The URL ends with "userId=", so getPropsListFromApi completes the query by appending the
   * stored user id.
   */
  private static final String URL =
      EndPoints.SERVER + "/a1magazin/main.api?mode=m_rekvizit_ruyhati&userId=";
  private static final Log log = LogFactory.getLog(AddOrderRoutePropsListActivity.class);

  // XML node keys
  private static final String KEY_ITEM = "rekvizit"; // parent node
  /**
   * These keys serve two purposes: they are the XML child tag names read in parseXmlProps, and
   * KEY_ID and KEY_NAME are also the intent extra keys that AddOrderActivity receives.
   */
  private static final String KEY_ID = "id";
  private static final String KEY_NAME = "name";
  private static final String KEY_ADDRESS = "address";

  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.toolbar) Toolbar toolbar;
  private PropsAdapter mAdapter;

  /**
   * The adapter holds this same list object, so items that parseXmlProps appends are the ones it
   * shows. Nothing clears the list, so each load adds to what is already there.
   */
  private final List<Props> propsList = new ArrayList<>();
  private final CompositeDisposable disposable = new CompositeDisposable();

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, AddOrderRoutePropsListActivity.class);
    activity.startActivity(intent);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_props_list);
    ButterKnife.bind(this);

    setupToolbar(toolbar, R.string.add_order_route_activity_title, true);

    initUI();
    loadPropsList();
  }

  private void initUI() {
    mAdapter = new PropsAdapter(propsList, this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(mAdapter);
  }

  /**
   * This runs only from onCreate, so the list is fetched once for each creation of the activity.
   */
  private void loadPropsList() {
    // fetch data at first launch of activity.
    if (isNetworkConnected()) {
      // getPropsListFromApi runs through Utilities.stageQueue rather than inline in onCreate.
      Utilities.stageQueue.postRunnable(this::getPropsListFromApi);
    } else {
      showToast(R.string.no_internet_connection);
    }
  }

  /**
   * A null shop gives an error toast. Otherwise GPS must be on: the id is sent as a String and the
   * name under KEY_ID and KEY_NAME to AddOrderActivity, and if GPS is off the settings alert is
   * shown instead.
   */
  @Override public void onPropsSelected(Props props) {
    if (props == null) {
      showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
      return;
    }

    if (isGPSEnabled()) {
      Intent intent = new Intent(this, AddOrderActivity.class);
      intent.putExtra(KEY_ID, String.valueOf(props.id));
      intent.putExtra(KEY_NAME, props.name);
      startActivity(intent);
    } else {
      GPSTracker.showSettingsAlert(this);
    }
  }

  @Override public void onPropsLongSelected(Props props) {
    if (props != null) {
      PropsInfoDialog
          .newInstance(props)
          .show(getSupportFragmentManager());
    } else {
      showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
    }
  }

  /**
   * The call is enqueued asynchronously, so this method returns at once and the result arrives
   * later in the callback methods.
   */
  private void getPropsListFromApi() {
    showLoadingIndicator();

    final Request request = new Request.Builder()
        .url(URL + getUserPreferences().getUserId())
        .build();

    getOkHttpClient()
        .newCall(request)
        .enqueue(new Callback() {
          @Override public void onFailure(Call call, IOException e) {
            call.cancel();
            hideLoadingIndicator();
            showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
          }

          @Override public void onResponse(Call call, Response response) throws IOException {
            // A body is read and parsed only for HTTP 200 with a non-null body. Any other status
            // closes the response and shows the same error toast as a network failure.
            if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
              String myResponse = Objects.requireNonNull(response.body()).string();
              parseXmlProps(myResponse);

              // The callback does not run on the UI thread, so the view updates are posted to it.
              // The updates run only after parsing has filled propsList.
              runOnUiThread(() -> {
                hideLoadingIndicator();
                runRecyclerViewAnimation();
              });

            } else {
              response.close();
              hideLoadingIndicator();
              showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }
          }
        });

    System.out.println("url=====> " + URL + "request ===>" + request);
  }

  private void runRecyclerViewAnimation() {
    AndroidUtilities.runLayoutAnimation(recyclerView, R.anim.layout_animation_from_bottom);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search_menu, menu);

    MenuItem searchItem = menu.findItem(R.id.action_search);
    SearchView searchView = (SearchView) searchItem.getActionView();

    // skipInitialValue drops the event emitted on subscription. debounce waits for 300 ms without
    // new events, so typing "a" and then "ab" quickly sends only "ab". distinctUntilChanged then
    // skips an event equal to the previous one.
    disposable.add(RxSearchView
        .queryTextChangeEvents(searchView)
        .skipInitialValue()
        .observeOn(Schedulers.io()) // perform action on background thread
        .debounce(300, TimeUnit.MILLISECONDS) // time elapsed between two query text events <300ms
        .distinctUntilChanged() // send value only when value is new
        .observeOn(AndroidSchedulers.mainThread()) // listen searchview on main thread
        .subscribeWith(searchProps()));

    return true;
  }

  private DisposableObserver<SearchViewQueryTextEvent> searchProps() {
    return new DisposableObserver<SearchViewQueryTextEvent>() {
      @Override public void onNext(SearchViewQueryTextEvent viewQueryTextEvent) {
        // Filtering is delegated to the adapter's Filter, which receives the current query text.
        mAdapter.getFilter().filter(viewQueryTextEvent.queryText());
      }

      // An error ends the subscription silently, and no later query is filtered after that.
      @Override public void onError(Throwable e) { }

      @Override public void onComplete() { }
    };
  }

  /**
   * Each rekvizit element becomes one Props appended to propsList. The id goes through
   * Integer.parseInt, so a non-numeric id throws NumberFormatException: the loop stops, and only
   * the entries parsed before it remain.
   */
  private void parseXmlProps(String xml) {
    final Document doc = Utilities.xmlParser.getDomElement(xml);
    NodeList nl = doc.getElementsByTagName(KEY_ITEM);

    for (int i = 0; i < nl.getLength(); i++) {
      Element e = (Element) nl.item(i);
      Props props = new Props();
      props.id = Integer.parseInt(Utilities.xmlParser.getValue(e, KEY_ID));
      props.name = Utilities.xmlParser.getValue(e, KEY_NAME);
      props.address = Utilities.xmlParser.getValue(e, KEY_ADDRESS);
      propsList.add(props);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Clearing disposes the search subscription so that it stops delivering events once the
    // activity is destroyed.
    disposable.clear();
  }

  @Override public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // The left transition is applied after super.onBackPressed has finished the activity, so it
    // animates the exit.
    super.overridePendingTransitionLeft();
  }
}
