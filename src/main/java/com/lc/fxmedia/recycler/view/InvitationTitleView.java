/*
 * Header of the invitation page, with two buttons. The share button posts the bound item on the
 * default EventBus for a subscriber to handle. The QR button opens ScanningCodeActivity with the
 * item's qr value as the "qr" extra.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ScanningCodeActivity;
import com.lc.fxmedia.recycler.item.InvitationTitleItem;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

public class InvitationTitleView extends ViewHolder<InvitationTitleItem> {
    ImageView hdgzImg;
    TextView share;
    TextView qr;


    public InvitationTitleView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public void load(int position, final InvitationTitleItem plateItem) {

        // Both listeners are replaced on each load, so they capture the item currently bound.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is the InvitationTitleItem itself, so only subscribers accepting that
                // type receive it.
                EventBus.getDefault().post(plateItem);
            }
        });

        qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No activity is started when TextUtil.isNull reports qr as empty.
                if (!TextUtil.isNull(plateItem.qr)) {
                    context.startActivity(new Intent(context, ScanningCodeActivity.class).putExtra("qr", plateItem.qr));
                }
            }
        });


    }

    @Override
    public int resourceId() {
        return R.layout.invitation_item;
    }
}
