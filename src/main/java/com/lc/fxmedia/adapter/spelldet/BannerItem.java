/*
 * Holds the goods detail bean for the banner section and passes 0 to the BaseItem constructor; the
 * banner holder reads the bean back through getGoodDetBean.
 */
package com.lc.fxmedia.adapter.spelldet;

import com.lc.fxmedia.entity.BaseItem;
import com.lc.fxmedia.entity.SpellGoodDetBean;

/**
 *
 *  Banner
 */
public class BannerItem extends BaseItem {

   private SpellGoodDetBean goodDetBean;

    public BannerItem(SpellGoodDetBean detBean) {
        super(0);
        this.goodDetBean = detBean;
    }

    public SpellGoodDetBean getGoodDetBean() {
        return goodDetBean;
    }
}
