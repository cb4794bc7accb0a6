/*
 * Countdown label that turns each AppCountDown tick into one line of text, shown in a TextView it
 * adds to itself.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.zcx.helper.view.AppCountDown;

/**
 * Time left of a bargain order, as "剩余 1天 08:05:09" (the day part only when there is one). The
 * timer is the CountDownService one named by setTimerTag.
 */
public class CutTitleView extends AppCountDown {

    private final TextView time;

    public CutTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        time = new TextView(context);
        time.setTextColor(Color.parseColor("#333333"));
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(time, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onTime(String day, String hour, String minute, String second) {
        // A null, "0" or "00" day drops the day part. Other values go through parseInt, so day
        // "02" with 08, 05 and 09 becomes "剩余 2天 08:05:09".
        boolean hasDay = day != null && !day.equals("0") && !day.equals("00");
        String days = hasDay ? Integer.parseInt(day) + "天 " : "";
        time.setText("剩余 " + days + hour + ":" + minute + ":" + second);
    }
}
