/*
 * Row holding order shop entries; type starts at "1", which the note below marks as shown.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopPayTypeItem extends Item {
    public List<OrderShopItem> list = new ArrayList<>();
    //type 0:表示不显示 1显示
    public String type = "1";
}
