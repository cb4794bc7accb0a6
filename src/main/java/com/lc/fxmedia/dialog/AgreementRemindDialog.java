/*
 * Defines a follow-up consent dialog on dialog_agreement_remind_layout. It mirrors
 * AgreementDialog's four callbacks with its own view ids. No branch of onClick dismisses the
 * dialog, so subclasses decide in onAffirm and onCancel whether it closes. Outside-touch and back
 * behaviour are left at BaseDialog's settings because this class does not change them.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;

public abstract class AgreementRemindDialog extends BaseDialog implements View.OnClickListener {
	private TextView affirmTv;

	private TextView ageenmentTv1;
	private TextView ageenmentTv2;
	private TextView cancleTv;

	public AgreementRemindDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_agreement_remind_layout);

		ageenmentTv1 = (TextView) findViewById(R.id.agreement_remind_tv1);
		ageenmentTv2 = (TextView) findViewById(R.id.agreement_remind_tv2);

		cancleTv = (TextView) findViewById(R.id.agreement_remind_cancel);
		affirmTv = (TextView) findViewById(R.id.agreement_remind_agreement);

		affirmTv.setOnClickListener(this);
		cancleTv.setOnClickListener(this);
		ageenmentTv1.setOnClickListener(this);
		ageenmentTv2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each of the four ids maps to exactly one callback. Views without one of these ids do
		// nothing here.
		switch (v.getId()) {
			case R.id.agreement_remind_agreement:
				onAffirm();
				break;
			case R.id.agreement_remind_tv1:
				onUserAgreement();
				break;
			case R.id.agreement_remind_tv2:
				onPrivacy();
				break;
			case R.id.agreement_remind_cancel:
				onCancel();
				break;
			default:
				break;
		}
	}

	public abstract void onAffirm();

	public abstract void onUserAgreement();

	public abstract void onPrivacy();

	public abstract void onCancel();
}
