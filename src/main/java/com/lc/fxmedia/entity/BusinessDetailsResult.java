/*
 * Adds one business circle's details to the inherited code and message.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.HomeNavItemData;

import java.util.ArrayList;
import java.util.List;

public class BusinessDetailsResult extends BaseModel {
    public ResultData result;

    public class ResultData {
        public BusinessContentData business_circle;
        /**
         * The advert, icon, goods and store lists all start empty, so they are not null in a new
         * object.
         */
        public List<BannerDataItem> adv = new ArrayList<>();
        public List<HomeNavItemData> icon = new ArrayList<>();
        public List<RecommendGoodsItem> goods = new ArrayList<>();
        public List<StoreDataItem> store = new ArrayList<>();
    }
}
