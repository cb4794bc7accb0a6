/*
 * Lists the articles of one help-center section. Each row shows an article title and opens that
 * article in WebActivity when tapped. HelpCenterAdapter creates one of these per section and sets
 * it on that section's nested list. Rows read article data straight from the list given to the
 * constructor.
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
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.WebActivity;
import com.lc.fxmedia.entity.HelpCenterList;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HelpCenterContentView extends DelegateAdapter.Adapter<HelpCenterContentView.ViewHolder> {
    private Activity activity;
    /**
     * Articles shown by this adapter. Bind reads it by position and getItemCount returns its size.
     */
    private List<HelpCenterList.ResultBean.ArticleBean> wntjItem;
    private LayoutHelper layoutHelper;

    public HelpCenterContentView(Activity activity, List<HelpCenterList.ResultBean.ArticleBean> wntjItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public HelpCenterContentView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HelpCenterContentView.ViewHolder holder = new HelpCenterContentView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.help_center_item2, parent, false)));//解析条目
        return holder;
    }

    @Override
    public void onBindViewHolder(final HelpCenterContentView.ViewHolder holder, int position) {
        // Declared final so the click listener below can capture the article bound to this row.
        final HelpCenterList.ResultBean.ArticleBean homeBanenerItems = wntjItem.get(position);
        holder.tv1.setText(homeBanenerItems.title);

        // Each bind sets a new listener, replacing the previous one on a recycled holder, so a tap
        // always opens the article currently shown.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the title as the page title and appends article_id as a query value. For
                // example, article_id 42 makes the address end in article_id=42.
                WebActivity.startActivitys(activity,homeBanenerItems.title, "https://m.shop.example/v2.0/html/article_view?article_id="+homeBanenerItems.article_id);



            }
        });

    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type shared by every article row.
        return 3;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.help_center_tv2)
        TextView tv1;
        @BindView(R.id.help_center_rl)
        RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
