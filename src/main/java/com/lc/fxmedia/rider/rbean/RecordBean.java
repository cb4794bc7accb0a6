/*
 * Holds a parsed budget record response, whose result splits into expenditure and income lists of
 * identically shaped day and price strings.
 */
package com.lc.fxmedia.rider.rbean;

import java.util.List;

public class RecordBean {

    public int code;
    public ResultBean result;

    public static class ResultBean {
        public List<ExpenditureBean> expenditure;
        public List<IncomeBean> income;

        public static class ExpenditureBean {

            public String day;
            public String price;
        }

        public static class IncomeBean {

            public String day;
            public String price;
        }
    }
}
