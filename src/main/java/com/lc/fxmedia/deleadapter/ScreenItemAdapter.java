/*
 * Supplies one vlayout section of filter chips whose layout helper comes from the caller, so the
 * same adapter fits whatever grid the caller builds. Each chip binds from a MultipleView whose
 * isSelect flag is the only selection state. Chips act independently, so any number of them may be
 * on at once. After a tap flips the flag and redraws, the whole list goes to the listener, which
 * must read the isSelect flags itself to learn the choice.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.MultipleView;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * One group of shop filters as chips in the given grid; a tap switches the chip on or off and
 * hands the group back through OnScreenClick.
 */
public class ScreenItemAdapter extends DelegateAdapter.Adapter<ScreenItemAdapter.ViewHolder> {

    private Context context;
    private List<MultipleView> list;
    private LayoutHelper layoutHelper;
    private OnScreenClick onScreenClick;

    public ScreenItemAdapter(Context context, List<MultipleView> list, LayoutHelper layoutHelper, OnScreenClick onScreenClick) {
        this.context = context;
        this.list = list;
        this.layoutHelper = layoutHelper;
        this.onScreenClick = onScreenClick;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_chip, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MultipleView item = list.get(position);
        holder.text.setText(item.name);
        // Each branch sets the text colour, so a recycled chip never keeps the colour of a chip in
        // the other state.
        if (item.isSelect) {
            ChangeUtils.setstroke(holder.text, 1);
            ChangeUtils.setTextColor(holder.text);
        } else {
            holder.text.setBackgroundColor(context.getResources().getColor(R.color.f6));
            holder.text.setTextColor(context.getResources().getColor(R.color.s33));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isSelect = !item.isSelect;
                // Only one chip changes, but the whole section is redrawn so that the chip's look
                // follows its new flag.
                notifyDataSetChanged();
                if (onScreenClick != null) {
                    // The listener gets the full list, not the tapped chip; with chips A and B and
                    // A already on, tapping B hands over a list in which both are on.
                    onScreenClick.OnItemCLick(list);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 92;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.row_chip_text);
        }
    }

    public interface OnScreenClick {
        void OnItemCLick(List<MultipleView> list);
    }
}
