/*
 * Invitation summary row that shows the item's people and pocket values in two text views.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.InvitationTwoItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

public class InvitationTwoView extends ViewHolder<InvitationTwoItem> {
    TextView people;
    TextView pocket;

    public InvitationTwoView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, final InvitationTwoItem plateItem) {

        // Both values go straight to setText with no formatting or check.
        people.setText(plateItem.people);
        pocket.setText(plateItem.pocket);

    }

    @Override
    public int resourceId() {
        return R.layout.invitation_two;
    }
}
