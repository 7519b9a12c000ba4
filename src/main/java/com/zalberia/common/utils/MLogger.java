/*
 * Implements Logger by adding the calling code's stack location to each message and sending it
 * through println. json pretty-prints JSON text inside a box-drawn border at ERROR level.
 * logAction queues actions on LogUploader's queue instead of printing them. Printing is gated on
 * AppConfig.debugEnabled inside println and json, while logAction checks AppConfig.logLevel
 * instead.
 */
package com.zalberia.common.utils;

import android.util.Log;

import com.dalderen.ljj.log.Logger;
import com.zalberia.AppConfig;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logger that prints to Logcat under "--MLog", and only when AppConfig.debugEnabled is set. verbose maps
 * to DEBUG and debug maps to INFO.
 */
public class MLogger implements Logger {

    public final String lineSeparator = System.getProperty("line.separator");
    private final Date date = new Date(0);
    private final String fileSuffix = ".java";

    @Override
    public void verbose(String tag, String message) {
        log(LogLevel.DEBUG, tag, message, null);
    }

    @Override
    public void verbose(String tag, String message, Throwable e) {
        log(LogLevel.DEBUG, tag, message, e);
    }

    @Override
    public void debug(String tag, String message) {
        log(LogLevel.INFO, tag, message, null);
    }

    @Override
    public void debug(String tag, String message, Throwable e) {
        log(LogLevel.INFO, tag, message, e);
    }

    @Override
    public void error(String tag, String message, Throwable e) {
        log(LogLevel.ERROR, tag, message, e);
    }

    @Override
    public void json(String tag, String message, String json) {
        if (AppConfig.debugEnabled) {
            // The frame at a fixed stack depth of 5 is reported. log uses 6 because it runs one
            // frame deeper, behind verbose, debug or error.
            String caller = callerLocation(5);
            try {
                // Only text starting with { or [ is re-indented by 5 spaces; invalid JSON is
                // printed as received.
                if (json.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(json);
                    json = jsonObject.toString(5);
                } else if (json.startsWith("[")) {
                    JSONArray jsonArray = new JSONArray(json);
                    json = jsonArray.toString(5);
                }
            } catch (JSONException ignored) {
            }
            String topBorder = "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";
            // Every box line, including the caller, tag and message header, goes out at ERROR with
            // empty time and thread fields, so each Logcat line starts with "::".
            println(LogLevel.ERROR, "", "", topBorder, null, null);
            String caller2 = "║ " + caller + ":" + tag + ":" + message;
            println(LogLevel.ERROR, "", "", caller2, null, null);
            for (String line : json.split(lineSeparator)) {
                println(LogLevel.ERROR, "", "", "║ " + line, null, null);
            }
            String bottomBorder = "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 ";
            println(LogLevel.ERROR, "", "", bottomBorder, null, null);
        }
    }

    @Override
    public void logAction(String action) {
        // Actions are queued unless AppConfig.logLevel is 3; this path does not check
        // debugEnabled.
        if (AppConfig.logLevel != 3) {
            LogUploader.queue.offer(action);
        }
    }

    /**
     * Joins its parts as time:threadInfo:message and appends the stack trace on a new line when it
     * is not null. ASSERT and CRASH have no case and print nothing.
     */
    public void println(LogLevel level, String time, String threadInfo, String message, Throwable e, String stackTrace) {
        if (AppConfig.debugEnabled) {
            String log = time + ":" + threadInfo + ":" + message;
            if (stackTrace != null) {
                log = log + "\n" + stackTrace;
            }
            switch (level) {
                case DEBUG:
                    Log.d("--MLog", log);
                    break;
                case VERBOSE:
                    Log.v("--MLog", log);
                    break;
                case INFO:
                    Log.i("--MLog", log);
                    break;
                case WARN:
                    Log.w("--MLog", log);
                    break;
                case ERROR:
                    Log.e("--MLog", log);
                    break;
            }
        }
    }

    /**
     * The caller location fills the time slot and the tag fills the thread slot, so lines read
     * "[at frame]:tag:message". Log.getStackTraceString returns an empty string for a null
     * Throwable, and println still appends it after a newline.
     */
    public void log(LogLevel level, String tag, String message, Throwable e) {
        date.setTime(System.currentTimeMillis());
        String caller = callerLocation(6);
        String stackTrace = Log.getStackTraceString(e);

        println(level, caller, tag, message, e, stackTrace);
    }

    /**
     * Throws ArrayIndexOutOfBoundsException if the stack is shallower than index.
     */
    private String callerLocation(int index) {
        return "[at " + Thread.currentThread().getStackTrace()[index].toString() + "]";
    }
}
