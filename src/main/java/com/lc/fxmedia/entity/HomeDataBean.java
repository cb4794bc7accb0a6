/*
 * Models the whole home response: code and message describe the call, and data carries every block
 * the page draws. Most fields are private with only getters, so they are filled reflectively, as a
 * JSON library does, and cannot be set from code. AdvListBean and BusinessCircle use public fields
 * instead. Each block is its own field, so a missing block stays null and affects only itself.
 */
package com.lc.fxmedia.entity;

import java.util.List;

/**
 * The home page: category navigation, banners, the limited-time block, ad slots, nearby stores and
 * business circles, under data.
 */
public class HomeDataBean {
    /**
     * Kept here rather than in BaseModel, since this class extends nothing.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every block field starts null; read each getter with a null check, because one missing block
     * leaves the others intact.
     */
    public static class DataBean {
        private List<NavBean> nav;
        /**
         * The getter keeps this exact spelling, so renaming the field also means renaming
         * getThrid_upper_banner and its callers.
         */
        private List<BannerBean> thrid_upper_banner;
        /**
         * Both third_nav lists reuse NavBean, so they follow the same type rules as nav.
         */
        private List<NavBean> third_nav_one;
        private List<NavBean> third_nav_two;
        private List<HotListBean> hot_list;
        /**
         * A single object, not a list: one current time slot with its goods.
         */
        private LimitBean limit;
        /**
         * store_adv is one slot and store_adv_list a list of the same AdvListBean type.
         * business_circle_adv and its list are paired the same way.
         */
        private AdvListBean store_adv;
        private List<AdvListBean> store_adv_list;
        /**
         * Store rows use the StoreDataItem type, which is shared outside this class.
         */
        private List<StoreDataItem> store_list;
        private AdvListBean business_circle_adv;
        private List<AdvListBean> business_circle_adv_list;
        private List<BusinessCircle> business_circle_list;
        /**
         * Holds page switches, such as whether the popup shows.
         */
        private SetBean set;
        /**
         * The conversion parameter the app keeps in its preferences.
         */
        private String parameter;

        public List<NavBean> getNav() {
            return nav;
        }

        public List<BannerBean> getThrid_upper_banner() {
            return thrid_upper_banner;
        }

        public List<NavBean> getThird_nav_one() {
            return third_nav_one;
        }

        public List<NavBean> getThird_nav_two() {
            return third_nav_two;
        }

        public List<HotListBean> getHot_list() {
            return hot_list;
        }

        public LimitBean getLimit() {
            return limit;
        }

        public AdvListBean getStore_adv() {
            return store_adv;
        }

        public List<AdvListBean> getStore_adv_list() {
            return store_adv_list;
        }

        public List<StoreDataItem> getStore_list() {
            return store_list;
        }

        public AdvListBean getBusiness_circle_adv() {
            return business_circle_adv;
        }

        public List<AdvListBean> getBusiness_circle_adv_list() {
            return business_circle_adv_list;
        }

        public List<BusinessCircle> getBusiness_circle_list() {
            return business_circle_list;
        }

        public SetBean getSet() {
            return set;
        }

        public String getParameter() {
            return parameter;
        }

        /**
         * A category entry. type 2 entries name a goods category id in name; the others name a
         * fixed function (or a web address) in name.
         */
        public static class NavBean {
            private String title;
            private String img;
            private String name;
            private int type;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * A banner: type 0 web page (content = address), 1 goods (content = goods id), 2 shop.
         */
        public static class BannerBean {
            private int adv_id;
            private String title;
            private String content;
            private String file;
            private int type;

            public int getAdv_id() {
                return adv_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getFile() {
                return file;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * An ad slot, with the same type meanings as BannerBean.
         */
        public static class AdvListBean {
            /**
             * Public fields, unlike BannerBean's private ones, and adv_id has no getter; read the
             * field directly.
             */
            public int adv_id;
            public String title;
            public String content;
            public String file;
            public int type;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getFile() {
                return file;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * A headline entry with only an article id and a title.
         */
        public static class HotListBean {
            /**
             * The article id is a string here, while the goods ids in ListBean are ints.
             */
            private String article_id;
            private String title;

            public String getArticle_id() {
                return article_id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * The limited-time block: its current time slot and its goods.
         */
        public static class LimitBean {
            private TimeBean time;
            private List<ListBean> list;

            public TimeBean getTime() {
                return time;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class TimeBean {
                private int limit_interval_id;
                private String interval_name;
                /**
                 * Both are ints. Converting to milliseconds must widen to long first: any value
                 * above 2,147,483 multiplied by 1000 overflows int.
                 */
                private int count_down;
                private int end_time;

                public int getLimit_interval_id() {
                    return limit_interval_id;
                }

                public String getInterval_name() {
                    return interval_name;
                }

                public int getCount_down() {
                    return count_down;
                }

                public int getEnd_time() {
                    return end_time;
                }
            }

            public static class ListBean {
                /**
                 * An int here, unlike the string goods ids in GoodsSearchDataItem, so convert when
                 * passing one to the other.
                 */
                private int goods_id;
                private String file;
                private String goods_name;
                /**
                 * Both prices arrive as strings and are not parsed here.
                 */
                private String shop_price;
                private String time_limit_price;

                public int getGoods_id() {
                    return goods_id;
                }

                public String getFile() {
                    return file;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getShop_price() {
                    return shop_price;
                }

                public String getTime_limit_price() {
                    return time_limit_price;
                }
            }
        }

        /**
         * Public fields without getters; every value, including the id, is a string.
         */
        public static class BusinessCircle {
            public String business_circle_id;
            public String name;
            public String content;
            public String file;
        }

        /**
         * Page settings: popup_adv_status "1" shows the newcomer popup.
         */
        public static class SetBean {
            /**
             * A string, so compare with "1".equals(...), which returns false when the value is
             * null.
             */
            private String popup_adv_status;

            public String getPopup_adv_status() {
                return popup_adv_status;
            }
        }
    }
}
