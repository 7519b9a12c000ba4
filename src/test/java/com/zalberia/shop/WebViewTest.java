/*
 * Robolectric tests of WebViewActivity opened by an information id, driven through small helpers.
 * openById starts the activity with a SHARE-type id intent, and loaded also waits until the shadow
 * WebView has recorded a URL. script fetches the JsBridge the page registered as "YunYou", and
 * collected asks StubServer whether the id is in its collections. Each test logs in first, then
 * checks what the page loaded, showed or started, or what StubServer recorded. Tests that need
 * another app mode or a WeChat id change the static AppConfig fields and restore them in a finally
 * block.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalberia.AppConfig;
import com.zalberia.common.AppResources;
import com.zalberia.common.activity.PhotoDetailsActivity;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.jsbridge.JsBridge;
import com.zalberia.shop.activity.GoodsDetailsActivity;
import com.zalberia.shop.activity.ShopDetailsActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The web page opened by an information id: its link from the stand-in, collecting and sharing it,
 * and the calls its script makes through the "YunYou" bridge.
 */
public class WebViewTest extends ShopTestBase {

    /**
     * Returns as soon as the activity is started, so the page's link may not be loaded yet;
     * callers that expect no URL, or that wait on something else, use this instead of loaded.
     */
    private static WebViewActivity openById(String id) {
        return start(WebViewActivity.createIdIntent(RuntimeEnvironment.getApplication(), id, WebViewActivity.WebViewType.SHARE));
    }

    /**
     * Reads the last URL that Robolectric's shadow recorded for the page's WebView; it stays null
     * until the activity calls loadUrl, which the unknown-id check relies on.
     */
    private static String loadedUrl(WebViewActivity page) {
        return shadowOf((WebView) page.findViewById(AppResources.IdRes.activity_web_view)).getLastLoadedUrl();
    }

    /**
     * Polls until some URL has been loaded, so the checks that follow do not race the page's
     * loading.
     */
    private static WebViewActivity loaded(String id) {
        WebViewActivity page = openById(id);
        waitFor(() -> loadedUrl(page) != null);
        return page;
    }

    /** The bridge the page's script calls. */
    private static JsBridge script(WebViewActivity page) {
        // Looks up the object the activity added under the name "YunYou"; calling its methods
        // directly plays the part of the page's script, and no JavaScript is run.
        return (JsBridge) shadowOf((WebView) page.findViewById(AppResources.IdRes.activity_web_view)).getJavascriptInterface("YunYou");
    }

    private static boolean collected(String id) {
        // A record with this id in StubServer's "collections" table is what counts as collected,
        // so tests wait for it to appear or vanish.
        return StubServer.find("collections", "id", id) != null;
    }

    /** Taps the share button and one entry of the share dialog. */
    private static Dialog share(WebViewActivity page, int entry) {
        // The share button is clicked first so that getLatestDialog returns the share dialog;
        // entry 0 only opens it, and any other entry is the view id of the row to tap.
        page.findViewById(AppResources.IdRes.head_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (entry != 0) dialog.findViewById(entry).performClick();
        return dialog;
    }

    @Test
    public void pageOpenedByIdLoadsTheStandInLinkForTheUser() {
        login();
        WebViewActivity page = loaded("N5001");
        assertEquals("https://app.example/static/info/N5001.html?userId=U1001", loadedUrl(page));
        assertEquals("米兰机场退税攻略", ((TextView) page.findViewById(AppResources.IdRes.head_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(AppResources.IdRes.head_share).getVisibility());
        // the shop app (appMode 3) shows no collection box
        assertEquals(View.GONE, page.findViewById(AppResources.IdRes.head_collection).getVisibility());

        // An id that StubServer does not know ends in the toast and no loadUrl at all, so the test
        // waits on the toast and then expects a null URL.
        WebViewActivity unknown = openById("N9999");
        waitFor(() -> "内容不存在".equals(lastToast()));
        assertNull(loadedUrl(unknown));
    }

    @Test
    public void collectingPageFlipsItsStateOnTheStandIn() {
        // The collection checkbox is shown only in appMode 2 (the tourist app); this test sets it for
        // itself and puts the shop's value back after.
        int mode = AppConfig.appMode;
        AppConfig.appMode = 2;
        try {
            login();
            WebViewActivity page = openById("N5002");
            CheckBox box = (CheckBox) page.findViewById(AppResources.IdRes.head_collection);
            waitFor(() -> box.getVisibility() == View.VISIBLE);
            // The box is already ticked before any tap, so N5002 starts out in StubServer's
            // collections.
            assertTrue(box.isChecked());
            // This id's link carries lang=zh before userId, and pageScriptOpensTheScreensItNames
            // expects the same URL for N5002.
            assertEquals("https://app.example/static/info/N5002.html?lang=zh&userId=U1001", loadedUrl(page));

            // a finger's tap: pressed, then clicked
            box.setPressed(true);
            box.performClick();
            // The first tap removes the record; the test waits for StubServer to lose it and then
            // expects the box unticked.
            waitFor(() -> !collected("N5002"));
            assertFalse(box.isChecked());

            // performClick leaves the pressed state set above in place, so this second tap also
            // counts as pressed and adds the record back.
            box.performClick();
            waitFor(() -> collected("N5002"));
            assertTrue(box.isChecked());
            // a scenic spot (page type 1) is collected as type 4
            assertEquals(4, StubServer.find("collections", "id", "N5002").getIntValue("type"));
        } finally {
            AppConfig.appMode = mode;
        }
    }

    @Test
    public void sharingToTheTeamIsRecordedOnTheStandIn() {
        login();
        WebViewActivity page = loaded("N5001");
        // the shop app (appMode 3) offers no team
        assertEquals(View.GONE, share(page, 0).findViewById(AppResources.IdRes.dialog_share_team).getVisibility());
        // WeChat goes through the real SDK, which finds no WeChat installed here
        share(page, AppResources.IdRes.dialog_share_wechat);
        assertEquals(page.getString(AppResources.StringRes.please_install_we_chat_and_share_again), lastToast());

        // The team is offered in appMode 2 with WeChat set up; this test sets both for itself and
        // puts the shop's values back after.
        int mode = AppConfig.appMode;
        String weChat = AppConfig.wechatAppId;
        AppConfig.appMode = 2;
        AppConfig.wechatAppId = "wx-test";
        try {
            share(page, AppResources.IdRes.dialog_share_team);
            waitFor(() -> "已分享到团".equals(lastToast()));
            JSONArray shares = StubServer.state().getJSONArray("groupShares");
            // Exactly one record: the single team tap made one share, linking group G1001 to
            // information N5001.
            assertEquals(1, shares.size());
            JSONObject shared = shares.getJSONObject(0);
            assertEquals("G1001", shared.getString("groupId"));
            assertEquals("information", shared.getString("kind"));
            assertEquals("N5001", shared.getString("targetId"));
        } finally {
            AppConfig.appMode = mode;
            AppConfig.wechatAppId = weChat;
        }
    }

    @Test
    public void pageScriptOpensTheScreensItNames() {
        login();
        WebViewActivity page = loaded("N5001");

        // Two image URLs with index 1: the photo screen's pager must hold both and open on the
        // second.
        script(page).app_showImage(new String[]{"https://app.example/img/N5001.png", "https://app.example/img/N5002.png"}, 1);
        PhotoDetailsActivity photos = (PhotoDetailsActivity) next(page);
        ViewPager pager = (ViewPager) photos.findViewById(AppResources.IdRes.activity_photo_details_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        script(page).CommodityDetails("C2001");
        // getNextStartedActivity takes the intent off Robolectric's queue, so each check sees only
        // the activity that the preceding script call started.
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("C2001", goods.getStringExtra("id"));

        script(page).TransmitShopid("S1001");
        Intent shop = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("S1001", shop.getStringExtra("id"));

        script(page).NewsDetails("N5002");
        WebViewActivity other = (WebViewActivity) next(page);
        waitFor(() -> loadedUrl(other) != null);
        // The link matches the one N5002 loads when it is opened by id directly.
        assertEquals("https://app.example/static/info/N5002.html?lang=zh&userId=U1001", loadedUrl(other));
    }

    @Test
    public void pageScriptSavesAnImageOnceStorageIsGranted() {
        login();
        WebViewActivity page = loaded("N5001");
        script(page).saveImg("https://app.example/img/N5001.png");
        // saveImg asks for read access to storage first; the null toast shows that nothing was
        // saved or reported before the grant.
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(lastToast());

        // the user grants it in the system's dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        page.onRequestPermissionsResult(3655, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Waits for any toast, then checks that it is the success text, so a failure message fails
        // the assertion instead of timing out.
        waitFor(() -> lastToast() != null);
        assertEquals(page.getString(AppResources.StringRes.save_image_successful), lastToast());
    }
}
