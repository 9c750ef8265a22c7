/*
 * Drives the selling screens against the server behind AppTestSupport.SERVER: a sale typed in and
 * scanned, today's orders leading to a client's receipts and their lines, and server answers that
 * are broken or missing. The helpers either call the server's main.api directly to make or read
 * data (server, sale, syncGoods) or act on the shown views and then wait (fillAndSave, pressInRow,
 * toast). Each test instance notes the waybill count when it is built, and deleteNewReceipts
 * deletes each later receipt not already deleted, so stock figures such as 120 units of goods 1001
 * hold again for the next test.
 */
package uz.a1dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.a1dealer.AppTestSupport.click;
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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.activity.AddOrderSellActivity;
import uz.a1dealer.views.activity.BarCodeScannActivity;
import uz.a1dealer.views.activity.NakladnoyPropsActivity;
import uz.a1dealer.views.activity.NakladnoyPropsListActivity;
import uz.a1dealer.views.activity.OrderListPropsActivity;

@RunWith(RobolectricTestRunner.class)
public class SellTest {

    static {
        // Reaches SERVER once when the class loads, ahead of the instance field below that reads
        // its waybills table.
        AppTestSupport.SERVER.url();
    }

    /**
     * JUnit builds a new instance for each test, so this is the waybill count just before that
     * test; the cleanup treats ids above it as the test's own, e.g. 5 rows before and 2 added
     * means ids 6 and 7.
     */
    private final int lastWaybill = AppTestSupport.SERVER.table("waybills").size();

    /** Deletes the receipts the test made, which gives their goods back to the stock. */
    @After
    public void deleteNewReceipts() throws IOException {
        // The bound is read again on each pass, and ids are taken as running from 1 to the table
        // size.
        for (int id = lastWaybill + 1; id <= AppTestSupport.SERVER.table("waybills").size(); id++) {
            // A receipt the test already deleted, as the orders test does, is skipped so it is not
            // deleted twice.
            if (!AppTestSupport.SERVER.row("waybills", id).has("deleted")) server("mode=delete_forSoldGoods_byWaybill&waybillId=" + id);
        }
    }

    /**
     * Builds the request as the server URL plus "/a1magazin/main.api?" and the raw query, and
     * returns the whole body decoded as UTF-8; the stream is closed by try-with-resources and an
     * IOException reaches the caller.
     */
    static String server(String query) throws IOException {
        try (var in = new URL(AppTestSupport.SERVER.url() + "/a1magazin/main.api?" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Goods as the data synchronization stores them. */
    static void syncGoods() throws IOException {
        // Stores the server's goods and group list through DBManager, so the sell screen has goods
        // to filter and pick.
        DBManager.getInstance().addGoodsAndGoodsGroupGson(server("mode=m_goods_group_list_json"));
    }

    /**
     * Works on the latest AlertDialog, so it must follow the click that opened the goods dialog; a
     * null price leaves the price field as the dialog filled it.
     */
    static void fillAndSave(String amount, String price) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etGoodsAmount)).setText(amount);
        if (price != null) ((EditText) dialog.findViewById(R.id.etGoodsPrice)).setText(price);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    /** A receipt of today for Nur Savdo: 2 x Ko'k choy at 17 000 and 1 x Pechenye at 32 000; its id. */
    static String sale() throws IOException {
        // The total is 2 × 17 000 + 32 000 = 66 000, the row text the other tests look for; the
        // regex keeps only the digits inside the waybillId tag, and since "." does not cross line
        // breaks it needs a one-line answer, or the whole answer comes back unchanged.
        return server("mode=m_sell_goods&rekvizitId=104&userId=1&goodsId=1001&count=2&summa=17000&goodsId=1004&count=1&summa=32000")
                .replaceAll(".*<waybillId>(\\d+)</waybillId>.*", "$1");
    }

    /** Presses a button (R.id.btnEdit, R.id.btnDelete) in the list row that shows this text. */
    static void pressInRow(RecyclerView list, String rowText, int buttonId) {
        // A one-element array, because the lambda cannot assign a local variable.
        View[] row = new View[1];
        waitUntil(() -> {
            // Only the rows the RecyclerView currently has as children are searched, so the wanted
            // row must be laid out.
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                // The assignment inside the return stores the matching row and yields true, which
                // ends the wait.
                if (AppTestSupport.findText(child, rowText) != null) return (row[0] = child) != null;
            }
            return false;
        });
        // The button is looked up inside the found row, so the same id in other rows is never
        // pressed.
        row[0].findViewById(buttonId).performClick();
        waitUntil(() -> true);
    }

    /** The latest toast, once one is shown. */
    static String toast() {
        // Waits until the latest toast has text and returns it; an earlier toast that was not
        // reset would count.
        return AppTestSupport.waitFor(ShadowToast::getTextOfLatestToast);
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Covers a failed send for lack of stock, a hand-priced line, a line added from a scanned
     * code, the shown discount, and the payment type stored per line.
     */
    @Test
    public void sellsGoodsOneByBarcodeWithADiscountAsOneReceipt() throws Exception {
        rememberUser("agent1", "pass1", 1);
        syncGoods();
        Activity clients = AppTestSupport.openFromMenu(R.string.menu_sell);
        clickText(clients.getWindow().getDecorView(), "Nur Savdo");
        AddOrderSellActivity sell = open(nextStarted(clients));

        ((EditText) sell.findViewById(R.id.et_filter_goods)).setText("pech");
        clickText(sell.findViewById(R.id.listViewGoods), "Pechenye 1 kg");
        // Five units are more than the stock of goods 1004, so the first send below is refused
        // with a toast.
        fillAndSave("5", null);
        click(sell.findViewById(R.id.yuborish));
        assertEquals(sell.getString(R.string.not_enough_products_in_the_warehouse), toast());
        // The refused line is removed so the next send can go through.
        pressInRow(sell.findViewById(R.id.recycler_view), "Pechenye 1 kg", R.id.btnDelete);

        ((EditText) sell.findViewById(R.id.et_filter_goods)).setText("choy");
        clickText(sell.findViewById(R.id.listViewGoods), "Ko'k choy 100 g");
        // The price is typed in, unlike the scanned line below, which keeps the price the dialog
        // shows.
        fillAndSave("2", "16000");
        ((RadioButton) sell.findViewById(R.id.rbPlastic)).setChecked(true);
        click(sell.findViewById(R.id.qrcodeScan));
        Intent scan = nextStarted(sell);
        assertEquals(BarCodeScannActivity.class.getName(), scan.getComponent().getClassName());
        // Hands the scan screen's result back to the sell screen as if the camera had read that
        // code.
        shadowOf(sell).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scanned_code", "SH-090"));
        fillAndSave("3", null);
        // The three shown sums go together: 78 000 total minus 4 000 discount gives 74 000 to pay.
        assertEquals(sell.getString(R.string.c_price, "78 000"), text(sell, R.id.totalPrice));
        assertEquals(sell.getString(R.string.discount_f, "4 000"), text(sell, R.id.totalDiscountPrice));
        assertEquals(sell.getString(R.string.total_sum_f, "74 000"), text(sell, R.id.jamiSumma));

        // With only lines inside the stock left, this send succeeds and moves on to the receipt's
        // lines screen.
        click(sell.findViewById(R.id.yuborish));
        Intent lines = nextStarted(sell);
        assertEquals(NakladnoyPropsListActivity.class.getName(), lines.getComponent().getClassName());
        String waybillId = lines.getStringExtra("waybillId");
        // The new waybill is stored under client 104, the client clicked on the first screen.
        assertEquals(104, AppTestSupport.SERVER.row("waybills", Integer.parseInt(waybillId)).get("rekvizitId").getAsInt());
        // The lazy pattern takes the first summa after this waybill's id in the client's order
        // list, which must be the discounted 74 000, not 78 000.
        assertEquals("<summa>74000</summa>", server("mode=m_buyurma_list_by_rekvizit_id&rekvizitId=104&userId=1")
                .replaceAll(".*<waybillId>" + waybillId + "</waybillId>.*?(<summa>.*?</summa>).*", "$1"));
        // Checks each sold line of this waybill only, since the table also holds lines of other
        // receipts.
        AppTestSupport.SERVER.table("sold").forEach(l -> {
            if (l.getAsJsonObject().get("waybillId").getAsString().equals(waybillId))
                assertEquals(l.getAsJsonObject().get("goodsId").getAsInt() == 1003 ? 1 : 0, l.getAsJsonObject().get("tulovTuri").getAsInt());
        });
    }

    /**
     * Follows a receipt from today's orders to the client's receipts, adds goods to that same
     * receipt, then deletes it and checks its stock comes back.
     */
    @Test
    public void todaysOrdersLeadToTheClientsReceiptsWhichTakeMoreGoodsOrAreDeleted() throws Exception {
        rememberUser("agent1", "pass1", 1);
        syncGoods();
        String waybillId = sale();
        OrderListPropsActivity orders = AppTestSupport.openFromMenu(R.string.menu_orders);
        // Today's total is read from the server so the screen is compared with the same figure
        // after Utilities.formatMoney formats it.
        String today = server("mode=m_total_sum_sale_today&userId=1").replaceAll(".*<total_sum>(.*)</total_sum>.*", "$1");
        AppTestSupport.waitFor(() -> AppTestSupport.findText(orders.findViewById(R.id.tvTotalSum),
                orders.getString(R.string.total_sum_sale_today, Utilities.formatMoney(today, true))));
        clickText(orders.getWindow().getDecorView(), "Nur Savdo");
        Intent clientReceipts = nextStarted(orders);
        NakladnoyPropsActivity receipts = open(clientReceipts);
        RecyclerView list = receipts.findViewById(R.id.m_recycler_view);

        // The row of the receipt made by sale(), worth 66 000.
        clickText(receipts.getWindow().getDecorView(), "66 000");
        assertNull(AppTestSupport.findText(list, "summa")); // a receipt with no name given shows none
        Intent more = nextStarted(receipts);
        // The started sell screen carries this receipt's id, so goods sold there join it instead
        // of making a new receipt.
        assertEquals(waybillId, more.getStringExtra("waybillId"));
        // back with one receipt more: the shown list changes on the UI thread only
        server("mode=m_sell_goods&rekvizitId=104&userId=1&goodsId=1002&count=1&summa=9000");
        // Counted before the result arrives, so the two checks below can tell the finished
        // requests apart from the updated list.
        int shown = list.getAdapter().getItemCount();
        shadowOf(receipts).receiveResult(more, Activity.RESULT_OK, null);
        AppTestSupport.waitForRequests();
        assertEquals(shown, list.getAdapter().getItemCount());
        waitUntil(() -> list.getAdapter().getItemCount() == shown + 1);
        // Opens the sell screen from the intent captured above, which still carries the receipt's
        // id.
        AddOrderSellActivity sell = open(more);
        ((EditText) sell.findViewById(R.id.et_filter_goods)).setText("shok");
        clickText(sell.findViewById(R.id.listViewGoods), "Shokolad 90 g");
        fillAndSave("1", null);
        click(sell.findViewById(R.id.yuborish));
        assertEquals(waybillId, nextStarted(sell).getStringExtra("waybillId"));
        // Three lines: the two made by sale() and the one added here.
        assertEquals(3, AppTestSupport.SERVER.table("sold").asList().stream()
                .filter(l -> l.getAsJsonObject().get("waybillId").getAsString().equals(waybillId)).count());

        pressInRow(receipts.findViewById(R.id.m_recycler_view), "66 000", R.id.btnDelete);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> AppTestSupport.SERVER.row("waybills", Integer.parseInt(waybillId)).has("deleted"));
        // The 2 units sold from goods 1001 are back, giving 120 again; the cleanup then skips this
        // receipt because it is marked deleted.
        assertEquals(120, AppTestSupport.SERVER.row("goods", 1001).get("qoldiq").getAsInt());

        // back to today's orders with a client more: the shown list changes on the UI thread only
        ListView clients = orders.findViewById(R.id.m_list_view);
        int shownClients = clients.getAdapter().getCount();
        // A sale for client 101 adds a client to today's orders, which the list must show after
        // the return.
        server("mode=m_sell_goods&rekvizitId=101&userId=1&goodsId=1002&count=1&summa=9000");
        shadowOf(orders).receiveResult(clientReceipts, Activity.RESULT_OK, null);
        AppTestSupport.waitForRequests();
        assertEquals(shownClients, clients.getAdapter().getCount());
        waitUntil(() -> clients.getAdapter().getCount() == shownClients + 1);
    }

    /**
     * The three order and receipt list answers are broken, and every uncaught exception is
     * collected instead of stopping the run; the test passes only if none was thrown while the
     * screens loaded.
     */
    @Test
    public void brokenAnswersForTodaysOrdersAndAClientsReceiptsLeaveTheAppRunning() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        List<String> modes = List.of("m_buyurtma_list", "m_buyurma_list_by_rekvizit_id", "buyurtmalar_ruyhati_rekvizid");
        modes.forEach(mode -> AppTestSupport.SERVER.breakAnswers(mode, true));
        try {
            rememberUser("agent1", "pass1", 1);
            AppTestSupport.openFromMenu(R.string.menu_orders);
            Intent receipts = new Intent(RuntimeEnvironment.getApplication(), NakladnoyPropsActivity.class)
                    .putExtra("id", "104").putExtra("name", "Nur Savdo");
            open(receipts);
            // Copies the client extras, switches the target to the lines screen and adds waybill
            // 1.
            open(new Intent(receipts).setClass(RuntimeEnvironment.getApplication(), NakladnoyPropsListActivity.class).putExtra("waybillId", "1"));
            AppTestSupport.waitForRequests();
            assertTrue(crashes.isEmpty());
        } finally {
            modes.forEach(mode -> AppTestSupport.SERVER.breakAnswers(mode, false));
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void theClientsReceiptsAreLeftAndReturnedToAfterTheirLoadFailed() throws Exception {
        rememberUser("agent1", "pass1", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NakladnoyPropsActivity.class)
                .putExtra("id", "104").putExtra("name", "Nur Savdo");
        ActivityController<NakladnoyPropsActivity> receipts;
        // The server is down while the receipts screen is set up, so its load fails.
        AppTestSupport.SERVER.stop();
        try {
            receipts = Robolectric.buildActivity(NakladnoyPropsActivity.class, intent).setup();
            AppTestSupport.waitForRequests();
        } finally {
            // In finally, so a failure during setup cannot leave the server stopped for the tests
            // that follow.
            AppTestSupport.SERVER.restart();
        }
        // Leaves the screen and comes back to it; it must still be open after the failed load and
        // the return.
        receipts.pause().stop().restart().start().resume();
        assertFalse(receipts.get().isFinishing());
    }

    /**
     * Edits the lines of a receipt made by sale(): one edit above the stock is refused, one inside
     * it is saved, an invalid amount is refused, and a deleted line returns its goods to the
     * stock.
     */
    @Test
    public void aReceiptsLinesAreEditedWithinTheStockOrDeleted() throws Exception {
        rememberUser("agent1", "pass1", 1);
        String waybillId = sale();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NakladnoyPropsListActivity.class)
                .putExtra("id", "104").putExtra("name", "Nur Savdo").putExtra("waybillId", waybillId);
        NakladnoyPropsListActivity lines = open(intent);

        pressInRow(lines.findViewById(R.id.recycler_view), "Pechenye 1 kg", R.id.btnEdit);
        // Ten units of goods 1004 are more than its stock, so the edit is refused with a toast.
        fillAndSave("10", null);
        assertEquals(lines.getString(R.string.not_enough_products_in_the_warehouse), toast());
        pressInRow(lines.findViewById(R.id.recycler_view), "Ko'k choy 100 g", R.id.btnEdit);
        fillAndSave("3", null);
        // Three teas at 17 000 plus one biscuit at 32 000 give 83 000.
        waitUntil(() -> text(lines, R.id.totalPrice).equals(lines.getString(R.string.c_price, "83 000")));
        pressInRow(lines.findViewById(R.id.recycler_view), "Ko'k choy 100 g", R.id.btnEdit);
        // A lone "." is not a quantity, so the edit is refused and the amount stays 3.
        fillAndSave(".", null);
        assertEquals(lines.getString(R.string.enter_order_quantity), toast());
        // 120 in stock before the sale minus the 3 units now on the receipt gives 117, so the
        // refused edit changed nothing.
        assertEquals(117, AppTestSupport.SERVER.row("goods", 1001).get("qoldiq").getAsInt());
        pressInRow(lines.findViewById(R.id.recycler_view), "Pechenye 1 kg", R.id.btnDelete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the biscuit line gone only 3 × 17 000 = 51 000 is left.
        waitUntil(() -> text(lines, R.id.totalPrice).equals(lines.getString(R.string.c_price, "51 000")));
        // The deleted line's single unit goes back to goods 1004, making 3.
        assertEquals(3, AppTestSupport.SERVER.row("goods", 1004).get("qoldiq").getAsInt());
    }
}
