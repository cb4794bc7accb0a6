// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text header: a line for the pull state and, once a refresh has finished, the time of it.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView mTitle;
    private final TextView mLastTime;
    private DateFormat mTimeFormat = new SimpleDateFormat("'上次更新' M-d HH:mm", Locale.CHINA);
    private Date mLastUpdate;

    /**
     * Text only: the library's header also shows an arrow and a progress icon beside the title.
     */
    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (14 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(0, pad, 0, pad);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.GRAY);
        mTitle.setTextSize(15);
        mTitle.setGravity(Gravity.CENTER);
        mLastTime = new TextView(context);
        mLastTime.setTextColor(Color.GRAY);
        mLastTime.setTextSize(12);
        mLastTime.setGravity(Gravity.CENTER);
        // Hidden until a refresh finishes while this view exists, and that time is held only in
        // memory; the library's header keeps it in shared preferences across launches.
        mLastTime.setVisibility(GONE);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mLastTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onStateChanged(null, SmartRefreshLayout.STATE_NONE);
    }

    /** The format the time of the last refresh is shown in. */
    public ClassicsHeader setTimeFormat(DateFormat format) {
        mTimeFormat = format;
        showLastTime();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE_TO_REFRESH:
                mTitle.setText("释放立即刷新");
                break;
            case SmartRefreshLayout.STATE_REFRESHING:
                mTitle.setText("正在刷新...");
                break;
            case SmartRefreshLayout.STATE_REFRESH_FINISH:
                mTitle.setText("刷新完成");
                mLastUpdate = new Date();
                showLastTime();
                break;
            case SmartRefreshLayout.STATE_NONE:
            case SmartRefreshLayout.STATE_PULL_DOWN:
                mTitle.setText("下拉可以刷新");
                break;
            default:
                break;
        }
    }

    private void showLastTime() {
        if (mLastUpdate != null && mTimeFormat != null) {
            mLastTime.setText(mTimeFormat.format(mLastUpdate));
            mLastTime.setVisibility(VISIBLE);
        }
    }
}
