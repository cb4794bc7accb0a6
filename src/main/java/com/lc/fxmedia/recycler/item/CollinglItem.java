/*
 * Holds one group-buy entry in progress: goods and group ids, group size, owner and state, timing,
 * prices, share link and a list of GroupMember entries. The member list starts empty in the
 * constructor and avatar starts as an empty string rather than null; continue_time is a long while
 * end_time is an int.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.GroupMember;
import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名: CollinglItem
 * 描    述: 拼团中
 */
public class CollinglItem extends Item implements Serializable {

    public String status;
    public String title;
    public String thumb_img;
    public String mid;
    public String goods_id;

    public String group_activity_id;
    public String group_activity_attach_id;
    public String order_attach_id;
    public int group_num;


    public String owner_id;
    public String state;
    public long continue_time;
    public String avatar = "";
    public List<GroupMember> groupMemberList;
    public String group_price;
    public String shop_price;
    public int end_time;
    public String share_h5;
    public String store_id;
    public String attr;

    public CollinglItem() {
        groupMemberList = new ArrayList<>();
    }

}
