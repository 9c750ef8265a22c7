/*
 * Shows the orders saved on the device for one requisite, lets the user change an order's quantity
 * or delete it, and sends the whole list to the server. Orders are loaded from DBManager into
 * orderList. OrderAdapter draws that list, and updatePriceDetails sums it per payment method into
 * the bottom sheet. Every edit or delete writes the order table, shifts the goods "qoldiq" column
 * by the amount difference, and calls setResult(RESULT_OK). SendOrderTask posts each order in
 * turn, deletes the accepted ones locally and gathers stock shortfalls into a dialog.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.models.Order;
import uz.a1dealer.util.AndroidUtilities;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.adapters.OrderAdapter;
import uz.a1dealer.views.components.PushDownAnim;
import uz.a1dealer.network.EndPoints;

public class OfflineOrderListShowActivity extends BaseActivity implements OrderAdapter.OrderAdapterListener {
    /**
     * Intent extra keys: start writes them and initProps reads them back.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String STATUS = "status";
    /**
     * Tag of each status element in the send response; STATUS names the child inside it that holds
     * the numeric code.
     */
    private static final String STATUS_ITEM = "mStatus";
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView tvNoDate;
    @BindView(R.id.totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.totalCashPrice)
    TextView tvTotalCashPrice;
    @BindView(R.id.totalPlasticPrice)
    TextView tvTotalPlasticPrice;
    @BindView(R.id.totalTransfersPrice)
    TextView tvTotalTransfersPrice;
    @BindView(R.id.props_name)
    TextView tvPropsName;
    @BindView(R.id.confirmOrder)
    Button confirmOrder;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    
    /**
     * Set to -1 when the launching intent has no id extra; it is the filter passed to
     * DBManager.getOrders.
     */
    private int propsId;
    private String propsName;
    /**
     * The adapter, the totals and SendOrderTask all use this one list, so it is changed in place
     * (clear/addAll/remove) and never replaced.
     */
    private final List<Order> orderList = new ArrayList<>();
    private OrderAdapter mAdapter;
    private BottomSheetBehavior sheetBehavior;
    
    /**
     * Starts this screen for a result, so the caller receives the RESULT_OK that orderListChanged
     * sets.
     */
    public static void start(Activity activity, int requestCode, int propsId, String propsName) {
        Intent intent = new Intent(activity, OfflineOrderListShowActivity.class);
        intent.putExtra(KEY_ID, propsId);
        intent.putExtra(KEY_NAME, propsName);
        activity.startActivityForResult(intent, requestCode);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_order_list_show);
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.offline_order_list_activity_title, true);
        // initProps must run before the load because updateOrderList filters by propsId. initUI
        // must also run first because the load callback uses mAdapter and sheetBehavior.
        initProps();
        initUI();
        AndroidUtilities.runOnUIThread(this::updateOrderList, 100L);
    }
    
    private void initUI() {
        mAdapter = new OrderAdapter(orderList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        tvPropsName.setText(propsName);
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        PushDownAnim.setPushDownAnimTo(confirmOrder).setOnClickListener(v -> {
            onClickConfirmOrder();
        });
    }
    
    private void initProps() {
        Intent intent = getIntent();
        propsName = intent.getStringExtra(KEY_NAME);
        propsId = intent.getIntExtra(KEY_ID, -1);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The adapter stores its own view state in the bundle before the framework saves its own,
        // and restores it the same way.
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
    
    /**
     * Asks DBManager for the orders of propsId. A null result is treated as a failure and leaves
     * the current list untouched. A non-null result replaces the list contents, then the totals
     * and the empty-state views are refreshed.
     */
    private void updateOrderList() {
        DBManager.getInstance().getOrders(propsId, result -> {
            if (result != null) {
                orderList.clear();
                orderList.addAll(result);
                updatePriceDetails();
                checkIsEmptyList();

                if (!orderList.isEmpty()) {
                    AndroidUtilities.runLayoutAnimation(recyclerView, R.anim.layout_animation_from_bottom);
                }
            } else {
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }
        });
    }

    private void updatePriceDetails() {
        double totalCashPrice = 0.0;
        double totalPlasticPrice = 0.0;
        double totalTransfersPrice = 0.0;

        // payment methods: 0 = cash, 1 = plastic card, 2 = transfer
        for (Order order : orderList) {
            // Line total is unit price times amount: price 12000 with amount 3 adds 36000 to its
            // method's sum. A paymentMethod other than 0, 1 or 2 matches no case, so it is missing
            // from the grand total as well.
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

        double totalPrice = totalCashPrice + totalPlasticPrice + totalTransfersPrice;
        tvTotalPrice.setText(getString(R.string.c_price, Utilities.formatMoney(totalPrice, true)));
        tvTotalCashPrice.setText(getString(R.string.cash_f, Utilities.formatMoney(totalCashPrice, true)));
        tvTotalPlasticPrice.setText(getString(R.string.plastic_f, Utilities.formatMoney(totalPlasticPrice, true)));
        tvTotalTransfersPrice.setText(getString(R.string.transfers_f, Utilities.formatMoney(totalTransfersPrice, true)));
    }
    
    /**
     * An empty list hides the bottom sheet. setHideable(true) is needed first, because
     * STATE_HIDDEN is only accepted on a hideable sheet. The non-empty branch leaves the sheet's
     * state as it is.
     */
    private void checkIsEmptyList() {
        if (orderList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tvNoDate.setVisibility(View.VISIBLE);
            sheetBehavior.setHideable(true);
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoDate.setVisibility(View.GONE);
        }
    }
    
    @OnClick(R.id.tvTotal)
    void toggleBottomSheet() {
        // Any state other than expanded (collapsed, hidden, settling) expands the sheet; an
        // expanded sheet collapses.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onDeleteSelected(final Order order) {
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
            .setPositiveButton(R.string.deleteButton, (dialog, whichButton) -> {
                DBManager.getInstance().deleteGoodsForSold(order.id);
                // return the ordered amount to the stock remainder
                editRemainderGoodsDb("+", order.amount, order.goods.id);
                // indexOf depends on Order.equals. When it returns -1 the adapter is not notified,
                // but the totals are still recomputed from the list.
                int index = orderList.indexOf(order);
                if (index != -1) {
                    orderList.remove(index);
                    mAdapter.notifyItemRemoved(index);
                }
                updatePriceDetails();
                checkIsEmptyList();
                showToast(R.string.order_deleted);
                orderListChanged();
            })
            .setNegativeButton(R.string.cancelButton, (dialog, which) -> mAdapter.getViewBinderHelper().closeLayout(String.valueOf(order.id)))
            .show();
    }

    @Override
    public void onEditSelected(final Order order) {
        View view = View.inflate(this, R.layout.dialog_order_edit, null);
        TextView tvGoodsName = view.findViewById(R.id.tvGoodsName);
        EditText etGoodsAmount = view.findViewById(R.id.etGoodsAmount);
        etGoodsAmount.setText(String.valueOf(order.amount));
        tvGoodsName.setText(order.goods.name);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.edit_order)
            .setView(view)
            .setPositiveButton(R.string.saveButton, (dialog, whichButton) -> {
                String amount = etGoodsAmount.getText().toString();
                // Empty input counts as 0 and is refused with a toast. Because this is the
                // positive button, the dialog still closes.
                float amountFloat = TextUtils.isEmpty(amount) ? 0 : Float.parseFloat(amount);
                if (amountFloat == 0) {
                    showToast(R.string.enter_order_quantity);
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("soni", amount);
                    DBManager.getInstance().updateGoodsForSold(order.id, cv);
                    editRemainderGoodsDb(order.amount, Float.parseFloat(amount), order.goods.id);
                    // The cast truncates toward zero, so an entry of 2.5 becomes 2 in the
                    // in-memory order.
                    order.amount = (int) amountFloat;
                    int index = orderList.indexOf(order);
                    if (index != -1) {
                        mAdapter.notifyItemChanged(index);
                    }
                    updatePriceDetails();
                    mAdapter.getViewBinderHelper().closeLayout(String.valueOf(order.id));
                    showToast(R.string.order_edited);
                    orderListChanged();
                }
            })
            .setNegativeButton(R.string.cancelButton, (dialog, which) -> dialog.cancel());

        AlertDialog dialog = alert.create();
        // The Cancel button calls dialog.cancel(), which fires this listener, so Cancel and the
        // back key both close the swiped row.
        dialog.setOnCancelListener(v -> mAdapter.getViewBinderHelper().closeLayout(String.valueOf(order.id)));
        // The keyboard opens once the dialog is visible, and the cursor goes after the current
        // amount so it can be changed right away.
        dialog.setOnShowListener(v -> {
            KeyboardUtils.showSoftInput(etGoodsAmount);
            etGoodsAmount.setSelection(etGoodsAmount.length());
        });
        dialog.show();

        // The keyboard's Done action runs the same save path as the positive button.
        etGoodsAmount.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                return true;
            }
            return false;
        });
    }
    
    private void orderListChanged() {
        // Sets a result with no data, only so the caller knows the local orders changed.
        setResult(RESULT_OK);
    }

    /**
     * Writes an absolute remainder for one good. Errors are logged and swallowed.
     */
    private void editRemainderGoodsDb(float newRemainder, int goodsId) {
        String sql = "UPDATE goods SET qoldiq = %s WHERE good_id = %s;";
        try {
            DBManager.getInstance().execSQL(String.format(sql, newRemainder, goodsId));
        } catch (Exception e) {
            Utilities.logException(e);
        }
    }

    // adjusts the stock remainder by the difference between the old and new ordered amounts
    private void editRemainderGoodsDb(float oldRemainder, float newRemainder, int goodsId) {
        // Equal amounts run no SQL. For old 5 and new 8 the operator is "-" and the delta 3, so
        // stock drops by 3. For old 5 and new 2 it is "+" with 3.
        if (oldRemainder == newRemainder) {
            return;
        }

        String operator = newRemainder > oldRemainder ? "-" : "+";
        float remainder = Math.abs(newRemainder - oldRemainder);
        
        editRemainderGoodsDb(operator, remainder, goodsId);
    }
    
    private void editRemainderGoodsDb(String operator, float remainder, int goodsId) {
        // Builds a relative update, "qoldiq = qoldiq <op> <delta>". The float is formatted through
        // %s, so 3 appears as 3.0.
        String sql = "UPDATE goods SET qoldiq = qoldiq %s %s WHERE good_id = %s;";
        try {
            DBManager.getInstance().execSQL(String.format(sql, operator, remainder, goodsId));
        } catch (Exception e) {
            Utilities.logException(e);
        }
    }

    /**
     * Holds the last started task, so a tap while it is still running shows a loading toast
     * instead of starting a second send.
     */
    private SendOrderTask sendOrderTask;

    private void onClickConfirmOrder() {
        if (isNetworkConnected()) {
            if (sendOrderTask != null && sendOrderTask.getStatus() == AsyncTask.Status.RUNNING) {
                showToast(R.string.loading);
            } else {
                sendOrderTask = new SendOrderTask();
                sendOrderTask.execute();
            }
        } else {
            showToast(R.string.no_internet_connection);
        }
    }
    
    /**
     * The String result carries the outcome: null means the send stopped, empty means every order
     * was accepted, and text lists the goods the server reported short.
     */
    private class SendOrderTask extends AsyncTask<Void, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingIndicator();
        }
        
        @Override
        protected String doInBackground(Void... params) {
            StringBuilder infoGoods = new StringBuilder();
            for (Order order : orderList) {
                // One GET per order, with every field taken from the order itself and joined into
                // the query string.
                Request request = new Request.Builder()
                    .url(EndPoints.SERVER + "/a1magazin/main.api?mode=make_zakaz&rekvizitId=" + order.propsId + "&goodsId=" + order.goods.id + "&summa=" + order.price + "&count=" + order.amount + "&userId=" + order.userId + "&tulovTuri=" + order.paymentMethod)
                    .build();
                try {
                    Response response = getOkHttpClient().newCall(request).execute();
                    // The reply is parsed as XML, and every mStatus element in it is checked.
                    NodeList nl = Utilities.xmlParser.getDomElement(response.body().string()).getElementsByTagName(STATUS_ITEM);
                    for (int j = 0; j < nl.getLength(); j++) {
                        Element parentElement = (Element) nl.item(j);
                        switch (Integer.valueOf(Utilities.xmlParser.getValue(parentElement, STATUS))) {
                            // An accepted order is deleted from the local table, so the reload in
                            // onPostExecute no longer shows it.
                            case 200: {
                                DBManager.getInstance().deleteGoodsForSold(order.id);
                                break;
                            }
                            case 400: {
                                // not enough stock on the server: report the remainder and sync the local one
                                int amountGoodsTemp = DBManager.getInstance().getAmountGoodsTemp(String.valueOf(order.goods.id));
                                float newRemainder = Float.parseFloat(Utilities.xmlParser.getValue(parentElement, "qoldiq"));
                                infoGoods.append(order.goods.name).append(" dan ").append(newRemainder).append(" ta qolgan.\n");
                                // Sets local stock to the server remainder minus
                                // DBManager.getAmountGoodsTemp for the good. For example, server
                                // 10 and temp 4 store 6.
                                editRemainderGoodsDb(newRemainder - amountGoodsTemp, order.goods.id);
                                break;
                            }
                            default:
                                // Any other code returns null at once. Orders later in the list
                                // are not sent, and those already accepted stay deleted.
                                return null;
                        }
                    }
                } catch (Exception e) {
                    // Any exception (network, a missing body, XML or number parsing) also ends the
                    // whole send with null.
                    Utilities.logException(e);
                    return null;
                }
            }
            return infoGoods.toString();
        }
        
        @Override
        protected void onPostExecute(String infoGoods) {
            super.onPostExecute(infoGoods);
            hideLoadingIndicator();
            updateOrderList();
            
            if (infoGoods != null) {
                if (!infoGoods.isEmpty()) {
                    showInfoGoodsDialog(infoGoods);
                    orderListChanged();
                } else {
                    showToast(R.string.order_saved);
                    orderListChanged();
                }
            } else {
                showToast(R.string.order_not_saved);
                orderListChanged();
            }
        }
    }
    
    /**
     * Shows the gathered shortfall lines, one per good, in a dialog with a single OK button.
     */
    private void showInfoGoodsDialog(String infoGoods) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.check_quantity_of_product);
        builder.setMessage(infoGoods);
        builder.setNegativeButton(R.string.okButton, null);
        builder.show();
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
