/*
 * Converts between timestamp strings and millisecond values and picks a relative display for a
 * past moment by how many days ago it was. Parsing passes through parseWithPattern,
 * parseWithLocale and parseMillis, which turns any failure into -1. The formatting and parsing
 * methods each build a new SimpleDateFormat per call, so no formatter state is shared between
 * threads. formatSmartTime uses daysSince to choose a label: same-day stamps go to formatElapsed,
 * and other counts that are not 1 to 9 go to formatDate.
 */
package com.dradetix.android.util;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    /**
     * 将yyyy-MM-dd HH:mm:ss格式的字符串转换为Long值
     *
     * @return 返回错误将返回  -1
     */
    public static long parseDateTime(String time) {
        return parseWithPattern(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 格式化为yyyy-MM-dd HH:mm:ss格式
     */
    public static String formatDateTime(long time) {
        // Uses the default locale and the device's default time zone, so the same millisecond
        // value can print different wall-clock times on different devices.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(time));
    }

    /**
     * 根据传入的日期格式，将字符串转换为Long值
     *
     * @return 返回错误将返回  -1
     */
    public static long parseWithPattern(String time, String pattern) {
        return parseWithLocale(time, pattern, Locale.getDefault());
    }

    /**
     * 根据传入的地区和日期格式，将字符串转换为Long值
     *
     * @return 返回错误将返回  -1
     */
    public static long parseWithLocale(String time, String pattern, Locale locale) {
        return parseMillis(time, pattern, locale);
    }

    /**
     * 将字符串按格式解析为Long型毫秒数
     *
     * @param time    要解析的时间
     * @param pattern 解析的格式
     * @param locale  地区
     * @return 解析出错则返回  -1
     */
    public static long parseMillis(String time, String pattern, Locale locale) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
            // Any exception is caught below and gives -1, including a ParseException on unparsable
            // text and an IllegalArgumentException from an invalid pattern in the constructor. A
            // real instant one millisecond before the epoch also gives -1.
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * 格式化日期
     */
    public static String formatDate(long time) {
        return formatWithPattern(time, "");
    }

    /**
     * 按传入的日期格式格式化时间
     */
    public static String formatWithPattern(long time, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 智能时间格式化
     */
    public static String formatSmartTime(String time) {
        return formatSmartTime(parseDateTime(time));
    }

    /**
     * 智能时间格式化
     */
    public static String formatSmartTime(long time) {
        String strTime = null;
        // A negative count, from a time in the future more than a day ahead, falls to default as
        // well as counts of ten or more.
        switch (daysSince(time)) {
            case 0:
                // Gives the number of whole minutes or hours as digits when between one minute and
                // one day has passed; otherwise gives the second argument.
                strTime = formatElapsed(time, "");
                break;
            case 1:
                strTime = "";
                break;
            case 2:
                strTime = "";
                break;
            case 3:
                strTime = "";
                break;
            case 4:
                strTime = "";
                break;
            case 5:
                strTime = "";
                break;
            case 6:
                strTime = "";
                break;
            case 7:
                strTime = "";
                break;
            case 8:
                strTime = "";
                break;
            case 9:
                strTime = "";
                break;
            default:
                strTime = formatDate(time);
                break;
        }
        return strTime;
    }

    /**
     * 一天内按经过的分钟或小时数格式化，其余返回currentTime
     */
    @Nullable
    private static String formatElapsed(long startTime,String currentTime) {
        // Elapsed milliseconds; for example 150,000 ms is under an hour and gives "2" (minutes),
        // and 5,400,000 ms is at least an hour and gives "1" (hour).
        long time = System.currentTimeMillis() - startTime;
        String str = null;
        if (time < 60000L) {
            str = currentTime;
        } else if (time < 3600000L) {
            str = (time / 60000L) + "";
        } else if (time < 86400000L) {
            str = (time / 3600000L) + "";
        } else {
            str = currentTime;
        }
        return str;
    }


    public static int daysSince(long time) {
        int days;
        long diff = System.currentTimeMillis() - time;
        double cha = diff;
        // cha holds fractional days while day holds whole days truncated by TimeUnit, so cha > day
        // means part of a day is left over.
        cha = cha / (1000 * 60 * 60 * 24);
        long day = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        // Under nine days with a leftover fraction, the count becomes the calendar difference in
        // day-of-month. For example, a stamp at 22:00 read at 08:00 the next morning is 10 hours
        // old, so day is 0, but the result is 1. Exact whole-day differences and spans of nine
        // days or more keep the truncated count.
        if (cha > day && cha < 9) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            // 当前日期
            Date dateNow = new Date(System.currentTimeMillis());
            // 传递进来的日期
            Date datePar = new Date(time);
            days = Integer.parseInt(sdf.format(dateNow)) - Integer.parseInt(sdf.format(datePar));
            // 跨月时加上传入日期所在月的天数
            if (days < 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(datePar);
                // Adds the length of the stamp's month when the month rolled over, e.g. now on day
                // 1 and a stamp on day 30 of a 31-day month: 1 - 30 = -29, then +31 gives 2.
                days += calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
        } else {
            days = (int) day;
        }
        return days;
    }

    public static String currentDateTime() {
        return formatDateTime(System.currentTimeMillis());
    }
}
