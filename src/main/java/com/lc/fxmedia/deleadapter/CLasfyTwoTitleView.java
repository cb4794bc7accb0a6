/*
 * Provides a one-row section for a vlayout DelegateAdapter: a button labelled with a category's
 * title that opens search results for that category. The constructor keeps the activity and the
 * category item. onCreateViewHolder inflates the row and scales it with ScaleScreenHelperFactory.
 * onBindViewHolder reads the stored item on each bind to set the label text, its colour and the
 * click handler.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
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
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.SearchResultActivity;
import com.lc.fxmedia.entity.ClassfyFragmentInfo;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class CLasfyTwoTitleView extends DelegateAdapter.Adapter<CLasfyTwoTitleView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private ClassfyFragmentInfo.ClassFyOneItem homeBanenerItems;

    public CLasfyTwoTitleView(Activity activity, ClassfyFragmentInfo.ClassFyOneItem homeBanenerItems) {
        this.activity = activity;
        // One LinearLayoutHelper is made per adapter, and onCreateLayoutHelper returns that same
        // instance on every call.
        layoutHelper = new LinearLayoutHelper();
        this.homeBanenerItems = homeBanenerItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public CLasfyTwoTitleView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CLasfyTwoTitleView.ViewHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.classfy_onebutton_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(CLasfyTwoTitleView.ViewHolder holder, int position) {
        // The label is built as 进入 + title + 频道 >, so a title of 数码 shows 进入数码频道 >. A null title
        // would print as the word null through string concatenation.
        holder.banner.setText("进入" + homeBanenerItems.title + "频道 >");
        ChangeUtils.setViewColor(holder.banner);

        holder.banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent passes the category id together with status 0 and an empty goods_name
                // extra.
                activity.startActivity(new Intent(activity, SearchResultActivity.class)
                        .putExtra("goods_classify_id", homeBanenerItems.goods_classify_id)
                        .putExtra("status", 0)
                        .putExtra("goods_name", "")
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Holds the button TextView. ButterKnife.bind fills it from the inflated row when the holder
     * is constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clasfy_onebutton_tv)
        TextView banner;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
