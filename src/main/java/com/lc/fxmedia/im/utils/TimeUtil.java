/*
 * Formats timestamps for display: relative publish labels, a two-minute elapsed check, and
 * year-month keys for grouping times by month.
 */
package com.lc.fxmedia.im.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /**
     * 发布时间
     * 刚刚 ～ 前天，更早则返回原时间
     */
    public static String publishTime(String create_time) {

        // Both times are cut to whole seconds, so every threshold below is in seconds.
        long time = TimeUtils.string2Millis(create_time) / 1000;

        Calendar mCalendar = Calendar.getInstance();
        long currentTime = mCalendar.getTimeInMillis() / 1000;


        if (currentTime - time < 60) {
            return "刚刚";
        }

        if (currentTime - time < 60 * 60) {
            return ((currentTime - time) / 60) + "分钟前";
        }

        // The buckets use elapsed hours, not calendar days. 23 hours ago shows 23小时前, 30 hours
        // gives 昨天, 50 hours gives 前天, and 72 hours or more returns create_time unchanged.
        if ((currentTime - time) < 60 * 60 * 24 && (currentTime - time) < 60 * 60 * 24) {
            return ((currentTime - time) / (60 * 60)) + "小时前";
        }

        if (currentTime - time < 60 * 60 * 24 * 2) {
            return "昨天";
        }
        if (currentTime - time < 60 * 60 * 24 * 3) {
            return "前天";
        }

        return create_time;
    }

    /**
     * 两分钟过了吗
     */
    public static boolean pass2m(long time) {
        long currentTime = System.currentTimeMillis();
        // time must be in epoch milliseconds, and exactly 120000 ms elapsed already counts as
        // passed.
        return currentTime - time >= 2 * 60 * 1000;
    }

    /**
     * 两个时间戳是否是同一个月
     */
    public static boolean isSameMonth(long msg1, long msg2) {

        String msg1Stamp = TimeUtils.millis2String(msg1);

        String msg2Stamp = TimeUtils.millis2String(msg2);

        // Keeping the text before the last hyphen leaves the year and month of a year-month-day
        // pattern, so the comparison is a plain string match.
        String time1 = msg1Stamp.substring(0, msg1Stamp.lastIndexOf("-"));

        String time2 = msg2Stamp.substring(0, msg2Stamp.lastIndexOf("-"));

        if (time1.equals(time2)) {
            return true;
        }

        return false;
    }

    public static String getCurrentMonth(long msg) {
        String time1 = TimeUtils.millis2String(msg);
        return time1.substring(0, time1.lastIndexOf("-"));
    }


    /**
     * 获取毫秒值所表示的月,毫秒值时间戳为本地时间
     *
     * @param longGMTTime 毫秒值
     */
    public static String getMonth(long longGMTTime) {

        Date d = new Date(longGMTTime);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sf.format(d);
        // Drops the -dd part, leaving yyyy-MM in the device's default time zone.
        return time.substring(0, time.lastIndexOf("-"));
    }

}
