/*
 * Shows endorsed goods in row_good rows from a private list the adapter owns. The constructor
 * copies the given items, and addData appends later pages, each followed by a full rebind. Binding
 * fills the picture, name, shop, formatted price and sales, and sets a tap to open the goods by
 * id. Its ViewHolder is static and public so that MyLuckDrawView can reuse the same holder for the
 * same layout.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.GoodDetailsActivity;
import com.lc.fxmedia.entity.NewEndorsementBean;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods the member endorses: picture, name, shop, price and sales; a tap opens the goods.
 */
public class NewEndorsementAdapter extends DelegateAdapter.Adapter<NewEndorsementAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * The adapter's own copy, never the caller's list: later changes to a list passed in do not
     * show unless it is given to addData.
     */
    private List<NewEndorsementBean.ResultBean.DataBean> list = new ArrayList<>();

    public NewEndorsementAdapter(Context context, List<NewEndorsementBean.ResultBean.DataBean> list) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        // addAll throws a NullPointerException on a null list, so the constructor needs a list,
        // even if an empty one.
        this.list.addAll(list);
    }

    /** Appends a page. */
    public void addData(List<NewEndorsementBean.ResultBean.DataBean> data) {
        list.addAll(data);
        // Redraws every row rather than just the appended range; even an empty page triggers the
        // rebind.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewEndorsementBean.ResultBean.DataBean item = list.get(position);
        GlideLoader.getInstance().get(context, item.getFile(), holder.pic);
        holder.title.setText(item.getGoods_name());
        holder.sub.setText(item.getStore_name());
        // The price goes through MoneyUtils.clearD first, is then prefixed with ¥ and passed to
        // setMoneyAndSymbol, and ChangeUtils styles the view afterwards; RankingGoodView skips the
        // clearD step.
        holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + MoneyUtils.clearD(item.getShop_price())));
        ChangeUtils.setTextColor(holder.price);
        holder.extra.setText("销量" + item.getSales_volume());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailsActivity.StartActivity(context, item.getGoods_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 35;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView sub;
        TextView price;
        TextView extra;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.row_good_pic);
            title = itemView.findViewById(R.id.row_good_title);
            sub = itemView.findViewById(R.id.row_good_sub);
            price = itemView.findViewById(R.id.row_good_price);
            extra = itemView.findViewById(R.id.row_good_extra);
        }
    }
}
