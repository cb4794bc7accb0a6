/*
 * Bottom sheet for picking an appointment slot, with two slots today and three tomorrow, each a
 * CheckBox whose text is the start time. The constructor sets and binds the layout and hides
 * today's row from noon on. It then precomputes today's and tomorrow's dates in two formats and
 * installs listeners that keep at most one box checked while recording the slot in type, time,
 * dateStr and end_time. When the complete button is tapped, onViewClicked turns that state into an
 * end timestamp, hands both strings to the subclass through onComplete, and dismisses.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.TimeUtils;

import java.util.Calendar;

/**
 * 预约时间选择对话框
 */
public abstract class AppointmentTimeDialog extends BaseDialog {
    public Context context;
    private int type; //选择的时段：0 未选，1-2 今天，3-5 明天
    private String dateStr = ""; //选择的日期数
    private String time = ""; //real time
    private String end_time = "";//end time
    /**
     * Written in the first slot's listener but recomputed in onViewClicked on every complete tap,
     * so onComplete never receives the listener's value.
     */
    private String post_time = "";//提交的时间
    private String post_today = "";//今天日期
    private String post_tomorrow = "";//明天日期
    @BindView(R.id.dialog_close_layout)
    FrameLayout closeLayout;
    @BindView(R.id.dialog_tcyy_complete_tv)
    TextView completeTv;
    @BindView(R.id.dialog_tcyy_first_time_cb2)
    CheckBox firstTimeCb2;
    @BindView(R.id.dialog_tcyy_first_time_cb3)
    CheckBox firstTimeCb3;
    @BindView(R.id.dialog_tcyy_second_time_rb1)
    CheckBox secondTimeRb1;
    @BindView(R.id.dialog_tcyy_second_time_rb2)
    CheckBox secondTimeRb2;
    @BindView(R.id.dialog_tcyy_second_time_rb3)
    CheckBox secondTimeRb3;
    @BindView(R.id.today_date_tv)
    TextView todayDateTv;
    @BindView(R.id.tomorrow_date_tv)
    TextView tomorrowDateTv;
    @BindView(R.id.today_layout)
    LinearLayout todayLayout;
    @BindView(R.id.tomorrow_layout)
    LinearLayout tomorrowLayout;
    /**
     * Display-format dates, used both as the labels above each row and as the date part of
     * dateStr; post_today and post_tomorrow use the other format and feed only the submitted end
     * timestamp.
     */
    private String today;
    private String tomorrow;

    public AppointmentTimeDialog(final Context context) {
        super(context);
        setContentView(R.layout.dialog_appointment_time_layout);
        this.context = context;
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView because the bound fields are looked up in the
        // dialog's view tree, and every field access below depends on it.
        ButterKnife.bind(this);
        //过了中午则隐藏今天的时段
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        Log.e("hour小时=", hours + "=========");
        // HOUR_OF_DAY runs 0-23, so at 12:00 or later today's label and slot row are both hidden;
        // for example, at 13:30 only tomorrow's three slots can be chosen.
        if (hours >= 12) {
            todayDateTv.setVisibility(View.GONE);
            todayLayout.setVisibility(View.GONE);
        }
        post_today = TimeUtils.getStrTime4(System.currentTimeMillis());
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, which fits in an int before the addition
        // widens it to the long millisecond clock.
        post_tomorrow = TimeUtils.getStrTime4(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
        today = TimeUtils.getFormatedDateTime2(System.currentTimeMillis());
        tomorrow = TimeUtils.getFormatedDateTime2(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
        Log.e("今天", today);
        Log.e("明天", tomorrow);
        todayDateTv.setText(today);
        tomorrowDateTv.setText(tomorrow);
        // Each listener follows the same pattern: when checked, it first unchecks the other four
        // boxes and then writes its own state. The order matters, because unchecking a box that
        // was checked fires that box's listener with false, which resets type, dateStr and time.
        // Writing this box's state afterwards keeps it from being wiped, and unchecking an already
        // unchecked box fires nothing.
        firstTimeCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    firstTimeCb3.setChecked(false);
                    secondTimeRb1.setChecked(false);
                    secondTimeRb2.setChecked(false);
                    secondTimeRb3.setChecked(false);
                    type = 1;
                    post_time = today;
                    time = firstTimeCb2.getText().toString();
                    // dateStr is the chosen date plus the box's start time, and it also serves as
                    // the "something chosen" test in onViewClicked.
                    dateStr = today + " " + time;
                    // end_time is a fixed end for the slot, not read from the layout: type 1 ends
                    // at 15:00:00 and type 2 at 18:00:00.
                    end_time = "15:00:00";
                } else {
                    type = 0;
                    dateStr = "";
                    time = "";
                    end_time = "";
                }
            }
        });
        firstTimeCb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    firstTimeCb2.setChecked(false);
                    secondTimeRb1.setChecked(false);
                    secondTimeRb2.setChecked(false);
                    secondTimeRb3.setChecked(false);
                    type = 2;
                    time = firstTimeCb3.getText().toString();
                    dateStr = today + " " + time;
                    end_time = "18:00:00";
                } else {
                    type = 0;
                    dateStr = "";
                    time = "";
                    end_time = "";
                }
            }
        });
        secondTimeRb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b){
                firstTimeCb2.setChecked(false);
                firstTimeCb3.setChecked(false);
                secondTimeRb2.setChecked(false);
                secondTimeRb3.setChecked(false);
                // Types 3-5 take tomorrow's date; type 3 ends at 12:00:00, type 4 at 15:00:00 and
                // type 5 at 18:00:00.
                type = 3;
                time = secondTimeRb1.getText().toString();
                dateStr = tomorrow + " " + time;
                end_time = "12:00:00";
            }else {
                type = 0;
                dateStr = "";
                time = "";
                end_time = "";
            }
            }
        });
        secondTimeRb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    firstTimeCb2.setChecked(false);
                    firstTimeCb3.setChecked(false);
                    secondTimeRb1.setChecked(false);
                    secondTimeRb3.setChecked(false);
                    type = 4;
                    time = secondTimeRb2.getText().toString();
                    dateStr = tomorrow + " " + time;
                    end_time = "15:00:00";
                }else {
                    type = 0;
                    dateStr = "";
                    time = "";
                    end_time = "";
                }
            }
        });
        secondTimeRb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    firstTimeCb2.setChecked(false);
                    firstTimeCb3.setChecked(false);
                    secondTimeRb2.setChecked(false);
                    secondTimeRb1.setChecked(false);
                    type = 5;
                    time = secondTimeRb3.getText().toString();
                    dateStr = tomorrow + " " + time;
                    end_time = "18:00:00";
                }else {
                    type = 0;
                    dateStr = "";
                    time = "";
                }
            }
        });
    }

    /**
     * Handles both clickable views bound to this method; the close area only dismisses.
     */
    @OnClick({R.id.dialog_close_layout, R.id.dialog_tcyy_complete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close_layout:
                dismiss();
                break;
            case R.id.dialog_tcyy_complete_tv:
                // Only an empty dateStr means no slot was chosen, and then both values sent are
                // empty.
                if (!TextUtil.isNull(dateStr)){
                    // Types 1-2 pair end_time with today's date and types 3-5 with tomorrow's; for
                    // example, type 4 yields post_tomorrow + " 15:00:00".
                    if (type > 2){
                     post_time = post_tomorrow+" "+end_time;
                    }else{
                     post_time = post_today + " " + end_time;
                    }
                }else {
                    post_time = "";
                }
                // The callback runs before dismiss. The first argument is the date plus the start
                // time, and the second is the other-format date plus the end time.
                onComplete(dateStr,post_time);
                dismiss();

                break;
        }
    }

    /**
     * Implemented by the caller to receive the selection; both strings are empty when the user
     * completes without choosing a slot.
     */
    public abstract void onComplete(String time,String end_time);
}
