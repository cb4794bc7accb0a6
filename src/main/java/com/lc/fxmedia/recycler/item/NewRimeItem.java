/*
 * Adapter row for a timed sale entry, holding countdown and state.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class NewRimeItem extends Item {
    public long time;//时间差秒
    public String states;//0未抢  1已抢
}
