/*
 * Lists the requisites that have orders for the current user and shows today's total sales sum,
 * both fetched from the server as XML. loadData posts both requests from a background queue. The
 * OkHttp callbacks parse the replies and pass the results to the UI thread. Tapping a row opens
 * NakladnoyPropsActivity with the row's id and name. Coming back from it with that request code
 * reloads both.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.network.EndPoints;

public class OrderListPropsActivity extends BaseActivity {
    
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    /**
     * The user id from UserPreferences is appended to the end of this URL;
     * URL_TOTAL_SUM_SALE_TODAY works the same way.
     */
    private static final String URL = EndPoints.SERVER + "/a1magazin/main.api?mode=m_buyurtma_list&userId=";
    private static final String GOODS_FOR_SOLD = "gForSold";
    private static final String KEY_WAYBILLID = "waybillId";
    
    private static final String RESULT = "result";
    private static final String TOTAL_SUM = "total_sum";
    private static final String URL_TOTAL_SUM_SALE_TODAY = EndPoints.SERVER + "/a1magazin/main.api?mode=m_total_sum_sale_today&userId=";
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.m_list_view)
    ListView listView;
    @BindView(R.id.no_data)
    TextView tvNoDate;
    @BindView(R.id.tvTotalSum)
    TextView tvTotalSum;
    @BindView(R.id.loadingLayout)
    FrameLayout loadingLayout;
    @BindView(R.id.loadingSum)
    AVLoadingIndicatorView loadingSum;
    
    /**
     * Set in onCreate before loadData. The user id is read again on every request.
     */
    private UserPreferences userPreferences;
    private final List<HashMap<String, String>> propsList = new ArrayList<>();
    private static final int ORDER_LIST_SHOW_REQUEST_CODE = 1;
    
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OrderListPropsActivity.class);
        activity.startActivity(intent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.order_list_activity_title, true);
        userPreferences = getUserPreferences();
        loadData();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("orderlist props activity userId: " + userPreferences.getUserId());
    }
    
    @OnItemClick(R.id.m_list_view)
    public void onItemClick(int position) {
        if (isNetworkConnected()) {
            HashMap<String, String> props;
            try {
                props = propsList.get(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return;
            }
            String propsId = props.get(KEY_ID);
            String propsName = props.get(KEY_NAME);
            Intent in = new Intent(this, NakladnoyPropsActivity.class);
            in.putExtra(KEY_ID, propsId);
            in.putExtra(KEY_NAME, propsName);
            startActivityForResult(in, ORDER_LIST_SHOW_REQUEST_CODE);
            overridePendingTransitionRight();
        } else {
            showToast(R.string.no_internet_connection);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ORDER_LIST_SHOW_REQUEST_CODE) {
            loadData();
        }
    }
    
    private void loadData() {
        // Both calls are started from stageQueue and enqueue asynchronous requests, so either
        // reply may arrive first.
        Utilities.stageQueue.postRunnable(() -> {
            updateList();
            loadTotalSumSaleToday();
        });
    }
    
    private void updateList() {
        showLoadingIndicator();
        Request request = new Request.Builder().url(URL + userPreferences.getUserId()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                hideLoadingIndicator();
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }
            
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoadingIndicator();
                // A non-200 reply is closed without reading its body. A body that does not parse
                // to a document gives the same error toast.
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    response.close();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                    return;
                }
                String myResponse = response.body().string();
                Document doc = Utilities.xmlParser.getDomElement(myResponse);
                if (doc == null) {
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                    return;
                }
                NodeList nl = doc.getElementsByTagName(GOODS_FOR_SOLD);
                List<HashMap<String, String>> list = new ArrayList<>();
                // Each gForSold element becomes a map with the id from rRekvizitId and the name
                // from rName, and the adapter shows only the name.
                for (int i = 0; i < nl.getLength(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    Element e = (Element) nl.item(i);
                    map.put(KEY_ID, Utilities.xmlParser.getValue(e, "rRekvizitId"));
                    map.put(KEY_NAME, Utilities.xmlParser.getValue(e, "rName"));
                    list.add(map);
                }
                // SimpleAdapter reads the propsList field itself, so the parsed rows are copied
                // into that field on the UI thread before the adapter is attached.
                ListAdapter adapter = new SimpleAdapter(OrderListPropsActivity.this, propsList, R.layout.view_props_item,
                        new String[] { KEY_NAME }, new int[] { R.id.name });
                runOnUiThread(() -> {
                    propsList.clear();
                    propsList.addAll(list);
                    listView.setAdapter(adapter);
                    checkIsEmptyList();
                });
            }
        });
    }
    
    private void loadTotalSumSaleToday() {
        // The old sum is hidden and the spinner shown before the request, so a stale value is not
        // left on screen while it loads.
        runOnUiThread(() -> {
            hideTotalSum();
            showLoadingSum();
        });
        Request request = new Request.Builder().url(URL_TOTAL_SUM_SALE_TODAY + userPreferences.getUserId()).build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                runOnUiThread(() -> hideLoadingSum());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String myResponse = response.body().string();
                Document doc = Utilities.xmlParser.getDomElement(myResponse);
                // The spinner is hidden before the document check, so an unparseable reply leaves
                // the sum hidden and shows no error.
                runOnUiThread(() -> hideLoadingSum());
                if (doc != null) {
                    // Only the first result element is read, and its total_sum text is passed to
                    // formatMoney unchanged.
                    Element e = (Element) doc.getElementsByTagName(RESULT).item(0);
                    String totalSum = Utilities.xmlParser.getValue(e, TOTAL_SUM);
                    runOnUiThread(() -> showTotalSum(totalSum));
                }
            }
        });
    }
    
    private void showLoadingSum() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingSum.smoothToShow();
    }
    
    private void hideLoadingSum() {
        loadingSum.smoothToHide();
        loadingLayout.setVisibility(View.GONE);
    }
    
    private void showTotalSum(String totalSum) {
        tvTotalSum.setVisibility(View.VISIBLE);
        tvTotalSum.setText(getString(R.string.total_sum_sale_today, Utilities.formatMoney(totalSum, true)));
    }
    
    private void hideTotalSum() {
        tvTotalSum.setVisibility(View.GONE);
    }

    private void checkIsEmptyList() {
        // With no requisites the list is hidden and the no-data text is shown instead.
        if (propsList.isEmpty()) {
            listView.setVisibility(View.GONE);
            tvNoDate.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            tvNoDate.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionLeft();
    }
}
