/*
 * Wires a LotteryActivity's views into its fields and sends clicks on the rule view to the
 * activity's onClick. unbind undoes both. The constructor must run after the activity's layout is
 * in place, because each lookup throws when its id is absent under the source view. unbind may be
 * called only once.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.AutoPollRecyclerView;
import com.lc.fxmedia.view.MyLotteryView;
import com.lc.fxmedia.view.MyRecyclerview;

public class LotteryActivity_ViewBinding implements Unbinder {
  private LotteryActivity target;

  /**
   * Kept apart from target.rule so that unbind can still detach the click listener after the
   * target's fields have been nulled.
   */
  private View ruleView;

  public LotteryActivity_ViewBinding(LotteryActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first, so the same instance is cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.lottery_rule, "field 'rule' and method 'onClick'");
    target.rule = Utils.castView(view, R.id.lottery_rule, "field 'rule'", RelativeLayout.class);
    ruleView = view;
    // The debouncing listener drops repeat clicks that arrive while one is being handled, then
    // forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.lottery_title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.title_right_name, "field 'right'", TextView.class);
    target.zjjl = Utils.findRequiredViewAsType(source, R.id.lottery_zjjl, "field 'zjjl'", AutoPollRecyclerView.class);
    target.nineLottery = Utils.findRequiredViewAsType(source, R.id.lottery_circle_lottery, "field 'nineLottery'", MyRecyclerview.class);
    target.circleBg = Utils.findRequiredViewAsType(source, R.id.lottery_circle_bg, "field 'circleBg'", ImageView.class);
    target.lottery = Utils.findRequiredViewAsType(source, R.id.lottery_lottery, "field 'lottery'", MyLotteryView.class);
  }

  @Override
  public void unbind() {
    LotteryActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rule = null;
    target.title = null;
    target.right = null;
    target.zjjl = null;
    target.nineLottery = null;
    target.circleBg = null;
    target.lottery = null;

    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
