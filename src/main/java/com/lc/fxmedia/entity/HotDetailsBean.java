/*
 * Detail response for one article: code plus result, which holds the article's id, title, image
 * path, web content and the goods listed under it. ResultBean and GoodsBean are non-static inner
 * classes, so an instance of each can only be made through an enclosing instance. Every value,
 * prices and flags included, is a string, such as shop_price "15.00" or is_group "1", so callers
 * parse before doing math or comparing.
 */
package com.lc.fxmedia.entity;

import java.util.ArrayList;
import java.util.List;

public class  HotDetailsBean {
    /**
     * code : 1
     * result : {"article_id":"34","title":"宿生营养早餐牛奶原味","file":"/281d0f3b0d9c4bad8ca05268686797f0.png","web_content":"","goods":[{"goods_id":"1","file":"/b6ffce4f5c30763d44e76042b1c823aa.png","goods_name":"15元个","shop_price":"15.00","cut_price":"","is_bargain":"0","back_price":"0.00","limit_price":"0.00","group_price":"1.00","member_price":"","is_group":"1","is_limit":"0","is_vip":"0","attention_state":"0","market_price":"20.00"},{"goods_id":"2","file":"/04edce167afac26edac649d6b4f551e7.png","goods_name":"100元包","shop_price":"100.00","cut_price":"","is_bargain":"0","back_price":"0.00","limit_price":"0.00","group_price":"10.00","member_price":"","is_group":"1","is_limit":"0","is_vip":"0","attention_state":"0","market_price":"120.00"},{"goods_id":"3","file":"/6d8fe0ab705319bfdecd40c6ae6ed1da.jpg","goods_name":"12345\"","shop_price":"123.00","cut_price":"","is_bargain":"1","back_price":"0.00","limit_price":"0.00","group_price":"0.00","member_price":"","is_group":"0","is_limit":"0","is_vip":"0","attention_state":"0","market_price":"123.00"},{"goods_id":"6","file":"/chudger_2_b6.jpg","goods_name":"充电宝2","shop_price":"88.00","cut_price":"10.00","is_bargain":"1","back_price":"16.00","limit_price":"67.00","group_price":"13.00","member_price":"55.55","is_group":"1","is_limit":"1","is_vip":"1","attention_state":"0","market_price":"88.88"}]}
     */

    public int code;
    /**
     * Not created up front; it stays null until assigned, so check it before reading the article
     * or its goods.
     */
    public ResultBean result;

    public class ResultBean {
        /**
         * article_id : 34
         * title : 宿生营养早餐牛奶原味
         * file : /281d0f3b0d9c4bad8ca05268686797f0.png
         * web_content :
         * goods : [{"goods_id":"1","file":"/b6ffce4f5c30763d44e76042b1c823aa.png","goods_name":"15元个","shop_price":"15.00","cut_price":"","is_bargain":"0","back_price":"0.00","limit_price":"0.00","group_price":"1.00","member_price":"","is_group":"1","is_limit":"0","is_vip":"0","attention_state":"0","market_price":"20.00"},{"goods_id":"2","file":"/04edce167afac26edac649d6b4f551e7.png","goods_name":"100元包","shop_price":"100.00","cut_price":"","is_bargain":"0","back_price":"0.00","limit_price":"0.00","group_price":"10.00","member_price":"","is_group":"1","is_limit":"0","is_vip":"0","attention_state":"0","market_price":"120.00"},{"goods_id":"3","file":"/6d8fe0ab705319bfdecd40c6ae6ed1da.jpg","goods_name":"12345\"","shop_price":"123.00","cut_price":"","is_bargain":"1","back_price":"0.00","limit_price":"0.00","group_price":"0.00","member_price":"","is_group":"0","is_limit":"0","is_vip":"0","attention_state":"0","market_price":"123.00"},{"goods_id":"6","file":"/chudger_2_b6.jpg","goods_name":"充电宝2","shop_price":"88.00","cut_price":"10.00","is_bargain":"1","back_price":"16.00","limit_price":"67.00","group_price":"13.00","member_price":"55.55","is_group":"1","is_limit":"1","is_vip":"1","attention_state":"0","market_price":"88.88"}]
         */

        public String article_id;
        public String title;
        public String file;
        /**
         * Empty in the sample, so an empty string here means there is no body to show.
         */
        public String web_content;
        public String attention_state;
        /**
         * Starts empty, so a result with no goods can still be looped over without a null check.
         */
        public List<GoodsBean> goods = new ArrayList<>();



        public class GoodsBean {
            /**
             * goods_id : 1
             * file : /b6ffce4f5c30763d44e76042b1c823aa.png
             * goods_name : 15元个
             * shop_price : 15.00
             * cut_price :
             * is_bargain : 0
             * back_price : 0.00
             * limit_price : 0.00
             * group_price : 1.00
             * member_price :
             * is_group : 1
             * is_limit : 0
             * is_vip : 0
             * attention_state : 0
             * market_price : 20.00
             */

            public String goods_id;
            public String file;
            public String goods_name;
            public String shop_price;
            /**
             * Can be an empty string, as goods 1 shows, so check for empty before parsing it as a
             * number.
             */
            public String cut_price;
            /**
             * The flags hold "0" or "1" as strings; in the sample, goods 3 has is_bargain "1" and
             * is_group "0", so compare them with "1" rather than parsing them as booleans.
             */
            public String is_bargain;
            public String group_price;
            public String is_group;
            public String is_limit;
            public String is_vip;
            /**
             * Kept apart from shop_price; in the sample, goods 1 shows market_price 20.00 against
             * shop_price 15.00.
             */
            public String market_price;
            public String time_limit_price;
        }
    }
}
