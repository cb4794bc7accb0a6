/*
 * Binds each delivery order in the rider's main list to a row that shows the summed fee, the
 * pickup and drop-off distances and addresses, and controls chosen by the order's rider status.
 * onCreateViewHolder inflates the row, ViewHolder looks up its views once, and bindView fills them
 * from the list entry at the given position each time a row is bound. The status picks the action
 * button label, whether the phone icons show, and a minute figure. That figure comes from
 * getBetweenTime (minutes left until the last completion time) or from getBetweenTime2 (minutes
 * taken from receipt to completion). A tap on the action button goes to the listener held by the
 * base adapter, a tap on the row opens the order detail screen, and a tap on a phone icon asks for
 * confirmation before it opens the dialer.
 */
package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.ractivity.OrderDetailActivity;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.OrderIndexBean;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Items are OrderIndexBean.ResultBean entries. The raw List is handed to the base adapter, which
 * supplies list, activity, uiUtil, startActivity and onItemClickedListener as used below.
 */
public class RiderMainAdapter extends EAdapter<OrderIndexBean.ResultBean, RiderMainAdapter.ViewHolder> {

    public RiderMainAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public RiderMainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are not read, so every row is inflated from the same layout through
        // the base adapter's uiUtil.
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_main));
    }

    @Override
    public void bindView(RiderMainAdapter.ViewHolder holder, final int position) {

        // Each of the three price fields must be a numeric string, or parsing throws and the row
        // cannot bind. The sum is shown with two decimals, so 3 + 2.5 + 5 shows as "10.50元" and
        // 3 + 2 + 5 shows as "10.00元".
        double totalPrice = (Double.parseDouble(list.get(position).getWeather_price()) + Double.parseDouble(list.get(position).getRider_alter_freight_price()) + Double.parseDouble(list.get(position).getSubtotal_freight_price()));
        // Locale.US keeps a dot as the decimal separator whatever the device locale is, so the
        // price never shows as "10,50元".
        holder.orderPrice.setText(String.format(Locale.US, "%.2f", totalPrice) + "元");
        // Both distances are shown exactly as the server string gives them, with only "km"
        // appended.
        holder.getKm.setText(list.get(position).getStore_distance() + "km");
        holder.sendKm.setText(list.get(position).getBuyer_distance() + "km");
        holder.getTitle1.setText(list.get(position).getStore_name());
        // The pickup address joins city, area and address with no separator. The drop-off address
        // below joins four parts the same way.
        holder.getTitle2.setText(list.get(position).getCity() + list.get(position).getArea() + list.get(position).getAddress());
        holder.sendTitle.setText(list.get(position).getAddress_city() + list.get(position).getAddress_area() + list.get(position).getAddress_street() + list.get(position).getAddress_details());

        //        0待抢单  1待取货  2配送中 3已送达
        switch (list.get(position).getRider_status()) {
            case "0":
                holder.getPhone.setVisibility(View.INVISIBLE);
                holder.sendPhone.setVisibility(View.INVISIBLE);
                holder.stateBtn.setVisibility(View.VISIBLE);
                holder.stateBtn.setText("抢单");
                // Orders still open to grab show delivery_time as given, with "分钟内" appended, and
                // no computed countdown.
                holder.orderState.setText(list.get(position).getDelivery_time() + "分钟内");
                holder.songDa.setVisibility(View.VISIBLE);
                break;
            case "1":
                holder.getPhone.setVisibility(View.VISIBLE);
                holder.sendPhone.setVisibility(View.VISIBLE);
                holder.stateBtn.setVisibility(View.VISIBLE);
                holder.stateBtn.setText("确认取货");
                // For example, if the last completion time is 12:30:00 and the clock reads
                // 12:10:30, getBetweenTime returns "19" and the row reads "待取货 19分钟".
                holder.orderState.setText("待取货 " + getBetweenTime(list.get(position).getLast_complete_time()) + "分钟");
                holder.songDa.setVisibility(View.GONE);
                break;
            case "2":
                holder.getPhone.setVisibility(View.VISIBLE);
                holder.sendPhone.setVisibility(View.VISIBLE);
                holder.stateBtn.setVisibility(View.VISIBLE);
                holder.stateBtn.setText("已送达");
                holder.orderState.setText("配送中 " + getBetweenTime(list.get(position).getLast_complete_time()) + "分钟");
                holder.songDa.setVisibility(View.GONE);
                break;
            case "3":
                holder.getPhone.setVisibility(View.VISIBLE);
                holder.sendPhone.setVisibility(View.VISIBLE);
                // The label is cleared as well as hidden, so a holder recycled into a status that
                // shows the button again always gets a fresh label from its own case.
                holder.stateBtn.setVisibility(View.GONE);
                holder.stateBtn.setText("");
                // If receipt was 10:00:00 and completion was 10:42:50, getBetweenTime2 returns
                // "用时42" and the row reads "已送达 用时42分钟".
                holder.orderState.setText("已送达 " + getBetweenTime2(list.get(position).getReceipt_time(), list.get(position).getComplete_time()) + "分钟");
                holder.songDa.setVisibility(View.GONE);
                break;
        }

        // The lambda captures this bind's position. The tap is skipped when no listener is set;
        // otherwise the listener decides what happens to the order at that position.
        holder.stateBtn.setOnClickListener(view -> {
            if (onItemClickedListener != null) onItemClickedListener.onItemClicked(position);
        });
        holder.orderContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                // The detail screen receives the rider status under "type" and the merged order
                // number under "order_number".
                intent.putExtra("type", list.get(position).getRider_status());
                intent.putExtra("order_number", list.get(position).getOrder_attach_number());
                startActivity(intent);
            }
        });

        holder.getPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is given the store phone number along with the title and the two
                // button labels. Cancel only dismisses it.
                new MyStyleDialog(activity, "拨打电话", list.get(position).getPhone(), "取消", "确认") {
                    @Override
                    protected void onCancel() {
                        dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // list and startActivity are qualified with the adapter so that, inside
                        // the dialog subclass, they resolve to the adapter's members.
                        intent.setData(Uri.parse("tel:" + RiderMainAdapter.this.list.get(position).getPhone()));
                        RiderMainAdapter.this.startActivity(intent);
                    }
                }.show();

            }
        });
        holder.sendPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the store phone icon, but it uses the consignee's phone number for
                // the drop-off side.
                new MyStyleDialog(activity, "拨打电话", list.get(position).getConsignee_phone(), "取消", "确认") {
                    @Override
                    protected void onCancel() {
                        dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + RiderMainAdapter.this.list.get(position).getConsignee_phone()));
                        RiderMainAdapter.this.startActivity(intent);
                    }
                }.show();

            }
        });
    }


    /**
     * The views are looked up once per holder, so bindView only sets their content. kmLayout is
     * kept but never set in bindView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected LinearLayout orderContainer;
        protected TextView orderState;
        protected TextView songDa;
        protected TextView orderPrice;
        protected TextView getKm;
        protected TextView sendKm;
        protected LinearLayout kmLayout;
        protected TextView getTitle1;
        protected ImageView getPhone;
        protected TextView getTitle2;
        protected TextView sendTitle;
        protected ImageView sendPhone;
        protected TextView stateBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View rootView) {

            orderContainer = rootView.findViewById(R.id.order_container);
            orderState = rootView.findViewById(R.id.order_state);
            songDa = rootView.findViewById(R.id.song_da);
            orderPrice = rootView.findViewById(R.id.order_price);
            getKm = rootView.findViewById(R.id.get_km);
            sendKm = rootView.findViewById(R.id.send_km);
            kmLayout = rootView.findViewById(R.id.km_layout);
            getTitle1 = rootView.findViewById(R.id.get_title_1);
            getPhone = rootView.findViewById(R.id.get_phone);
            getTitle2 = rootView.findViewById(R.id.get_title_2);
            sendTitle = rootView.findViewById(R.id.send_title);
            sendPhone = rootView.findViewById(R.id.send_phone);
            stateBtn = rootView.findViewById(R.id.state_btn);
        }
    }

    /**
     * Parses both "yyyy-MM-dd HH:mm:ss" strings and returns "用时" followed by the whole minutes
     * from time to time2. If either string fails to parse, the result stays "用时0".
     */
    private String getBetweenTime2(String time, String time2) {
        final SimpleDateFormat SDFMinutes = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//格式化

        Date preTime = null, finalTime = null;

        Long millisecond = 0L;
        try {
            //将时间字符串转换为日期类型
            preTime = SDFMinutes.parse(time);//之前的时间
            finalTime = SDFMinutes.parse(time2);//之后的时间

            // Integer division truncates, so 42 min 50 s becomes 42. A later time that comes
            // before the earlier one gives a negative count.
            millisecond = (finalTime.getTime() - preTime.getTime()) / 1000 / 60;
        } catch (ParseException e) {

            e.printStackTrace();
        }

        return "用时" + millisecond;
    }

    /**
     * Returns the whole minutes from now until time, or "已超时" plus the overdue minutes once that
     * time has passed. A string that can't be parsed gives "0".
     */
    private String getBetweenTime(String time) {
        final SimpleDateFormat SDFMinutes = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//格式化

        Long millisecond = 0L;
        try {
            Date preTime = new Date(System.currentTimeMillis());//当前时间
            // The division truncates toward zero, so anything less than a full minute past the
            // deadline still yields 0 and is not shown as overdue.
            millisecond = (SDFMinutes.parse(time).getTime() - preTime.getTime()) / 1000 / 60;

        } catch (ParseException e) {

            e.printStackTrace();
        }
        // For example, if the deadline is 12:30:00 and it is now 12:45:00, the value is -15 and
        // the method returns "已超时15".
        if (millisecond < 0) {
            return "已超时" + Math.abs(millisecond);
        }
        return millisecond + "";
    }

    //给定秒数 格式化为 1天2小时36分钟12秒 这种形式
    private static String formatDateTime(long mss) {
        // Worked example for 93372 seconds: 93372 / 86400 = 1 day, (93372 % 86400) / 3600 = 1
        // hour, (93372 % 3600) / 60 = 56 minutes and 93372 % 60 = 12 seconds, which gives
        // "1天1小时56分钟12秒". The day part is left out when it is 0.
        long days = mss / (60 * 60 * 24);
        long hours = (mss % (60 * 60 * 24)) / (60 * 60);
        long minutes = (mss % (60 * 60)) / 60;
        long seconds = mss % 60;
        if (days > 0) {
            return days + "天" + hours + "小时" + minutes + "分钟" + seconds + "秒";
        } else {
            return hours + "小时" + minutes + "分钟" + seconds + "秒";
        }

    }

}
