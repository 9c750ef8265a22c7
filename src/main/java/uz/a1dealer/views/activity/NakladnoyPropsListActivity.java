/*
 * Shows the goods sold under one waybill, loaded as XML from the server, with a bottom sheet that
 * totals them by payment type. start() puts the id, name and waybill id into the intent, and
 * initProps() reads them back. updateOrderList() parses the response into Order objects and swaps
 * them into orderList on the UI thread. updatePriceDetails() and checkIsEmptyList() then refresh
 * the totals and the visibility of the views. Swipe actions from OrderAdapter lead to
 * onEditSelected and onDeleteSelected, which call the server, adjust local stock through
 * editRemainderGoodsDb and set RESULT_OK. The menu can share the list as text or print it.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.parser.ParseHelper;
import uz.a1dealer.models.Goods;
import uz.a1dealer.models.Order;
import uz.a1dealer.util.ActivityCollector;
import uz.a1dealer.util.AndroidUtilities;
import uz.a1dealer.util.PrinterHelper;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.adapters.OrderAdapter;
import uz.a1dealer.network.EndPoints;

public class NakladnoyPropsListActivity extends BaseActivity implements
        OrderAdapter.OrderAdapterListener {
    /**
     * XML names read from the server responses: GOODS_FOR_SOLD is the repeated element for one
     * sold line, the next six are its child values, and STATUS_ITEM/STATUS wrap the result code of
     * a delete.
     */
    private static final String GOODS_FOR_SOLD = "gForSold";
    private static final String GOODS_FOR_SOLD_ID = "goodsForSoldId";
    private static final String GOOD_ID = "good_id";
    private static final String GOODS_NAME = "goodsName";
    private static final String SUMMA = "summa";
    private static final String SONI = "soni";
    private static final String PAY_TYPE = "payType";
    private static final String STATUS_ITEM = "mStatus";
    private static final String STATUS = "status";
    /**
     * Intent extra keys shared by start(), initProps() and fabbuttonclikc(), so the add-sale
     * screen receives the same three values this screen was opened with.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_ID = "id";
    private static final String WAYBILL_ID = "waybillId";



    private static double[] massivSum;


    /**
     * Filled from the launching intent by initProps(); propsWaybillId goes into the list request
     * URL and is parsed as an int for printing.
     */
    private String propsName;
    private String propsId;
    private String propsWaybillId;


    private BottomSheetBehavior sheetBehavior;

    /**
     * Recomputed from zero by updatePriceDetails() after every load, edit or delete; the share
     * message reuses them instead of summing again.
     */
    private double totalCashPrice;
    private double totalPlasticPrice;
    private double totalTransfersPrice;
    private double totalPrice;

    private OrderAdapter mAdapter;
    /**
     * Blocks a second delete dialog while one is open; it is set before the dialog shows and
     * cleared only by that dialog's cancel listener.
     */
    private boolean isOrderDeleteDialogShown;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    @BindView(R.id.no_data)
    TextView tvNoDate;
    @BindView(R.id.props_name)
    TextView tvPropsName;
    @BindView(R.id.totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.totalCashPrice)
    TextView tvTotalCashPrice;
    @BindView(R.id.totalPlasticPrice)
    TextView tvTotalPlasticPrice;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.totalTransfersPrice)
    TextView tvTotalTransfersPrice;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * The same instance is handed to mAdapter, so it is never reassigned; in the shown code every
     * clear, addAll and remove on it runs inside runOnUiThread.
     */
    private final List<Order> orderList = new ArrayList<>();
    private MenuItem mTelegram;
    /**
     * Static, so start() can set it before the activity exists and it is shared by every instance;
     * onResume reads it and onPause resets it.
     */
    private static int FromSellWindow = 0; // 0 - fab shown; 1 - fab hidden

    /**
     * Pass 1 as IsCloseFabButton to hide the add button. The activity is started for result so the
     * caller sees RESULT_OK from orderListChanged() after an edit or a delete.
     */
    public static void start(Activity activity, int requestCode, String id, String name, String waybillId,int IsCloseFabButton) {
        Intent intent = new Intent(activity, NakladnoyPropsListActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(WAYBILL_ID, waybillId);
        System.out.println("on start ichida waybill id: "+waybillId);
        FromSellWindow = IsCloseFabButton;
        System.out.println("FromSellWindow status : "+FromSellWindow);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityCollector.finishAllExcept(NakladnoyPropsActivity.class);
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_show);
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.order_list_activity_title, true);

        // initProps must run before initUI, because initUI writes propsName into the header view.
        initProps();
        initUI();
        // The list load is posted to a background queue; the network callback later posts its
        // results back with runOnUiThread.
        Utilities.stageQueue.postRunnable(this::updateOrderList);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fab is only ever hidden here, never shown again, so once the flag is 1 it stays gone
        // for this instance.
        initProps();
        if(FromSellWindow == 1){
            fab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reset only when the activity is finishing, so a configuration change or backgrounding
        // keeps the hidden-fab state for the recreated instance.
        if (isFinishing())
            FromSellWindow = 0;
    }

    private void initProps() {
        Intent intent = getIntent();
        propsName = intent.getStringExtra(KEY_NAME);
        propsId = intent.getStringExtra(KEY_ID);
        propsWaybillId = intent.getStringExtra(WAYBILL_ID);
    }

    private void initUI() {
        mAdapter = new OrderAdapter(orderList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        tvPropsName.setText(propsName);
        View layoutBottomSheet = findViewById(R.id.bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The adapter keeps its own per-row state in the bundle; the null check covers a save that
        // happens before initUI has created it.
        if (mAdapter != null) {
            mAdapter.saveStates(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (mAdapter != null) {
            mAdapter.restoreStates(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);
        // Kept so checkIsEmptyList can show or hide the share item; it stays null until the menu
        // is created.
        mTelegram = menu.findItem(R.id.m_telegram);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_printer:
                onPrintButtonClick();
                break;
            case R.id.m_telegram:
                if (!orderList.isEmpty()) {
                    // Header line: propsName, or "Chekraqam: " plus propsId when no name was
                    // passed; the fallback is also written back into propsName.
                    propsName = (propsName == null ? "Chekraqam: " + propsId : propsName);
                    StringBuilder msg = new StringBuilder(propsName).append("\n");
                    // One line per order, as name, amount x price = product, then the pay type;
                    // e.g. amount 2 and price 1500.0 give "2.0x1500.0 = 3000.0 (cash title)",
                    // because amount is a float and price a double.
                    for (Order order : orderList) {
                        msg.append("\n");
                        msg.append(order.goods.name).append(" ");
                        msg.append(order.amount).append("x").append(order.price).append(" = ");
                        msg.append(order.price * order.amount);
                        msg.append(" (").append(getTitleByPayTypeId(order.paymentMethod)).append(")");
                    }
                    msg.append("\n\n");
                    // Subtotals that are zero are left out; the last line is the grand total
                    // without a label.
                    if (this.totalCashPrice != 0) {
                        msg.append(getString(R.string.cash_f, Utilities.formatMoney(this.totalCashPrice, true)));
                        msg.append("\n");
                    }
                    if (this.totalPlasticPrice != 0) {
                        msg.append(getString(R.string.plastic_f, Utilities.formatMoney(this.totalPlasticPrice, true)));
                        msg.append("\n");
                    }
                    if (this.totalTransfersPrice != 0) {
                        msg.append(getString(R.string.transfers_f, Utilities.formatMoney(this.totalTransfersPrice, true)));
                        msg.append("\n");
                    }
                    msg.append(Utilities.formatMoney(this.totalPrice, true));

                    shareMessageTelegram(msg.toString());
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the same payment codes as updatePriceDetails: 0 is cash, 1 plastic, 2 transfers; any
     * other code yields the literal text "error".
     */
    private String getTitleByPayTypeId(int id) {
        switch (id) {
            case 0:
                return getString(R.string.cash);
            case 1:
                return getString(R.string.plastic);
            case 2:
                return getString(R.string.transfers);
        }
        return "error";
    }

    /**
     * Checks five client package names in a fixed order and targets the first one installed; if
     * none is installed, it only shows a toast.
     */
    private void shareMessageTelegram(String msg) {
        String appName = "org.telegram.messenger";
        boolean isAppInstalled = isAppAvailable(appName);
        if (!isAppInstalled) {
            appName = "org.thunderdog.challegram";
            isAppInstalled = isAppAvailable(appName);
            if (!isAppInstalled) {
                appName = "org.telegram.plus";
                isAppInstalled = isAppAvailable(appName);
                if (!isAppInstalled) {
                    appName = "org.vidogram.messenger";
                    isAppInstalled = isAppAvailable(appName);
                    if (!isAppInstalled) {
                        appName = "org.mobogram.messenger";
                        isAppInstalled = isAppAvailable(appName);
                    }
                }
            }
        }
        if (isAppInstalled) {
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            myIntent.setPackage(appName);
            myIntent.putExtra(Intent.EXTRA_TEXT, msg);

            // Even with the package fixed, the intent is wrapped in a chooser, so the user
            // confirms the target.
            startActivity(Intent.createChooser(myIntent, "Share with"));

        } else {
            showToast("Telegram not Installed");
        }
    }

    private boolean isAppAvailable(String appName) {

        // getPackageInfo throws NameNotFoundException for a package that is not installed, so a
        // normal return means the package is present.
        PackageManager packageManager = getApplicationContext().getPackageManager();

        try {

            packageManager.getPackageInfo(appName,
                    PackageManager.GET_ACTIVITIES);

            return true;

        } catch (PackageManager.NameNotFoundException e) {

            return false;

        }

    }

    /**
     * Loads the waybill's sold lines with a GET request; when offline it only shows a toast and
     * sends nothing.
     */
    private void updateOrderList() {
        if (isNetworkConnected()) {
            String Res = ("/main.api?mode=buyurtmalar_ruyhati_rekvizid&waybillId=" + propsWaybillId);

            Request request = new Request.Builder()
                    .url(EndPoints.SERVER + "/a1magazin" + Res)
                    .build();
            Log.i("get buyurtma~~~~~~~~~~~~~~~~~~", request.url().toString());
            getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed call hides the indicator and shows an error toast; orderList keeps
                    // its previous contents.
                    call.cancel();
                    hideLoadingIndicator();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Any code other than 200, or a missing body, falls through to the
                    // close-and-error path at the end.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        List<Order> list = new ArrayList<>();
                        String myResponse = Objects.requireNonNull(response.body()).string();
                        Document doc = Utilities.xmlParser.getDomElement(myResponse);
                        // Unparseable XML is treated like a server error, with no change to the
                        // list.
                        if (doc == null) {
                            hideLoadingIndicator();
                            showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                            return;
                        }
                        NodeList nl = doc.getElementsByTagName(GOODS_FOR_SOLD);
                        // Each gForSold element becomes one Order with a nested Goods; the child
                        // values are parsed as int, float, double and int.
                        for (int i = 0; i < nl.getLength(); i++) {
                            Element e = (Element) nl.item(i);
                            Order order = new Order();
                            order.id = Integer.parseInt(Utilities.xmlParser.getValue(e, GOODS_FOR_SOLD_ID));
                            order.amount = Float.parseFloat(Utilities.xmlParser.getValue(e, SONI));
                            order.price = Double.parseDouble(Utilities.xmlParser.getValue(e, SUMMA));
                            Goods goods = new Goods();
                            goods.id = Integer.parseInt(Utilities.xmlParser.getValue(e, GOOD_ID));
                            goods.name = Utilities.xmlParser.getValue(e, GOODS_NAME);
                            order.goods = goods;
                            order.paymentMethod = Integer.parseInt(Utilities.xmlParser.getValue(e, PAY_TYPE));
                            list.add(order);
                        }
                        // The new list is built entirely on the callback thread and swapped in
                        // with one UI step, so the adapter never sees a half-filled list.
                        runOnUiThread(() -> {
                            orderList.clear();
                            orderList.addAll(list);
                            updatePriceDetails();
                            hideLoadingIndicator();
                            checkIsEmptyList();
                            if (!orderList.isEmpty()) {
                                // The entry animation runs only when there is something to show.
                                AndroidUtilities.runLayoutAnimation(recyclerView, R.anim.layout_animation_from_bottom);
                            }
                        });
                        return;
                    }
                    response.close();
                    hideLoadingIndicator();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                }
            });
        } else {
            showToast(R.string.no_internet_connection);
        }
    }
    /**
     * Each order adds price * amount to the bucket named by paymentMethod; a code outside 0–2
     * lands in no bucket and so is left out of totalPrice. Example: (1000 x 3, cash) and (500 x 2,
     * plastic) give cash 3000, plastic 1000 and total 4000.
     */
    private void updatePriceDetails() { // turli turdagi obshi narxlarni hisoblovchi method
        this.totalPrice = 0;
        this.totalCashPrice = 0;
        this.totalPlasticPrice = 0;
        this.totalTransfersPrice = 0;
        double price;
        for (Order order : orderList) {
            price = order.price * order.amount; // narxni orderlist dan olmoqdamiz endi qoshibga ketamiz
            switch (order.paymentMethod) {
                case 0:
                    this.totalCashPrice += price;
                    break;
                case 1:
                    this.totalPlasticPrice += price;
                    break;
                case 2:
                    this.totalTransfersPrice += price;
                    break;
            }
        }

        this.totalPrice = totalCashPrice + totalPlasticPrice + totalTransfersPrice;
        tvTotalPrice.setText(getString(R.string.c_price, Utilities.formatMoney(this.totalPrice, false)));
        tvTotalCashPrice.setText(getString(R.string.cash_f, Utilities.formatMoney(this.totalCashPrice, false)));
        tvTotalPlasticPrice.setText(getString(R.string.plastic_f, Utilities.formatMoney(this.totalPlasticPrice, false)));
        tvTotalTransfersPrice.setText(getString(R.string.transfers_f, Utilities.formatMoney(this.totalTransfersPrice, false)));
    }

    /**
     * When the menu has not been created yet, mTelegram is null and all the visibility changes
     * below are skipped; only a log line is written.
     */
    private void checkIsEmptyList() {
        if (this.mTelegram != null) {

            if (orderList.isEmpty()) {
                this.mTelegram.setVisible(false);
                recyclerView.setVisibility(View.GONE);
                tvNoDate.setVisibility(View.VISIBLE);
                // setHideable(true) is needed before STATE_HIDDEN takes effect; the non-empty
                // branch does not change the sheet state back.
                sheetBehavior.setHideable(true);
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                this.mTelegram.setVisible(true);
                recyclerView.setVisibility(View.VISIBLE);
                tvNoDate.setVisibility(View.GONE);
            }
        } else {
            Log.e("OrderListShowActivity", "mTelegram MenuItem is null");
        }
    }

    /**
     * The printer address comes from the "printer_settings" preferences, with "" and 0 as
     * defaults; the current orderList and the waybill id, parsed as an int, are passed to
     * PrinterHelper.
     */
    public void onPrintButtonClick() {
        SharedPreferences prefs = getSharedPreferences("printer_settings", Context.MODE_PRIVATE);
        String ip = prefs.getString("ip_address", "");
        int port = prefs.getInt("port", 0);

        PrinterHelper printerHelper = new PrinterHelper(ip, port, orderList, this);
        printerHelper.printText(Integer.parseInt(propsWaybillId));
    }


    /**
     * Any state other than expanded, hidden included, goes to expanded; only the expanded state
     * collapses.
     */
    @OnClick(R.id.bottom_sheet)
    void toggleBottomSheet() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    /**
     * Opens the add-sale screen with the same name, id and waybill id. It is a plain
     * startActivity, so no result comes back here.
     */
    @OnClick(R.id.fab)
    void fabbuttonclikc(){

        Intent in = new Intent(this,AddOrderSellActivity.class);
        in.putExtra(KEY_NAME,propsName);
        in.putExtra(KEY_ID,propsId);
        in.putExtra(WAYBILL_ID,propsWaybillId);
        startActivity(in);


    }



    /**
     * Shows the item's name, amount and price before deleting. Confirming sends the request, and
     * cancelling closes the swiped row identified by the order id.
     */
    @Override
    public void onDeleteSelected(final Order order) {
        if (isOrderDeleteDialogShown) {
            return;
        }
        isOrderDeleteDialogShown = true;
        View view = View.inflate(this, R.layout.dialog_order_delete, null);
        TextView tvGoodsName = view.findViewById(R.id.tvGoodsName);
        TextView tvGoodsAmount = view.findViewById(R.id.tvGoodsAmount);
        TextView tvGoodsPrice = view.findViewById(R.id.tvGoodsPrice);
        tvGoodsName.setText(order.goods.name);
        tvGoodsAmount.setText(getString(R.string.quantity_product, Utilities.formatAmount(order.amount)));
        tvGoodsPrice.setText(getString(R.string.price_product, String.valueOf(order.price)));
        // Both buttons call cancel(), so the cancel listener always resets
        // isOrderDeleteDialogShown, as does dismissing with back.
        new AlertDialog.Builder(this).setTitle(R.string.delete_order)
                .setView(view).setPositiveButton(R.string.deleteButton, (dialog1, whichButton) -> {
            requestDeleteOrder(order);
            dialog1.cancel();
        }).setNegativeButton(R.string.cancelButton, (dialog1, which) -> {
            mAdapter.getViewBinderHelper().closeLayout(String.valueOf(order.id));
            dialog1.cancel();
        }).setOnCancelListener(dialog1 -> isOrderDeleteDialogShown = false).show();
    }

    /**
     * Deletes the sold line by its id on the server. Only a status of "200" inside the mStatus
     * element counts as success; any other status is reported as not deleted.
     */
    private void requestDeleteOrder(Order order) {
        if (isNetworkConnected()) {
            showLoadingIndicator();
            Request request = new Request.Builder()
                    .url(EndPoints.SERVER + "/a1magazin" + "/main.api?mode=m_deleteGoodsForSoldById&goodsForSoldId=" + order.id)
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
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        String myResponse = Objects.requireNonNull(response.body()).string();
                        try {
                            // A null document or a missing mStatus element raises a
                            // NullPointerException in this chain, which the catch below reports as
                            // not deleted.
                            Element parentElement = (Element) Utilities.xmlParser.getDomElement(myResponse).getElementsByTagName(STATUS_ITEM).item(0);
                            if (Utilities.xmlParser.getValue(parentElement, STATUS).equals("200")) {
                                // The deleted amount is added back to the local stock of the goods
                                // on the callback thread, before the row leaves the list.
                                editRemainderGoodsDb("+", order.amount, order.goods.id);
                                runOnUiThread(() -> {
                                    // The row is looked up by the Order itself; -1 means the list
                                    // was replaced in the meantime, and then only the totals
                                    // refresh.
                                    int index = orderList.indexOf(order);
                                    if (index != -1) {
                                        orderList.remove(index);
                                        mAdapter.notifyItemRemoved(index);
                                    }
                                    updatePriceDetails();
                                    checkIsEmptyList();
                                    showToast(R.string.order_deleted);
                                    orderListChanged();
                                });
                            } else {
                                showToast(R.string.order_not_deleted);
                            }
                        } catch (NullPointerException e) {
                            showToast(R.string.order_not_deleted);
                        }
                        hideLoadingIndicator();
                        return;
                    }
                    response.close();
                    hideLoadingIndicator();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                }
            });
        } else {
            showToast(R.string.no_internet_connection);
        }
    }

    /**
     * Only the amount can be edited; the request sends the unchanged order.price as summa together
     * with the new amount.
     */
    @Override
    public void onEditSelected(final Order order) {

        View view = View.inflate(this, R.layout.dialog_order_edit, null);
        TextView tvGoodsName = view.findViewById(R.id.tvGoodsName);
        EditText etGoodsAmount = view.findViewById(R.id.etGoodsAmount);
        etGoodsAmount.setText(Utilities.formatAmount(order.amount));
        tvGoodsName.setText(order.goods.name);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.edit_order)
                .setView(view).setPositiveButton(R.string.saveButton, (dialog1, whichButton) -> {
            String amount = etGoodsAmount.getText().toString();
            // An empty field or a lone "." counts as 0 and is rejected with a toast. The raw text,
            // not the parsed float, is what goes into the URL.
            float amountFloat = (TextUtils.isEmpty(amount) || amount.equals(".") ? 0 : Float.parseFloat(amount));
            if (amountFloat == 0) {
                showToast(R.string.enter_order_quantity);
            } else {
                if (isNetworkConnected()) {
                    showLoadingIndicator();
                    Request request = new Request.Builder()
                            .url(EndPoints.SERVER + "/a1magazin" + "/main.api?mode=m_updateGoodsForSoldById&goodsForSoldId=" + order.id + "&soni=" + amount
                                    + "&summa=" + order.price)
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
                            if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                                String myResponse = Objects.requireNonNull(response.body()).string();
                                // 200 applies the edit, 300 means there is not enough stock in the
                                // warehouse, and any other value is reported as not saved.
                                Integer status = ParseHelper.getStatusFromXml(myResponse);
                                switch (status) {
                                    case 200:
                                        // Stock is adjusted by the difference before order.amount
                                        // is overwritten, because the old amount is needed as the
                                        // first argument; e.g. going from 5 to 8 subtracts 3 from
                                        // qoldiq.
                                        editRemainderGoodsDb(order.amount, amountFloat, order.goods.id);
                                        order.amount = amountFloat;
                                        runOnUiThread(() -> {
                                            int index = orderList.indexOf(order);
                                            if (index != -1) {
                                                mAdapter.notifyItemChanged(index);
                                            }
                                            // The swiped row is closed here on success, because
                                            // the positive button does not call cancel and so the
                                            // cancel listener does not run.
                                            mAdapter.getViewBinderHelper().closeLayout(String.valueOf(order.id));
                                            updatePriceDetails();
                                            showToast(R.string.order_edited);
                                            orderListChanged();
                                        });
                                        break;
                                    case 300:
                                        showToast(R.string.not_enough_products_in_the_warehouse);
                                        break;
                                    default:
                                        showToast(R.string.order_not_saved);
                                        break;
                                }
                                hideLoadingIndicator();
                                return;
                            }
                            response.close();
                            hideLoadingIndicator();
                            showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                        }
                    });
                } else {
                    showToast(R.string.no_internet_connection);
                }
            }
        }).setNegativeButton(R.string.cancelButton, (dialog1, which) ->
                dialog1.cancel());
        AlertDialog dialog = alert.create();
        // Cancelling, by the negative button or by back, closes the swiped row for this order.
        dialog.setOnCancelListener(v -> mAdapter.getViewBinderHelper().closeLayout(String.valueOf(order.id)));
        dialog.setOnShowListener(v -> {
            etGoodsAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etGoodsAmount.requestFocus();
            // The keyboard request is delayed 100 ms so that it runs after the dialog window has
            // received focus.
            etGoodsAmount.postDelayed(() -> {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etGoodsAmount, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 100);
            etGoodsAmount.setSelection(etGoodsAmount.length());
        });
        dialog.show();
        // The Done key triggers the same save path as the button; this is wired after show()
        // because getButton returns the button only once the dialog has been shown.
        etGoodsAmount.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                return true;
            }
            return false;
        });
    }



    /**
     * RESULT_OK tells the caller that started this screen with start() that the list has changed.
     */
    private void orderListChanged() {
        setResult(RESULT_OK);
    }

    /**
     * Turns an old and a new sold amount into a stock change: selling more removes stock ("-") and
     * selling less returns it ("+"). Equal amounts change nothing. Example: old 5 and new 2 give
     * "+" 3.
     */
    private void editRemainderGoodsDb(float oldRemainder, float newRemainder, int goodsId) {
        if (oldRemainder != newRemainder) {
            String operator;
            if (newRemainder > oldRemainder) {
                operator = "-";
            } else {
                operator = "+";
            }
            float remainder = Math.abs(newRemainder - oldRemainder);
            editRemainderGoodsDb(operator, remainder, goodsId);
        }
    }

    /**
     * The float is formatted with %s, so 3 becomes "3.0" in the SQL. Any exception is only logged,
     * so the caller's UI update goes ahead even if the local stock was not changed.
     */
    private void editRemainderGoodsDb(String operator, float remainder, int goodsId) {
        final String sql = "UPDATE goods SET qoldiq = qoldiq %s %s WHERE good_id = %s;";
        try {
            DBManager.getInstance().execSQL(String.format(sql, operator, remainder, goodsId));
        } catch (Exception e) {
            Utilities.logException(e);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded sheet; only a second press finishes the screen with the
        // left transition.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            finish();
            super.onBackPressed();
            overridePendingTransitionLeft();
        }
    }
}
