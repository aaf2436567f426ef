/*
 * Formats timestamps and measures the distance between two time strings, using one formatter per
 * instance in the default time zone. Both difference methods go through diff. diff parses both
 * strings and returns the absolute gap in milliseconds, or -1 on failure, in which case the
 * callers return an empty string.
 */
package com.sw.selfpropelledboat.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与时间差，时间字符串格式为 yyyy-MM-dd HH:mm
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * 毫秒时间戳转字符串
     */
    public String getDateToString(long milliseconds) {
        return mFormat.format(new Date(milliseconds));
    }

    /**
     * 当前时间
     */
    public String getNowTime() {
        return mFormat.format(new Date());
    }

    /**
     * 两个时间相差多久（不分先后），取最大的单位：N天、N小时、N分钟，不足一分钟为 30秒
     */
    public String getTimeDifference(String time1, String time2) {
        long diff = diff(time1, time2);
        if (diff < 0) {
            return "";
        }
        if (diff >= DAY) {
            // Counts whole units only. For example, 90 minutes is 5400000 ms, which is at least an
            // hour, so it reads "1小时".
            return diff / DAY + "天";
        } else if (diff >= HOUR) {
            return diff / HOUR + "小时";
        } else if (diff >= MINUTE) {
            return diff / MINUTE + "分钟";
        }
        return "30秒";
    }

    /**
     * 两个时间相差多久（不分先后），精确到两级单位：N天M小时、N小时M分钟、N分钟
     */
    public String getTomeCha(String time1, String time2) {
        long diff = diff(time1, time2);
        if (diff < 0) {
            return "";
        }
        // Example: 26 h 5 min gives days 1 and hours 2, so the result is "1天2小时" with the minutes
        // dropped. A gap under one minute gives "0分钟".
        long days = diff / DAY;
        long hours = diff % DAY / HOUR;
        long minutes = diff % HOUR / MINUTE;
        if (days > 0) {
            return days + "天" + hours + "小时";
        } else if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * 相差的毫秒数，解析失败时为 -1
     */
    private long diff(String time1, String time2) {
        try {
            return Math.abs(mFormat.parse(time1).getTime() - mFormat.parse(time2).getTime());
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
