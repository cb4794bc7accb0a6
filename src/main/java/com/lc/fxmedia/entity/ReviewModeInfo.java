/*
 * Response whose code is a string, unlike most models here, and whose static Result holds five
 * separate review-mode strings.
 */
package com.lc.fxmedia.entity;

public class ReviewModeInfo {

    public String code;
    public Result result;

    public static class Result {

        public String xiaomi_review_mode;
        public String huawei_review_mode;
        public String vivo_review_mode;
        public String oppo_review_mode;
        public String myapp_review_mode;
    }
}
