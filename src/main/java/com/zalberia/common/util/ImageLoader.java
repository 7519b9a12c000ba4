/*
 * Builds and starts a whole Glide request in one static call; placeholder and error are resource
 * ids, not drawables.
 */
package com.zalberia.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the image at url into imageView through Glide, with the given placeholder and error
 * drawables.
 */
public class ImageLoader {
    public static void load(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
