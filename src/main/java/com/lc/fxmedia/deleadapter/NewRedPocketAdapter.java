/*
 * Shows rows of red-pocket offers in a single-column vlayout section, with two offers side by side
 * in each row. Each list entry is cast to GoodsItem, and its inner list supplies the offers:
 * element 0 fills the first slot and element 1 the second. A slot whose offer cannot be read or
 * shown is hidden instead of failing the whole bind, so a row with only one offer shows just the
 * first slot.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.lc.fxmedia.R;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.recycler.BaseArrayList;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class NewRedPocketAdapter extends DelegateAdapter.Adapter<NewRedPocketAdapter.ViewHolder> {

    public Context context;
    /**
     * The constructor replaces this empty list with its argument; getItemCount reads whatever list
     * this field points to.
     */
    public BaseArrayList list = new BaseArrayList();
    private LinearLayoutHelper layoutHelper;

    public NewRedPocketAdapter(Context context, BaseArrayList baseArrayList) {
        this.context = context;
        this.list = baseArrayList;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.new_red_pocket, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Each entry must be a GoodsItem; this cast sits outside the try blocks, so a wrong type
        // throws out of the bind.
        GoodsItem item = (GoodsItem) list.get(position);

        // Any exception in this block, such as a missing element 0 or an element of another class,
        // lands in the catch and hides slot one.
        try {
            GoodItem one = (GoodItem) item.list.get(0);

            holder.mRecPocketMoney1.setText(MoneyUtils.clearD(one.price));
            ChangeUtils.setTextColor(holder.mRecPocketMoney1);
            ChangeUtils.setTextColor(holder.mRecPocketType1);
            ChangeUtils.setTextColor(holder.mRecPocketMan1);

            holder.mRecPocketType1.setText(one.title);
            // Builds the minimum-spend line 满…元可用 ("usable from … yuan") around shop_price after
            // MoneyUtils.clearD.
            holder.mRecPocketMan1.setText(MoneyUtils.setMiddleRedColor(context, "满" + MoneyUtils.clearD(one.shop_price) + "元可用", 1, 2, R.color.s20));
            // Set back to visible on success, because a recycled holder may still be GONE from an
            // earlier row that had fewer offers.
            holder.mRecPocketItem1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            holder.mRecPocketItem1.setVisibility(View.GONE);
        }

        try {
            // Same steps for the second offer; with a one-element inner list this get throws and
            // slot two is hidden.
            GoodItem two = (GoodItem) item.list.get(1);

            holder.mRecPocketMoney2.setText(MoneyUtils.clearD(two.price));
            holder.mRecPocketType2.setText(two.title);
            ChangeUtils.setTextColor(holder.mRecPocketMoney2);
            ChangeUtils.setTextColor(holder.mRecPocketType2);
            ChangeUtils.setTextColor(holder.mRecPocketMan2);

            holder.mRecPocketMan2.setText(MoneyUtils.setMiddleRedColor(context, "满" + MoneyUtils.clearD(two.shop_price) + "元可用", 1, 2, R.color.s20));
            holder.mRecPocketItem2.setVisibility(View.VISIBLE);
        } catch (Exception e) {

            holder.mRecPocketItem2.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mRecPocketMoney1;
        TextView mRecPocketType1;
        TextView mRecPocketMan1;
        RelativeLayout mRecPocketItem1;
        TextView mRecPocketMoney2;
        TextView mRecPocketType2;
        TextView mRecPocketMan2;
        RelativeLayout mRecPocketItem2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
