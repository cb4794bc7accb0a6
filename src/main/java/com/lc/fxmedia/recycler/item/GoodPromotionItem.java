/*
 * Item wrapping a list of promotions that starts empty.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class GoodPromotionItem extends Item {
    public List<Promotion> list = new ArrayList<>();

    /**
     * Unlike GoodParameterItem.Parameter, this nested class extends Item; full and sub are
     * Strings.
     */
    public static class Promotion extends Item {
        public String full;
        public String sub;
    }
}
