package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalberia.common.view.StarUpActivity;
import com.zalberia.shop.activity.LoginActivity;

import org.junit.Test;

/**
 * The start: the launcher with the real App against the stand-in. Prints the screen that shows and its texts.
 */
public class StartTest extends ShopTestBase {

    @Test
    public void launcherShowsSplashThenLogin() {
        StarUpActivity splash = start(StarUpActivity.class);
        Activity shown = next(splash);
        System.out.println("Screen: " + shown.getClass().getName());
        System.out.println("Texts: " + texts(shown.getWindow().getDecorView()));
        assertEquals(LoginActivity.class, shown.getClass());
        assertTrue(splash.isFinishing());
    }
}
