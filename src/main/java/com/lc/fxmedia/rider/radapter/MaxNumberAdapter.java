/*
 * Lists choices for the maximum number of orders a rider takes at once, showing each string
 * followed by "单". The row whose string equals the value given to the constructor is drawn in the
 * main colour. A tap only reports its position to the listener.
 */
package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.List;

//骑手工作的时候，一次接单最大单数
public class MaxNumberAdapter extends EAdapter<String, MaxNumberAdapter.ViewHolder> {
    /**
     * The currently chosen value, compared by equals against each item; it is assigned only in the
     * constructor, so the highlight does not follow taps.
     */
    private String set;

    public MaxNumberAdapter(Activity ctx, List<String> list, String sets) {
        super(ctx, list);
        this.set = sets;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_max_number));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        holder.maxNumber.setText(list.get(position) + "单");
        // Example: with items "1", "2", "3" and set "2", only the second row is highlighted; a
        // null set matches no row.
        if (list.get(position).equals(set)) {
            holder.maxNumber.setTextColor(activity.getResources().getColor(R.color.main_color));
        } else {
            holder.maxNumber.setTextColor(activity.getResources().getColor(R.color.color_000));
        }
        holder.maxNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional and receives only the position, so the caller looks up
                // the value in its own list.
                if(onItemClickedListener!=null)onItemClickedListener.onItemClicked(position);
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
