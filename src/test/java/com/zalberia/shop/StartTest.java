/*
 * Launches StarUpActivity with the real application against StubServer and checks where start-up
 * leads and what it stores. With no stored session it moves to LoginActivity and finishes itself.
 * A session saved in the setting preferences leads to HomeActivity instead. Start-up also writes
 * the server's version record and advertisement images into shared preferences. The first test
 * prints the shown screen's class and texts.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.view.StarUpActivity;
import com.zalberia.shop.activity.HomeActivity;
import com.zalberia.shop.activity.LoginActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher with the real App against the stand-in. Prints the screen that shows and its texts.
 */
public class StartTest extends ShopTestBase {

    /**
     * Private preferences of the current test's Application, which Robolectric creates anew for
     * each test, so every test starts without stored values.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void launcherShowsSplashThenLogin() {
        StarUpActivity splash = start(StarUpActivity.class);
        Activity shown = next(splash);
        System.out.println("Screen: " + shown.getClass().getName());
        System.out.println("Texts: " + texts(shown.getWindow().getDecorView()));
        // The class check comes after printing, so the output is there even when it fails.
        assertEquals(LoginActivity.class, shown.getClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedSessionOpensHome() {
        // A session record with user, token and store ids; storing it under userInfo_3.0 is what
        // leads to the home screen below.
        String session = "{\"userId\":\"U1001\",\"token\":\"TK-U1001-6f2c9a\",\"storeId\":\"S1001\",\"shopName\":\"stored\"}";
        // commit writes synchronously, so the session is stored before initMainProcess runs again
        // to pick it up.
        prefs("setting").edit().putString("userInfo_3.0", session).commit();
        ((BaseApplication) RuntimeEnvironment.getApplication()).initMainProcess();

        assertEquals(HomeActivity.class, next(start(StarUpActivity.class)).getClass());
    }

    @Test
    public void newerVersionRecordIsStored() {
        start(StarUpActivity.class);
        // The stored record is a JSON string, so finding the versionCode field with StubServer's
        // value shows that the server's record was saved.
        waitFor(() -> prefs("setting").getString("updateVersionCode", "").contains("\"versionCode\":"
                + StubServer.state().getJSONObject("version").getIntValue("versionCode")));
    }

    @Test
    public void advertisementsAreSaved() {
        start(StarUpActivity.class);
        // The first image of each advertisement list is enough; each saved string only has to
        // contain it.
        String bootstrap = StubServer.state().getJSONObject("ads").getJSONArray("advertising").getJSONObject(0).getString("image");
        String home = StubServer.state().getJSONObject("ads").getJSONArray("homeAdvertising").getJSONObject(0).getString("image");
        // Each preferences file holds its list under a key with the same name.
        waitFor(() -> prefs("BOOTSTRAP_DIAGRAM").getString("BOOTSTRAP_DIAGRAM", "").contains(bootstrap)
                && prefs("HOME_PAGE_ADVERTISING_FIGURE").getString("HOME_PAGE_ADVERTISING_FIGURE", "").contains(home));
    }
}
