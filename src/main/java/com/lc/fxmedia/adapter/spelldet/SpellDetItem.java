/*
 * Holds the goods detail bean for the order section and passes 2 to the BaseItem constructor; the
 * bean is returned unchanged by getGoodDetBean.
 */
package com.lc.fxmedia.adapter.spelldet;

import com.lc.fxmedia.entity.BaseItem;
import com.lc.fxmedia.entity.SpellGoodDetBean;

/**
 *
 *  下单
 */
public class SpellDetItem extends BaseItem {

   SpellGoodDetBean goodDetBean;

    public SpellDetItem(SpellGoodDetBean detBean) {
        super(2);
        this.goodDetBean = detBean;
    }

    public SpellGoodDetBean getGoodDetBean() {
        return goodDetBean;
    }
}
