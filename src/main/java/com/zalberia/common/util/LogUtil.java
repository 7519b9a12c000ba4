package com.zalberia.common.util;

/**
 * Log tag of the old request classes; the tag LogHelper writes under.
 */
public class LogUtil {
    public static String TAG = "--MLog";
}
