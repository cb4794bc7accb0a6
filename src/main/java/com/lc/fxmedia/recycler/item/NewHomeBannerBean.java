/*
 * Adapter row holding one banner tile's image, title, name, type and login flag.
 */
package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.Item;

public class NewHomeBannerBean extends Item {
    public boolean is_lgn;
    public String type;
    public String name;
    public String img;
    public String title;
}
