/*
 * Item wrapping a list of Friend entities; the list starts empty, not null.
 */
package com.lc.fxmedia.recycler.item;

import com.lc.fxmedia.entity.Friend;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class InvitationFriendItem extends Item {
    public List<Friend> list = new ArrayList<>();
}
