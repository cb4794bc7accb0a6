/*
 * Supplies a single-row section for a vlayout DelegateAdapter that shows one name from a
 * LetterItem and, when tapped, passes that name to the city chooser's static callback. The
 * constructor fixes the linear layout helper and the item. onCreateViewHolder inflates and scales
 * the row, and onBindViewHolder writes the name into the first child of the bound container and
 * wires the click. The tap does nothing while CityChooseActivity.AddressCallBack is null.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.CityChooseActivity;
import com.lc.fxmedia.recycler.item.LetterItem;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class LetterView extends DelegateAdapter.Adapter<LetterView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private LetterItem letterItem;

    public LetterView(Activity activity, LetterItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        letterItem = banners;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it; the scaling helper adjusts it before it is wrapped.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_city_letter, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ((TextView) holder.letter.getChildAt(0)).setText(letterItem.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order matters: the callback receives the name, the name is saved as the near
                // city, and only then is the chooser activity finished.
                if (CityChooseActivity.AddressCallBack != null) {
                    CityChooseActivity.AddressCallBack.onAddress(letterItem.name);
                    BaseApplication.basePreferences.saveNearCity(letterItem.name);
                    ActivityStack.finishActivity(CityChooseActivity.class);
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        // Always one row, so the position passed to onBindViewHolder is always 0 and is ignored.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout letter;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills letter through the generated LetterView$ViewHolder_ViewBinding;
            // the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

}
