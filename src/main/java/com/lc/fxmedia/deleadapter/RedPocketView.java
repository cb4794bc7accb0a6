/*
 * Fills red pocket rows from the RedPocketItem entries in the shared rows list and, in delete
 * mode, lets a tap mark a row. onCreateViewHolder inflates the row and ViewHolder binds its views.
 * onBindViewHolder then sets the text, image and colours from the item's type and installs the
 * click behaviour. The isDeleteType flag and accounting() belong to BaseCarAdapter, so the base
 * class decides when delete mode is on and what follows a change of mark.
 */
package com.lc.fxmedia.deleadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.RedPocketItem;
import com.lc.fxmedia.view.CheckView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

/**
 * Shows one row per red pocket. The list `rows`, `context`, `isDeleteType` and `accounting()` come
 * from BaseCarAdapter.
 */
public class RedPocketView extends BaseCarAdapter<RedPocketView.ViewHolder> {

    public RedPocketView(ArrayList<? extends Item> rows, Context ctx, VirtualLayoutManager layoutManager) {
        super(rows, ctx, layoutManager);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, since RecyclerView adds it itself,
        // and it passes through the scale helper before ViewHolder binds its fields.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.redpocket_item, parent, false)));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The parameter has the base holder type, so it is cast to the ViewHolder that
        // onCreateViewHolder returns.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every entry in `rows` at a bound position must be a RedPocketItem, or this cast throws.
        RedPocketItem item = (RedPocketItem) rows.get(position);
        viewHolder.checkLayout.setVisibility(isDeleteType ? View.VISIBLE : View.GONE);
        // Adding an empty string turns actual_price into text. The time line is the start and end
        // joined by a dash, so 10:00 and 12:00 give 10:00-12:00.
        viewHolder.money.setText(item.actual_price + "");
        viewHolder.time.setText(item.start_time + "-" + item.end_time);
        viewHolder.title.setText(item.title);
        // Type "0" gets the unused look: no status label, the hb_wsy image and a yellow amount.
        // Any other value shows the status label, a white amount and hb_gq; "1" reads 已使用 and
        // every other value falls to 已过期. A null type makes equals throw.
        if (item.type.equals("0")) {
            viewHolder.type.setVisibility(View.GONE);
            viewHolder.pic.setImageResource(R.mipmap.hb_wsy);
            viewHolder.money.setTextColor(context.getResources().getColor(R.color.yellow));
        } else {
            viewHolder.type.setVisibility(View.VISIBLE);
            if (item.type.equals("1")) {
                viewHolder.type.setText("已使用");
            } else {
                viewHolder.type.setText("已过期");
            }
            viewHolder.money.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.pic.setImageResource(R.mipmap.hb_gq);
        }
        // Holders are reused, so both branches set a listener. In delete mode a tap toggles
        // isDelete and calls accounting(). Otherwise an empty listener replaces any listener left
        // from delete mode.
        if (isDeleteType) {
            viewHolder.checkLayout.setVisibility(View.VISIBLE);
            viewHolder.check.setCheck(item.isDelete, false);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isDelete = !item.isDelete;
                    accounting();
                }
            });
        } else {
            viewHolder.checkLayout.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the same view type, so all rows share one holder layout.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.redpocket_item_layout)
        View checkLayout;
        @BindView(R.id.redpocket_item_check)
        CheckView check;
        @BindView(R.id.redpocket_item_pic)
        ImageView pic;
        @BindView(R.id.redpocket_item_title)
        TextView title;
        @BindView(R.id.redpocket_item_status_tv)
        TextView type;
        @BindView(R.id.redpocket_item_time)
        TextView time;
        @BindView(R.id.redpocket_item_money)
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
