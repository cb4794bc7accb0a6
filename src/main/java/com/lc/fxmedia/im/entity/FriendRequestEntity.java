/*
 * Paged server reply of users: result holds the current page, last page, page size, total count
 * and that page's users.
 */
package com.lc.fxmedia.im.entity;

import java.util.List;

public class FriendRequestEntity {
    public Data result;
    public String message;
    public String code;

    public class Data{
        public int current_page;
        public List<UserEntity> data;
        public int last_page;
        public int per_page;
        public int total;
    }
}
