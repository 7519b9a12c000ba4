package com.google.zxing.client.android.a;

import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 确定要使用的最佳预览大小。
 */
public class c_2 {

    /**
     * Picks the supported preview size whose aspect ratio is closest to the screen's, falling back
     * to the camera's current preview size when none is listed.
     */
    public static Point a(Camera.Parameters parameters, Point screenResolution) {
        List<Camera.Size> rawSupportedSizes = parameters.getSupportedPreviewSizes();
        if (rawSupportedSizes != null) {
            List<a_2> supportedPreviewSizes = new ArrayList<>();
            for (Camera.Size size : rawSupportedSizes) {
                supportedPreviewSizes.add(new a_2(size.width, size.height));
            }

            // 按面积从大到小排序
            Collections.sort(supportedPreviewSizes, new Comparator<Object>() {
                @Override
                public int compare(final Object first, final Object second) {
                    return a((a_2) first, (a_2) second);
                }

                public int a(final a_2 first, final a_2 second) {
                    int firstPixels = first.b * first.a;
                    int secondPixels = second.b * second.a;
                    // Larger area sorts first, so on equal ratio differences the bigger size wins.
                    if (secondPixels < firstPixels) return -1;
                    if (secondPixels > firstPixels) return 1;
                    return 0;
                }
            });

            boolean isCameraPortrait = screenResolution.y > screenResolution.x;
            a_2 screenSize;
            if (isCameraPortrait) {
                // Passes the longer screen side as width, so the screen ratio is always at least
                // 1.
                screenSize = new a_2(screenResolution.y, screenResolution.x);
            } else {
                screenSize = new a_2(screenResolution.x, screenResolution.y);
            }
            if (Log.isLoggable("CameraConfiguration", Log.INFO)) {
                StringBuilder previewsSizesString = new StringBuilder();
                for (a_2 size : supportedPreviewSizes) {
                    previewsSizesString.append(size.a).append('x').append(size.b).append(' ');
                }
                Log.i("CameraConfiguration", "Supported preview sizes 持预览的大小: " + previewsSizesString);
            }
            a_2 bestSize = null;

            double diff = 2000;
            for (a_2 supportedPreviewSize : supportedPreviewSizes) {
                double newDiff = Math.abs((supportedPreviewSize.c - screenSize.c));
                // Strict comparison keeps the earlier, larger size on a tie.
                if (diff > newDiff) {
                    bestSize = supportedPreviewSize;
                    diff = newDiff;
                }
                // An exact side-for-side match cannot be beaten, so the search stops.
                if (supportedPreviewSize.equals(screenSize))
                    break;
            }
            // Any finite ratio gap is below the starting 2000, so this happens only with an empty
            // list or an undefined ratio.
            if (bestSize == null) {
                Camera.Size defaultSize = parameters.getPreviewSize();
                if (defaultSize == null) {
                    throw new IllegalStateException("Parameters contained no preview size!参数不包含预览大小！");
                }
                bestSize = new a_2(defaultSize.width, defaultSize.height);
                Log.i("CameraConfiguration", "No suitable preview sizes, using default: " + bestSize);
            }
            if (isCameraPortrait) {
                return new Point(bestSize.a, bestSize.b);
            } else {
                return new Point(bestSize.a, bestSize.b);
            }
        } else {
            Log.w("CameraConfiguration", "Device returned no supported preview sizes; using default");
            Camera.Size defaultSize = parameters.getPreviewSize();
            if (defaultSize == null) {
                throw new IllegalStateException("Parameters contained no preview size!");
            }
            return new Point(defaultSize.width, defaultSize.height);
        }
    }

    public static class a_2 {
        // 较长的边
        public int a;
        // 较短的边
        public int b;
        // 宽高比
        public double c;

        public a_2(int width, int height) {
            if (width > height) {
                this.a = width;
                this.b = height;
            } else {
                this.a = height;
                this.b = width;
            }
            // The ratio uses width and height as given, not the sorted sides: 1920x1080 gives
            // 1.78, 1080x1920 gives 0.5625.
            this.c = (double) width / (double) height;
        }

        @Override
        public boolean equals(Object oth) {
            if (!(oth instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) oth;
            // Compares sides only; the ratio is ignored, matching hashCode.
            return this.a == other.a && this.b == other.b;
        }

        @Override
        public int hashCode() {
            return a * 32713 + b;
        }
    }
}
