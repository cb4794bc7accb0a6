/*
 * Lists discount options in a single-choice dialog and reports the chosen one to the subclass
 * through setFreeMoney1. Each row's check mark mirrors the bean's isChose flag; a tap clears every
 * flag, sets the tapped one and redraws the list, so exactly one option is marked after a tap.
 * Rows with free_config_id "0" show full_subtraction_price as plain text; other rows get a styled
 * sentence from getPriceText whose amount depends on free_type.
 */
package com.lc.fxmedia.freemoney.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.freemoney.ChoseCheck;
import com.lc.fxmedia.freemoney.bean.FreeListMoneyBean;
import com.lc.fxmedia.rider.rbase.EAdapter;

import java.util.List;

public abstract class FreeMoneyDialogAdapter extends EAdapter<FreeListMoneyBean, FreeMoneyDialogAdapter.ViewHolder> {

    public FreeMoneyDialogAdapter(Activity activity, List<FreeListMoneyBean> t) {
        super(activity, t);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_free_dialog, parent, false));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        // The check state comes only from isChose, so a recycled holder never keeps a stale mark.
        holder.freeChose.setCheck(list.get(position).isChose);

        if (list.get(position).free_config_id.equals("0"))
            holder.itemFreeText.setText(list.get(position).full_subtraction_price);
        else
            holder.itemFreeText.setText(getPriceText(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All flags are cleared before the tapped one is set, which keeps the selection
                // single; notifyDataSetChanged rebinds every row so the previously marked one is
                // unchecked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isChose = false;
                }
                list.get(position).isChose = true;
                notifyDataSetChanged();
                // Config id "0" reports ("0","0"); type 1 reports actual_price; types 2 and 3
                // report percent_price as a string; any other type moves the mark but calls
                // nothing.
                if (list.get(position).free_config_id.equals("0")) {
                    setFreeMoney1("0", "0");
                } else if (list.get(position).free_type.equals("1")) {
                    setFreeMoney1(list.get(position).free_config_id, list.get(position).actual_price);
                } else if (list.get(position).free_type.equals("2") || list.get(position).free_type.equals("3")) {
                    setFreeMoney1(list.get(position).free_config_id, String.valueOf(list.get(position).percent_price));
                }
            }
        });
    }

    /**
     * Receives the selected config id and the amount to deduct, both as strings.
     */
    public abstract void setFreeMoney1(String free_config_id, String price);

    /**
     * Builds the row sentence with only the "¥" and the amount colored main_color. Example: type
     * "1", actual_price "20" and full_subtraction_price "100" give a threshold prefix with 100,
     * then "¥20 无忧金" with the span over indices 0 to 3, covering "¥20". An unknown free_type
     * returns an empty builder.
     */
    private SpannableStringBuilder getPriceText(int position) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString;
        ForegroundColorSpan span = new ForegroundColorSpan(getColor(R.color.main_color));
        String s;
        switch (list.get(position).free_type) {
            case "1":
                s = "¥" + list.get(position).actual_price + " 无忧金";
                spannableString = new SpannableString(s);
                spannableString.setSpan(span, 0, list.get(position).actual_price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("满" + list.get(position).full_subtraction_price + "元，可使用  ");
                builder.append(spannableString);
                break;
            case "2":
                s = "¥" + list.get(position).percent_price + " 无忧金";
                spannableString = new SpannableString(s);
                // percent_price goes through String.valueOf, so the span length matches the text
                // concatenated into s.
                spannableString.setSpan(span, 0, String.valueOf(list.get(position).percent_price).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("满" + list.get(position).full_subtraction_price + "元，可使用  ");
                builder.append(spannableString);
                break;
            case "3":
                s = "¥" + list.get(position).percent_price + " 无忧金进行抵扣";
                spannableString = new SpannableString(s);
                spannableString.setSpan(span, 0, String.valueOf(list.get(position).percent_price).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Type 3 has no threshold, only a short prefix before the colored amount.
                builder.append("使用");
                builder.append(spannableString);
                break;
        }
        return builder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemFreeText;
        private ChoseCheck freeChose;

        public ViewHolder(View itemView) {
            super(itemView);
            itemFreeText = itemView.findViewById(R.id.item_free_text);
            freeChose = itemView.findViewById(R.id.free_chose);
        }
    }
}
