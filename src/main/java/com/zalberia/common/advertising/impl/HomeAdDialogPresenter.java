/*
 * Shows the active home ad as an overlay view added to the activity's content frame.
 * showHomeAdDialog gets the ad from the injected AdvertisingSource. Only for an ImageAdvertising
 * whose cached file exists, it inflates the layout, adds it hidden, and loads the bitmap with
 * Glide to size the image. resumeAdDialog then reveals the overlay while the application's home-ad
 * flag is unset, and dismissAdDialog hides it again. Tapping the image opens the ad's link;
 * tapping the close button or the backdrop hides the overlay.
 */
package com.zalberia.common.advertising.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalderen.ljj.inject.Injector;
import com.zalberia.common.AppResources;
import com.zalberia.common.advertising.api.AdvertisingSource;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.advertising.model.Advertising;
import com.zalberia.common.utils.LinkIntentFactory;
import com.zalberia.model.bean.ImageAdvertising;

import java.io.File;

public class HomeAdDialogPresenter {
    private ViewGroup container;
    private View dialogView;
    private ImageView adImageView;
    private BaseActivity activity;
    /**
     * Reassigned on every showHomeAdDialog call and read by the image click handler.
     */
    private Advertising currentAd;

    public HomeAdDialogPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void showHomeAdDialog() {
        currentAd = getCurrentAd();
        if (null != currentAd && currentAd instanceof ImageAdvertising) {
            File file = new File(currentAd.getFile());
            // Without a cached file nothing is inflated, and container and dialogView keep their
            // earlier values.
            if (file.isFile())
                try {
                    container = activity.findViewById(android.R.id.content);
                    dialogView = LayoutInflater.from(activity).inflate(AppResources.LayoutRes.dialog_home_ads, null);
                    ImageView dismiss = dialogView.findViewById(AppResources.IdRes.dialog_home_ads_dismiss);
                    adImageView = dialogView.findViewById(AppResources.IdRes.dialog_home_ads_image);
                    // The load is asynchronous, so the view is added and its listeners are set
                    // before the bitmap arrives.
                    Glide.with(activity).fromFile().asBitmap().load(file).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                            try {
                                float height = resource.getHeight();
                                float width = resource.getWidth();
                                WindowManager windowManager = activity.getWindowManager();//通过activity获取WindowManager
                                DisplayMetrics outMetrics = new DisplayMetrics();//构造一个DisplayMetrics
                                windowManager.getDefaultDisplay().getMetrics(outMetrics);//将屏幕尺寸赋值到outMetrics中
                                // A zero dimension skips sizing and leaves the image unset, which
                                // avoids dividing by zero.
                                if (width != 0 && height != 0) {
                                    ViewGroup.LayoutParams params = adImageView.getLayoutParams();

                                    // Width scales from a 1080-pixel design width, and height
                                    // keeps the image's aspect ratio: an 810x1080 image on a
                                    // 1440-pixel-wide screen gets 810/1080*1440 = 1080 wide and
                                    // 1080/0.75 = 1440 high.
                                    params.width = (int) (width / 1080f * outMetrics.widthPixels);
                                    params.height = (int) (params.width / (width / height));

                                    //调整宽高比例
                                    if (params.width > outMetrics.widthPixels)
                                        params.width = outMetrics.widthPixels;
                                    // Each side is clamped to the screen on its own, so clamping
                                    // can change the aspect ratio.
                                    if (params.height > outMetrics.heightPixels)
                                        params.height = outMetrics.heightPixels;

                                    // Images at least 1080x1920 fill the whole screen whatever
                                    // their ratio.
                                    if (width >= 1080 && height >= 1920) {
                                        params.width = outMetrics.widthPixels;
                                        params.height = outMetrics.heightPixels;
                                    }
                                    adImageView.setLayoutParams(params);
                                    adImageView.setImageBitmap(resource);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    container.addView(dialogView);
                    // Starts hidden; resumeAdDialog decides when it becomes visible.
                    dialogView.setVisibility(View.GONE);
                    dismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissAdDialog();
                        }
                    });
                    adImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the ad yields no intent, the tap only hides the overlay.
                            Intent intent = LinkIntentFactory.createIntent(activity, currentAd);
                            if (null != intent)
                                activity.startActivity(intent);
                            dismissAdDialog();
                        }
                    });
                    dialogView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissAdDialog();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    public void resumeAdDialog() {
        // The application-wide flag limits the overlay to one showing; until it is set, each call
        // runs showHomeAdDialog again.
        if (null != activity.getBaseApplication() && !activity.getBaseApplication().isHomeAdShown()) {
            showHomeAdDialog();
            if (null != container && null != dialogView) {
                // Only a view just added in the hidden state is revealed, and the flag is set only
                // in that case.
                if (dialogView.getVisibility() == View.GONE) {
                    dialogView.setVisibility(View.VISIBLE);
                    activity.getBaseApplication().setHomeAdShown(true);
                }
            }
        }
    }

    /**
     * Returns true only when a visible overlay was hidden, and false when nothing was showing.
     */
    public boolean dismissAdDialog() {
        boolean dismiss = false;
        if (null != currentAd && null != container && null != dialogView)
            if (dialogView.getVisibility() != View.GONE) {
                dialogView.setVisibility(View.GONE);
                dismiss = true;
            }
        return dismiss;
    }

    public Advertising getCurrentAd() {
        // Queries the source on each call, so the result follows the current time window.
        return Injector.getInstance(AdvertisingSource.class).getHomeAdvertising();
    }
}
