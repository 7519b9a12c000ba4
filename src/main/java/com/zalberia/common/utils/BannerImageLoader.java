/*
 * Banner image loader that shows each slide through Glide, center-cropped, with the same demo
 * drawable as placeholder and error image.
 */
package com.zalberia.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalberia.common.AppResources;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The banner must hand over an ImageView; any other view makes this cast throw.
        loadImage(context,path,(ImageView) imageView);
    }

    public void loadImage(Context context, Object path, ImageView imageView){
        Glide.with(context)
                .load(path)
                .placeholder(AppResources.DrawableRes.demo)
                .error(AppResources.DrawableRes.demo)
                .centerCrop()
                .into(imageView);
    }
}
