/*
 * Renders one summary row for the item being exchanged: its image, name, points cost, and a unit
 * label that adds a money price when one is set. Data comes only from currentInfo, which is public
 * and read at bind time. A caller that replaces it must trigger a rebind before the row shows the
 * change.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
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
import com.lc.fxmedia.conn.ExchangePost;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ExchangeGoodAdapter extends DelegateAdapter.Adapter<ExchangeGoodAdapter.ViewHolder> {

    public Context context;
    /**
     * When this is null the row keeps its views as inflated, with nothing bound.
     */
    public ExchangePost.Info currentInfo;
    private LinearLayoutHelper layoutHelper;


    public ExchangeGoodAdapter(Context context, ExchangePost.Info currentInfo) {
        this.context = context;
        this.currentInfo = currentInfo;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.exchange_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (currentInfo != null) {
            GlideLoader.getInstance().get(context, currentInfo.file, holder.mExchangeGoodImage);
            holder.mExchangeGoodTitle.setText(currentInfo.name);
            // Appending "" makes the argument a String, so setText shows the value as text
            // whatever its type.
            holder.mConfirmOrderTvIntegral.setText(currentInfo.integral + "");
            // There are three cases for the unit label. An empty price, or a price that parses to
            // 0, shows only the integral label; any other price gives the label plus "+¥" plus the
            // price, e.g. "12.5" yields label+¥12.5. Float.valueOf throws NumberFormatException on
            // a non-numeric price.
            if (TextUtil.isNull(currentInfo.price)) {
                holder.dw.setText(context.getResources().getString(R.string.integral));
            } else if (Float.valueOf(currentInfo.price) == 0) {
                holder.dw.setText(context.getResources().getString(R.string.integral));
            } else {
                holder.dw.setText(context.getResources().getString(R.string.integral) + "+" + "¥" + currentInfo.price);
            }
            // The color is applied after the text is set, to both the points value and its unit
            // label.
            ChangeUtils.setTextColor(holder.mConfirmOrderTvIntegral);
            ChangeUtils.setTextColor(holder.dw);

        }
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row, even when currentInfo is null.
        return 1;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor from the exchange_good layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exchange_good_image)
        ImageView mExchangeGoodImage;
        @BindView(R.id.exchange_good_title)
        TextView mExchangeGoodTitle;
        @BindView(R.id.exchange_good_attr)
        TextView mExchangeGoodAttr;
        @BindView(R.id.confirm_order_tv_integral)
        TextView mConfirmOrderTvIntegral;
        @BindView(R.id.confirm_order_tv_dw)
        TextView dw;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
