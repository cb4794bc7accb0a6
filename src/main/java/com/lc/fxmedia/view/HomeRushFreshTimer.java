/*
 * A countdown with hour, minute and second TextViews, two separator TextViews and three
 * RelativeLayout boxes. ChangeUtils colors the separators' text and the boxes themselves; onTime
 * only rewrites the three time fields.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.view.AppCountDown;

public class HomeRushFreshTimer extends AppCountDown {


    public HomeRushFreshTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_rush_fresh, this);
        // Binding follows inflation so the ids resolve among the inflated children.
        ButterKnife.bind(this);
        ChangeUtils.setTextColor(mHomeRushDian1);
        ChangeUtils.setTextColor(mHomeRushDian2);
        ChangeUtils.setViewColor(rl_h);
        ChangeUtils.setViewColor(rl_min);
        ChangeUtils.setViewColor(rl_sec);
    }

    @BindView(R.id.home_rush_hour)
    TextView mHomeRushHour;
    @BindView(R.id.home_rush_dian1)
    TextView mHomeRushDian1;
    @BindView(R.id.home_rush_sec)
    TextView mHomeRushSec;
    @BindView(R.id.home_rush_dian2)
    TextView mHomeRushDian2;
    @BindView(R.id.home_rush_min)
    TextView mHomeRushMin;
    @BindView(R.id.rl_h)
    RelativeLayout rl_h;
    @BindView(R.id.rl_min)
    RelativeLayout rl_min;
    @BindView(R.id.rl_sec)
    RelativeLayout rl_sec;

    /**
     * The day value is dropped, and the separators keep their layout text.
     */
    @Override
    public void onTime(String day, String hour, String minute, String second) {
        mHomeRushHour.setText(hour);
        mHomeRushSec.setText(second);
        mHomeRushMin.setText(minute);
    }
}
