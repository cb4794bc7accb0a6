/*
 * Supplies a single tappable attribute-selection row to a vlayout page. A tap, once past a
 * fast-click guard, posts a ScrollProgress event carrying 4 on the default EventBus for whatever
 * subscribes to it. The row holds no data; binding only attaches the click listener.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.ScrollProgress;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class GoodAttrView extends DelegateAdapter.Adapter<GoodAttrView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    public GoodAttrView(Activity activity) {
        this.activity = activity;
        layoutHelper=new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_attr_choose_item)
        RelativeLayout mGoodAttrChooseItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row goes through the screen-scaling helper before the holder binds its
        // views to it.
        ViewHolder v =new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_attr_item, parent, false)));
        return v;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mGoodAttrChooseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps rejected by the fast-click check are dropped, so a quick double tap posts
                // one event rather than two.
                if (!Utils.notFastClick()) return;
                EventBus.getDefault().post(new ScrollProgress(4));
            }
        });
    }

    @Override
    public int getItemCount() {
        // This section always has exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 5, distinct from the 0 and 2 returned by the banner and coupon adapters
        // in this package.
        return 5;
    }
}
