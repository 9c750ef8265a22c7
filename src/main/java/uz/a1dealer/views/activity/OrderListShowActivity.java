/*
 * Shows the orders stored on the server under one propsId, with per-payment-method totals in a
 * bottom sheet, and lets the user delete an order, change its quantity or share the list as text.
 * onCreate reads the extras, builds the list and posts updateOrderList to Utilities.stageQueue;
 * the OkHttp callback parses the XML into Order objects off the main thread, then swaps them into
 * orderList on the UI thread and refreshes totals and empty-state views. Delete and edit each send
 * a request, and on a success status adjust the local goods stock through editRemainderGoodsDb,
 * update orderList and the adapter, and mark the result RESULT_OK for the caller. orderList is
 * shared with the adapter, and the total fields are shared with the share menu.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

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

import uz.a1dealer.R;
import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.parser.ParseHelper;
import uz.a1dealer.models.Goods;
import uz.a1dealer.models.Order;
import uz.a1dealer.util.AndroidUtilities;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.adapters.OrderAdapter;
import uz.a1dealer.network.EndPoints;

public class OrderListShowActivity extends BaseActivity implements OrderAdapter.OrderAdapterListener {
    private static final String KEY_NAME = "name";
    private static final String KEY_ID = "id";

    /**
     * Tags read from the delete response: the first mStatus element's status child must equal
     * "200" for the delete to count as done.
     */
    private static final String STATUS_ITEM = "mStatus";
    private static final String STATUS = "status";

    // xml tags
    private static final String GOODS_FOR_SOLD = "gForSold";
    private static final String GOODS_FOR_SOLD_ID = "goodsForSoldId";
    private static final String SONI = "soni";
    private static final String SUMMA = "summa";
    private static final String PAY_TYPE = "payType";
    private static final String GOODS_NAME = "goodsName";
    private static final String GOOD_ID = "good_id";

    /**
     * The same instance is handed to OrderAdapter, so it is only ever cleared, filled or trimmed
     * in place on the UI thread and each change is followed by an adapter notification; replacing
     * the reference would detach the adapter.
     */
    private final List<Order> orderList = new ArrayList<>();
    private String propsId;
    private String propsName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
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
    @BindView(R.id.totalTransfersPrice)
    TextView tvTotalTransfersPrice;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;

    private BottomSheetBehavior sheetBehavior;

    /**
     * Guards onDeleteSelected against opening a second delete dialog while one is up; it is reset
     * only by the dialog's cancel listener.
     */
    private boolean isOrderDeleteDialogShown;
    private static double[] massivSum;
    private OrderAdapter mAdapter;

    /**
     * Recomputed from orderList by updatePriceDetails and also read when the share message is
     * built, so they hold the sums of the last list shown.
     */
    private double totalPrice;
    private double totalCashPrice;
    private double totalPlasticPrice;
    private double totalTransfersPrice;

    /**
     * Stays null until onCreateOptionsMenu runs; checkIsEmptyList changes no views while it is
     * null.
     */
    private MenuItem mTelegram;

    /**
     * Launches for a result so the caller can learn through RESULT_OK (see orderListChanged) that
     * an order was deleted or edited; both extras are read back in initProps.
     */
    public static void start(Activity activity, int requestCode, String propsId, String propsName) {
        Intent intent = new Intent(activity, OrderListShowActivity.class);
        intent.putExtra(KEY_ID, propsId);
        intent.putExtra(KEY_NAME, propsName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_show);
        ButterKnife.bind(this);

        setupToolbar(toolbar, R.string.order_list_activity_title, true);

        initProps();
        initUI();

        // Runs the request setup on stageQueue rather than the main thread; the extras and views
        // it needs are already set by initProps and initUI above.
        Utilities.stageQueue.postRunnable(this::updateOrderList);
    }

    private void initProps() {
        Intent intent = getIntent();
        propsName = intent.getStringExtra(KEY_NAME);
        propsId = intent.getStringExtra(KEY_ID);
    }

    private void initUI() {

        // The adapter reports swipe actions back to this activity through onDeleteSelected and
        // onEditSelected.
        mAdapter = new OrderAdapter(orderList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(mAdapter);
        tvPropsName.setText(propsName);

        View layoutBottomSheet = findViewById(R.id.bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the adapter's per-row open or closed states so rows keep their swipe position
        // across recreation; the null check covers a save before initUI has run.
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
        // Kept so checkIsEmptyList can hide the share action when there are no orders.
        mTelegram = menu.findItem(R.id.m_telegram);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.m_telegram:
                // With an empty list the action does nothing but still reports the item as
                // handled.
                if (!orderList.isEmpty()) {
                    // Builds one line per order as "name amount x price = amount*price (method)",
                    // e.g. amount 3, price 5000.0, cash gives "3x5000.0 = 15000.0 (cash title)".
                    StringBuilder msg = new StringBuilder(propsName).append("\n");
                    for (Order order : orderList) {
                        msg.append("\n");
                        msg.append(order.goods.name).append(" ");
                        msg.append(order.amount).append("x").append(order.price).append(" = ");
                        msg.append(order.price * order.amount);
                        msg.append(" (").append(getTitleByPayTypeId(order.paymentMethod)).append(")");
                    }
                    msg.append("\n\n");

                    // Each per-method total line is added only when that total is non-zero, so a
                    // cash-only list shows just the cash line and the grand total.
                    if (totalCashPrice != 0) {
                        msg.append(getString(R.string.cash_f, Utilities.formatMoney(totalCashPrice, true)));
                        msg.append("\n");
                    }

                    if (totalPlasticPrice != 0) {
                        msg.append(getString(R.string.plastic_f, Utilities.formatMoney(totalPlasticPrice, true)));
                        msg.append("\n");
                    }

                    if (totalTransfersPrice != 0) {
                        msg.append(getString(R.string.transfers_f, Utilities.formatMoney(totalTransfersPrice, true)));
                        msg.append("\n");
                    }

                    msg.append(Utilities.formatMoney(totalPrice, true));
                    shareMessageTelegram(msg.toString());
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Maps the payment codes 0, 1 and 2, the same codes updatePriceDetails sums by, to their
     * titles; any other code yields the literal "error".
     */
    private String getTitleByPayTypeId(int id) {
        switch (id) {
            case 0:
                return getString(R.string.cash);
            case 1:
                return getString(R.string.plastic);
            case 2:
                return getString(R.string.transfers);
            default:
                return "error";
        }
    }

    private void shareMessageTelegram(String msg) {
        // Checks a fixed list of Telegram client package names in order and uses the first one
        // found installed.
        boolean installed;
        String appName = "org.telegram.messenger";
        installed = isAppAvailable(appName);
        if (!installed) {
            appName = "org.thunderdog.challegram";
            installed = isAppAvailable(appName);
            if (!installed) {
                appName = "org.telegram.plus";
                installed = isAppAvailable(appName);
                if (!installed) {
                    appName = "org.vidogram.messenger";
                    installed = isAppAvailable(appName);
                    if (!installed) {
                        appName = "org.mobogram.messenger";
                        installed = isAppAvailable(appName);
                    }
                }
            }
        }
        if (installed) {
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            // Setting the package limits the send intent, and so the chooser, to the one client
            // found above.
            myIntent.setPackage(appName);
            myIntent.putExtra(Intent.EXTRA_TEXT, msg);
            startActivity(Intent.createChooser(myIntent, "Share with"));
        } else {
            showToast("Telegram not Installed");
        }
    }

    private boolean isAppAvailable(String appName) {
        PackageManager packageManager = getApplicationContext().getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when no package with that name is
            // installed, which is turned into false below.
            packageManager.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void updateOrderList() {
        if (isNetworkConnected()) {
            // The list is requested by propsId together with the current user's id from
            // preferences.
            String Res = "/main.api?mode=m_buyurma_list_by_rekvizit_id" + "&rekvizitId=" + propsId + "&userId=" + getUserPreferences().getUserId();
            Request request = new Request.Builder()
                    .url(EndPoints.SERVER + "/a1magazin" + Res)
                    .build();

            Log.i("get buyurtma~~~~~~~~~~~~~~~~~~", request.url().toString());
            getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Runs on an OkHttp background thread; any network failure ends with the same
                    // error toast.
                    call.cancel();
                    hideLoadingIndicator();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        // Orders are collected into a local list first, so orderList, which the
                        // adapter reads, is not touched off the UI thread.
                        List<Order> list = new ArrayList<>();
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
                            order.id = Integer.parseInt(Utilities.xmlParser.getValue(e, GOODS_FOR_SOLD_ID));
                            // soni is parsed as a float and then truncated to int, e.g. "2.5"
                            // becomes 2.
                            order.amount = (int) Float.parseFloat(Utilities.xmlParser.getValue(e, SONI));
                            order.price = Double.parseDouble(Utilities.xmlParser.getValue(e, SUMMA));

                            Goods goods = new Goods();
                            goods.id = Integer.parseInt(Utilities.xmlParser.getValue(e, GOOD_ID));
                            goods.name = Utilities.xmlParser.getValue(e, GOODS_NAME);
                            order.goods = goods;
                            // paymentMethod keeps the raw code; updatePriceDetails and
                            // getTitleByPayTypeId know only 0, 1 and 2.
                            order.paymentMethod = Integer.parseInt(Utilities.xmlParser.getValue(e, PAY_TYPE));
                            list.add(order);
                        }

                        // The whole replace, total refresh and empty-state check happen in one
                        // UI-thread step, so the adapter never sees a half-filled list.
                        runOnUiThread(() -> {
                            orderList.clear();
                            orderList.addAll(list);
                            updatePriceDetails();
                            hideLoadingIndicator();
                            checkIsEmptyList();

                            // The entrance animation is run only when there are rows to animate.
                            if (!orderList.isEmpty())
                                AndroidUtilities.runLayoutAnimation(recyclerView, R.anim.layout_animation_from_bottom);
                        });
                    } else {
                        response.close();
                        hideLoadingIndicator();
                        showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                    }
                }
            });
        } else {
            showToast(R.string.no_internet_connection);
        }
    }

    private void updatePriceDetails() {
        // Totals are reset each call so repeated refreshes after edits and deletes do not add on
        // top of old sums.
        totalPrice = 0;
        totalCashPrice = 0;
        totalPlasticPrice = 0;
        totalTransfersPrice = 0;

        for (Order order : orderList) {
            // Each order adds price times amount to its method's bucket, e.g. 5000 x 3 cash and
            // 2000 x 2 plastic give cash 15000, plastic 4000 and total 19000.
            double price = order.price * order.amount;
            switch (order.paymentMethod) {
                case 0:
                    totalCashPrice += price;
                    break;
                case 1:
                    totalPlasticPrice += price;
                    break;
                case 2:
                    totalTransfersPrice += price;
                    break;
            }
        }

        // The total is the sum of the three buckets, so an order with any other paymentMethod code
        // is left out of every figure shown.
        totalPrice = totalCashPrice + totalPlasticPrice + totalTransfersPrice;
        tvTotalPrice.setText(getString(R.string.c_price, Utilities.formatMoney(totalPrice, true)));
        tvTotalCashPrice.setText(getString(R.string.cash_f, Utilities.formatMoney(totalCashPrice, true)));
        tvTotalPlasticPrice.setText(getString(R.string.plastic_f, Utilities.formatMoney(totalPlasticPrice, true)));
        tvTotalTransfersPrice.setText(getString(R.string.transfers_f, Utilities.formatMoney(totalTransfersPrice, true)));
    }

    private void checkIsEmptyList() {
        if (mTelegram != null) {
            // On an empty list the bottom sheet is made hideable before being hidden, since
            // setState(STATE_HIDDEN) has no effect on a sheet that is not hideable.
            if (orderList.isEmpty()) {
                mTelegram.setVisible(false);
                recyclerView.setVisibility(View.GONE);
                tvNoDate.setVisibility(View.VISIBLE);
                sheetBehavior.setHideable(true);
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                mTelegram.setVisible(true);
                recyclerView.setVisibility(View.VISIBLE);
                tvNoDate.setVisibility(View.GONE);
            }
        } else {
            Log.e("OrderListShowActivity", "mTelegram MenuItem is null");
        }
    }

    @OnClick(R.id.price_text)
    void toggleBottomSheet() {
        // Any state other than expanded, including collapsed or hidden, is expanded; an expanded
        // sheet is collapsed.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onDeleteSelected(final Order order) {
        if (isOrderDeleteDialogShown) {
            return;
        }
        isOrderDeleteDialogShown = true;

        // The dialog shows the order's goods name, amount and unit price so the user can confirm
        // which row is being deleted.
        View view = View.inflate(this, R.layout.dialog_order_delete, null);

        TextView tvGoodsName = view.findViewById(R.id.tvGoodsName);
        TextView tvGoodsAmount = view.findViewById(R.id.tvGoodsAmount);
        TextView tvGoodsPrice = view.findViewById(R.id.tvGoodsPrice);

        tvGoodsName.setText(order.goods.name);
        tvGoodsAmount.setText(getString(R.string.quantity_product, String.valueOf(order.amount)));
        tvGoodsPrice.setText(getString(R.string.price_product, String.valueOf(order.price)));

        new AlertDialog.Builder(this)
                .setTitle(R.string.delete_order)
                .setView(view)
                .setPositiveButton(R.string.deleteButton, (dialog1, whichButton) -> {
                    requestDeleteOrder(order);
                    // Both buttons cancel rather than dismiss the dialog, so the cancel listener
                    // runs and clears isOrderDeleteDialogShown in every case.
                    dialog1.cancel();
                })
                .setNegativeButton(R.string.cancelButton, (dialog1, which) -> {
                    // Closing the swiped row by its order id string returns it to its resting
                    // state when the delete is declined.
                    mAdapter.getViewBinderHelper().closeLayout(String.valueOf(order.id));
                    dialog1.cancel();
                })
                .setOnCancelListener(dialog1 -> isOrderDeleteDialogShown = false)
                .show();
    }

    private void requestDeleteOrder(Order order) {
        if (!isNetworkConnected()) {
            showToast(R.string.no_internet_connection);
            return;
        }
        showLoadingIndicator();

        // The delete is addressed by the order's id alone.
        Request request = new Request.Builder().url(EndPoints.SERVER + "/a1magazin/main.api?mode=m_deleteGoodsForSoldById&goodsForSoldId=" + order.id).build();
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
                        Element statusElement = (Element) Utilities.xmlParser.getDomElement(myResponse)
                                .getElementsByTagName(STATUS_ITEM).item(0);

                        // Only a status of "200" counts as deleted; a missing document or mStatus
                        // element ends in the NullPointerException branch with the same
                        // not-deleted toast.
                        if (Utilities.xmlParser.getValue(statusElement, STATUS).equals("200")) {
                            // Deleting an order returns its whole amount to the local stock of its
                            // goods, e.g. amount 3 adds 3 back.
                            editRemainderGoodsDb("+", order.amount, order.goods.id);
                            runOnUiThread(() -> {
                                // The order is looked up again by indexOf because the list may
                                // have been refreshed since the dialog opened; if it is gone only
                                // totals and views are refreshed.
                                int index = orderList.indexOf(order);
                                if (index != -1) {
                                    orderList.remove(index);
                                    mAdapter.notifyItemRemoved(index);
                                }

                                updatePriceDetails();
                                checkIsEmptyList();
                                showToast(R.string.order_deleted);
                                // Marks the result so the launching screen can tell the orders
                                // changed.
                                orderListChanged();
                            });
                        } else {
                            showToast(R.string.order_not_deleted);
                        }
                    } catch (NullPointerException e) {
                        showToast(R.string.order_not_deleted);
                    }

                    hideLoadingIndicator();
                } else {
                    response.close();
                    hideLoadingIndicator();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                }
            }
        });
    }

    @Override
    public void onEditSelected(final Order order) {
        View view = View.inflate(this, R.layout.dialog_order_edit, null);
        TextView tvGoodsName = view.findViewById(R.id.tvGoodsName);
        EditText etGoodsAmount = view.findViewById(R.id.etGoodsAmount);

        // The current amount is pre-filled and the cursor placed at its end once the dialog shows.
        etGoodsAmount.setText(String.valueOf(order.amount));
        tvGoodsName.setText(order.goods.name);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.edit_order)
                .setView(view)
                .setPositiveButton(R.string.saveButton, (dialog1, whichButton) -> {
                    String amount = etGoodsAmount.getText().toString();
                    // An empty field or a lone "." is taken as 0 and refused with a toast; the
                    // dialog's button closes it either way.
                    float amountFloat = TextUtils.isEmpty(amount) || amount.equals(".") ? 0 : Float.parseFloat(amount);

                    if (amountFloat == 0) {
                        showToast(R.string.enter_order_quantity);
                        return;
                    }

                    if (!isNetworkConnected()) {
                        showToast(R.string.no_internet_connection);
                        return;
                    }

                    showLoadingIndicator();

                    // The server receives the quantity text as typed together with the order's
                    // unchanged unit price.
                    Request request = new Request.Builder().url(EndPoints.SERVER + "/a1magazin/main.api?mode=m_updateGoodsForSoldById&goodsForSoldId=" + order.id + "&soni=" + amount + "&summa=" + order.price).build();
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
                                // Status 200 means saved, 300 means the warehouse lacks stock for
                                // the new amount, and anything else means not saved.
                                Integer status = ParseHelper.getStatusFromXml(myResponse);

                                switch (status) {
                                    case 200:
                                        // This must run before order.amount is overwritten,
                                        // because the stock change is the difference between the
                                        // old amount and the new one.
                                        editRemainderGoodsDb(order.amount, amountFloat, order.goods.id);
                                        // The Order in orderList is changed in place, so
                                        // notifyItemChanged on its index is enough to redraw the
                                        // row; a fractional entry is truncated here.
                                        order.amount = (int) amountFloat;
                                        runOnUiThread(() -> {
                                            int index = orderList.indexOf(order);
                                            if (index != -1) {
                                                mAdapter.notifyItemChanged(index);
                                            }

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
                            } else {
                                response.close();
                                hideLoadingIndicator();
                                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                            }
                        }
                    });
                })
                .setNegativeButton(R.string.cancelButton, (dialog1, which) -> dialog1.cancel());
        AlertDialog dialog = alert.create();
        // Cancelling the edit dialog, by its button or otherwise, closes the swiped row.
        dialog.setOnCancelListener(v -> mAdapter.getViewBinderHelper().closeLayout(String.valueOf(order.id)));
        dialog.setOnShowListener(v -> {
            KeyboardUtils.showSoftInput(etGoodsAmount);
            etGoodsAmount.setSelection(etGoodsAmount.length());
        });
        dialog.show();

        // The listener is set after show so the positive button exists when getButton is called;
        // pressing Done on the keyboard acts like Save.
        etGoodsAmount.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                return true;
            }

            return false;
        });
    }

    private void orderListChanged() {
        setResult(RESULT_OK);
    }

    /**
     * Turns an amount change into a stock change on the goods: raising the order from 5 to 8 takes
     * 3.0 from stock ("-"), lowering it from 8 to 5 adds 3.0 back; equal values leave the table
     * untouched.
     */
    private void editRemainderGoodsDb(float oldRemainder, float newRemainder, int goodsId) {
        if (oldRemainder != newRemainder) {
            String operator = newRemainder > oldRemainder ? "-" : "+";
            float remainder = Math.abs(newRemainder - oldRemainder);

            editRemainderGoodsDb(operator, remainder, goodsId);
        }
    }

    private void editRemainderGoodsDb(String operator, float remainder, int goodsId) {
        // The operator, amount and goods id are formatted straight into the SQL text, e.g. "-",
        // 3.0 and 12 give "qoldiq = qoldiq - 3.0 WHERE good_id = 12".
        String sql = "UPDATE goods SET qoldiq = qoldiq %s %s WHERE good_id = %s;";

        try {
            DBManager.getInstance().execSQL(String.format(sql, operator, remainder, goodsId));
        } catch (Exception e) {
            // A failed update is only logged, so the server change stands even when the local
            // stock is not adjusted.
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
        // While the sheet is expanded, back collapses it and keeps the screen; a second back
        // leaves with the left-slide transition.
        if (this.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
            overridePendingTransitionLeft();
        }
    }
}
