/*
 * Shows a single-choice set of text options, with the isChose flag of each BaseBean deciding
 * whether its row is drawn selected or unselected. A tap clears the flag on every item, sets it on
 * the tapped one, redraws all rows and then reports the position to the listener. Because the
 * selection lives in the list items, the caller's list reflects the current choice.
 */
package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.BaseBean;

import java.util.List;

//单选文字选项列表适配器
public class Identity3Adapter extends EAdapter<BaseBean, Identity3Adapter.ViewHolder> {

    public Identity3Adapter(Activity ctx, List<BaseBean> list) {
        super(ctx, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_identity_str));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        holder.textView.setText(list.get(position).text);
        // A selected row gets white text on the main button background, and an unselected row gets
        // s66 text on the grey background.
        if (list.get(position).isChose) {
            holder.textView.setTextColor(activity.getResources().getColor(R.color.white));
            holder.textView.setBackground(activity.getResources().getDrawable(R.drawable.rider_btn_main));
        } else {
            holder.textView.setTextColor(activity.getResources().getColor(R.color.s66));
            holder.textView.setBackground(activity.getResources().getDrawable(R.drawable.rider_btn_gary));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改本地数据源
                click(position);
            }
        });
    }

    /**
     * After the reset loop exactly one item is chosen; for example, tapping index 2 in a
     * three-item list leaves the flags as false, false, true.
     */
    private void click(int pos) {
        //重置
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isChose = false;
        }
        list.get(pos).isChose = true;
        // Every row is redrawn, because the previously selected row must also lose its highlight.
        notifyDataSetChanged();
        // The listener is called after the flags change, so it sees the new selection; it is
        // optional.
        if (onItemClickedListener != null) onItemClickedListener.onItemClicked(pos);
    }

    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        protected TextView textView;

        public ViewHolder(View convertView) {
            super(convertView);
            textView = (TextView) convertView.findViewById(R.id.text_view);
        }
    }
}
