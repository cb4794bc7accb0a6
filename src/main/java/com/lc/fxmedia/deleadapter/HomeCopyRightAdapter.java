package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ShopIdentificationActivity;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class HomeCopyRightAdapter extends DelegateAdapter.Adapter<HomeCopyRightAdapter.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;

    /**
     * Only the activity is needed, because the row shows no data.
     */
    public HomeCopyRightAdapter(Activity activity) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public HomeCopyRightAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates home_copyright without attaching it to parent, then passes it through
        // loadViewGroup before wrapping it in a holder.
        HomeCopyRightAdapter.ViewHolder holder = new HomeCopyRightAdapter.ViewHolder
                (ScaleScreenHelperFactory.getInstance()
                        .loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.home_copyright, parent, false)));//解析条目
        return holder;
    }

    @Override
    public void onBindViewHolder(final HomeCopyRightAdapter.ViewHolder holder, int position) {
        // The listener is attached in bind rather than at creation, so it is reattached whenever
        // the row is rebound. Each tap starts a new ShopIdentificationActivity from the stored
        // activity.
        holder.mHomeCopyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ShopIdentificationActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the state of the screen.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for the single footer row.
        return 9;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_copyright)
        LinearLayout mHomeCopyright;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mHomeCopyright through HomeCopyRightAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
