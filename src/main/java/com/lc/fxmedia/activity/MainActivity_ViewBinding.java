/*
 * Fills MainActivity's sixteen view fields from the layout and clears them on unbind. Each lookup
 * throws when its id is absent from the source view, so the constructor works only after a content
 * view containing all these ids is in place. No listeners are attached, so unbind only has to null
 * the fields. A second unbind throws, because the first one cleared target.
 */
package com.lc.fxmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.fxmedia.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and it serves as the guard against a
   * repeated unbind.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainRootContainer = Utils.findRequiredViewAsType(source, R.id.main_root_container, "field 'mainRootContainer'", FrameLayout.class);
    target.floatingAdmissionButton = Utils.findRequiredViewAsType(source, R.id.btn_floating_admission, "field 'floatingAdmissionButton'", TextView.class);
    target.ll_multi_navigation_bar = Utils.findRequiredViewAsType(source, R.id.ll_multi_navigation_bar, "field 'll_multi_navigation_bar'", LinearLayout.class);
    target.llyUserSettingNickname = Utils.findRequiredViewAsType(source, R.id.lly_set_user_info, "field 'llyUserSettingNickname'", LinearLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivUserHead'", ImageView.class);
    target.edUserNickName = Utils.findRequiredViewAsType(source, R.id.et_user_nick_name, "field 'edUserNickName'", EditText.class);
    // vNickLine and line are fetched without a type, so any View satisfies them. The other fields
    // are cast to their named class and fail on a mismatch.
    target.vNickLine = Utils.findRequiredView(source, R.id.v_nick_name, "field 'vNickLine'");
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvLater = Utils.findRequiredViewAsType(source, R.id.tv_later, "field 'tvLater'", TextView.class);
    target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    target.tvChoseHead = Utils.findRequiredViewAsType(source, R.id.tv_msg_head, "field 'tvChoseHead'", TextView.class);
    target.tvRealContent = Utils.findRequiredViewAsType(source, R.id.tv_real_name_content, "field 'tvRealContent'", TextView.class);
    target.tvRealCancel = Utils.findRequiredViewAsType(source, R.id.tv_real_name_cancel, "field 'tvRealCancel'", TextView.class);
    target.tvRealTo = Utils.findRequiredViewAsType(source, R.id.tv_real_name_to, "field 'tvRealTo'", TextView.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line_real_name, "field 'line'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view references held by the activity object, which may
    // outlive this binding.
    target.mainRootContainer = null;
    target.floatingAdmissionButton = null;
    target.ll_multi_navigation_bar = null;
    target.llyUserSettingNickname = null;
    target.ivUserHead = null;
    target.edUserNickName = null;
    target.vNickLine = null;
    target.tvSave = null;
    target.tvLater = null;
    target.ivCloseDialog = null;
    target.tvChoseHead = null;
    target.tvRealContent = null;
    target.tvRealCancel = null;
    target.tvRealTo = null;
    target.llRealName = null;
    target.line = null;
  }
}
