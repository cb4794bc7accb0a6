/*
 * Renders a countdown in three text views: hours and minutes each followed by a colon, and seconds
 * bare. The day argument passed to onTime is not shown. The views are found directly with
 * findViewById after the layout is inflated.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppCountDown;

public class CollageRushView extends AppCountDown {
    public CollageRushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_collage_count_down, this);
        hour1 = (TextView) findViewById(R.id.count_down_collage_hour1);
        min1 = (TextView) findViewById(R.id.count_down_collage_min1);
        sec1 = (TextView) findViewById(R.id.count_down_collage_sec1);
    }
    private  TextView hour1;
    private  TextView min1;
    private  TextView sec1;

    private TextView day1;
    private TextView day2;
    private TextView hour2;
    private TextView min2;
    private TextView sec2;
    @Override
    public void onTime(String day, String hour, String minute, String second) {
        // For hour "02", minute "15" and second "07", the row reads "02:", "15:", "07".
        hour1.setText(hour + ":");
        min1.setText(minute + ":");
        sec1.setText(second);
    }
}
