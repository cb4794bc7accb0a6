/*
 * Shows one progress row per MyLevelDytjItem in the list it is given. Each row has a bar running
 * from a start value to an end value, plus a label for the current value whose left margin follows
 * the bar's fill. The list is kept by reference, not copied. Every row shares the one linear
 * layout helper and the fixed view type 7.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.lc.fxmedia.recycler.item.MyLevelDytjItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class MyLevelDytjView extends DelegateAdapter.Adapter<MyLevelDytjView.ViewHolder> {
    private Activity activity;
    private final LayoutHelper layoutHelper;
    private final List<MyLevelDytjItem> cashConItem;

    public MyLevelDytjView(Activity activity, List<MyLevelDytjItem> banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.cashConItem = banners;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.distribution_my_level_dytj, parent, false)));

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MyLevelDytjItem cashItem = cashConItem.get(position);
        // Rows 0 and 2 show current exactly as given and leave the name text untouched. Every
        // other row sets the name and passes current through MoneyUtils.clearD.
        if (position == 0 || position == 2) {

            holder.mMylevelDytjStart.setText("0.00");
            holder.jd.setText(cashItem.current);
        } else {
            holder.mMylevelDytjName.setText(cashItem.name);
            holder.jd.setText(MoneyUtils.clearD(cashItem.current));
        }
        holder.mMylevelDytjStart.setText(cashItem.startNumber);
        // An end of "∞" gives no numeric bound, so the item's own pb becomes the progress directly
        // and current is not parsed.
        if ("∞".equals(cashItem.endNumber)) {
            holder.mMylevelDytjProgressbar.setProgress(cashItem.pb);
            holder.mMylevelDytjEnd.setText("∞");
        } else {
            holder.mMylevelDytjEnd.setText(cashItem.endNumber);
            // Both strings are parsed as floats, so a non-numeric current or end throws
            // NumberFormatException here. At or past the end, the bar is capped at 100.
            if (Float.valueOf(cashItem.current) >= Float.valueOf(cashItem.endNumber)) {
                holder.mMylevelDytjProgressbar.setProgress(100);
            } else {
                // The percentage is truncated toward zero: current 3 with end 8 gives 37.5, which
                // is shown as 37.
                holder.mMylevelDytjProgressbar.setProgress((int) (Float.valueOf(cashItem.current) * 100 / Float.valueOf(cashItem.endNumber)));
            }
        }
        // The value is read back from the bar, so both branches above feed it. With integer
        // arithmetic, progress 50 gives 50*576/100+5 = 293, progress 0 gives 5, and progress 100
        // gives 581.
        int i = holder.mMylevelDytjProgressbar.getProgress() * 576 / 100 + 5;
        Log.e("load: ", "距离：" + i);
        // That value becomes the label's left margin, with a top margin of 57. Both pass through
        // the screen-scaling helper.
        ScaleScreenHelperFactory.getInstance().loadViewMargin(holder.jd, i, 57, 0, 0);
    }

    @Override
    public int getItemCount() {
        return cashConItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mylevel_dytj_name)
        TextView mMylevelDytjName;
        @BindView(R.id.mylevel_dytj_progressbar)
        ZzHorizontalProgressBar mMylevelDytjProgressbar;
        @BindView(R.id.mylevel_dytj_start)
        TextView mMylevelDytjStart;
        @BindView(R.id.mylevel_dytj_end)
        TextView mMylevelDytjEnd;
        @BindView(R.id.mylevel_dytj_jd)
        TextView jd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
