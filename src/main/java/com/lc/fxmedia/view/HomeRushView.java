/*
 * A countdown with hour, minute and second TextViews plus two separators, all five recolored
 * through ChangeUtils.setTextColor; onTime updates only the time fields.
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

public class HomeRushView extends AppCountDown {
    public HomeRushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_rush, this);
        // Binding comes after inflation so the five ids can be found.
        ButterKnife.bind(this);
        ChangeUtils.setTextColor(mHomeRushHour);
        ChangeUtils.setTextColor(mHomeRushDian1);
        ChangeUtils.setTextColor(mHomeRushSec);
        ChangeUtils.setTextColor(mHomeRushDian2);
        ChangeUtils.setTextColor(mHomeRushMin);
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
    /**
     * The day value is ignored, and the separators keep the text from the layout.
     */
    @Override
    public void onTime(String day, String hour, String minute, String second) {
        mHomeRushHour.setText(hour);
        mHomeRushSec.setText(second);
        mHomeRushMin.setText(minute);
    }
}
