/*
 * Holds one page of open group-buy teams. Code and message wrap result, which adds total, per_page
 * and current_page paging to a list of DataEntity teams. There are only getters, so fields keep
 * their Java defaults unless set from outside.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * Open group-buy teams of a goods that one can join: the starter, the time left (seconds) and how
 * many people are still missing.
 */
public class MoreSpellMergeEntity {
    private int code;
    private String message;
    private ResultEntity result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private int total;
        private int per_page;
        private int current_page;
        /**
         * The page count has to be worked out from total and per_page; for example, total 25 with
         * per_page 10 gives 3 pages.
         */
        private List<DataEntity> data;

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity {
            private int merge_activity_id;
            private String nickname;
            private String avatar;
            /**
             * A long count of seconds; a countdown in milliseconds needs it multiplied by 1000,
             * e.g. 90 gives 90000.
             */
            private long continue_time;
            private int surplus_num;

            public int getMerge_activity_id() {
                return merge_activity_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public long getContinue_time() {
                return continue_time;
            }

            public int getSurplus_num() {
                return surplus_num;
            }
        }
    }
}
