/*
 * Month entry holding its selectable days, each with a day string and a flag.
 */
package com.lc.fxmedia.im.entity;

import java.util.List;

public class DateEntity {
    public String month;
    public String m;
    public List<Day> days;

    public class Day {
        public boolean isSelect;
        public String day;
    }
}
