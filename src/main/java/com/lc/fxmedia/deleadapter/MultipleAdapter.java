/*
 * Shows a single-choice list of MultipleView options as a vlayout section. Each row shows its
 * name, and the selected row is marked by its text color and a visible check icon. Tapping a row
 * calls selectItem, which clears every isSelect flag, marks the tapped entry, then refreshes the
 * list and reports the choice through OnItemSeletcCallBack. setList swaps the contents in place.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.MultipleView;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.List;

public class MultipleAdapter extends DelegateAdapter.Adapter<MultipleAdapter.ViewHolder> {

    private Context activity;
    private LayoutHelper layoutHelper;
    /**
     * Held by reference. setList clears and refills this same list, so the caller's list changes
     * too.
     */
    private List<MultipleView> wntjItem;

    private OnItemSeletcCallBack onItemSeletcCallBack;

    public MultipleAdapter(Context activity, List<MultipleView> banners, OnItemSeletcCallBack onItemSeletcCallBack) {
        this.activity = activity;
        // One LinearLayoutHelper is created per adapter and returned on every onCreateLayoutHelper
        // call.
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = banners;
        this.onItemSeletcCallBack = onItemSeletcCallBack;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MultipleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MultipleAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_search_hot, parent, false)));
    }

    @Override
    public void onBindViewHolder(final MultipleAdapter.ViewHolder holder, int position) {

        final MultipleView multipleView = wntjItem.get(position);
        holder.name.setText(multipleView.name);

        // Selected rows take the color from ChangeUtils; other rows fall back to the fixed blacke6
        // color.
        if (multipleView.isSelect)
            ChangeUtils.setTextColor(holder.name);
        else
            holder.name.setTextColor(activity.getResources().getColor(R.color.blacke6));

        holder.pic.setVisibility(multipleView.isSelect ? View.VISIBLE : View.GONE);
        ChangeUtils.setImageColor(holder.pic);

        holder.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap passes isShow as true; other callers of selectItem can pass false.
                selectItem(multipleView, true);
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // A fixed view type shared by all rows of this section.
        return 7;
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    /**
     * Clear and addAll keep the same list object, then one notifyDataSetChanged redraws every row.
     */
    public void setList(List<MultipleView> list) {
        wntjItem.clear();
        wntjItem.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Work runs in two steps. doHandler moves the selection, then doComplete redraws and notifies
     * the callback. For example, with entry 2 of 3 selected, tapping entry 3 leaves only entry 3
     * marked before the callback sees it.
     */
    public void selectItem(final MultipleView multipleView, final boolean isShow) {
        new UtilAsyHandler() {
            @Override
            protected Object doHandler() {

                for (int i = 0; i < wntjItem.size(); i++) {
                    try {
                        // Clearing every entry first keeps at most one selected. Any exception on
                        // an entry is swallowed, so the loop goes on.
                        wntjItem.get(i).isSelect = false;
                    } catch (Exception e) {

                    }
                }
                multipleView.isSelect = true;
                return null;
            }

            @Override
            protected void doComplete(Object obj) {
                // The refresh comes before the callback, so the list already shows the new choice
                // when the callback runs.
                notifyDataSetChanged();
                onItemSeletcCallBack.onItemClick(multipleView, isShow);
            }
        };
    }

    public interface OnItemSeletcCallBack {
        void onItemClick(MultipleView multiple, boolean isShow);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView pic;
        RelativeLayout bg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
