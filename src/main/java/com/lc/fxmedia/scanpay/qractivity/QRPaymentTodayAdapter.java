/*
 * Binds each record of today's list into an item_qr_today row with an optional ranking, avatar,
 * name, time and signed amount. Tapping a row opens QRDetailActivity with that record's
 * member_flow_id. The type string given at construction decides, for every row, whether the
 * ranking text is shown.
 */
package com.lc.fxmedia.scanpay.qractivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.scanpay.qrbean.QRPaymentTodayBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class QRPaymentTodayAdapter extends EAdapter<QRPaymentTodayBean.ListBean, QRPaymentTodayAdapter.ViewHolder> {

    /**
     * "1" hides the ranking text; any other value shows each record's sort value.
     */
    private String type;

    public QRPaymentTodayAdapter(Activity act, List data, String type) {
        super(act, data);
        this.type = type;
    }

    @Override
    public QRPaymentTodayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_qr_today, parent, false));
    }

    @Override
    public void bindView(QRPaymentTodayAdapter.ViewHolder viewHolder, int position) {
        if (type.equals("1")) {
            viewHolder.rankingText.setVisibility(View.GONE);
        } else {
            viewHolder.rankingText.setVisibility(View.VISIBLE);
            viewHolder.rankingText.setText(list.get(position).sort);
        }
        viewHolder.itemTodayName.setText(list.get(position).nickname);
        viewHolder.itemTodayTime.setText(list.get(position).create_time);

        String plci;
        // user_type "1" gets a minus sign and every other value gets a plus. For example,
        // change_free_money "12.50" shows as "-12.50" for user_type "1" and as "+12.50" otherwise.
        if (list.get(position).user_type.equals("1")) {
            plci = "-";
        } else {
            plci = "+";
        }

        viewHolder.itemTodayPrice.setText(plci + list.get(position).change_free_money);

        String avatar = list.get(position).avatar;
        // Null and empty avatars both clear any pending Glide load on this recycled view before
        // the placeholder is set, so an image requested for an earlier row cannot arrive late over
        // it.
        if (avatar != null) {
            if (avatar.isEmpty()) {
                Glide.clear(viewHolder.itemTodayImage);
                viewHolder.itemTodayImage.setImageResource(R.mipmap.image_holder);
            } else {
                // Clearing the drawable first keeps a recycled row from showing the previous
                // record's avatar until the new one loads.
                viewHolder.itemTodayImage.setImageDrawable(null);
                Glide.with(activity).load(avatar).into(viewHolder.itemTodayImage);
            }
        } else {
            Glide.clear(viewHolder.itemTodayImage);
            viewHolder.itemTodayImage.setImageResource(R.mipmap.image_holder);
        }

        // The listener captures the bound position, so when clicked it reads the record at that
        // index of the list.
        viewHolder.itemView.setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, QRDetailActivity.class).putExtra("member_flow_id", list.get(position).member_flow_id));
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView rankingText;
        private RoundedImageView itemTodayImage;
        private TextView itemTodayName;
        private TextView itemTodayTime;
        private TextView itemTodayPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            rankingText = itemView.findViewById(R.id.ranking_text);
            itemTodayImage = itemView.findViewById(R.id.item_today_image);
            itemTodayName = itemView.findViewById(R.id.item_today_name);
            itemTodayTime = itemView.findViewById(R.id.item_today_time);
            itemTodayPrice = itemView.findViewById(R.id.item_today_price);
        }
    }
}
