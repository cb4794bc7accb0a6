/*
 * Binds the goods lines of an order detail: name, unit price and quantity.
 */
package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.OrderDetailBean;

import java.util.List;

//订单详情中的商品列表适配器
public class OrderDetailGoodsAdapter extends EAdapter<OrderDetailBean.GoodsListBean,OrderDetailGoodsAdapter.ViewHolder>{

    public OrderDetailGoodsAdapter(Activity ctx, List<OrderDetailBean.GoodsListBean> list) {
        super(ctx, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_order_goods));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        holder.goodsTitle.setText(list.get(position).getGoods_name());
        // Shows the unit price after a yen sign; for example, 12.5 becomes ￥12.5, and it is not
        // multiplied by the quantity.
        holder.goodsPrice.setText("￥"+list.get(position).getSingle_price());
        // The quantity is shown with an "x" prefix; for example, 3 becomes x3.
        holder.goodsNumber.setText("x"+list.get(position).getQuantity());
    }

    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder{
        protected TextView goodsTitle;
        protected TextView goodsNumber;
        protected TextView goodsPrice;
        public ViewHolder(View convertView) {
            super(convertView);
            initView(convertView);
        }
        /**
         * Looks up the three row views once per holder.
         */
        private void initView(View view){
            goodsTitle = (TextView) view.findViewById(R.id.goods_title);
            goodsNumber = (TextView) view.findViewById(R.id.goods_number);
            goodsPrice = (TextView) view.findViewById(R.id.goods_price);
        }
    }
}
