/*
 * Response for one shop post: title, hit count, collect flag, a shop summary and goods typed as
 * HotDetailsBean.ResultBean.GoodsBean, with goods_num kept at top level.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class ShopDynamicDetail {

    public int code;
    public ResultBean result;
    public int goods_num;

    public class ResultBean {

        public String title;
        public String hits;
        public int is_collect;
        public ShopBean shop;
        public List<HotDetailsBean.ResultBean.GoodsBean> goods = new ArrayList<>();

        public class ShopBean {
            /**
             * Starts as an empty string rather than null.
             */
            public String state = "";
            public String store_name;
            public String logo;
        }
    }
}
