/*
 * Base class for full-screen drop-down popups. The constructor inflates the given layout and
 * passes it through ScaleScreenHelperFactory. It then hands the view to the subclass's initView
 * before wrapping it in a focusable PopupWindow. Each show call toggles the popup: it dismisses it
 * if open, otherwise opens it below an anchor view. setColor restyles a tab-like LinearLayout
 * whose first child is a TextView and whose second child is an ImageView.
 */
package com.lc.fxmedia.rider.rbase;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zcx.helper.scale.ScaleScreenHelperFactory;

public abstract class BasePop {

    public PopupWindow popWindow;

    protected Activity activity;
    protected LinearLayout linearLayout;

    /**
     * initView runs from inside this constructor, so subclass fields with their own initializers
     * are not yet assigned when it is called.
     */
    public BasePop(Activity activity,int layout) {
        this.activity = activity;
        initPopWindow(layout);
    }

    private void initPopWindow(int layout) {
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layout, null));

        initView(view);

        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);

        popWindow.setFocusable(true);
        // A background drawable is set so that outside touches, enabled above, can dismiss the
        // popup.
        popWindow.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Keeps the tapped layout in linearLayout so subclasses can restyle it later. Otherwise this
     * works like show(View).
     */
    public void show(View view, LinearLayout _linearLayout) {
        linearLayout = _linearLayout;
        if (popWindow != null) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            } else {
                if (Build.VERSION.SDK_INT >= 24) {//7.0
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    //然后获取整个屏幕的高度
                    int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    popWindow.setHeight(h);
                    popWindow.showAsDropDown(view);
                }else {
                    popWindow.showAsDropDown(view);
                }
            }
        }
    }

    /**
     * Casts child 0 to TextView and child 1 to ImageView, so any other child order throws
     * ClassCastException. color and resID are resource ids.
     */
    public void setColor(LinearLayout _linearLayout,int color,int resID){
        //设置点击后文字颜色的更改
        ((TextView) _linearLayout.getChildAt(0)).setTextColor(activity.getResources().getColor(color));
        //设置点击后图片的更改
        ((ImageView) _linearLayout.getChildAt(1)).setImageResource(resID);
    }

    public void show(View view) {
        if (popWindow != null) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            } else {
                if (Build.VERSION.SDK_INT >= 24) {//7.0
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    //然后获取整个屏幕的高度
                    int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    popWindow.setHeight(h);
                    popWindow.showAsDropDown(view);
                }else {
                    popWindow.showAsDropDown(view);
                }
            }
        }
    }

    protected abstract void initView(View popViews);
}
