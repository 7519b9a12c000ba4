/*
 * Base class for every shop test. Its static block starts StubServer once. Before each test it
 * reloads the server state and clears the injector's cached instances, so no object keeps an
 * earlier test's Application. Tests move between screens with start, which builds an activity
 * through Robolectric's full lifecycle, and next, which waits for the intent an activity started
 * and builds that one. waitFor pumps the main looper, where replies are delivered, until a
 * condition holds; login chains these helpers to reach the home screen.
 */
package com.zalberia.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalderen.ljj.inject.Injector;
import com.zalberia.shop.activity.HomeActivity;
import com.zalberia.shop.activity.LoginActivity;
import com.zalberia.stub.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Runs each test against the server stand-in (started once per JVM, its state reloaded before each test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    static {
        // Runs when ShopTestBase is first initialised, before any test method.
        StubServer.start();
    }

    @Before
    public void resetServer() throws Exception {
        // The reset comes first, so each test sees the seed data whatever the previous test
        // changed.
        StubServer.reset();
        // Robolectric makes a new Application for each test, but the JVM keeps the app's statics: drop the
        // injector's instances, which hold the previous test's Application.
        Field cache = Injector.class.getDeclaredField("instanceCache");
        // instanceCache is private and static, so it is reached by reflection; if the field is
        // renamed, getDeclaredField throws and every test fails in setup.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (network replies arrive on it), or fails after 60 s. */
    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is wall-clock time, 60000 ms from the call.
        long end = System.currentTimeMillis() + 60000;
        try {
            // The condition is checked before any idling, so one that already holds returns
            // straight away after the final idle.
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                // Advancing the looper 50 ms runs the messages due in that window; the real 20 ms
                // sleep lets threads outside the looper progress.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // AssertionErrors, including the timeout and failures inside the condition, pass
            // through with their own message; other exceptions are wrapped.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // A final idle runs whatever became due as the condition came true, so callers see settled
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one, and creates that one. */
    public static Activity next(final Activity from) {
        // A one-slot array lets the lambda hand the intent out, since captured locals must be
        // effectively final.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so successive calls to next take
        // successive started activities.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The intent's component class name picks the class to build; an intent without a
            // component throws NullPointerException here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and making it visible, so its
            // views can be queried straight away.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        // Robolectric supplies a plain intent for the class, so the activity sees no extras.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Types the account and password into the login screen and taps log in. */
    public static void typeLogin(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.activity_login_layout_user_name_edit)).setText(account);
        ((EditText) login.findViewById(R.id.activity_login_layout_password_edit)).setText(password);
        // The click only sends the request; the reply arrives later through the main looper.
        login.findViewById(R.id.activity_login_layout_login_button).performClick();
    }

    /** Opens the login screen and logs in there with the seed account; returns the login screen. */
    public static LoginActivity typeSeedLogin() {
        LoginActivity login = start(LoginActivity.class);
        // drop screens started before, so that the next one is the one that login starts
        while (shadowOf(login).getNextStartedActivity() != null) {
        }
        // The seed account must exist in StubServer's reset state.
        typeLogin(login, "shop01", "123456");
        return login;
    }

    /** Logs in with the seed account through the login screen, and returns the home screen. */
    public static HomeActivity login() {
        // next waits until a successful login starts the home screen; a failed login ends in the
        // 60 s timeout.
        return (HomeActivity) next(typeSeedLogin());
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of every shown TextView under the view, in layout order; an empty field shows its hint in brackets. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view adds nothing, and neither does anything below it.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // An EditText is also a TextView, so a filled field reports its text, and only an empty
        // field reaches the hint branch.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
            out.add("[" + ((EditText) view).getHint() + "]");
        }
        // Children are visited by index after their parent, giving a depth-first pre-order list.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
