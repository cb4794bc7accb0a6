/*
 * Supplies a full-width view one density-independent pixel tall with a fixed light grey
 * background, usable as a horizontal divider line; it has no state and no layout resource.
 */
package com.lc.fxmedia.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

public class LineFragment extends android.support.v4.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context mContext = requireContext();
        TextView textView = new TextView(mContext);
        // dp2px turns 1 dp into pixels for the current screen density, so the line keeps the same
        // physical thickness on every device.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1)));
        textView.setBackgroundColor(Color.parseColor("#e8e8e8"));
        return textView;
    }

}
