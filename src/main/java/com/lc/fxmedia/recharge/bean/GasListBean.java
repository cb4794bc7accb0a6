/*
 * Response holding a status code, a message and a list of entries that each carry only a name.
 */
package com.lc.fxmedia.recharge.bean;

import java.util.List;

public class GasListBean {

    public int code;
    public String message;
    public List<ResultBean> result;

    public static class ResultBean {

        public String name;

        /**
         * Returning name means showing an entry as a string shows just its name.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
