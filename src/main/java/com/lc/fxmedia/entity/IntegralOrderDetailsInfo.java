/*
 * Puts together the three parts of a points order detail: the title item, the express item and the
 * goods item, plus a status code and message.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.OrderExpressItem;
import com.lc.fxmedia.recycler.item.OrderTitleItem;

public class IntegralOrderDetailsInfo {
    public int code;
    public String message;

    public OrderTitleItem orderTitleItem;  //标题
    public OrderExpressItem orderExpressItem;  //快递
    public GoodItem goodItem;  //商品
}
