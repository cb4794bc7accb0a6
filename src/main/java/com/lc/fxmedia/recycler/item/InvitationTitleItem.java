/*
 * Item carrying a single qr String, null until assigned.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvitationTitleItem extends Item {
    public String qr;
}
