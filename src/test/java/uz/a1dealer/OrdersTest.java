/*
 * Robolectric tests for taking an order that is saved in the local database and for sending the
 * offline orders, plus checks of the route list and of amount formatting. Before each test, agent1
 * is remembered, the listed local tables are emptied, and goods are loaded from the test server's
 * goods-group endpoint. After each test the tables are emptied again, and the server's goods, sold
 * and waybills tables are put back from a copy taken when the test instance was created. Screens
 * are reached through fromMenu, and database results are compared as strings built by rows.
 */
package uz.a1dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uz.a1dealer.AppTestSupport.SERVER;
import static uz.a1dealer.AppTestSupport.click;
import static uz.a1dealer.AppTestSupport.nextStarted;
import static uz.a1dealer.AppTestSupport.open;
import static uz.a1dealer.AppTestSupport.rememberUser;
import static uz.a1dealer.AppTestSupport.waitFor;
import static uz.a1dealer.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.activity.AddOrderActivity;
import uz.a1dealer.views.activity.MainActivity;
import uz.a1dealer.views.activity.OfflineOrderListShowActivity;

/** Jobs 13 and 14: take an order (saved on the device) and send the offline orders. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    static {
        // Reading SERVER forces AppTestSupport's class initialization before the first test runs.
        AppTestSupport.SERVER.url();
    }

    /** The local tables these jobs use; the one database outlives each test's application. */
    private static final String[] TABLES = {"goods_for_sold", "goods", "goods_group", "props", "desc_for_rekvizit"};

    /**
     * JUnit creates a new instance for every test, so this deep copy is the server data as it
     * stood before that test. Because it is a copy, later edits to the live rows do not change it.
     */
    private final JsonObject serverBefore = SERVER.data().deepCopy();

    @Before
    public void emptyDevice() throws Exception {
        // User id 1 is the hodim_id that the saved rows are expected to carry.
        rememberUser("agent1", "pass1", 1);
        DBManager.getInstance().deleteAll(TABLES);
        // The order screens list goods from these local tables, so they are filled from the
        // server's JSON.
        DBManager.getInstance().addGoodsAndGoodsGroupGson(get("m_goods_group_list_json"));
    }

    @After
    public void restoreServerAndDevice() {
        DBManager.getInstance().deleteAll(TABLES);
        // Only these three server tables are restored; any other server table a test changes stays
        // changed.
        for (String table : new String[]{"goods", "sold", "waybills"}) {
            SERVER.data().add(table, serverBefore.get(table));
        }
    }

    @Test
    public void anOrderOfSeveralGoodsAndACommentAreSavedOnTheDevice() throws Exception {
        // The server's stock for good 1001 is changed, then the local goods are reloaded so the
        // new qoldiq reaches the device and appears in the label checked below.
        SERVER.row("goods", 1001).addProperty("qoldiq", 1234.5);
        DBManager.getInstance().addGoodsAndGoodsGroupGson(get("m_goods_group_list_json"));
        Activity clients = fromMenu(R.string.menu_add_order);
        RecyclerView list = clients.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() > 0);
        Toolbar toolbar = clients.findViewById(R.id.toolbar);
        ((SearchView) waitFor(() -> toolbar.getMenu().findItem(R.id.action_search)).getActionView()).setQuery("oila", false);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        waitFor(() -> list.getLayoutManager().findViewByPosition(0)).performClick();
        Intent started = nextStarted(clients);
        // The client id travels as a string extra, hence the parse.
        int propsId = Integer.parseInt(started.getStringExtra("id"));
        assertEquals(102, propsId); // Oila Do'koni
        AddOrderActivity order = open(started);
        ListView goods = order.findViewById(R.id.listViewGoods);
        waitUntil(() -> goods.getAdapter().getCount() == 2);
        assertEquals("(qoldiq: 1,234.5 )", ((TextView) row(goods, 0).findViewById(R.id.tv_subTitleAmount)).getText().toString());

        click(order.findViewById(R.id.btnGoodsGroup));
        waitUntil(() -> ShadowAlertDialog.getLatestDialog() != null);
        ListView groups = ShadowAlertDialog.getLatestDialog().findViewById(R.id.lv_goods_group);
        row(groups, 1).performClick(); // Shirinliklar: Shokolad 90 g, Pechenye 1 kg
        assertEquals("Shirinliklar", ((Button) order.findViewById(R.id.btnGoodsGroup)).getText().toString());

        AlertDialog dialog = pickGoods(goods, 0);
        // Confirming with no amount shows a toast and must leave the dialog open, so the same
        // dialog is then given an amount.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // no amount
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(order.getString(R.string.enter_order_quantity), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etAmount)).setText("2");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Selecting rbTransfers before the second pick gives that line tulov_turi 2, while the
        // first line keeps 0.
        order.findViewById(R.id.rbTransfers).performClick();
        dialog = pickGoods(goods, 1);
        ((EditText) dialog.findViewById(R.id.etAmount)).setText("5");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Each string is good_id, soni, summa, hodim_id, rekvizit_id and tulov_turi, joined by
        // spaces.
        assertEquals(List.of("1003 2 14000 1 " + propsId + " 0", "1004 5 32000 1 " + propsId + " 2"),
                rows("SELECT good_id, soni, summa, hodim_id, rekvizit_id, tulov_turi FROM goods_for_sold"));
        // The local stock is reduced by each ordered amount and is not clamped at zero, which is
        // why 1004 ends at -2.
        assertEquals(List.of("78", "-2"), rows("SELECT qoldiq FROM goods WHERE good_id IN (1003, 1004) ORDER BY good_id"));

        click(order.findViewById(R.id.imgAddComment));
        dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.etComment)).setText("Friday after 10");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows("SELECT rekvizit_id, hodim_id, disc FROM desc_for_rekvizit")
                .equals(List.of(propsId + " 1 Friday after 10")));
        // The client name label opens the client's info as a fragment tagged PropsInfoDialog.
        click(order.findViewById(R.id.tvNameLabel)); // client info
        waitUntil(() -> order.getSupportFragmentManager().findFragmentByTag("PropsInfoDialog") != null);
    }

    @Test
    public void amountsShowADecimalDotInADecimalCommaLocaleToo() {
        Locale before = Locale.getDefault();
        // The German locale uses a decimal comma. formatAmount must still print a dot, and it must
        // drop a zero fraction, so 2.999f rounds to "3".
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("3", Utilities.formatAmount(2.999f));
            assertEquals("2.5", Utilities.formatAmount(2.5f));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void theRouteListsTodaysClientsAndOpensTheOrder() throws Exception {
        Activity route = fromMenu(R.string.menu_add_order_by_route);
        RecyclerView list = route.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        Intent started = nextStarted(route);
        assertEquals(AddOrderActivity.class.getName(), started.getComponent().getClassName());
        // The expected client depends on the ISO weekday number: odd days (Monday = 1, Wednesday,
        // Friday, Sunday) expect client 101, even days expect 103.
        boolean odd = LocalDate.now().getDayOfWeek().getValue() % 2 == 1;
        assertEquals(odd ? "101" : "103", started.getStringExtra("id"));
        assertEquals(odd ? "Baraka Market" : "Mehr Supermarket", started.getStringExtra("name"));
    }

    @Test
    public void offlineLinesAreEditedDeletedAndSentAndAShortStockLineStays() throws Exception {
        DBManager.getInstance().addProps(get("m_rekvizit_ruyhati_full"));
        DBManager db = DBManager.getInstance();
        // The arguments follow the column order soni, summa, good_id, hodim_id, rekvizit_id,
        // tulov_turi. That matches the rows read back below, where good 1002's line becomes "1002
        // 4" after its edit.
        db.addGoodsForSold("2", "18000", 1001, 1, 101, 0);
        db.addGoodsForSold("3", "9000", 1002, 1, 101, 1);
        db.addGoodsForSold("1", "14000", 1003, 1, 101, 0);
        db.addGoodsForSold("5", "32000", 1004, 1, 101, 2); // the server has 3

        Activity props = fromMenu(R.string.menu_offline_orders);
        ListView clients = props.findViewById(R.id.m_list_view);
        assertEquals(1, clients.getAdapter().getCount());
        // performItemClick needs a row view, so a fresh one is built from the adapter for position
        // 0.
        clients.performItemClick(row(clients, 0), 0, 0);
        OfflineOrderListShowActivity show = open(nextStarted(props));
        RecyclerView lines = show.findViewById(R.id.recycler_view);
        waitUntil(() -> lines.getChildCount() == 4);

        // Child 1 is good 1002's line; its amount goes from 3 to 4. Child 2 (good 1003) is deleted
        // once the confirm dialog is accepted.
        lines.getChildAt(1).findViewById(R.id.btnEdit).performClick();
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.etGoodsAmount)).setText("4");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        lines.getChildAt(2).findViewById(R.id.btnDelete).performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> lines.getChildCount() == 3);
        assertEquals(List.of("1001 2", "1002 4", "1004 5"), rows("SELECT good_id, soni FROM goods_for_sold"));

        // Lines the server has enough stock for are sent and removed from the device. The 1004
        // line asks for 5 against the server's 3, so it stays, the server keeps 3, and the
        // shortage is reported in an alert.
        show.findViewById(R.id.confirmOrder).performClick();
        waitUntil(() -> lines.getChildCount() == 1);
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("Pechenye 1 kg dan 3.0 ta qolgan.\n", message.getText().toString());
        assertEquals(List.of("1004 5"), rows("SELECT good_id, soni FROM goods_for_sold"));
        assertEquals(List.of("-2"), rows("SELECT qoldiq FROM goods WHERE good_id = 1004"));
        assertEquals(118.0, SERVER.row("goods", 1001).get("qoldiq").getAsDouble(), 0);
        assertEquals(236.0, SERVER.row("goods", 1002).get("qoldiq").getAsDouble(), 0);
        assertEquals(3.0, SERVER.row("goods", 1004).get("qoldiq").getAsDouble(), 0);
    }

    /**
     * The menu entries are matched by their visible text against the title resource. The cast
     * assumes every child of the container is a Button; if no entry matches, nextStarted finds no
     * started intent.
     */
    private static Activity fromMenu(int titleId) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout menu = main.findViewById(R.id.menu_container);
        for (int i = 0; i < menu.getChildCount(); i++) {
            Button entry = (Button) menu.getChildAt(i);
            if (entry.getText().toString().equals(main.getString(titleId))) {
                entry.performClick();
            }
        }
        return open(nextStarted(main));
    }

    /**
     * The view is built fresh by the adapter rather than taken from the screen. Its click handlers
     * work, but changes to it do not appear in the list.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static AlertDialog pickGoods(ListView goods, int position) {
        row(goods, position).performClick();
        return latestDialog();
    }

    private static AlertDialog latestDialog() {
        // The test waits for the newest alert dialog to be showing, so a dialog is returned only
        // once it is actually on screen.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Each result row becomes one string with its columns joined by single spaces, in query order.
     * A null column is appended as the text "null".
     */
    private static List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = DBManager.getInstance().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.append(i == 0 ? "" : " ").append(c.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    private static String get(String mode) throws Exception {
        // The data endpoint the app itself reads is called with the given mode, and the body is
        // returned as UTF-8 text.
        try (InputStream in = new URL(SERVER.url() + "/a1magazin/main.api?mode=" + mode).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
