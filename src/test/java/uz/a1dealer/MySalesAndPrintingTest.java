/*
 * Robolectric tests for the agent's my-sales screen and for receipt printing. Each test opens a
 * screen from the main menu as an agent and picks a day in the sales calendar, then either opens a
 * receipt's goods or presses its print button. The printing tests point the app at a local
 * listener started by PrinterStandIn and inspect the bytes that listener received. The receipt
 * arrives as an ESC/POS raster image, so raster turns the first image into dots and shows searches
 * those dots for text drawn with the same Paint settings. This checks the printed wording without
 * any OCR.
 */
package uz.a1dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uz.a1dealer.AppTestSupport.openFromMenuAsAgent;
import static uz.a1dealer.AppTestSupport.nextStarted;
import static uz.a1dealer.AppTestSupport.open;
import static uz.a1dealer.AppTestSupport.waitUntil;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PrinterStandIn;

import uz.a1dealer.util.PrinterHelper;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.activity.FinishedCheckItemsActivity;
import uz.a1dealer.views.activity.MainActivity;
import uz.a1dealer.views.activity.NakladnoyPropsActivity;
import uz.a1dealer.views.activity.OrderListPropsActivity;
import uz.a1dealer.views.activity.PrinterSettingsActivity;
import uz.a1dealer.views.activity.MyFinishedNakladnoyListActivity;

/**
 * NATIVE graphics makes Canvas.drawText in shows produce real glyph pixels, and the text search
 * depends on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MySalesAndPrintingTest {

    static {
        // Reading the static SERVER field forces AppTestSupport's class initialization when this
        // class loads, before the first test runs.
        AppTestSupport.SERVER.url();
    }

    /** Picks a day in the screen's calendar (the menu icon of my sales). */
    static void pickDay(MyFinishedNakladnoyListActivity sales, int year, int month, int day) {
        shadowOf(sales).clickMenuItem(R.id.m_calendar_icon);
        // The cast assumes the calendar item showed a DatePickerDialog; getLatestDialog returns
        // whatever dialog was shown most recently.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static RecyclerView receipts(MyFinishedNakladnoyListActivity sales) {
        return sales.findViewById(R.id.recyclerViewChecks);
    }

    @Test
    public void mySalesListTheDaysReceiptsAndTheirGoods() throws Exception {
        MyFinishedNakladnoyListActivity sales = openFromMenuAsAgent(R.string.menu_my_sales);
        pickDay(sales, 2024, 1, 1);
        waitUntil(() -> sales.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);

        pickDay(sales, 2025, 1, 15);
        waitUntil(() -> receipts(sales).getAdapter().getItemCount() == 1);
        assertEquals(Utilities.formatMoney(230000, false), ((TextView) sales.findViewById(R.id.totalPriceBSheet)).getText().toString());
        assertEquals(View.GONE, sales.findViewById(R.id.tvEmpty).getVisibility());

        // The adapter count can reach 1 before RecyclerView has laid out a view holder, so the
        // test waits for the holder itself before clicking inside it.
        waitUntil(() -> receipts(sales).findViewHolderForAdapterPosition(0) != null);
        receipts(sales).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.finished_check_item).performClick();
        // nextStarted returns the intent the tap started, and open builds that activity so its
        // list can be checked.
        FinishedCheckItemsActivity items = open(nextStarted(sales));
        RecyclerView goods = items.findViewById(R.id.recyclerViewCheckItems);
        waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aPrintedReceiptShowsTheOrganizationEachGoodAndTheTotal() throws Exception {
        // Port 0 is passed, and the port actually used is read back with port() for the settings
        // screen.
        PrinterStandIn printer = PrinterStandIn.start(0, Paths.get("target/printer-out.bin"));
        try {
            PrinterSettingsActivity settings = openFromMenuAsAgent(R.string.menu_printer_settings);
            ((EditText) settings.findViewById(R.id.et_ip_address)).setText("127.0.0.1");
            ((EditText) settings.findViewById(R.id.et_port)).setText(String.valueOf(printer.port()));
            settings.findViewById(R.id.btn_save).performClick();
            // The settings screen closes itself after a successful save, so isFinishing confirms
            // the address and port were accepted.
            assertTrue(settings.isFinishing());

            MyFinishedNakladnoyListActivity sales = openFromMenuAsAgent(R.string.menu_my_sales);
            // The test waits for the organization info to load so that the printed header can hold
            // the organization name checked below.
            waitUntil(() -> MainActivity.orgInfo != null);
            pickDay(sales, 2025, 1, 15);
            waitUntil(() -> receipts(sales).findViewHolderForAdapterPosition(0) != null);
            receipts(sales).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnPrint).performClick();
            // ISO-8859-1 maps every byte to exactly one char, so the marker search cannot fail on
            // byte sequences that would be invalid in UTF-8.
            waitUntil(() -> new String(printer.received(), StandardCharsets.ISO_8859_1).contains("Eski chek!"));

            boolean[][] receipt = raster(printer.received());
            // The size given to shows must match the size the app draws at, because the glyph dots
            // are compared one to one (with one dot of slack).
            assertTrue(shows(receipt, "Namuna Savdo MChJ", 30));
            assertTrue(shows(receipt, "Ko'k choy", 24));
            assertTrue(shows(receipt, "Shokolad", 24));
            assertTrue(shows(receipt, Utilities.formatMoney(230000, false), 30));
            // A good that is not on this receipt must not be found, which shows the search does
            // not match just any dark area.
            assertFalse(shows(receipt, "Pechenye", 24));
        } finally {
            printer.stop();
        }
    }

    @Test
    public void aReceiptOfTodayPrintsFromTheClientsReceipts() throws Exception {
        PrinterStandIn printer = PrinterStandIn.start(0, Paths.get("target/printer-out.bin"));
        // The sale made now gets a fresh waybill id, and the finally block asks the server to
        // delete its sold goods afterwards.
        String waybillId = SellTest.sale();
        try {
            // The settings are written straight into the printer_settings preferences rather than
            // through the settings screen. commit() is synchronous, so the values are stored
            // before any screen reads them.
            RuntimeEnvironment.getApplication().getSharedPreferences("printer_settings", Context.MODE_PRIVATE).edit()
                    .putString("ip_address", "127.0.0.1").putInt("port", printer.port()).commit();
            OrderListPropsActivity orders = openFromMenuAsAgent(R.string.menu_orders);
            waitUntil(() -> MainActivity.orgInfo != null);
            AppTestSupport.clickText(orders.getWindow().getDecorView(), "Nur Savdo");
            NakladnoyPropsActivity clientReceipts = open(nextStarted(orders));
            DateTimeFormatter hoursAndMinutes = DateTimeFormatter.ofPattern("HH:mm");
            // The time is taken before the press. The check below also accepts the time after
            // printing, in case the minute turns over between the two (10:59 before, 11:00 after).
            String before = LocalTime.now().format(hoursAndMinutes);
            SellTest.pressInRow(clientReceipts.findViewById(R.id.m_recycler_view), "66 000", R.id.btnPrint);
            // the receipt ends with its number, twice
            waitUntil(() -> new String(printer.received(), StandardCharsets.ISO_8859_1).contains(waybillId + waybillId));

            boolean[][] receipt = raster(printer.received());
            // Either hours:minutes value counts as a pass.
            assertTrue(shows(receipt, before, 24) || shows(receipt, LocalTime.now().format(hoursAndMinutes), 24));
        } finally {
            printer.stop();
            SellTest.server("mode=delete_forSoldGoods_byWaybill&waybillId=" + waybillId);
        }
    }

    @Test
    public void withNoPrinterListeningPrintingLeavesTheAppRunning() throws Exception {
        // The port is taken from a listener that is started and stopped at once, so a connection
        // to it is expected to find no printer.
        PrinterStandIn gone = PrinterStandIn.start(0, Paths.get("target/printer-out.bin"));
        gone.stop();
        RuntimeEnvironment.getApplication().getSharedPreferences("printer_settings", Context.MODE_PRIVATE).edit()
                .putString("ip_address", "127.0.0.1").putInt("port", gone.port()).commit();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on background threads would otherwise end the process. Here they are
        // collected instead, and the previous handler is put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            MyFinishedNakladnoyListActivity sales = openFromMenuAsAgent(R.string.menu_my_sales);
            pickDay(sales, 2025, 1, 15);
            waitUntil(() -> receipts(sales).findViewHolderForAdapterPosition(0) != null);
            receipts(sales).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnPrint).performClick();
            // the goods are fetched first, then a thread prints
            waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("mahsulotlar soni"));
            // The test waits until no thread has a stack frame in PrinterHelper or its nested
            // classes, since startsWith also matches names like PrinterHelper$1. Only then is the
            // printing thread known to be done, so the crash list is checked after it finishes.
            waitUntil(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                    .noneMatch(frame -> frame.getClassName().startsWith(PrinterHelper.class.getName())));
            assertTrue(crashes.isEmpty());
            // The sales screen must still be open after the failed print.
            assertFalse(sales.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** The first ESC/POS raster image (GS v 0) in the bytes: true for a printed dot. */
    static boolean[][] raster(byte[] b) {
        // The search runs byte by byte for the sequence 1D 76 30. If the bytes hold no such
        // sequence, the index runs past the array and throws ArrayIndexOutOfBoundsException.
        int at = 0;
        while (!(b[at] == 0x1D && b[at + 1] == 0x76 && b[at + 2] == 0x30)) {
            at++;
        }
        // Byte at+3 is the mode and is skipped. Width in bytes and height in dots are
        // little-endian pairs, and & 0xFF undoes Java's signed bytes: 0x30, 0x00 gives 48 bytes,
        // which is 384 dots per row.
        int bytesPerRow = (b[at + 4] & 0xFF) | (b[at + 5] & 0xFF) << 8, height = (b[at + 6] & 0xFF) | (b[at + 7] & 0xFF) << 8;
        boolean[][] image = new boolean[height][bytesPerRow * 8];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < bytesPerRow * 8; x++) {
                // Rows are packed row-major from at+8, with the most significant bit as the
                // leftmost dot. For x = 10 the code reads byte 1 of the row with mask 0x80 >> 2 =
                // 0x20.
                image[y][x] = (b[at + 8 + y * bytesPerRow + x / 8] & (0x80 >> (x % 8))) != 0;
            }
        }
        return image;
    }

    /**
     * Whether the text, drawn bold at this size, is somewhere in the image: each of its dots has a
     * dot of the same colour at most one dot away there (a twentieth of its dark dots may miss).
     */
    static boolean shows(boolean[][] image, String text, float px) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(px);
        Rect bounds = new Rect();
        // Text bounds are relative to the baseline, so top is negative. Drawing at (-left, -top)
        // puts the glyphs' top-left corner at (0, 0) of a bitmap cut exactly to the text.
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Text with empty bounds would give a zero-sized bitmap, and createBitmap rejects that, so
        // the text must contain visible glyphs.
        Bitmap word = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        new Canvas(word).drawColor(Color.WHITE);
        new Canvas(word).drawText(text, -bounds.left, -bounds.top, paint);
        int w = word.getWidth(), h = word.getHeight(), tolerance = 0;
        boolean[][] dark = new boolean[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // On a white background a red channel below 128 counts as a dark dot; anti-aliased
                // edges fall on one side or the other.
                dark[y][x] = Color.red(word.getPixel(x, y)) < 128;
                tolerance += dark[y][x] ? 1 : 0;
            }
        }
        // Only dark dots set the allowance, but misses are counted over every dot of the box. For
        // example, 600 dark dots allow 30 misses.
        tolerance /= 20;
        // Offsets start at 1 and stop before the last row and column, so near's one-dot
        // neighbourhood never leaves the image.
        for (int y0 = 1; y0 + h < image.length; y0++) {
            next:
            for (int x0 = 1; x0 + w < image[0].length; x0++) {
                int misses = 0;
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        // The labelled continue drops a position as soon as the misses exceed the
                        // allowance, without checking the rest of the box.
                        if (!near(image, x0 + x, y0 + y, dark[y][x]) && ++misses > tolerance) {
                            continue next;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any of the nine dots around (x, y) has the wanted value. The caller keeps x
     * and y at least one dot away from every edge.
     */
    static boolean near(boolean[][] image, int x, int y, boolean dark) {
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                if (image[y + dy][x + dx] == dark) {
                    return true;
                }
            }
        }
        return false;
    }
}
