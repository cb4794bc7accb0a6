/*
 * Builds the state pages for an AsyViewDefault host. The no_http page calls refresh when tapped.
 * The loading page is centred and loads loading1 into its image through Glide. The empty_http page
 * is filled from the AsyList. Each of the three pages goes through the scale helper's
 * loadViewGroup before it is returned.
 */
package com.lc.fxmedia.view;

import android.content.Context;
import android.util.AttributeSet;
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

/**
 * fragment loading
 */
public class AsyFragmentView extends AsyViewDefault {

    public AsyFragmentView(Context c, AttributeSet t) {
        super(c, t);
    }

    @Override
    protected ViewGroup onCreateRefresh(LayoutInflater inflater, AsyViewLayout.AsyList list) {
        View v = View.inflate(getContext(), R.layout.no_http, null);
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the error page calls the base class's refresh to retry.
                refresh();
            }
        });
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) v);
        return (ViewGroup) v;
    }

    @Override
    protected ViewGroup onCreateUpload(LayoutInflater inflater, AsyViewLayout.AsyList list) {
        View v = inflater.inflate(R.layout.dialog_loading, null);
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        l.addRule(RelativeLayout.CENTER_IN_PARENT);
        v.setLayoutParams(l);
        ImageView iv = v.findViewById(R.id.iv);
        Glide.with(getContext()).load(R.drawable.loading1).into(iv);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) v);
        return (ViewGroup) v;
    }

    @Override
    protected ViewGroup onCreateNothing(LayoutInflater inflater, AsyViewLayout.AsyList list) {
        View v = View.inflate(getContext(), R.layout.empty_http, null);
        ImageView iv = v.findViewById(R.id.empty_iv);
        TextView tv1 = v.findViewById(R.id.empty_tv_1);
        TextView tv2 = v.findViewById(R.id.empty_tv_2);
        // The refresh view is looked up but left as the layout sets it. AsyActivityView hides the
        // same view.
        TextView refresh = v.findViewById(R.id.empty_tv_refresh);
        // list.list needs at least two entries, or get throws. Index 0 is given as the image and
        // index 1 as the first text. A third entry fills the second line, which otherwise keeps
        // its layout text.
        iv.setImageResource(list.list.get(0));
        tv1.setText(list.list.get(1));
        if (list.list.size() > 2)
            tv2.setText(list.list.get(2));
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) v);
        return (ViewGroup) v;
    }
}
