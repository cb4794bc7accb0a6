/*
 * Wraps a paged address response: a status code, then paging counters and address rows.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class AddressList {
    public int code;
    public ResultBean result = new ResultBean();

    public class ResultBean {
        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        /**
         * Created empty, so a new object holds an empty list, not null.
         */
        public List<Address> data = new ArrayList<>();
    }
}
