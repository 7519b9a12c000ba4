/*
 * Decodes a QR code from an image file and reports the outcome to a CaptureListener on the
 * activity's UI thread. run reads the image bounds first, then decodes a downsampled RGB_565
 * bitmap and passes it to QrCodeEncoder.decodeBitmap. It calls handleResult for non-empty text,
 * and onDecodeFailed for empty text or any exception.
 */
package com.dalderen.ljj.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dalderen.ljj.zxing.permission.QrCodeEncoder;

import java.io.File;

/**
 * 解析二维码图片Task
 */
public class ImageDecodeTask implements Runnable {
    private final int maxDecodeSize = 600;
    private final File imageFile;
    private final Activity activity;
    private final CaptureListener listener;

    public ImageDecodeTask(File imageFile, Activity activity, CaptureListener listener) {
        this.imageFile = imageFile;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth
            // and outHeight.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            options.inJustDecodeBounds = false;
            // The factor is the height divided by 400, truncated, so 1000 px gives 2. Anything
            // under 400 px, or the negative height of an unreadable file, gives 0 and is raised to
            // 1.
            int inSampleSize = (int) (options.outHeight / 400f);
            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }
            options.inSampleSize = inSampleSize;
            // RGB_565 uses two bytes per pixel instead of four.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            final String decodeQRCode = QrCodeEncoder.decodeBitmap(bitmap);
            if (TextUtils.isEmpty(decodeQRCode)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDecodeFailed();
                    }
                });

            } else {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.handleResult(decodeQRCode);
                    }
                });

            }
        } catch (Exception e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onDecodeFailed();
                }
            });
        }

    }

}
