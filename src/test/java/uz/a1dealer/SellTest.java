package uz.a1dealer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uz.a1dealer.AppTestSupport.clickText;
import static uz.a1dealer.AppTestSupport.nextStarted;
import static uz.a1dealer.AppTestSupport.open;
import static uz.a1dealer.AppTestSupport.rememberUser;
import static uz.a1dealer.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.views.activity.AddOrderSellActivity;
import uz.a1dealer.views.activity.BarCodeScannActivity;
import uz.a1dealer.views.activity.MainActivity;
import uz.a1dealer.views.activity.NakladnoyPropsListActivity;

@RunWith(RobolectricTestRunner.class)
public class SellTest {

    static {
        AppTestSupport.SERVER.url();
    }

    private final int lastWaybill = AppTestSupport.SERVER.table("waybills").size();

    /** Deletes the receipts the test made, which gives their goods back to the stock. */
    @After
    public void deleteNewReceipts() throws IOException {
        for (int id = lastWaybill + 1; id <= AppTestSupport.SERVER.table("waybills").size(); id++) {
            server("mode=delete_forSoldGoods_byWaybill&waybillId=" + id);
        }
    }

    static String server(String query) throws IOException {
        try (var in = new URL(AppTestSupport.SERVER.url() + "/a1magazin/main.api?" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Goods as the data synchronization stores them. */
    static void syncGoods() throws IOException {
        DBManager.getInstance().addGoodsAndGoodsGroupGson(server("mode=m_goods_group_list_json"));
    }

    static void fillAndSave(String amount, String price) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etGoodsAmount)).setText(amount);
        if (price != null) ((EditText) dialog.findViewById(R.id.etGoodsPrice)).setText(price);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sellsGoodsOneByBarcodeWithADiscountAsOneReceipt() throws Exception {
        rememberUser("agent1", "pass1", 1);
        syncGoods();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main.getWindow().getDecorView(), main.getString(R.string.menu_sell));
        Activity clients = open(nextStarted(main));
        clickText(clients.getWindow().getDecorView(), "Nur Savdo");
        AddOrderSellActivity sell = open(nextStarted(clients));

        clickText(sell.getWindow().getDecorView(), "Ko'k choy 100 g");
        fillAndSave("2", "16000");
        sell.findViewById(R.id.qrcodeScan).performClick();
        Intent scan = shadowOf(sell).getNextStartedActivityForResult().intent;
        assertEquals(BarCodeScannActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(sell).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scanned_code", "SH-090"));
        fillAndSave("3", null);

        assertEquals(sell.getString(R.string.c_price, "78 000"), text(sell, R.id.totalPrice));
        assertEquals(sell.getString(R.string.discount_f, "4 000"), text(sell, R.id.totalDiscountPrice));
        assertEquals(sell.getString(R.string.total_sum_f, "74 000"), text(sell, R.id.jamiSumma));

        sell.findViewById(R.id.yuborish).performClick();
        Intent lines = nextStarted(sell);
        assertEquals(NakladnoyPropsListActivity.class.getName(), lines.getComponent().getClassName());
        JsonObject receipt = AppTestSupport.SERVER.row("waybills", Integer.parseInt(lines.getStringExtra("waybillId")));
        assertEquals(104, receipt.get("rekvizitId").getAsInt());
        assertEquals("<summa>74000</summa>", server("mode=m_buyurma_list_by_rekvizit_id&rekvizitId=104&userId=1")
                .replaceAll(".*<waybillId>" + receipt.get("id") + "</waybillId>.*?(<summa>.*?</summa>).*", "$1"));
        assertEquals(View.GONE, sell.findViewById(R.id.emptyTextLabel).getVisibility());
    }
}
