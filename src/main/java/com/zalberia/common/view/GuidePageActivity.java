/*
 * Shows the configured guide images as pages of a LoopViewPager. Boundary looping is turned off,
 * so paging stops at the first and last image instead of wrapping.
 */
package com.zalberia.common.view;

import android.os.Bundle;

import com.zalberia.AppConfig;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;

public class GuidePageActivity extends BaseActivity{

    private int[]pageImages = AppConfig.guidePageImages;
    private LoopViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutRes.activity_guide_page);
        viewPager = (LoopViewPager)findViewById(AppResources.IdRes.view_page);
        GuidePageAdapter adapter = new GuidePageAdapter(this);
        adapter.setImages(pageImages);
        viewPager.setBoundaryLooping(false);
        viewPager.setAdapter(adapter);
    }
}
