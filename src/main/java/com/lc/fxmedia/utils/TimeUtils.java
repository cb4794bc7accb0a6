/*
 * Converts between Unix timestamps and formatted date strings in the device's default time zone,
 * splits a count of seconds into days, hours, minutes and seconds, compares calendar days, and
 * maps month numbers to Chinese numerals. The String-input formatters expect seconds and multiply
 * by 1000, while the long-input formatters take milliseconds directly. The parsers return seconds
 * as a String, or null on failure. Each method builds its own SimpleDateFormat, so no formatter
 * state is shared between calls.
 */
package com.lc.fxmedia.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间处理
 */

@SuppressWarnings("all")
public class TimeUtils {

    //时分秒
    public static String getHMS(long timetemp) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("HH:mm:ss");
        // timetemp is in milliseconds, and HH gives a 24-hour clock, so 13:05:09 prints as
        // "13:05:09".
        calendar.setTimeInMillis(timetemp);
        return sdf.format(calendar.getTime());
    }

    //	年月日
    public static String getStrTime3(String cc_time) throws Exception {
        String re_StrTime = null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);
        // The input is in seconds: "1291778220" becomes 1291778220000 ms. Non-numeric input throws
        // NumberFormatException from Long.valueOf.
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));

        return re_StrTime;
    }

    //	年月日 时分秒
    public static String getStrTime(String cc_time) {
        String re_StrTime = null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);
        // Expects seconds like getStrTime3. NumberFormatException is unchecked, so bad input still
        // propagates even though no throws clause is declared.
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));

        return re_StrTime;
    }


    //	年月日
    public static String getStrTime4(String cc_time) throws Exception {
        String re_StrTime = null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));

        return re_StrTime;
    }

    //	年月日
    public static String getStrTime4(long cc_time) {
        String re_StrTime = null;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Unlike the String overload, this takes milliseconds. Any exception is swallowed and
            // null is returned.
            re_StrTime = sdf.format(cc_time);
        } catch (Exception e) {
        }

        return re_StrTime;
    }


    //	年月日 时分
    public static String getStrTime2(String cc_time) {
        String re_StrTime = null;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // 例如：cc_time=1291778220
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));

        return re_StrTime;
    }

    //	输入yyyyMMdd格式的字符串，返回时间戳
    public static String getTime2(String user_time) {
        String restime = null;
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Date d;
            // The parsed date is midnight in the local zone, so "20101208" gives the start of that
            // day.
            d = sdf.parse(user_time);
            long l = d.getTime();
            re_time = String.valueOf(l);

            // Converts the milliseconds to seconds: "1291778220000" → "1291778220". Unparseable
            // input returns null.
            restime = String.valueOf(l / 1000L);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return restime;
    }

    // 输入yyyy-MM-dd HH:mm:ss格式的字符串，返回时间戳
    public static String getTime3(String user_time) {
        String restime = null;
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d;
            d = sdf.parse(user_time);
            // The parse uses the local zone, so the same text yields different seconds on devices
            // set to different zones.
            long l = d.getTime();
            re_time = String.valueOf(l);

            // Uses the same seconds conversion as getTime2. Unparseable input returns null.
            restime = String.valueOf(l / 1000L);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return restime;
    }

    //将秒转换成时间
    public static List<Long> getDistanceTime2(long time) {
        long day;
        long hour;
        long min;
        long sec;
        // 90061 seconds gives day 1, hour 25 - 24 = 1, minute 1501 - 1440 - 60 = 1 and second
        // 90061 - 86400 - 3600 - 60 = 1, so the list is [1, 1, 1, 1]. Negative input gives
        // negative parts because integer division truncates toward zero.
        day = time / (60 * 60 * 24);
        hour = time / (60 * 60) - (day * 24);
        min = (time / 60) - (day * 24 * 60) - (hour * 60);
        sec = time - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        List<Long> times = new ArrayList<>();
        times.add(day);
        times.add(hour);
        times.add(min);
        times.add(sec);
        return times;
    }

    /**
     * 获取当前时间戳
     *
     * @return 当前时间戳
     */
    public static long getCurrentTime() {
        // Returns milliseconds, not the seconds produced by getTime2 and getTime3.
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * 获取表示该时间戳对应的年.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getYear(long aTimeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // format receives the long boxed as a Long, which SimpleDateFormat treats as milliseconds.
        return sdf.format(aTimeStamp);
    }

    /**
     * 获取表示该时间戳对应的时间（显示格式为“YYYY-MM-DD HH:mm”）.
     * <br>
     * 如果获取失败，则返回空字符串。
     *
     * @param dateTime
     */
    @SuppressLint("SimpleDateFormat")
    public static String getFormatedDateTime(long dateTime) {
        String result = "";
        try {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long date = dateTime + 0;
            // An unparseable value returns "" through the catch.
            result = sDateFormat.format(new java.util.Date(date));
            return result;
        } catch (Exception ex) {
            return "";
        }
    }

    //获取 月日 如：10月20日
    @SuppressLint("SimpleDateFormat")
    public static String getFormatedDateTime2(long dateTime) {
        String result = "";
        try {
            // MM and dd are zero-padded, so 5 January prints with "01" and "05".
            SimpleDateFormat sDateFormat = new SimpleDateFormat("MM月dd日");
            long date = dateTime + 0;
            result = sDateFormat.format(new java.util.Date(date));
            return result;
        } catch (Exception ex) {
            return "";
        }
    }

    //获取明天日期，如 10月20日
    public static String getTomorrow() {
        String result = "";
        try {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("MM月dd日");
            // Adds exactly 86,400,000 ms to the current clock; the int product fits without
            // overflow.
            long date = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
            result = sDateFormat.format(new java.util.Date(date));
            return result;
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * 利用毫秒数 判断是否是同一天
     */
    public static boolean isSameData(String dateTime, String dateTime2) {
        try {
            Calendar date = Calendar.getInstance();
            Calendar date2 = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            // Both arguments are millisecond strings; non-numeric text throws, and the catch
            // returns false.
            Long sTime = new Long(dateTime);
            Long sTime2 = new Long(dateTime2);
            // Formatting to seconds and parsing back drops the milliseconds, which cannot change
            // the day being compared.
            dateTime = sdf.format(sTime);
            dateTime2 = sdf2.format(sTime2);
            Date date_get = sdf.parse(dateTime);
            Date date_get2 = sdf2.parse(dateTime2);
            date.setTime(date_get);
            date2.setTime(date_get2);
            boolean isSameDate = isSameDay(date, date2);
            return isSameDate;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断两个日历是否为同一天
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            // Fields 0, 1 and 6 are Calendar.ERA, YEAR and DAY_OF_YEAR, so two times match only
            // within the same calendar day.
            return cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
        } else {
            return false;
        }
    }

    /**
     * 动态的获取1~12的月份
     */
    public static String getMonth(int i) {

        // Any value outside 1 to 12 returns null.
        String index = null;
        if (i == 1) {
            index = "一";
        } else if (i == 2) {
            index = "二";
        } else if (i == 3) {
            index = "三";
        } else if (i == 4) {
            index = "四";
        } else if (i == 5) {
            index = "五";
        } else if (i == 6) {
            index = "六";
        } else if (i == 7) {
            index = "七";
        } else if (i == 8) {
            index = "八";

        } else if (i == 9) {
            index = "九";
        } else if (i == 10) {
            index = "十";
        } else if (i == 11) {
            index = "十一";
        } else if (i == 12) {
            index = "十二";
        }
        return index;
    }

}
