package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalderen.ljj.util.FileUtils;
import com.dalderen.ljj.util.SmartDate;
import com.zalberia.common.activity.DealHistoryActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The behaviour log: each day's file of page lines, and the upload of the earlier days' files at the next start.
 */
public class BehaviourLogTest extends ShopTestBase {

    private static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    private static File dayFile(long time) {
        return new File(FileUtils.getFilesDirectory(app(), "behavior"), "behavior-" + new SmartDate(time).toDateString());
    }

    @Test
    public void leavingATrackedPageWritesItsLineInTodaysFile() {
        login();
        Robolectric.buildActivity(DealHistoryActivity.class).setup().pause();
        File today = dayFile(System.currentTimeMillis());
        waitFor(() -> today.exists() && new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8).contains("\n2,6.7,0,U1001"));
    }

    @Test
    public void yesterdaysFileIsUploadedAtStartAndDeleted() throws Exception {
        File yesterday = dayFile(System.currentTimeMillis() - 24 * 3600 * 1000L);
        String content = "0,1,robolectric,1,1.0,U1001\n2,6.7,12,U1001\n";
        Files.write(yesterday.toPath(), content.getBytes(StandardCharsets.UTF_8));

        app().initMainProcess();
        waitFor(() -> !yesterday.exists());

        JSONArray uploads = StubServer.state().getJSONArray("uploads");
        assertEquals(1, uploads.size());
        JSONObject upload = uploads.getJSONObject(0);
        assertEquals(yesterday.getName(), upload.getString("fileName"));
        assertEquals(content, upload.getString("content"));
        // today's file, which the writer keeps open, stays on the device
        assertTrue(dayFile(System.currentTimeMillis()).exists());
    }
}
