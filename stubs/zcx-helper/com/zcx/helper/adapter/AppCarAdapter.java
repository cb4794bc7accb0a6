// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart adapter: its GoodItem rows are selected for settlement (GoodItem.isCheck) or, in delete
 * mode, for deletion (GoodItem.isDelete). accounting() reports the total of the rows selected
 * for settlement (price x number) and whether all rows are selected in the current mode.
 */
public class AppCarAdapter extends AppRecyclerAdapter {

    private boolean deleteType;
    private ShopCarCallBack shopCarCallBack;

    public AppCarAdapter(Object object) {
        super(object);
    }

    public void setShopCarCallBack(ShopCarCallBack shopCarCallBack) {
        this.shopCarCallBack = shopCarCallBack;
    }

    public boolean isDeleteType() {
        return deleteType;
    }

    /** Enters (true) or leaves delete mode. */
    public void deleteType(boolean isDelete) {
        deleteType = isDelete;
        notifyDataSetChanged();
        if (shopCarCallBack != null) {
            shopCarCallBack.onDeleteTypeChange(isDelete);
        }
        accounting();
    }

    /** Selects (or clears) every goods row in the current mode. */
    public void selectAll(boolean select) {
        for (GoodItem g : goods()) {
            if (deleteType) {
                g.isDelete = select;
            } else {
                g.isCheck = select;
            }
        }
        notifyDataSetChanged();
        accounting();
    }

    /** Hands the goods rows selected in the current mode and their total number of pieces. */
    public void getSelected(OnSelectedCallBack callBack) {
        List<GoodItem> checked = new ArrayList<>();
        int number = 0;
        for (GoodItem g : goods()) {
            if (deleteType ? g.isDelete : g.isCheck) {
                checked.add(g);
                number += g.number;
            }
        }
        callBack.onSelected(checked, number);
    }

    /** Recomputes the total and the select-all state and reports them to the ShopCarCallBack. */
    public void accounting() {
        float total = 0;
        boolean all = true;
        boolean any = false;
        for (GoodItem g : goods()) {
            any = true;
            if (g.isCheck) {
                total += g.price * g.number;
            }
            if (!(deleteType ? g.isDelete : g.isCheck)) {
                all = false;
            }
        }
        if (shopCarCallBack != null) {
            shopCarCallBack.onTotalChange(total);
            shopCarCallBack.onSelectAllChange(any && all);
            shopCarCallBack.onAccountingEnd();
        }
    }

    private List<GoodItem> goods() {
        List<GoodItem> goods = new ArrayList<>();
        for (Object o : getList()) {
            if (o instanceof GoodItem) {
                goods.add((GoodItem) o);
            }
        }
        return goods;
    }

    public interface OnSelectedCallBack {
        void onSelected(List<GoodItem> checkedList, int number);
    }

    /** Told about the cart's mode, selection and total. */
    public static abstract class ShopCarCallBack {
        protected void onAccountingEnd() {
        }

        protected void onDeleteTypeChange(boolean isDelete) {
        }

        protected void onSelectAllChange(boolean isSelectAll) {
        }

        protected void onTotalChange(float total) {
        }
    }
}
