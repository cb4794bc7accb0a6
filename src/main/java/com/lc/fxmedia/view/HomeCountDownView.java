/*
 * A countdown showing hours, minutes and seconds in three TextViews whose colors come from
 * ChangeUtils; onTime writes the strings the AppCountDown base supplies.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.view.AppCountDown;

public class HomeCountDownView extends AppCountDown {

    public HomeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_count_down_three, this);
        // Binding must follow inflation, because the bound ids live in the inflated children.
        ButterKnife.bind(this);
        ChangeUtils.setViewColor(hour1);
        ChangeUtils.setViewColor(min1);
        ChangeUtils.setViewColor(sec1);
    }

    @BindView(R.id.count_down_three_hour1)
    TextView hour1;
    @BindView(R.id.count_down_three_min1)
    TextView min1;
    @BindView(R.id.count_down_three_sec1)
    TextView sec1;

    /**
     * The day value is not shown.
     */
    @Override
    public void onTime(String day, String hour, String minute, String second) {
        hour1.setText(hour);
        min1.setText(minute);
        sec1.setText(second);
    }
}
