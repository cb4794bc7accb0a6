/*
 * Holds one copy of the rows and two marks per GoodItem row: isCheck for buying and isDelete for
 * delete mode. It keeps the ShopCarCallBack in step with them. Every method that changes rows or
 * marks ends in accounting(), which redraws and recomputes, so code that edits rows or marks
 * directly must call accounting() itself. Rows that are not GoodItems are drawn but never counted
 * or selected.
 */
package com.lc.fxmedia.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.fxmedia.listener.ShopCarCallBack;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the selectable lists (coupons, red pockets, favourites, history, the shop's cart sheet).
 * Rows are GoodItems: in delete mode a row is chosen through isDelete, otherwise through isCheck.
 * accounting() redraws the rows and reports the total of the checked rows and the select-all
 * state to the ShopCarCallBack.
 */
public abstract class BaseCarAdapter<VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Subclasses read rows.get(position) when binding; getList hands out this same list, not a
     * copy.
     */
    public ArrayList<Item> rows;
    public Context context;
    public VirtualLayoutManager virtualLayoutManager;
    public boolean isDeleteType;
    protected ShopCarCallBack shopCarCallBack;
    private LayoutHelper layoutHelper;

    public BaseCarAdapter(List<? extends Item> rows, Context context, VirtualLayoutManager virtualLayoutManager) {
        // The given rows are copied into a new list, so later changes to the caller's list are not
        // seen here; null gives an empty list.
        this.rows = rows != null ? new ArrayList<Item>(rows) : new ArrayList<Item>();
        this.context = context;
        this.virtualLayoutManager = virtualLayoutManager;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public void setShopCarCallBack(ShopCarCallBack shopCarCallBack) {
        this.shopCarCallBack = shopCarCallBack;
    }

    public List<Item> getList() {
        return rows;
    }

    /** Replaces the rows with the given ones. */
    public void setList(List<? extends Item> list) {
        // Passing the adapter's own list skips the clear, which would otherwise empty the source
        // before addAll reads it; the call then only recomputes.
        if (list != rows) {
            rows.clear();
            if (list != null) {
                rows.addAll(list);
            }
        }
        accounting();
    }

    /** Appends a page of rows. */
    public void addList(List<? extends Item> list) {
        if (list != null) {
            rows.addAll(list);
        }
        accounting();
    }

    /** Removes the given rows (after the server deleted them). */
    public void deleteGood(List<? extends Item> list) {
        if (list != null) {
            // removeAll drops every row equal to one in the list, using the rows' equals.
            rows.removeAll(list);
        }
        accounting();
    }

    public boolean isDeleteType() {
        return isDeleteType;
    }

    /** Enters (true) or leaves delete mode; leaving it clears the delete marks. */
    public void deleteType(boolean isDeleteType) {
        this.isDeleteType = isDeleteType;
        // Entering delete mode keeps existing delete marks; leaving it clears them, while isCheck
        // marks survive either way.
        if (!isDeleteType) {
            for (GoodItem goodItem : goods()) {
                goodItem.isDelete = false;
            }
        }
        if (shopCarCallBack != null) {
            shopCarCallBack.onDeleteTypeChange(isDeleteType);
        }
        accounting();
    }

    /** Marks (or clears) every row in the current mode. */
    public void selectAll(boolean select) {
        for (GoodItem goodItem : goods()) {
            if (isDeleteType) {
                goodItem.isDelete = select;
            } else {
                goodItem.isCheck = select;
            }
        }
        accounting();
    }

    /** Hands the rows marked in the current mode and their total number of pieces. */
    public void getSelected(OnSelectedCallBack callBack) {
        List<GoodItem> selected = new ArrayList<>();
        int number = 0;
        for (GoodItem goodItem : goods()) {
            // number sums the pieces of the chosen rows; for example, rows with number 2 and 3
            // give 5.
            if (isDeleteType ? goodItem.isDelete : goodItem.isCheck) {
                selected.add(goodItem);
                number += goodItem.number;
            }
        }
        callBack.onSelected(selected, number);
    }

    /** Redraws the rows and reports the total and the select-all state. */
    public void accounting() {
        notifyDataSetChanged();
        float total = 0;
        boolean any = false;
        boolean all = true;
        for (GoodItem goodItem : goods()) {
            any = true;
            // The total counts only isCheck rows, even in delete mode; for example, checked rows
            // of price 2.5 x 2 and 10 x 1 give 15.0.
            if (goodItem.isCheck) {
                total += goodItem.price * goodItem.number;
            }
            // all becomes false on the first row not marked in the current mode; with no GoodItem
            // rows, any stays false, so select-all is reported off for an empty list.
            if (!(isDeleteType ? goodItem.isDelete : goodItem.isCheck)) {
                all = false;
            }
        }
        if (shopCarCallBack != null) {
            shopCarCallBack.onTotalChange(total);
            shopCarCallBack.onSelectAllChange(any && all);
            shopCarCallBack.onAccountingEnd();
        }
    }

    /**
     * Builds a fresh filtered list on each call, so loops over it may change marks but never the
     * rows list itself.
     */
    private List<GoodItem> goods() {
        List<GoodItem> goods = new ArrayList<>();
        for (Item item : rows) {
            if (item instanceof GoodItem) {
                goods.add((GoodItem) item);
            }
        }
        return goods;
    }

    public interface OnSelectedCallBack {
        void onSelected(List<GoodItem> list, int number);
    }
}
