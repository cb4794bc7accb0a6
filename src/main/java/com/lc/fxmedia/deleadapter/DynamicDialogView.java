/*
 * Adapter section that lists goods in a single column, one row per entry of the given list, each
 * showing a picture, a name and a price. The price follows a fixed priority based on the goods
 * flags. Tapping a row first posts the goods object on the default EventBus and then opens the
 * goods details screen with its goods_id. The list is held by reference, so the count and binding
 * follow its current contents.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.entity.HotDetailsBean;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicDialogView extends DelegateAdapter.Adapter<DynamicDialogView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Shared with the caller and never copied, so changes to it show up on the next layout pass.
     */
    private List<HotDetailsBean.ResultBean.GoodsBean> wntjItem;

    public DynamicDialogView(Activity activity, List<HotDetailsBean.ResultBean.GoodsBean> banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        wntjItem = banners;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row layout is scaled by the screen helper before the holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dynamic_dialog, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        final HotDetailsBean.ResultBean.GoodsBean goods = wntjItem.get(i);
        GlideLoader.getInstance().get(activity, goods.file, holder.logo);
        holder.title.setText(goods.goods_name);
        // The flags are tested in order: group, then bargain, then time-limit, falling back to
        // shop_price. A good with is_group "0" and is_bargain "1" shows "¥" plus cut_price, even
        // if is_limit is also "1". Each flag is dereferenced with equals, so it must not be null
        // once the earlier checks fail.
        if (goods.is_group.equals("1")) {
            holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goods.group_price, 0.8f));
        } else if (goods.is_bargain.equals("1")) {
            holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goods.cut_price, 0.8f));
        } else if (goods.is_limit.equals("1")) {
            holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goods.time_limit_price, 0.8f));
        } else {
            holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + goods.shop_price, 0.8f));
        }
        // Runs after every branch, so it applies whichever of the four prices was chosen.
        ChangeUtils.setTextColor(holder.price);
        // A new listener is set on each bind, so a recycled holder always acts on the goods it
        // currently shows. The event is posted before the details screen starts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(goods);
                GoodDetailsActivity.StartActivity(activity, goods.goods_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type 1 for every row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dynamic_item_pic)
        ImageView logo;
        @BindView(R.id.dynamic_item_title)
        TextView title;
        @BindView(R.id.dynamic_item_price)
        TextView price;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
