/*
 * Supplies a vlayout section that flattens a two-level category tree into one linear list.
 * Position 0 is the all-goods row, then each ShopStyleItem follows, and while its isSpread is true
 * its ShopStyleSmallItem children come after it. getItemCount and onBindViewHolder walk the list
 * in the same order, so any change to one walk needs the same change in the other. Selection lives
 * in allChoose and in the isChoose flags on the shared items, and clear() resets all of them
 * before each tap sets one.
 */
package com.lc.fxmedia.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.R;
import com.lc.fxmedia.eventbus.NewShopStyle;
import com.lc.fxmedia.recycler.item.ShopStyleItem;
import com.lc.fxmedia.recycler.item.ShopStyleSmallItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A shop's goods categories: "全部商品" first, then each category, whose sub-categories open
 * under it on a tap. Choices are posted as NewShopStyle (0 all goods, 1 a category, 2 a
 * sub-category).
 */
public class ShopStyleView extends DelegateAdapter.Adapter<ShopStyleView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<ShopStyleItem> list;
    /**
     * True at start, so the all-goods row shows as chosen until another row is tapped.
     */
    private boolean allChoose = true;

    public ShopStyleView(Activity activity, List<ShopStyleItem> list) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.row_text, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Turns 24 design units into pixels with the screen scaler; children get twice this on the
        // left, one level of indent.
        int padding = ScaleScreenHelperFactory.getInstance().getWidthHeight(24);
        if (position == 0) {
            holder.title.setPadding(padding, 0, padding, 0);
            holder.title.setText("全部商品");
            color(holder.title, allChoose);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clear();
                    allChoose = true;
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new NewShopStyle(0));
                }
            });
            return;
        }
        // index is the flattened position of the next row in the walk; with categories A (spread,
        // two children) and B, A sits at 1, its children at 2 and 3, and B at 4.
        int index = 1;
        for (final ShopStyleItem item : list) {
            if (index == position) {
                holder.title.setPadding(padding, 0, padding, 0);
                holder.title.setText(item.list.isEmpty() ? item.title : item.title + (item.isSpread ? "  ▴" : "  ▾"));
                color(holder.title, item.isChoose);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clear();
                        item.isChoose = true;
                        // One tap both chooses a category and opens or shuts its children, so
                        // tapping a spread, chosen category folds it and keeps it chosen. A
                        // category without children toggles as well, with no change to the count.
                        item.isSpread = !item.isSpread;
                        // A full refresh is required because opening or folding changes
                        // getItemCount and shifts every later position.
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new NewShopStyle(1, item));
                    }
                });
                return;
            }
            index++;
            // Children of a folded category take no positions, matching getItemCount.
            if (item.isSpread) {
                for (final ShopStyleSmallItem small : item.list) {
                    if (index == position) {
                        holder.title.setPadding(padding * 2, 0, padding, 0);
                        holder.title.setText(small.title);
                        color(holder.title, small.isChoose);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clear();
                                small.isChoose = true;
                                notifyDataSetChanged();
                                EventBus.getDefault().post(new NewShopStyle(2, small));
                            }
                        });
                        return;
                    }
                    index++;
                }
            }
        }
    }

    /**
     * Selection is single across both levels: this clears the all-goods flag and every category
     * and child flag.
     */
    private void clear() {
        allChoose = false;
        for (ShopStyleItem item : list) {
            item.isChoose = false;
            for (ShopStyleSmallItem small : item.list) {
                small.isChoose = false;
            }
        }
    }

    private void color(TextView title, boolean choose) {
        if (choose) {
            ChangeUtils.setTextColor(title);
        } else {
            title.setTextColor(activity.getResources().getColor(R.color.s33));
        }
    }

    @Override
    public int getItemCount() {
        // Starts at 1 for the all-goods row; A spread with 2 children and B folded gives 1 + 1 + 2
        // + 1 = 5.
        int count = 1;
        for (ShopStyleItem item : list) {
            count++;
            if (item.isSpread) {
                count += item.list.size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return 97;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_text_title);
        }
    }
}
