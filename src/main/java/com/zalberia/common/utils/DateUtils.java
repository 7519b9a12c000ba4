/*
 * Converts between epoch milliseconds and date text in dash (yyyy-MM-dd), slash (yyyy/MM/dd) and
 * slash date-time forms. The device's default time zone is used everywhere except
 * formatDateTimeGmt8. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * threads. Failures are printed and replaced by defaults: 0 from parsing, an empty string from
 * formatting.
 */
package com.zalberia.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    public static String getTodayString() {
        // Slash form, matching the update date compared and stored by AppUpdateChecker.
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date());
    }

    public static long parseToMillis(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Text that does not parse as yyyy-MM-dd returns 0, so callers cannot tell a failure from
        // epoch time 0.
        long dateMillis = 0;
        try {
            dateMillis = sdf.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateMillis;
    }

    public static String formatDashDate(long millis) {
        Date date = new Date(millis);
        String dateString = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            dateString = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String formatSlashDate(long millis) {
        Date date = new Date(millis);

        String dateString = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            dateString = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String formatDateTime(long millis) {
        Date date = new Date(millis);
        String dateString = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            dateString = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String formatDateTimeGmt8(long millis) {
        Date date = new Date(millis);
        String dateString = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            // Fixed to UTC+8 whatever the device zone; 0 ms formats as "1970/01/01 08:00".
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            dateString = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }
}
