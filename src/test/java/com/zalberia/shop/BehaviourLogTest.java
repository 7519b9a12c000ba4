/*
 * Checks the behaviour log from end to end. A paused tracked screen must append its line to the
 * file named for today's date. A file dated yesterday must be posted to the stub server and
 * deleted when the main process starts again. LogUploader's static writer and upload threads
 * outlive a single test in one JVM, so both tests reach them by reflection: the @Before wakes the
 * writer, and the second test joins the upload thread before it starts the process again.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.dalderen.ljj.util.FileUtils;
import com.dalderen.ljj.util.SmartDate;
import com.zalberia.common.activity.DealHistoryActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.utils.LogUploader;
import com.zalberia.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The behaviour log: each day's file of page lines, and the upload of the earlier days' files at the next start.
 */
public class BehaviourLogTest extends ShopTestBase {

    /**
     * The JVM keeps LogUploader's writer thread from the first test, with that test's file open: wake it,
     * so that it opens today's file in this test's directory, as a new process would.
     */
    @Before
    public void reopenWriterHere() throws Exception {
        // The field is private and static, hence setAccessible and get(null) with no instance.
        Field writer = LogUploader.class.getDeclaredField("writerThread");
        writer.setAccessible(true);
        ((Thread) writer.get(null)).interrupt();
    }

    private static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * The name is built the same way for any timestamp, so the files for yesterday and today
     * differ only in SmartDate's date string.
     */
    private static File dayFile(long time) {
        return new File(FileUtils.getFilesDirectory(app(), "behavior"), "behavior-" + new SmartDate(time).toDateString());
    }

    @Test
    public void leavingATrackedPageWritesItsLineInTodaysFile() {
        login();
        // setup() takes the activity to resumed, and pause() is the leaving of the tracked page
        // that should produce the line.
        Robolectric.buildActivity(DealHistoryActivity.class).setup().pause();
        File today = dayFile(System.currentTimeMillis());
        // The writer thread writes the file asynchronously, so the check polls until the file
        // exists and holds a new line with the page's fields and the user id.
        waitFor(() -> today.exists() && new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8).contains("\n2,6.7,0,U1001"));
    }

    @Test
    public void yesterdaysFileIsUploadedAtStartAndDeleted() throws Exception {
        // this start's upload pass (over an empty directory) ends first, so that the next start makes a new one
        Field upload = LogUploader.class.getDeclaredField("uploadThread");
        upload.setAccessible(true);
        ((Thread) upload.get(null)).join();
        // Subtracting 24 * 3600 * 1000 ms, which is 86,400,000 ms, puts the timestamp one day
        // back, so dayFile gives yesterday's name.
        File yesterday = dayFile(System.currentTimeMillis() - 24 * 3600 * 1000L);
        String content = "0,1,robolectric,1,1.0,U1001\n2,6.7,12,U1001\n";
        Files.write(yesterday.toPath(), content.getBytes(StandardCharsets.UTF_8));

        // Calling initMainProcess again acts as the next start, which runs a fresh upload pass
        // over the directory that now holds yesterday's file.
        app().initMainProcess();
        // The test waits for the deletion and only then reads what the stub server recorded.
        waitFor(() -> !yesterday.exists());

        JSONArray uploads = StubServer.state().getJSONArray("uploads");
        // There is exactly one upload: the earlier pass over the empty directory sent nothing, and
        // today's file is not sent.
        assertEquals(1, uploads.size());
        assertEquals(yesterday.getName(), uploads.getJSONObject(0).getString("fileName"));
        assertEquals(content, uploads.getJSONObject(0).getString("content"));
        // today's file, which the writer keeps open, stays on the device
        assertTrue(dayFile(System.currentTimeMillis()).exists());
    }
}
