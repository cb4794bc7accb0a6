/*
 * Adapter row holding only a refund failure reason.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailFailItem extends Item {
    public String reason;
}
