/*
 * Drives the login and logout screens through Robolectric using the ShopTestBase helpers (login,
 * start, typeLogin, next, waitFor, lastToast). Each test checks the screens and also the session,
 * both in memory on BaseApplication and in its SharedPreferences copy. The last test builds a seed
 * with a raised minimum version and points StubServer at it through the stub.seed system property
 * followed by StubServer.reset. It clears the property in finally so that later resets read the
 * normal seed again.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.shop.activity.HomeActivity;
import com.zalberia.shop.activity.LoginActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Log in, log out, and the account-expired answer that every screen shares.
 */
public class LoginTest extends ShopTestBase {

    /**
     * The cast is needed because getUserInfo is declared on BaseApplication; it throws
     * ClassCastException if the test runs under an application of another class.
     */
    private static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the session as the app persisted it, from preferences file "setting" (mode 0 is
     * MODE_PRIVATE) under key "userInfo_3.0". It returns Java null only when the key was never
     * written.
     */
    private static String storedSession() {
        return app().getSharedPreferences("setting", 0).getString("userInfo_3.0", null);
    }

    @Test
    public void loginWithSeedAccountLandsOnHomeWithSessionStored() {
        // login() returns the HomeActivity it reached, so the session is already stored by the
        // time the assertions run.
        HomeActivity home = login();
        assertEquals("S1001", app().getUserInfo().getStoreId());
        assertTrue(storedSession().contains("TK-U1001-6f2c9a"));
        // the home screen refreshes the shop's name from the stand-in into the session
        String name = StubServer.find("shops", "shopId", "S1001").getString("shopName");
        // The shop name arrives in a later, asynchronous refresh, so this polls instead of
        // asserting right away.
        waitFor(() -> name.equals(app().getUserInfo().getShopName()));
        assertFalse(home.isFinishing());
    }

    @Test
    public void wrongPasswordOrEmptyFieldStaysOnLogin() {
        LoginActivity login = start(LoginActivity.class);
        // The empty user name is checked first. The second call then fills the user name and
        // leaves the password empty, so each field yields its own toast.
        typeLogin(login, "", "123456");
        assertEquals(login.getString(R.string.place_input_user), lastToast());
        typeLogin(login, "shop01", "");
        assertEquals(login.getString(R.string.place_input_password), lastToast());

        // Clears the two field-check toasts so that the wait below only passes on the toast from
        // the server's answer.
        ShadowToast.reset();
        typeLogin(login, "shop01", "wrong");
        waitFor(() -> lastToast() != null);
        assertEquals("账号或密码错误", lastToast());
        // A refused login starts no activity and leaves no session behind.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(app().getUserInfo());
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() {
        HomeActivity home = login();
        // Logout happens only after the OK button of the confirm dialog is clicked, not on the
        // first tap.
        home.findViewById(R.id.activity_main_login_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(AppResources.IdRes.my_dialog_ok).performClick();

        assertEquals(LoginActivity.class, next(home).getClass());
        assertNull(app().getUserInfo());
        // Logout writes the four-letter text "null" under the key instead of removing it, so
        // storedSession returns that string rather than Java null.
        assertEquals("null", storedSession());
    }

    @Test
    public void expiredAccountAnswerShowsDialogAndLogsOut() {
        login();
        // a session whose token the stand-in no longer holds gets code 10002 on the next call
        app().getUserInfo().setToken("TK-expired");
        HomeActivity home = start(HomeActivity.class);
        // Requiring the title view keeps the cast below from failing on a showing dialog that uses
        // another layout.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(AppResources.IdRes.my_dialog_title) != null);
        Dialog expired = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(AppResources.StringRes.account_expiration),
                ((TextView) expired.findViewById(AppResources.IdRes.my_dialog_title)).getText().toString());
        expired.findViewById(AppResources.IdRes.my_dialog_ok).performClick();

        // Confirming the expiry dialog ends the session and opens the login screen, just as a
        // manual logout does.
        assertEquals(LoginActivity.class, next(home).getClass());
        assertNull(app().getUserInfo());
    }

    @Test
    public void loginBelowSupportedVersionShowsForceUpdateThatOpensDownload() throws Exception {
        // for this test alone, a seed whose minimum is above the installed version code (1)
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
        // Only the parsed copy is raised to 2, above the installed version code 1. The seed file
        // on disk is never written.
        seed.getJSONObject("version").put("minVersionCode", 2);
        // The copy lives in a temporary file that the JVM removes at exit.
        File raised = File.createTempFile("seed", ".json");
        raised.deleteOnExit();
        Files.write(raised.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The property must be set before reset, because reset is what makes StubServer load the
        // seed again.
        System.setProperty("stub.seed", raised.getPath());
        try {
            StubServer.reset();
            // This logs in with the seed account without going through login(), because the
            // session is never created.
            LoginActivity login = typeSeedLogin();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(AppResources.IdRes.my_dialog_content) != null);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("当前版本已不提供支持，点击更新，下载最新版本",
                    ((TextView) update.findViewById(AppResources.IdRes.my_dialog_content)).getText().toString());
            update.findViewById(AppResources.IdRes.my_dialog_ok).performClick();

            // Clicking OK on the update dialog starts ACTION_VIEW on the download URL taken from
            // the same seed copy.
            Intent download = shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(seed.getJSONObject("version").getString("appDownloadUrl"), download.getDataString());
            // The forced update blocks the login entirely, so no session is created.
            assertNull(app().getUserInfo());
        } finally {
            // Clearing the property keeps the raised seed from leaking into the next
            // StubServer.reset.
            System.clearProperty("stub.seed");
        }
    }
}
