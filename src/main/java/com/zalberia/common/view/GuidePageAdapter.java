/*
 * PagerAdapter that builds one ImageView per drawable id on demand and removes it when the pager
 * discards the page. Only the last page gets a click listener; its enter method stores the
 * version, picks the next screen's class by name from AppConfig and starts it.
 */
package com.zalberia.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalberia.AppConfig;
import com.zalberia.common.base.BaseApplication;

/**
 * 引导页：每页一张图片；点击最后一页时记下当前版本名 (setting/versionName)，再进入主页 (已登录) 或登录页
 */
public class GuidePageAdapter extends PagerAdapter {
    private Context context;
    private int[] images = new int[0];

    public GuidePageAdapter(Context context) {
        this.context = context;
    }

    public void setImages(int[] images) {
        // null becomes an empty array so getCount and the last-page test never touch null;
        // notifyDataSetChanged makes the pager rebuild.
        this.images = images == null ? new int[0] : images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images[position]);
        // With 3 images only position 2 is clickable; with a single image that one page is also
        // the last.
        if (position == images.length - 1) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enter();
                }
            });
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void enter() {
        // Mode 0 is Context.MODE_PRIVATE.
        context.getSharedPreferences("setting", 0).edit()
                .putString("versionName", BaseApplication.getVersionName(context)).apply();
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        try {
            // appType 2 always goes home; otherwise a non-null getUserInfo chooses home and null
            // chooses login.
            String className = AppConfig.appType == 2 || application.getUserInfo() != null
                    ? AppConfig.homeActivityName : AppConfig.loginActivityName;
            Intent intent = new Intent(context, Class.forName(className));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } catch (ClassNotFoundException e) {
            // An unresolved class name is only logged, leaving the user on the guide page with the
            // version already stored.
            e.printStackTrace();
        }
    }
}
