/*
 * Robolectric tests for the report screens: revenue, the monthly plan, a client's act of
 * reconciliation, a good's stock remainder, and a client's waybills. sale() adds a waybill with
 * one sold line directly to the test server's tables, and removeSales takes them out after each
 * test. Expected numbers come either from the fixed data for January 2025 (230000 in total on the
 * 15th) or from the server's own m_oldim_show answer, read through revenue(). Dates are entered
 * through pick, which drives the date dialog and lets the main looper run so the screen shows the
 * date before the next step.
 */
package uz.a1dealer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static uz.a1dealer.AppTestSupport.SERVER;
import static uz.a1dealer.AppTestSupport.openFromMenuAsAgent;
import static uz.a1dealer.AppTestSupport.nextStarted;
import static uz.a1dealer.AppTestSupport.open;
import static uz.a1dealer.AppTestSupport.waitFor;
import static uz.a1dealer.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uz.a1dealer.managers.database.DBManager;
import uz.a1dealer.views.activity.NaqladnoyActivity;
import uz.a1dealer.views.activity.NaqladnoySearchActivity;
import uz.a1dealer.views.activity.PlanActivity;
import uz.a1dealer.views.activity.RemainderActivity;
import uz.a1dealer.views.activity.ShowWaybillActivity;
import uz.a1dealer.views.activity.StockActivity;
import uz.a1dealer.views.activity.Tushum;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    static {
        AppTestSupport.SERVER.url();
    }

    /**
     * Each entry pairs a waybill with its line so that both can be removed after the test.
     */
    private final List<JsonObject[]> sales = new ArrayList<>();

    /** A sale of agent1 on that day (a waybill of client 101 with one line), kept on the server until the test ends. */
    private void sale(LocalDate day, int goodsId, double count, double price, int payType) {
        // Ids run 9001, 9002 and so on within a test. The list belongs to the test instance, so
        // every test starts again at 9001.
        int id = 9001 + sales.size();
        JsonObject waybill = new JsonObject(), line = new JsonObject();
        waybill.addProperty("id", id);
        waybill.addProperty("rekvizitId", 101);
        waybill.addProperty("userId", 1);
        // LocalDate prints as yyyy-MM-dd, so a day becomes, for example, "2025-01-15 12:00:00".
        waybill.addProperty("date", day + " 12:00:00");
        line.addProperty("id", id);
        line.addProperty("waybillId", id);
        line.addProperty("goodsId", goodsId);
        line.addProperty("soni", count);
        line.addProperty("summa", price);
        line.addProperty("tulovTuri", payType);
        SERVER.table("waybills").add(waybill);
        SERVER.table("sold").add(line);
        sales.add(new JsonObject[] {waybill, line});
    }

    @After
    public void removeSales() {
        for (JsonObject[] sale : sales) {
            // JsonArray.remove deletes the first element equal to the given object.
            SERVER.table("waybills").remove(sale[0]);
            SERVER.table("sold").remove(sale[1]);
        }
    }

    /** Picks a date in the date dialog a click on the view opens. */
    static void pick(Activity activity, int viewId, int year, int month, int day) {
        activity.findViewById(viewId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper's pending tasks lets the date listener's updates reach the views
        // before the caller clicks further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void waitForSums(Tushum tushum, double cash, double card, double total) {
        // String.format uses the default locale, so 90000 is expected as "90000.00" under a dot
        // locale. All three sums must match at the same time.
        waitUntil(() -> text(tushum, R.id.naqt).equals(String.format("%.2f", cash))
                && text(tushum, R.id.plastik).equals(String.format("%.2f", card)) && text(tushum, R.id.umuniy).equals(String.format("%.2f", total)));
    }

    /** agent1's revenue between the dates as the server counts it. */
    static JSONObject revenue(LocalDate begin, LocalDate end) throws Exception {
        URL url = new URL(SERVER.url() + "/a?mode=m_oldim_show&userId=1&beginDate=" + begin + "&endDate=" + end);
        // The server's answer is JSON whose "map" object holds naqdSumma, plastikSumma and
        // jammiSumma.
        return new JSONObject(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("map");
    }

    static void waitForSums(Tushum tushum, JSONObject sums) throws Exception {
        waitForSums(tushum, sums.getDouble("naqdSumma"), sums.getDouble("plastikSumma"), sums.getDouble("jammiSumma"));
    }

    @Test
    public void revenueOfTheDayTheLastMonthAndAPeriod() throws Exception {
        LocalDate today = LocalDate.now();
        // A sale 10 days ago of 2 units at 9000 with payType 1 is not counted for today. It is
        // counted in the past month's plastikSumma, as 18000 more than today's.
        sale(today.minusDays(10), 1002, 2, 9000, 1);
        Tushum tushum = openFromMenuAsAgent(R.string.menu_revenue);

        tushum.findViewById(R.id.tushumKunlik).performClick();
        waitForSums(tushum, revenue(today, today));
        tushum.findViewById(R.id.oyliktushum).performClick();
        JSONObject month = revenue(today.minusMonths(1), today);
        assertEquals(revenue(today, today).getDouble("plastikSumma") + 18000, month.getDouble("plastikSumma"), 0.001);
        waitForSums(tushum, month);

        pick(tushum, R.id.editText1, 2025, 1, 14);
        pick(tushum, R.id.editText2, 2025, 1, 15);
        tushum.findViewById(R.id.korish).performClick();
        // January 14 to 15, 2025 gives 90000 cash and 140000 card, which adds up to the 230000
        // total.
        waitForSums(tushum, 90000, 140000, 230000);

        pick(tushum, R.id.editText1, 2024, 1, 1);
        pick(tushum, R.id.editText2, 2024, 1, 31);
        tushum.findViewById(R.id.korish).performClick();
        waitForSums(tushum, 0, 0, 0);

        // With the server stopped, the daily request fails and the error toast is expected. The
        // server is restarted in finally so later tests can reach it.
        SERVER.stop();
        try {
            tushum.findViewById(R.id.tushumKunlik).performClick();
            waitUntil(() -> tushum.getString(R.string.error_retrieving_data).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            SERVER.restart();
        }
    }

    @Test
    public void thePlanOfAMonthWithTheGoodsSoldInIt() throws Exception {
        LocalDate now = LocalDate.now();
        // This picks the month six ahead, wrapping within the same year: month 3 gives 8 % 12 + 1
        // = 9, and month 8 gives 13 % 12 + 1 = 2, which is February of the current year.
        int month = (now.getMonthValue() + 5) % 12 + 1;
        sale(LocalDate.of(now.getYear(), month, 10), 1001, 7, 18000, 0);
        PlanActivity plan = openFromMenuAsAgent(R.string.menu_plan);
        Spinner months = plan.findViewById(R.id.spMonth);
        ListView list = plan.findViewById(R.id.m_list_view);
        // Spinner positions are zero-based months, and the screen starts on the current one.
        assertEquals(now.getMonthValue() - 1, months.getSelectedItemPosition());
        waitUntil(() -> list.getAdapter().getCount() >= 2);

        months.setSelection(month - 1);
        // The seeded 7 units of good 1001 must appear on the first row once the chosen month's
        // data has arrived. The second row's good sold nothing that month.
        waitUntil(() -> list.getAdapter().getCount() >= 2 && text(list.getAdapter().getView(0, null, list), R.id.tvNumberOfSold).equals("7"));
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Ko'k choy 100 g", text(first, R.id.tvGoodsName));
        assertEquals("200", text(first, R.id.tvCount));
        assertEquals("0", text(list.getAdapter().getView(1, null, list), R.id.tvNumberOfSold));
        assertEquals(View.GONE, plan.findViewById(R.id.no_data).getVisibility());
    }

    /** The waybills screen's list of clients, with the first client (101, Baraka Market) laid out. */
    static RecyclerView clients(NaqladnoyActivity waybills) {
        RecyclerView list = waybills.findViewById(R.id.recycler_view);
        // The holder for position 0 appears only after layout, so it is waited for before its
        // title is read.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Baraka Market", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tvTitle));
        return list;
    }

    @Test
    public void aClientsActOfReconciliationForAPeriod() throws Exception {
        NaqladnoyActivity waybills = openFromMenuAsAgent(R.string.menu_waybills);
        // A long press on a client opens the act of reconciliation, while the plain click in the
        // waybills test opens the waybill search.
        clients(waybills).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        RemainderActivity act = open(nextStarted(waybills));
        RecyclerView rows = act.findViewById(R.id.recycler_view);

        pick(act, R.id.dateFrom, 2025, 1, 1);
        pick(act, R.id.dateTo, 2025, 2, 28);
        act.findViewById(R.id.btnSearchDate).performClick();
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The January to February 2025 total is shown with grouping commas.
        assertEquals("230,000", text(act, R.id.tv_total_summ));

        act.findViewById(R.id.item2).performClick();
        waitUntil(() -> text(act, R.id.tv_total_summ).equals("150,000"));
        // The total changes after the item2 click while the row count stays at 2.
        assertEquals(2, rows.getAdapter().getItemCount());

        pick(act, R.id.dateFrom, 2024, 1, 1);
        pick(act, R.id.dateTo, 2024, 1, 31);
        act.findViewById(R.id.btnSearchDate).performClick();
        waitUntil(() -> text(act, R.id.tv_total_summ).equals("0"));
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** The shown row of the list whose text view holds this text, or null. */
    static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), textId).equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aTappedGoodShowsItsRemainderOnTheServer() throws Exception {
        // With the local goods cleared, the rows waited for below are the ones the screen loads
        // itself.
        DBManager.getInstance().deleteAll(new String[]{"goods", "goods_group"}); // the screen brings them
        StockActivity stock = openFromMenuAsAgent(R.string.menu_stock);
        RecyclerView goods = stock.findViewById(R.id.recycler_view);
        waitUntil(() -> row(goods, R.id.tvTitle, "Idish yuvish vositasi 0,5 l") != null);

        row(goods, R.id.tvTitle, "Idish yuvish vositasi 0,5 l").performClick(); // its agent's id is not its id
        // the loading spinner's dialog may be made before or after this one
        View shown = waitFor(() -> ShadowDialog.getShownDialogs().stream().map(d -> d.getWindow().getDecorView())
                .filter(v -> v.findViewById(R.id.tvRemainderGoods) != null).findFirst().orElse(null));
        // The expected remainder is the server's qoldiq for good 1006 with trailing zeros removed,
        // so 12.0 becomes "12" and 12.50 becomes "12.5".
        String remainder = BigDecimal.valueOf(SERVER.row("goods", 1006).get("qoldiq").getAsDouble()).stripTrailingZeros().toPlainString();
        assertEquals(stock.getString(R.string.remainder_goods, remainder), text(shown, R.id.tvRemainderGoods));
    }

    @Test
    public void aClientsWaybillsThoseBetweenTwoDatesAndOneWaybillsGoods() throws Exception {
        NaqladnoyActivity waybills = openFromMenuAsAgent(R.string.menu_waybills);
        clients(waybills).findViewHolderForAdapterPosition(0).itemView.performClick();
        NaqladnoySearchActivity search = open(nextStarted(waybills));
        RecyclerView list = search.findViewById(R.id.rv_naqladnoy);
        // With no dates picked, the list already holds the 2025-01-15 waybill.
        waitUntil(() -> row(list, R.id.tvWaybillDate, "2025-01-15 10:05:00") != null);

        pick(search, R.id.dateFrom, 2024, 1, 1);
        pick(search, R.id.dateTo, 2024, 1, 31);
        search.findViewById(R.id.btnSearchDate).performClick();
        // January 2024 has no waybills for this client, so the list must empty.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);

        pick(search, R.id.dateFrom, 2025, 1, 1);
        pick(search, R.id.dateTo, 2025, 1, 31);
        search.findViewById(R.id.btnSearchDate).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && row(list, R.id.tvWaybillDate, "2025-01-15 10:05:00") != null);
        View waybill = row(list, R.id.tvWaybillDate, "2025-01-15 10:05:00");
        // The waybill's 230000 is the sum of its two lines, as the goods checks below confirm.
        assertEquals("230,000", text(waybill, R.id.tvSumma));

        waybill.performClick();
        ShowWaybillActivity show = open(nextStarted(search));
        RecyclerView goods = show.findViewById(R.id.rv_show_waybill);
        waitUntil(() -> goods.getAdapter().getItemCount() == 2 && row(goods, R.id.tv_item_name, "Shokolad 90 g") != null);
        assertEquals("140,000", text(row(goods, R.id.tv_item_name, "Shokolad 90 g"), R.id.tv_item_full_price));
        row(goods, R.id.tv_item_name, "Ko'k choy 100 g").performClick();
        View info = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Ko'k choy is 5 units at 18000, which makes 90000; together with Shokolad's 140000 this
        // gives the waybill's 230000.
        assertEquals("5", text(info, R.id.tv_item_amount));
        assertEquals("18,000", text(info, R.id.tv_item_price));
        assertEquals("90,000", text(info, R.id.tv_item_full_price));
    }
}
