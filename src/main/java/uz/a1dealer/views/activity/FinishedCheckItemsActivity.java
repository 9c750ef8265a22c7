/*
 * Shows the goods sold on one finished receipt and hands that receipt back to the caller when the
 * screen closes. The receipt and its list position come in through the intent under the RECEIPT
 * and POSITION keys. If the receipt already carries products, they go straight into the
 * RecyclerView. Otherwise fetchItemsIfNotExist loads them from the server, adds them to the
 * products field, stores them on the receipt and then fills the list. onBackPressed puts that
 * receipt, with any fetched products, into the result together with the same position. Tapping a
 * row opens a dialog with that product's details and total.
 */
package uz.a1dealer.views.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uz.a1dealer.R;
import uz.a1dealer.app.TastyToast;
import uz.a1dealer.models.FinishedReceipt;
import uz.a1dealer.models.MahsulotModel;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.adapters.SoldGoodsAdapter;
import uz.a1dealer.network.EndPoints;

public class FinishedCheckItemsActivity extends BaseActivity {
    /**
     * The same two keys are used to read the incoming intent and to write the result intent, so
     * the caller reads back its values under the names it sent them with.
     */
    private String RECEIPT = "receipt", POSITION = "position";
    @BindView(R.id.recyclerViewCheckItems)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    FinishedReceipt finishedReceipt;
    int receiptId = -1;
    /**
     * Holds either the receipt's own product list or the items that the fetch appends one by one;
     * setItemsToRecyclerView always shows this field.
     */
    List<MahsulotModel> products = new ArrayList<>();
    /**
     * Stays -1 when the caller passed no position; it is returned unchanged in the result.
     */
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step calls finishedReceipt without a null check, so callers must always
        // supply the RECEIPT extra.
        finishedReceipt = (FinishedReceipt) getIntent().getSerializableExtra(RECEIPT);
        selectedPosition = getIntent().getIntExtra(POSITION, -1);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_finished_check_items);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        findViewById(R.id.recyclerViewCheckItems).setOnClickListener(v -> {
            showProductDialog(
                    this,
                    "Noutbuk Lenovo",
                    "NB-123",
                    10000000, // sotuv narxi
                    8500000,  // chegirmadagi narx
                    2         // miqdori
            );
        });

        // The view fields are assigned here with findViewById rather than through the BindView
        // annotations.
        recyclerView = findViewById(R.id.recyclerViewCheckItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        toolbar = findViewById(R.id.toolbar);
        System.out.println("waybill : " + finishedReceipt.getId());
        // The title is the receipt id, for example "№:42" for id 42.
        toolbar.setTitle("№:" + finishedReceipt.getId());
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (finishedReceipt.getProducts().size() > 0) {
            System.out.println("mahsulot bor !");
            // onCreate already runs on the UI thread, so runOnUiThread runs this block at once
            // rather than queueing it.
            runOnUiThread(() -> {
                products = finishedReceipt.getProducts();
                setItemsToRecyclerView();
            });

        } else {
            System.out.println("mahsulot yo'q ekan");

            // An empty product list is the only case that goes to the server.
            fetchItemsIfNotExist(finishedReceipt.getId());
        }
    }

    /**
     * Runs only when NetworkUtils reports a connection; otherwise it shows a toast and the list
     * stays empty. The request is asynchronous, so onCreate returns before any items arrive.
     */
    void fetchItemsIfNotExist(int waybillId) {
        if (NetworkUtils.isConnected()) {
            showLoadingIndicator();
            // The server selects the rows by waybillId, which here is the receipt id.
            String path = "/main.api?mode=m_sold_good_list&waybillId=" + waybillId;
            Request request = new Request.Builder()
                    .url(EndPoints.SERVER + "/a1magazin" + path)
                    .build();
            System.out.println("get sold receipt items list" + request.url().toString());
            Log.i("get sold receipt items list", request.url().toString());
            getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    // Cancelling the failed call makes sure OkHttp does nothing more with it.
                    call.cancel();
                    hideLoadingIndicator();
                    showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    System.out.println(response.code());
                    // Only HTTP 200 with a body is parsed; every other status goes to the else
                    // branch and shows the error toast.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        try {
                            String json = response.body().string();
                            JSONObject object = new JSONObject(json);
                            // The items sit three levels deep in the response: map, then
                            // soldGoodsList, then the myArrayList array. A missing level throws
                            // JSONException.
                            JSONObject map = object.getJSONObject("map");
                            JSONObject soldGoodsList = map.getJSONObject("soldGoodsList");
                            JSONArray myArrayList = soldGoodsList.getJSONArray("myArrayList");
                            for (int i = 0; i < myArrayList.length(); i++) {
                                JSONObject soldGoodInfo = myArrayList.getJSONObject(i);
                                soldGoodInfo.getInt("waybillId");
                                String name = soldGoodInfo.getString("name");
                                double savdoSumma = soldGoodInfo.getDouble("savdoSumma");
                                // No discount comes back from this request, so fetched items
                                // always carry a discount value of 0.0 and the article code "-".
                                double chegirmaSumma = 0.0;
                                double chegirmadagiSumma = 0.0;
                                double soni = soldGoodInfo.getDouble("soni");
                                String articul = "-";
                                double amount = (savdoSumma - chegirmaSumma) * soni;
                                MahsulotModel product = new MahsulotModel(name, savdoSumma, chegirmadagiSumma, articul, soni);
                                // New items are appended to the products field. It is empty on
                                // this path because onCreate fetches only when the receipt has no
                                // products.
                                products.add(product);
                            }
                            // Storing the list on the receipt means the result built in
                            // onBackPressed carries the fetched items.
                            finishedReceipt.setProducts(products);
                        } catch (IOException
                                 |
                                 JSONException e) {
                            e.printStackTrace();
                            runOnUiThread(() -> {
                                hideLoadingIndicator();
                                showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                            });
                        }

                        // This block runs after the try whether or not parsing finished, so any
                        // items parsed before an exception are still shown.
                        runOnUiThread(() -> {
                            setItemsToRecyclerView();
                            hideLoadingIndicator();
                        });

                    } else {
                        // Closing the response releases its connection when the body is not read.
                        response.close();
                        runOnUiThread(() -> {
                            hideLoadingIndicator();
                            showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);
                        });
                    }
                }
            });
        } else {
            showToast(R.string.no_internet_connection);
        }
    }


    @Override
    public void onBackPressed() {
        // setResult has to run before super.onBackPressed finishes the activity, or the caller
        // receives no data.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RECEIPT, finishedReceipt);
        resultIntent.putExtra(POSITION, selectedPosition);
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    /**
     * Builds a new adapter over the current products each time it is called. Each row click fills
     * dialog_sold_item_info with that product.
     */
    void setItemsToRecyclerView() {
        System.out.println("itemlar uzinligi: " + products.size());
        SoldGoodsAdapter recyclerViewAdapter = new SoldGoodsAdapter(products, product -> {
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_sold_item_info, null);

            TextView tvName = dialogView.findViewById(R.id.tvProductName);
            TextView tvCode = dialogView.findViewById(R.id.tvProductCode);
            TextView tvSalePrice = dialogView.findViewById(R.id.tvSalePrice);
            TextView tvDiscount = dialogView.findViewById(R.id.tvDiscountPrice);
            TextView tvQuantity = dialogView.findViewById(R.id.tvQuantity);
            TextView tvTotal = dialogView.findViewById(R.id.tvTotalPrice);

            tvName.setText(product.getNomi());
            tvCode.setText("Artikul: " + product.getArticul());
            tvSalePrice.setText("Sotuv summasi: " + Utilities.formatMoney(product.getSotuvNarxi(), false));
            tvDiscount.setText("Chegirmali summa: " + Utilities.formatMoney(product.getChegirmaNarxi(), true));
            tvQuantity.setText("Miqdor: " + Utilities.formatAmount((float) product.getMiqdori()));

            // Total is (sale price − discount value) × quantity. For a fetched item with price
            // 15000, discount 0 and quantity 2, the dialog shows 30000.
            double total = (product.getSotuvNarxi() - product.getChegirmaNarxi()) * product.getMiqdori();
            tvTotal.setText("Jami summa: " + Utilities.formatMoney(total, false));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.show();
        });
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    /**
     * Shows a dialog from the values passed in, not from a list item. Its total is the discounted
     * price × quantity, so 8,500,000 × 2 gives 17,000,000.
     */
    public void showProductDialog(Context context, String name, String code, int sotuvNarxi, int chegirmadagiNarxi, int miqdori) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_sold_item_info, null);

        TextView tvProductName = dialogView.findViewById(R.id.tvProductName);
        TextView tvProductCode = dialogView.findViewById(R.id.tvProductCode);
        TextView tvSalePrice = dialogView.findViewById(R.id.tvSalePrice);
        TextView tvDiscountPrice = dialogView.findViewById(R.id.tvDiscountPrice);
        TextView tvQuantity = dialogView.findViewById(R.id.tvQuantity);
        TextView tvTotalPrice = dialogView.findViewById(R.id.tvTotalPrice);

        // Ma'lumotlarni joylash
        tvProductName.setText(name);
        tvProductCode.setText("Artikul: " + code);
        tvSalePrice.setText("Sotuv narxi: " + sotuvNarxi + " so'm");
        tvDiscountPrice.setText("Chegirmadagi narx: " + chegirmadagiNarxi + " so'm");
        tvQuantity.setText("Miqdori: " + miqdori);

        // Umumiy summa
        int total = chegirmadagiNarxi * miqdori;
        tvTotalPrice.setText("Jami summa: " + total + " so'm");

        builder.setView(dialogView);
        builder.setPositiveButton("Yopish", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it returns the same result as the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
