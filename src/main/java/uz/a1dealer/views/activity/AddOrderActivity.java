/*
 * Takes order lines for one client, whose id arrives as a decimal string extra and is parsed to an
 * int. onCreate loads goods groups from DBManager asynchronously and shows the first group.
 * onSelectGoodsGroup and the filter text rebuild goodsList, the list the adapter displays. Tapping
 * a goods item opens a quantity dialog. On save, the line is written through DBManager, the stored
 * remainder is lowered, and the in-memory Goods object is updated to match. The static helpers
 * showPropsInfo, addComment and getPaymentMethod take their context as arguments.
 */
package uz.a1dealer.views.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.ArrayList;
import java.util.List;

import uz.a1dealer.app.TastyToast;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.models.Goods;
import uz.a1dealer.models.GoodsGroup;
import uz.a1dealer.models.PropsComment;
import uz.a1dealer.util.DateUtils;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.activity.databinding.DialogAddCommentBinding;
import uz.a1dealer.views.activity.databinding.DialogAddOrderBinding;
import uz.a1dealer.views.adapters.GoodsAdapter;
import uz.a1dealer.views.dialogs.GoodsGroupPicker;
import uz.a1dealer.views.dialogs.GoodsGroupPickerListener;
import uz.a1dealer.views.dialogs.PropsInfoDialog;

/**
 * Takes an order for one client (extras "id" and "name"): goods by group, each line saved offline
 * in goods_for_sold until it is sent from the offline orders.
 */
public class AddOrderActivity extends BaseActivity implements GoodsAdapter.GoodsAdapterListener, GoodsGroupPickerListener {

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";

    @BindView(R.id.rgPaymentMethod)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.btnGoodsGroup)
    Button btnGoodsGroup;
    @BindView(R.id.et_filter_goods)
    EditText etFilter;
    @BindView(R.id.listViewGoods)
    ListView listViewGoods;
    @BindView(R.id.tvNameLabel)
    TextView tvNameLabel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Parsed once from the "id" extra; it ties every saved line and comment to this client.
     */
    private int propsId;
    private String propsName;
    /**
     * Filled once by the load in onCreate and handed to the group picker.
     */
    private final List<GoodsGroup> goodsGroupList = new ArrayList<>();
    /**
     * Holds the selected group's own list object, not a copy, so remainder changes made here also
     * appear in that group.
     */
    private List<Goods> groupGoods = new ArrayList<>();
    /**
     * The adapter's backing list; it stays the same object and is refilled in place, because the
     * adapter keeps this reference.
     */
    private final List<Goods> goodsList = new ArrayList<>();
    private GoodsAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.string.add_order_activity_title, true);

        propsId = Integer.parseInt(getIntent().getStringExtra(KEY_ID));
        propsName = getIntent().getStringExtra(KEY_NAME);
        tvNameLabel.setText(propsName);

        mAdapter = new GoodsAdapter(this, goodsList, this);
        listViewGoods.setAdapter(mAdapter);

        DBManager.getInstance().getGoodsGroupAndGoods(result -> {
            // The load reports failure as null. An empty result shows no group, and the list stays
            // empty.
            if (result == null) {
                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                return;
            }
            goodsGroupList.addAll(result);
            if (!goodsGroupList.isEmpty()) {
                onSelectGoodsGroup(goodsGroupList.get(0));
            }
        });
    }

    @OnClick(R.id.btnGoodsGroup)
    void onClickBtnGoodsGroup() {
        GoodsGroupPicker picker = new GoodsGroupPicker();
        picker.setGoodsGroupList(goodsGroupList);
        picker.setListener(this);
        picker.show(getSupportFragmentManager());
    }

    @Override
    public void onSelectGoodsGroup(GoodsGroup goodsGroup) {
        btnGoodsGroup.setText(goodsGroup.name);
        groupGoods = goodsGroup.goodsList;
        // Re-applies whatever filter text is already typed, so the query survives a group change.
        onTextChanged(etFilter.getText());
    }

    @OnTextChanged(R.id.et_filter_goods)
    void onTextChanged(CharSequence text) {
        // The query is an empty string when nothing is typed, and contains("") matches every goods
        // item, so the whole group is shown.
        String query = text.toString().toLowerCase();
        goodsList.clear();
        for (Goods goods : groupGoods) {
            if (goods.name.toLowerCase().contains(query)) {
                goodsList.add(goods);
            }
        }
        // Needed because goodsList was changed in place behind the adapter.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tvNameLabel)
    void propsInfo() {
        showPropsInfo(this, propsId);
    }

    @OnClick(R.id.imgAddComment)
    void addComment() {
        addComment(this, propsId, propsName);
    }

    /** The client's card; the sell screen shows it the same way. */
    static void showPropsInfo(BaseActivity activity, int propsId) {
        // The lookup returns asynchronously; a missing client gives null and an error toast
        // instead of the card.
        DBManager.getInstance().getProps(propsId, props -> {
            if (props != null) {
                PropsInfoDialog.newInstance(props).show(activity.getSupportFragmentManager());
            } else {
                activity.showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
            }
        });
    }

    /** A comment on the client, saved in the local comments; the sell screen asks for it the same way. */
    static void addComment(BaseActivity activity, int propsId, String propsName) {
        DialogAddCommentBinding binding = DialogAddCommentBinding.inflate(activity.getLayoutInflater());
        binding.tvPropsName.setText(propsName);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.comment)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.saveButton, (dialog, which) -> {
                    PropsComment comment = new PropsComment();
                    comment.propsId = propsId;
                    comment.userId = getUserPreferences().getUserId();
                    comment.comment = binding.etComment.getText().toString();
                    // Stamped when Save is pressed, in the "yyyy-MM-dd HH:mm:ss" form, not when
                    // the dialog opened.
                    comment.date = DateUtils.getDateTime();
                    DBManager.getInstance().addPropsComment(comment, saved ->
                            activity.showToast(saved ? R.string.comment_saved : R.string.comment_not_saved));
                })
                .setNegativeButton(R.string.cancelButton, null)
                .show();
    }

    @Override
    public void onGoodsSelected(Goods goods) {
        DialogAddOrderBinding binding = DialogAddOrderBinding.inflate(getLayoutInflater());
        binding.tvGoodsName.setText(goods.name);
        binding.tvVendorCode.setText(goods.vendorCode);
        binding.tvRemainderGoods.setText(Utilities.formatAmount(goods.remainder));
        binding.etPrice.setText(String.valueOf(goods.price));

        // Passing a null positive listener and then replacing the button's listener stops the
        // default behaviour of dismissing on every click. getButton returns the button only once
        // show() has run.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.add_order_activity_title)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.saveButton, null)
                .setNegativeButton(R.string.cancelButton, null)
                .show();
        // The dialog stays open while the amount is missing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String amount = binding.etAmount.getText().toString();
            // An empty field counts as 0, so "", "0" and "0.0" all hit the warning below.
            float amountFloat = TextUtils.isEmpty(amount) ? 0 : Float.parseFloat(amount);
            if (amountFloat == 0) {
                showToast(R.string.enter_order_quantity);
                return;
            }
            String price = binding.etPrice.getText().toString();
            // An emptied price field falls back to the goods price. The amount is stored as the
            // typed text, not as the parsed float.
            DBManager.getInstance().addGoodsForSold(amount, TextUtils.isEmpty(price) ? String.valueOf(goods.price) : price,
                    goods.id, getUserPreferences().getUserId(), propsId, getPaymentMethod(rgPaymentMethod));
            // the ordered amount leaves the local remainder until the line is sent or deleted
            DBManager.getInstance().lowerGoodsRemainder(goods.id, amountFloat);
            // Mirrors the database change in memory so the list updates without a reload; for
            // example, a remainder of 10 and an amount of 2.5 leave 7.5.
            goods.remainder -= amountFloat;
            mAdapter.notifyDataSetChanged();
            showToast(R.string.order_saved);
            dialog.dismiss();
        });
    }

    // payment methods: 0 = cash, 1 = plastic card, 2 = transfer
    static int getPaymentMethod(RadioGroup rgPaymentMethod) {
        int checkedId = rgPaymentMethod.getCheckedRadioButtonId();
        if (checkedId == R.id.rbPlastic) return 1;
        if (checkedId == R.id.rbTransfers) return 2;
        // The fallback also covers no checked button, when the RadioGroup reports -1.
        return 0;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the activity starts finishing, replacing the default exit animation.
        overridePendingTransitionLeft();
    }
}
