/*
 * Stand-in for com.photo.picker.PhotoSelector (photo picker library, not served). Only the
 * result listener that the app implements.
 */
package com.photo.picker;

import android.graphics.Bitmap;

public class PhotoSelector {

    public interface OnResultListener {
        void onResult(Bitmap bitmap, String path);
    }
}
