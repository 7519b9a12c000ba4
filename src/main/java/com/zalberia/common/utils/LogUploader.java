package com.zalberia.common.utils;

import a.aa;
import a.z;

import android.content.Context;

import com.dalderen.ljj.log.LogHelper;
import com.dalderen.ljj.util.FileUtils;
import com.dalderen.ljj.util.SmartDate;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.urls.ApiUrls;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Uses two threads. run() writes queued lines into one file per day. LogUploadTask sends files
 * from earlier days and deletes each one the server accepts.
 */
public class LogUploader implements Runnable {
    /**
     * Holds at most 100 lines; when it is full, offer drops the line and put blocks.
     */
    public static final BlockingQueue<String> queue = new LinkedBlockingQueue<>(100);
    private static Thread writerThread;
    private static Thread uploadThread;
    private static File logDir;
    private static String logPrefix = "behavior";
    private static BaseApplication application;

    public static void init(BaseApplication app) {
        logDir = FileUtils.getFilesDirectory(app, logPrefix);
        application = app;
        // Starts a writer only if none is alive, so repeated init calls do not start duplicates.
        // logDir and application are still replaced each time.
        if (writerThread == null || !writerThread.isAlive()) {
            writerThread = new Thread(new LogUploader());
            writerThread.start();
        }
    }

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
        while (true) {
            SmartDate smartDate = new SmartDate(System.currentTimeMillis());
            // The end-of-day time marks when this file stops taking lines and a new day's file
            // must be opened.
            smartDate.toEndOfDay();
            try {
                File logFile = new File(logDir, logPrefix + "-" + smartDate.toDateString());
                writeStream = new PrintWriter(logFile);
                if (logFile.exists() && logFile.length() == 0) {
                    writeStream.println(LogFormatter.buildHeader(application));
                    writeStream.flush();
                }
                while (true) {
                    if (waitItem != null) {
                        // After the day ends, the held line is not written here; the exception
                        // sends control back to open the next day's file.
                        if (smartDate.getTime() > System.currentTimeMillis()) {
                            writeStream.println(waitItem);
                            writeStream.flush();
                            waitItem = null;
                        } else {
                            throw new Exception("已过当天");
                        }
                    }
                    // Blocks until a line is queued.
                    waitItem = queue.take();
                }
            } catch (Exception e) {
                if (waitItem != null)
                    queue.offer(waitItem);

                // Closing and nulling the writer lets the outer loop open a fresh file on the next
                // pass.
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
                // Rethrowing ends the writer thread. A later init starts a new one because isAlive
                // is then false.
                throw e;
            }
        }

    }

    /**
     * Uploads the external folder first, then the internal one; a failure in one does not stop the
     * other.
     */
    private static class LogUploadTask implements Runnable {
        private a.v client;
        private Context context;

        public LogUploadTask(Context context) {
            client = new a.v.a_2().a();
            this.context = context;
        }

        @Override
        public void run() {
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

        /**
         * Sends only files named "behavior-<date>" whose date parses above zero and is not today,
         * so today's live file is left alone.
         */
        public void uploadPastLogs(File dir) {
            File[] files = dir.listFiles();
            for (File file : files) {
                String name = file.getName();
                if (name.indexOf(logPrefix + "-") == 0) {
                    SmartDate fileDate = SmartDate.parseDate(name.substring((logPrefix + "-").length()));
                    if (fileDate.getTime() > 0
                            && !fileDate.toDateString().equals(new SmartDate(System.currentTimeMillis()).toDateString())) {
                        uploadFile(file);
                    }
                }
            }
        }

        public void uploadFile(File file) {
            z fileBody = z.a(a.t.a("application/octet-stream"), file);
            a.u multipartBody = new a.u.a_2()
                    .a(a.u.e)
                    .a("file", file.getName(), fileBody)
                    .a();
            a.y request = new a.y.a_2()
                    .a(multipartBody)
                    .a(ApiUrls.behaviorUploadUrl)
                    .a();
            a.e call = client.a(request);
            try {
                aa response = call.a();

                // The file is deleted only when the HTTP call succeeds and the body's code is
                // 10000; otherwise it stays for the next run.
                if (response.c()) {
                    String responseText = response.f().e();
                    ApiResponse apiResponse = com.a.a.a_2.a(responseText, ApiResponse.class);
                    if (apiResponse.getCode() == 10000)
                        file.delete();
                }
            } catch (IOException e1) {
                // 上传失败时保留文件
            }
        }
    }
}
