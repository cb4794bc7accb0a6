/*
 * Response holding distribution flags as strings, each "0" in the sample, plus a distribution_id
 * that the sample leaves empty. Compare the flags as strings, not as numbers.
 */
package com.lc.fxmedia.entity;

public class IsBecomeModel {

    /**
     * code : 1
     * message : 操作成功
     * data : {"has_distribution":"0","has_distributor":"0","is_first_tobe":"0","distribution_id":""}
     */

    public int code;
    public String message;
    public DataBean data;

    public class DataBean {
        /**
         * has_distribution : 0
         * has_distributor : 0
         * is_first_tobe : 0
         * distribution_id :
         */

        public String has_distribution;
        public String has_distributor;
        public String is_first_tobe;
        public String distribution_id;
    }
}
