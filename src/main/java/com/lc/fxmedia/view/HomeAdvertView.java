/*
 * A carousel page for image URL strings: each page is a center-cropped ImageView filled by
 * GlideLoader. The indicator row is centered and padded, each dot sized and spaced through
 * ScaleScreenHelperFactory, and the carousel plays automatically with gray dots for inactive and
 * yellow for active pages.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lc.fxmedia.R;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.pager.CarouselChild;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class HomeAdvertView extends CarouselChild<String>{

    public HomeAdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getView(String banner) {
        ImageView imageView=new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideLoader.getInstance().get(getContext(),banner,imageView);
        return imageView;
    }

    @Override
    protected View indicatorLayout(LinearLayout indicatorLayout) {
        indicatorLayout.setGravity(Gravity.CENTER);
        // Padding of 15 scaled units on all four sides of the dot row.
        ScaleScreenHelperFactory.getInstance().loadViewPadding(indicatorLayout, 15, 15, 15, 15);
        return indicatorLayout;
    }

    @Override
    protected View indicator(View indicator) {
        // Dots are 10 by 10 with 5 units of side margin, so neighbouring dot centers sit 20 units
        // apart (10 + 5 + 5).
        ScaleScreenHelperFactory.getInstance().loadViewWidthHeight(indicator,10,10);
        ScaleScreenHelperFactory.getInstance().loadViewMargin(indicator,5,0,5,0);
        return indicator;
    }

    @Override
    protected boolean isPlay() {
        return true;
    }

    @Override
    protected int indicatorOff() {
        return R.drawable.shape_gray_circular;
    }

    @Override
    protected int indicatorOn() {
        return R.drawable.shape_yellow_circular;
    }

}
