// Stand-in for com.dantsu.escposprinter.EscPosPrinterCommands (ESCPOS-ThermalPrinter-Android), not
// served by the Maven registry.
package com.dantsu.escposprinter;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Builds ESC/POS command bytes. */
public class EscPosPrinterCommands {
    private EscPosPrinterCommands() {}

    /**
     * The bitmap as one ESC/POS raster image command, GS v 0 (normal size): 8 header bytes
     * (1D 76 30 00, bytes per row and row count, little-endian), then each row packed 8 pixels a
     * byte, leftmost pixel in the high bit, 1 for a dark (printed) dot. Transparent pixels count as
     * white paper. With gradient, grey levels are dithered (Floyd-Steinberg error diffusion);
     * without it, a pixel is dark when its luminance is below half.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean gradient) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        byte[] out = new byte[8 + bytesPerRow * height];
        out[0] = 0x1D;
        out[1] = 0x76;
        out[2] = 0x30;
        out[3] = 0x00;
        out[4] = (byte) (bytesPerRow & 0xFF);
        out[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        out[6] = (byte) (height & 0xFF);
        out[7] = (byte) ((height >> 8) & 0xFF);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] lum = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float grey = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000f;
            float alpha = Color.alpha(p) / 255f;
            lum[i] = 255f - alpha * (255f - grey);
        }

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                boolean dark = lum[i] < 128f;
                if (gradient) {
                    float error = lum[i] - (dark ? 0f : 255f);
                    spread(lum, width, height, x + 1, y, error * 7 / 16);
                    spread(lum, width, height, x - 1, y + 1, error * 3 / 16);
                    spread(lum, width, height, x, y + 1, error * 5 / 16);
                    spread(lum, width, height, x + 1, y + 1, error / 16);
                }
                if (dark) {
                    out[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return out;
    }

    private static void spread(float[] lum, int width, int height, int x, int y, float error) {
        if (x >= 0 && x < width && y < height) {
            lum[y * width + x] += error;
        }
    }
}
