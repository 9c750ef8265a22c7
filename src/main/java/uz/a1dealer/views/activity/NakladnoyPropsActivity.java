/*
 * Shows the receipts of one requisite that are dated today, and lets the user open, print or
 * delete each one. initProps reads the requisite and waybill from the launching intent, and
 * loadData then starts two OkHttp requests: the receipt list and a total-sum request. Both finish
 * on background threads and post view changes through runOnUiThread. Row events arrive through
 * ReceiptAdapterListener. A tap opens AddOrderSellActivity, and its return reloads the list. Print
 * fetches the receipt's lines with a blocking call on a worker thread, and delete asks for
 * confirmation, calls the server, then drops the row from propsList.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uz.a1dealer.R;
import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.models.Goods;
import uz.a1dealer.models.Order;
import uz.a1dealer.util.ActivityCollector;
import uz.a1dealer.util.AndroidUtilities;
import uz.a1dealer.util.PrinterHelper;
import uz.a1dealer.util.ReceiptNameManager;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.adapters.ReceiptsAdapter;
import uz.a1dealer.network.EndPoints;

/**
 * Receives row callbacks from ReceiptsAdapter. propsList is cleared and refilled on each load
 * rather than replaced, and this same list object is handed to every new adapter.
 */
public class NakladnoyPropsActivity extends BaseActivity implements ReceiptsAdapter.ReceiptAdapterListener {

    private static final String URL = EndPoints.SERVER + "/a1magazin/main.api?mode=m_buyurma_list_by_rekvizit_id ";
    @BindView(R.id.m_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView tvNoDate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingLayout)
    FrameLayout loadingLayout;
    @BindView(R.id.loadingSum)
    AVLoadingIndicatorView loadingSum;

    /**
     * The next three fields are set from intent extras by initProps. waybillId is also overwritten
     * by onItemClick with the tapped row's id.
     */
    private String propsName;
    private String waybillId;
    private String propsId;
    private UserPreferences userPreferences;
    private ReceiptsAdapter adapter;

    /**
     * This field is only assigned in onPause, where it is made to refer to the propsList object
     * itself.
     */
    private List<HashMap<String, String>> copyOfPropsList = new ArrayList<>();
    private List<HashMap<String, String>> propsList = new ArrayList<>();

    private static final String URL_TOTAL_SUM_SALE_TODAY = EndPoints.SERVER + "/a1magazin/main.api?mode=m_total_sum_sale_today&userId=";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String RESULT = "result";
    private static final String KEY_SUMMA = "summa";
    private static final String KEY_WAYBILLID = "waybillId";
    private static final String KEY_DATE = "date";
    private static final String GOODS_FOR_SOLD_ID = "goodsForSoldId";
    private static final String SUMMA = "summa";
    private static final String PAY_TYPE = "payType";
    private static final String SONI = "soni";
    private static final String GOOD_ID = "good_id";
    private static final String GOODS_NAME = "goodsName";
    private static final String GOODS_FOR_SOLD = "gForSold";
    /**
     * Request code for AddOrderSellActivity. onActivityResult reloads the list when this code
     * comes back, whatever the result code.
     */
    private static final int ORDER_LIST_SHOW_REQUEST_CODE = 1;


    public static void start(Activity activity) {
        Intent starter = new Intent(activity, NakladnoyPropsActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void onPause() {
        // Assigns a reference, not a copy, so later changes to propsList are visible through
        // copyOfPropsList.
        copyOfPropsList = propsList;
        super.onPause();
    }

    @Override
    protected void onRestart() {
        // The adapter is null until the first list response arrives, so a restart before that
        // skips the refresh.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        super.onRestart();
    }

    private void initProps() {

        // The extras are read from getIntent(), so onNewIntent must call setIntent before calling
        // this.
        Intent intent = getIntent();

        propsName = intent.getStringExtra("name");
        waybillId = intent.getStringExtra("waybillId");
        propsId = intent.getStringExtra("id");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityCollector.removeActivity(this);
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nakladnoy_props_list);
        // Fills the @BindView fields through NakladnoyPropsActivity_ViewBinding. It must follow
        // setContentView, because the views are looked up in the window's decor view.
        ButterKnife.bind(this);

        setupToolbar(toolbar, R.string.order_list_activity_title, true);

        userPreferences = getUserPreferences();

        initProps();

        // Runs after initProps, because the list request is built from propsId.
        loadData();
    }



    /**
     * Repeats the onCreate setup for an intent delivered to an existing instance, so the screen
     * reloads for the new requisite.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, initProps would read the extras of the old intent.
        setIntent(intent);
        ButterKnife.bind(this);

        setupToolbar(toolbar, R.string.order_list_activity_title, true);

        userPreferences = getUserPreferences();

        initProps();

        loadData();


    }

    @Override
    public void onItemClick(int position) {
        // Without a connection, only a toast is shown and nothing is opened.
        if (isNetworkConnected()) {
            HashMap<String, String> props;
            try {
                // The position comes from the adapter and may lie past the end of propsList if the
                // list was changed after the row was drawn. An out-of-range position is ignored.
                props = propsList.get(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return;
            }

            waybillId = props.get(KEY_WAYBILLID);

            Intent in = new Intent(NakladnoyPropsActivity.this, AddOrderSellActivity.class);
            in.putExtra("id", propsId);
            in.putExtra("name", propsName);
            in.putExtra("waybillId", waybillId);
            // When that activity returns, onActivityResult calls loadData, so edits made there
            // show up in this list.
            startActivityForResult(in, ORDER_LIST_SHOW_REQUEST_CODE);
            overridePendingTransitionRight();
        } else showToast(R.string.no_internet_connection);
    }

    @Override
    public void onPrintButtonClick(HashMap<String, String> receipt) {

        // 1. O‘rnatilgan printer manzili va portni olish
        SharedPreferences prefs = getSharedPreferences("printer_settings", MODE_PRIVATE);
        // When nothing has been saved yet, these fall back to an empty host and port 0.
        String ip = prefs.getString("ip_address", "");
        int port = prefs.getInt("port", 0);
        showToast("dev waybillid: "+receipt.get("waybillId"));
        // Runs on a new thread because fetchOrderList blocks on the network. The waybillId must be
        // a numeric string, since it is parsed to an int for PrinterHelper. The printer is called
        // even if the fetch failed, in which case the list is empty.
        new Thread(() -> {
        List<Order> orderList = fetchOrderList(receipt.get("waybillId"));


        // 3. Yuborish
        new PrinterHelper(ip, port, orderList, this).printText(Integer.parseInt(receipt.get("waybillId")));
        }).start();
    }

    /**
     * Builds Order objects from the gForSold elements of the server's answer for one waybill. The
     * callback is invoked directly around a blocking execute(), so the list is complete when it is
     * returned. It must run off the main thread. On a lost connection, an HTTP error or an
     * unparsable body, it returns an empty list.
     */
    List<Order> fetchOrderList(String waybillId) {
        List<Order> orderList = new ArrayList<>();
        if (isNetworkConnected()) {
            String Res = "/main.api?mode=buyurtmalar_ruyhati_rekvizid&waybillId="+waybillId;
            Request request = new Request.Builder()
                    .url(EndPoints.SERVER + "/a1magazin"+Res)
                    .build();
            // Answered before the list is returned, so the receipt is printed with its lines
            Call call = getOkHttpClient().newCall(request);
            // This Callback is never enqueued. It only groups the success and failure handling for
            // the synchronous call made below.
            Callback callback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    call.cancel();
                    hideLoadingIndicator();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                }

                @Override
                public void onResponse(Call call, Response response)
                        throws IOException {

                    // Only a 200 response with a body is parsed; any other status closes the
                    // response and reports an error.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        String myResponse = Objects.requireNonNull(response.body()).string();

                        Document doc = Utilities.xmlParser.getDomElement(myResponse);
                        if (doc == null) {
                            hideLoadingIndicator();
                            showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                            return;
                        }
                        NodeList nl = doc.getElementsByTagName(GOODS_FOR_SOLD);
                        for (int i = 0; i < nl.getLength(); i++) {
                            Element e = (Element) nl.item(i);
                            Order order = new Order();
                            // Each of these fields must hold a number of the matching type. A
                            // malformed value throws, and the throw leaves both the callback and
                            // fetchOrderList, because onResponse is called directly.
                            order.id = Integer.parseInt(Utilities.xmlParser.getValue(e, GOODS_FOR_SOLD_ID));
                            order.amount = Float.parseFloat(Utilities.xmlParser.getValue(e, SONI));
                            order.price = Double.parseDouble(Utilities.xmlParser.getValue(e, SUMMA));
                            Goods goods = new Goods();
                            goods.id = Integer.parseInt(Utilities.xmlParser.getValue(e, GOOD_ID));
                            goods.name = Utilities.xmlParser.getValue(e, GOODS_NAME);
                            order.goods = goods;
                            order.paymentMethod = Integer.parseInt(Utilities.xmlParser.getValue(e, PAY_TYPE));
                                orderList.add(order);
                        }

                    } else {
                        response.close();
                        hideLoadingIndicator();
                        showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                    }
                }
            };
            try {
                // execute() blocks until the response arrives, and the result is passed straight
                // to onResponse on this same thread.
                callback.onResponse(call, call.execute());
            } catch (IOException e) {
                // An IOException from execute() goes to the same failure path that an enqueued
                // call would use.
                callback.onFailure(call, e);
            }
        } else {
            showToast(R.string.no_internet_connection);
        }
        return orderList;
    }

    @Override
    public void onDeleteButtonClick(HashMap<String, String> receipt) {
        // Only the positive button deletes; the negative button has no listener and just closes
        // the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Diqqat!")
                .setMessage("Chekni o‘chirib tashlamoqchimisiz?")
                .setPositiveButton("Ha", (dialog, which) -> {
                    // 👇 Agar "Ha" tanlansa
                    deleteReceiptFromServer(receipt);
                })
                .setNegativeButton("Yo‘q", null) // hech nima qilmaydi
                .show();
    }

    private void deleteReceiptFromServer(HashMap<String, String> receipt) {
        // 1. waybillId ni olish
        String waybillId = receipt.get("waybillId");

        // A missing or empty waybillId stops the method before any request is built.
        if (waybillId == null || waybillId.isEmpty()) {
            showToast("Chek ID topilmadi");
            return;
        }

        // 2. URL yaratish
        String url = EndPoints.SERVER + "/a1magazin/main.api?mode=delete_forSoldGoods_byWaybill&waybillId=" + waybillId;

        Request request = new Request.Builder()
                .url(url)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // 3. Asinxron tarzda so‘rov yuborish
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> showToast("Serverga ulanishda xatolik"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed first. The status code and message used below are still
                // readable from the response.
                response.close();
                if (response.isSuccessful()) {
                    runOnUiThread(() -> {
                        // remove() compares the maps by their contents, so the first entry equal
                        // to the row's map is the one taken out.
                        propsList.remove(receipt);
                        adapter.notifyDataSetChanged();
                        showToast("Chek muvaffaqiyatli o‘chirildi");
                    });
                } else {
                    runOnUiThread(() -> showToast("O‘chirishda xatolik: " + response.message()));
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from AddOrderSellActivity reloads the list, including a cancel.
        if (requestCode == ORDER_LIST_SHOW_REQUEST_CODE) {
            loadData();
        }
    }

    /**
     * The two requests are independent and may finish in either order, each with its own loading
     * indicator.
     */
    private void loadData() {
        updateList();
        loadTotalSumSaleToday();
    }

    private void updateList() {

        // The indicator is hidden at the start of either callback, so it clears on failure as well
        // as on success.
        showLoadingIndicator();

        // The query pairs the requisite id from the intent with the current user's id.
        Request request = new Request.Builder()
                .url(EndPoints.SERVER + "/a1magazin/main.api?mode=m_buyurma_list_by_rekvizit_id&rekvizitId=" + propsId + "&userId="+ getUserPreferences().getUserId())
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

                hideLoadingIndicator();

                // A non-200 status closes the response and leaves the current list untouched.
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    response.close();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                    return;
                }
                String myResponse = response.body().string();

                System.out.println("cheklar oynasi chegirma uchun  "+myResponse);
                Document doc = Utilities.xmlParser.getDomElement(myResponse);
                if (doc == null) {
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                    return;
                }
                NodeList nl = doc.getElementsByTagName(GOODS_FOR_SOLD);
                List<HashMap<String, String>> list = new ArrayList<>();

                // Keeps only the entries whose date text starts with today's ISO date as produced
                // by LocalDate.toString(). The date text must have at least ten characters, or
                // sixteen for the kept display value.
                for (int i = 0; i < nl.getLength(); i++) {
                        HashMap<String, String> map = new HashMap<>();
                        Element e = (Element) nl.item(i);
                        String today = LocalDate.now().toString();
                        System.out.println("bugungi sana buyurtmalr royxati:"+today);
                        String date = Utilities.xmlParser.getValue(e, "date").substring(0, 10);
                        System.out.println(date);
                        if(today.equals(date)) {
                            System.out.println("sana bugunga tegishli");
                            map.put(KEY_WAYBILLID, Utilities.xmlParser.getValue(e, KEY_WAYBILLID));
                            // Each kept row has three keys: waybillId, the formatted summa, and
                            // the first sixteen characters of the date.
                            map.put(KEY_SUMMA, Utilities.formatMoney((Utilities.xmlParser.getValue(e, SUMMA)), false));
                            map.put(KEY_DATE, Utilities.xmlParser.getValue(e, KEY_DATE).substring(0, 16));
                            list.add(map);
                        }else{
                            System.out.println("bugungi sana emas ekan");
                        }
                }

                // The name pruning runs on the network thread, before the UI update is posted.
                ReceiptNameManager receiptNameManager = new ReceiptNameManager(NakladnoyPropsActivity.this);
                keepOnlyWaybillIdsFromPropsList(receiptNameManager, list);
                // The swap happens on the main thread. A new adapter and layout manager are
                // attached on every load.
                runOnUiThread(() -> {
                    propsList.clear();
                    propsList.addAll(list);
                    adapter = new ReceiptsAdapter(propsList, receiptNameManager, NakladnoyPropsActivity.this);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(NakladnoyPropsActivity.this));
                    checkIsEmptyList();
                    if (!propsList.isEmpty())
                        AndroidUtilities.runLayoutAnimation(recyclerView, R.anim.layout_animation_from_bottom);
                });

            }
        });
    }

    /**
     * propsList da mavjud waybillId bo‘yicha saqlangan ma’lumotlarni filtrlab,
     * shu propsList da bo‘lmagan waybillId’larni ReceiptNameManager dan o‘chiradi.
     *
     * @param receiptManager - saqlangan kalitlar bilan ishlovchi helper
     * @param propsList      - ro‘yxat, har bir elementida "waybillId" bor
     */
    public void keepOnlyWaybillIdsFromPropsList(ReceiptNameManager receiptManager,
                                                List<HashMap<String, String>> propsList) {
        // 1. propsList dagi barcha waybillId larni set sifatida olish
        Set<String> validIds = new HashSet<>();
        // Entries with no waybillId contribute nothing to the set of valid ids.
        for (HashMap<String, String> map : propsList) {
            String waybillId = map.get("waybillId");
            if (waybillId != null) {
                validIds.add(waybillId);
            }
        }

        // 2. ReceiptNameManager dan barcha key larni olish
        Set<String> savedKeys = receiptManager.getAllKeys();

        // 3. Agar key mavjud waybillId lar ichida bo‘lmasa - o‘chirib yubor
        for (String key : savedKeys) {
            // Example: if the list has ids 5 and 7 and the saved keys are 5 and 9, then only key 9
            // is removed.
            if (!validIds.contains(key)) {
                receiptManager.remove(key);
            }
        }
    }


    /**
     * Shows the sum spinner, requests the user's total for today, and hides the spinner when the
     * call fails or its body has been read.
     */
    private void loadTotalSumSaleToday() {

        // Wrapped in runOnUiThread so the views are touched on the main thread, whichever thread
        // calls this method.
        runOnUiThread(this::showLoadingSum);

        Request request = new Request.Builder()
                .url(URL_TOTAL_SUM_SALE_TODAY + userPreferences.getUserId())
                .build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                runOnUiThread(()->hideLoadingSum());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String myResponse = response.body().string();
                Document doc = Utilities.xmlParser.getDomElement(myResponse);

                // The spinner is hidden whether or not the body parsed into a document.
                runOnUiThread(()->hideLoadingSum());

                if(doc!=null){
                    Element e = (Element) doc.getElementsByTagName(RESULT).item(0);

                }
            }
        });

    }

    /**
     * The frame is made visible before the indicator animates in; hideLoadingSum reverses the same
     * two steps.
     */
    private void showLoadingSum() {

        loadingLayout.setVisibility(View.VISIBLE);
        loadingSum.smoothToShow();
    }

    private void hideLoadingSum() {

        loadingSum.smoothToHide();
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Exactly one of the two views is visible: the list when propsList has rows, otherwise the
     * no-data text.
     */
    private void checkIsEmptyList() {
        if (propsList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tvNoDate.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoDate.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * finish() runs after super, and then the left-side transition is applied.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransitionLeft();
    }
}
