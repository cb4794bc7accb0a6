/*
 * Base dialog for entering a quantity: it pre-fills an edit box and passes a valid entry to
 * subclasses through onAffirm. Views are looked up and listeners attached in the constructor, so
 * editText is available before show.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;

public abstract class NumberDialog extends BaseDialog implements View.OnClickListener {

    public EditText editText;

    public NumberDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.dialog_number);
        Window dialogWindow = this.getWindow();
        dialogWindow.getAttributes();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        editText = (EditText) findViewById(R.id.number_title);
        editText.setText(message);
        findViewById(R.id.number_affirm).setOnClickListener(this);
        findViewById(R.id.number_cancel).setOnClickListener(this);
        ChangeUtils.setViewColor((TextView) findViewById(R.id.number_affirm));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.number_affirm:
                // Blank or whitespace-only input just shows a prompt toast.
                if (TextUtil.isNull(editText.getText().toString().trim())) {
                    ToastUtils.showShort("请输入数量");
                } else {
                    int i;
                    try {
                        i = Integer.parseInt(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        // Text that is not a number, or is outside the int range, counts as 0 and
                        // is rejected like a literal 0. Any other integer, negative ones included,
                        // is accepted; e.g. "12" calls onAffirm("12").
                        i = 0;
                    }
                    if (i == 0) {
                        ToastUtils.showShort("输入有误");
                    } else {
                        onAffirm(editText.getText().toString());
                    }
                }
            // The affirm case has no break and runs on into this one, so every click, confirm or
            // cancel, ends with dismiss.
            default:
                dismiss();
                break;
        }
    }


    public abstract void onAffirm(String contents);
}
