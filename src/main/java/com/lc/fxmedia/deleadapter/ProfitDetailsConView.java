/*
 * Supplies a one-row vlayout section showing one profit record in a detail layout. It follows the
 * same steps as ProfitConView but inflates profit_recoverd_details_con, binds the
 * item_details_procon ids, and reports view type 8. The constructor keeps one ProfitConItem. Each
 * bind loads the avatar and goods picture through GlideLoader and sets the nickname, the
 * type-dependent amount, the goods name and price, and the order date from that item.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.ProfitConItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ProfitDetailsConView extends DelegateAdapter.Adapter<ProfitDetailsConView.ViewHolder> {

    /**
     * Read on every bind and set only in the constructor.
     */
    private ProfitConItem profitConItem;

    private LayoutHelper layoutHelper;

    private Activity activity;

    public ProfitDetailsConView(Activity activity, ProfitConItem banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.profitConItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed type 8, distinct from the 0, 1 and 7 of the other adapters in this package.
        return 8;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the layout's root to be a ViewGroup. attachToRoot is false because
        // RecyclerView adds the row itself.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.profit_recoverd_details_con, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Unlike the goods-picture call below, the avatar call also passes
        // R.mipmap.my_default_big.
        GlideLoader.getInstance().get(activity, profitConItem.avatar, holder.avatar, R.mipmap.my_default_big);
        holder.nickname.setText(profitConItem.nickname);
        // type must be non-null because equals is called on it. For example, type "0" with money
        // "8" gives "预估¥8" with last argument 2, and any other type gives "+¥8" with last argument
        // 1.
        if (profitConItem.type.equals("0")){
            holder.money.setText(MoneyUtils.setTextBefore("预估¥" + profitConItem.money, 0.8f, 2));
        }else {
            holder.money.setText(MoneyUtils.setTextBefore("+¥" + profitConItem.money, 0.8f, 1));
        }
        GlideLoader.getInstance().get(activity, profitConItem.file, holder.goodpic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.goodname.setText(profitConItem.goods_name);
        holder.goodmoney.setText("¥"+profitConItem.price);

        // underOrder_time must be non-null because its length is read for the end bound passed,
        // with start 5, to MoneyUtils.split.
        holder.time.setText("下单日"+ MoneyUtils.split(profitConItem.underOrder_time, 5,profitConItem.underOrder_time.length()));
    }

    @Override
    public int getItemCount() {
        // One row for the one item.
        return 1;
    }

    /**
     * ButterKnife.bind populates these fields via ProfitDetailsConView$ViewHolder_ViewBinding, so
     * every annotated id must exist in the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_details_procon_avatar)
        RoundedImageView avatar;
        @BindView(R.id.item_details_procon_goodpic)
        RoundedImageView goodpic;
        @BindView(R.id.item_details_procon_money)
        TextView money;
        @BindView(R.id.item_details_procon_nickname)
        TextView nickname;
        @BindView(R.id.item_details_procon_goodname)
        TextView goodname;
        @BindView(R.id.item_details_procon_goodmoney)
        TextView goodmoney;
        @BindView(R.id.item_details_procon_time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
