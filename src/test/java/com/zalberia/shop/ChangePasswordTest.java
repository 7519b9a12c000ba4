/*
 * Drives ChangePasswordActivity against the stub server. A successful change must finish the
 * screen and replace the account's token in three places: on the server, in the application's user
 * info and in the saved settings. Afterwards only the new password may log in. Bad input is
 * checked for local validation toasts. A wrong old password is checked for the server's refusal,
 * which leaves both the screen and the token unchanged.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zalberia.common.base.BaseApplication;
import com.zalberia.shop.activity.ChangePasswordActivity;
import com.zalberia.shop.activity.HomeActivity;
import com.zalberia.shop.activity.LoginActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The old-generation password change (started by intent): the new password is then needed to log in.
 */
public class ChangePasswordTest extends ShopTestBase {

    private static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    private static ChangePasswordActivity open() {
        return start(new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));
    }

    /**
     * Fills the old password, the new one and its repeat in parameter order, then taps commit.
     */
    private static void type(ChangePasswordActivity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.activity_change_password_old)).setText(old);
        ((EditText) screen.findViewById(R.id.activity_change_password_new)).setText(fresh);
        ((EditText) screen.findViewById(R.id.activity_change_password_new_again)).setText(again);
        screen.findViewById(R.id.activity_change_password_commit).performClick();
    }

    @Test
    public void changedPasswordIsThenNeededToLogIn() {
        login();
        ChangePasswordActivity screen = open();
        type(screen, "123456", "abc789", "abc789");
        // The change needs a network round trip, so the test polls until the screen finishes
        // instead of asserting at once.
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.change_password_success), lastToast());
        String token = StubServer.find("accounts", "loginName", "shop01").getString("token");
        // The token seeded for the logged-in account must have been replaced by a new one.
        assertFalse("TK-U1001-6f2c9a".equals(token));
        assertEquals(token, app().getUserInfo().getToken());
        // A match here shows the new token was persisted under the settings key the user info is
        // saved with, and not only held in memory.
        assertTrue(app().getSharedPreferences("setting", 0).getString("userInfo_3.0", "").contains(token));

        LoginActivity login = start(LoginActivity.class);
        // Resetting first makes the null check below wait for the login's own toast rather than
        // the earlier success toast.
        ShadowToast.reset();
        typeLogin(login, "shop01", "123456");
        waitFor(() -> lastToast() != null);
        assertEquals("账号或密码错误", lastToast());
        // No activity was started, so the failed login stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        typeLogin(login, "shop01", "abc789");
        assertEquals(HomeActivity.class, next(login).getClass());
    }

    @Test
    public void emptyMismatchedOrWrongOldPasswordKeepsTheScreenAndTheToken() {
        login();
        ChangePasswordActivity screen = open();
        // These toasts are asserted without waiting, so blank and mismatched input are refused
        // before any request is made; a single space counts as blank.
        type(screen, "123456", " ", "abc789");
        assertEquals(screen.getString(R.string.input_error), lastToast());
        type(screen, "123456", "abc789", "abc780");
        assertEquals(screen.getString(R.string.not_equal), lastToast());

        // The reset makes the wait match the server's reply toast and not the mismatch toast left
        // from the step before.
        ShadowToast.reset();
        type(screen, "000000", "abc789", "abc789");
        waitFor(() -> lastToast() != null);
        assertEquals("原密码错误", lastToast());
        assertFalse(screen.isFinishing());
        // The account keeps its seeded token after the refused change.
        assertEquals("TK-U1001-6f2c9a", app().getUserInfo().getToken());
    }
}
