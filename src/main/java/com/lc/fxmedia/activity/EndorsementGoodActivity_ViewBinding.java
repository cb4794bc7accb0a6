/*
 * Binds an EndorsementGoodActivity to its layout. The constructor fills each widget field from a
 * required view id and wires the mEndGoodsCwdyr view's clicks to the activity's no-argument
 * onClick(). unbind() clears the fields and the listener, and may be called only once.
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
import com.lc.fxmedia.view.BezierAnim;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EndorsementGoodActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here means the bindings were already released.
   */
  private EndorsementGoodActivity target;

  /**
   * Keeps the mEndGoodsCwdyr view so that unbind() can detach its listener.
   */
  private View view2131297952;

  public EndorsementGoodActivity_ViewBinding(EndorsementGoodActivity target) {
    // Uses the decor view as the search root so that the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public EndorsementGoodActivity_ViewBinding(final EndorsementGoodActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class, naming the field in
    // the message.
    target.addcar = Utils.findRequiredViewAsType(source, R.id.end_goods_addcar, "field 'addcar'", RelativeLayout.class);
    target.addcarImage = Utils.findRequiredViewAsType(source, R.id.end_goods_addcarimagview, "field 'addcarImage'", ImageView.class);
    target.vg = Utils.findRequiredViewAsType(source, R.id.end_goods_vg, "field 'vg'", BezierAnim.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.end_goods_carnumber, "field 'carNumber'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.end_goods_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.dy = Utils.findRequiredViewAsType(source, R.id.end_goods_dy, "field 'dy'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.end_goods_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.end_goods_cwdyr, "field 'mEndGoodsCwdyr' and method 'onClick'");
    target.mEndGoodsCwdyr = Utils.castView(view, R.id.end_goods_cwdyr, "field 'mEndGoodsCwdyr'", TextView.class);
    view2131297952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded because the activity's onClick takes no argument.
        target.onClick();
      }
    });
    target.gotop = Utils.findRequiredViewAsType(source, R.id.end_goods_gotop, "field 'gotop'", ImageView.class);
  }

  @Override
  public void unbind() {
    EndorsementGoodActivity target = this.target;
    // Fails on a repeated call instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addcar = null;
    target.addcarImage = null;
    target.vg = null;
    target.carNumber = null;
    target.recyclerview = null;
    target.dy = null;
    target.smartRefreshLayout = null;
    target.mEndGoodsCwdyr = null;
    target.gotop = null;

    // Removing the listener drops the reference it holds to the activity.
    view2131297952.setOnClickListener(null);
    view2131297952 = null;
  }
}
