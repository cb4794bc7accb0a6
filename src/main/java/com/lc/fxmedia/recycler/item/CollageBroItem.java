/*
 * Gathers a group-buy section: a number, a string list, a GroupMsgListItem list and the users in
 * groups in progress, each list created empty by the constructor.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.conn.CollageGroupPost;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名: CollageBroItem
 * 描    述: 拼团
 */
public class CollageBroItem extends Item {

    public String number;

    public ArrayList<String> list;

    // 轮播拼团list
    public ArrayList<CollageGroupPost.GroupMsgListItem> onelist;

    //拼团中用户列表
    public List<CollageingGroupList> collageingGroupLists;

    /**
     * Static nested, unlike the inner classes in the other items, so entries need no
     * CollageBroItem instance; continue_time is kept as a long.
     */
    public static class CollageingGroupList extends Item {
        public String group_activity_attach_id;
        public String owner;
        public String avatar;
        public String nickname;
        public long continue_time;
        public String surplus_num;
    }

    public CollageBroItem() {
        list = new ArrayList<>();
        onelist = new ArrayList<>();
        collageingGroupLists = new ArrayList<>();
    }
}
