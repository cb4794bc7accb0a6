/*
 * Entry row titled 我的代言 that opens EndorsenmentGoodNewActivity through the MyEntryAdapter click
 * path and reports its own fixed view type.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;

import com.lc.fxmedia.activity.EndorsenmentGoodNewActivity;

/**
 * "My endorsements" entry of the mine page; it opens the endorsed goods (after login when state is 0, logged out).
 */
public class MyEndorsementAdapter extends MyEntryAdapter {

    public MyEndorsementAdapter(Context context, int state) {
        super(context, state, "我的代言", EndorsenmentGoodNewActivity.class);
    }

    @Override
    public int getItemViewType(int position) {
        return 33;
    }
}
