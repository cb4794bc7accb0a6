/*
 * Countdown row of hour, minute and second boxes with two separator texts, bound by ButterKnife
 * and recoloured through ChangeUtils. onTime copies the three values unchanged and ignores the
 * day.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.view.AppCountDown;

public class CountDownRushView extends AppCountDown {
     TextView hour1;
     TextView min1;
     TextView sec1;
     TextView dian1;
     TextView dian2;
    public CountDownRushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_count_down_three, this);
        // Binding must come before the ChangeUtils calls, which use the fields it fills; until
        // then those fields are null.
        ButterKnife.bind(this);
        ChangeUtils.setViewColor(hour1);
        ChangeUtils.setViewColor(min1);
        ChangeUtils.setViewColor(sec1);
        // The separators are styled here only; onTime never changes their text.
        ChangeUtils.setTextColor(dian1);
        ChangeUtils.setTextColor(dian2);
    }

    @Override
    public void onTime(String day, String hour, String minute, String second) {
        hour1.setText(hour);
        min1.setText(minute);
        sec1.setText(second);
    }
}
