/*
 * Adapter for a vlayout section that lists address areas and lets the user pick exactly one. The
 * chosen row is styled by ChangeUtils and the others use color s20. A tap clears every isChoose
 * flag, marks the tapped item, refreshes the section and posts that item on the default EventBus.
 * The list is public and its items are changed in place, so the selection lives in the shared
 * data, not in the adapter.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProvinceView extends DelegateAdapter.Adapter<ProvinceView.ViewHolder> {

    private Activity context;
    private LayoutHelper layoutHelper;
    /**
     * Callers holding this list see the isChoose changes made by clicks, because the same item
     * objects are changed.
     */
    public List<ExpressAddressItem> list;

    public ProvinceView(Activity context, List<ExpressAddressItem> banners) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        list = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.address_chose_area, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The item is captured as final so the click handler changes this exact object even after
        // the holder is reused.
        final ExpressAddressItem item = list.get(position);
        holder.text.setText(item.name);
        // Color follows the item's flag on every bind, so a recycled row never keeps the highlight
        // from an earlier item.
        if (item.isChoose) {
            ChangeUtils.setTextColor(holder.text);
        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.s20));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The work is split in two: doHandler rewrites the flags and doComplete refreshes
                // the section and posts the item.
                new UtilAsyHandler() {

                    @Override
                    protected Object doHandler() {
                        // Clearing every flag before setting the tapped one leaves at most one
                        // item chosen. For example, tapping the third of five rows clears all five
                        // and then marks only the third.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isChoose = false;
                        }
                        item.isChoose = true;
                        return null;
                    }

                    @Override
                    protected void doComplete(Object o) {
                        // The section is refreshed first so the colors match the new choice, and
                        // then the chosen item is posted to EventBus subscribers.
                        notifyDataSetChanged();
                        EventBus.getDefault().post(item);
                    }
                };
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares view type 3.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.area_name)
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
