/*
 * Action bar for an order row whose visible buttons depend on a type code. setType chooses the
 * buttons, and taps are routed by view id to OnOrderFunctionCallBack. onClick is attached by
 * CutBottomBar_ViewBinding during ButterKnife.bind, not here, which is why the class implements no
 * listener interface.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;

public class CutBottomBar extends LinearLayout {
      TextView mPay;
      TextView mCutdes;
      TextView mDdxq;
      TextView mJxkj;
      TextView mCkyf;
    public CutBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_order_function_bar, this);
        // Fills the five button fields and attaches their debounced click listeners; the styling
        // of mPay below depends on them.
        ButterKnife.bind(this);
        ChangeUtils.setTextColor(mPay);
        ChangeUtils.setstroke(mPay, 1);
    }

    public void setType(String type){
        // All five buttons are hidden first, so no button from an earlier type survives the call.
        // For example, "2" ends with only mCutdes and mDdxq visible.
        mPay.setVisibility(GONE);
        mCutdes.setVisibility(GONE);
        mDdxq.setVisibility(GONE);
        mJxkj.setVisibility(GONE);
        mCkyf.setVisibility(GONE);
        // Any value other than "1", "2" or "3" leaves every button hidden without changing the
        // bar's own visibility, so an earlier VISIBLE stays. A null type throws, because a switch
        // on a String needs a non-null value.
        switch (type){
            case "1":
                setVisibility(VISIBLE);
                mPay.setVisibility(VISIBLE);
                mJxkj.setVisibility(VISIBLE);
                break;
            case "2":
                setVisibility(VISIBLE);
                mCutdes.setVisibility(VISIBLE);
                mDdxq.setVisibility(VISIBLE);
                break;
            case "3":
                setVisibility(VISIBLE);
                mCkyf.setVisibility(VISIBLE);
                break;
        }
    }
  private OnOrderFunctionCallBack onOrderFunctionCallBack;
    public interface OnOrderFunctionCallBack {
        void onPay();
        void onContinue();
        void onCutDes();
        void onOrderDes();
        void onCutAgain();
    }
    /**
     * Needs setOnOrderFunctionCallBack to have been called first; each id maps to exactly one
     * callback method.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cut_bar_ckyf:
                onOrderFunctionCallBack.onCutAgain();
                break;
            case R.id.cut_bar_cutdes:
                onOrderFunctionCallBack.onCutDes();
                break;
            case R.id.cut_bar_ddxq:
                onOrderFunctionCallBack.onOrderDes();
                break;
            case R.id.cut_bar_jxkj:
                onOrderFunctionCallBack.onContinue();
                break;
            case R.id.cut_bar_pay:
                onOrderFunctionCallBack.onPay();
                break;
        }
    }
    public void setOnOrderFunctionCallBack(OnOrderFunctionCallBack onOrderFunctionCallBack){
        this.onOrderFunctionCallBack = onOrderFunctionCallBack;
    }
}
