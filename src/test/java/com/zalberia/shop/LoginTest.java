package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.shop.activity.HomeActivity;
import com.zalberia.shop.activity.LoginActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in, log out, and the account-expired answer that every screen shares.
 */
public class LoginTest extends ShopTestBase {

    private static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    private static String storedSession() {
        return app().getSharedPreferences("setting", 0).getString("userInfo_3.0", null);
    }

    @Test
    public void loginWithSeedAccountLandsOnHomeWithSessionStored() {
        HomeActivity home = login();
        assertEquals("S1001", app().getUserInfo().getStoreId());
        assertTrue(storedSession().contains("TK-U1001-6f2c9a"));
        // the home screen refreshes the shop's name from the stand-in into the session
        String name = StubServer.find("shops", "shopId", "S1001").getString("shopName");
        waitFor(() -> name.equals(app().getUserInfo().getShopName()));
        assertFalse(home.isFinishing());
    }

    @Test
    public void wrongPasswordOrEmptyFieldStaysOnLogin() {
        LoginActivity login = start(LoginActivity.class);
        typeLogin(login, "", "123456");
        assertEquals(login.getString(R.string.place_input_user), lastToast());
        typeLogin(login, "shop01", "");
        assertEquals(login.getString(R.string.place_input_password), lastToast());

        ShadowToast.reset();
        typeLogin(login, "shop01", "wrong");
        waitFor(() -> lastToast() != null);
        assertEquals("账号或密码错误", lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(app().getUserInfo());
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() {
        HomeActivity home = login();
        home.findViewById(R.id.activity_main_login_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(AppResources.IdRes.my_dialog_ok).performClick();

        assertEquals(LoginActivity.class, next(home).getClass());
        assertNull(app().getUserInfo());
        assertEquals("null", storedSession());
    }

    @Test
    public void expiredAccountAnswerShowsDialogAndLogsOut() {
        login();
        // a session whose token the stand-in no longer holds gets code 10002 on the next call
        app().getUserInfo().setToken("TK-expired");
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(AppResources.IdRes.my_dialog_title) != null);
        Dialog expired = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(AppResources.StringRes.account_expiration),
                ((android.widget.TextView) expired.findViewById(AppResources.IdRes.my_dialog_title)).getText().toString());
        expired.findViewById(AppResources.IdRes.my_dialog_ok).performClick();

        assertEquals(LoginActivity.class, next(home).getClass());
        assertNull(app().getUserInfo());
    }
}
