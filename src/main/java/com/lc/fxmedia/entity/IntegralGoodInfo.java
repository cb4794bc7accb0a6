package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.AdvertItem;
import com.zcx.helper.adapter.Item;

public class IntegralGoodInfo extends Item {

    /**
     * Pre-built, so advertItem is never null unless reassigned.
     */
    public AdvertItem advertItem = new AdvertItem();

    /**
     * code : 1
     * message : 操作成功
     * integral_name : dddd
     * integral : 很好
     * file : www.baidu.com
     * add_number : 1
     */

    public int code;
    public String message;
    public String integral_name;
    public String integral;
    /**
     * The sample key is file; this field is named url.
     */
    public String url;
    public String add_number;
    public String id;
    /** 兑换商品数量 */
    public String price;
}
