/*
 * Holds a parsed account detail response: a code plus entries of time, price, status and type.
 */
package com.lc.fxmedia.rider.rbean;

import java.util.List;

public class AccountDetailBean {

    public int code;
    public List<ResultBean> result;

    public static class ResultBean {

        public String create_time;
        public String price;
        public int status;
        public int type;
    }
}
