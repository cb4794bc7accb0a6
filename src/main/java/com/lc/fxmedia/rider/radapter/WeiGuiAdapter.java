/*
 * Lists the rider's violation records from FrozenRecordBean.ResultBean entries, showing the
 * reason, fine, order number, appeal state, times, addresses and both parties' contacts. bindView
 * fills each row straight from the entry's public fields, and the record's status decides whether
 * the appeal button shows or a state label takes its place. Tapping the appeal button opens
 * AppealActivity for that record's id. ViewHolder caches the views once and hides the two location
 * icons.
 */
package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.ractivity.AppealActivity;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.FrozenRecordBean;

import java.util.List;

public class WeiGuiAdapter extends EAdapter<FrozenRecordBean.ResultBean, WeiGuiAdapter.ViewHolder> {

    public WeiGuiAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public WeiGuiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_weigui));
    }

    @Override
    public void bindView(WeiGuiAdapter.ViewHolder holder, final int position) {
        holder.createTime.setText(list.get(position).create_time);
        // The reason and fine are wrapped in fixed labels. A money value of 5 shows as
        // "违规处罚:扣款5元".
        holder.weiguiText.setText("违规原因:" + list.get(position).explain);
        holder.weiguiPunish.setText("违规处罚:扣款" + list.get(position).money + "元");
        holder.ordrNum.setText("订单编号:" + list.get(position).order_attach_number);

        //        0:未申请 1:已申请 2:申诉成功  3:申诉失败
        switch (list.get(position).status) {
            case "0":
                holder.appealBtn.setVisibility(View.VISIBLE);
                // The label is cleared for unappealed records so that a recycled row does not
                // carry another record's appeal state.
                holder.orderState.setText("");
                break;
            case "1":
                holder.appealBtn.setVisibility(View.GONE);
                holder.orderState.setText("已申诉");
                break;
            case "2":
                holder.appealBtn.setVisibility(View.GONE);
                holder.orderState.setText("申诉成功");
                break;
            case "3":
                holder.appealBtn.setVisibility(View.GONE);
                holder.orderState.setText("申诉失败");
                break;
        }

        // Appending an empty string turns receipt_time into text whatever its declared type.
        holder.orderDate.setText(list.get(position).receipt_time + "");
        holder.finishDate.setText(list.get(position).complete_time);
        // The pickup address joins city, area and address with no separator. The drop-off address
        // below joins four fields the same way.
        holder.getAddress.setText(list.get(position).city + list.get(position).area + list.get(position).address);
        // The store name and phone fill the publisher fields, and the consignee name and phone
        // fill the recipient fields.
        holder.pulishName.setText(list.get(position).store_name);
        holder.pulishPhone.setText(list.get(position).phone);
        holder.sendAddress.setText(list.get(position).address_city + list.get(position).address_area + list.get(position).address_street + list.get(position).address_details);
        holder.getName.setText(list.get(position).consignee_name);
        holder.getPhone.setText(list.get(position).consignee_phone);

        holder.appealBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AppealActivity.class);
                // The appeal screen gets the record's rider_frozen_record_id under the extra key
                // "id".
                intent.putExtra("id", list.get(position).rider_frozen_record_id);
                startActivity(intent);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView createTime;
        protected TextView weiguiText;
        protected TextView weiguiPunish;
        protected TextView ordrNum;
        protected TextView orderState;
        protected TextView appealBtn;
        protected TextView orderDate;
        protected TextView finishDate;
        protected TextView getAddress;
        protected ImageView getLocationBtn;
        protected TextView pulishName;
        protected TextView pulishPhone;
        protected TextView sendAddress;
        protected ImageView sendLocationBtn;
        protected TextView getName;
        protected TextView getPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View rootView) {

            createTime = rootView.findViewById(R.id.create_time);
            weiguiText = rootView.findViewById(R.id.weigui_text);
            weiguiPunish = rootView.findViewById(R.id.weigui_punish);
            ordrNum = rootView.findViewById(R.id.ordr_num);
            orderState = rootView.findViewById(R.id.order_state);
            appealBtn = rootView.findViewById(R.id.appeal_btn);
            orderDate = rootView.findViewById(R.id.order_date);
            finishDate = rootView.findViewById(R.id.finish_date);
            getAddress = rootView.findViewById(R.id.get_address);
            getLocationBtn = rootView.findViewById(R.id.get_location_btn);
            pulishName = rootView.findViewById(R.id.pulish_name);
            pulishPhone = rootView.findViewById(R.id.pulish_phone);
            sendAddress = rootView.findViewById(R.id.send_address);
            sendLocationBtn = rootView.findViewById(R.id.send_location_btn);
            getName = rootView.findViewById(R.id.get_name);
            getPhone = rootView.findViewById(R.id.get_phone);

            // The location icons are hidden once per holder with INVISIBLE, so the row layout
            // keeps their space.
            getLocationBtn.setVisibility(View.INVISIBLE);
            sendLocationBtn.setVisibility(View.INVISIBLE);

        }
    }

}
