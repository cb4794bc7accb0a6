/*
 * Bottom action bar for an order detail that shows up to three actions depending on an order
 * status string, and passes taps on them to a CallBack. The constructor binds and styles the three
 * text views and hides them all. setStatus then picks which ones to show, and hides the bar's
 * container when nothing in it is visible.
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
import com.lc.fxmedia.utils.Utils;

public class LotteryFunctionBar extends LinearLayout implements View.OnClickListener {

    private CallBack callBack;
    TextView drawItemTxdz;
    TextView drawItemCkwl;
    TextView drawItemQrsh;
    LinearLayout drawItemBottom;


    /**
     * Clicks are wired here rather than through the binder, which only assigns fields.
     */
    public LotteryFunctionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lottery_order_detail_function_bar, this);
        ButterKnife.bind(this);
        ChangeUtils.setstroke(drawItemTxdz, 1);
        ChangeUtils.setstroke(drawItemQrsh, 1);
        ChangeUtils.setTextColor(drawItemTxdz);
        ChangeUtils.setTextColor(drawItemQrsh);
        drawItemTxdz.setVisibility(GONE);
        drawItemCkwl.setVisibility(GONE);
        drawItemQrsh.setVisibility(GONE);
        drawItemTxdz.setOnClickListener(this);
        drawItemCkwl.setOnClickListener(this);
        drawItemQrsh.setOnClickListener(this);

    }

    /**
     * Status "0" shows only drawItemTxdz, "1" and "3" hide all three, and "2" shows drawItemCkwl
     * and drawItemQrsh. Any other value leaves visibility as it was. Returns this so calls can be
     * chained.
     */
    public LotteryFunctionBar setStatus(String status) {
        switch (status) {
            case "0":
                drawItemTxdz.setVisibility(VISIBLE);
                drawItemCkwl.setVisibility(GONE);
                drawItemQrsh.setVisibility(GONE);
                break;
            case "1":
            case "3":
                drawItemTxdz.setVisibility(GONE);
                drawItemCkwl.setVisibility(GONE);
                drawItemQrsh.setVisibility(GONE);
                break;
            case "2":
                drawItemTxdz.setVisibility(GONE);
                drawItemCkwl.setVisibility(VISIBLE);
                drawItemQrsh.setVisibility(VISIBLE);
                break;
        }
        // The container is shown as soon as any child is visible and hidden while none is; a
        // container with no children is left untouched. Example: for children hidden, hidden,
        // visible, the first two passes set GONE, and the third sets VISIBLE and stops.
        for (int i = 0; i < drawItemBottom.getChildCount(); i++) {
            if (drawItemBottom.getChildAt(i).getVisibility() == View.VISIBLE) {
                drawItemBottom.setVisibility(View.VISIBLE);
                break;
            } else {
                drawItemBottom.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * Each action fires only when Utils.notFastClick allows it and a callback is set; otherwise
     * the tap is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.draw_item_txdz:
                if (Utils.notFastClick()) {
                    if (callBack != null)
                        callBack.address();
                }
                break;
            case R.id.draw_item_ckwl:
                if (Utils.notFastClick()) {
                    if (callBack != null)
                        callBack.logistics();
                }
                break;
            case R.id.draw_item_qrsh:
                if (Utils.notFastClick()) {
                    if (callBack != null)
                        callBack.getGood();
                }
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void address();

        void logistics();

        void getGood();
    }

}
