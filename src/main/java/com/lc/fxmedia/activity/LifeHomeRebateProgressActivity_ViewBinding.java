/*
 * Finds each view of the rebate progress layout by id, assigns it to the matching field of the
 * activity, and clears those fields again on unbind. Every lookup is required, so an id missing
 * from the layout throws, with the field name in the message. The one-argument constructor uses
 * the window's decor view as the search root, and unbind may succeed only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.RebateProgressView;

/**
 * 生活之家返利进度页 ButterKnife 视图绑定类
 */
public class LifeHomeRebateProgressActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private LifeHomeRebateProgressActivity target;

    public LifeHomeRebateProgressActivity_ViewBinding(LifeHomeRebateProgressActivity target) {
        // Searches the whole window, so every id must exist somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public LifeHomeRebateProgressActivity_ViewBinding(LifeHomeRebateProgressActivity target, View view) {
        this.target = target;

        // The back button and the share button are only used as click targets, so they are bound
        // as plain View without a type check.
        target.mTitleBack = Utils.findRequiredView(view, R.id.title_back_btn, "field 'mTitleBack'");
        target.mProductImg = Utils.findRequiredViewAsType(view, R.id.product_img, "field 'mProductImg'", ImageView.class);
        target.mProductName = Utils.findRequiredViewAsType(view, R.id.product_name, "field 'mProductName'", TextView.class);
        target.mProductPrice = Utils.findRequiredViewAsType(view, R.id.product_price, "field 'mProductPrice'", TextView.class);
        target.mTagTop = Utils.findRequiredViewAsType(view, R.id.tag_top, "field 'mTagTop'", TextView.class);
        target.mMaxRebateText = Utils.findRequiredViewAsType(view, R.id.max_rebate_text, "field 'mMaxRebateText'", TextView.class);
        target.mProgressView = Utils.findRequiredViewAsType(view, R.id.progress_view, "field 'mProgressView'", RebateProgressView.class);
        target.mLinearProgress = Utils.findRequiredViewAsType(view, R.id.linear_progress, "field 'mLinearProgress'", ProgressBar.class);
        target.mCurrentRebateText = Utils.findRequiredViewAsType(view, R.id.current_rebate_text, "field 'mCurrentRebateText'", TextView.class);
        target.mBtnShareAgain = Utils.findRequiredView(view, R.id.btn_share_again, "field 'mBtnShareAgain'");
        target.mFriendListContainer = Utils.findRequiredViewAsType(view, R.id.friend_list_container, "field 'mFriendListContainer'", LinearLayout.class);
        target.mFriendEmpty = Utils.findRequiredViewAsType(view, R.id.friend_empty, "field 'mFriendEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        LifeHomeRebateProgressActivity target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the activity.
        this.target = null;

        target.mTitleBack = null;
        target.mProductImg = null;
        target.mProductName = null;
        target.mProductPrice = null;
        target.mTagTop = null;
        target.mMaxRebateText = null;
        target.mProgressView = null;
        target.mLinearProgress = null;
        target.mCurrentRebateText = null;
        target.mBtnShareAgain = null;
        target.mFriendListContainer = null;
        target.mFriendEmpty = null;
    }
}
