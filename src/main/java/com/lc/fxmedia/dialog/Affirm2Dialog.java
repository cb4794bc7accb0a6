/*
 * Defines a confirm/cancel dialog built on dialog_affirm_shouyin. Subclasses supply onAffirm,
 * which runs only for a click on the affirm background. Every click, including cancel, then
 * dismisses the dialog. The timeMillis argument is accepted but not read.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;

public abstract class Affirm2Dialog extends BaseDialog implements View.OnClickListener {
	private FrameLayout affirmBg;
	public Affirm2Dialog(Context context,long timeMillis) {
		super(context);
		setContentView(R.layout.dialog_affirm_shouyin);
		affirmBg = (FrameLayout) findViewById(R.id.affirm_iv_bg);
		affirmBg.setOnClickListener(this);
		ChangeUtils.setViewColor(affirmBg);
		findViewById(R.id.affirm_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.affirm_iv_bg){
			onAffirm();
		}
		dismiss();
	}
	public abstract void onAffirm();
}
