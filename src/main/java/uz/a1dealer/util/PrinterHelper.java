/*
 * Builds a printed receipt by inflating receipt_layout, filling its header fields, adding one
 * bordered row per line item, rendering the whole view off-screen to a bitmap and streaming it
 * over a TCP socket to a network printer, followed by a short text footer. printText prints this
 * instance's order list with the current date, current time and logged-in user, while static
 * printSoldReceipt reprints a FinishedReceipt with its stored date, seller and discounted prices.
 * Both start a new thread and return at once, so callers get no result, and connection or write
 * errors are only logged. Both read MainActivity.orgInfo for the heading and use
 * createBitmapFromView and dpToPx. decodeBitmap, with resizeBitmapForPrinter and convertToMono, is
 * a separate path that turns a bitmap into ESC/POS "ESC *" raster bands.
 */
package uz.a1dealer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.managers.preference.UserPreferences;
import uz.a1dealer.models.FinishedReceipt;
import uz.a1dealer.models.MahsulotModel;
import uz.a1dealer.models.Order;
import uz.a1dealer.models.OrganizationInfo;
import uz.a1dealer.views.activity.MainActivity;
import uz.a1tech.a1dealer.debug.R;

public class PrinterHelper {
    /**
     * Byte sequences written between the image and the text footer lines of the two print methods.
     */
    static byte[] boldOn = {};
    static byte[] boldOff = {};
    static byte[] center = {};

    /**
     * Read once, when the class is first loaded. The print methods read MainActivity.orgInfo
     * directly instead, so they see whatever value it holds at print time.
     */
    public static OrganizationInfo orgInformation= MainActivity.orgInfo;
    private final String printerIp;
    private final int printerPort;
    private final List<Order> orderList;
    private final Context context;
    private UserPreferences userPreferences;

    /**
     * Only stores the printer address and the order list. No connection is opened until printText
     * runs.
     */
    public PrinterHelper(String printerIp, int printerPort,List<Order> orderList, Context context) {
        this.printerIp = printerIp;
        this.printerPort = printerPort;
        this.orderList=orderList;
        this.context=context;
    }

    /**
     * Everything in the body runs on a new background thread, so the method returns before
     * anything is printed. The socket is opened first, so an unreachable printer ends the job
     * before any layout work is done.
     */
    public void printText(int waybillId) {
        new Thread(()->{
            try (Socket socket = new Socket(printerIp, printerPort)) {
                System.out.println("printerga ulandi...");
                OutputStream out = socket.getOutputStream();
                LayoutInflater inflater = LayoutInflater.from(context);
                View receiptView = inflater.inflate(R.layout.receipt_layout, null, false);
                String today=null;
                String soatvamin=null;
                // java.time needs API 26. On older devices both strings stay null, so the date and
                // time fields get null text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    today= LocalDate.now().toString();
                    LocalTime currentTime = LocalTime.now();DateTimeFormatter formatter;
                    formatter = DateTimeFormatter.ofPattern("HH:mm");
                    soatvamin = currentTime.format(formatter);
                }
                // MainActivity.orgInfo must be non-null here. A NullPointerException is not an
                // IOException, so it would end the thread without reaching the catch below.
                String title = MainActivity.orgInfo.orgName+"\n"+MainActivity.orgInfo.address;
                TextView tvTitle = receiptView.findViewById(R.id.tv_title);
                tvTitle.setText(title);

                // Text sizes are raw pixels, matching the fixed pixel width the view is measured
                // at in createBitmapFromView, so font size on paper does not change with screen
                // density. Spacing set through dpToPx does scale with density.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,30);

                tvTitle.setLineSpacing(dpToPx(context,4), 1);
                // The cast requires tv_title's parent in receipt_layout to be a LinearLayout. Any
                // other parent throws ClassCastException here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                params.bottomMargin = dpToPx(context,8);  // 8dp ni pikselga aylantirish
                tvTitle.setLayoutParams(params);

                tvTitle.setTypeface(null, Typeface.BOLD);

                // Sana
                TextView tvDateLabel = receiptView.findViewById(R.id.tv_date_label);
                tvDateLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                tvDateLabel.setTypeface(null, Typeface.BOLD);
                TextView tvDate = receiptView.findViewById(R.id.tv_date_value);
                tvDate.setText(today);
                tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                tvDate.setTypeface(null, Typeface.BOLD);

                // Chek ID
                TextView chekNumberLabel = receiptView.findViewById(R.id.tv_chek_id_label);
                chekNumberLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                chekNumberLabel.setTypeface(null, Typeface.BOLD);

                TextView chekNumber = receiptView.findViewById(R.id.tv_chek_id_value);
                chekNumber.setText(waybillId+"");
                chekNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                chekNumber.setTypeface(null, Typeface.BOLD);

                // Minut
                TextView tvMinutLabel = receiptView.findViewById(R.id.tv_minut_label);
                tvMinutLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                tvMinutLabel.setTypeface(null, Typeface.BOLD);

                TextView tvMinut = receiptView.findViewById(R.id.tv_minut_value);
                tvMinut.setText(soatvamin);
                tvMinut.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                tvMinut.setTypeface(null, Typeface.BOLD);

                // Sotuvchi
                TextView tvEmployeeLabel = receiptView.findViewById(R.id.tv_employee_label);
                tvEmployeeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                tvEmployeeLabel.setTypeface(null, Typeface.BOLD);

                TextView tvEmployee = receiptView.findViewById(R.id.tv_employee_value);
                tvEmployee.setText(ApplicationLoader.getInstance().getUserPreferences().getFirstName());
                tvEmployee.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                tvEmployee.setTypeface(null, Typeface.BOLD);

                // Dinamik mahsulotlar qo‘yish
                LinearLayout container = receiptView.findViewById(R.id.order_container);
                TextView total=receiptView.findViewById(R.id.tv_total);
                TextView nameLabel=receiptView.findViewById(R.id.name_label);
                TextView soniLabel=receiptView.findViewById(R.id.soni_label);
                TextView narxiLabel=receiptView.findViewById(R.id.narxi_label);
                TextView summaLabel=receiptView.findViewById(R.id.summa_label);
                TextView totalLayoutLabel=receiptView.findViewById(R.id.tv_total_label);

                TextView jamiQuantityOfProducts=receiptView.findViewById(R.id.jami_quantity_of_products);
                TextView jamiQuantityOfProductsLabel=receiptView.findViewById(R.id.jami_quantity_of_products_label);
                TextView jamiSummaOfProducts=receiptView.findViewById(R.id.jami_summa_of_products);
                // Clears whatever children the layout defines in the container, so it holds only
                // the rows added below.
                container.removeAllViews();

                // i numbers the rows from 1. sum is the current row's total, jamisumma the grand
                // total and jamiMiqdor the total quantity. Example: amounts 2 and 1.5 at prices
                // 10000 and 4000 give row sums 20000 and 6000, a grand total of 26000 and a
                // quantity of 3.5.
                int i=0;
                double sum=0;
                double jamisumma=0;
                float jamiMiqdor=0;
                for (Order product :orderList) {
                    i++;
                    jamiMiqdor+=product.amount;

                    // Replaced, not accumulated, on each pass, so it always holds only the current
                    // row's amount times its unit price.
                    sum = (product.amount * product.price);
                    jamisumma+=sum;

                    // Konteyner yaratish
                    LinearLayout rowLayout = new LinearLayout(context);

                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));

                    rowLayout.setPadding(0, 0, 0, 0);

                    // Mahsulot nomi
                    TextView nameView = new TextView(context);
                    // Width 0 with weights 4, 1.5, 2 and 2 splits the row width in proportion, out
                    // of 9.5 in all. On a 584px row that is about 246px for the name and 92, 123
                    // and 123px for the other three columns.
                    nameView.setLayoutParams(new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.MATCH_PARENT, 4f));
                    nameView.setTypeface(null, Typeface.BOLD);

                    nameView.setText(i+") "+product.goods.name);
                    nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                    nameView.setBackgroundResource(R.drawable.text_border);
                    // Left and bottom padding scale with density through dpToPx, while the other
                    // cells use a fixed 3px.
                    nameView.setPadding(dpToPx(context,3), 0, 0, dpToPx(context,3));

                    // Soni
                    TextView quantityView = new TextView(context);
                    quantityView.setLayoutParams(new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.MATCH_PARENT, 1.5f));
                    quantityView.setTypeface(null, Typeface.BOLD);
                    quantityView.setText(Utilities.formatMoney(product.amount,false));
                    quantityView.setGravity(Gravity.CENTER);
                    quantityView.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                    quantityView.setBackgroundResource(R.drawable.text_border);
                    quantityView.setPadding(3, 0, 3, 0);

                    // Narxi
                    TextView priceView = new TextView(context);
                    priceView.setLayoutParams(new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.MATCH_PARENT, 2f));
                    priceView.setTypeface(null, Typeface.BOLD);
                    priceView.setText(Utilities.formatMoney(product.price,false));
                    priceView.setGravity(Gravity.CENTER);
                    priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                    priceView.setBackgroundResource(R.drawable.text_border);
                    priceView.setPadding(3, 0, 3, 0);

                    // Umumiy
                    TextView totalView = new TextView(context);
                    totalView.setLayoutParams(new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.MATCH_PARENT, 2f));
                    totalView.setTypeface(null, Typeface.BOLD);
                    totalView.setText(Utilities.formatMoney(sum,false));
                    totalView.setGravity(Gravity.CENTER);
                    totalView.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                    totalView.setBackgroundResource(R.drawable.text_border);
                    totalView.setPadding(3, 0, 3, 0);

                    rowLayout.addView(nameView);
                    rowLayout.addView(quantityView);
                    rowLayout.addView(priceView);
                    rowLayout.addView(totalView);

                    container.addView(rowLayout);
                }
                // The column header labels come from the inflated layout; only their size and
                // style are set here.
                nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,25);
                nameLabel.setPadding(1, 0, 0, 0);
                nameLabel.setTypeface(null, Typeface.BOLD);
                soniLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,25);
                soniLabel.setTypeface(null, Typeface.BOLD);
                narxiLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,25);
                narxiLabel.setTypeface(null, Typeface.BOLD);
                summaLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,25);
                summaLabel.setTypeface(null, Typeface.BOLD);

                jamiQuantityOfProducts.setText(Utilities.formatMoney(jamiMiqdor,false));
                jamiQuantityOfProducts.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);

                total.setTextSize(TypedValue.COMPLEX_UNIT_PX,30);
                total.setTypeface(null, Typeface.BOLD);
                jamiSummaOfProducts.setText(Utilities.formatMoney(jamisumma,false));
                jamiSummaOfProducts.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);

                jamiQuantityOfProductsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                // total gets three text sizes in a row. Only the last call, 30px, is in effect
                // when the view is drawn.
                total.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                total.setText(Utilities.formatMoney(jamisumma,false));
                totalLayoutLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,30);
                totalLayoutLabel.setTypeface(null, Typeface.BOLD);
                total.setTextSize(TypedValue.COMPLEX_UNIT_PX,30);

                // The drawn bitmap is 584px wide, as set in createBitmapFromView, and as tall as
                // the filled layout.
                Bitmap bitmap = createBitmapFromView(context,receiptView);
                int chunkHeight=2000;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                System.out.println("bitmapning height: "+height);
                // Rasm printerga bo'laklab yuboriladi
                for (int y = 0; y < height; y += chunkHeight) {
                    int h = Math.min(chunkHeight, height - y);

                    Bitmap part = Bitmap.createBitmap(bitmap, 0, y, width, h);

                    int targetWidth=576;
                    // Skalalash — kenglik 576px dan katta bo‘lsa
                    if (part.getWidth() > targetWidth) {
                        float ratio = (float) targetWidth / part.getWidth();
                        int targetHeight = (int) (part.getHeight() * ratio);
                        part = Bitmap.createScaledBitmap(part, targetWidth, targetHeight, false);
                    }

                    PrinterCommandBuilder.printBitmap(part, out);
                    // Each strip is flushed and followed by a 100 ms pause before the next is
                    // built and sent.
                    out.flush();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ignored) {
                    }
                }
                // Line feeds after the image, before the id footer.
                out.write("\n\n\n".getBytes(StandardCharsets.UTF_8));

                String bill = String.valueOf(waybillId);


                out.write(center);
                out.write(new byte[]{});
                // The id's digit count goes out as a single byte, followed by its digits. For
                // example, id 4812 gives the byte 4 and then the characters "4812".
                out.write((byte) bill.length());
                out.write(bill.getBytes("UTF-8"));
                out.write(bill.getBytes(StandardCharsets.UTF_8));
                out.write("\n\n".getBytes(StandardCharsets.UTF_8));
                out.write(0x0A);
                out.write(0x0A);

                out.write(0x0A);

                out.write(new byte[]{});
                out.flush();
                // Closing the socket's output stream also closes the socket. The
                // try-with-resources then closes the socket again on exit.
                out.close();

                System.out.println("");
            } catch (IOException e) {
                // Connection failures and write errors end up here. They are only logged, and the
                // caller is never told.
                System.out.println("printer bilan xatolik sodir boldi"+e.toString());
                e.printStackTrace();
            }
        }).start();

    }
    /**
     * Static, with no instance state. Everything it prints comes from checkInfo and
     * MainActivity.orgInfo. Like printText, it works on a new thread and returns at once.
     */
    public static void printSoldReceipt(FinishedReceipt checkInfo,String printerIp, int printerPort, Context context) {
        new Thread(()->{
            try (Socket socket = new Socket(printerIp, printerPort)) {
                System.out.println("printerga ulandi...");
                OutputStream out = socket.getOutputStream();
                LayoutInflater inflater = LayoutInflater.from(context);
                View receiptView = inflater.inflate(R.layout.receipt_layout, null, false);

                String today=null;
                String soatvamin=null;
                // getSana() must hold the date in its first ten characters and hours:minutes at
                // positions 11–15. A string shorter than 16 characters throws
                // StringIndexOutOfBoundsException, which the IOException catch does not handle.
                today= checkInfo.getSana().substring(0,10);

                System.out.println("printer ichida vaqt");
                System.out.println(checkInfo.getSana());
                System.out.println(today);
                soatvamin=checkInfo.getSana().substring(11,16);
                System.out.println(soatvamin);
                String title = MainActivity.orgInfo.orgName+"\n"+MainActivity.orgInfo.address;
                TextView tvTitle = receiptView.findViewById(R.id.tv_title);
                tvTitle.setText(title);

                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,30);

                tvTitle.setLineSpacing(dpToPx(context,4), 1);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                params.bottomMargin = dpToPx(context,8);  // 8dp ni pikselga aylantirish
                tvTitle.setLayoutParams(params);

                tvTitle.setTypeface(null, Typeface.BOLD);

                // Sana
                TextView tvDateLabel = receiptView.findViewById(R.id.tv_date_label);
                tvDateLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                tvDateLabel.setTypeface(null, Typeface.BOLD);
                TextView tvDate = receiptView.findViewById(R.id.tv_date_value);
                tvDate.setText(today);
                tvDate.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                tvDate.setTypeface(null, Typeface.BOLD);

                // Chek ID
                TextView chekNumberLabel = receiptView.findViewById(R.id.tv_chek_id_label);
                chekNumberLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                chekNumberLabel.setTypeface(null, Typeface.BOLD);

                TextView chekNumber = receiptView.findViewById(R.id.tv_chek_id_value);
                chekNumber.setText(checkInfo.getId() +"");
                chekNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                chekNumber.setTypeface(null, Typeface.BOLD);

                // Minut
                TextView tvMinutLabel = receiptView.findViewById(R.id.tv_minut_label);
                tvMinutLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                tvMinutLabel.setTypeface(null, Typeface.BOLD);

                TextView tvMinut = receiptView.findViewById(R.id.tv_minut_value);
                tvMinut.setText(soatvamin);
                tvMinut.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                tvMinut.setTypeface(null, Typeface.BOLD);

                // Sotuvchi
                TextView tvEmployeeLabel = receiptView.findViewById(R.id.tv_employee_label);
                tvEmployeeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                tvEmployeeLabel.setTypeface(null, Typeface.BOLD);

                TextView tvEmployee = receiptView.findViewById(R.id.tv_employee_value);
                System.out.println("hodim name in  printer metod: "+checkInfo.getHodimName());
                // The seller name comes from the stored receipt, not from the logged-in user as in
                // printText.
                tvEmployee.setText(checkInfo.getHodimName());
                tvEmployee.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                tvEmployee.setTypeface(null, Typeface.BOLD);

                // Dinamik mahsulotlar qo‘yish
                LinearLayout container = receiptView.findViewById(R.id.order_container);
                TextView total=receiptView.findViewById(R.id.tv_total);
                TextView nameLabel=receiptView.findViewById(R.id.name_label);
                TextView soniLabel=receiptView.findViewById(R.id.soni_label);
                TextView narxiLabel=receiptView.findViewById(R.id.narxi_label);
                TextView summaLabel=receiptView.findViewById(R.id.summa_label);
                TextView totalLayoutLabel=receiptView.findViewById(R.id.tv_total_label);

                TextView jamiQuantityOfProducts=receiptView.findViewById(R.id.jami_quantity_of_products);
                TextView jamiQuantityOfProductsLabel=receiptView.findViewById(R.id.jami_quantity_of_products_label);
                TextView jamiSummaOfProducts=receiptView.findViewById(R.id.jami_summa_of_products);
                container.removeAllViews();

                int i=0;
                double sum=0;
                double jamisumma=0;
                float jamiMiqdor=0;
                for (MahsulotModel product : checkInfo.getProducts()) {
                    i++;
                    // Unit price actually charged: sale price minus discount. Example: a price of
                    // 12000 with a discount of 2000 gives 10000, and a quantity of 3 makes the row
                    // total 30000.
                    double sotilganNarxi= product.getSotuvNarxi()-product.getChegirmaNarxi();
                    jamiMiqdor+=product.getMiqdori();

                    sum = (sotilganNarxi * product.getMiqdori());
                    jamisumma+=sum;

                    // Konteyner yaratish
                    LinearLayout rowLayout = new LinearLayout(context);

                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));

                    rowLayout.setPadding(0, 0, 0, 0);

                    // Mahsulot nomi
                    TextView nameView = new TextView(context);
                    nameView.setLayoutParams(new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.MATCH_PARENT, 4f));
                    nameView.setTypeface(null, Typeface.BOLD);

                    nameView.setText(i+") "+product.getNomi());
                    nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                    nameView.setBackgroundResource(R.drawable.text_border);
                    nameView.setPadding(dpToPx(context,3), 0, 0, dpToPx(context,3));

                    // Soni
                    TextView quantityView = new TextView(context);
                    quantityView.setLayoutParams(new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.MATCH_PARENT, 1.5f));
                    quantityView.setTypeface(null, Typeface.BOLD);
                    quantityView.setText(Utilities.formatMoney(product.getMiqdori(),false));
                    quantityView.setGravity(Gravity.CENTER);
                    quantityView.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                    quantityView.setBackgroundResource(R.drawable.text_border);
                    quantityView.setPadding(3, 0, 3, 0);

                    // Narxi
                    TextView priceView = new TextView(context);
                    priceView.setLayoutParams(new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.MATCH_PARENT, 2f));
                    priceView.setTypeface(null, Typeface.BOLD);
                    // The price column shows the discounted unit price, so the columns on each row
                    // multiply out to the row total.
                    priceView.setText(Utilities.formatMoney(sotilganNarxi,false));
                    priceView.setGravity(Gravity.CENTER);
                    priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                    priceView.setBackgroundResource(R.drawable.text_border);
                    priceView.setPadding(3, 0, 3, 0);

                    // Umumiy
                    TextView totalView = new TextView(context);
                    totalView.setLayoutParams(new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.MATCH_PARENT, 2f));
                    totalView.setTypeface(null, Typeface.BOLD);
                    totalView.setText(Utilities.formatMoney(sum,false));
                    totalView.setGravity(Gravity.CENTER);
                    totalView.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                    totalView.setBackgroundResource(R.drawable.text_border);
                    totalView.setPadding(3, 0, 3, 0);

                    rowLayout.addView(nameView);
                    rowLayout.addView(quantityView);
                    rowLayout.addView(priceView);
                    rowLayout.addView(totalView);

                    container.addView(rowLayout);
                }
                nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,25);
                nameLabel.setPadding(1, 0, 0, 0);
                nameLabel.setTypeface(null, Typeface.BOLD);
                soniLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,25);
                soniLabel.setTypeface(null, Typeface.BOLD);
                narxiLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,25);
                narxiLabel.setTypeface(null, Typeface.BOLD);
                summaLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,25);
                summaLabel.setTypeface(null, Typeface.BOLD);

                jamiQuantityOfProducts.setText(Utilities.formatMoney(jamiMiqdor,false));
                jamiQuantityOfProducts.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);

                total.setTextSize(TypedValue.COMPLEX_UNIT_PX,30);
                total.setTypeface(null, Typeface.BOLD);
                jamiSummaOfProducts.setText(Utilities.formatMoney(jamisumma,false));
                jamiSummaOfProducts.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);

                jamiQuantityOfProductsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                total.setTextSize(TypedValue.COMPLEX_UNIT_PX,24);
                total.setText(Utilities.formatMoney(jamisumma,false));
                totalLayoutLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,30);
                totalLayoutLabel.setTypeface(null, Typeface.BOLD);
                total.setTextSize(TypedValue.COMPLEX_UNIT_PX,30);

                Bitmap bitmap = createBitmapFromView(context,receiptView);
                // Unlike printText, the bitmap goes out in one piece, with no 2000-row strips, no
                // scaling to 576px and no pause.
                PrinterCommandBuilder.printBitmap(bitmap,out);
                out.write(boldOn);
                out.write(center);
                out.write(new byte[]{});
                // Fixed text line printed after the image, between the bold sequences.
                out.write("Eski chek!\n".getBytes("UTF-8"));
                out.write(boldOff);
                out.write("\n\n\n".getBytes(StandardCharsets.UTF_8));

                out.write(0x0A);
                out.write(0x0A);
                out.write(0x0A);
                out.write(new byte[]{});

                out.flush();
                out.close();
                out.close();
                System.out.println("");
            } catch (IOException e) {
                System.out.println("printer bilan xatolik sodir boldi"+e.toString());
                e.printStackTrace();
            }
        }).start();

    }
    /**
     * Keeps the aspect ratio by scaling the height by targetWidth/originalWidth, with bilinear
     * filtering. Example: 584×1200 to width 576 gives (int)(1200 / 584 × 576) = 1183 rows.
     */
    public Bitmap resizeBitmapForPrinter(Bitmap originalBitmap, int targetWidth) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // Maqsadli bo'yni saqlab qolish uchun balandlikni proportsiyada o'zgartiring
        int targetHeight = (int) ((float) originalHeight / originalWidth * targetWidth);

        return Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true);
    }
    /**
     * Produces ESC/POS bytes: set line spacing to one band height, then one "ESC *" column-raster
     * band per 24 rows, then restore the default spacing. Input of any width is first scaled to
     * 576px and made grey.
     */
    private byte[] decodeBitmap(Bitmap bitmap) {
        int expectWidth = 576;
        int resizedHeight = 0;
        // Get the original bitmap dimensions
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        int resizedWidth = expectWidth;
        resizedHeight = ((originalHeight * expectWidth) / originalWidth);
        bitmap = resizeBitmapForPrinter(bitmap, resizedWidth);
        // The grey image still has full tones. Black or white is decided per pixel by the
        // threshold in the loop below.
        bitmap = convertToMono(bitmap);

        int offset = 0;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        System.out.println("243bitmap width mono:"+bitmapWidth);
        System.out.println("123bitmap height mono:"+bitmapHeight);
        int densityByte = 33;
        // Densities 0 and 1 use 8-dot bands; any other value, including 33, uses 24-dot bands.
        // That is 3 bytes per column.
        int lineHeight = (densityByte == 0 || densityByte == 1) ? 8 : 24;
        outputStream.write(27); // ESC
        outputStream.write(51); // 3: line spacing of one band, so the bands meet
        outputStream.write(lineHeight);

        // Example: a 1183-row image gives 50 bands, since 49 × 24 = 1176 and the last band holds 7
        // real rows plus 17 blank ones. Each band carries 576 × 3 = 1728 data bytes.
        for (int i = offset; i < bitmapHeight; i += lineHeight) {

            outputStream.write(27); // ESC
            outputStream.write(42); // *
            outputStream.write(densityByte);
            // Band width as two bytes, low byte first. For 576 = 0x240 that is 64, then 2.
            outputStream.write(bitmapWidth & 0xFF);
            outputStream.write((bitmapWidth >> 8) & 0xFF);

            for (int x = 0; x < bitmapWidth; ++x) {
                for (int k = 0; k < lineHeight / 8; ++k) {
                    byte byteVal = 0;
                    for (int b = 0; b < 8; ++b) {
                        int y = (i + k * 8) + b;
                        int pixelValue = 0;
                        // Rows past the bottom of the image stay 0, so a short last band is padded
                        // with unprinted dots.
                        if (y < bitmapHeight) {
                            int pixel = bitmap.getPixel(x, y);
                            // Opaque pixels darker than mid-grey are printed
                            if (Color.alpha(pixel) >= 128 && Color.red(pixel) < 128) {
                                pixelValue = 1;
                            }
                        }
                        // The first of the 8 rows goes in the most significant bit, so bit 7 is
                        // the top dot of each byte.
                        byteVal |= (pixelValue << (7 - b));
                    }
                    outputStream.write(byteVal);
                }
            }
            outputStream.write(0x0A); // Newline
        }
        outputStream.write(27); // ESC
        outputStream.write(50); // 2: default line spacing

        return outputStream.toByteArray();
    }
    /**
     * Measures the view at exactly 584px wide, with height unconstrained so it grows to fit all
     * rows. It then lays out and draws the view onto an ARGB_8888 bitmap. This must happen before
     * the view can be drawn, since an inflated view that is not attached has no size. A measured
     * height of 0 would make Bitmap.createBitmap throw.
     */
    public static Bitmap createBitmapFromView(Context context, View view) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int targetWidthPx = 584;

        int widthSpec = View.MeasureSpec.makeMeasureSpec(targetWidthPx, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED); // bo'y avtomatik

        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Draws the source through a zero-saturation colour matrix, giving a greyscale copy of the
     * same size. Alpha is kept, and areas that were transparent stay transparent.
     */
    private Bitmap convertToMono(Bitmap originalBitmap) {
        Bitmap bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // 1. Rangsizlantiruvchi filter yaratamiz
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0); // Qora-oq rang maqsadida

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(filter);

        // 2. Rasmni chizish
        canvas.drawBitmap(originalBitmap, 0, 0, paint);

        return bitmap;
    }

    /**
     * Truncates toward zero. At density 2.75, 3dp gives 8px, 4dp gives 11px and 8dp gives 22px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Unlike dpToPx, it returns the unrounded float, scaled by the user's font-size setting.
     */
    public static float spToPx(Context context, float sp) {
        return context.getResources().getDisplayMetrics().scaledDensity * sp;
    }
}
