/*
 * Shows a single header row as a vlayout section whose background follows a stored main color. The
 * row is inflated and scaled like the other sections. Each bind reads the preference again, so a
 * changed color is applied the next time the row is bound.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class InstructionsOrderTitleView extends DelegateAdapter.Adapter<InstructionsOrderTitleView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;

    public InstructionsOrderTitleView(Activity activity) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.instruction_order_details, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // A stored string such as "#FF5722" is parsed and used, while an empty or null value falls
        // back to R.color.main_color. Color.parseColor throws IllegalArgumentException for a
        // non-empty string it cannot parse.
        if (!TextUtils.isEmpty(BaseApplication.basePreferences.getMainTextColorString())) {
            holder.bg.setBackgroundColor(Color.parseColor(BaseApplication.basePreferences.getMainTextColorString()));
        } else {
            holder.bg.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
        }

    }


    @Override
    public int getItemCount() {
        // One header row, regardless of any data.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type for the single row.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_title_bgb)
        RelativeLayout bg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
