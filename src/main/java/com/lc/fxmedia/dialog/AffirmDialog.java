/*
 * Defines a confirm/cancel dialog whose title accepts a CharSequence. The dialog is sized to 90%
 * of the screen width on each start. Clicking affirm runs the subclass's onAffirm and then
 * dismisses; cancel only dismisses. setAffirmText and setAffirmButtonOnRight adjust the layout
 * after construction.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;

public abstract class AffirmDialog extends BaseDialog implements View.OnClickListener {
	private TextView affirmTv;
	private FrameLayout affirmBg;

	public AffirmDialog(Context context, CharSequence title) {
		super(context);
		setContentView(R.layout.dialog_affirm);
		TextView titleTv = (TextView) findViewById(R.id.affirm_title);

		titleTv.setText(title);
		// Lets clickable spans inside the title respond to taps. Without it, links embedded in the
		// CharSequence would render but not react.
		titleTv.setMovementMethod(LinkMovementMethod.getInstance());
		affirmTv = (TextView) findViewById(R.id.affirm_affirm);
		affirmBg = (FrameLayout) findViewById(R.id.affirm_iv_bg);
		affirmBg.setOnClickListener(this);
		ChangeUtils.setViewColor(affirmBg);
		findViewById(R.id.affirm_cancel).setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		View contentView = findViewById(R.id.affirm_content);
		ViewGroup.LayoutParams params = contentView.getLayoutParams();
		// Recomputed in each onStart, so it follows the current display width. For example, 1080
		// px wide gives 972 px.
		params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9F);
		contentView.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.affirm_iv_bg){
			onAffirm();
		}
		dismiss();
	}

	public void setAffirmText(String affirm){
		affirmTv.setText(affirm);
	}

	public void setAffirmButtonOnRight(){
		View cancelBtn = findViewById(R.id.affirm_cancel);
		// Assumes the cancel button's parent is a LinearLayout. Re-adding cancel at index 0 places
		// it first, which leaves affirm on the right. Calling this twice keeps the same order.
		LinearLayout btnsParent = (LinearLayout) cancelBtn.getParent();
		btnsParent.removeView(cancelBtn);
		btnsParent.addView(cancelBtn,0);

		affirmBg.setBackgroundResource(R.drawable.shape_solid_right_bottom_corners);
		// setViewColor is applied again after the new background resource, matching the
		// constructor's sequence.
		ChangeUtils.setViewColor(affirmBg);
	}

	public abstract void onAffirm();
}
