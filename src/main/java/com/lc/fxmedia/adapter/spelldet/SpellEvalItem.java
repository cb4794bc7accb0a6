/*
 * Carries the goods detail bean and the comment list for the review section, passing 1 to the
 * BaseItem constructor. The list is owned by this item: the two-argument constructor and the
 * setter copy the elements into it instead of keeping the caller's list. getComentItems returns
 * that internal list itself, so changes made through it affect this item.
 */
package com.lc.fxmedia.adapter.spelldet;

import com.lc.fxmedia.entity.BaseItem;
import com.lc.fxmedia.entity.SpellGoodDetBean;
import com.lc.fxmedia.recycler.item.GoodDeatilsComentItem;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  商品评论
 */
public class SpellEvalItem extends BaseItem {

   SpellGoodDetBean goodDetBean;
   List<GoodDeatilsComentItem> comentItems = new ArrayList<>();

    public SpellEvalItem(SpellGoodDetBean detBean) {
        super(1);
        this.goodDetBean = detBean;
        comentItems.clear();
    }

    /**
     * The given list must not be null, because addAll throws a NullPointerException on null.
     */
    public SpellEvalItem(SpellGoodDetBean detBean, List<GoodDeatilsComentItem> comentItems) {
        super(1);
        this.goodDetBean = detBean;
        this.comentItems.clear();
        this.comentItems.addAll(comentItems);
    }

    public SpellGoodDetBean getGoodDetBean() {
        return goodDetBean;
    }

    public List<GoodDeatilsComentItem>  getComentItems() {
        return comentItems;
    }

    public void  setComentItems(List<GoodDeatilsComentItem> comentItems) {
        this.comentItems.clear();
        this.comentItems.addAll(comentItems);
    }
}
