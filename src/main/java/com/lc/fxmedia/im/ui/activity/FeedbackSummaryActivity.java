/*
 * Shows one feedback category in a FeedbackSummaryFragment, hosted in a container. The static
 * start method passes a parent id and a display name as extras from the current top activity.
 * After the asynchronous layout finishes, onAsyLayoutInit sets the title and hands both extras to
 * the fragment as arguments. The activity stays registered on the EventBus while alive and closes
 * itself when a feedback-success event arrives.
 */
package com.lc.fxmedia.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.eventbus.DefaultEvent;
import com.lc.fxmedia.eventbus.EventCode;
import com.lc.fxmedia.fragment.FeedbackSummaryFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 意见反馈 -- 汇总
 */

public class FeedbackSummaryActivity extends BaseActivity {

    private static final String PARENT_ID = "parent_id";
    private static final String TITLE = "title";

    public static void start(String parent_id, String name) {
        Activity topAct = ActivityUtils.getTopActivity();
        topAct.startActivity(new Intent(topAct, FeedbackSummaryActivity.class).putExtra(PARENT_ID, parent_id).putExtra(TITLE, name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_feedback_summary);
        // This registration is paired with the unregister call in onDestroy, so events stop
        // reaching a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(TITLE);
        // The fallback string applies only to the title bar. The fragment still receives the raw,
        // possibly null, title.
        setTitleName(title != null ? title : getString(R.string.title_feedback));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FeedbackSummaryFragment fragment = new FeedbackSummaryFragment();
        Bundle bundle = new Bundle();

        bundle.putString(TITLE, title);
        bundle.putString(PARENT_ID, getIntent().getStringExtra(PARENT_ID));
        fragment.setArguments(bundle);
        // The layout must provide fl_fragment_container for the fragment to be added.
        transaction.add(R.id.fl_fragment_container, fragment);
        transaction.commit();
    }

    @Subscribe
    public void onFeedbackSuccess(DefaultEvent<?> event) {
        // All other event codes on the bus are ignored.
        if (event.code == EventCode.FEEDBACK_SUCCESS) {
            finish();
        }
    }
}
