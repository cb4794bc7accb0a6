/*
 * Provides a one-row vlayout section that opens a rules dialog when its background is tapped.
 * onBindViewHolder only attaches the click listener. The dialog is built on the first accepted tap
 * and kept in redPocketGzDialog, so later taps reuse it.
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
import com.lc.fxmedia.dialog.RedPocketGzDialog;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class CutRuleView extends DelegateAdapter.Adapter<CutRuleView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * Null until the first accepted tap; after that the same instance is shown on every tap.
     */
    public RedPocketGzDialog redPocketGzDialog;

    public CutRuleView(Activity activity) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();

    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.cut_good_play_rule_item, parent, false)));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when Utils.notFastClick() is false, so such a tap neither builds
                // nor shows the dialog.
                if (!Utils.notFastClick())
                    return;
                if (redPocketGzDialog == null) {
                    // Built once, with the kjgz string resource and a fixed web address.
                    redPocketGzDialog = new RedPocketGzDialog(activity, activity.getResources().getString(R.string.kjgz), "https://m.shop.example/v2.0/html/article_view?article_id=21");
                }
                redPocketGzDialog.show();
            }
        });
    }


    @Override
    public int getItemCount() {
        // Exactly one row, whatever data exists.
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        // View type 10 for its only row.
        return 10;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cut_rule_bg)
        RelativeLayout rule;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
