/*
 * Answers questions about the current month and about months of the current year, and each call
 * builds a fresh default Calendar from the present time. Month arguments are zero-based, as in
 * Calendar, while month numbers that are returned or printed are one-based, hence the +1 after
 * reading Calendar.MONTH.
 */
package com.lc.fxmedia.im.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateUtil {
    /**
     * 获取当前月份的最后一天
     *
     * @return 本月最后一天
     */
    public static int getCurrentMonthLastDay() {

        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);
        // Rolling day 1 back by one wraps within the same month instead of moving into the
        // previous month, so it lands on the last day, e.g. 31 in a 31-day month.
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);

        return maxDate;
    }

    /**
     * 获取当前月的第几天
     *
     * @return 第几日
     */
    public static int getCurrentDayOfMonth() {
        Calendar a = Calendar.getInstance();

        int curDayOfMonth = a.get(Calendar.DAY_OF_MONTH);

        return curDayOfMonth;
    }

    /**
     * 获取指定月份的最后一天。 monthOfYear从零开始，月份增增多。
     *
     * @param monthOfYear 0表示1月份，1表示2月份
     * @return 指定月份的最后一天
     */
    public static int getCurrentDayOfMonth2(int monthOfYear) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);//先设为一日，避免切换月份时溢出到下个月
        a.set(Calendar.MONTH, monthOfYear);//传0表示1月份，传1表示2月份
        // The year comes from the current date, so monthOfYear 1 yields 29 in a leap year and 28
        // otherwise.
        int curMonthMaxDay = a.getActualMaximum(Calendar.DAY_OF_MONTH);//最后一天
        return curMonthMaxDay;
    }

    /**
     * 获得当前系统年月的字符串，格式为x年x月
     */
    public static String getCurrentYearAndMonth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        StringBuilder sbDate = new StringBuilder();
        sbDate.append(year);
        sbDate.append("年");
        sbDate.append(month);
        sbDate.append("月");

        return sbDate.toString();
    }

    /**
     * 获得当前系统年月的字符串，格式为yyyy-M
     */
    public static String getCurrentYearAndMonth2() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        StringBuilder sbDate = new StringBuilder();
        sbDate.append(year);
        sbDate.append("-");
        // The month is not zero-padded, so the third month gives year-3 rather than the year-03
        // form that get6Month produces.
        sbDate.append(month);

        return sbDate.toString();
    }


    /**
     * 获得当前系统月份
     */
    public static String getCurrentMonth() {

        Calendar calendar = Calendar.getInstance();

        int month = calendar.get(Calendar.MONTH) + 1;

        StringBuilder sbDate = new StringBuilder();
        sbDate.append(month);
        sbDate.append("月");

        return sbDate.toString();
    }
    /**
     * 获得当前系统月份
     */
    public static int getCurrentMonth2() {

        Calendar calendar = Calendar.getInstance();

        int month = calendar.get(Calendar.MONTH) + 1;

        return month;
    }

    /**
     * 获取前六个月的年月，格式为yyyy-MM
     */
    public static List<String> get6Month() {

        List<String> dateList = new ArrayList<>();

        try {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

            // The loop starts at 1, so the current month is excluded and the list runs from last
            // month back to six months ago, newest first.
            for (int i = 1; i <= 6; i++) {
                // A new Calendar on each pass keeps the offsets from adding up, so pass i
                // subtracts exactly i months from now. add() moves the year back as needed, e.g.
                // two months before the first month is the eleventh month of the prior year.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -i);
                Log.e("get6Month", format.format(calendar.getTime()));
                dateList.add(format.format(calendar.getTime()));
            }
        } catch (Exception e) {
        }
        return dateList;
    }

    /**
     * 获取当前时间月的第一天是 星期？
     * 星期日是1，星期一是2，以此类推
     */
    public static int getFirstDayOfMonth() {

        Calendar a = Calendar.getInstance();

        a.set(Calendar.DATE, 1);
        // Values follow the Calendar constants, so a month that starts on a Wednesday returns 4.
        int firstDate = a.get(Calendar.DAY_OF_WEEK);
        //因为这里默认一周是从周日开始的，这里第一天的数字是1，依次类推，到周六得7

        return firstDate;

    }

    /**
     * 获取指定时间月的第一天是 星期？ 星期日是1，星期一是2，以此类推
     * monthOfYear从0开始起始。
     *
     * @param monthOfYear 0表示1月份，1表示2月份
     */
    public static int getFirstDayOfMonth2(int monthOfYear) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.MONTH, monthOfYear);//传0表示1月份，传1表示2月份
        a.set(Calendar.DATE, 1);//每月一日
        int firstDate = a.get(Calendar.DAY_OF_WEEK);//一日是星期几
        return firstDate;
    }

}
