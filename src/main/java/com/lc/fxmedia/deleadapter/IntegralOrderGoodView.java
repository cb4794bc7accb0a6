/*
 * Supplies a one-row vlayout section for one ordered product: thumbnail, title, attributes,
 * quantity, and the same price text in two views. Every bind formats its values from the GoodItem
 * given to the constructor.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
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
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Description:订单商品详情
 */
public class IntegralOrderGoodView extends DelegateAdapter.Adapter<IntegralOrderGoodView.ViewHolder> {
    public IntegralOrderGoodView(Activity activity, GoodItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        goodItem=banners;
    }

    private Activity activity;
    private LayoutHelper layoutHelper;
    private GoodItem goodItem;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.order_good_view, parent, false));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GlideLoader.getInstance().get(activity,goodItem.thumb_img,holder.pic);
        holder.title.setText(goodItem.title);
        holder.attr.setText(goodItem.attr);
        // The quantity gets an "x" prefix, so number 2 shows "x2".
        holder.number.setText("x"+goodItem.number);
        // Cash appears only when the price is present and greater than zero. An absent, zero or
        // negative price shows points alone. For example, integral 100 with price "0" gives
        // "100积分", and with price "5" gives "100积分+ ¥5". Price text that is not numeric makes
        // Float.valueOf throw.
        if (TextUtil.isNull(goodItem.price) || !(Float.valueOf(goodItem.price)>0)){
            holder.price.setText(goodItem.integral+"积分");
            holder.sfk.setText(goodItem.integral+"积分");
        }else {
            holder.price.setText(goodItem.integral+"积分+ ¥"+goodItem.price);
            holder.sfk.setText(goodItem.integral+"积分+ ¥"+goodItem.price);
        }
        // Both price views get ChangeUtils' text color after their text is set, on every bind.
        ChangeUtils.setTextColor(holder.sfk);
        ChangeUtils.setTextColor(holder.price);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, since the section shows a single GoodItem.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView attr;
        TextView price;
        TextView number;
        TextView sfk;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
