/*
 * Adapter row for one rush-sale period with its goods, end time, countdown as a long, state code
 * and interval id.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢购列表item
 */

public class RushsItem extends Item {
    public List<GoodItem> list = new ArrayList<>();
    public String end_time;
    public long count_down;
    //interval_name	此刻抢购系列状态  0是即将开始  1是进行中  2是明日再来吧   3是已结束
    public String interval_name;
    public String limit_interval_id;
}
