/*
 * Shows one city as a single tappable row inside a vlayout DelegateAdapter. Binding writes the
 * city's name into the first child of the row's RelativeLayout. A tap hands that name to the
 * static AddressCallBack on CityChooseActivity, saves it as the near city in preferences, and
 * closes CityChooseActivity through ActivityStack.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public class CityCityView extends DelegateAdapter.Adapter<CityCityView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private CityItem letterItem;

    public CityCityView(Activity activity, CityItem homeBanenerItems) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        letterItem = homeBanenerItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_city_city, parent, false)));
    }

    /**
     * Casts the first child of the RelativeLayout to TextView. If the layout's first child is
     * anything else, the cast throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ((TextView) (holder.letter).getChildAt(0)).setText(letterItem.name);

        holder.letter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // With no callback registered, the tap is ignored entirely: nothing is saved and
                // the chooser stays open.
                if (CityChooseActivity.AddressCallBack != null) {
                    CityChooseActivity.AddressCallBack.onAddress(letterItem.name);
                    // The callback runs first, then the name is stored, and only then is the
                    // chooser activity finished.
                    BaseApplication.basePreferences.saveNearCity(letterItem.name);
                    ActivityStack.finishActivity(CityChooseActivity.class);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly one row, for the single CityItem given to the constructor.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_city)
        RelativeLayout letter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
