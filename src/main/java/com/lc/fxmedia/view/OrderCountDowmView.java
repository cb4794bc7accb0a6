/*
 * Countdown view that adds one white 12sp TextView to itself and rewrites it each time onTime is
 * called with the remaining time split into day, hour, minute and second strings.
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
 * Time left shown in an order's title block, as "剩余 08:05:09" (with days when there are any).
 * The timer is the CountDownService one named by setTimerTag.
 */
public class OrderCountDowmView extends AppCountDown {

    /**
     * The only child this view adds; onTime overwrites its text each time.
     */
    private final TextView time;

    public OrderCountDowmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        time = new TextView(context);
        time.setTextColor(Color.WHITE);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(time, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onTime(String day, String hour, String minute, String second) {
        // Days are left out when null, "0" or "00".
        boolean hasDay = day != null && !day.equals("0") && !day.equals("00");
        // Parsing drops a leading zero, e.g. day "02", hour "08", minute "05", second "09" gives
        // "剩余 2天 08:05:09".
        String days = hasDay ? Integer.parseInt(day) + "天 " : "";
        time.setText("剩余 " + days + hour + ":" + minute + ":" + second);
    }
}
