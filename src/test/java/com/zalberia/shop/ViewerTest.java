/*
 * Checks two viewers after login. ShowImageActivity is opened through its static open helper with
 * two image addresses and start position 1. The test then waits until both pager pages hold a
 * TransitionDrawable, the loaded image fading in over the placeholder. ShowLogActivity is started
 * by intent and must list the login request with its address and the account name.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.activity.ShowLogActivity;
import com.zalberia.common.view.ShowImageActivity;
import com.zalberia.shop.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The image and log viewers (started by intent).
 */
public class ViewerTest extends ShopTestBase {

    @Test
    public void imageViewerOpensAtThePositionAndLoadsTheImages() {
        HomeActivity home = login();
        // Position 1 is the second address, and the pager should open on it.
        ShowImageActivity.open(home, new String[]{"https://app.example/img/N5001.png", "https://app.example/img/N5002.png"}, 1);
        ShowImageActivity viewer = (ShowImageActivity) next(home);
        ViewPager pager = (ViewPager) viewer.findViewById(AppResources.IdRes.view_page);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // each page's image, fetched from the stand-in, fades in over the placeholder
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (!(((ImageView) pager.getChildAt(i)).getDrawable() instanceof TransitionDrawable)) return false;
            }
            // The count is checked after the loop, so a pager with no pages yet does not pass.
            return pager.getChildCount() == 2;
        });
    }

    @Test
    public void logViewerShowsTheRequestsMade() {
        login();
        // Logging in first puts its request into the log this screen shows.
        ShowLogActivity log = start(new Intent(RuntimeEnvironment.getApplication(), ShowLogActivity.class));
        String text = ((TextView) log.findViewById(AppResources.IdRes.activity_log_show)).getText().toString();
        // The log records the request address label with the login endpoint, and the body includes
        // the account name.
        assertTrue(text, text.contains("请求地址：https://app.example/shopapp/shop/app/api/v1/store/doLogin"));
        assertTrue(text, text.contains("shop01"));
    }
}
