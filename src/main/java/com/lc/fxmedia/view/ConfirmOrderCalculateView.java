/*
 * Quantity stepper with add and minus buttons around a number; tapping the number opens a
 * NumberDialog. Add and minus never change the number themselves: they pass the current value to
 * an OnCalculateCallBack, so the display changes only if the callback calls setNumber. The dialog
 * path writes the chosen text directly and then reports it through setNum. The view's own callback
 * is preferred over the shared static one.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.NumberDialog;

public class ConfirmOrderCalculateView extends LinearLayout implements View.OnClickListener {
    private TextView number;
    public ConfirmOrderCalculateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_calculate_confirmorder, this);
        number = (TextView) findViewById(R.id.calculate_number);
        number.setOnClickListener(this);
        findViewById(R.id.calculate_add).setOnClickListener(this);
        findViewById(R.id.calculate_minus).setOnClickListener(this);
    }

    /**
     * Hides both buttons but leaves the number clickable, so the dialog can still open.
     */
    public void onlyShowNum(){
        findViewById(R.id.calculate_add).setVisibility(View.GONE);
        findViewById(R.id.calculate_minus).setVisibility(View.GONE);
    }
    @Override
    public void onClick(View view) {
        try{
            // The displayed text is parsed first. If it is not an integer, the exception is caught
            // below and the click does nothing, not even opening the dialog.
            int num =     Integer.valueOf(number.getText().toString());
            // Resolved once per click and captured by the dialog, so it reports to the callback
            // that was current when the dialog opened.
            final OnCalculateCallBack cb = callBack != null ? callBack : onCalculateCallBack;
            switch (view.getId()){
                case R.id.calculate_number:
                    new NumberDialog(getContext(),number.getText().toString()) {
                        @Override
                        public void onAffirm(String num) {
                            // The text is set before parsing, so a value that fails parseInt still
                            // appears but no setNum is sent.
                            ConfirmOrderCalculateView.this.number.setText(num);
                            try {
                                cb.setNum(Integer.parseInt(num));
                            } catch (Exception e) {
                            }
                        }
                    }.show();
                    break;
                case R.id.calculate_add:
                    // Receives the value before any change: for example, 3 when add is tapped
                    // while 3 is shown.
                    cb.addNum(num);
                    break;
                case R.id.calculate_minus:
                    cb.delNum(num);
                    break;
            }
        }catch (Exception e){}
    }
    public void setNumber(String num){
        this.number.setText(num);
    }
    public String getNubmer(){
        return number.getText().toString();
    }
    public abstract static class OnCalculateCallBack {
        public abstract void addNum(int number);
        public abstract void delNum(int number);
        public abstract void setNum(int number);
    }
    /**
     * The static field holds the last callback set on any instance. Each instance uses its
     * own callback from setOnCalculateCallBack, falling back to the static one if none was set.
     */
    public static OnCalculateCallBack onCalculateCallBack;
    private OnCalculateCallBack callBack;
    public void setOnCalculateCallBack(OnCalculateCallBack onCalculateCallBack){
        ConfirmOrderCalculateView.onCalculateCallBack = onCalculateCallBack;
        this.callBack = onCalculateCallBack;
    }
    /**
     * These four methods attach this view as a button's click listener or remove it, turning add
     * or minus on and off without hiding the button.
     */
    public void setOnAddClickListener(){
        findViewById(R.id.calculate_add).setOnClickListener(this);
    }
    public void setOnAddClickNull(){
        findViewById(R.id.calculate_add).setOnClickListener(null);
    }
    public void setOnDelClickNull(){
        findViewById(R.id.calculate_minus).setOnClickListener(null);
    }
    public void setOnDelClickListener(){
        findViewById(R.id.calculate_minus).setOnClickListener(this);
    }

}
