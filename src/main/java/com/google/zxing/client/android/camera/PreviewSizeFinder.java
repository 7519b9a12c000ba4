/*
 * Picks a camera preview size for the screen. Supported sizes are wrapped as orientation-free
 * PreviewSize values and sorted largest area first. They are then scanned for the smallest gap
 * between a size's width/height ratio and the screen's long/short ratio, and an exact match ends
 * the scan. If the camera lists no sizes or none is picked, its current preview size is used; if
 * that is missing too, an IllegalStateException is thrown. A picked size comes back with its long
 * side as x, while the no-list branch returns the camera's width and height unchanged.
 */
package com.google.zxing.client.android.camera;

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
public class PreviewSizeFinder {

    /**
     * Picks the supported preview size whose aspect ratio is closest to the screen's, falling back
     * to the camera's current preview size when none is listed.
     */
    public static Point findBestPreviewSize(Camera.Parameters parameters, Point screenResolution) {
        List<Camera.Size> rawSupportedSizes = parameters.getSupportedPreviewSizes();
        // A null list sends control to the final branch, which skips all matching.
        if (rawSupportedSizes != null) {
            List<PreviewSize> supportedPreviewSizes = new ArrayList<>();
            for (Camera.Size size : rawSupportedSizes) {
                // Wrapping sorts each size's sides, while ratio keeps the camera's own
                // width/height order.
                supportedPreviewSizes.add(new PreviewSize(size.width, size.height));
            }

            // 按面积从大到小排序
            Collections.sort(supportedPreviewSizes, new Comparator<Object>() {
                @Override
                public int compare(final Object first, final Object second) {
                    return compareArea((PreviewSize) first, (PreviewSize) second);
                }

                // Compares by pixel count only; Collections.sort is stable, so sizes of equal area
                // keep their listed order.
                public int compareArea(final PreviewSize first, final PreviewSize second) {
                    int firstPixels = first.shortSide * first.longSide;
                    int secondPixels = second.shortSide * second.longSide;
                    // Larger area sorts first, so on equal ratio differences the bigger size wins.
                    if (secondPixels < firstPixels) return -1;
                    if (secondPixels > firstPixels) return 1;
                    return 0;
                }
            });

            // Portrait means the screen is taller than wide; a square screen counts as landscape.
            boolean isCameraPortrait = screenResolution.y > screenResolution.x;
            PreviewSize screenSize;
            if (isCameraPortrait) {
                // Passes the longer screen side as width, so the screen ratio is always at least
                // 1.
                screenSize = new PreviewSize(screenResolution.y, screenResolution.x);
            } else {
                screenSize = new PreviewSize(screenResolution.x, screenResolution.y);
            }
            // The size list is built into text only when INFO logging is on for this tag.
            if (Log.isLoggable("CameraConfiguration", Log.INFO)) {
                StringBuilder previewsSizesString = new StringBuilder();
                for (PreviewSize size : supportedPreviewSizes) {
                    previewsSizesString.append(size.longSide).append('x').append(size.shortSide).append(' ');
                }
                Log.i("CameraConfiguration", "Supported preview sizes 持预览的大小: " + previewsSizesString);
            }
            PreviewSize bestSize = null;

            double diff = 2000;
            for (PreviewSize supportedPreviewSize : supportedPreviewSizes) {
                // Example: for a 1080x1920 screen the screen ratio is 1.778. A 1280x960 size has
                // ratio 1.333 and gap 0.444, while 1920x1080 has gap 0 and also ends the loop.
                double newDiff = Math.abs((supportedPreviewSize.ratio - screenSize.ratio));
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
                bestSize = new PreviewSize(defaultSize.width, defaultSize.height);
                Log.i("CameraConfiguration", "No suitable preview sizes, using default: " + bestSize);
            }
            // Both branches return the long side as x, so the caller gets a landscape-ordered
            // point in either orientation.
            if (isCameraPortrait) {
                return new Point(bestSize.longSide, bestSize.shortSide);
            } else {
                return new Point(bestSize.longSide, bestSize.shortSide);
            }
        } else {
            Log.w("CameraConfiguration", "Device returned no supported preview sizes; using default");
            // Here the camera's width and height are returned in their own order, not sorted.
            Camera.Size defaultSize = parameters.getPreviewSize();
            if (defaultSize == null) {
                throw new IllegalStateException("Parameters contained no preview size!");
            }
            return new Point(defaultSize.width, defaultSize.height);
        }
    }

    /**
     * Holds a size with its sides sorted, so 1080x1920 and 1920x1080 are equal objects with
     * different ratios.
     */
    public static class PreviewSize {
        // 较长的边
        public int longSide;
        // 较短的边
        public int shortSide;
        // 宽高比
        public double ratio;

        public PreviewSize(int width, int height) {
            if (width > height) {
                this.longSide = width;
                this.shortSide = height;
            } else {
                this.longSide = height;
                this.shortSide = width;
            }
            // The ratio uses width and height as given, not the sorted sides: 1920x1080 gives
            // 1.78, 1080x1920 gives 0.5625.
            this.ratio = (double) width / (double) height;
        }

        @Override
        public boolean equals(Object oth) {
            if (!(oth instanceof PreviewSize)) {
                return false;
            }
            PreviewSize other = (PreviewSize) oth;
            // Compares sides only; the ratio is ignored, matching hashCode.
            return this.longSide == other.longSide && this.shortSide == other.shortSide;
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, so equal sizes always hash alike.
            return longSide * 32713 + shortSide;
        }
    }
}
