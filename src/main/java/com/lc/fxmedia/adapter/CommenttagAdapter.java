/*
 * Builds the tag views for a flow layout of comment tags. Each tag is a scaled-padding TextView
 * whose look depends on whether it is selected and on whether its text contains "差评". getView
 * starts tag 0 in the selected style and every other tag in the unselected style. MyFlowLayout
 * then calls onSelected and unSelected as the selection changes.
 */
package com.lc.fxmedia.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.view.flowlayout.MyFlowLayout;
import com.lc.fxmedia.view.flowlayout.MyTagAdapter;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CommenttagAdapter extends MyTagAdapter<String> {
    public Context context;



    public CommenttagAdapter(Context context, List datas) {
        super(datas);
        this.context = context;
    }


    @Override
    public View getView(MyFlowLayout parent, int position, String s, int count) {
        final TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tv, null, false);
        // Padding is 22 horizontal and 10 vertical in the scale helper's design units, converted
        // for this screen.
        ScaleScreenHelperFactory.getInstance().loadViewPadding(tv,ScaleScreenHelperFactory.getInstance().getWidthHeight(22),ScaleScreenHelperFactory.getInstance().getWidthHeight(10),ScaleScreenHelperFactory.getInstance().getWidthHeight(22),ScaleScreenHelperFactory.getInstance().getWidthHeight(10));
        tv.setBackgroundResource(R.drawable.shape_fd_solid_corners5);
        tv.setTextColor(context.getResources().getColor(R.color.main_color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(21));
        tv.setText(s);
        // Only the first tag starts selected when views are first built.
        if (position == 0) {
            onSelected(position, tv);
        } else {
            unSelected(position, tv);
        }

        return tv;
    }

    @Override
    public void onSelected(int position, View view) {

        final TextView tv = (TextView) view;
        // A tag containing "差评" keeps its current style when selected; every other tag gets the
        // filled style with white text.
        if (mTagDatas.get(position).contains("差评"))
        {

        }
        else {
            tv.setBackgroundResource(R.drawable.shape_e7_corner30);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        }

    }

    @Override
    public void unSelected(int position, View view) {

        final TextView tv = (TextView) view;
        // Unselected "差评" tags use gray text on the f8 background; other tags return to main
        // colour on the fd background set in getView.
        if (mTagDatas.get(position).contains("差评"))
        {
            tv.setTextColor(context.getResources().getColor(R.color.text_gray_dark));
            tv.setBackgroundResource(R.drawable.shape_f8_corners25);
        }
        else {
            tv.setTextColor(context.getResources().getColor(R.color.main_color));
            tv.setBackgroundResource(R.drawable.shape_fd_solid_corners5);
        }


    }


}
