/*
 * Builds an abstract date filter dropdown with two tabs. The day tab lists every day of each month
 * up to the month count DateUtil.getCurrentMonth2() gives, and the month tab shows
 * DateUtil.get6Month() in a three-column grid. The field type records the active tab, and both
 * adapters' click callbacks read it, so a pick reports whichever tab was last selected. initView
 * finds the views, fills both lists and then selects the month tab, all before the PopupWindow is
 * created. Each pick, and the "all" button, goes to setDates and closes the window.
 */
package com.lc.fxmedia.rider.rpop;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.im.entity.DateEntity;
import com.lc.fxmedia.im.ui.adapter.list.MonthDateAdapter;
import com.lc.fxmedia.im.utils.DateUtil;
import com.lc.fxmedia.rider.radapter.DateMonthAdapter;
import com.lc.fxmedia.rider.rbase.EAdapter;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class DatePop implements View.OnClickListener {
    private PopupWindow popWindow;
    private Activity activity;
    protected TextView accountAll;
    protected LinearLayout dayClick, monthClick;
    protected LinearLayout dayLayout, monthLayout;
    protected RecyclerView monthList;
    protected ListView dayList;
    int type = 0;//筛选类型：0 按日，1 按月（全部 以 -1 直接传给 setDates）

    public DatePop(Activity activity) {
        this.activity = activity;
        initPopWindow(R.layout.pop_rider_date);
    }

    protected void initView(View rootView) {
        accountAll = rootView.findViewById(R.id.account_all);
        accountAll.setOnClickListener(this);
        dayClick = rootView.findViewById(R.id.day_click);
        dayClick.setOnClickListener(this);
        monthClick = rootView.findViewById(R.id.month_click);
        monthClick.setOnClickListener(this);
        dayList = rootView.findViewById(R.id.dayList);
        dayLayout = rootView.findViewById(R.id.day_layout);
        monthList = rootView.findViewById(R.id.mon_list);
        monthList.setLayoutManager(new GridLayoutManager(activity, 3));
        monthLayout = rootView.findViewById(R.id.month_layout);
        feedData();
        // Starts on the month tab, making type 1 before any pick. The month_click branch never
        // touches popWindow, which is still null at this point.
        onClick(monthClick);
    }

    private void initPopWindow(int layout) {
        ViewGroup v = (ViewGroup) activity.getLayoutInflater().inflate(layout, null);
        v = ScaleScreenHelperFactory.getInstance().loadViewGroup(v);
        initView(v);
        popWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Builds one DateEntity per zero-based month index i, labelled i + 1. Each holds firstDay
     * padding entries with day "0", followed by entries "1" to d. For example, if
     * getFirstDayOfMonth2 returns 4 and getCurrentDayOfMonth2 returns 30, the month holds 3
     * padding entries and 30 dated ones, 33 in all.
     */
    private void feedData() {
        List<DateEntity> entities = new ArrayList<>();
        //获取所有月份
        for (int i = 0; i < DateUtil.getCurrentMonth2(); i++) {//每个月
            int d = DateUtil.getCurrentDayOfMonth2(i);
            int firstDay = DateUtil.getFirstDayOfMonth2(i) - 1;
            DateEntity dateEntity = new DateEntity();
            dateEntity.days = new ArrayList<>();
            dateEntity.month = (i + 1) + "月";
            dateEntity.m = (i + 1) + "";
            for (int j = 0; j < firstDay; j++) {//月初前的空白占位
                // Day is an inner class, so each instance needs an enclosing DateEntity. A fresh
                // throwaway one is used here, not dateEntity.
                DateEntity.Day day = new DateEntity().new Day();
                day.day = "" + 0;
                day.isSelect = false;
                dateEntity.days.add(day);
            }
            for (int j = 0; j < d; j++) {//添加日期
                DateEntity.Day day = new DateEntity().new Day();
                day.day = "" + (j + 1);
                day.isSelect = false;
                dateEntity.days.add(day);
            }
            entities.add(dateEntity);
        }
        MonthDateAdapter monthDateAdapter = new MonthDateAdapter(activity, entities) {
            @Override
            public void setDate(String date) {
                Log.e("datepop","d = "+date);
                // type is read when the date is tapped, not when the adapter is built, so it
                // follows the current tab.
                setDates(type, date);
                popWindow.dismiss();
            }
        };
        dayList.setAdapter(monthDateAdapter);
        DateMonthAdapter dateMonthAdapter = new DateMonthAdapter(activity, DateUtil.get6Month());
        dateMonthAdapter.setOnItemClickedListener(new EAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                // get returns the month string, which is handed straight to setDates.
                // dateMonthAdapter is effectively final, which lets the anonymous listener capture
                // it.
                setDates(type, dateMonthAdapter.get(position));
                popWindow.dismiss();
            }
        });
        monthList.setAdapter(dateMonthAdapter);

    }


    public void show(View anchorView, int offsetX, int offsetY) {
        if (popWindow != null) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            } else {
                if (Build.VERSION.SDK_INT >= 24) {
                    Rect rect = new Rect();
                    anchorView.getGlobalVisibleRect(rect);
                    // Limits the height to the space below the anchor. For example, a screen 1920
                    // pixels high with the anchor's bottom at 400 gives 1520. Below API 24 the
                    // MATCH_PARENT height set at construction stays.
                    int h = anchorView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    popWindow.setHeight(h);
                    popWindow.showAsDropDown(anchorView, offsetX, offsetY);
                } else {
                    popWindow.showAsDropDown(anchorView, offsetX, offsetY);
                }

            }
        }
    }

    /**
     * type is -1 for "all" with an empty date, 0 for a day pick and 1 for a month pick.
     */
    public abstract void setDates(int type, String date);

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.account_all) {
            setDates(-1, "");
            popWindow.dismiss();
        } else if (view.getId() == R.id.day_click) {
            // The chosen tab's indicator is shown and the other tab's is made INVISIBLE, so both
            // tabs keep their size. The unused content layout is made GONE.
            setItem(dayClick, View.VISIBLE);
            setItem(monthClick, View.INVISIBLE);
            dayLayout.setVisibility(View.VISIBLE);
            monthLayout.setVisibility(View.GONE);
            type = 0;

        } else if (view.getId() == R.id.month_click) {
            setItem(monthClick, View.VISIBLE);
            setItem(dayClick, View.INVISIBLE);
            monthLayout.setVisibility(View.VISIBLE);
            dayLayout.setVisibility(View.GONE);
            type = 1;
        }
    }

    /**
     * Shows or hides the tab's second child, at index 1. The tab needs at least two children,
     * since getChildAt returns null past the end.
     */
    public void setItem(LinearLayout linearLayout, int vis) {
        View v = linearLayout.getChildAt(1);
        v.setVisibility(vis);
    }

}
