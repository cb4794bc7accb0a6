/*
 * Countdown widget that inflates its own layout into itself and shows only the hour, minute and
 * second values that the AppCountDown base hands to onTime on each tick.
 */
package com.lc.fxmedia.recycler.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppCountDown;

public class CountDownFourView extends AppCountDown {

    private TextView hour1;
    private TextView min1;
    private TextView sec1;


    public CountDownFourView(Context context,AttributeSet attrs) {
        super(context,attrs);
        // Passing this as root attaches the layout's children directly to the widget, so the
        // findViewById lookups below only succeed after this inflation.
        LayoutInflater.from(context).inflate(R.layout.view_count_down_four,this);
        this.hour1 = findViewById(R.id.count_down_three_hour1);
        this.min1 = findViewById(R.id.count_down_three_min1);
        this.sec1 = findViewById(R.id.count_down_three_sec1);
    }


    @Override
    public void onTime(String day, String hour, String min, String sec) {
        this.hour1.setText(hour);
        this.min1.setText(min);
        this.sec1.setText(sec);
    }
}
