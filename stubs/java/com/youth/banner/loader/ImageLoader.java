/*
 * Stand-in for com.youth.banner.loader.ImageLoader of the youth banner library 1.x, which is not
 * served. Only the member the app uses: the loader that draws one banner image into its view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * The library's loaders receive an ImageView here, not a View.
 */
public abstract class ImageLoader {

    /**
     * Draws the image at path into imageView, which the banner creates for each page.
     */
    public abstract void displayImage(Context context, Object path, View imageView);
}
