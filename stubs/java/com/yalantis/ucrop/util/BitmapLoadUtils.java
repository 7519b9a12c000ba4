/*
 * Stand-in for uCrop 2.2.x com.yalantis.ucrop.util.BitmapLoadUtils (not served). Decodes an image
 * Uri off the main thread, scaled down by powers of two to about the requested size, and reports
 * back on the main thread.
 */
package com.yalantis.ucrop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;

import java.io.InputStream;

public class BitmapLoadUtils {

    public static void decodeBitmapInBackground(final Context context, final Uri uri, final Uri outputUri,
                                                final int requiredWidth, final int requiredHeight,
                                                final BitmapLoadCallback loadCallback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        BitmapFactory.decodeStream(in, null, options);
                    }
                    int sample = 1;
                    while (requiredWidth > 0 && requiredHeight > 0
                            && (options.outWidth / (sample * 2) >= requiredWidth || options.outHeight / (sample * 2) >= requiredHeight)) {
                        sample *= 2;
                    }
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = sample;
                    final Bitmap bitmap;
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(in, null, options);
                    }
                    if (bitmap == null) {
                        throw new IllegalArgumentException("Bitmap could not be decoded from the Uri: [" + uri + "]");
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // EXIF data is never read here: orientation and degrees are always 0
                            // and translation 1. uCrop's loader reads these values from the image.
                            loadCallback.onBitmapLoaded(bitmap, new ExifInfo(0, 0, 1), uri.getPath(),
                                    outputUri == null ? null : outputUri.getPath());
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadCallback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }
}
