/*
 * Lets a user build one sale for one client and send it to the server. Goods load from the local
 * database into allGoods, and the search text filters them into goodsList. Picking a goods item,
 * from the list or by barcode scan, opens a dialog that turns it into an Order held by the view
 * model. The view model's LiveData drives showOrders, which copies the lines into orders and
 * recomputes the totals. yuborish posts all lines in one form; on status 200 it lowers stock,
 * clears the view model and opens the receipt's lines.
 */
package uz.a1dealer.views.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Element;

import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.parser.ParseHelper;
import uz.a1dealer.models.Goods;
import uz.a1dealer.models.Order;
import uz.a1dealer.network.EndPoints;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.activity.databinding.DialogOrderEditBinding;
import uz.a1dealer.views.adapters.GoodsAdapter;
import uz.a1dealer.views.adapters.OrderAdapter;
import uz.a1dealer.views.components.AddOrderSellViewModel;

/**
 * Sells goods to one client (extras "id" and "name"): the chosen lines, each at its price or a
 * lower one (the discount), go to the server as one receipt, or join the receipt "waybillId".
 */
public class AddOrderSellActivity extends BaseActivity implements GoodsAdapter.GoodsAdapterListener, OrderAdapter.OrderAdapterListener {

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    /**
     * Used as an intent extra, as a sell form field and as the XML field read from the sell reply.
     */
    private static final String KEY_WAYBILLID = "waybillId";
    /**
     * Matched in onActivityResult so that only a result from the scanner is treated as a barcode.
     */
    private static final int SCAN_REQUEST_CODE = 2;

    @BindView(R.id.et_filter_goods)
    EditText etFilter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.listViewGoods)
    ListView listViewGoods;
    @BindView(R.id.tvNameLabel)
    TextView tvNameLabel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    @BindView(R.id.totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.totalDiscountPrice)
    TextView discountText;
    @BindView(R.id.jamiSumma)
    TextView totalSummaBSheet;
    @BindView(R.id.emptyTextLabel)
    TextView emptyTextLabel;

    /**
     * Kept as a string from the intent and parsed with Integer.parseInt for props info and
     * comments, so those clicks need a numeric extra.
     */
    private String propsId;
    private String propsName;
    /**
     * Null when the intent has no such extra; then the sell form carries no waybillId field.
     */
    private String waybillId;
    private BottomSheetBehavior sheetBehavior;
    private AddOrderSellViewModel viewModel;
    /**
     * Every goods item from the database; filled once when loading succeeds and only read by the
     * filter afterwards.
     */
    private final List<Goods> allGoods = new ArrayList<>();
    /**
     * Filtered subset that backs goodsAdapter; it is cleared and refilled in place so the adapter
     * keeps the same list reference.
     */
    private final List<Goods> goodsList = new ArrayList<>();
    /**
     * Copy of the view model's list, held by orderAdapter; the dialog checks membership here to
     * tell an edit from a new line.
     */
    private final List<Order> orders = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    private OrderAdapter orderAdapter;
    /**
     * Counter for new lines: the first pick gets id 1, the next 2, and so on; nothing in this
     * class resets it, not even clearOrders.
     */
    private int lastOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.sell_order_activity_title, true);

        propsId = getIntent().getStringExtra(KEY_ID);
        propsName = getIntent().getStringExtra(KEY_NAME);
        waybillId = getIntent().getStringExtra(KEY_WAYBILLID);
        tvNameLabel.setText(propsName);
        // The header click toggles this behavior between expanded and collapsed.
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

        goodsAdapter = new GoodsAdapter(this, goodsList, this);
        listViewGoods.setAdapter(goodsAdapter);
        orderAdapter = new OrderAdapter(orders, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(orderAdapter);

        // Each change to the view model's list reaches showOrders, the one method that refills
        // orders and redraws the totals.
        viewModel = new ViewModelProvider(this).get(AddOrderSellViewModel.class);
        viewModel.getOrderList().observe(this, this::showOrders);

        // Goods arrive asynchronously, so the current filter text is applied again once they are
        // loaded; text typed before loading still narrows the list. A null result leaves both
        // lists empty.
        DBManager.getInstance().getGoodsList(result -> {
            if (result == null) {
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                return;
            }
            allGoods.addAll(result);
            onTextChanged(etFilter.getText());
        });
    }

    /**
     * Case-insensitive substring match on the name. An empty query matches every item, so clearing
     * the field shows the full list. Example: query "co" keeps "Cola" and "Cocoa".
     */
    @OnTextChanged(R.id.et_filter_goods)
    void onTextChanged(CharSequence text) {
        String query = text.toString().toLowerCase();
        goodsList.clear();
        for (Goods goods : allGoods) {
            if (goods.name.toLowerCase().contains(query)) {
                goodsList.add(goods);
            }
        }
        goodsAdapter.notifyDataSetChanged();
        // The empty label shows when no goods match, including before goods have loaded.
        emptyTextLabel.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.clear_icon_btn)
    void onClearSearch() {
        // Setting empty text fires onTextChanged, which restores the full list.
        etFilter.setText("");
    }

    @OnClick(R.id.tvNameLabel)
    void propsInfo() {
        AddOrderActivity.showPropsInfo(this, Integer.parseInt(propsId));
    }

    @OnClick(R.id.imgAddComment)
    void addComment() {
        AddOrderActivity.addComment(this, Integer.parseInt(propsId), propsName);
    }

    @OnClick(R.id.setNakladnoylarPage)
    void goToReceiptsPage() {
        Intent in = new Intent(this, NakladnoyPropsActivity.class);
        // Passes on the same client id and name extras this screen received.
        in.putExtra(KEY_ID, propsId);
        in.putExtra(KEY_NAME, propsName);
        startActivity(in);
        overridePendingTransitionRight();
    }

    @OnClick(R.id.qrcodeScan)
    void qrscanner() {
        startActivityForResult(new Intent(this, BarCodeScannActivity.class), SCAN_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The scanner returns the code under "scanned_code"; it is looked up by vendor code in
            // the database.
            Goods goods = DBManager.getInstance().getGoodsByVendorCode(data.getStringExtra("scanned_code"));
            if (goods != null) {
                // A found item takes the same path as a pick from the list.
                onGoodsSelected(goods);
            } else {
                showToast(R.string.goods_not_found);
            }
        }
    }

    @OnClick(R.id.bottom_sheet_header)
    void toggleBottomSheet() {
        // Any state other than expanded expands the sheet; only the expanded state collapses it.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onGoodsSelected(Goods goods) {
        Order order = new Order();
        // The counter advances before the dialog opens, so a cancelled pick still uses up an id.
        order.id = ++lastOrderId;
        order.goods = goods;
        order.price = goods.price;
        // Takes the payment method that is checked in the group at pick time; later changes to the
        // group do not touch existing lines.
        order.paymentMethod = AddOrderActivity.getPaymentMethod(findViewById(R.id.rgPaymentMethod));
        showOrderDialog(order);
    }

    @Override
    public void onEditSelected(Order order) {
        showOrderDialog(order);
    }

    @Override
    public void onDeleteSelected(Order order) {
        // indexOf matches with Order.equals; the view model removes that position and its observer
        // then redraws the list.
        viewModel.removeOrder(orders.indexOf(order));
    }

    /** Amount and price of a line; a price below the goods' price is the line's discount. */
    private void showOrderDialog(Order order) {
        DialogOrderEditBinding binding = DialogOrderEditBinding.inflate(getLayoutInflater());
        binding.tvGoodsName.setText(order.goods.name);
        // A zero amount shows an empty field rather than "0".
        binding.etGoodsAmount.setText(order.amount == 0 ? "" : String.valueOf(order.amount));
        // Shows the price actually charged per unit, the list price minus chegirmaNarxi. Example:
        // price 12000 with chegirmaNarxi 2000 shows 10000.
        binding.etGoodsPrice.setText(String.valueOf(order.price - order.chegirmaNarxi));
        new AlertDialog.Builder(this)
                .setTitle(R.string.sell_order_activity_title)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.saveButton, (dialog, which) -> {
                    String amount = binding.etGoodsAmount.getText().toString();
                    float amountFloat = TextUtils.isEmpty(amount) ? 0 : Float.parseFloat(amount);
                    // An empty field counts as zero. Returning here still closes the dialog,
                    // because the positive button dismisses it, and the order is left untouched.
                    if (amountFloat == 0) {
                        showToast(R.string.enter_order_quantity);
                        return;
                    }
                    String price = binding.etGoodsPrice.getText().toString();
                    // Fields are written only after the amount passes, so a rejected save changes
                    // nothing.
                    order.amount = amountFloat;
                    // chegirmaNarxi is kept per unit as the list price minus the entered price.
                    // Example: price 12000 with 10000 entered gives 2000. An empty price field
                    // gives 0, so the line is charged at the full price.
                    order.chegirmaNarxi = TextUtils.isEmpty(price) ? 0 : order.price - Double.parseDouble(price);
                    // An order already in the list is the object being edited, so it only needs a
                    // redraw from the view model's current list. A new order is added, and the
                    // observer redraws.
                    if (orders.contains(order)) {
                        showOrders(viewModel.getOrderList().getValue());
                    } else {
                        viewModel.addOrder(order);
                    }
                })
                .setNegativeButton(R.string.cancelButton, null)
                .show();
    }

    /**
     * Copies the list instead of keeping its reference. total sums price × amount and discount
     * sums chegirmaNarxi × amount; the third label shows total minus discount. Example: price
     * 12000, amount 3 and chegirmaNarxi 2000 give 36000, 6000 and 30000.
     */
    private void showOrders(List<Order> list) {
        orders.clear();
        orders.addAll(list);
        orderAdapter.notifyDataSetChanged();
        double total = 0;
        double discount = 0;
        for (Order order : orders) {
            total += order.price * order.amount;
            discount += order.chegirmaNarxi * order.amount;
        }
        tvTotalPrice.setText(getString(R.string.c_price, Utilities.formatMoney(total, false)));
        discountText.setText(getString(R.string.discount_f, Utilities.formatMoney(discount, false)));
        totalSummaBSheet.setText(getString(R.string.total_sum_f, Utilities.formatMoney(total - discount, false)));
    }

    /** Sends the chosen lines as one receipt, then shows that receipt's lines. */
    @OnClick(R.id.yuborish)
    void yuborish() {
        // With no lines there is nothing to send; the quantity message is shown again.
        if (orders.isEmpty()) {
            showToast(R.string.enter_order_quantity);
            return;
        }
        if (!isNetworkConnected()) {
            showToast(R.string.no_internet_connection);
            return;
        }
        // Snapshot of the lines being sent. The success path lowers stock for exactly these lines,
        // even if orders changes while the request runs.
        List<Order> sent = new ArrayList<>(orders);
        FormBody.Builder form = new FormBody.Builder()
                .add("rekvizitId", propsId)
                .add("userId", String.valueOf(getUserPreferences().getUserId()));
        if (waybillId != null) form.add(KEY_WAYBILLID, waybillId);
        // Each line adds the same four field names again, so the form carries repeated goodsId,
        // count, summa and tulovTuri fields in line order. summa is the per-unit price after
        // chegirmaNarxi, not the line total.
        for (Order order : sent) {
            form.add("goodsId", String.valueOf(order.goods.id))
                    .add("count", String.valueOf(order.amount))
                    .add("summa", String.valueOf(order.price - order.chegirmaNarxi))
                    .add("tulovTuri", String.valueOf(order.paymentMethod));
        }
        showLoadingIndicator();
        Request request = new Request.Builder()
                .url(EndPoints.SERVER + "/a1magazin/main.api?mode=m_sell_goods")
                .post(form.build())
                .build();
        // OkHttp runs these callbacks on a background thread, so the UI work on success goes
        // through runOnUiThread.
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
                String myResponse = response.body().string();
                // The status in the XML reply picks the outcome: 200 is success, 400 gives the
                // stock message, and any other status gives the not-saved message.
                switch (ParseHelper.getStatusFromXml(myResponse)) {
                    case 200:
                        // The id of the receipt the sale went into is read from the waybillId
                        // field of the first mStatus element.
                        Element e = (Element) Utilities.xmlParser.getDomElement(myResponse).getElementsByTagName("mStatus").item(0);
                        String soldWaybillId = Utilities.xmlParser.getValue(e, KEY_WAYBILLID);
                        // Stock is lowered in the database and on the Goods objects the lines
                        // point to. For list picks those are the objects goodsAdapter shows, so
                        // notifyDataSetChanged displays the new remainders without a reload.
                        for (Order order : sent) {
                            DBManager.getInstance().lowerGoodsRemainder(order.goods.id, order.amount);
                            order.goods.remainder -= order.amount;
                        }
                        runOnUiThread(() -> {
                            viewModel.clearOrders();
                            goodsAdapter.notifyDataSetChanged();
                            showToast(R.string.order_saved);
                            // Opens the lines of the receipt the server reported, for this client.
                            NakladnoyPropsListActivity.start(AddOrderSellActivity.this, 1, propsId, propsName, soldWaybillId, 1);
                        });
                        break;
                    case 400:
                        showToast(R.string.not_enough_products_in_the_warehouse);
                        break;
                    default:
                        showToast(R.string.order_not_saved);
                        break;
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through onBackPressed so that the left transition also plays for it.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionLeft();
    }
}
