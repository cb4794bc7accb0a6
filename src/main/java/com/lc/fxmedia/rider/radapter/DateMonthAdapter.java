package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.List;

//日期弹窗月份列表适配器
public class DateMonthAdapter extends EAdapter<String, DateMonthAdapter.ViewHolder> {

    public DateMonthAdapter(Activity ctx, List<String> list) {
        super(ctx, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_max_number));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        holder.month.setText(list.get(position));
        // A click only reports the position; the caller reads the month with get(position).
        holder.month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickedListener != null) onItemClickedListener.onItemClicked(position);
            }
        });
    }

    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        protected TextView month;

        public ViewHolder(View convertView) {
            super(convertView);
            month = (TextView) convertView.findViewById(R.id.max_number);
        }
    }
}
