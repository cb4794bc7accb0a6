/*
 * Adapter for a vlayout section that lists the entries of a ClassilyTabItem, one row per entry,
 * with each row showing the entry's title. Tapping a row hands that ClassilyItem to
 * MainProjectActivity's static companyCallBack and then asks ActivityStack to finish
 * MainProjectActivity. Rows are inflated, scaled by the screen helper, and bound through a
 * ButterKnife holder.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MainProjectActivity;
import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ProjectMemberView extends DelegateAdapter.Adapter<ProjectMemberView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * This object's list is read on every count and bind, so it must not be null and must not
     * change size without a notify call.
     */
    private ClassilyTabItem wntjItem;

    public ProjectMemberView(Activity activity, ClassilyTabItem banners) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.main_project_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Positions map straight onto the list by index, and getItemCount returns the list size,
        // so the position stays in range.
        final ClassilyItem item = wntjItem.list.get(position);
        ((TextView) holder.pro.getChildAt(0)).setText(item.title);
        holder.pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no callback has been set, the click does nothing and the activity stays open.
                if (MainProjectActivity.companyCallBack != null) {
                    MainProjectActivity.companyCallBack.onAddress(item);
                    // The finish step runs only after the callback has received the item.
                    ActivityStack.finishActivity(MainProjectActivity.class);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list makes an empty section.
        return wntjItem.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports the same view type, 7.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_project_item)
        LinearLayout pro;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
