/*
 * Home screen title bar that fades its background in as a list scrolls and passes taps on its
 * three icons to an OnTitleCallBack. The hosting screen gives it the list's LinearLayoutManager
 * with setLayoutManager and calls onScroll on each scroll. onScroll reads only that manager, so
 * until it is set every call ends in the caught exception and the background stays as it was.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class HomeTitleView extends RelativeLayout implements View.OnClickListener {

    private LinearLayoutManager layoutManager;
    /**
     * Scroll distance, scaled by the screen helper, over which the background goes from clear to
     * opaque.
     */
    private int hight = ScaleScreenHelperFactory.getInstance().getWidthHeight(440);
    private View layout;
    private OnTitleCallBack onTitleCallBack;

    public HomeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_title, this);
        layout = findViewById(R.id.home_title_layout);
        // The root view listens too, but its id matches no case in onClick, so taps outside the
        // three icons do nothing.
        setOnClickListener(this);
        findViewById(R.id.home_title_qr).setOnClickListener(this);
        findViewById(R.id.home_title_search).setOnClickListener(this);
        findViewById(R.id.home_title_message).setOnClickListener(this);
    }


    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void onScroll() {
        try {
            // Once the first visible position is past 1, the bar takes the solid main colour
            // without any alpha calculation.
            if (layoutManager.findFirstVisibleItemPosition() > 1) {
                layout.setBackgroundColor(this.getResources().getColor(R.color.main_color));
            } else {
                // getChildAt(0) is the first attached child; its top goes negative as it scrolls
                // up, so abs gives the distance scrolled.
                int cs = Math.abs(layoutManager.getChildAt(0).getTop());
                // Example: with hight at 440 and the first child's top at -220, alpha is 220 / 440
                // * 255 = 127.5, truncated to 127.
                int argb = (int) (new Float(new Float(cs)) / new Float(new Float(hight)) * 255);//获取alpha值
                if (argb < 255)//alpha小于255时才更新
                    layout.setBackgroundColor(Color.argb(argb, 231, 60, 10));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each icon maps to one callback method. If no callback has been set, the call throws and the
     * catch drops the tap.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.home_title_qr:
                    onTitleCallBack.onQR();
                    break;
                case R.id.home_title_search:
                    onTitleCallBack.onOther();
                    break;
                case R.id.home_title_message:
                    onTitleCallBack.onMessage();
                    break;
            }
        } catch (Exception e) {
        }
    }

    public void setOnTitleCallBack(OnTitleCallBack onTitleCallBack) {
        this.onTitleCallBack = onTitleCallBack;
    }

    public interface OnTitleCallBack {
        void onQR();

        void onOther();

        void onMessage();
    }

}
