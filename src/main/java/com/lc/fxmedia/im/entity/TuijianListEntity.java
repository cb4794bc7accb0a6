/*
 * Response shape for the daily recommendation page. result.list holds three groups, first, second
 * and third, and each group is a title plus its people. The three group classes are separate but
 * identical, so each has its own PageInfoBean type, and code handling all three needs one branch
 * per group.
 */
package com.lc.fxmedia.im.entity;

import java.util.List;

/**
 * Daily recommended friends in three groups. isLook is true once the user has added the person.
 */
public class TuijianListEntity {
    public String code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public ListBean list;

        public static class ListBean {
            public FirstBean first;
            public SecondBean second;
            public ThirdBean third;

            public static class FirstBean {
                public String title;
                /**
                 * The people listed under title, in reply order.
                 */
                public List<PageInfoBean> page_info;

                public static class PageInfoBean {
                    /**
                     * Identifies the person who is added.
                     */
                    public String member_id;
                    public String nickname;
                    public String avatar;
                    public String signature;
                    public boolean isLook;
                }
            }

            public static class SecondBean {
                public String title;
                public List<PageInfoBean> page_info;

                public static class PageInfoBean {
                    public String member_id;
                    public String nickname;
                    public String avatar;
                    public String signature;
                    public boolean isLook;
                }
            }

            public static class ThirdBean {
                public String title;
                public List<PageInfoBean> page_info;

                public static class PageInfoBean {
                    public String member_id;
                    public String nickname;
                    public String avatar;
                    public String signature;
                    public boolean isLook;
                }
            }
        }
    }
}
