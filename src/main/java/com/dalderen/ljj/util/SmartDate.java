/*
 * Extends Date with a Calendar kept in step with the stored millisecond time, so field getters and
 * setters go through Calendar and months run from 1 to 12. Each setter changes one Calendar field,
 * then passes the resulting millis back through setTime, which updates both Date and Calendar.
 * parseMillis turns epoch seconds, or one of several text layouts chosen by string length, into
 * milliseconds using format instances that are created lazily and shared by all callers.
 */
package com.dalderen.ljj.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 基于 Calendar 的 Date 扩展，月份从 1 开始
 */
public class SmartDate extends Date {
	
	/**
	 * Each one stays null until its getter first runs, then that single instance is reused by
	 * every caller.
	 */
	private static DateFormat millisFormat;
	private static DateFormat secondFormat;
	private static DateFormat minuteFormat;
	private static DateFormat hourMinuteFormat;
	private static DateFormat timeFormat;
	private static DateFormat chineseTimeFormat;
	private static DateFormat chineseHourMinuteFormat;
	private static DateFormat dateFormat;
	private static DateFormat monthDayFormat;
	private static DateFormat chineseDateFormat;
	private static DateFormat chineseMonthDayFormat;
	
	public static final String tag = "--" + SmartDate.class.getSimpleName();
	
	/**
	 * Mirrors getTime(); code reaches it through getCalendar, which rebuilds it from the Date's
	 * time when the field is null.
	 */
	private Calendar calendar;
	
	@Override
	public Object clone() {
		return copy();
	}
	
	public static DateFormat getMillisFormat() {
		if (millisFormat == null) {
			millisFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		}
		return millisFormat;
	}
	
	public static DateFormat getSecondFormat() {
		if (secondFormat == null) {
			secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
		return secondFormat;
	}
	
	public static DateFormat getMinuteFormat() {
		if (minuteFormat == null) {
			minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		}
		return minuteFormat;
	}
	
	public static DateFormat getHourMinuteFormat() {
		if (hourMinuteFormat == null) {
			hourMinuteFormat = new SimpleDateFormat("HH:mm");
		}
		return hourMinuteFormat;
	}
	
	public static DateFormat getTimeFormat() {
		if (timeFormat == null) {
			timeFormat = new SimpleDateFormat("HH:mm:ss");
		}
		return timeFormat;
	}
	
	public static DateFormat getChineseTimeFormat() {
		if (chineseTimeFormat == null) {
			chineseTimeFormat = new SimpleDateFormat("HH时mm分ss秒");
		}
		return chineseTimeFormat;
	}
	
	public static DateFormat getChineseHourMinuteFormat() {
		if (chineseHourMinuteFormat == null) {
			chineseHourMinuteFormat = new SimpleDateFormat("HH时mm分");
		}
		return chineseHourMinuteFormat;
	}
	
	public static DateFormat getDateFormat() {
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		}
		return dateFormat;
	}
	
	public static DateFormat getMonthDayFormat() {
		if (monthDayFormat == null) {
			monthDayFormat = new SimpleDateFormat("MM-dd");
		}
		return monthDayFormat;
	}
	
	public static DateFormat getChineseDateFormat() {
		if (chineseDateFormat == null) {
			chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
		}
		return chineseDateFormat;
	}
	
	public static DateFormat getChineseMonthDayFormat() {
		if (chineseMonthDayFormat == null) {
			chineseMonthDayFormat = new SimpleDateFormat("MM月dd日");
		}
		return chineseMonthDayFormat;
	}
	
	public SmartDate() {
		this(NtpTime.getCorrectedTime());
	}
	
	public SmartDate(long time) {
		super(time);
		// Calendar.getInstance uses the default time zone and locale, so the field values depend
		// on device settings.
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
	}
	
	public static long parseMillis(String timeString) {
		long time = 0;
		try {
			// Numeric input is read as seconds: "1500" yields 1500000. A null string also throws
			// NumberFormatException here and, skipped by the null check, returns 0.
			time = Long.parseLong(timeString) * 1000; // 将秒转换为毫秒
		} catch (NumberFormatException e) {
			if (timeString != null) {
				try {
					// The layout is chosen by length alone; a length not listed, or a failed
					// parse, leaves time at 0. Layouts without a year parse relative to the epoch
					// in the default zone, so "09:03" gives 9 hours 3 minutes after local midnight
					// of the epoch day.
					switch (timeString.length()) {
					case 6: // 12月12日 或 09时03分
						time = timeString.contains("月") ? getChineseMonthDayFormat().parse(timeString).getTime()
								: getChineseHourMinuteFormat().parse(timeString).getTime();
						break;
					case 5: // 12-12 或 09:03
						// The two five-character layouts are told apart by the third character: a
						// hyphen means month-day, anything else hour-minute.
						time = '-' == timeString.charAt(2) ? getMonthDayFormat().parse(timeString).getTime()
								: getHourMinuteFormat().parse(timeString).getTime();
						break;
					case 9: // 09时03分02秒
						time = getChineseTimeFormat().parse(timeString).getTime();
						break;
					case 8: // 09:03:02
						time = getTimeFormat().parse(timeString).getTime();
						break;
					case 11: // 2018年12月12日
						time = getChineseDateFormat().parse(timeString).getTime();
						break;
					case 10: // 2018-12-12
						time = getDateFormat().parse(timeString).getTime();
						break;
					case 16: // 2014-03-26 13:02
						time = getMinuteFormat().parse(timeString).getTime();
						break;
					case 19: // 2014-03-26 13:02:30
						time = getSecondFormat().parse(timeString).getTime();
						break;
					case 23: // 2014-03-26 13:02:30:125，毫秒也加上
						time = getMillisFormat().parse(timeString).getTime();
						break;
					}
				} catch (ParseException ignored) {
				}
			}
		}
		return time;
	}
	
	public static SmartDate fromString(String timeString) {
		// Unparseable text gives a SmartDate at time 0 rather than an exception.
		return new SmartDate(parseMillis(timeString));
	}
	
	/**
	 * 获取 Calendar，为空时按当前时间重新创建
	 *
	 * @return Calendar
	 */
	public final Calendar getCalendar() {
		if (calendar == null) {
			calendar = Calendar.getInstance();
			calendar.setTimeInMillis(getTime());
		}
		return calendar;
	}
	
	@Override
	public int getYear() {
		// Returns the full calendar year, not Date's year minus 1900.
		return getCalendar().get(Calendar.YEAR);
	}
	
	@Override
	public void setYear(int year) {
		getCalendar().set(Calendar.YEAR, year);
		setTime(calendar.getTimeInMillis());
	}
	
	@Override
	public int getMonth() {
		// Calendar counts months from 0, so January (0) is returned as 1, and setMonth subtracts 1
		// again.
		return getCalendar().get(Calendar.MONTH) + 1;
	}
	
	@Override
	public void setMonth(int month) {
		getCalendar().set(Calendar.MONTH, month - 1);
		setTime(calendar.getTimeInMillis());
	}
	
	@Override
	public int getDate() {
		return getCalendar().get(Calendar.DAY_OF_MONTH);
	}
	
	@Override
	public void setDate(int date) {
		getCalendar().set(Calendar.DAY_OF_MONTH, date);
		// Calendar is lenient by default, so out-of-range values roll over: setDate(32) in a
		// 31-day month lands on the 1st of the next month.
		setTime(calendar.getTimeInMillis());
	}
	
	@Override
	public int getDay() {
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 gives Date's range of 0
		// to 6 with Sunday as 0.
		return getCalendar().get(Calendar.DAY_OF_WEEK) - 1;
	}
	
	@Override
	public int getHours() {
		return getCalendar().get(Calendar.HOUR_OF_DAY);
	}
	
	@Override
	public void setHours(int hours) {
		getCalendar().set(Calendar.HOUR_OF_DAY, hours);
		setTime(calendar.getTimeInMillis());
	}
	
	@Override
	public int getMinutes() {
		return getCalendar().get(Calendar.MINUTE);
	}
	
	@Override
	public void setMinutes(int minutes) {
		getCalendar().set(Calendar.MINUTE, minutes);
		setTime(calendar.getTimeInMillis());
	}
	
	@Override
	public int getSeconds() {
		return getCalendar().get(Calendar.SECOND);
	}
	
	@Override
	public void setSeconds(int seconds) {
		getCalendar().set(Calendar.SECOND, seconds);
		setTime(calendar.getTimeInMillis());
	}
	
	@Override
	public void setTime(long time) {
		super.setTime(time);
		// The override keeps Date and Calendar in step on every path that changes the time,
		// including each field setter above.
		getCalendar().setTimeInMillis(time);
	}
	
	/**
	 * 设置当天的最后一刻时间
	 */
	public SmartDate toEndOfDay() {
		// Sets 23:59:59.999 of the same day in the Calendar's zone and changes this instance; the
		// return value only allows chaining.
		getCalendar().set(Calendar.MILLISECOND, 999);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		setTime(calendar.getTimeInMillis());
		return this;
	}
	
	public SmartDate copy() {
		return new SmartDate(getCalendar().getTimeInMillis());
	}
	
	@Override
	public String toString() {
		// Prints with millisecond precision through the shared millis format instead of Date's
		// default layout.
		return toMillisString();
	}
	
	public String toDateString() {
		return getDateFormat().format(this);
	}
	
	public String toMillisString() {
		return getMillisFormat().format(this);
	}
	
}
