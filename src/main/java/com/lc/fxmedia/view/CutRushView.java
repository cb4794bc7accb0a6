/*
 * Countdown with hour, minute and second boxes plus a day label that appears only while days
 * remain. ButterKnife fills the fields after inflation. onTime writes the three time values
 * directly and derives the day label.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppCountDown;

public class CutRushView extends AppCountDown {
     TextView hour1;
     TextView min1;
     TextView sec1;
     TextView dian1;
     TextView dian2;
     TextView day1;
    public CutRushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_cut_rush_three, this);
        ButterKnife.bind(this);

    }

    @Override
    public void onTime(String day, String hour, String minute, String second) {
        hour1.setText(hour);
        min1.setText(minute);
        sec1.setText(second);
        // Both "0" and "00" count as no days and hide the label. For "03" the label shows 3
        // followed by 天, and for "12" it shows 12 followed by 天.
        if(day.equals("0") || day.equals("00")){
            day1.setVisibility(GONE);
        }else {
            day1.setVisibility(VISIBLE);
            // drop the leading zero of a two-digit day count
            if(day.startsWith("0") && day.length() > 1){
                day1.setText(day.charAt(1) + "天");
            }else {
                day1.setText(day + "天");
            }

        }
    }
}
