/*
 * Runs the client and store screens end to end against the shared server: the client list, a
 * client's info dialog with its debt, adding a store, the stores map, moving a store's coordinates
 * and the daily route. Expected values come from the server's XML endpoint, read by get and split
 * by tags, or from its tables. That way the tests follow the server data rather than fixed lists.
 * Tests that change server rows put them back in finally blocks, and tests that stop the server
 * restart it, because one server serves the whole run.
 */
package uz.a1dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.a1dealer.AppTestSupport.SERVER;
import static uz.a1dealer.AppTestSupport.nextStarted;
import static uz.a1dealer.AppTestSupport.open;
import static uz.a1dealer.AppTestSupport.waitFor;
import static uz.a1dealer.AppTestSupport.waitUntil;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.activity.AddStoreCoordinateActivity;
import uz.a1dealer.views.activity.LoginActivity;
import uz.a1dealer.views.activity.MainActivity;

/** Jobs 7 to 12: clients, client info, add a store, stores map, set a store's coordinates, route. */
@RunWith(RobolectricTestRunner.class)
public class ClientsAndStoresTest {

    static {
        // Touching SERVER starts the server and sets its address before any test reaches app
        // classes.
        SERVER.url();
    }

    /** Taps the main menu entry and opens the screen it starts. */
    private static <T extends Activity> T fromMenu(int titleId) throws Exception {
        // Builds the main menu and clicks each entry whose text equals the title string. It
        // returns the activity started by that click; if no entry matches, nextStarted times out
        // after 30 s.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup menu = main.findViewById(R.id.menu_container);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(main.getString(titleId))) {
                menu.getChildAt(i).performClick();
            }
        }
        return open(nextStarted(main));
    }

    /** The row of a list on screen whose title is this name. */
    private static View row(RecyclerView list, String name) {
        // Retries until a row with exactly this title is laid out. Each try measures with
        // unspecified specs, then lays the list out in a tall 480 by 4000 box so rows further down
        // are created too. A title that never appears makes waitFor time out after 30 s.
        return waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
                if (title.getText().toString().equals(name)) return list.getChildAt(i);
            }
            return null;
        });
    }

    private static String get(String query) throws Exception {
        // Calls the server's main.do endpoint directly, bypassing the app, with query as the raw
        // query string. The body is decoded as UTF-8.
        try (InputStream in = new URL(SERVER.url() + "/a1magazin/main.do?" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Collects the text of every <tag>...</tag> pair, in document order. A value holding '<' or
     * nested tags is not matched, entities stay undecoded, and an absent tag gives an empty list.
     */
    private static List<String> tags(String xml, String tag) {
        List<String> values = new ArrayList<>();
        Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(xml);
        while (m.find()) values.add(m.group(1));
        return values;
    }

    /** A private field of the app's screens (the map, the marker) or of the map stand-in (its markers). */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        // getDeclaredField looks only at the owner's own class, not its superclasses. Any
        // reflection failure is turned into an AssertionError that fails the test.
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static TreeSet<String> markerTitles(Activity screen) {
        // mMap stays null until the screen has its map, so waitFor retries. Titles go into a
        // sorted set, so marker order does not matter and duplicate titles count once.
        GoogleMap map = waitFor(() -> field(screen, "mMap"));
        List<Marker> markers = field(map, "markers");
        TreeSet<String> titles = new TreeSet<>();
        for (Marker marker : markers) titles.add(marker.getTitle());
        return titles;
    }

    @Test
    public void clientsListsTheServersClients() throws Exception {
        Activity clients = fromMenu(R.string.menu_clients);
        RecyclerView list = clients.findViewById(R.id.recycler_view);
        // Every name the server lists must show up as a row; row waits up to 30 s for each.
        for (String name : tags(get("mode=m_rekvizit_ruyhati_full"), "name")) {
            row(list, name);
        }
    }

    @Test
    public void longTapOnAClientShowsItsInfoWithTheServersDebt() throws Exception {
        FragmentActivity list = fromMenu(R.string.menu_store_coordinates);
        // A long press on a client row must open the info dialog, found by the tag
        // PropsInfoDialog.
        row(list.findViewById(R.id.recycler_view), "Mehr Supermarket").performLongClick();
        // Returns null until both the fragment and its dialog exist, so waitFor keeps trying until
        // the debt view can be found.
        TextView debt = waitFor(() -> {
            DialogFragment info = (DialogFragment)
                    list.getSupportFragmentManager().findFragmentByTag("PropsInfoDialog");
            return info == null || info.getDialog() == null ? null : info.getDialog().findViewById(R.id.tvDebt);
        });
        // The debt view turns visible once the debt has been shown.
        waitUntil(() -> debt.getVisibility() == View.VISIBLE);
        // Fetches the server's own debt for client 103. Formatted by formatMoney without the flag
        // and wrapped in the c_price string, it must equal the text on screen.
        String serverDebt = tags(get("mode=m_rekvizit_debt_by_rekvizit_id&rekvizitId=103"), "debt").get(0);
        assertEquals(list.getString(R.string.c_price, Utilities.formatMoney(serverDebt, false)), debt.getText().toString());
    }

    /**
     * Closes the dialog after the debt answer is queued for the main thread but before it runs, so
     * the answer arrives at a dismissed dialog. The list screen must survive this and the dialog
     * must be gone.
     */
    @Test
    public void clientInfoClosedAsItsDebtArrivesLeavesTheListOpen() throws Exception {
        FragmentActivity list = fromMenu(R.string.menu_store_coordinates);
        row(list.findViewById(R.id.recycler_view), "Mehr Supermarket").performLongClick();
        DialogFragment info = waitFor(() -> (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("PropsInfoDialog"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the debt is asked for after a second
        AppTestSupport.waitForRequests(); // its answer now waits on the main thread
        // Dismissing, running the pending fragment transactions and then idling, in this order,
        // makes the removal finish before the queued debt callback runs.
        info.dismiss();
        list.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!list.isFinishing() && info.getDialog() == null);
    }

    @Test
    public void addStoreNeedsAllFieldsAndReachesTheServer() throws Exception {
        // The first tap leaves the address empty, so the screen must refuse with
        // fill_in_all_fields. The second tap, with all four fields filled, sends the store.
        Activity add = fromMenu(R.string.menu_add_store);
        EditText name = add.findViewById(R.id.etStoreName), director = add.findViewById(R.id.etDirectorName),
                phone = add.findViewById(R.id.etPhoneNumber), address = add.findViewById(R.id.etAddress);
        name.setText("Yangi Do'kon");
        director.setText("Aliyev V.");
        phone.setText("901234567");
        add.findViewById(R.id.btnAddStore).performClick();
        waitUntil(() -> add.getString(R.string.fill_in_all_fields).equals(ShadowToast.getTextOfLatestToast()));

        address.setText("Olmazor 2, 5");
        add.findViewById(R.id.btnAddStore).performClick();
        // The test reads and changes this table only while holding the lock on SERVER.
        JsonArray stores = SERVER.table("rekvizit");
        // The store counts as arrived once the table's last row carries its name; only the last
        // row is checked.
        JsonElement added = waitFor(() -> {
            synchronized (SERVER) {
                JsonObject last = stores.get(stores.size() - 1).getAsJsonObject();
                return last.get("name").getAsString().equals("Yangi Do'kon") ? last : null;
            }
        });
        try {
            waitUntil(() -> add.getString(R.string.store_added).equals(ShadowToast.getTextOfLatestToast()));
            JsonObject store = added.getAsJsonObject();
            assertEquals("Aliyev V.|901234567|Olmazor 2, 5", store.get("direktor").getAsString() + "|"
                    + store.get("phone_mobile").getAsString() + "|" + store.get("address").getAsString());
            // After success both name and address must be cleared, so their joined text is empty.
            assertEquals("", name.getText().toString() + address.getText());
        } finally {
            synchronized (SERVER) {
                // Removing the added row restores the table for later tests, even when an
                // assertion failed.
                stores.remove(added);
            }
        }
    }

    @Test
    public void storesMapShowsAMarkerForEachStoreWithCoordinates() throws Exception {
        Activity map = fromMenu(R.string.menu_stores_map);
        // Expects a marker for every client in the full list, compared as sets of titles.
        TreeSet<String> expected = new TreeSet<>(tags(get("mode=m_rekvizit_ruyhati_full"), "name"));
        waitUntil(() -> markerTitles(map).equals(expected));
    }

    @Test
    public void newCoordinatesReachTheServerAndTheLocalRow() throws Exception {
        // A deep copy of store 102's row, taken before anything changes, is put back in finally.
        JsonObject before = SERVER.row("rekvizit", 102).deepCopy();
        FragmentActivity list = fromMenu(R.string.menu_store_coordinates);
        row(list.findViewById(R.id.recycler_view), "Oila Do'koni").performClick();
        AddStoreCoordinateActivity screen = open(nextStarted(list));
        // storeMarker is set once the map shows the store; its position before the press is kept
        // for comparison.
        Marker marker = waitFor(() -> field(screen, "storeMarker"));
        LatLng stored = marker.getPosition();

        // a long press elsewhere on the map moves the store's marker there
        View mapView = screen.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        long now = SystemClock.uptimeMillis();
        // The down event gives the map view a touch point at (200, 120) before the long press. The
        // one-second idle lets the marker move there.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 120, 0));
        mapView.performLongClick();
        shadowOf(screen.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LatLng placed = marker.getPosition();
        // Only latitude is compared, and a change smaller than 1e-7 would count as no move.
        assertNotEquals(stored.latitude, placed.latitude, 1e-7);

        try {
            // Calls the save handler directly with a RoboMenuItem for m_save instead of tapping
            // the toolbar.
            screen.onOptionsItemSelected(new RoboMenuItem(R.id.m_save));
            waitUntil(() -> screen.getString(R.string.address_saved).equals(ShadowToast.getTextOfLatestToast()));
            JsonObject server = SERVER.row("rekvizit", 102);
            assertEquals(placed.latitude, server.get("lat").getAsDouble(), 1e-9);
            assertEquals(placed.longitude, server.get("lon").getAsDouble(), 1e-9);
            // The local props row for 102 must hold the same coordinates, within 1e-9.
            try (Cursor c = DBManager.getInstance().rawQuery("SELECT latitude, longitude FROM props WHERE _id = 102", null)) {
                assertTrue(c.moveToFirst());
                assertEquals(placed.latitude, c.getDouble(0), 1e-9);
                assertEquals(placed.longitude, c.getDouble(1), 1e-9);
            }
        } finally {
            synchronized (SERVER) {
                JsonArray stores = SERVER.table("rekvizit");
                // Replaces the current row 102, found by its index, with the copy taken at the
                // start.
                stores.set(stores.asList().indexOf(SERVER.row("rekvizit", 102)), before);
            }
        }
    }

    @Test
    public void routeShowsTodaysStores() throws Exception {
        // Agent1 with user id 1 is the user whose route the first screen shows.
        AppTestSupport.rememberUser("agent1", "pass1", 1);
        Activity route;
        synchronized (SERVER) { // the screen opens before the server answers
            route = fromMenu(R.string.menu_route);
        }
        TreeSet<String> today = new TreeSet<>(tags(get("mode=m_rekvizit_marshrut&userId=1"), "name"));
        // The test data gives agent1 two stores on today's route.
        assertEquals(2, today.size());
        waitUntil(() -> markerTitles(route).equals(today));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get(); // another agent, the same day
        ((EditText) login.findViewById(R.id.login_name)).setText("agent2");
        ((EditText) login.findViewById(R.id.login_password)).setText("pass2");
        // click also runs the main looper, so the next tap on any button is not ignored.
        AppTestSupport.click(login.findViewById(R.id.btnLogin));
        // Login is done once the next screen has been started; from here the route shown is
        // agent2's.
        nextStarted(login);
        TreeSet<String> theirs = new TreeSet<>(tags(get("mode=m_rekvizit_marshrut&userId=2"), "name"));
        assertNotEquals(today, theirs);
        Activity second = fromMenu(R.string.menu_route);
        waitUntil(() -> markerTitles(second).equals(theirs));

        SERVER.stop(); // opened again the same day, the route is the one kept on the device
        try {
            Activity again = fromMenu(R.string.menu_route);
            waitUntil(() -> markerTitles(again).equals(theirs));
            ApplicationLoader.getInstance().getUserPreferences().setDateUpdateDailyRoute(""); // not yet today: it says so
            Activity offline = fromMenu(R.string.menu_route);
            // With no server and no route saved for today, the screen must show
            // error_retrieving_data as a toast.
            waitUntil(() -> offline.getString(R.string.error_retrieving_data).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The server is restarted for later tests, even if an assertion failed.
            SERVER.restart();
        }
    }
}
