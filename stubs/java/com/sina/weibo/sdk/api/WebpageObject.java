/*
 * Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.api.WebpageObject, which is not served.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {

    public String title;
    public String description;
    public String actionUrl;
    public Bitmap thumbImage;

    public void setThumbImage(Bitmap bitmap) {
        // Keeps the Bitmap; the SDK compresses it into thumbData bytes.
        this.thumbImage = bitmap;
    }
}
