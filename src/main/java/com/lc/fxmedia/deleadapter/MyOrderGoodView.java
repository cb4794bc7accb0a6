/*
 * Shows a list of purchased goods as a single-column vlayout DelegateAdapter section, with one
 * order_good row per item. onCreateViewHolder inflates and screen-scales the row, and the holder
 * binds its views through its ViewBinding class. onBindViewHolder then fills the views from the
 * MyOrderGoodItem at that position. The order type given at construction is shared by every row
 * and decides, on tap, which detail screen opens with the item's order_attach_id.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.InstructionsOrderDetailsActivity;
import com.lc.fxmedia.activity.MyOrderDetailsActivity;
import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.utils.StateUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MyOrderGoodView extends DelegateAdapter.Adapter<MyOrderGoodView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Stored as given, not copied; getItemCount reads its size on every call.
     */
    private List<MyOrderGoodItem> list;
    /**
     * Compared against "1" to "4" on each click, so it must not be null.
     */
    private String mOrderType;

    public MyOrderGoodView(Activity activity, List<MyOrderGoodItem> banners, String order_type) {
        this.activity = activity;
        layoutHelper  = new LinearLayoutHelper();
        this.list = banners;
        this.mOrderType = order_type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can add the row itself; the root is
        // cast to ViewGroup before scaling, so the layout's root must be a ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.order_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final MyOrderGoodItem orderGoodItem = list.get(position);

        // The image is requested only when a file path is present.
        if(!TextUtils.isEmpty(orderGoodItem.file))
        GlideLoader.getInstance().get(activity,orderGoodItem.file,holder.mOrderGoodPic);

        holder.mOrderGoodGooddes.setText(orderGoodItem.goods_name);

        // Shows original_price after the ¥ sign, e.g. "12.5" becomes "¥12.5".
        holder.mOrderGoodPrice.setText("\u00A5"+orderGoodItem.original_price);

        holder.mOrderGoodAttr.setText(TextUtil.isNull(orderGoodItem.goods_attr)?"":orderGoodItem.goods_attr);//规格颜色尺寸

        holder.refund.setText(StateUtils.getStateTitle(orderGoodItem.status));

        // A quantity of 3 displays as "x3".
        holder.mOrderGoodNumber.setText("x"+orderGoodItem.quantity);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Types "1", "2" and "3" open MyOrderDetailsActivity and "4" opens
                // InstructionsOrderDetailsActivity; for any other value a tap does nothing. Both
                // screens receive the id under the key integral_order_id.
                if(mOrderType.equals("2")||mOrderType.equals("3")||mOrderType.equals("1")){

                    activity.startActivity(new Intent(activity,MyOrderDetailsActivity.class).putExtra("integral_order_id",orderGoodItem.order_attach_id));

                }else if(mOrderType.equals("4")){

                    activity.startActivity(new Intent(activity,InstructionsOrderDetailsActivity.class).putExtra("integral_order_id",orderGoodItem.order_attach_id));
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
        // Every position reports the same fixed type.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView mOrderGoodPic;
        TextView mOrderGoodGooddes;
        TextView mOrderGoodPrice;
        TextView refund;
        TextView mOrderGoodAttr;

        TextView mOrderGoodNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
