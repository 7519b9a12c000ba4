/*
 * Covers the guide pages: tapping the last page stores the app's version and opens login, and the
 * splash shows the guide only while no version is stored. Both tests overwrite static AppConfig
 * fields (the guide images and, in the second test, the app type) and put the old values back in
 * finally, because the fields are shared by every test in the process. page finds a pager page by
 * the drawable resource it was created from.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.zalberia.AppConfig;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.view.GuidePageActivity;
import com.zalberia.common.view.StarUpActivity;
import com.zalberia.shop.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The guide pages (StarUpActivity shows them only when appType is not 3, so they are started by intent
 * or with another app type).
 */
public class GuidePageTest extends ShopTestBase {

    /**
     * Only pages the ViewPager has attached are its children, so the wanted page must be current
     * or next to it.
     */
    private static View page(ViewPager pager, int image) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView view = (ImageView) pager.getChildAt(i);
            // Matches on the resource id the drawable was created from, which is how the two pages
            // are told apart.
            if (shadowOf(view.getDrawable()).getCreatedFromResId() == image) return view;
        }
        throw new AssertionError("page not shown");
    }

    /** Taps through to the guide's last page and taps it. */
    private static void finishGuide(GuidePageActivity guide) {
        ViewPager pager = (ViewPager) guide.findViewById(AppResources.IdRes.view_page);
        // Moves to the second page (index 1) first, then lets the pager settle before the last
        // page is tapped.
        pager.setCurrentItem(1);
        waitFor(() -> true);
        page(pager, R.drawable.icon_qr_logo).performClick();
    }

    @Test
    public void lastPageStoresTheVersionAndOpensLogin() {
        // The shop app has no guide images (it never shows the guide): this test gives it two and
        // puts the shop's value back after.
        int[] images = AppConfig.guidePageImages;
        AppConfig.guidePageImages = new int[]{AppResources.DrawableRes.share_logo, R.drawable.icon_qr_logo};
        try {
            BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
            GuidePageActivity guide = start(new Intent(app, GuidePageActivity.class));
            ViewPager pager = (ViewPager) guide.findViewById(AppResources.IdRes.view_page);
            assertEquals(2, pager.getAdapter().getCount());

            // Tapping a page that is not the last starts nothing.
            page(pager, AppResources.DrawableRes.share_logo).performClick();
            assertNull(shadowOf(guide).getNextStartedActivity());

            finishGuide(guide);
            assertEquals(LoginActivity.class, next(guide).getClass());
            assertTrue(guide.isFinishing());
            // The version name is stored in the "setting" preferences under versionName; the
            // splash test relies on it to skip the guide the second time.
            assertEquals(BaseApplication.getVersionName(app), app.getSharedPreferences("setting", 0).getString("versionName", null));
        } finally {
            AppConfig.guidePageImages = images;
        }
    }

    @Test
    public void splashShowsTheGuideOnlyUntilItIsSeen() {
        // Only an app type other than the shop's 3 shows the guide: this test runs as type 1 with two
        // guide images, and puts the shop's values back after.
        int type = AppConfig.appType;
        int[] images = AppConfig.guidePageImages;
        AppConfig.appType = 1;
        AppConfig.guidePageImages = new int[]{AppResources.DrawableRes.share_logo, R.drawable.icon_qr_logo};
        try {
            // The first splash start opens the guide.
            GuidePageActivity guide = (GuidePageActivity) next(start(StarUpActivity.class));
            finishGuide(guide);
            assertEquals(LoginActivity.class, next(guide).getClass());

            // A second splash start goes straight to login, because the first run stored the
            // version.
            assertEquals(LoginActivity.class, next(start(StarUpActivity.class)).getClass());
        } finally {
            AppConfig.appType = type;
            AppConfig.guidePageImages = images;
        }
    }
}
