/*
 * Displays one selectable company name as a single-row linear section of a vlayout
 * DelegateAdapter. Tapping the row hands the Company to the static callback held by
 * LogisticsCompanyActivity, then closes that activity through the activity stack. If no callback
 * is set, the tap does nothing and the screen stays open.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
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
import com.lc.fxmedia.activity.LogisticsCompanyActivity;
import com.lc.fxmedia.recycler.item.Company;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class LogisticsCompanyAdapter extends DelegateAdapter.Adapter<LogisticsCompanyAdapter.ViewHolder> {

    public Company company;
    public Context context;

    private LinearLayoutHelper layoutHelper;

    public LogisticsCompanyAdapter(Context context, Company company) {
        this.context = context;
        this.company = company;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.logistic_company, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The name goes into the first child of the row layout, which must be a TextView or this
        // cast throws ClassCastException.
        final TextView textView = (TextView) holder.mLogisticsCompany.getChildAt(0);
        textView.setText(company.name);
        // A new listener replaces the old one on every bind. It reads the company field at tap
        // time, so it passes whatever Company the adapter holds at that moment.
        holder.mLogisticsCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LogisticsCompanyActivity.companyCallBack != null) {
                    LogisticsCompanyActivity.companyCallBack.onAddress(company);
                    ActivityStack.finishActivity(LogisticsCompanyActivity.class);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the company holds.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logistics_company)
        RelativeLayout mLogisticsCompany;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
