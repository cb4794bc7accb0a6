// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Text footer: one line for the pull-up, loading and no-more-data states.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    /**
     * Text only: the library's footer also shows an arrow and a progress icon beside this text.
     */
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(14);
        int pad = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(0, pad, 0, pad);
        onStateChanged(null, SmartRefreshLayout.STATE_NONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, int state) {
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE_TO_LOAD:
                setText("释放立即加载");
                break;
            case SmartRefreshLayout.STATE_LOADING:
                setText("正在加载...");
                break;
            case SmartRefreshLayout.STATE_LOAD_FINISH:
                setText("加载完成");
                break;
            case SmartRefreshLayout.STATE_NO_MORE_DATA:
                setText("没有更多数据了");
                break;
            case SmartRefreshLayout.STATE_NONE:
            case SmartRefreshLayout.STATE_PULL_UP:
                setText("上拉加载更多");
                break;
            default:
                break;
        }
    }
}
