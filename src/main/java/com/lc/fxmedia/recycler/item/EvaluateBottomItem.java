/*
 * Holds store and freight star ratings, both starting at 4, plus a rider id, an express comment
 * and an order attach id.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 *  评价底部
 */
public class EvaluateBottomItem extends Item {

    public int storeStar=4;
    public int frightStar=4;
    public int rider_id;
    public String express_content;
    public String order_attach_id="";
}
