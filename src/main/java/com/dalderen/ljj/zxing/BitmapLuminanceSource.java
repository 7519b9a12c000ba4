/*
 * Converts an Android bitmap into the one-byte-per-pixel grey array that ZXing decoders read,
 * computing it once in the constructor; getMatrix returns that array itself and getRow copies one
 * row of it.
 */
package com.dalderen.ljj.zxing;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {
    private byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0,
                bitmap.getWidth(), bitmap.getHeight());
        luminances = new byte[getWidth() * getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            // Weighted average of the red, green and blue channels of each packed int pixel.
            luminances[i] = (byte) ((((pixels[i] >> 16) & 0xff) + 2 * ((pixels[i] >> 8) & 0xff)
                    + (pixels[i] & 0xff)) / 4);
        }
    }

    @Override
    public byte[] getMatrix() {
        return luminances;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // row must be non-null and hold at least width bytes.
        System.arraycopy(luminances, y * getWidth(), row, 0, getWidth());
        return row;
    }
}
