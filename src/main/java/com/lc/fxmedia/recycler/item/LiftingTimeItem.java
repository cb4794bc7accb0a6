/*
 * Item carrying one time String, null until assigned; no parsing happens here.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class LiftingTimeItem extends Item {
    public String time;
}
