/*
 * Row that shows up to three invited friends in the fixed slots item1, item2 and item3. For each
 * index 0 to 2, load fills the matching slot from that list element and hides the slot when the
 * element or its views cannot be read. Each slot assumes its child 0 is the nickname, child 1 the
 * invitation time and child 2 the price.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.Friend;
import com.lc.fxmedia.recycler.item.InvitationFriendItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

public class InvitationFriendView extends ViewHolder<InvitationFriendItem> {
    RelativeLayout item1;
    RelativeLayout item2;
    RelativeLayout item3;


    public InvitationFriendView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, final InvitationFriendItem plateItem) {
        // Any exception, such as an index past the end of the list, a null list or a child that is
        // not a TextView, hides the slot instead of failing the bind. For example, a list of two
        // friends shows item1 and item2 and hides item3.
        try {
            Friend friend = plateItem.list.get(0);
            ((TextView) item1.getChildAt(0)).setText(friend.nickname);
            ((TextView) item1.getChildAt(2)).setText("\u00A5" + friend.price);
            ((TextView) item1.getChildAt(1)).setText("受邀时间: " + friend.date_time);
            // Visibility is also set on success, so a slot hidden during an earlier bind of a
            // recycled holder shows again.
            item1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            item1.setVisibility(View.GONE);
        }
        try {
            Friend friend = plateItem.list.get(1);
            ((TextView) item2.getChildAt(0)).setText(friend.nickname);
            ((TextView) item2.getChildAt(2)).setText("\u00A5" + friend.price);
            ((TextView) item2.getChildAt(1)).setText("受邀时间: " + friend.date_time);
            item2.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            item2.setVisibility(View.GONE);
        }
        try {
            Friend friend = plateItem.list.get(2);
            ((TextView) item3.getChildAt(0)).setText(friend.nickname);
            ((TextView) item3.getChildAt(2)).setText("\u00A5" + friend.price);
            ((TextView) item3.getChildAt(1)).setText("受邀时间: " + friend.date_time);
            item3.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            item3.setVisibility(View.GONE);
        }
    }

    @Override
    public int resourceId() {
        return R.layout.invitation_friend;
    }
}
