/*
 * Carries the member level page as code, message and result. The result holds the growth value,
 * the now and next levels and the full rank list, all as RankBean. There are only getters, so
 * fields stay null or 0 unless set from outside.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * The member level page: the member's growth value, the current and next level, and all levels.
 */
public class MemberInfo {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String nickname;
        private String avatar;
        /**
         * growth_value is an int while level bounds are strings, so comparing them needs a parse,
         * e.g. Integer.parseInt("500") against 320.
         */
        private int growth_value;
        private RankBean now;
        /**
         * The level above; its mark and min_points are null at the top level.
         */
        private RankBean next;
        /**
         * rank_list is null if nothing set it; no empty list is substituted here.
         */
        private List<RankBean> rank_list;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGrowth_value() {
            return growth_value;
        }

        public RankBean getNow() {
            return now;
        }

        public RankBean getNext() {
            return next;
        }

        public List<RankBean> getRank_list() {
            return rank_list;
        }
    }

    /**
     * A member level; min_points and max_points are numeric strings.
     */
    public static class RankBean {
        private String member_rank_id;
        private String rank_name;
        private String mark;
        /**
         * Parse before doing arithmetic, and only after a null check. For example, with min_points
         * "100" and max_points "499", a growth value of 250 lies inside the level.
         */
        private String min_points;
        private String max_points;
        private String file2;

        public String getMember_rank_id() {
            return member_rank_id;
        }

        public String getRank_name() {
            return rank_name;
        }

        public String getMark() {
            return mark;
        }

        public String getMin_points() {
            return min_points;
        }

        public String getMax_points() {
            return max_points;
        }

        public String getFile2() {
            return file2;
        }
    }
}
