/*
 * Header with two tabs, tv_dh (index 0) and tv_hg (index 1), that restyles the clicked tab through
 * choose and reports its index to an OnTabSelectListener. Only the AttributeSet constructor
 * inflates point_tab_view, sets the two tab texts and wires the click handlers.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.Utils;

/**
 * 积分兑换，和购 的分类的头部view
 */
public class PointTabView extends RelativeLayout {
    private TextView tv_dh, tv_hg;
    public OnTabSelectListener listener;

    /**
     * Inflates nothing, so tv_dh and tv_hg stay null and choose must not be called on a view
     * created this way.
     */
    public PointTabView(Context context) {
        super(context);
    }

    public PointTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.point_tab_view, this);
        tv_dh = (TextView) findViewById(R.id.tv_dh);
        tv_hg = (TextView) findViewById(R.id.tv_hg);
        tv_dh.setText("积分兑换");
        tv_hg.setText("积分换购");
        findViewById(R.id.tv_dh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    choose(0);
                    listener.select(0);
                }
            }
        });
        findViewById(R.id.tv_hg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(1);
                if (listener != null) {
                    listener.select(1);
                }
            }
        });
        tv_dh.performLongClick();
    }

    /**
     * Replaces any earlier listener; the field is also public, so it can be set directly.
     */
    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 改变样式
     *
     * @param i 0为选择积分兑换 1为积分换购
     */
    public void choose(int i) {
        // The chosen tab gets white text and ChangeUtils' view color; the other gets ChangeUtils'
        // text color, the point_tab_right background and a stroke whose width is Utils.dp2px of 1.
        // Any index other than 0 or 1 changes nothing.
        switch (i) {
            case 0:
                tv_dh.setTextColor(getContext().getResources().getColor(R.color.white));
                ChangeUtils.setTextColor((TextView) findViewById(R.id.tv_hg));
                ChangeUtils.setViewColor(tv_dh);
                tv_hg.setBackgroundResource(R.drawable.point_tab_right);
                ChangeUtils.setstroke((TextView) this.findViewById(R.id.tv_hg), Utils.dp2px(getContext(), 1));
                break;
            case 1:
                tv_hg.setTextColor(getContext().getResources().getColor(R.color.white));

                ChangeUtils.setTextColor((TextView) findViewById(R.id.tv_dh));
                ChangeUtils.setViewColor(tv_hg);
                tv_dh.setBackgroundResource(R.drawable.point_tab_right);
                ChangeUtils.setstroke((TextView) this.findViewById(R.id.tv_dh), Utils.dp2px(getContext(), 1));
                break;
        }
    }

    /**
     * Receives 0 for the 积分兑换 tab and 1 for the 积分换购 tab, after choose has restyled them.
     */
    public interface OnTabSelectListener {
        void select(int position);
    }
}
