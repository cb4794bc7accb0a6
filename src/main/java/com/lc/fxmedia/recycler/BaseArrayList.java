/*
 * Keeps adapter items in which GoodItem and ShopItem entries are grouped two per row wrapper, or
 * left flat in form mode. add(bean, isEnd) fills a pending wrapper, commits it when it already
 * holds two, and flushes it when isEnd is true. form(isForm, callback) switches the mode and
 * regroups the existing goods entries in a UtilAsyHandler, then replaces the contents and calls
 * finish.
 */
package com.lc.fxmedia.recycler;

import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.recycler.item.ShopItem;
import com.lc.fxmedia.recycler.item.ShopsItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups goods and shop items in pairs, or keeps them flat when in form mode.
 */

public class BaseArrayList extends ArrayList<Item> {


    private GoodsItem goodsItem;
    private ShopsItem shopsItem;
    private boolean isForm;

    /**
     * With form mode off, adding goods a, b, c with isEnd false, false, true gives [a,b] and then
     * [c]. At c the full wrapper is committed, c starts a new one, and isEnd flushes it. Items
     * that are neither GoodItem nor ShopItem are dropped in this mode, and the method always
     * returns false.
     */
    public boolean add(Item bean, boolean isEnd) {


        if (isForm) {
            add(bean);
        } else {
            if (bean instanceof GoodItem) {
                if (goodsItem == null)
                    goodsItem = new GoodsItem();

                if (goodsItem.list.size() == 2) {
                    add(goodsItem);
                    goodsItem = new GoodsItem();
                }
                goodsItem.list.add(bean);
                if (isEnd) {
                    add(goodsItem);
                    goodsItem = null;
                }
            } else if (bean instanceof ShopItem) {
                if (shopsItem == null)
                    shopsItem = new ShopsItem();
                if (shopsItem.list.size() == 2) {
                    add(shopsItem);
                    shopsItem = new ShopsItem();
                }
                shopsItem.list.add(bean);
                if (isEnd) {
                    add(shopsItem);
                    shopsItem = null;
                }
            }

        }
        return false;
    }

    /**
     * The mode is set before regrouping, so adds made later follow the new mode.
     */
    public void form(final boolean isForm, final OnForm form) {
        form(isForm);
        new UtilAsyHandler<List<Item>>() {
            @Override
            protected List<Item> doHandler() {
                BaseArrayList forms = new BaseArrayList();
                // Entries are removed from the clone while the original is read by index, so the
                // loop indices stay valid.
                List<Item> itemList = (List<Item>) BaseArrayList.this.clone();
                if (isForm) {
                    for (int i = 0; i < BaseArrayList.this.size(); i++) {
                        try {
                            GoodsItem item = (GoodsItem) BaseArrayList.this.get(i);
                            itemList.remove(item);
                            forms.add(item.list.get(0));
                            forms.add(item.list.get(1));
                        } catch (Exception e) {
                            continue;
                        }
                    }
                } else {
                    for (int i = 0; i < BaseArrayList.this.size(); i++) {
                        try {
                            GoodItem item = (GoodItem) BaseArrayList.this.get(i);
                            itemList.remove(item);
                            // isEnd is true only at the last index of the whole list, so a
                            // trailing non-goods entry leaves the last wrapper pending.
                            forms.add(item, i == BaseArrayList.this.size() - 1);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
                // This flushes that pending wrapper, so no goods are lost.
                if (forms.goodsItem != null) {
                    forms.add(forms.goodsItem);
                    forms.goodsItem = null;
                }
                // Regrouped goods are appended after the entries that were not moved, so they end
                // up last.
                itemList.addAll(forms);
                return itemList;
            }

            @Override
            protected void doComplete(List<Item> itemList) {
                BaseArrayList.this.clear();
                BaseArrayList.this.addAll(itemList);
                form.finish();
            }
        };
    }

    /**
     * Only sets the flag. Items already in the list are not regrouped.
     */
    public void form(boolean isForm) {
        this.isForm = isForm;
    }

    public interface OnForm {
        void finish();
    }


}
