/*
 * Shows the single header row of an order detail screen as one section of a vlayout
 * DelegateAdapter, bound from one OrderTitleItem. Each bind first tints the background from the
 * stored main text colour. setType then shows at most one of four status panels. The status string
 * next picks the icon, the express row's visibility and, for statuses 5 to 7, the panel label.
 * Tapping the express row either shows a toast that there is no logistics info or posts a
 * LogisticsDetailEvent on the default EventBus.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.LogisticsDetailEvent;
import com.lc.fxmedia.recycler.item.OrderTitleItem;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.OrderCountDowmView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 加载订单顶部状态View视图
 */

public class OrderTitleView extends DelegateAdapter.Adapter<OrderTitleView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The order shown. Every bind and the click listener read it, so changing its fields changes
     * what the next bind shows.
     */
    private OrderTitleItem goodsItem;


    public OrderTitleView(Activity activity, OrderTitleItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        goodsItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout without attaching it, then runs it through the scale helper before
        // the holder constructor binds the fields.
        ViewHolder viewHolder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.city_express_order_details, parent, false)));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A stored colour must be a string Color.parseColor accepts, such as "#FF5722". An empty
        // or null string falls back to R.color.main_color.
        if (!TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString())) {
            holder.bg.setBackgroundColor(Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
        } else {
            holder.bg.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
        }
        // status must be non-null, because switching on a null String throws. setType runs before
        // the icon chain, so panel visibility is reset on every bind, including recycled holders.
        setType(goodsItem.status, holder);
        // A status outside 0–3 and 5–7, such as "4", matches no branch. The icon and the express
        // visibility then keep whatever the holder last showed.
        if ("0".equals(goodsItem.status)) {
            holder.mIv.setImageResource(R.mipmap.ddxq_dfk);
            holder.express.setVisibility(View.GONE);
        } else if ("1".equals(goodsItem.status)) {
            holder.mIv.setImageResource(R.mipmap.ddxq_psz);
            holder.mCountDown.setTimerTag("0");
            holder.express.setVisibility(View.VISIBLE);
        } else if ("2".equals(goodsItem.status)) {
            holder.mIv.setImageResource(R.mipmap.ddxq_jycg);
            holder.express.setVisibility(View.VISIBLE);
        } else if ("3".equals(goodsItem.status)) {
            holder.mIv.setImageResource(R.mipmap.ddxq_jycg);
            holder.express.setVisibility(View.VISIBLE);
        } else if ("5".equals(goodsItem.status)) {
            //待发货
            ((TextView) holder.mDfh.getChildAt(0)).setText("待发货");
            holder.mIv.setImageResource(R.mipmap.ddxq_dfh_yfk);
            holder.express.setVisibility(View.GONE);
        } else if ("6".equals(goodsItem.status)) {
            ((TextView) holder.mDfh.getChildAt(0)).setText("已发货");
            holder.mIv.setImageResource(R.mipmap.ddxq_psz);
            holder.express.setVisibility(View.VISIBLE);
        } else if ("7".equals(goodsItem.status)) {
            ((TextView) holder.mDfh.getChildAt(0)).setText("已收货");
            holder.mIv.setImageResource(R.mipmap.ddxq_jycg);
            holder.express.setVisibility(View.VISIBLE);
        }
        // A null name or phone shows as the text "null", because string concatenation converts it
        // that way.
        holder.name.setText(goodsItem.name + "    " + goodsItem.phone);
        holder.address.setText("地址:" + goodsItem.province + goodsItem.city + goodsItem.area + goodsItem.street + goodsItem.address);
        holder.express.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the carrier name and the tracking number must be present. The event itself
                // is posted without any payload.
                if (TextUtil.isNull(goodsItem.express_name) || TextUtil.isNull(goodsItem.express_number)){
                    ToastUtils.showShort("暂无物流信息");
                }else{
                    EventBus.getDefault().post(new LogisticsDetailEvent());
                }
            }
        });
    }

    private void setType(String status, ViewHolder holder) {
        // Hides all four panels first, so at most one is visible after the switch. An unlisted
        // status leaves all four hidden.
        holder.mDsh.setVisibility(View.GONE);
        holder.mDfk.setVisibility(View.GONE);
        holder.complete.setVisibility(View.GONE);
        holder.mDfh.setVisibility(View.GONE);
        switch (status) {
            case "0"://待付款
                holder.mDfk.setVisibility(View.VISIBLE);
                break;
            case "1"://待收货
                holder.mDsh.setVisibility(View.VISIBLE);
                break;
            case "2"://已收货
            case "3"://已完成
                holder.complete.setVisibility(View.VISIBLE);
                break;
            case "5"://待发货
            case "6"://已发货
            case "7"://已收货
                holder.mDfh.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The adapter always renders exactly one order header row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        OrderCountDowmView mCountDown;
        RelativeLayout mDsh;
        RelativeLayout mDfh;
        RelativeLayout mDfk;
        RelativeLayout complete;
        ImageView mIv;
        RelativeLayout express;
        TextView name;
        TextView address;
        RelativeLayout bg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
