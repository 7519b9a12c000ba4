/*
 * Runs the app's push handling under Robolectric. A notification-opened broadcast built here is
 * sent to the application, and the test checks which activity it starts. The registration id JPush
 * reports for this install is compared with the one StubServer stores for account shop01, once
 * after login and once after a start from a stored session. Before each test, PushManager's static
 * service is cleared by reflection and created again, so that each test gets its own.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.quatavo.push.PushManager;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.view.StarUpActivity;
import com.zalberia.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;

/**
 * Push: the opened-notification broadcast that the manifest's receiver handles, and the registration id
 * that the login and the start send to the stand-in.
 */
public class PushTest extends ShopTestBase {

    /**
     * The JVM keeps PushManager's service from the first test's Application: start it for this test's
     * one, as App.onCreate does in a new process.
     */
    @Before
    public void startPushServiceForThisApp() throws Exception {
        // If the field is renamed, getDeclaredField throws here, and every test in the class fails
        // at setup instead of running with an old service.
        Field service = PushManager.class.getDeclaredField("service");
        service.setAccessible(true);
        // The field is static, so the target object passed to set is null. It must be cleared
        // before getOrCreateService runs on the next line.
        service.set(null, null);
        PushManager.getOrCreateService(RuntimeEnvironment.getApplication());
    }

    /** The broadcast JPush sends when the user taps a notification whose extras carry result_msg. */
    private static Intent opened(int type, String id) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // The app's package name is added as a category, so a receiver filter that requires it
        // will still match.
        intent.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        // The id is put into the JSON without escaping, so ids must not contain quotes or
        // backslashes. For example, opened(51, "A77") gives {"result_msg":{"type":51,"id":"A77"}}.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"result_msg\":{\"type\":" + type + ",\"id\":\"" + id + "\"}}");
        return intent;
    }

    @Test
    public void openedNotificationOfType51StartsSplashWithTheId() {
        Application app = RuntimeEnvironment.getApplication();
        // Type 50 is the negative case. The broadcast is only handled once the main looper is
        // idled, and after that no activity may have been started.
        app.sendBroadcast(opened(50, "A76"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Type 51 must start StarUpActivity with the id as activityId and with isHtml set to true.
        // start(started) then launches that splash, and next() takes the screen the splash opens.
        app.sendBroadcast(opened(51, "A77"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(StarUpActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("A77", started.getStringExtra("activityId"));
        assertTrue(started.getBooleanExtra("isHtml", false));
        // the splash hands the id on to the screen it opens
        assertEquals("A77", next(start(started)).getIntent().getStringExtra("activityId"));
    }

    @Test
    public void loginSendsThisInstallsRegistrationId() {
        // The id is read before login, so the expected value is the one the library holds for this
        // install.
        String registrationId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        login();
        assertEquals(registrationId, StubServer.find("accounts", "account", "shop01").getString("registrationId"));
    }

    @Test
    public void startWithStoredSessionPostsThisInstallsRegistrationId() {
        String registrationId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        String session = "{\"userId\":\"U1001\",\"token\":\"TK-U1001-6f2c9a\",\"storeId\":\"S1001\"}";
        // Mode 0 makes the "setting" preferences private. commit writes synchronously, so the
        // session is stored before initMainProcess runs again with it present.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putString("userInfo_3.0", session).commit();
        ((BaseApplication) RuntimeEnvironment.getApplication()).initMainProcess();

        start(StarUpActivity.class);
        // The post happens in the background, so waitFor polls StubServer's account record until
        // it holds this install's id.
        waitFor(() -> registrationId.equals(StubServer.find("accounts", "account", "shop01").getString("registrationId")));
    }
}
