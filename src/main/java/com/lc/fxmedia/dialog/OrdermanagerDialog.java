/*
 * Transparent dialog anchored at the top of the screen, whose three options each call one abstract
 * hook and then close it. Content and listeners are set up in the constructor, so setType can be
 * called before show to highlight the current choice.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;

/**
 * Lets the user pick car, walking or cycling mode.
 */

public abstract class OrdermanagerDialog extends BaseDialog implements View.OnClickListener {

  public OrdermanagerDialog(Context context) {
    super(context, R.style.Transparent_Dialog);
    setContentView(R.layout.pop_ordermanagement);
    // Tapping outside does not close it.
    setCanceledOnTouchOutside(false);
    this.findViewById(R.id.tv_car).setOnClickListener(this);
    this.findViewById(R.id.tv_walk).setOnClickListener(this);
    this.findViewById(R.id.tv_cycling).setOnClickListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Gravity is set in onCreate, which runs on first show.
    getWindow().setGravity(Gravity.TOP);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_car:
        onCar();
        break;
      case R.id.tv_walk:
        onWalk();
        break;
      case R.id.tv_cycling:
        onCycling();
        break;
    }
    // Runs after every click, so the dialog closes whichever option was picked.
    dismiss();
  }

  /**
   * Resets all three labels to the s21 color, then highlights one: 0 for car, 1 for walk, 2 for
   * cycling. Any other value leaves none highlighted.
   */
  public void setType(int type) {
    ((TextView) this.findViewById(R.id.tv_car)).setTextColor(getContext().getResources().getColor(R.color.s21));
    ((TextView) this.findViewById(R.id.tv_walk)).setTextColor(getContext().getResources().getColor(R.color.s21));
    ((TextView) this.findViewById(R.id.tv_cycling)).setTextColor(getContext().getResources().getColor(R.color.s21));
    switch (type) {
      case 0:
        ((TextView) this.findViewById(R.id.tv_car)).setTextColor(getContext().getResources().getColor(R.color.main_color));
        break;
      case 1:
        ((TextView) this.findViewById(R.id.tv_walk)).setTextColor(getContext().getResources().getColor(R.color.main_color));

        break;
      case 2:
        ((TextView) this.findViewById(R.id.tv_cycling)).setTextColor(getContext().getResources().getColor(R.color.main_color));

        break;
    }
  }

  protected abstract void onCar();

  protected abstract void onWalk();

  protected abstract void onCycling();
}
