/*
 * Checks the update row of SettingActivity after login. The row first reads the up-to-date text.
 * Tapping it fetches the version record from StubServer and shows a dialog containing that
 * record's update content. It also stores version code 2 on the application, so a screen opened
 * afterwards names the newer version, 2.5.0.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.shop.activity.SettingActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The old-generation settings screen (started by intent): its update row asks the stand-in and offers the
 * newer version.
 */
public class SettingTest extends ShopTestBase {

    /**
     * Each call builds a new screen, so the row is read as it is set up from the current
     * application state.
     */
    private static SettingActivity open() {
        return start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    private static String updateRow(SettingActivity screen) {
        return ((TextView) screen.findViewById(R.id.activity_setting_update)).getText().toString();
    }

    @Test
    public void checkUpdateOffersTheServersNewerVersionAndTheRowThenNamesIt() {
        login();
        SettingActivity screen = open();
        assertEquals(screen.getString(AppResources.StringRes.is_new_version), updateRow(screen));

        screen.findViewById(R.id.activity_setting_update).performClick();
        // The expected text is read from StubServer's reloaded state, so the test follows the seed
        // version record.
        String content = StubServer.state().getJSONObject("version").getString("updateContent");
        // The dialog opens only after the reply is handled on the main looper, so the wait pumps
        // the looper and also requires that the dialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(texts(update.getWindow().getDecorView()).contains(content));
        // The update check leaves the server's version info on the application, which a new screen
        // reads for its row.
        assertEquals(2, ((BaseApplication) RuntimeEnvironment.getApplication()).getVersionInfo().getVersionCode());

        assertEquals(screen.getString(AppResources.StringRes.have_new_version) + "2.5.0", updateRow(open()));
    }
}
