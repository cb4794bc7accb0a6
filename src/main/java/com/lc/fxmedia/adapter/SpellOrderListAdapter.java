/*
 * Binds group-buy order entries into layout_spell_order_list rows with the order number, goods
 * picture, name, unit price, quantity and status text. The status code, and for status 2 the
 * success_status, decide the status text, whether the countdown row and the invite button show,
 * and whether ZkCountdownView starts. The detail button opens MyOrderDetailsActivity. The invite
 * button hands the entry to the OnShareEventListener set through setOnShareEventListener.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MyOrderDetailsActivity;
import com.lc.fxmedia.entity.SpellOrderListBean;
import com.lc.fxmedia.view.ZkCountdownView;
import com.lc.fxmedia.view.state_view.StateTextView;
import com.zcx.helper.glide.GlideLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SpellOrderListAdapter extends CommonAdapter<SpellOrderListBean.ResultEntity.DataEntity> {

    public SpellOrderListAdapter(Context context, List<SpellOrderListBean.ResultEntity.DataEntity> datas) {
        super(context, R.layout.layout_spell_order_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SpellOrderListBean.ResultEntity.DataEntity spellOrderListBean, int position) {
        TextView tv_order_sno = (TextView) holder.getView(R.id.tv_order_sno);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        LinearLayout layout_countView = (LinearLayout) holder.getView(R.id.layout_countView);
        ZkCountdownView countView = (ZkCountdownView) holder.getView(R.id.countView);
        StateTextView tv_invy = (StateTextView) holder.getView(R.id.tv_invy);
        // The order id is sent as a string under the integral_order_id extra; prefixing ""
        // converts the getter's value, so an id of 57 becomes "57".
        holder.getView(R.id.tv_order_det).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class)
                        .putExtra("integral_order_id", ""+spellOrderListBean.getOrder_attach_id()));
            }
        });
        // A null file leaves the previous picture in place on a recycled row.
        if (spellOrderListBean.getFile()!=null)
            GlideLoader.getInstance().get(spellOrderListBean.getFile(),iv_pic);
        if(!TextUtils.isEmpty(spellOrderListBean.getGoods_name())){
            tv_name.setText(spellOrderListBean.getGoods_name());
        }
        if(!TextUtils.isEmpty(spellOrderListBean.getSingle_price())){
            tv_price.setText("¥"+spellOrderListBean.getSingle_price());
        }
        // This is set for every entry, so a quantity of 2 shows "x2".
        tv_num.setText("x"+spellOrderListBean.getGoods_quantity());
        if(!TextUtils.isEmpty(spellOrderListBean.getOrder_number())){
            tv_order_sno.setText("订单编号："+spellOrderListBean.getOrder_number());
        }
        // Only codes 1, 2 and 3 are handled. Any other status leaves the status text and the
        // visibility of the countdown row and invite button as they were on the recycled row.
        switch (spellOrderListBean.getStatus()){
            case 1:
                tv_status.setText("拼购中");
                layout_countView.setVisibility(View.VISIBLE);
                tv_invy.setVisibility(View.VISIBLE);
                // A positive continue_time is multiplied by 1000 before start, so 90 passes 90000.
                // A zero or negative value hides the countdown row instead of starting it.
                if (spellOrderListBean.getContinue_time()>0){
                    countView.start(spellOrderListBean.getContinue_time()*1000);
                }else{
                    layout_countView.setVisibility(View.GONE);
                }
                break;
            case 2:
                // This plain success text is replaced in the success_status branches below. A
                // success_status other than 0, 1 or 2 keeps it and leaves both visibilities
                // unchanged.
                tv_status.setText("拼购成功");
                if(spellOrderListBean.getSuccess_status()==1){
                    // Success_status 1 shows the countdown when time remains but hides the invite
                    // button.
                    tv_status.setText("拼购成功/待发货");
                    layout_countView.setVisibility(View.VISIBLE);
                    tv_invy.setVisibility(View.GONE);
                    if (spellOrderListBean.getContinue_time()>0){
                        countView.start(spellOrderListBean.getContinue_time()*1000);
                    }else{
                        layout_countView.setVisibility(View.GONE);
                    }
                }else if(spellOrderListBean.getSuccess_status()==2){
                    // Success_status 2 shows both the countdown and the invite button, the same as
                    // status 1.
                    tv_status.setText("拼购成功/进行中");
                    layout_countView.setVisibility(View.VISIBLE);
                    tv_invy.setVisibility(View.VISIBLE);
                    if (spellOrderListBean.getContinue_time()>0){
                        countView.start(spellOrderListBean.getContinue_time()*1000);
                    }else{
                        layout_countView.setVisibility(View.GONE);
                    }
                }else if(spellOrderListBean.getSuccess_status()==0){
                    // Success_status 0 hides both the countdown row and the invite button, and
                    // starts no timer.
                    tv_status.setText("拼购成功/未抢到");
                    layout_countView.setVisibility(View.GONE);
                    tv_invy.setVisibility(View.GONE);
                }
                break;
            case 3:
                // A failed group hides the countdown row and the invite button.
                tv_status.setText("拼购失败");
                layout_countView.setVisibility(View.GONE);
                tv_invy.setVisibility(View.GONE);
                break;
        }
        // The listener field is read when the button is tapped, so a listener set after binding
        // still gets taps; with none set, taps do nothing.
        tv_invy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onShareEventListener!=null){
                    onShareEventListener.onShare(spellOrderListBean);
                }
            }
        });
    }

    public interface OnShareEventListener {
        void onShare(SpellOrderListBean.ResultEntity.DataEntity spellOrderListBean);
    }

    /**
     * This is a public field, and setOnShareEventListener writes the same field.
     */
    public OnShareEventListener onShareEventListener;
    public void setOnShareEventListener(OnShareEventListener onShareEventListener){
        this.onShareEventListener = onShareEventListener;
    }
}
