/*
 * Gson target for the chat_group/user_list reply. It has the same paged shape as the group list,
 * but each row is a UserEntity.
 */
package com.lc.fxmedia.im.newapibean;

import com.lc.fxmedia.im.entity.UserEntity;

import java.util.List;

public class GroupMembersNewBean {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public int current_page;
        public List<UserEntity> data;
        public int last_page;
        public int per_page;
        public int total;
    }
}
