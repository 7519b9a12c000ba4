/*
 * Creates one zoomable PhotoView per entry of the public images array and loads it through
 * ImageHelper.display; a null array gives zero pages.
 */
package com.zalberia.common.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalberia.common.utils.ImageHelper;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图查看的页面适配器：images 为图片地址，每页一个可缩放的 PhotoView
 */
public class ImagePagerAdapter extends PagerAdapter {
    /**
     * Read directly by getCount, so after replacing it the caller must call notifyDataSetChanged,
     * or the pager throws IllegalStateException on the count change.
     */
    public String[] images;
    private Context context;

    public ImagePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view uses the container's context, while loading uses the adapter's context field.
        PhotoView photoView = new PhotoView(container.getContext());
        ImageHelper.display(context, images[position], photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
