package uz.a1dealer.util;

import android.graphics.Bitmap;

import com.dantsu.escposprinter.EscPosPrinterCommands;

import java.io.IOException;
import java.io.OutputStream;

/** ESC/POS commands written straight to the printer's stream. */
public class PrinterCommandBuilder {

    /** Writes the bitmap as one ESC/POS raster image (GS v 0), dark pixels printed. */
    public static void printBitmap(Bitmap bitmap, OutputStream out) throws IOException {
        out.write(EscPosPrinterCommands.bitmapToBytes(bitmap, false));
    }
}
