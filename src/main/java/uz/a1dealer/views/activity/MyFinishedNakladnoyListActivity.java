/*
 * Shows the signed-in user's finished sales for one day, shows the day's total in a bottom sheet,
 * and lets each receipt be opened for detail or printed. onCreate builds the adapter with a print
 * callback and an open callback, then loads today's sales through updateOrderList. That request
 * replaces the contents of receiptList on the UI thread, and each receipt starts with an empty
 * product list. printReceipt fetches a receipt's goods only when that list is empty, stores them
 * on the receipt, and then hands it to PrinterHelper. A receipt returned from the detail screen
 * replaces the entry at its position.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uz.a1dealer.app.TastyToast;
import uz.a1dealer.models.FinishedReceipt;
import uz.a1dealer.models.MahsulotModel;
import uz.a1dealer.util.PrinterHelper;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.adapters.ReceiptAdapter;
import uz.a1dealer.network.EndPoints;

public class MyFinishedNakladnoyListActivity extends BaseActivity {
    /**
     * The adapter holds this same list, so it is only changed in place (set, clear, addAll) and
     * never reassigned; a new list would leave the adapter showing stale data.
     */
    private List<FinishedReceipt> receiptList = new ArrayList<>();
    @BindView(R.id.recyclerViewChecks)
    RecyclerView recyclerView;
    ReceiptAdapter  adapter;
    ActivityResultLauncher<Intent> launcher;
    private String TODAY;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Intent-extra and Bundle keys shared by the detail launch, its result and the saved state;
     * both sides must use the same strings.
     */
    private String WAYBILL_ID = "waybillId";
    private String RECEIPT = "receipt";
    private String POSITION = "position";
    private String SELECTED_RECEIPT = "selectedReceipt";
    /**
     * Position of the receipt last opened for detail, or -1 before any is opened; it is written in
     * onSaveInstanceState and read back in onCreate.
     */
    private int selectedReceipt = -1;
    @BindView(R.id.tvEmpty)
    TextView EmptyText;
    @BindView(R.id.bottomSheetmy_finished_nakladnoy)
    View bottomSheet;
    private  BottomSheetBehavior<View> bottomSheetBehavior;
    @BindView(R.id.totalPriceBSheet)
    TextView totalPriceBSheet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first launch and present only after the activity is recreated.
        if (savedInstanceState != null) {
            selectedReceipt = savedInstanceState.getInt(SELECTED_RECEIPT);
        }
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_my_finished_nakladnoy_list);
        // EdgeToEdge lets content draw under the system bars, so the root view is padded by their
        // insets to keep it visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
            // Uses the yyyy-MM-dd pattern, which is the format this screen sends to the server for
            // its first load.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String todayDate = sdf.format(new Date()); // hozirgi sananni olish
        // The Activity Result API requires the launcher to be registered during creation, before
        // the activity is started.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK){
                Intent data = result.getData();
                FinishedReceipt finishedReceipt =(FinishedReceipt) data.getSerializableExtra(RECEIPT);
                // A missing position falls back to -1, and the result is then ignored rather than
                // written into the list.
                int pos = data.getIntExtra(POSITION, -1);
                if (pos > -1){
                    receiptList.set(pos,finishedReceipt);
                    adapter.notifyItemChanged(pos);
                }
            }
        });
             // The first callback prints a receipt and the second opens it in
             // FinishedCheckItemsActivity, remembering its position so the result can be written
             // back.
             adapter = new ReceiptAdapter(receiptList, (receipt, position) -> {
                printReceipt(receipt.getId(), receipt, position);
            }, (receipt, position) -> {
                selectedReceipt = position;
                Intent intent = new Intent(MyFinishedNakladnoyListActivity.this, FinishedCheckItemsActivity.class);
                intent.putExtra(RECEIPT, receipt);
                intent.putExtra(POSITION, position);
                launcher.launch(intent);
            });
            // The first load covers today only, passing the same date as both the start and the
            // end of the range.
            updateOrderList(todayDate,todayDate);
        ButterKnife.bind(this);
        totalPriceBSheet = findViewById(R.id.totalPriceBSheet);
        totalPriceBSheet.setText("0");
        // This local points at the same view id as the bound field; only the layout manager is set
        // through it.
        RecyclerView recyclerView = findViewById(R.id.recyclerViewChecks);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Mening savdolarim");
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();


        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true); // Display Up button
        }
            // The load is asynchronous, so the list may still be empty at this point.
            System.out.println("adapterga list: "+receiptList.size() );
    }
    /**
     * Prints one receipt to the printer whose address and port were saved in the printer_settings
     * preferences. The receipt is printed at once if it already holds products; otherwise its
     * goods are fetched first and printing happens in the response.
     */
    void printReceipt(int waybillId, FinishedReceipt receipt, int position){
        // A receipt without its goods has them fetched first
        SharedPreferences prefs = getSharedPreferences("printer_settings", MODE_PRIVATE);
        // These defaults are used when no printer settings have been saved yet.
        String ip = prefs.getString("ip_address", "");
        int port = prefs.getInt("port", 0);
        // Receipts built by updateOrderList have no products, so the first print of each needs a
        // fetch; the fetched goods are stored on the receipt, so later prints skip the network.
        if (receipt.getProducts().size() < 1){
            System.out.println("sizning itemlariz 0 ta");
            // Fetch the sold goods of this waybill before printing
            showToast("fetching items");
            System.out.println(ip + "    " + port + "   userid= " + LoginActivity.userId);
            // Filled on the OkHttp callback thread and attached to the receipt only on the UI
            // thread.
            List<MahsulotModel>mahsulotlarRoyxati = new ArrayList<>();
            if (!NetworkUtils.isConnected()) {
                showToast(R.string.no_internet_connection);
            } else {
                System.out.println("internet bor sorov ketdi");
                // Unlike updateOrderList, this asks for the goods of a single waybill rather than
                // a date range.
                String path = "/main.api?mode=m_sold_good_list&waybillId=" + receipt.getId();
                Request request = new Request.Builder()
                        .url(EndPoints.SERVER + "/a1magazin" + path)
                        .build();
                getOkHttpClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR);

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        System.out.println("on response is working");
                        // Any status other than 200, or a missing body, goes to the error branch
                        // and nothing is printed.
                        if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                            try {
                                System.out.println("try ichida fetch item");
                                String json = response.body().string();
                                JSONObject root = new JSONObject(json);
                                // The expected response shape is
                                // root.map.soldGoodsList.myArrayList, and getJSONObject or
                                // getJSONArray throws if a level is missing.
                                JSONObject map = root.getJSONObject("map");
                                System.out.println("try ichida map: "+ map.toString());
                                JSONObject soldGoodsList = map.getJSONObject("soldGoodsList");
                                System.out.println("try ichida sold goods list: "+ soldGoodsList.toString());
                                JSONArray myArrayList = soldGoodsList.getJSONArray("myArrayList");
                                System.out.println("try ichida array list: "+ myArrayList.toString());

                                for (int i = 0; i < myArrayList.length(); i++) {
                                    JSONObject item = myArrayList.getJSONObject(i);
                                    System.out.println(".0.0.9");
                                    int itemWaybillId = item.getInt("waybillId"); // Get the waybillId
                                    String name = item.getString("name"); // Get the item name
                                    // savdoSumma is taken as the unit price; the discount is fixed
                                    // at 0 and the artikul at "-", since the response supplies
                                    // neither.
                                    double price = item.getDouble("savdoSumma"); // Get the sale price
                                    double discount = 0;
                                    double discountedPrice = 0;
                                    double count = item.getDouble("soni"); // Get the item count
                                    String artikul = "-";

                                    double summa = (price - discountedPrice) * count;
                                    // The constructor arguments are, in order: name, price,
                                    // discount, artikul and count.
                                    MahsulotModel mahsulot = new MahsulotModel(name, price, discount, artikul, count);
                                    mahsulotlarRoyxati.add(mahsulot);
                                }
                                // Updating the receipt and the adapter must happen on the UI
                                // thread; printing uses the ip and port read before the request
                                // was sent.
                                runOnUiThread(() -> {
                                    receipt.setProducts(mahsulotlarRoyxati);
                                    receiptList.set(position, receipt);
                                    adapter.notifyItemChanged(position);
                                    showToast("mahsulotlar soni: "+ receipt.getProducts().size());
                                    System.out.println("chek chiqaryapsiz fetch qilib keyin  :"+ receipt.getProducts().size());
                                    PrinterHelper.printSoldReceipt(receipt, ip, port, MyFinishedNakladnoyListActivity.this);
                                });
                            }catch (IOException | JSONException e) {
                                System.out.println("exception thrown");
                                e.printStackTrace();
                                runOnUiThread(() -> showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR));

                            }
                        } else {
                            // Request failed, handle the error
                            System.out.println(response.code());
                            System.out.println(response.body());
                            // The response is closed here because its body is never read on this
                            // path.
                            response.close();
                            System.out.println("on response is not success");
                            runOnUiThread(() -> showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR));

                        }
                    }
                });
            }
        }else {
            System.out.println("chek chiqaryapsiz mahsulot bor");
            PrinterHelper.printSoldReceipt(receipt, ip, port, MyFinishedNakladnoyListActivity.this);
        }
        // Shown right away on both paths, even while the goods fetch is still pending.
        Toast.makeText(this, "Print: " + receipt.getId(), Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up button enabled on the action bar in onCreate.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.m_calendar_icon) {
            showDatePicker();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens a date picker preset to today; picking a date reloads the list for that single day.
     */
    private void showDatePicker() {

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // DatePicker months are zero-based, hence the +1. Parts are not
                        // zero-padded, so monthOfYear 2 and dayOfMonth 5 give "-3-5" rather than
                        // the "-03-05" that the yyyy-MM-dd format in onCreate produces.
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        updateOrderList(date, date);
                        Toast.makeText(MyFinishedNakladnoyListActivity.this, "Tanlangan sana: " + date, Toast.LENGTH_SHORT).show();
                    }
                }, year, month, day);
        datePickerDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu holds the m_calendar_icon item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.my_finished_nak_menu, menu);
        return true;
    }



    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the last opened position across recreation so onCreate can restore it.
        outState.putInt(SELECTED_RECEIPT, selectedReceipt);
    }
    /**
     * Loads the user's finished sales between two dates and replaces the list with them, updating
     * the total, the empty message and the adapter. If there is no connection it only shows a
     * toast and keeps the current list.
     */
    private void updateOrderList(String beginDate, String endDate ) {
        if (!NetworkUtils.isConnected()){
            showToast(R.string.no_internet_connection);
        }else {
            showLoadingIndicator();
            // The date range is sent together with the signed-in user's id, so only that user's
            // sales are returned.
            String path = "/main.api?mode=m_sold_good_list&beginDate=" +
                    beginDate + "&endDate=" + endDate + "&userId=" + LoginActivity.userId;
            Request request = new Request.Builder()
                    .url(EndPoints.SERVER + "/a1magazin" + path)
                    .build();
            Log.i("get sold receipts list", request.url().toString());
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
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        List<FinishedReceipt> newReceiptList = new ArrayList<>();
                        try {
                            String json = response.body().string();
                            JSONObject root = new JSONObject(json);
                            JSONObject map = root.getJSONObject("map");
                            // The expected response shape is root.map.kassaList.myArrayList, where
                            // each entry carries waybillId, a nested user.name, summa and
                            // olinganSana.
                            JSONObject kassaList = map.getJSONObject("kassaList");
                            JSONArray jArray = kassaList.getJSONArray("myArrayList");
                            double totalSumOfToday = 0;
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jObj = jArray.getJSONObject(i);
                                int waybillId = jObj.getInt("waybillId");
                                JSONObject userObj = jObj.getJSONObject("user");
                                String customerName = userObj.getString("name");
                                double summa = jObj.getDouble("summa");
                                String date = jObj.getString("olinganSana");
                                // The total is the sum of the summa fields; for example, entries
                                // of 1500 and 2500 give 4000, which is then passed through
                                // Utilities.formatMoney.
                                totalSumOfToday += summa;
                                // Products start empty and are filled later by printReceipt when
                                // this receipt is printed.
                                FinishedReceipt receipt = new FinishedReceipt(waybillId, customerName, summa, date, new ArrayList<>());
                                newReceiptList.add(receipt);
                            }
                            // Views may only be touched on the UI thread
                            final double total = totalSumOfToday;
                            runOnUiThread(() -> totalPriceBSheet.setText(Utilities.formatMoney(total, false)));
                        } catch (IOException | JSONException e) {
                            hideLoadingIndicator();
                            e.printStackTrace();
                            runOnUiThread(() -> showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR));
                            // Returning here leaves the list shown before this request unchanged.
                            return;
                        }

                        runOnUiThread(() -> {
                            receiptList.clear();
                            receiptList.addAll(newReceiptList);
                            // An empty result resets the total to "0" and shows the empty-list
                            // message; any other result hides that message.
                            if (newReceiptList.size() ==0){
                                totalPriceBSheet.setText("0");
                                // Show empty result message
                                EmptyText.setTextColor(Color.WHITE);
                                EmptyText.setVisibility(View.VISIBLE);
                            }else {
                                EmptyText.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            // The adapter is attached on every load, so the first successful load
                            // is what first puts it on the view.
                            recyclerView.setAdapter(adapter);
                            hideLoadingIndicator();
                        });

                    } else {
                        response.close();
                        runOnUiThread(() -> showTastyToast(R.string.error_retrieving_data, TastyToast.ERROR));
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
