/*
 * Item for one lottery record: member, nickname, prize, time and phone, all Strings starting null.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class LotteryRecordItem extends Item {
    public String member_id;
    public String nickname;
    public String prize_title;
    public String lottery_time;
    public String phone;
}
