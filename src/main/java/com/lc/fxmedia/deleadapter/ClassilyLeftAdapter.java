/*
 * Keeps the selection in each entry's isSelect flag. The selected row gets a white background, a
 * visible accent line and ChangeUtils colours; every other row gets f6, a hidden line and s33
 * text. A row tap and an outside call to selectItem take the same path: rewrite the flags, refresh
 * the list, then tell the callback. The isShow value is passed straight through; taps always send
 * true, and a programmatic selection may send false.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.ClassfyFragmentInfo;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Left column of the category page: one category is selected at a time, and selecting one tells
 * the OnItemSeletcCallBack, which loads its sub-categories.
 */
public class ClassilyLeftAdapter extends RecyclerView.Adapter<ClassilyLeftAdapter.ViewHolder> {

    private Activity activity;
    private List<ClassfyFragmentInfo.ClassFyOneItem> list;
    /**
     * May be null, in which case selectItem only updates the list.
     */
    private OnItemSeletcCallBack onItemSeletcCallBack;

    public ClassilyLeftAdapter(Activity activity, List<ClassfyFragmentInfo.ClassFyOneItem> list, OnItemSeletcCallBack onItemSeletcCallBack) {
        this.activity = activity;
        this.list = list;
        this.onItemSeletcCallBack = onItemSeletcCallBack;
    }

    /** Selects item (and only it) and reports it. */
    public void selectItem(ClassfyFragmentInfo.ClassFyOneItem item, boolean isShow) {
        for (ClassfyFragmentInfo.ClassFyOneItem one : list) {
            // The comparison uses identity, not equals. Only the exact object passed in becomes
            // selected, so an equal copy from another list leaves every row unselected while the
            // callback still fires.
            one.isSelect = one == item;
        }
        notifyDataSetChanged();
        if (onItemSeletcCallBack != null) {
            onItemSeletcCallBack.onItemClick(item, isShow);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_classfy_left, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassfyFragmentInfo.ClassFyOneItem item = list.get(position);
        holder.title.setText(item.title);
        // Every branch sets the background, the line visibility and the text colour, so a recycled
        // row never keeps the look of the previous row.
        if (item.isSelect) {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            holder.line.setVisibility(View.VISIBLE);
            ChangeUtils.setViewColor(holder.line);
            ChangeUtils.setTextColor(holder.title);
        } else {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.f6));
            // INVISIBLE rather than GONE keeps the line's space, so changing the selection does
            // not shift the row's text.
            holder.line.setVisibility(View.INVISIBLE);
            holder.title.setTextColor(activity.getResources().getColor(R.color.s33));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so the callback never
                // fires twice in a row for the same category.
                if (!item.isSelect) {
                    selectItem(item, true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View line;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.row_classfy_left_line);
            title = itemView.findViewById(R.id.row_classfy_left_title);
        }
    }

    public interface OnItemSeletcCallBack {
        void onItemClick(ClassfyFragmentInfo.ClassFyOneItem info, boolean isShow);
    }
}
