/*
 * Formats timestamps as dates and durations as clock text.
 */
package com.belnetia.question_jszg.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时长格式化
 */
public class DateUtils {

    /**
     * 毫秒时间戳转 "yyyy-MM-dd"
     */
    public static String getDay(long time) {
        // Uses the device's default time zone, so the same timestamp can give a different day on
        // another device.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * 时长毫秒数转 "mm:ss"，满一小时为 "HH:mm:ss"
     */
    public static String millisecond2Str(long millisecond) {
        // Integer division drops leftover milliseconds. For example, 3725999 becomes 3725 s, which
        // is hour 1, minute 2 and second 5, giving "01:02:05". Hours do not wrap, so 90000 s gives
        // "25:00:00".
        long totalSeconds = millisecond / 1000;
        long hour = totalSeconds / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }
}
