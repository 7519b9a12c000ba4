/*
 * Glide helpers that load a URL into an ImageView, center-cropped, with demo_icon as placeholder
 * and error image. Use the static display directly, or chain with(context).setUrl(url).into(view).
 */
package com.zalberia.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalberia.common.AppResources;

public class ImageHelper {

    private String url;
    private Context context;
    public static void display(Context context, String url, ImageView imageView){
         Glide.with(context)
                .load(url)
                .placeholder(AppResources.DrawableRes.demo_icon)
                .centerCrop()
                .error(AppResources.DrawableRes.demo_icon)
                .into(imageView);
    }

    public ImageHelper(Context context){
        this.context = context;
    }

    public static ImageHelper with(Context context){
        return new ImageHelper(context);
    }

    public ImageHelper setUrl(String url){
        this.url = url;
        return this;
    }

    /**
     * A missing setUrl call passes a null URL to display.
     */
    public void into(ImageView imageView){
        display(context,url,imageView);

    }
}
