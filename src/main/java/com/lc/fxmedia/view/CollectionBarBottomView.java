/*
 * Bottom bar for a collection list, with a select-all check and a delete-all text button, both
 * reported through one OnCollectAllCallBack. Tapping the surrounding layout flips the check. A
 * check change is forwarded as onCheckChange, and tapping the text calls onDelete. The owner can
 * also set the check directly and relabel the button.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.view.AppCheck;

public class CollectionBarBottomView extends LinearLayout implements View.OnClickListener {
    private CheckView check;
    private TextView textView;
    public CollectionBarBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_collect_bar, this);
        findViewById(R.id.collect_allbar_layout).setOnClickListener(this);
        textView  = (TextView) findViewById(R.id.collect_allbar_deleteall);
        textView.setOnClickListener(this);
        check = (CheckView) findViewById(R.id.collect_allbar_check_layout);
        // Any exception from the callback is caught and the change is dropped. This includes the
        // exception raised when no callback has been set yet.
        check.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean isCheck) {
                try {
                    onCollectAllCallBack.onCheckChange(isCheck);
                } catch (Exception e) {
                }
            }
        });
        ChangeUtils.setViewBackground(textView);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.collect_allbar_layout:
                check.setCheck(!check.isCheck());
                break;
            case R.id.collect_allbar_deleteall:
                try {
                    onCollectAllCallBack.onDelete();
                } catch (Exception e) {
                }
                break;
        }
    }
    /**
     * Uses the two-argument setCheck with false, while the tap on the layout uses the one-argument
     * form.
     */
    public void setCheck(boolean isCheck){
        check.setCheck(isCheck, false);
    }

    public interface OnCollectAllCallBack {
        void onCheckChange(boolean isCheckAll);
        void onDelete();
    }
    private OnCollectAllCallBack onCollectAllCallBack;
    /**
     * The callback is held in one field, so setting it again replaces the previous one.
     */
    public void setOnCollectAllCallBack(OnCollectAllCallBack onCollectAllCallBack){
        this.onCollectAllCallBack = onCollectAllCallBack;
    }

    public void setBottomText(String text){
        textView.setText(text);
    }
}
