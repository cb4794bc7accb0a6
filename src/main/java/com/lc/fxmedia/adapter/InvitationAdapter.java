/*
 * Registers four item classes on AppRecyclerAdapter, each paired through addItemHolder with the
 * view class passed beside it. The class has no other logic.
 */
package com.lc.fxmedia.adapter;

import com.lc.fxmedia.recycler.item.InvitationFriendItem;
import com.lc.fxmedia.recycler.item.InvitationRuleItem;
import com.lc.fxmedia.recycler.item.InvitationTitleItem;
import com.lc.fxmedia.recycler.item.InvitationTwoItem;
import com.lc.fxmedia.recycler.view.InvitationFriendView;
import com.lc.fxmedia.recycler.view.InvitationRuleView;
import com.lc.fxmedia.recycler.view.InvitationTitleView;
import com.lc.fxmedia.recycler.view.InvitationTwoView;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class InvitationAdapter extends AppRecyclerAdapter {
    public InvitationAdapter(Object object) {
        // The constructor argument goes straight to AppRecyclerAdapter, and its expected type is
        // decided there.
        super(object);

        addItemHolder(InvitationTitleItem.class, InvitationTitleView.class);
        addItemHolder(InvitationTwoItem.class, InvitationTwoView.class);
        addItemHolder(InvitationFriendItem.class, InvitationFriendView.class);
        addItemHolder(InvitationRuleItem.class, InvitationRuleView.class);
    }
}
