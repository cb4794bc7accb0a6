/*
 * Fills each row of the rider's order statistics list from OrderStatisticsBean.ResultBean entries.
 * A row shows the earned fee, the merged order number, the receipt and completion times, both
 * addresses and the minutes taken. onCreateViewHolder inflates the row layout, ViewHolder caches
 * its views and hides the two location icons, and bindView copies the entry's fields into them.
 * getBetweenTime supplies the minutes figure from the receipt and completion timestamps.
 */
package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.OrderStatisticsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RiderOrderInfoAdapter extends EAdapter<OrderStatisticsBean.ResultBean, RiderOrderInfoAdapter.ViewHolder> {

    public RiderOrderInfoAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public RiderOrderInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_order_info));
    }

    @Override
    public void bindView(RiderOrderInfoAdapter.ViewHolder holder, final int position) {
        // The fee string is shown as received, with no number formatting or currency suffix.
        holder.orderPrice.setText(list.get(position).getSubtotal_freight_price()); //所得配送金额
        // The state text is cleared on every bind, so a recycled row never keeps an earlier value.
        holder.orderState.setText("");
        holder.orderNumber.setText(list.get(position).getOrder_attach_number()); //合并订单编号
        // If receipt is 09:15:00 and completion is 09:48:30, the row shows "33分钟"; if either time
        // fails to parse, it shows "0分钟".
        holder.orderTimes.setText(getBetweenTime(list.get(position).getReceipt_time(), list.get(position).getComplete_time()) + "分钟"); //用时
        holder.orderDate.setText(list.get(position).getReceipt_time());
        // The pickup address is city, area and address joined with no separator. The drop-off
        // address joins four fields the same way.
        holder.getAddress.setText(list.get(position).getCity() + list.get(position).getArea() + list.get(position).getAddress());
        holder.finishDate.setText(list.get(position).getComplete_time());
        holder.sendAddress.setText(list.get(position).getAddress_city() + list.get(position).getAddress_area() + list.get(position).getAddress_street() + list.get(position).getAddress_details());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView orderPrice;
        protected TextView orderState;
        protected TextView orderNumber;
        protected TextView orderTimes;
        protected TextView orderDate;
        protected TextView getAddress;
        protected ImageView getLocationBtn;
        protected TextView finishDate;
        protected TextView sendAddress;
        protected ImageView sendLocationBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View rootView) {

            orderPrice = rootView.findViewById(R.id.order_price);
            orderState = rootView.findViewById(R.id.order_state);
            orderNumber = rootView.findViewById(R.id.order_number);
            orderTimes = rootView.findViewById(R.id.order_times);
            orderDate = rootView.findViewById(R.id.order_date);
            getAddress = rootView.findViewById(R.id.get_address);
            getLocationBtn = rootView.findViewById(R.id.get_location_btn);
            finishDate = rootView.findViewById(R.id.finish_date);
            sendAddress = rootView.findViewById(R.id.send_address);
            sendLocationBtn = rootView.findViewById(R.id.send_location_btn);

            // The location icons are hidden once, when the holder is created, with INVISIBLE
            // rather than GONE so they still take up their space in the layout.
            getLocationBtn.setVisibility(View.INVISIBLE);
            sendLocationBtn.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Unlike the main list's version, this returns only the minute count, with no prefix, so the
     * caller adds its own unit.
     */
    private String getBetweenTime(String time, String time2) {
        final SimpleDateFormat SDFMinutes = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//格式化

        Date preTime = null, finalTime = null;

        Long millisecond = 0L;
        try {
            //将时间字符串转换为日期类型
            preTime = SDFMinutes.parse(time);//之前的时间
            finalTime = SDFMinutes.parse(time2);//之后的时间

            // Whole minutes from receipt to completion, truncated by integer division. The value
            // stays 0 when parsing throws.
            millisecond = (finalTime.getTime() - preTime.getTime()) / 1000 / 60;
        } catch (ParseException e) {

            e.printStackTrace();
        }

        return "" + millisecond;
    }


}
