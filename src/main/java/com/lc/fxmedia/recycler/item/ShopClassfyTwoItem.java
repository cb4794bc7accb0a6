/*
 * Adapter row holding child categories; each Child can point back to a ShopClassfyOneItem row.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopClassfyTwoItem extends Item {
    /**
     * Serializable nested entry; titleItem stays null until set.
     */
    public static class Child implements Serializable {
        //0肯能为全部
        public String id;
        public String title;
        public String parenTid;
        public String store_id;
        public ShopClassfyOneItem titleItem;
    }

    public List<Child> list = new ArrayList<>();
}
