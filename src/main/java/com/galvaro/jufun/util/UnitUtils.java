/*
 * Turns numbers, durations and timestamps into display strings, several of them built from
 * localized string resources. Count formatters shorten large values with a unit suffix, duration
 * formatters give zero-padded minute:second or hour:minute:second text, and time formatters give
 * relative phrases or day-based labels. WEEK_OF_DAYS is filled from resources when the class first
 * loads, so the app context must already be set by then.
 */
package com.galvaro.jufun.util;

import android.content.Context;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UnitUtils {

    private static final float ONE_THOUSAND_NUM = 1000;
    public static final int TEN_THOUSAND_NUM = 10000;
    public static final long ONE_DAY_TIMESTAMP = 24 * 60 * 60 * 1000L;  //1天的时间戳 24*60*60*1000 单位ms

    /**
     * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one as used in parseTimestamp.
     */
    public static final String[] WEEK_OF_DAYS = {KratosApplication.getAppContext().getResources().getString(R.string
            .sunday), KratosApplication.getAppContext().getResources().getString(R.string.monday), KratosApplication
            .getAppContext().getResources().getString(R.string.tuesday), KratosApplication.getAppContext()
            .getResources().getString(R.string.wednesday), KratosApplication.getAppContext().getResources().getString
            (R.string.thursday), KratosApplication.getAppContext().getResources().getString(R.string.friday),
            KratosApplication.getAppContext().getResources().getString(R.string.satursday)};

    public static String userNumToString(int userNum) {
        return String.valueOf(userNum);
    }

    /**
     * 数量大于1000时单位变更为K
     *
     * @param num 数量
     * @return 带单位的字符串
     */
    public static String formatNum(int num) {
        if (num < ONE_THOUSAND_NUM) {
            return String.valueOf(num);
        }
        // Rounds to one decimal place in thousands, e.g. 1234 gives 12.34, rounded to 12, then
        // "1.2K"; 1999 gives "2.0K".
        return String.valueOf(Math.round(num / ONE_THOUSAND_NUM * 10f) / 10f + "K");
    }

    /*
     * 发布时间转换为现在到发布时间的时差
     */
    public static String timeToCurrent(Context context, long time) {
        String postTime = "";
        // A time in the future makes ms negative, so hour is 0, min is below 1 and the "just"
        // string is returned.
        long ms = System.currentTimeMillis() - time;
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;

        int hour = (int) (ms / hh);

        // More than 744 hours (31 days) gives an empty string.
        if (hour > 24 * 31) {
            return postTime;
        } else if (hour > 24) {
            // Whole days by integer division, e.g. 50 hours gives 2; anything from 25 to 47 hours
            // counts as 1 day and uses day_ago.
            int day = hour / 24;
            postTime += day;
            if (day <= 1) {
                postTime += context.getResources().getString(R.string.day_ago);
            } else {
                postTime += context.getResources().getString(R.string.days_ago);
            }
        } else {
            // Whole minutes, e.g. 150000 ms gives 2.
            long min = ms / ss / 60;
            if (min < 1) {
                postTime += context.getResources().getString(R.string.just);
            } else if (min < 60) {
                postTime += min;
                postTime += context.getResources().getString(R.string.minutes);
            } else if (hour == 1) {
                postTime += hour;
                postTime += context.getResources().getString(R.string.hour_ago);
            } else {
                postTime += hour;
                postTime += context.getResources().getString(R.string.hours_ago);
            }
        }
        return postTime;
    }

    public static String getFreezeString(int seconds) {
        String freezeTime;

        // Values up to 60 come back as the bare number, e.g. 45 gives "45".
        if (seconds > 60) {
            // minutes
            int minute = seconds / 60;
            // Hours appear only from 3660 seconds up, e.g. 3725 gives hour 1, minute 2 and second
            // 5, so "1:02:05"; 3600 stays in the next branch as "60:00".
            if (minute > 60) {
                // hours
                int hour = seconds / 3600;
                int minuteTemp = (seconds - (hour * 60 * 60)) / 60;
                int secondTemp = seconds - (hour * 60 * 60) - (minuteTemp * 60);
                freezeTime = String.valueOf(hour + ":" + (minuteTemp < 10 ? ("0" + minuteTemp) :
                        minuteTemp) + ":" + (secondTemp < 10 ?
                        ("0" + secondTemp) : secondTemp));
            } else {
                // e.g. 125 seconds gives minute 2 and second 5, so "2:05".
                int secondTemp = seconds - (minute * 60);
                freezeTime = String.valueOf(minute + ":" + (secondTemp < 10 ?
                        ("0" + secondTemp) : secondTemp));
            }
        } else {
            freezeTime = String.valueOf(seconds);
        }
        return freezeTime;
    }

    public static String getChatAudioRecordProgressString(int duration) {
        if (duration > 0) {
            // duration is in milliseconds, e.g. 75000 gives 75 seconds and so "01:15".
            int second = duration / 1000;
            if (second > 60) {
                return getChatAudioRecordProgressTimeString(second / 60) + ":" + getChatAudioRecordProgressTimeString
                        (second % 60);
            } else {
                return "00:" + getChatAudioRecordProgressTimeString(second);
            }
        } else {
            return "00:00";
        }

    }

    public static String getChatAudioItemString(int second, int maxDuration) {
        // Clamps second to the range 0..maxDuration before formatting.
        second = second > maxDuration ? maxDuration : second;
        second = second < 0 ? 0 : second;
        if (second > 60) {
            return getChatAudioRecordProgressTimeString(second / 60) + ":" + getChatAudioRecordProgressTimeString
                    (second % 60);
        } else {
            return "00:" + getChatAudioRecordProgressTimeString(second);
        }

    }

    private static String getChatAudioRecordProgressTimeString(int time) {
        // Pads single digits to two, e.g. 5 gives "05".
        return time > 9 ? String.valueOf(time) : "0" + time;
    }

    /**
     * type is the size of one unit and must be at least 10, since type / 10 is a divisor below.
     */
    public static String formatNum(int num, int type, String unit) {
        String formatted;
        if (num < type) {
            formatted = String.valueOf(num);
        } else if (num < type * 10) {
            // Integer division keeps one digit after the point, e.g. num 12345 with type 10000
            // gives nn 12, so "1.2" plus unit; 20000 gives nn 20, so "2" plus unit.
            int nn = (int) Math.floor(num / (type / 10));
            formatted = nn % 10 == 0 ? nn / 10 + unit : String.format("%.1f", nn / 10.0) + unit;
        } else {
            // From ten units up the value is floored to whole units, e.g. 123456 with type 10000
            // gives "12" plus unit.
            formatted = (int) Math.floor((float) num / type) + unit;
        }

        return formatted;
    }

    /**
     * Same rules as the int version; nn is cast back to int after division.
     */
    public static String formatNum(long num, int type, String unit) {
        String formatted;
        if (num < type) {
            formatted = String.valueOf(num);
        } else if (num < type * 10) {
            int nn = (int) Math.floor(num / (type / 10));
            formatted = nn % 10 == 0 ? nn / 10 + unit : String.format("%.1f", nn / 10.0) + unit;
        } else {
            formatted = (int) Math.floor((float) num / type) + unit;
        }

        return formatted;
    }

    public static String timestampToString(long timestamp) {
        // A new formatter per call, using the default locale and time zone.
        SimpleDateFormat date = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return date.format(timestamp);
    }

    public static String parseTimestamp(long rTime) {
        String timeStr;
        try {
            Calendar mCalendar = Calendar.getInstance();
            SimpleDateFormat f = new SimpleDateFormat("yy/MM/dd");
            Date date = mCalendar.getTime();
            String date_Str = f.format(date);
            // Formatting and parsing back through "yy/MM/dd" drops the time of day, so this is
            // local midnight at the start of tomorrow.
            long endTimeStamp = f.parse(date_Str).getTime() + UnitUtils.ONE_DAY_TIMESTAMP;

            // Whole days before tomorrow's midnight, e.g. a time earlier today gives 0, one
            // yesterday gives 1; a time after tomorrow's midnight gives a negative value and falls
            // to the date format.
            int intervalDay = (int) Math.floor((endTimeStamp - rTime) / (double) UnitUtils.ONE_DAY_TIMESTAMP);

            switch (intervalDay) {
                case 0:
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    timeStr = sdf.format(new Date(rTime));
                    break;
                case 1:
                    timeStr = KratosApplication.getAppContext().getResources().getString(R.string.yesterday);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(rTime));
                    int dw = calendar.get(Calendar.DAY_OF_WEEK) - 1;//周日是第一天，所以要减去1
                    timeStr = WEEK_OF_DAYS[dw];
                    break;
                default:
                    SimpleDateFormat dateFor = new SimpleDateFormat("yy/MM/dd");
                    timeStr = dateFor.format(new Date(rTime));
                    break;
            }
        } catch (Exception e) {
            // A parse failure yields an empty string instead of an exception.
            e.printStackTrace();
            timeStr = "";
        }
        return timeStr;
    }
}
