/*
 * Holds one fan record: order count, distribution and member ids, avatar, nickname, recommend
 * time, total brokerage and type, all as strings.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class FansItem extends Item {

    public String order_num;
    public String distribution_id;
    public String member_id;
    public String avatar;
    public String nickname;
    public String recommend_time;
    public String total_brokerage;
    public String type;

}
