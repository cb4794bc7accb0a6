package com.lc.fxmedia.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The refresh header's "last updated" time, put into a pattern such as "更新于 %s": the time alone
 * for today, "昨天" and the time for yesterday, month and day within this year, else the full date.
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String pattern;

    public DynamicTimeFormat(String pattern) {
        super("yyyy-MM-dd HH:mm", Locale.CHINA);
        this.pattern = pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String text;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            text = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        } else {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                text = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            } else if (days == 1) {
                text = "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            } else {
                text = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
            }
        }
        return toAppendTo.append(String.format(pattern, text));
    }
}
