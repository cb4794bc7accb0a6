/*
 * Rows from the list shared through BaseCarAdapter are cast to CollectShopItem. Each row shows the
 * logo through GlideLoader, the store name, the collect value followed by "人关注", and an invalid
 * label when is_invalid is "1". Both the check column and the tap follow the base class's
 * isDeleteType flag; accounting() is called after each toggle in delete mode.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.recycler.item.CollectShopItem;
import com.lc.fxmedia.view.CheckView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Followed shops. In delete mode a tap marks the row; otherwise it opens the shop.
 */
public class CollectShopView extends BaseCarAdapter<CollectShopView.ViewHolder> {

    /**
     * Accepts any list of Item subtypes, but every element must still be a CollectShopItem or
     * binding throws.
     */
    public CollectShopView(List<? extends Item> rows, Context context, VirtualLayoutManager virtualLayoutManager) {
        super(rows, context, virtualLayoutManager);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_collect_shop, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final CollectShopItem item = (CollectShopItem) rows.get(position);
        holder.checkLayout.setVisibility(isDeleteType ? View.VISIBLE : View.GONE);
        // The box is reset from isDelete on every bind so recycled rows show the right state.
        holder.check.setCheck(item.isDelete, false);
        GlideLoader.getInstance().get(context, item.logo, holder.logo);
        holder.name.setText(item.store_name);
        holder.collect.setText(item.collect + "人关注");
        holder.invalid.setVisibility("1".equals(item.is_invalid) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDeleteType is read when the tap happens, not captured at bind time.
                if (isDeleteType) {
                    item.isDelete = !item.isDelete;
                    accounting();
                } else if (!"1".equals(item.is_invalid)) {
                    // The store id travels under the integral_order_id extra, the same extra
                    // ClssfyImageView uses to open a shop.
                    context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", item.store_id));
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View checkLayout;
        CheckView check;
        ImageView logo;
        TextView name;
        TextView collect;
        TextView invalid;

        public ViewHolder(View itemView) {
            super(itemView);
            checkLayout = itemView.findViewById(R.id.row_collect_shop_check_layout);
            check = itemView.findViewById(R.id.row_collect_shop_check);
            logo = itemView.findViewById(R.id.row_collect_shop_logo);
            name = itemView.findViewById(R.id.row_collect_shop_name);
            collect = itemView.findViewById(R.id.row_collect_shop_collect);
            invalid = itemView.findViewById(R.id.row_collect_shop_invalid);
        }
    }
}
