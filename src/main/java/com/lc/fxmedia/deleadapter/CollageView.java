/*
 * Adapter that shows coupon rows. It binds each CollageItem in the inherited rows list into a
 * coupon_item layout with its prices, title and validity range, and picks a status badge from
 * item.type. The inherited isDeleteType flag switches between two modes: in delete mode a tap
 * toggles the item's isDelete mark and redraws the list, and otherwise the use-now button opens a
 * shop or search screen depending on couponType. Long presses go to an optional listener.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.NewShopActivity;
import com.lc.fxmedia.activity.SearchResultActivity;
import com.lc.fxmedia.listener.MessageItemLongClickListener;
import com.lc.fxmedia.recycler.item.CollageItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.view.CheckView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class CollageView extends BaseCarAdapter<CollageView.ViewHolder> {

    /**
     * This is optional, and while it is null long presses are still consumed but reported to
     * nobody.
     */
    private MessageItemLongClickListener<CollageItem> itemMessageItemLongClickListener;

    public void setItemMessageItemLongClickListener(MessageItemLongClickListener<CollageItem> itemMessageItemLongClickListener) {
        this.itemMessageItemLongClickListener = itemMessageItemLongClickListener;
    }

    public CollageView(ArrayList<Item> rows, Context context, VirtualLayoutManager virtualLayoutManager) {
        super(rows, context, virtualLayoutManager);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.coupon_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final CollageItem item = (CollageItem) rows.get(position);
        holder.checkLayout.setVisibility(isDeleteType ? View.VISIBLE : View.GONE);
        holder.title.setText(item.title);
        holder.money.setText(MoneyUtils.setSalemoney("¥" + MoneyUtils.clearD(item.actual_price), 0.6f));
        holder.mjmoney.setText("满" + MoneyUtils.clearD(item.price) + "元使用");
        holder.time.setText(item.start_time + "-" + item.end_time);
        holder.viewRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemMessageItemLongClickListener != null)
                    itemMessageItemLongClickListener.onItemLongClick(position, item);
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
        // Type "0" shows the use-now button on the red background. Type "1" and any other value
        // hide it and show the gray background with a status label instead, so for example type
        // "2" falls to the last branch.
        if (item.type.equals("0")) {
            holder.usenow.setVisibility(View.VISIBLE);
            holder.unUsed.setVisibility(View.GONE);
            holder.bg.setImageResource(R.mipmap.coupon_left_red2);
        } else if (item.type.equals("1")) {
            holder.usenow.setVisibility(View.GONE);
            holder.unUsed.setVisibility(View.VISIBLE);
            holder.bg.setImageResource(R.mipmap.coupon_left_gray);
            holder.unUsed.setText("已使用");
        } else {
            holder.unUsed.setVisibility(View.VISIBLE);
            holder.usenow.setVisibility(View.GONE);
            holder.unUsed.setText("已过期");
            holder.bg.setImageResource(R.mipmap.coupon_left_gray);
        }
        if (isDeleteType) {
            holder.checkLayout.setVisibility(View.VISIBLE);
            // The mark is reapplied from item.isDelete on every bind, so a recycled holder always
            // shows the current item's state.
            holder.check.setCheck(item.isDelete, false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isDelete = !item.isDelete;
                    // Rebinding every visible row is how the toggled isDelete value reaches the
                    // CheckView through setCheck above.
                    notifyDataSetChanged();
                }
            });
            // Clearing the listener stops a recycled holder from a normal-mode bind from launching
            // a screen while in delete mode.
            holder.usenow.setOnClickListener(null);
        } else {
            holder.checkLayout.setVisibility(View.GONE);
            holder.usenow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // couponType "0" opens the store page with store_id under the
                    // "integral_order_id" key. Any other value opens search results filtered by
                    // classify_id, with status 0 and an empty goods name.
                    if (item.couponType.equals("0")) {
                        context.startActivity(new Intent(context, NewShopActivity.class)
                                .putExtra("integral_order_id", item.store_id));
                    } else {
                        context.startActivity(new Intent(context, SearchResultActivity.class)
                                .putExtra("status", 0)
                                .putExtra("goods_classify_id", item.classify_id)
                                .putExtra("goods_name", ""));
                    }
                }
            });


        }
    }

    @Override
    public int getItemViewType(int position) {

        // Every position returns the same constant, so onCreateViewHolder ignores viewType and
        // every row uses this holder.
        return 2;
    }//优惠券

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are not private because the generated binder assigns and clears them
         * directly.
         */
        View checkLayout;
        CheckView check;
        ImageView bg;
        TextView money;
        TextView mjmoney;
        TextView title;
        TextView time;
        TextView usenow;
        TextView unUsed;
        LinearLayout viewRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            // The call is resolved to CollageView$ViewHolder_ViewBinding, which fills the fields
            // above. The returned Unbinder is not kept, so unbind is never called from here.
            ButterKnife.bind(this, itemView);
        }
    }

}
