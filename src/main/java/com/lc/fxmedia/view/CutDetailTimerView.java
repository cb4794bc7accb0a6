/*
 * Countdown with separate day, hour, minute and second text views, filled by ButterKnife after
 * inflation. onTime copies each value as given.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppCountDown;

public class CutDetailTimerView extends AppCountDown {

    public CutDetailTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cut_detail_timer_layout, this);
        ButterKnife.bind(this);
    }

    TextView mCutTitleDay;
    TextView mCutTitleHour;
    TextView mCutTitleSec;
    TextView mCutTitleMin;

    @Override
    public void onTime(String day, String hour, String minute, String second) {
        // The values are shown unchanged, so a day of "0" displays as 0 rather than being hidden.
        mCutTitleDay.setText(day);
        mCutTitleHour.setText(hour);
        mCutTitleSec.setText(second);
        mCutTitleMin.setText(minute);
    }
}
