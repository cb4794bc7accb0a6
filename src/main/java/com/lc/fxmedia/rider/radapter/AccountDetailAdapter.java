/*
 * Binds account ledger rows by entry type: 0 is a received dispatch amount, 1 is a withdrawal, and
 * 2 is a violation deduction. The state column shows the review status for withdrawals. For the
 * other two types it shows settled or unsettled, which getBetweenTime works out by comparing the
 * entry time with the first day of the current month.
 */
package com.lc.fxmedia.rider.radapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.lc.fxmedia.rider.rbean.AccountDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//账户明细列表适配器
public class AccountDetailAdapter extends EAdapter<AccountDetailBean.ResultBean, AccountDetailAdapter.ViewHolder> {

    public AccountDetailAdapter(Activity ctx, List<AccountDetailBean.ResultBean> list) {
        super(ctx, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_rider_account_detail));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        // The creation time is shown exactly as the server string; it is parsed only for the
        // settled check.
        holder.timeText.setText(list.get(position).create_time);
        switch (list.get(position).type) {
            case 0:
                holder.contentText.setText("收到派单金额");
                holder.priceText.setText("+" + list.get(position).price + "元");
                holder.priceText.setTextColor(activity.getResources().getColor(R.color.s33));
                holder.stateText.setText(getBetweenTime(list.get(position).create_time));
                break;
            case 1:
                holder.contentText.setText("提现到余额");
                holder.priceText.setText("+" + list.get(position).price + "元");
                holder.priceText.setTextColor(activity.getResources().getColor(R.color.s33));
                // Withdrawal review status: 0 is under review, 1 is withdrawn and 2 is rejected.
                switch (list.get(position).status) {
                    case 0:
                        holder.stateText.setText("审核中");
                        break;
                    case 1:
                        holder.stateText.setText("已提现");
                        break;
                    case 2:
                        holder.stateText.setText("未通过");
                        break;
                }
                break;
            case 2:
                //-  扣款
                holder.contentText.setText("违规扣款");
                // Deductions get a minus sign and red text, while types 0 and 1 get a plus sign
                // and s33 text.
                holder.priceText.setText("-" + list.get(position).price + "元");
                holder.priceText.setTextColor(activity.getResources().getColor(R.color.text_red));
                holder.stateText.setText(getBetweenTime(list.get(position).create_time));
                break;
        }
    }

    /**
     * Moves the current moment to day 1 of this month, keeping the time of day, and labels an
     * entry "已结算" if it was created before that cutoff or "未结算" otherwise. Example: now is March
     * 15 10:00, so the cutoff is March 1 10:00; an entry from March 1 09:00 is settled, and one
     * from March 2 is unsettled.
     */
    private String getBetweenTime(String time) {
        String timeContent = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.set(Calendar.DATE, 1);
            Date date = calendar.getTime();
            Date date1 = simpleDateFormat.parse(time);
            //每个月的1号
            if (date.getTime() > date1.getTime()) {
                timeContent = "已结算";
            } else {
                timeContent = "未结算";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A time string that doesn't match yyyy-MM-dd HH:mm:ss leaves timeContent empty, so the
        // state column shows nothing for that row.
        return timeContent;
    }

    /**
     * Looks up the four row views once, when the holder is created.
     */
    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        protected TextView timeText;
        protected TextView stateText;
        protected TextView contentText;
        protected TextView priceText;

        public ViewHolder(View convertView) {
            super(convertView);
            initView(convertView);
        }

        private void initView(View view) {
            timeText = (TextView) view.findViewById(R.id.time_text);
            stateText = (TextView) view.findViewById(R.id.state_text);
            contentText = (TextView) view.findViewById(R.id.content_text);
            priceText = (TextView) view.findViewById(R.id.price_text);
        }
    }
}
