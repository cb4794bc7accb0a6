/*
 * Item carrying a single url String, null until assigned.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvitationRuleItem extends Item {
    public String url;
}
