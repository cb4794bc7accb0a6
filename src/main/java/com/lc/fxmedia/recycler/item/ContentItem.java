package com.lc.fxmedia.recycler.item;

import com.zcx.helper.adapter.GoodItem;

import java.io.Serializable;

/**
 * 文 件 名: ContentItem
 * 描    述: 专题
 */
public class ContentItem extends GoodItem implements Serializable {

    /**
     * article_id : 1
     * title : 红红火火
     * thumb_img :
     * content :
     * date_time : 2019-08-12 18:47:27
     * type : 0
     * status : 1
     * delete_time : 0
     */

    public String article_id;
    public String title;
    /**
     * Unlike the other strings here, file and is_invalid have non-null defaults, "" and "0", so
     * both hold text even when never assigned.
     */
    public String file = "";
    public String date_time;
    public String is_invalid = "0";

    public String store_id;
    public String collect;
    public String collect_article_id;

    public ContentItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
