/*
 * Adds one text row that shows the city stored in the app preferences, reusing TitleAdapter's
 * holder and the row_text layout.
 */
package com.lc.fxmedia.im.ui.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Top of the area picker: the city the app last located.
 */
public class SetAreaTopAdapter extends DelegateAdapter.Adapter<TitleAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;

    public SetAreaTopAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public TitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.row_text, parent, false)));
    }

    @Override
    public void onBindViewHolder(TitleAdapter.ViewHolder holder, int position) {
        // The city is read on every bind, so redrawing the section shows a city saved since the
        // last bind.
        String city = BaseApplication.basePreferences.readCity();
        // A null or empty city shows the fixed placeholder text after the label instead of a
        // blank.
        holder.title.setText("当前位置  " + (TextUtils.isEmpty(city) ? "未定位" : city));
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 125;
    }
}
