/*
 * Binds the recruitment publish screen's views to the activity's fields and sends clicks on the
 * back icon, the city text and the publish button to the activity's onClick. Every binding happens
 * in the constructor, so the layout must already hold each listed id. unbind then clears the
 * fields and detaches the three click listeners. It can run only once per binding.
 */
package com.lc.fxmedia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class RecruitmentPublishActivity_ViewBinding implements Unbinder {
  private RecruitmentPublishActivity target;

  /**
   * Kept only so unbind can later remove the click listener from the back icon.
   */
  private View view7f08035d;

  private View view7f08053f;

  private View view7f080056;

  public RecruitmentPublishActivity_ViewBinding(RecruitmentPublishActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecruitmentPublishActivity_ViewBinding(final RecruitmentPublishActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_recruit_publish_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_recruit_publish_back, "field 'ivBack'", ImageView.class);
    view7f08035d = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each find-and-cast checks the view's class as well, so a layout change to a different widget
    // type fails here instead of later.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rg_recruit_publish_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rg_recruit_publish_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rg_recruit_publish_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rg_recruit_publish_4, "field 'rb4'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rg_recruit_publish_5, "field 'rb5'", RadioButton.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_recruit_publish_title, "field 'etTitle'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_recruit_publish_contacts, "field 'etContacts'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_recruit_publish_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recruit_publish_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_recruit_publish_city, "field 'tvCity'", TextView.class);
    view7f08053f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_recruit_publish_address, "field 'etAddress'", EditText.class);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_recruit_publish_details, "field 'etDetails'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recruit_publish_pic, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_recruit_publish, "field 'btPublish' and method 'onClick'");
    target.btPublish = Utils.castView(view, R.id.bt_recruit_publish, "field 'btPublish'", Button.class);
    view7f080056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecruitmentPublishActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.etTitle = null;
    target.etContacts = null;
    target.etPhone = null;
    target.tvCity = null;
    target.etAddress = null;
    target.etDetails = null;
    target.recyclerView = null;
    target.btPublish = null;

    // Listeners are removed after the fields are nulled. The binding's own view references still
    // allow this, and clearing them afterwards drops the last hold on those views.
    view7f08035d.setOnClickListener(null);
    view7f08035d = null;
    view7f08053f.setOnClickListener(null);
    view7f08053f = null;
    view7f080056.setOnClickListener(null);
    view7f080056 = null;
  }
}
