/*
 * Item with three String values, people, order and pocket, all null by default.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvitationTwoItem extends Item {
    public String people;
    public String order;
    public String pocket;
}
