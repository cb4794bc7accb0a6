/*
 * Rows come from the rows list shared through BaseCarAdapter, which also supplies the context and
 * the isDeleteType flag; each row is cast to CollectGoodItem. The static bind and price are
 * package-visible so another adapter can draw the same row, while onBindViewHolder here only hides
 * the date first. In delete mode the check column shows and the cart button hides. Otherwise the
 * cart button opens GoodAttributeDialog, and a completed add posts an AddCarAnim carrying the
 * picture view and the position.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.dialog.GoodAttributeDialog;
import com.lc.fxmedia.eventbus.AddCarAnim;
import com.lc.fxmedia.recycler.item.CollectGoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.fxmedia.view.CheckView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Collected goods. In delete mode a tap marks the row; otherwise it opens the goods, and the cart
 * button opens the spec dialog to add it to the cart.
 */
public class CollectGoodView extends BaseCarAdapter<CollectGoodView.ViewHolder> {

    public CollectGoodView(ArrayList<Item> rows, Context context, VirtualLayoutManager virtualLayoutManager) {
        super(rows, context, virtualLayoutManager);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_collect_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Throws ClassCastException if rows holds any other Item type at this position.
        CollectGoodItem item = (CollectGoodItem) rows.get(position);
        // Hidden here because bind never touches the date, so each caller decides whether it
        // shows.
        holder.date.setVisibility(View.GONE);
        bind(context, this, holder, item, position);
    }

    /** Binds a goods row of this list or of the browsing history. */
    static void bind(final Context context, final BaseCarAdapter adapter, final ViewHolder holder, final CollectGoodItem item, final int position) {
        holder.checkLayout.setVisibility(adapter.isDeleteType ? View.VISIBLE : View.GONE);
        // The box mirrors isDelete on every bind, so a recycled row never keeps another item's
        // tick.
        holder.check.setCheck(item.isDelete, false);
        GlideLoader.getInstance().get(context, item.file, holder.pic);
        holder.title.setText(item.goods_name);
        // price(item) picks the active price, "¥" is prefixed, and then MoneyUtils formats the
        // whole string.
        holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + price(item)));
        ChangeUtils.setTextColor(holder.price);
        boolean invalid = "1".equals(item.is_invalid);
        holder.invalid.setVisibility(invalid ? View.VISIBLE : View.GONE);
        // The cart button shows only for a valid item outside delete mode. For example, is_invalid
        // "1" hides it even in normal mode.
        holder.addCar.setVisibility(invalid || adapter.isDeleteType ? View.GONE : View.VISIBLE);
        holder.addCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that Utils.notFastClick rejects open no dialog.
                if (!Utils.notFastClick()) {
                    return;
                }
                GoodAttributeDialog dialog = new GoodAttributeDialog(context);
                dialog.addData(item, item.attrList);
                dialog.show(new GoodAttributeDialog.OnAddCar() {
                    @Override
                    public void onAdd() {
                        // position is the value captured at bind time, so the event carries the
                        // row's index as of its last bind.
                        EventBus.getDefault().post(new AddCarAnim(holder.pic, position, null));
                    }
                });
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDeleteType is read at tap time, not bind time, so what a tap does follows the
                // current mode even before a rebind.
                if (adapter.isDeleteType) {
                    item.isDelete = !item.isDelete;
                    // accounting() runs after each toggle, when isDelete already holds its new
                    // value.
                    adapter.accounting();
                } else {
                    GoodDetailsActivity.StartActivity(context, item.goods_id);
                }
            }
        });
    }

    /** The price the goods sells at: group, bargain or limited price when it takes part in one. */
    static String price(CollectGoodItem item) {
        // The checks run in a fixed order: group, then bargain, then limited time. An item flagged
        // "1" for both group and bargain shows group_price, and with none of them "1" the result
        // is shop_price.
        if ("1".equals(item.is_group)) {
            return item.group_price;
        } else if ("1".equals(item.is_bargain)) {
            return item.cut_price;
        } else if ("1".equals(item.limit_state)) {
            return item.time_limit_price;
        }
        return item.shop_price;
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    /**
     * Static, so other adapters can create and bind these holders without a CollectGoodView
     * instance.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        View checkLayout;
        CheckView check;
        ImageView pic;
        TextView title;
        TextView price;
        TextView invalid;
        ImageView addCar;

        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.row_collect_good_date);
            checkLayout = itemView.findViewById(R.id.row_collect_good_check_layout);
            check = itemView.findViewById(R.id.row_collect_good_check);
            pic = itemView.findViewById(R.id.row_collect_good_pic);
            title = itemView.findViewById(R.id.row_collect_good_title);
            price = itemView.findViewById(R.id.row_collect_good_price);
            invalid = itemView.findViewById(R.id.row_collect_good_invalid);
            addCar = itemView.findViewById(R.id.row_collect_good_addcar);
        }
    }
}
