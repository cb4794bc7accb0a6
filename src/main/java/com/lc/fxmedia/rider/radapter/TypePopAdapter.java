/*
 * Shows a single-choice list of BaseBean options, each drawn as a text chip styled by its isChose
 * flag. A tap runs click, which clears every flag, marks the tapped entry, redraws the list and
 * then reports the position to the base adapter's listener. reset clears all flags and redraws
 * without notifying the listener.
 */
package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.BaseBean;

import java.util.List;

public class TypePopAdapter extends EAdapter<BaseBean, TypePopAdapter.ViewHolder> {

    public TypePopAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public TypePopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_pop_type));
    }

    @Override
    public void bindView(TypePopAdapter.ViewHolder holder, final int position) {
        holder.text.setText(list.get(position).text);
        // A chosen entry gets the main colour and background, and every other entry gets the grey
        // pair. Setting both branches each time keeps recycled chips from keeping stale styling.
        if (list.get(position).isChose) {
            holder.text.setTextColor(activity.getResources().getColor(R.color.main_color));
            holder.text.setBackground(activity.getResources().getDrawable(R.drawable.rider_type_bg_main));

        } else {
            holder.text.setTextColor(activity.getResources().getColor(R.color.s6e));
            holder.text.setBackground(activity.getResources().getDrawable(R.drawable.rider_type_bg_gary));
        }
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(position);
            }
        });
    }

    /**
     * At most one entry is left chosen. Tapping the entry that is already chosen leaves it chosen
     * and still notifies the listener.
     */
    private void click(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isChose = false;
        }
        list.get(position).isChose = true;
        // Flags are updated and redraw is requested before the listener runs, so the listener
        // already sees the new selection in the list.
        notifyDataSetChanged();
        if (onItemClickedListener != null) onItemClickedListener.onItemClicked(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }


    /**
     * Clears the selection for all entries and does nothing to an empty list. Unlike click, it
     * does not notify the listener.
     */
    public void reset() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isChose = false;
        }
        notifyDataSetChanged();
    }

}
