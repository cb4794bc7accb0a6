package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.List;

//收支统计日期列表适配器: 选中的日期高亮，点击回传位置
public class InOutAdapter extends EAdapter<String, InOutAdapter.ViewHolder> {

    public InOutAdapter(Activity ctx, List<String> list) {
        super(ctx, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_max_number));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        holder.day.setText(list.get(position));
        holder.day.setTextColor(getColor(position == currentPosition ? R.color.main_color : R.color.s33));
        holder.day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentPosition(position);
                if (onItemClickedListener != null) onItemClickedListener.onItemClicked(position);
            }
        });
    }

    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        protected TextView day;

        public ViewHolder(View convertView) {
            super(convertView);
            day = (TextView) convertView.findViewById(R.id.max_number);
        }
    }
}
