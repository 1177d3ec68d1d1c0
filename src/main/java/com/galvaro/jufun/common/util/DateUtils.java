package com.galvaro.jufun.common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the party screens. Server times are "yyyy-MM-dd HH:mm:ss" strings; shorter
 * forms ("yyyy-MM-dd HH:mm", "yyyy-MM-dd") are accepted as well.
 */
public class DateUtils {

	private static final String FULL = "yyyy-MM-dd HH:mm:ss";
	private static final String[] PATTERNS = { FULL, "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	/** Parses a server time, or returns null when it has none of the known forms. */
	public static Date toDate(String time) {
		if (TextUtils.isEmpty(time)) {
			return null;
		}
		for (String pattern : PATTERNS) {
			try {
				return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
			} catch (ParseException e) {
				// try the next form
			}
		}
		return null;
	}

	/** Formats a date with the given pattern. */
	public static String toDate(Date date, String format) {
		return date2String(date, format);
	}

	public static String date2String(Date date) {
		return date2String(date, FULL);
	}

	public static String date2String(Date date, String format) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(format, Locale.CHINA).format(date);
	}

	public static String getCurrentDate(String format) {
		return date2String(new Date(), format);
	}

	public static String getDataTime(String format) {
		return getCurrentDate(format);
	}

	public static String getCurTimeStr() {
		return getCurrentDate(FULL);
	}

	/** A server time without the year, e.g. "05-20 19:30". */
	public static String getTime(String time) {
		return getTime(time, "MM-dd HH:mm");
	}

	/** A server time in the given pattern; "" when it cannot be read. */
	public static String getTime(String time, String format) {
		return date2String(toDate(time), format);
	}

	/** A server time with the year, e.g. "2015-05-20 19:30". */
	public static String getTimeForYear(String time) {
		return getTime(time, "yyyy-MM-dd HH:mm");
	}

	public static String getTimeForYear(String time, String format) {
		return getTime(time, format);
	}

	/** The date part of a birthday, e.g. "1990-05-20". */
	public static String getBirthday(String birthday) {
		Date date = toDate(birthday);
		return date == null ? birthday : date2String(date, "yyyy-MM-dd");
	}

	public static boolean isSameYear(Date date1, Date date2) {
		if (date1 == null || date2 == null) {
			return false;
		}
		Calendar c1 = Calendar.getInstance();
		c1.setTime(date1);
		Calendar c2 = Calendar.getInstance();
		c2.setTime(date2);
		return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
	}

	public static boolean isSameDate(String time1, String time2) {
		Date date1 = toDate(time1);
		Date date2 = toDate(time2);
		if (date1 == null || date2 == null) {
			return false;
		}
		return date2String(date1, "yyyy-MM-dd").equals(date2String(date2, "yyyy-MM-dd"));
	}

	/** Whether the time falls on today. */
	public static boolean isToday2(String time) {
		return isSameDate(time, getCurTimeStr());
	}

	/** Whether the time has been reached (is now or earlier). */
	public static boolean compare2Date(String time) {
		Date date = toDate(time);
		return date != null && !date.after(new Date());
	}

	/** The milliseconds from the first time to the second (positive when the second is later). */
	public static long calDateDifferent(String time1, String time2) {
		Date date1 = toDate(time1);
		Date date2 = toDate(time2);
		if (date1 == null || date2 == null) {
			return 0;
		}
		return date2.getTime() - date1.getTime();
	}

	/** 0 for Sunday up to 6 for Saturday. */
	public static int getWeekOfDate(Date date) {
		Calendar c = Calendar.getInstance();
		if (date != null) {
			c.setTime(date);
		}
		return c.get(Calendar.DAY_OF_WEEK) - 1;
	}

	public static long strToLong(String format, String time) {
		if (TextUtils.isEmpty(time)) {
			return 0;
		}
		try {
			return new SimpleDateFormat(format, Locale.CHINA).parse(time.trim()).getTime();
		} catch (ParseException e) {
			Date date = toDate(time);
			return date == null ? 0 : date.getTime();
		}
	}

	public static String longToStr(String format, long time) {
		return date2String(new Date(time), format);
	}

	public static String millsSecond2String(long time) {
		return longToStr(FULL, time);
	}

	/** A relative time such as "刚刚", "5分钟前", "3小时前", "2天前", or the date for older times. */
	public static String friendly_time(String time) {
		Date date = toDate(time);
		if (date == null) {
			return "";
		}
		long diff = System.currentTimeMillis() - date.getTime();
		long minutes = diff / 60000;
		if (minutes < 1) {
			return "刚刚";
		}
		if (minutes < 60) {
			return minutes + "分钟前";
		}
		long hours = minutes / 60;
		if (hours < 24) {
			return hours + "小时前";
		}
		long days = hours / 24;
		if (days <= 10) {
			return days + "天前";
		}
		return date2String(date, "yyyy-MM-dd");
	}
}
