/*
 * Behavior logging: callers put formatted lines on a bounded queue, one writer thread appends them
 * to a file per day, and a separate upload thread sends past days' files to the server. init must
 * run before lines are queued, since the writer needs the log directory and application for the
 * header. Files are named with the "behavior-" prefix plus a date string, which the upload side
 * parses back to skip today's file.
 */
package com.zalberia.common.utils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;

import com.dalderen.ljj.log.LogHelper;
import com.dalderen.ljj.util.FileUtils;
import com.alibaba.fastjson.JSON;
import com.dalderen.ljj.util.SmartDate;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.urls.ApiUrls;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class LogUploader implements Runnable {
    /**
     * Holds at most 100 lines; put blocks and offer returns false when it is full.
     */
    public static final BlockingQueue<String> queue = new LinkedBlockingQueue<>(100);
    private static Thread writerThread;
    private static Thread uploadThread;
    private static File logDir;
    private static String logPrefix = "behavior";
    private static BaseApplication application;

    /**
     * Calling again only starts a new writer if the old one is gone or has died.
     */
    public static void init(BaseApplication app) {
        logDir = FileUtils.getFilesDirectory(app, logPrefix);
        application = app;
        if (writerThread == null || !writerThread.isAlive()) {
            writerThread = new Thread(new LogUploader());
            writerThread.start();
        }
    }

    /**
     * At most one upload thread runs at a time.
     */
    public static void startUpload(Context context) {
        if (uploadThread == null || !uploadThread.isAlive()) {
            uploadThread = new Thread(new LogUploadTask(context));
            uploadThread.start();
        }
    }

    @Override
    public void run() {
        String waitItem = null;
        PrintWriter writeStream = null;
        // Each pass of this loop opens the file for the current day.
        while (true) {
            // The end-of-day time both names the file and marks when it must roll over.
            SmartDate smartDate = new SmartDate(System.currentTimeMillis());
            smartDate.toEndOfDay();
            try {
                File logFile = new File(logDir, logPrefix + "-" + smartDate.toDateString());
                writeStream = new PrintWriter(new FileWriter(logFile, true));
                // A header is written only into an empty file, so reopening today's file appends
                // to it.
                if (logFile.exists() && logFile.length() == 0) {
                    writeStream.println(LogFormatter.buildHeader(application));
                    writeStream.flush();
                }
                while (true) {
                    if (waitItem != null) {
                        // A line taken after the day's end is not written here; the throw makes
                        // the outer loop open the next day's file for it.
                        if (smartDate.getTime() > System.currentTimeMillis()) {
                            writeStream.println(waitItem);
                            writeStream.flush();
                            waitItem = null;
                        } else {
                            throw new Exception("已过当天");
                        }
                    }
                    // Blocks until a line arrives; an interrupt lands in the Exception catch.
                    waitItem = queue.take();
                }
            } catch (Exception e) {
                // The pending line goes back on the queue and the writer closes, then the outer
                // loop reopens a file.
                if (waitItem != null)
                    queue.offer(waitItem);

                if (writeStream != null) {
                    writeStream.close();
                    writeStream = null;
                }
            } catch (Throwable e) {
                if (waitItem != null)
                    queue.offer(waitItem);

                if (writeStream != null) {
                    writeStream.close();
                }
                // Errors that are not Exceptions end the writer thread after cleanup; init starts
                // a new one.
                throw e;
            }
        }

    }

    private static class LogUploadTask implements Runnable {
        private OkHttpClient client;
        private Context context;

        public LogUploadTask(Context context) {
            client = new OkHttpClient.Builder().build();
            this.context = context;
        }

        @Override
        public void run() {
            // The external directory is tried first, then the internal one, and a failure in one
            // does not stop the other.
            File externalDir = FileUtils.getExternalFilesDirectory(context, logPrefix);
            if (externalDir != null) {
                try {
                    uploadPastLogs(externalDir);
                } catch (Exception e) {
                    LogHelper.error("上传日志", "上传日志发生错误，SD卡错误", e);
                }
            }
            externalDir = FileUtils.getInternalFilesDirectory(context, logPrefix);
            if (externalDir != null) {
                try {
                    uploadPastLogs(externalDir);
                } catch (Exception e) {
                    LogHelper.error("上传日志", "上传日志发生错误", e);
                }
            }
        }

        public void uploadPastLogs(File dir) {
            File[] files = dir.listFiles();
            for (File file : files) {
                String name = file.getName();
                // Only names that start with the prefix are considered.
                if (name.indexOf(logPrefix + "-") == 0) {
                    SmartDate fileDate = SmartDate.fromString(name.substring((logPrefix + "-").length()));
                    // Unparsable dates and today's file are skipped, since the writer may still be
                    // appending to today's file.
                    if (fileDate.getTime() > 0
                            && !fileDate.toDateString().equals(new SmartDate(System.currentTimeMillis()).toDateString())) {
                        uploadFile(file);
                    }
                }
            }
        }

        public void uploadFile(File file) {
            // Sends the file as a multipart form field named "file", keeping its file name.
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            MultipartBody multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build();
            Request request = new Request.Builder()
                    .post(multipartBody)
                    .url(ApiUrls.behaviorFileUploadUrl)
                    .build();
            Call call = client.newCall(request);
            try {
                // Runs synchronously on the upload thread.
                Response response = call.execute();

                if (response.isSuccessful()) {
                    String responseText = response.body().string();
                    ApiResponse apiResponse = JSON.parseObject(responseText, ApiResponse.class);
                    // The file is deleted only when both the HTTP status and the API code 10000
                    // report success; otherwise it is kept for the next upload run.
                    if (apiResponse.getCode() == 10000)
                        file.delete();
                }
            } catch (IOException e1) {
                // 上传失败时保留文件
            }
        }
    }
}
