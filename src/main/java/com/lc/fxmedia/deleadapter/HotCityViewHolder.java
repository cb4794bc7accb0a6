/*
 * Adapter for one section of a vlayout DelegateAdapter list that shows city names as a single
 * linear column. Each row is inflated, passed through the screen scaling helper, and wrapped in a
 * holder whose title view is found by ButterKnife. Tapping a name reports it through
 * CityChooseActivity's static AddressCallBack, saves it through basePreferences.saveNearCity and
 * finishes CityChooseActivity. When no callback is set, the tap does nothing.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CityChooseActivity;
import com.lc.fxmedia.recycler.item.CityItem;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HotCityViewHolder extends DelegateAdapter.Adapter<HotCityViewHolder.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * The list is assigned directly, without a copy, so the caller's later changes show up after
     * notifying this adapter. Both the item count and the per-position lookup read it.
     */
    private List<CityItem> wntjItem;

    public HotCityViewHolder(Activity activity, List<CityItem> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        wntjItem = banners;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_hot_city, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position indexes wntjItem directly, so it must lie in 0..size()-1, which getItemCount
        // bounds for the positions RecyclerView passes.
        final CityItem classilyItem = wntjItem.get(position);
        holder.title.setText(classilyItem.name);
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CityChooseActivity.AddressCallBack != null) {
                    CityChooseActivity.AddressCallBack.onAddress(classilyItem.name);
                    BaseApplication.basePreferences.saveNearCity(classilyItem.name);
                    ActivityStack.finishActivity(CityChooseActivity.class);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same constant view type, so all rows of this section share one
        // kind of holder.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.hot_city_title)
        TextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
