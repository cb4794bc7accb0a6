/*
 * Base dialog for update prompts: it shows a title and description from the server info and leaves
 * the update action to subclasses. Views are inflated and bound in the constructor, so the fields
 * are usable before show.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.UpdataPost;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;

public abstract class NewVersonDialog extends BaseDialog implements View.OnClickListener {

  ImageView mCancel;
  ImageView red;
  TextView ver2;
  TextView ver1;
  TextView updata;

  public NewVersonDialog(Context context, UpdataPost.Info info) {
    super(context);

    setContentView(R.layout.dialog_new_version);
    ButterKnife.bind(this);
    Window dialogWindow = this.getWindow();
    dialogWindow.getAttributes();
    dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

    ver1.setText(info.getTitle());
    ver2.setText(info.getDescription());

    // When the info type is "1", back, outside taps and the close icon are all disabled, leaving
    // only the update button. Any other type, null included, allows cancelling.
    setCancelable(!"1".equals(info.getType()));
    mCancel.setVisibility(("1".equals(info.getType())) ? View.GONE : View.VISIBLE);
    setCanceledOnTouchOutside(!"1".equals(info.getType()));
    setCancelable(!"1".equals(info.getType()));
    // Theme tinting is applied only when a main text color string is stored.
    if (!TextUtil.isNull(BaseApplication.basePreferences.getMainTextColorString())) {
      ChangeUtils.setImageColor(red);
      ChangeUtils.setViewColor(updata);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.new_version_delete:
        dismiss();
        break;
      case R.id.new_version_updata:
        // The dialog stays open after the update click; subclasses decide whether to dismiss it.
        updata();
        break;
    }
  }

  public abstract void updata();
}
