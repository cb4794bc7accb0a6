/*
 * Carries distribution data under data: an is_open flag, the current audit state and a profile.
 */
package com.lc.fxmedia.entity;

public class DistriInfomationList {

    public int code;
    public DataBean data;
    public String message;


    public class DataBean {

        public String is_open;
        public CurBean cur;
        public DistBean dist;
        public String click;

        /**
         * Holds the current audit status and distribution id.
         */
        public class CurBean {

            public String audit_status;
            public String distribution_id;
        }

        /**
         * Holds the profile; mobile, tel and phone are separate string fields.
         */
        public class DistBean {

            public String distribution_id;
            public String nickname;
            public String mobile;
            public String tel;
            public String avatar;
            public String phone;
        }
    }
}
