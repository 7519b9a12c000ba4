/*
 * Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.api.ImageObject, which is not served.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {

    public Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        // Keeps the Bitmap; the SDK compresses it into imageData bytes.
        this.image = bitmap;
    }
}
