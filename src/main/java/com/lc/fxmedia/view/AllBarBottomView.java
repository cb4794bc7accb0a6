/*
 * A bottom bar that inflates a layout with a select-all check, a cancel button and a delete
 * button, and passes each action to one registered OnCollectAllCallBack. A tap on the bar row
 * flips the check. The check's change listener reports the new state to the callback. setCheck
 * lets the owner set the check from outside and passes false as the second argument to
 * CheckView.setCheck.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.view.AppCheck;

/**
 * 全选  ,删除， 取消收藏 的bottomView
 */
public class AllBarBottomView extends LinearLayout implements View.OnClickListener {

    public AllBarBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_all_bar, this);
        this.findViewById(R.id.bottom_allbar_layout).setOnClickListener(this);
        this.findViewById(R.id.bottom_allbar_cancle).setOnClickListener(this);
        this.findViewById(R.id.bottom_allbar_deleteall).setOnClickListener(this);
        // Only the delete button gets the ChangeUtils background treatment.
        ChangeUtils.setViewBackground(this.findViewById(R.id.bottom_allbar_deleteall));
        check = (CheckView) findViewById(R.id.bottom_allbar_check_layout);

        check.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean isCheck) {
                // The empty catch also swallows the NullPointerException raised when no callback
                // is set, so a change with no listener is silently ignored.
                try {
                    onCollectAllCallBack.onCheckChange(isCheck);
                } catch (Exception e) {
                }
            }
        });
    }


    private CheckView check;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_allbar_layout:
                // A click anywhere on the row flips the check's current state.
                check.setCheck(!check.isCheck());
                break;
            case R.id.bottom_allbar_cancle:
                try {
                    onCollectAllCallBack.onCancel();
                } catch (Exception e) {
                }
                break;
            case R.id.bottom_allbar_deleteall:
                try {
                    onCollectAllCallBack.onDelete();
                } catch (Exception e) {
                }
                break;
        }
    }

    public void setCheck(boolean isCheck) {
        // Unlike a row click, this passes false as the second argument to CheckView.setCheck.
        check.setCheck(isCheck, false);
    }

    /**
     * There is one listener, and each setter call replaces it. It may be null, in which case the
     * catch blocks above swallow the resulting exceptions.
     */
    private OnCollectAllCallBack onCollectAllCallBack;

    public void setOnCollectAllCallBack(OnCollectAllCallBack onCollectAllCallBack) {
        this.onCollectAllCallBack = onCollectAllCallBack;
    }

    public interface OnCollectAllCallBack {

        /**
         * 点击删除
         */
        void onDelete();

        /**
         * 点击取消
         */
        void onCancel();

        /**
         * 全选状态的改变
         */
        void onCheckChange(boolean isCheck);
    }
}
