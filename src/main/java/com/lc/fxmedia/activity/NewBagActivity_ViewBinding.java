/*
 * Binds NewBagActivity's views by resource ID and sends clicks on the rules and claim buttons to
 * its onClick method. Both click listeners use ButterKnife's DebouncingOnClickListener, which
 * drops a repeated click that arrives before the next frame, so one quick double tap cannot send
 * the claim request twice. The two clickable views are kept in fields so unbind can remove their
 * listeners. unbind also clears the bound fields and throws if it is called a second time.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class NewBagActivity_ViewBinding implements Unbinder {
  private NewBagActivity target;

  /**
   * Held only so unbind can detach the listeners set on these views.
   */
  private View gzClickView;
  private View yjlqClickView;

  public NewBagActivity_ViewBinding(NewBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewBagActivity_ViewBinding(final NewBagActivity target, View source) {
    this.target = target;

    View view;
    target.money = Utils.findRequiredViewAsType(source, R.id.new_big_money, "field 'money'", TextView.class);
    // Looked up once as a plain View so it can be stored for unbinding and have its listener set,
    // then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.new_big_gz, "field 'gz' and method 'onClick'");
    target.gz = Utils.castView(view, R.id.new_big_gz, "field 'gz'", TextView.class);
    gzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_big_yjlq, "field 'yjlq' and method 'onClick'");
    target.yjlq = Utils.castView(view, R.id.new_big_yjlq, "field 'yjlq'", TextView.class);
    yjlqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddressRec = Utils.findRequiredViewAsType(source, R.id.new_big_rec, "field 'mAddressRec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewBagActivity target = this.target;
    // Bindings can be cleared only once; a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.gz = null;
    target.yjlq = null;
    target.mAddressRec = null;

    // Removes the listeners, which hold the activity, so the views no longer point back to it.
    gzClickView.setOnClickListener(null);
    gzClickView = null;
    yjlqClickView.setOnClickListener(null);
    yjlqClickView = null;
  }
}
