/*
 * Builds the main menu at runtime as a column of buttons, one for each screen, and fetches the
 * organization details in the background. The language button and the barcode entry start their
 * screens with their own request codes. onActivityResult uses those codes to recreate the screen
 * after a language change or to toast a scanned code. The other entries pass -1, so no result
 * comes back from them.
 */
package uz.a1dealer.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.zxing.client.android.Intents;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import uz.a1dealer.R;
import uz.a1dealer.models.OrganizationInfo;
import uz.a1dealer.network.EndPoints;
import uz.a1dealer.util.Utilities;

/**
 * The main menu: one entry for each screen that no other screen opens.
 */
public class MainActivity extends BaseActivity {

    /**
     * Passed to LanguageActivity.start; a result carrying is_language_changed set to true makes
     * this screen recreate.
     */
    private static final int REQUEST_LANGUAGE = 1;
    /**
     * Lets onActivityResult recognize a scanner result and show its text.
     */
    private static final int REQUEST_BARCODE = 2;

    /** The organization printed at the head of each receipt. */
    public static OrganizationInfo orgInfo;

    /**
     * Starts the menu from any activity, with no extras.
     */
    public static void start(Activity parentActivity) {
        parentActivity.startActivity(new Intent(parentActivity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupToolbar(findViewById(R.id.toolbar), R.string.app_name);
        LinearLayout menu = findViewById(R.id.menu_container);
        // The language entry is built by hand because it opens through LanguageActivity.start
        // rather than by class.
        Button language = new Button(this);
        language.setText(R.string.menu_language);
        language.setOnClickListener(v -> LanguageActivity.start(this, REQUEST_LANGUAGE));
        menu.addView(language);
        addEntry(menu, R.string.menu_about, AboutAppActivity.class);
        addEntry(menu, R.string.menu_update, UpdateAppActivity.class);
        addEntry(menu, R.string.menu_archive, ArchiveActivity.class);
        // The only class entry that asks for a result, so the scanned code can be shown.
        addEntry(menu, R.string.menu_barcode, BarcodeScann.class, REQUEST_BARCODE);
        addEntry(menu, R.string.menu_clients, ClientsActivity.class);
        addEntry(menu, R.string.menu_add_store, AddStoreActivity.class);
        addEntry(menu, R.string.menu_stores_map, StoreCoordinateActivity.class);
        addEntry(menu, R.string.menu_store_coordinates, AddStoreCoordinatePropsListActivity.class);
        addEntry(menu, R.string.menu_route, NavigationActivity.class);
        addEntry(menu, R.string.menu_data_sync, DataSynchronizationActivity.class);
        addEntry(menu, R.string.menu_goods_by_pages, Data_CountSynchronizatsion.class);
        // Listed only in debug builds.
        if (BuildConfig.DEBUG) addEntry(menu, R.string.menu_local_tables, SqlActivity.class);
        addEntry(menu, R.string.menu_catalog, CatalogListActivity.class);
        addEntry(menu, R.string.menu_add_order, AddOrderPropsListActivity.class);
        addEntry(menu, R.string.menu_add_order_by_route, AddOrderRoutePropsListActivity.class);
        addEntry(menu, R.string.menu_offline_orders, OfflineOrderListPropsActivity.class);
        addEntry(menu, R.string.menu_my_sales, MyFinishedNakladnoyListActivity.class);
        addEntry(menu, R.string.menu_printer_settings, PrinterSettingsActivity.class);
        addEntry(menu, R.string.menu_revenue, Tushum.class);
        addEntry(menu, R.string.menu_plan, PlanActivity.class);
        addEntry(menu, R.string.menu_stock, StockActivity.class);
        addEntry(menu, R.string.menu_waybills, NaqladnoyActivity.class);
        addEntry(menu, R.string.menu_sell, AddOrderPropsListSellActivity.class);
        addEntry(menu, R.string.menu_orders, OrderListPropsActivity.class);
        // Runs on every onCreate, including each recreate after a language change.
        loadOrgInfo();
    }

    /** The receipt header: the organization as the server keeps it. */
    private void loadOrgInfo() {
        // A plain GET request; the body is expected to be one JSON object.
        Request request = new Request.Builder().url(EndPoints.SERVER + "/a1magazin/main.api?mode=m_organization_info").build();
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure is only logged, and orgInfo keeps its previous value, which is null if
                // no load has succeeded.
                Utilities.logException(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Assigned on the OkHttp callback thread. A body that is not a JSON object
                    // throws JSONException, which is logged below, and orgInfo stays as it was.
                    orgInfo = OrganizationInfo.fromJson(new JSONObject(response.body().string()));
                } catch (JSONException e) {
                    Utilities.logException(e);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here; only the is_language_changed flag decides, and recreate
        // reloads every string in the new language.
        if (requestCode == REQUEST_LANGUAGE && data != null && data.getBooleanExtra("is_language_changed", false)) {
            recreate();
        } else if (requestCode == REQUEST_BARCODE && resultCode == RESULT_OK && data != null) {
            // Intents.Scan.RESULT carries the scanned text.
            showToast(data.getStringExtra(Intents.Scan.RESULT));
        }
    }

    private void addEntry(LinearLayout menu, int titleId, Class<? extends Activity> screen) {
        // A request code of -1 makes startActivityForResult act like startActivity, so these
        // screens report no result.
        addEntry(menu, titleId, screen, -1);
    }

    private void addEntry(LinearLayout menu, int titleId, Class<? extends Activity> screen, int requestCode) {
        Button button = new Button(this);
        button.setText(titleId);
        // Each click starts a new instance of the screen with no extras.
        button.setOnClickListener(v -> startActivityForResult(new Intent(this, screen), requestCode));
        menu.addView(button);
    }
}
