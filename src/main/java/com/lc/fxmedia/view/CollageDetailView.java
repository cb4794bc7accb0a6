/*
 * Shows a countdown as separate digit boxes for hours, minutes and seconds, with each
 * two-character value split across a pair of text views. The constructor inflates the layout and
 * lets ButterKnife fill the six fields. AppCountDown then feeds onTime with the time values as
 * strings.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.zcx.helper.view.AppCountDown;

/*拼团详情倒计时*/
public class CollageDetailView extends AppCountDown {
    public CollageDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_countdown_collage_collage, this);
        // This must come after the inflate call, because the binding looks the fields up among the
        // children just added.
        ButterKnife.bind(this);
    }
     TextView hour1;
     TextView hour2;
     TextView min1;
     TextView min2;
     TextView sec1;
     TextView sec2;

    @Override
    public void onTime(String day, String hour, String minute, String second) {
        // Only a value of two or more characters updates its pair. A one-character value leaves
        // the previous digits on screen, and any third character is ignored: "125" shows 1 and 2.
        if (hour.length() > 1) {
            hour1.setText(String.valueOf(hour.charAt(0)));
            hour2.setText(String.valueOf(hour.charAt(1)));
        }
        if (minute.length() > 1) {
            min1.setText(String.valueOf(minute.charAt(0)));
            min2.setText(String.valueOf(minute.charAt(1)));
        }
        if (second.length() > 1) {
            sec1.setText(String.valueOf(second.charAt(0)));
            sec2.setText(String.valueOf(second.charAt(1)));
        }

    }
}
