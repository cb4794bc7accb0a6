/*
 * Shows a single row, view type 0, with the current city and a nationwide option inside a vlayout
 * DelegateAdapter list. Both click handlers act only while the static
 * CityChooseActivity.AddressCallBack is set. They then pass the choice to that callback, save it
 * as the near city in preferences and finish CityChooseActivity, in that order.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CityChooseActivity;
import com.lc.fxmedia.recycler.item.CurrentCityItem;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 当前城市
 */

public class CurrentCityView extends DelegateAdapter.Adapter<CurrentCityView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Its city field is both the displayed text and the value reported on click.
     */
    private CurrentCityItem currentcity;

    public CurrentCityView(Activity activity, CurrentCityItem banners) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        currentcity = banners;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder( ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_currnet_city, parent, false)) );
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The bound position is ignored because there is always one row.
        holder.currentCity.setText(currentcity.city);
        holder.currentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no address callback is set, the click does nothing: nothing is saved and
                // the screen stays open.
                if (CityChooseActivity.AddressCallBack != null) {
                    CityChooseActivity.AddressCallBack.onAddress(currentcity.city);
                    BaseApplication.basePreferences.saveNearCity(currentcity.city);
                    // Finishing comes last, so the callback and the saved preference see the
                    // choice before CityChooseActivity closes.
                    ActivityStack.finishActivity(CityChooseActivity.class);
                }
            }
        });   holder.allcourtry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CityChooseActivity.AddressCallBack != null) {
                    // The nationwide option reports and saves the fixed string 全国 in place of a
                    // city name.
                    CityChooseActivity.AddressCallBack.onAddress("全国");
                    BaseApplication.basePreferences.saveNearCity("全国");
                    ActivityStack.finishActivity(CityChooseActivity.class);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor; dw is bound but not used by this
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView dw;
        TextView allcourtry;

        TextView currentCity;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
