/*
 * Shows red pockets in a vlayout DelegateAdapter section as a list in which each tap toggles one
 * pocket and deselects all the others. Zero pockets may be chosen as well as one. Each bind fills
 * a row, shortens the pocket's start and end times in place, and sets a click listener that
 * creates a UtilAsyHandler. Its doHandler step changes the isChoose flags, and its doComplete step
 * rebinds all rows and passes the shared list to OnChoose. Unlike the coupon adapter, binding does
 * not invoke the callback.
 */
package com.lc.fxmedia.deleadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.recycler.item.RedPocketItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.TextUtil;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.List;

public class ConfirmOrderPocketAdapter extends DelegateAdapter.Adapter<ConfirmOrderPocketAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so flag and time changes made here show in the caller's list.
     */
    private List<RedPocketItem> list;
    private LayoutHelper layoutHelper;
    public OnChoose onChoose;

    public ConfirmOrderPocketAdapter(Context activity, List<RedPocketItem> list, OnChoose onChoose) {
        this.context = activity;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
        this.onChoose = onChoose;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.confirm_order_dialog_pocket_item, parent, false)));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RedPocketItem coupon = list.get(position);
        holder.act_money.setText(MoneyUtils.setSymbol("¥" + MoneyUtils.clearD(coupon.actual_price), 0.4f));
        holder.title.setText(coupon.title);
        ChangeUtils.setImageColor(holder.red);

        // A time such as "A B" keeps only "A", passed through ChangeLineToPoint with "-" and ".".
        // The result is written back to the pocket, so the change persists beyond this row's view.
        // A null start_time or end_time throws here.
        if (coupon.start_time.contains(" "))
            coupon.start_time = MoneyUtils.ChangeLineToPoint(coupon.start_time.split(" ")[0], "-", ".");
        if (coupon.end_time.contains(" "))
            coupon.end_time = MoneyUtils.ChangeLineToPoint(coupon.end_time.split(" ")[0], "-", ".");

        holder.time.setText(coupon.start_time + "-" + coupon.end_time);
        if (coupon.isChoose) {
            // A chosen row uses the check_on1 icon tinted with the color stored in preferences if
            // one is set, and the syt_choose icon otherwise. Color.parseColor throws
            // IllegalArgumentException if the stored string is not a color it can parse.
            if (!TextUtil.isNull(BaseApplication.basePreferences.getImageColor())) {
                holder.choose.setImageResource(R.mipmap.public_check_on1);
                holder.choose.setColorFilter(Color.parseColor(BaseApplication.basePreferences.getImageColor()));
            } else {
                holder.choose.setImageResource(R.mipmap.syt_choose);
            }
        } else {
            holder.choose.setImageResource(R.mipmap.syt_nochoose);
            // The filter is removed so that a recycled row does not keep a tint from a chosen
            // pocket.
            holder.choose.setColorFilter(null);
        }

        holder.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UtilAsyHandler<Integer>() {

                    @Override
                    protected Integer doHandler() {
                        try {
                            // Deselect every other pocket and toggle this one
                            for (int i = 0; i < list.size(); i++)
                                if (list.get(i) != coupon)
                                    list.get(i).isChoose = false;
                            if (coupon.isChoose) {
                                coupon.isChoose = false;
                            } else {
                                coupon.isChoose = true;
                            }
                        } catch (Exception e) {
                        }
                        return 1;
                    }

                    @Override
                    protected void doComplete(Integer integer) {
                        // All rows are rebound so each check icon matches its flag before the list
                        // goes to the callback.
                        notifyDataSetChanged();
                        onChoose.date(list);
                    }

                };
            }
        });

    }

    @Override
    public int getItemCount() {
        // list must not be null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView act_money;
        TextView big_money;
        TextView title;
        TextView time;
        ImageView choose;
        ImageView red;
        RelativeLayout bg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the shared list only after a tap has changed the flags.
     */
    public interface OnChoose {
        void date(List<RedPocketItem> list);
    }
}
