/*
 * Gson target for the chat_group/list reply: a code and a message, then a paged result holding
 * page counters and one DataBean per group.
 */
package com.lc.fxmedia.im.newapibean;

import java.util.List;

public class GroupListNewBean {
    /**
     * Field names must equal the JSON keys, because Gson maps by name and no annotations rename
     * them here.
     */
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public int current_page;
        public List<DataBean> data;
        public int last_page;
        public int per_page;
        public int total;

        public static class DataBean {
            public String avatars;
            public String chat_group_id;
            public String file;
            public String group_name;
        }
    }
}
