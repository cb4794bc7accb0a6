/*
 * Countdown display for refund details: inflates a layout with day, hour and minute labels and
 * fills them from the AppCountDown base's onTime callback.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppCountDown;

public class RefundDetailsTimeView extends AppCountDown {

    private TextView day;
    private TextView hour;
    private TextView min;

    public RefundDetailsTimeView(Context context, AttributeSet attrs) {
        super(context,attrs);

        LayoutInflater.from(context).inflate(R.layout.view_refund_details_count_down,this);
        day = this.findViewById(R.id.refund_deayils_day);
        hour = this.findViewById(R.id.refund_deayils_hour);
        min = this.findViewById(R.id.refund_deayils_min);
    }

    /**
     * The seconds value s is received but not shown, so the display changes only as minutes roll
     * over.
     */
    @Override
    public void onTime(String d, String h, String m, String s) {


        day.setText(d);
        hour.setText(h);
        min.setText(m);


    }
}
