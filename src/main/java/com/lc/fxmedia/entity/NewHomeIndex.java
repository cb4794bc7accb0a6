/*
 * Plain data model for the home screen payload, with no logic of its own. It holds top-level
 * status and counter fields, an EncryptBean with a single parameter string, and a ResultBean. The
 * ResultBean's nested classes each describe one section: navigation entries, adverts, hot
 * articles, time-limited goods, recommended goods, class blocks with their goods, and popular
 * goods. Every member is a public field, so any code that fills or reads it by name depends on
 * these exact spellings.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.BannerItem;
import com.lc.fxmedia.recycler.item.ThemeBean;

import java.util.List;

public class NewHomeIndex {

    public int code;
    public int in_state;
    public String template;
    public ResultBean result;
    public EncryptBean encrypt;
    public int discount;
    public int popup_adv_status;
    public int cart_number;

    /**
     * Static, so it can be created without an enclosing NewHomeIndex, unlike ResultBean and the
     * classes nested in it.
     */
    public static class EncryptBean {

        public String parameter;
    }

    /**
     * ResultBean is an inner (non-static) class, so each instance is tied to a NewHomeIndex. The
     * classes nested inside it are likewise tied to a ResultBean and need an outer instance when
     * built with new.
     */
    public class ResultBean {
        public ThemeBean theme;
        public BannerItem banner;
        public List<NavBean> nav;
        public List<AdvListBean> adv_list;
        public List<HotListBean> hot_list;
        /**
         * A single object rather than a list. It groups one TimeBean with the list of goods that
         * sits beside it.
         */
        public LimitBean limit;
        public List<RecommendListBean> recommend_list;
        public List<ClassListBean> class_list;
        public List<PopularityBean> popularity;

        public class BannerBean {
            public int adv_id;
            public String title;
            public String content;
            public String file;
            public int type;
        }

        public class NavBean {

            public String title;
            public String img;
            public String path;
            public String flag;
            public String app_click;
            public int is_lgn;
        }

        public class AdvListBean {
            public int adv_id;
            public String title;
            public String content;
            public String file;
            public int type;
        }

        public class HotListBean {
            public int article_id;
            public String title;
        }

        public class LimitBean {
            public TimeBean time;
            public List<ListBean> list;

            public class TimeBean {
                public int limit_interval_id;
                public String interval_name;
                public int count_down;
                public int end_time;
            }

            public class ListBean {
                public int goods_id;
                public String file;
                public String goods_name;
                /**
                 * Prices are kept as strings, so parse them before any arithmetic or comparison.
                 * As text, "10.00" sorts before "9.00".
                 */
                public String shop_price;
                public String time_limit_price;
                public int available_sale;
                public int exchange_num;
            }
        }

        public class RecommendListBean {
            public int goods_id;
            public String goods_name;
            public int goods_classify_id;
            public String file;
            public String shop_price;
            public String time_limit_price;
            public int sales_volume;
            public int store_id;
            public String store_name;
            /**
             * is_limit, is_bargain, is_group and is_vip are int flags rather than booleans, so
             * callers test them against numbers.
             */
            public int is_limit;
            public int is_bargain;
            public int is_group;
            public String group_price;
            public String cut_price;
            public int goods_number;
            public int group_num;
            public int is_vip;
            public String cart_file;
            public int freight_status;
            public int attr_type_id;
            public int shop;
            /**
             * Both attribute_list and each goods_attr have no initializer and start null, so check
             * them before iterating.
             */
            public List<AttributeListBean> attribute_list;
            public int limit_state;

            public class AttributeListBean {
                public int attr_id;
                public String attr_name;
                public List<GoodsAttrBean> goods_attr;

                public class GoodsAttrBean {
                    public int goods_attr_id;
                    public int attr_id;
                    public String attr_value;
                }
            }
        }

        public class ClassListBean {
            public int goods_classify_id;
            public int adv_id;
            /**
             * The nested advert object is kept alongside the plain adv_id field, and nothing here
             * keeps the two in step.
             */
            public AdvBean adv;
            public List<GoodsListBean> goods_list;

            public class AdvBean {
                public int adv_id;
                public String title;
                public String file;
            }

            public class GoodsListBean {
                public int goods_id;
                public String goods_name;
                public String shop_price;
                public String file;
            }
        }

        public class PopularityBean {
            public int goods_id;
            public String goods_name;
            public int store_id;
            public String file;
            /**
             * The nested store repeats store_id, which also sits directly on PopularityBean, and
             * nothing here keeps the two equal.
             */
            public StoreBean store;

            public class StoreBean {
                public int store_id;
                public String store_name;
            }
        }
    }
}
