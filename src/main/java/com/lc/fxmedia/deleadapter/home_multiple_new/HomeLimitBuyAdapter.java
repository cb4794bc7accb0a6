/*
 * Renders the limited-time sale as one vlayout item: a section head with title, current interval
 * name and a "more" label, above a horizontal container of goods cards. The LimitBean is kept as
 * given, and getItemCount reads its list each time, so the section appears only while that list
 * has goods. Each bind rebuilds all cards from scratch, gives every card the same scaled width and
 * makes its picture square. The head starts RushActivity; each card starts GoodDetailsActivity.
 */
package com.lc.fxmedia.deleadapter.home_multiple_new;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.activity.RushActivity;
import com.lc.fxmedia.entity.HomeDataBean;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * "限时购" section of the home page: the current interval and its goods in a row that scrolls
 * sideways. The head opens the rush-sale page; a goods tap opens the goods.
 */
public class HomeLimitBuyAdapter extends DelegateAdapter.Adapter<HomeLimitBuyAdapter.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * May be null; getItemCount then reports no item, so bind never reads it.
     */
    private HomeDataBean.DataBean.LimitBean limit;

    public HomeLimitBuyAdapter(Activity activity, HomeDataBean.DataBean.LimitBean limit) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.limit = limit;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_section, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText("限时购");
        // A missing time object leaves the subtitle empty instead of throwing.
        holder.sub.setText(limit.getTime() != null ? limit.getTime().getInterval_name() : "");
        ChangeUtils.setTextColor(holder.sub);
        holder.more.setText("更多 >");
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, RushActivity.class));
            }
        });
        // A recycled holder still carries the previous cards, so they are removed before the list
        // is added again.
        holder.container.removeAllViews();
        // One scaled width per bind, used both as each card's width and as its picture's height.
        int width = ScaleScreenHelperFactory.getInstance().getWidthHeight(240);
        for (final HomeDataBean.DataBean.LimitBean.ListBean bean : limit.getList()) {
            // Inflating with the container as parent but not attaching gives the card LinearLayout
            // parameters without adding it; the card is added at the end of the loop.
            View card = LayoutInflater.from(activity).inflate(R.layout.row_goods_card, holder.container, false);
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) card);
            card.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView pic = card.findViewById(R.id.row_goods_card_pic);
            // Making the height equal to the card width gives a square picture: a scaled 240 sets
            // both sides to the same value.
            pic.getLayoutParams().height = width;
            GlideLoader.getInstance().get(activity, bean.getFile(), pic);
            ((TextView) card.findViewById(R.id.row_goods_card_name)).setText(bean.getGoods_name());
            TextView price = card.findViewById(R.id.row_goods_card_price);
            price.setText(MoneyUtils.setMoneyAndSymbol("¥" + bean.getTime_limit_price(), 0.75f));
            ChangeUtils.setTextColor(price);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id goes through String.valueOf to match the string id that StartActivity
                    // takes.
                    GoodDetailsActivity.StartActivity(activity, String.valueOf(bean.getGoods_id()));
                }
            });
            holder.container.addView(card);
        }
    }

    @Override
    public int getItemCount() {
        // Every level is checked for null, so a missing limit, a missing list and an empty list
        // all hide the section.
        return limit == null || limit.getList() == null || limit.getList().isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same fixed type, which differs from the 102 and 103 of the other
        // home adapters here.
        return 104;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View head;
        TextView title;
        TextView sub;
        TextView more;
        LinearLayout container;

        ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.row_section_head);
            title = itemView.findViewById(R.id.row_section_title);
            sub = itemView.findViewById(R.id.row_section_sub);
            more = itemView.findViewById(R.id.row_section_more);
            container = itemView.findViewById(R.id.row_section_container);
        }
    }
}
