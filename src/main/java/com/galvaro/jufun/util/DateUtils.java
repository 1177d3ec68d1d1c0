/*
 * Formats and parses dates with SimpleDateFormat in the default locale. A new formatter is built
 * on each call, so none is shared between threads.
 */
package com.galvaro.jufun.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Milliseconds of the date text read with the pattern, or 0 when it cannot be read.
     */
    public static long getTime(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getTimeString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Same as getTimeString, with the arguments in the other order.
     */
    public static String longToStr(String pattern, long time) {
        return getTimeString(time, pattern);
    }
}
