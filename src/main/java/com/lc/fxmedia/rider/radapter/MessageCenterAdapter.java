/*
 * Lists rider messages showing title, time and an unread dot. Tapping a row opens
 * MessageDetailsActivity with the message id.
 */
package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.ractivity.MessageDetailsActivity;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.MessageBean;

import java.util.List;

//消息中心列表适配器
public class MessageCenterAdapter extends EAdapter<MessageBean.ResultBean, MessageCenterAdapter.ViewHolder> {

    public MessageCenterAdapter(Activity ctx, List<MessageBean.ResultBean> list) {
        super(ctx, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_message_center));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        holder.titleText.setText(list.get(position).getTitle());
        holder.timeText.setText(list.get(position).getCreate_time());
        // The dot shows only when is_read is 0, and any other value hides it; INVISIBLE keeps its
        // space so row layout doesn't shift.
        holder.readPoint.setVisibility(list.get(position).getIs_read() == 0 ? View.VISIBLE : View.INVISIBLE);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MessageDetailsActivity.class);
                // The detail screen receives the id under the "id" extra key.
                intent.putExtra("id", list.get(position).getRider_message_id());
                // This unqualified startActivity resolves to a method inherited through EAdapter,
                // since neither the listener nor this class declares one.
                startActivity(intent);
            }
        });
    }

    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        protected TextView titleText;
        protected TextView timeText;
        protected View readPoint;
        protected RelativeLayout container;

        public ViewHolder(View convertView) {
            super(convertView);
            initView(convertView);
        }

        private void initView(View view) {
            titleText = (TextView) view.findViewById(R.id.title_text);
            timeText = (TextView) view.findViewById(R.id.time_text);
            readPoint = view.findViewById(R.id.read_point);
            container = (RelativeLayout) view.findViewById(R.id.container);
        }
    }
}
