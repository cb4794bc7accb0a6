/*
 * One-row vlayout section showing a single record: its record_content and time text, plus a result
 * message chosen by the item's type. The item is fixed at construction, and holder creation
 * inflates con_lifting_recoverd through the scaling helper before ButterKnife binds the three text
 * fields.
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
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.LiftingConItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class LiftingConView extends DelegateAdapter.Adapter<LiftingConView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private LiftingConItem liftingConItem;

    public LiftingConView(Activity activity, LiftingConItem banners) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        liftingConItem = banners;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public LiftingConView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiftingConView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.con_lifting_recoverd, parent, false)));
    }

    @Override
    public void onBindViewHolder(final LiftingConView.ViewHolder holder, int position) {

         holder.tipe.setText(liftingConItem.record_content);
         holder.time.setText(liftingConItem.time);
         // Only the exact string "0" selects the success text. Any other value, an empty string
         // included, shows the other message, and a null type throws NullPointerException because
         // equals is called on it.
         if (liftingConItem.type.equals("0")) {
             holder.state.setText("您升级成功");
         } else {
             holder.state.setText("可惜哦");
        }


    }


    @Override
    public int getItemViewType(int position) {
        // The constant 7 is also the value LevelView returns.
        return 7;
    }

    @Override
    public int getItemCount() {
        // Always one row, so the position passed to onBindViewHolder is not used.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView state;
        TextView tipe;
        TextView time;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
