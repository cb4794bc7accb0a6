/*
 * Supplies state pages for an AsyViewDefault host. The retry page is built in code as a centred
 * TextView on a white container. The loading page loads loading1 into its image through Glide. The
 * empty page is a fixed layout that ignores the AsyList entries. Only the retry page calls
 * refresh.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.asy.AsyViewDefault;
import com.zcx.helper.view.asy.AsyViewLayout;

public class AsyCarLayoutView extends AsyViewDefault {

    public AsyCarLayoutView(Context c, AttributeSet t) {
        super(c, t);
    }

    @Override
    protected ViewGroup onCreateRefresh(LayoutInflater inflater, AsyViewLayout.AsyList list) {
        TextView v = new TextView(getContext());
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        v.setText("网络不给力\n\n请点击重新加载");
        v.setTextColor(getResources().getColor(R.color.s21));
        v.setGravity(Gravity.CENTER);
        // The text fills its container, so a tap almost anywhere on the page retries.
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        ScaleScreenHelperFactory.getInstance().loadViewSize(v, 24);
        // A wrapper is needed because the method must return a ViewGroup, and a TextView is not
        // one.
        RelativeLayout r = new RelativeLayout(getContext());
        r.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        r.setBackgroundColor(getResources().getColor(R.color.white));
        r.setGravity(Gravity.CENTER);
        r.addView(v);
        return r;
    }

    @Override
    protected ViewGroup onCreateUpload(LayoutInflater inflater, AsyViewLayout.AsyList list) {
        View v = inflater.inflate(R.layout.dialog_loading, null);
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        ImageView iv = v.findViewById(R.id.iv);
        Glide.with(getContext()).load(R.drawable.loading1).into(iv);
        return (ViewGroup) v;
    }


    @Override
    protected ViewGroup onCreateNothing(LayoutInflater inflater, AsyViewLayout.AsyList list) {
        View v = inflater.inflate(R.layout.view_asy_car_nothing, null);
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // A null listener means the empty page has no click action; in Android, setOnClickListener
        // also marks the view clickable, so taps stop at this page.
        v.setOnClickListener(null);
        return (ViewGroup) v;
    }
}
