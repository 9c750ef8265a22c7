/*
 * Tests the app's local storage against the shared server: full data sync, loading goods page by
 * page, the screen that lists and clears local tables, upgrading a version 1 database, and a JSON
 * goods import that fails without touching existing rows. count runs SQL on the app's database and
 * onServer counts server rows, so sync results are checked against whatever the server data holds.
 * Each test begins with the database closed and agent1 remembered. Tests that edit server rows or
 * stop the server undo that in finally.
 */
package uz.a1dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static uz.a1dealer.AppTestSupport.SERVER;
import static uz.a1dealer.AppTestSupport.openFromMenu;
import static uz.a1dealer.AppTestSupport.rememberUser;
import static uz.a1dealer.AppTestSupport.waitUntil;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.managers.database.DBHelper;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.managers.database.TrackingDatabase;
import uz.a1dealer.models.PropsComment;
import uz.a1dealer.models.Tracking;
import uz.a1dealer.views.activity.DataSynchronizationActivity;
import uz.a1dealer.views.activity.Data_CountSynchronizatsion;
import uz.a1dealer.views.activity.SqlActivity;

@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    static {
        // Touching SERVER starts the server and sets its address before any test reaches app
        // classes.
        SERVER.url();
    }

    @Before
    public void freshDatabase() {
        DBManager.getInstance().close();
        rememberUser("agent1", "pass1", 1);
    }

    /**
     * Returns the first column of the first row as a long. The SQL must return a row, as COUNT(*)
     * always does; on an empty cursor getLong throws.
     */
    static long count(String sql, String... args) {
        try (Cursor c = DBManager.getInstance().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /**
     * Counts the rows of a server table that have no deleted key. If a column name is given, rows
     * whose value there is an empty string are also left out. Example: onServer("goods", "image")
     * counts live goods with a picture, to compare with local goods whose image_name is not empty.
     */
    static long onServer(String table, String with) {
        return SERVER.table(table).asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> !o.has("deleted") && (with == null || !o.get(with).getAsString().isEmpty())).count();
    }

    @Test
    public void syncFillsTheTablesBringsChangesSendsCommentsAndSaysWhenTheServerIsDown() throws Exception {
        // Saves a comment for client 101 locally first, so the sync has something to send. The
        // callback flag shows the save finished.
        PropsComment comment = new PropsComment();
        comment.propsId = 101;
        comment.userId = 1;
        comment.comment = "Faqat seshanba";
        comment.date = "2025-03-01 10:00:00";
        boolean[] saved = new boolean[1];
        DBManager.getInstance().addPropsComment(comment, ok -> saved[0] = ok);
        waitUntil(() -> saved[0]);

        DataSynchronizationActivity sync = openFromMenu(R.string.menu_data_sync);
        TextView result = sync.findViewById(R.id.tvResult);
        String done = sync.getString(R.string.syncing_successfully);
        sync.findViewById(R.id.btnDataSynchronization).performClick();
        // A sync is finished when the result text ends with syncing_successfully.
        waitUntil(() -> result.getText().toString().endsWith(done));
        assertEquals(onServer("rekvizit", null), count("SELECT COUNT(*) FROM props"));
        assertEquals(onServer("goodsGroups", null), count("SELECT COUNT(*) FROM goods_group"));
        assertEquals(onServer("goods", null), count("SELECT COUNT(*) FROM goods"));
        assertEquals(onServer("goods", "image"), count("SELECT COUNT(*) FROM goods WHERE image_name != ''"));
        assertEquals(0, count("SELECT COUNT(*) FROM desc_for_rekvizit"));
        // The sent comment must reach the server's comments table under izox. The row is kept so
        // finally can remove it.
        JsonObject sent = SERVER.table("comments").asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> o.get("izox").getAsString().equals("Faqat seshanba")).findFirst().orElseThrow();

        // Edits store 102's name and good 1002's price on the server and marks both changed, so
        // the second sync must bring these edits. The original values are kept for finally.
        JsonObject store = SERVER.row("rekvizit", 102), good = SERVER.row("goods", 1002);
        String name = store.get("name").getAsString();
        double price = good.get("price").getAsDouble();
        try {
            store.addProperty("name", "Oila Do'koni 2");
            SERVER.markChanged("rekvizit", 102);
            good.addProperty("price", 9500);
            SERVER.markChanged("goods", 1002);
            sync.findViewById(R.id.btnDataSynchronization).performClick();
            waitUntil(() -> result.getText().toString().endsWith(done));
            assertEquals(1, count("SELECT COUNT(*) FROM props WHERE _id = 102 AND name = ?", "Oila Do'koni 2"));
            assertEquals(onServer("rekvizit", null), count("SELECT COUNT(*) FROM props"));
            // The new price must land in the local summa column.
            assertEquals(1, count("SELECT COUNT(*) FROM goods WHERE good_id = 1002 AND summa = 9500"));

            // With the server stopped, the third sync must end its result text with
            // error_retrieving_data.
            SERVER.stop();
            sync.findViewById(R.id.btnDataSynchronization).performClick();
            waitUntil(() -> result.getText().toString().endsWith(sync.getString(R.string.error_retrieving_data)));
        } finally {
            // Restarts the server, restores the edited values and removes the sent comment, so
            // later tests see the original data.
            SERVER.restart();
            store.addProperty("name", name);
            good.addProperty("price", price);
            SERVER.table("comments").remove(sent);
        }
    }

    @Test
    public void goodsByPagesLoadsEachPageAndTheGroupsOrSaysWhenTheServerIsDown() throws Exception {
        // Asking for the page count adds one button per page; the test data fills exactly one
        // page.
        Data_CountSynchronizatsion pages = openFromMenu(R.string.menu_goods_by_pages);
        ViewGroup buttons = pages.findViewById(R.id.buttonContainer);
        pages.findViewById(R.id.btnData_CountSynchronization).performClick();
        waitUntil(() -> buttons.getChildCount() == 1);
        buttons.getChildAt(0).performClick();
        assertFalse(buttons.getChildAt(0).isEnabled()); // no second tap while the page loads
        // A loaded page's button is removed, so no buttons left means the page is stored.
        waitUntil(() -> buttons.getChildCount() == 0);
        assertEquals(onServer("goods", null), count("SELECT COUNT(*) FROM goods"));
        // Groups are loaded by a button of their own.
        pages.findViewById(R.id.btn_goods_group).performClick();
        waitUntil(() -> count("SELECT COUNT(*) FROM goods_group") == onServer("goodsGroups", null));

        pages = openFromMenu(R.string.menu_goods_by_pages);
        // Clearing earlier toasts means a non-null toast text can only come from this failed
        // request.
        ShadowToast.reset();
        SERVER.stop();
        try {
            pages.findViewById(R.id.btnData_CountSynchronization).performClick();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(pages.getString(R.string.error_retrieving_data), ShadowToast.getTextOfLatestToast());
        } finally {
            SERVER.restart();
        }
    }

    @Test
    public void localTablesShowAndClearEachTableTrackingAmongThem() throws Exception {
        // Puts one tracking row for client 101 into an emptied tracking database and adds one
        // props row from a small rekvizit XML. Each delete below must therefore report exactly one
        // row.
        Tracking tracking = new Tracking();
        tracking.userId = 1;
        tracking.propsId = 101;
        tracking.dateCreated = "2025-03-01 10:00:00";
        TrackingDatabase.getInstance().trackingDao().deleteAll();
        TrackingDatabase.getInstance().trackingDao().insert(tracking);
        DBManager.getInstance().addProps("<response><rekvizit><id>101</id><name>Baraka</name><status>1</status><address>A</address>"
                + "<lat>41.2</lat><lon>69.2</lon><phone_main>71</phone_main><phone_mobile>90</phone_mobile></rekvizit></response>");

        SqlActivity tables = openFromMenu(R.string.menu_local_tables);
        TextView result = tables.findViewById(R.id.tvResult);
        tables.findViewById(R.id.btnTracking).performClick();
        // The tracking button lists rows as key=value text.
        waitUntil(() -> result.getText().toString().contains("props_id=101, date_created=2025-03-01 10:00:00"));
        tables.findViewById(R.id.btnTrackingDel).performClick();
        // Deleting reports how many rows were removed.
        waitUntil(() -> result.getText().toString().equals("deleted count=1"));
        assertEquals(0, TrackingDatabase.getInstance().trackingDao().getNumberOfRows());

        tables.findViewById(R.id.btnProps).performClick();
        waitUntil(() -> result.getText().toString().startsWith("_id = 101, name = Baraka"));
        tables.findViewById(R.id.btnPropsDel).performClick();
        waitUntil(() -> result.getText().toString().equals("deleted count=1"));
        assertTrue(DBManager.getInstance().tableIsEmpty("props"));
    }

    /**
     * A single good in the import's JSON shape. Its summa of 5 becomes the good's price, and
     * removing summa makes the good bad.
     */
    private static final String GOOD = "{\"goodsId\": 1, \"name\": \"Choy\", \"summa\": 5, \"wareHouseGoods\": {\"kelganNarxi\": 4}, \"unitTypeId\": 1, \"qoldiq\": 2}";
    /**
     * A list holding group 7, whose goodsList takes the goods given to %s.
     */
    private static final String GROUP = "[{\"goodsGroupId\": 7, \"groupName\": \"Choylar\", \"goodsList\": [%s]}]";

    @Test
    public void aNewDatabaseHasTheReceiptTablesAndAVersion1DatabaseUpgrades() {
        // A new database already holds both receipt tables, and both are empty.
        assertEquals(0, count("SELECT COUNT(*) FROM local_receipts") + count("SELECT COUNT(*) FROM items_of_local_receipts"));

        // Replaces the app's database with a version 1 file built by hand. The old file is closed
        // and deleted, then recreated with the old tables and version 1, so the next DBManager
        // call opens and upgrades it.
        DBManager.getInstance().close();
        Context context = ApplicationLoader.applicationContext;
        context.deleteDatabase(DBHelper.DATABASE_NAME);
        try (SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DBHelper.DATABASE_NAME), null)) {
            v1.execSQL("CREATE TABLE gl_rekvizit (_id INTEGER, name TEXT)");
            v1.execSQL("CREATE TABLE goods_group (goods_group_id INTEGER, name TEXT)");
            v1.execSQL("CREATE TABLE goods (good_id INTEGER, agentGoodsId INTEGER, name TEXT, goods_group_id INTEGER, summa REAL, qoldiq REAL)");
            v1.setVersion(1);
        }
        DBManager.getInstance().addProps("<response><rekvizit><id>101</id><name>Baraka</name><status>1</status><address>A</address>"
                + "<lat>41.2</lat><lon>69.2</lon><phone_main>71</phone_main><phone_mobile>90</phone_mobile></rekvizit></response>");
        // After the upgrade, props exists with phone_main and click_count columns, and a new row
        // gets click_count 0.
        assertEquals(1, count("SELECT COUNT(*) FROM props WHERE phone_main = '71' AND click_count = 0"));
        assertEquals(0, count("SELECT COUNT(*) FROM local_receipts"));
        DBManager.getInstance().addGoodsAndGoodsGroupGson(String.format(GROUP, GOOD));
        // The import works on the upgraded goods table, and summa 5 reads back as price 5.
        assertEquals(5, DBManager.getInstance().getGoodsGroupAndGoods().get(0).goodsList.get(0).price, 0);
    }

    @Test
    public void aBadGoodFailsTheJsonImportAndLeavesItsGroupAsItWas() {
        DBManager db = DBManager.getInstance();
        // The first import stores group 7 with good 1.
        db.addGoodsAndGoodsGroupGson(String.format(GROUP, GOOD));
        // Without summa the second import throws. The counts then show group 7 and good 1 once
        // each, so the failed import neither removed nor duplicated them.
        assertThrows(RuntimeException.class, () -> db.addGoodsAndGoodsGroupGson(String.format(GROUP, GOOD.replace("\"summa\": 5, ", ""))));
        assertEquals(1, count("SELECT COUNT(*) FROM goods_group WHERE goods_group_id = 7"));
        assertEquals(1, count("SELECT COUNT(*) FROM goods WHERE good_id = 1"));
    }
}
