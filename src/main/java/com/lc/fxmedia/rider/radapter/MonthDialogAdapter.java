/*
 * Lists month strings in a selection dialog. A tap only reports its position to the listener.
 */
package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.List;

//月份选择弹窗列表适配器
public class MonthDialogAdapter extends EAdapter<String, MonthDialogAdapter.ViewHolder> {

    public MonthDialogAdapter(Activity ctx, List<String> list) {
        super(ctx, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the max-number row layout, which is why the holder looks up R.id.max_number.
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_max_number));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        // The month string is shown as given, with no suffix.
        holder.maxNumber.setText(list.get(position));
        holder.maxNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and receives only the position.
                if (onItemClickedListener != null) onItemClickedListener.onItemClicked(position);
            }
        });
    }

    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        protected TextView maxNumber;

        public ViewHolder(View convertView) {
            super(convertView);
            maxNumber = (TextView) convertView.findViewById(R.id.max_number);
        }
    }
}
