/*
 * A static logging front end that forwards each call to one Logger, which can be replaced at most
 * once. The default logger writes at verbose priority under a single fixed tag. It prefixes each
 * message with the stack location of the code that called into this class, and pretty-prints JSON
 * one line per entry. Only the first setLogger call takes effect, and passing null turns every
 * logging call into a no-op.
 */
package com.dalderen.ljj.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志
 */
public class LogHelper {

    /**
     * Used to split pretty-printed JSON so each line becomes its own log entry.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static final String LOG_TAG = "--MLog";

    /**
     * Set by the first setLogger call; every later call returns early.
     */
    private static boolean initialized = false;

    private LogHelper() {
    }

    /**
     * log 默认日志实现
     */
    private static Logger logger = new Logger() {
        // Depth 5 counts down past the stack-trace frames, callerLocation, this method and the
        // LogHelper wrapper, so it points at the code that called LogHelper. Calling this logger
        // directly, or adding another wrapper, shifts the reported frame.
        @Override
        public void verbose(String tag, String msg) {
            Log.v(LOG_TAG, callerLocation(5) + ":" + tag + ":" + msg);
        }

        @Override
        public void verbose(String tag, String msg, Throwable tr) {
            Log.v(LOG_TAG, callerLocation(5) + ":" + tag + ":" + msg, tr);
        }

        @Override
        public void debug(String tag, String msg) {
            // Debug and error also go through Log.v, so every level appears at verbose priority.
            Log.v(LOG_TAG, callerLocation(5) + ":" + tag + ":" + msg);
        }

        @Override
        public void debug(String tag, String msg, Throwable tr) {
            Log.v(LOG_TAG, callerLocation(5) + ":" + tag + ":" + msg, tr);
        }

        @Override
        public void error(String tag, String msg, Throwable throwable) {
            Log.v(LOG_TAG, callerLocation(5) + ":" + tag + ":" + msg, throwable);
        }

        @Override
        public void json(String tag, String location, String json) {
            String s = callerLocation(5);
            try {
                // Only text starting with { or [ is parsed, with each level indented 5 spaces; for
                // example {"a":1} becomes three lines: {, the indented "a": 1, and }. Invalid JSON
                // is logged as given, because the parse error is ignored.
                if (json.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(json);
                    json = jsonObject.toString(5);
                } else if (json.startsWith("[")) {
                    JSONArray jsonArray = new JSONArray(json);
                    json = jsonArray.toString(5);
                }
            } catch (JSONException e) {
            }
            // A fixed opening line comes before the location header, and a fixed closing line
            // follows the body.
            Log.v(LOG_TAG, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            Log.v(LOG_TAG, "║ " + s + ":" + tag + ":" + location);
            // Each line is logged as its own entry with the same prefix as the header line.
            String[] lines = json.split(LINE_SEPARATOR);
            for (String line : lines) {
                Log.v(LOG_TAG, "║ " + line);
            }
            Log.v(LOG_TAG, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 ");
        }

        @Override
        public void logAction(String msg) {
            Log.v(LOG_TAG, callerLocation(5) + ":用户操作记录:" + msg);
        }
    };

    /**
     * 打印默认信息
     *
     * @param tag 标签
     * @param msg 打印信息
     */
    public static void verbose(String tag, String msg) {
        // Forwarding is skipped when setLogger installed null.
        if (logger != null) {
            logger.verbose(tag, msg);
        }
    }

    /**
     * 打印默认信息
     *
     * @param tag 标签
     * @param msg 打印信息
     * @param tr
     */
    public static void verbose(String tag, String msg, Throwable tr) {
        if (logger != null) {
            logger.verbose(tag, msg, tr);
        }
    }

    /**
     * 打印默认信息
     *
     * @param tag 标签
     * @param msg 打印信息
     */
    public static void debug(String tag, String msg) {
        if (logger != null) {
            logger.debug(tag, msg);
        }
    }

    /**
     * 打印默认信息
     *
     * @param tag 标签
     * @param msg 打印信息
     * @param tr
     */
    public static void debug(String tag, String msg, Throwable tr) {
        if (logger != null) {
            logger.debug(tag, msg, tr);
        }
    }

    /**
     * 打印错误信息
     *
     * @param tag 标签
     * @param msg 打印信息
     * @param throwable
     */
    public static void error(String tag, String msg, Throwable throwable) {
        if (logger != null) {
            logger.error(tag, msg, throwable);
        }
    }

    /**
     * 打印Json数据
     *
     * @param tag      标签
     * @param location 那个类触发的
     * @param json     json数据
     */
    public static void json(String tag, String location, String json) {
        if (logger != null) {
            logger.json(tag, location, json);
        }
    }

    /**
     * 打印日志
     *
     * @param msg 打印信息
     */
    public static void logAction(String msg) {
        if (logger != null) {
            logger.logAction(msg);
        }
    }

    /**
     * 获取触发日志的信息
     *
     * @param depth 位置
     * @return 触发日志的信息
     */
    public static String callerLocation(int depth) {
        // Indexes the current thread's stack from the top; a depth past the bottom throws
        // ArrayIndexOutOfBoundsException.
        StackTraceElement element = Thread.currentThread().getStackTrace()[depth];
        return "[at " + element.toString() + "]";
    }

    /**
     * 记录日志
     *
     * @param logger 记录日志的对象
     */
    public static void setLogger(Logger logger) {
        // The unlocked check skips the lock once a logger is set; the second check under the class
        // lock stops two racing first calls from both installing one.
        if (initialized) {
            return;
        }
        synchronized (LogHelper.class) {
            if (initialized) {
                return;
            }
            initialized = true;
            LogHelper.logger = logger;
        }
    }
}
