package uz.a1dealer.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.EscPosPrinterCommands;
import com.dantsu.escposprinter.connection.tcp.TcpConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class PrinterHelperByPackage {
    public static void printLogo(String ip, int port, Bitmap logoBitmap) {
        new Thread(() -> {
            TcpConnection tcpConnection = new TcpConnection(ip, port);
            try {
                // Ensure the printer model, dpi, and paper width settings are correct.
                new EscPosPrinter(tcpConnection, 203, 70f, 60); // DPI=203, Paper Width=70mm, 60 characters per line

                tcpConnection.connect();

                // Resize the logo for the printer.
                Bitmap resizedLogo = PrinterHelperByPackage.resizeBitmapForPrinter(logoBitmap, 576);

                // Convert the resized logo to a monochrome bitmap.
                Bitmap monochromeLogo = PrinterHelperByPackage.convertToMono(resizedLogo);

                byte[] logoBytes = EscPosPrinterCommands.bitmapToBytes(monochromeLogo, true);
                tcpConnection.write(logoBytes); // Send logo bytes to printer

                tcpConnection.write(new byte[]{0x1D, 0x56, 0x00}); // Cut command
                tcpConnection.send();

                System.out.println("Cyrillic text sent to printer successfully.");

            } catch (EscPosConnectionException e) {
                System.err.println("Printer connection error: " + e.getMessage());
                e.printStackTrace();
            } catch (Exception e) {
                System.err.println("An unexpected error occurred: " + e.getMessage());
                e.printStackTrace();
            } finally {
                tcpConnection.disconnect();
            }
        }).start();
    }

    public static void printImage(Bitmap bitmap, String ip, int port) {
        new Thread(() -> {
            try (Socket socket = new Socket(ip, port)) {
                OutputStream out = socket.getOutputStream();

                byte[] imageBytes = decodeBitmap(bitmap);

                out.write(imageBytes); // yuborish
                out.flush();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    private static byte[] decodeBitmap(Bitmap originalBitmap) {
        // Assuming printer width is 576 pixels (common for 80mm printers).
        int printerWidth = 576; // You might need to adjust this based on your printer model.

        // Calculate the new height to maintain the aspect ratio.
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        int newHeight = originalHeight * printerWidth / originalWidth;

        // Resize the bitmap.
        Bitmap resizedBitmap = resizeBitmapForPrinter(originalBitmap, printerWidth);

        // Now convert the resized bitmap to mono (black and white).
        Bitmap bitmap = PrinterHelperByPackage.convertToMono(resizedBitmap);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        System.out.println("123bitmap width mono:" + width);
        System.out.println("123bitmap height mono:" + height);

        byteStream.write(0x1B); // ESC
        byteStream.write('3');  // line spacing
        byteStream.write(24);   // n = 24 dots, one band, so the bands meet

        for (int y = 0; y < height; y += 24) {
            // ESC/POS buyrug‘i: rasm chiqarish
            byteStream.write(0x1B); // ESC
            byteStream.write('*');  // select bit-image mode
            byteStream.write(33);   // m = 33 (24-dot double-density)

            byteStream.write(width & 0xFF); // width low byte
            byteStream.write((width >> 8) & 0xFF); // width high byte

            for (int x = 0; x < width; x++) {
                for (int k = 0; k < 3; ++k) { // 24 ta pixel = 3 bayt
                    byte b = 0;
                    for (int bit = 0; bit < 8; ++bit) {
                        int yPos = y + k * 8 + bit;
                        if (yPos < height) {
                            int pixel = bitmap.getPixel(x, yPos);
                            boolean black = Color.alpha(pixel) >= 128 && Color.red(pixel) < 128; // Qora rang: opaque and darker than mid-grey
                            b |= (black ? 1 : 0) << (7 - bit);
                        }
                    }
                    byteStream.write(b);
                }
            }
            byteStream.write(0x0A); // New line.
        }
        byteStream.write(0x1B); // ESC
        byteStream.write('2');  // default line spacing

        return byteStream.toByteArray();
    }

    public static Bitmap convertToMono(Bitmap srcBitmap) {
        Bitmap monoBitmap = Bitmap.createBitmap(
                srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(monoBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0); // rang yo‘q

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(srcBitmap, 0, 0, paint);

        return monoBitmap;
    }

    public static Bitmap resizeBitmapForPrinter(Bitmap originalBitmap, int targetWidth) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        int targetHeight = (int) ((float) originalHeight / originalWidth * targetWidth);
        return Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true);
    }
}
