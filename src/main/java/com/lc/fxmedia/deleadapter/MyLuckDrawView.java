/*
 * Lists prize records in row_good rows, borrowing NewEndorsementAdapter's static ViewHolder rather
 * than defining its own. The goods row's slots are repurposed: title holds the prize name, sub the
 * creation time and price the status text from state(), while extra is emptied. The list is held
 * by reference, and its size is read on every count.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.LotteryOrderDetailActivity;
import com.lc.fxmedia.recycler.item.MyLuckDrawItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Prizes won: picture, prize, date and state (0 to claim, 1 to be sent, 2 sent, 3 received); a tap
 * opens the prize order.
 */
public class MyLuckDrawView extends DelegateAdapter.Adapter<NewEndorsementAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    public List<MyLuckDrawItem> myLuckDrawItems;

    public MyLuckDrawView(Context context, List<MyLuckDrawItem> myLuckDrawItems) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.myLuckDrawItems = myLuckDrawItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public NewEndorsementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewEndorsementAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(NewEndorsementAdapter.ViewHolder holder, int position) {
        // The item is captured final, so a tap opens the order of the row shown now, passing
        // order_id under the extra integral_order_id.
        final MyLuckDrawItem item = myLuckDrawItems.get(position);
        GlideLoader.getInstance().get(context, item.file, holder.pic);
        holder.title.setText(item.prize_title);
        holder.sub.setText(item.create_time);
        holder.price.setText(state(item.status));
        // Row_good has an extra slot this record has nothing for; setting it empty keeps it blank
        // on every bind.
        holder.extra.setText("");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, LotteryOrderDetailActivity.class).putExtra("integral_order_id", item.order_id));
            }
        });
    }

    /**
     * Maps the status code to its label. A null status, or any code outside 0–3 such as "4", gives
     * an empty string, and comparing on the literal side keeps a null from throwing.
     */
    private static String state(String status) {
        if ("0".equals(status)) {
            return "待领取";
        } else if ("1".equals(status)) {
            return "待发货";
        } else if ("2".equals(status)) {
            return "已发货";
        } else if ("3".equals(status)) {
            return "已收货";
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return myLuckDrawItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 62;
    }
}
