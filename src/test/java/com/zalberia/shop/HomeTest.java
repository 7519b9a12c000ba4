/*
 * Checks the home dashboard's own rules: the home ad, the update prompt and the Back key. Each
 * test first runs the splash and waits until it has fetched what home needs (the ad image on disk,
 * the update info in preferences) before logging in. back sends a full key press and returns
 * whether home consumed the release. homeAdDownloaded reads the ad list the splash saved.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zalberia.common.AppResources;
import com.zalberia.common.view.StarUpActivity;
import com.zalberia.shop.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The home dashboard's own rules: the home ad once per process, the update prompt once a day, and Back.
 */
public class HomeTest extends ShopTestBase {

    /**
     * A full press needs both a down and an up event; true from the up event means home handled
     * it.
     */
    private static boolean back(HomeActivity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static boolean homeAdDownloaded() {
        String ads = RuntimeEnvironment.getApplication().getSharedPreferences("HOME_PAGE_ADVERTISING_FIGURE", 0)
                .getString("HOME_PAGE_ADVERTISING_FIGURE", "[]");
        // The ad counts as ready only if the saved list is not empty and its first entry's file
        // exists on disk; the "[]" default keeps the parse working before anything is saved.
        return !JSON.parseArray(ads).isEmpty() && new File(JSON.parseArray(ads).getJSONObject(0).getString("file")).isFile();
    }

    @Test
    public void homeAdShowsOncePerProcessAndBackClosesIt() {
        // the splash fetches the ads; the home ad shows once its image is on disk
        start(StarUpActivity.class);
        waitFor(HomeTest::homeAdDownloaded);
        HomeActivity home = login();
        View ad = home.findViewById(AppResources.IdRes.dialog_home_ads_image);
        // The ad image's parent being visible means the ad is on show at login.
        assertEquals(View.VISIBLE, ((View) ad.getParent()).getVisibility());

        assertTrue(back(home));
        assertFalse(home.isFinishing());
        // After Back the ad is either in another window or no longer shown, while home itself
        // stays open.
        assertTrue(ad.getRootView() != home.getWindow().getDecorView() || !ad.isShown());

        HomeActivity again = start(HomeActivity.class);
        // A second home in the same process shows no ad.
        assertNull(again.findViewById(AppResources.IdRes.dialog_home_ads_image));
    }

    @Test
    public void newerVersionPromptsOnceADay() {
        start(StarUpActivity.class);
        // The splash stores the update info under updateVersionCode; home is not opened until it
        // is there.
        waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0)
                .getString("updateVersionCode", "").contains("updateContent"));
        HomeActivity home = login();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(home.getString(AppResources.StringRes.point_out), ((android.widget.TextView)
                prompt.findViewById(AppResources.IdRes.my_dialog_title)).getText().toString());
        prompt.findViewById(AppResources.IdRes.my_dialog_cancel).performClick();

        start(HomeActivity.class);
        // A fresh home start opens no new dialog, so the latest one is still the cancelled prompt.
        assertTrue(ShadowDialog.getLatestDialog() == prompt);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity home = login();
        // The first Back is consumed and only shows the exit toast; the second one finishes home.
        assertTrue(back(home));
        assertEquals(home.getString(R.string.again_according_to_exit_the_program), lastToast());
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }
}
