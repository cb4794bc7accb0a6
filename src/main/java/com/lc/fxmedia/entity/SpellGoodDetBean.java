/*
 * Holds one goods-detail record as plain fields with getters and setters, and runs no logic of its
 * own. The outer SpellGoodDetBean carries an int code, an int discount, six String file fields and
 * one ResultEntity. ResultEntity holds the goods fields and lists of nested entries:
 * RankingEntity, RecommendEntity, ParameterEntity, GoodsAttributeEntity, plus merge entries typed
 * by MoreSpellMergeEntity. No method checks, converts or cross-checks any value, so related fields
 * stay in step only if the caller sets each one. Setters need no particular call order, and any
 * field not yet set reads as null, 0 or an empty list.
 */
package com.lc.fxmedia.entity;

import com.lc.fxmedia.recycler.item.GoodTitleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder whose state is only what its setters or public field were given. Nothing is
 * computed or validated here, so a caller that reads getResult() before setResult() gets null and
 * must guard for it.
 */
public class SpellGoodDetBean {

    /**
     * Single nested record with the goods fields. It starts null and is replaced as a whole by
     * setResult; no getter creates a default instance.
     */
    private ResultEntity result;
    /**
     * The six *_code_file Strings are stored and returned unchanged. Nothing links one to another,
     * so setting the mobile variant leaves the app and applet variants null until each is set.
     */
    private String mobile_distribution_code_file;
    private String mobile_goods_code_file;
    /**
     * Plain int with default 0. An instance whose setCode was never called cannot be told apart
     * from one that was given 0.
     */
    private int code;
    private String app_goods_code_file;
    private String app_distribution_code_file;
    /**
     * Held as int, so any fractional part is lost before the value reaches this field. It is never
     * combined with the price Strings in ResultEntity.
     */
    private int discount;
    private String applet_distribution_code_file;
    private String applet_goods_code_file;
    /**
     * Public field with no accessor, so it is read and written directly. It starts null, and none
     * of the setters here assign it.
     */
    public GoodTitleItem goodTitleItem;


    /**
     * Stores the given reference as is. Later changes made through that ResultEntity object show
     * up through getResult, because no copy is taken.
     */
    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setMobile_distribution_code_file(String mobile_distribution_code_file) {
        this.mobile_distribution_code_file = mobile_distribution_code_file;
    }

    public void setMobile_goods_code_file(String mobile_goods_code_file) {
        this.mobile_goods_code_file = mobile_goods_code_file;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setApp_goods_code_file(String app_goods_code_file) {
        this.app_goods_code_file = app_goods_code_file;
    }

    public void setApp_distribution_code_file(String app_distribution_code_file) {
        this.app_distribution_code_file = app_distribution_code_file;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setApplet_distribution_code_file(String applet_distribution_code_file) {
        this.applet_distribution_code_file = applet_distribution_code_file;
    }

    public void setApplet_goods_code_file(String applet_goods_code_file) {
        this.applet_goods_code_file = applet_goods_code_file;
    }

    /**
     * Returns the stored reference, or null if setResult has not run. A chain such as
     * getResult().getGoods_name() throws NullPointerException in that case.
     */
    public ResultEntity getResult() {
        return result;
    }

    public String getMobile_distribution_code_file() {
        return mobile_distribution_code_file;
    }

    public String getMobile_goods_code_file() {
        return mobile_goods_code_file;
    }

    public int getCode() {
        return code;
    }

    public String getApp_goods_code_file() {
        return app_goods_code_file;
    }

    public String getApp_distribution_code_file() {
        return app_distribution_code_file;
    }

    public int getDiscount() {
        return discount;
    }

    public String getApplet_distribution_code_file() {
        return applet_distribution_code_file;
    }

    public String getApplet_goods_code_file() {
        return applet_goods_code_file;
    }

    /**
     * Declared static, so it holds no hidden reference to a SpellGoodDetBean and can be built on
     * its own. Its own nested entity classes are not static, so they do need a ResultEntity to
     * exist.
     */
    public static class ResultEntity {
        /**
         * Every int field here defaults to 0 and every String and List field to null until its
         * setter runs. A value of 0 therefore also means "never set".
         */
        private int goods_id;
        private int merge_num;
        /**
         * Price amounts are kept as String, not as a number. Sorting or comparing them needs
         * parsing first: as strings, "10.00".compareTo("9.00") is negative because '1' sorts
         * before '9', even though 10 is larger than 9.
         */
        private String cost_price;
        private String time_limit_price;
        private String cut_price;
        /**
         * The is_* fields are plain ints with no range check. Any int, including a negative one,
         * is stored and returned unchanged, and callers decide how each value is read.
         */
        private int is_limit;
        private int customer_service_status;
        private String content;
        private int rebates_type;
        private String distribution_accumulative_price;
        private String distribution_accumulative;
        private String video;
        private String video_snapshot;
        private String goods_name;
        private String file;
        private int is_group;
        private int store_id;
        private String store_name;
        private int first_goods_classify_id;
        private String market_price;
        private String shop_price;
        /**
         * Unlike the int count fields, this one is a String. Arithmetic on it needs parsing, which
         * fails on null or on non-numeric text.
         */
        private String sales_volume;
        /**
         * This int field and the String goods_num field are separate. Setting one never updates
         * the other, so they can disagree.
         */
        private int goods_number;
        private String goods_weight;
        /**
         * Begin and end times are opaque Strings. Nothing parses them or checks that the begin
         * time comes before the end time.
         */
        private String active_begin_time;
        private String active_end_time;
        /**
         * These four limit-related ints are independent. No code keeps limit_purchase_used at or
         * below limit_purchase, or ties buy_cum_limit to limit_number.
         */
        private int limit_number;
        private int buy_cum_limit;
        private int limit_purchase;
        private int limit_purchase_used;
        private String collect;
        private String province;
        private String city;
        private int default_express_type;
        private int express;
        private int express_self_lifting;
        private int comments_number;
        private int is_delivery;
        private int is_putaway;
        private int is_city;
        private int is_own_shop;
        private int is_merge;
        private String merge_price;
        private String distribution_is_open;
        private String share_h5;
        private int is_distributor;
        private int express_one_city;
        private String logo;
        private String web_content;
        private String cart_file;
        private int is_shop;
        private int goods_classify_id;
        private String group_price;
        private int is_bargain;
        private int continue_time;
        private int group_success_num;
        private int group_num;
        private int get_group_goods_num;
        private String goods_num;
        private int attr_type_id;
        private int is_vip;
        /**
         * List of Strings stored by reference. It is null, not empty, until setMultiple_file runs.
         */
        private List<String> multiple_file;
        /**
         * The element type is a class nested inside MoreSpellMergeEntity, so a merge entry built
         * for that bean can be placed here without conversion.
         */
        private List<MoreSpellMergeEntity.ResultEntity.DataEntity> merge_list;
        /**
         * Kept apart from merge_list. After setMerge_list with three entries this still reads 0
         * until setMerge_list_count is called, so the list's size() and this value can differ.
         */
        private int merge_list_count;
        /**
         * Uses the static GoodsAttributeEntity declared at the bottom of this file. Its entries
         * can be made without any ResultEntity instance.
         */
        private List<GoodsAttributeEntity> attr;
        private List<RecommendEntity> recommend;
        private int shop;
        private String goods_htmls;
        private String customer_service_url;
        private int cut_success_num;
        /**
         * Typed as EvaluateEntity, which declares no members, so this field can carry no
         * evaluation data of its own. It stays null until set.
         */
        private EvaluateEntity evaluate;
        private int get_merge_goods_num;
        private int is_distribution;
        private int is_express;
        private int limit_sales_volume;
        private int merge_success_num;
        private List<ParameterEntity> parameter;
        /**
         * Wildcard element type: a reader gets each element as Object, and the compiler accepts
         * only null when adding through this reference.
         */
        private List<?> promotion;
        private List<RankingEntity> ranking;
        private String store_phone;

        /**
         * Plain String accessor. The text is returned exactly as stored, with no HTML processing.
         */
        public String getGoods_htmls() {
            return goods_htmls;
        }

        public void setGoods_htmls(String goods_htmls) {
            this.goods_htmls = goods_htmls;
        }

        /**
         * Returns the stored list itself, not a copy. Adding to or removing from the result
         * changes this bean's state directly.
         */
        public List<GoodsAttributeEntity> getAttr() {
            return attr;
        }

        /**
         * Keeps the caller's list reference. Later changes the caller makes to that list also show
         * through getAttr.
         */
        public void setAttr(List<GoodsAttributeEntity> attr) {
            this.attr = attr;
        }

        public void setMerge_num(int merge_num) {
            this.merge_num = merge_num;
        }

        public void setCustomer_service_status(int customer_service_status) {
            this.customer_service_status = customer_service_status;
        }

        public void setRebates_type(int rebates_type) {
            this.rebates_type = rebates_type;
        }

        public void setDistribution_accumulative_price(String distribution_accumulative_price) {
            this.distribution_accumulative_price = distribution_accumulative_price;
        }

        public void setLimit_purchase_used(int limit_purchase_used) {
            this.limit_purchase_used = limit_purchase_used;
        }

        public void setShare_h5(String share_h5) {
            this.share_h5 = share_h5;
        }

        public void setDistribution_is_open(String distribution_is_open) {
            this.distribution_is_open = distribution_is_open;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public void setExpress(int express) {
            this.express = express;
        }

        public void setActive_end_time(String active_end_time) {
            this.active_end_time = active_end_time;
        }

        public void setLimit_sales_volume(int limit_sales_volume) {
            this.limit_sales_volume = limit_sales_volume;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setAttr_type_id(int attr_type_id) {
            this.attr_type_id = attr_type_id;
        }

        public void setCart_file(String cart_file) {
            this.cart_file = cart_file;
        }

        public void setMerge_success_num(int merge_success_num) {
            this.merge_success_num = merge_success_num;
        }

        public void setIs_distributor(int is_distributor) {
            this.is_distributor = is_distributor;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setSales_volume(String sales_volume) {
            this.sales_volume = sales_volume;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setCut_price(String cut_price) {
            this.cut_price = cut_price;
        }

        public void setCut_success_num(int cut_success_num) {
            this.cut_success_num = cut_success_num;
        }

        public void setFirst_goods_classify_id(int first_goods_classify_id) {
            this.first_goods_classify_id = first_goods_classify_id;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setLimit_number(int limit_number) {
            this.limit_number = limit_number;
        }

        public void setIs_delivery(int is_delivery) {
            this.is_delivery = is_delivery;
        }

        public void setActive_begin_time(String active_begin_time) {
            this.active_begin_time = active_begin_time;
        }

        public void setIs_putaway(int is_putaway) {
            this.is_putaway = is_putaway;
        }

        /**
         * Stores the list reference only. merge_list_count is not updated here and must be set
         * with its own call if callers rely on it.
         */
        public void setMerge_list(List<MoreSpellMergeEntity.ResultEntity.DataEntity> merge_list) {
            this.merge_list = merge_list;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public void setIs_express(int is_express) {
            this.is_express = is_express;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public void setEvaluate(EvaluateEntity evaluate) {
            this.evaluate = evaluate;
        }

        public void setMerge_price(String merge_price) {
            this.merge_price = merge_price;
        }

        public void setGet_group_goods_num(int get_group_goods_num) {
            this.get_group_goods_num = get_group_goods_num;
        }

        public void setShop(int shop) {
            this.shop = shop;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setVideo_snapshot(String video_snapshot) {
            this.video_snapshot = video_snapshot;
        }

        public void setRecommend(List<RecommendEntity> recommend) {
            this.recommend = recommend;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setWeb_content(String web_content) {
            this.web_content = web_content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLimit_purchase(int limit_purchase) {
            this.limit_purchase = limit_purchase;
        }

        public void setStore_phone(String store_phone) {
            this.store_phone = store_phone;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setParameter(List<ParameterEntity> parameter) {
            this.parameter = parameter;
        }

        public void setComments_number(int comments_number) {
            this.comments_number = comments_number;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setGoods_classify_id(int goods_classify_id) {
            this.goods_classify_id = goods_classify_id;
        }

        public void setExpress_one_city(int express_one_city) {
            this.express_one_city = express_one_city;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public void setTime_limit_price(String time_limit_price) {
            this.time_limit_price = time_limit_price;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setIs_limit(int is_limit) {
            this.is_limit = is_limit;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public void setGroup_num(int group_num) {
            this.group_num = group_num;
        }

        public void setBuy_cum_limit(int buy_cum_limit) {
            this.buy_cum_limit = buy_cum_limit;
        }

        public void setIs_group(int is_group) {
            this.is_group = is_group;
        }

        public void setIs_bargain(int is_bargain) {
            this.is_bargain = is_bargain;
        }

        public void setDistribution_accumulative(String distribution_accumulative) {
            this.distribution_accumulative = distribution_accumulative;
        }

        public void setContinue_time(int continue_time) {
            this.continue_time = continue_time;
        }

        public void setGroup_success_num(int group_success_num) {
            this.group_success_num = group_success_num;
        }

        /**
         * Sets only the stored count and never looks at merge_list. A caller that sets both is
         * responsible for keeping them equal.
         */
        public void setMerge_list_count(int merge_list_count) {
            this.merge_list_count = merge_list_count;
        }

        public void setIs_city(int is_city) {
            this.is_city = is_city;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public void setExpress_self_lifting(int express_self_lifting) {
            this.express_self_lifting = express_self_lifting;
        }

        public void setIs_shop(int is_shop) {
            this.is_shop = is_shop;
        }

        public void setIs_merge(int is_merge) {
            this.is_merge = is_merge;
        }

        public void setGet_merge_goods_num(int get_merge_goods_num) {
            this.get_merge_goods_num = get_merge_goods_num;
        }

        public void setDefault_express_type(int default_express_type) {
            this.default_express_type = default_express_type;
        }

        public void setIs_own_shop(int is_own_shop) {
            this.is_own_shop = is_own_shop;
        }

        public void setRanking(List<RankingEntity> ranking) {
            this.ranking = ranking;
        }

        public void setMultiple_file(List<String> multiple_file) {
            this.multiple_file = multiple_file;
        }

        public void setIs_distribution(int is_distribution) {
            this.is_distribution = is_distribution;
        }

        public void setCustomer_service_url(String customer_service_url) {
            this.customer_service_url = customer_service_url;
        }

        /**
         * Accepts a List of any element type because of the wildcard. The element type is lost, so
         * readers must cast each element.
         */
        public void setPromotion(List<?> promotion) {
            this.promotion = promotion;
        }

        public int getMerge_num() {
            return merge_num;
        }

        public int getCustomer_service_status() {
            return customer_service_status;
        }

        public int getRebates_type() {
            return rebates_type;
        }

        public String getDistribution_accumulative_price() {
            return distribution_accumulative_price;
        }

        public int getLimit_purchase_used() {
            return limit_purchase_used;
        }

        public String getShare_h5() {
            return share_h5;
        }

        public String getDistribution_is_open() {
            return distribution_is_open;
        }

        public String getGroup_price() {
            return group_price;
        }

        public int getExpress() {
            return express;
        }

        public String getActive_end_time() {
            return active_end_time;
        }

        public int getLimit_sales_volume() {
            return limit_sales_volume;
        }

        public String getProvince() {
            return province;
        }

        public int getAttr_type_id() {
            return attr_type_id;
        }

        public String getCart_file() {
            return cart_file;
        }

        public int getMerge_success_num() {
            return merge_success_num;
        }

        public int getIs_distributor() {
            return is_distributor;
        }

        public String getLogo() {
            return logo;
        }

        public String getSales_volume() {
            return sales_volume;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCut_price() {
            return cut_price;
        }

        public int getCut_success_num() {
            return cut_success_num;
        }

        public int getFirst_goods_classify_id() {
            return first_goods_classify_id;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getLimit_number() {
            return limit_number;
        }

        public int getIs_delivery() {
            return is_delivery;
        }

        public String getActive_begin_time() {
            return active_begin_time;
        }

        public int getIs_putaway() {
            return is_putaway;
        }

        /**
         * Returns the live list or null. Because no copy is taken, a caller iterating it while
         * another path calls setMerge_list still sees the old list object.
         */
        public List<MoreSpellMergeEntity.ResultEntity.DataEntity> getMerge_list() {
            return merge_list;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public int getIs_express() {
            return is_express;
        }

        public String getCollect() {
            return collect;
        }

        /**
         * Returns null unless setEvaluate was called. Even when set, the object exposes no fields
         * or methods beyond those from Object.
         */
        public EvaluateEntity getEvaluate() {
            return evaluate;
        }

        public String getMerge_price() {
            return merge_price;
        }

        public int getGet_group_goods_num() {
            return get_group_goods_num;
        }

        public int getShop() {
            return shop;
        }

        public String getCity() {
            return city;
        }

        public String getVideo_snapshot() {
            return video_snapshot;
        }

        public List<RecommendEntity> getRecommend() {
            return recommend;
        }

        public String getVideo() {
            return video;
        }

        public String getWeb_content() {
            return web_content;
        }

        public String getContent() {
            return content;
        }

        public int getLimit_purchase() {
            return limit_purchase;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public String getFile() {
            return file;
        }

        public List<ParameterEntity> getParameter() {
            return parameter;
        }

        public int getComments_number() {
            return comments_number;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getGoods_classify_id() {
            return goods_classify_id;
        }

        public int getExpress_one_city() {
            return express_one_city;
        }

        public String getCost_price() {
            return cost_price;
        }

        public String getTime_limit_price() {
            return time_limit_price;
        }

        public int getStore_id() {
            return store_id;
        }

        public int getIs_limit() {
            return is_limit;
        }

        public String getShop_price() {
            return shop_price;
        }

        public int getGroup_num() {
            return group_num;
        }

        public int getBuy_cum_limit() {
            return buy_cum_limit;
        }

        public int getIs_group() {
            return is_group;
        }

        public int getIs_bargain() {
            return is_bargain;
        }

        public String getDistribution_accumulative() {
            return distribution_accumulative;
        }

        public int getContinue_time() {
            return continue_time;
        }

        public int getGroup_success_num() {
            return group_success_num;
        }

        public int getMerge_list_count() {
            return merge_list_count;
        }

        public int getIs_city() {
            return is_city;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public int getExpress_self_lifting() {
            return express_self_lifting;
        }

        public int getIs_shop() {
            return is_shop;
        }

        public int getIs_merge() {
            return is_merge;
        }

        public int getGet_merge_goods_num() {
            return get_merge_goods_num;
        }

        public int getDefault_express_type() {
            return default_express_type;
        }

        public int getIs_own_shop() {
            return is_own_shop;
        }

        public List<RankingEntity> getRanking() {
            return ranking;
        }

        /**
         * Returns the stored reference. Check for null before reading size() or looping, since no
         * empty default is created.
         */
        public List<String> getMultiple_file() {
            return multiple_file;
        }

        public int getIs_distribution() {
            return is_distribution;
        }

        public String getCustomer_service_url() {
            return customer_service_url;
        }

        /**
         * Elements come back as Object. Using them requires a cast chosen by the caller, and a
         * wrong cast fails at run time with ClassCastException.
         */
        public List<?> getPromotion() {
            return promotion;
        }

        /**
         * Inner (non-static) class with no members. An instance is created as resultEntity.new
         * EvaluateEntity() and keeps an implicit link to that enclosing ResultEntity.
         */
        public class EvaluateEntity {
        }

        /**
         * Non-static inner class, so outside code creates one only through an existing
         * ResultEntity, for example result.new RankingEntity(). Its fields match RecommendEntity
         * one for one, but the two types cannot be assigned to each other.
         */
        public class RankingEntity {
            private int goods_id;
            private String goods_name;
            private String file;
            private String market_price;
            private String shop_price;
            private int is_merge;
            private String merge_price;
            private String cut_price;
            private int is_limit;
            private String time_limit_price;
            private int is_group;
            private int is_bargain;
            private String group_price;
            private int is_vip;

            /**
             * Each setter stores its argument directly, with no check. The int fields accept any
             * value and the String fields accept null.
             */
            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public void setIs_merge(int is_merge) {
                this.is_merge = is_merge;
            }

            public void setMerge_price(String merge_price) {
                this.merge_price = merge_price;
            }

            public void setCut_price(String cut_price) {
                this.cut_price = cut_price;
            }

            public void setIs_limit(int is_limit) {
                this.is_limit = is_limit;
            }

            public void setTime_limit_price(String time_limit_price) {
                this.time_limit_price = time_limit_price;
            }

            public void setIs_group(int is_group) {
                this.is_group = is_group;
            }

            public void setIs_bargain(int is_bargain) {
                this.is_bargain = is_bargain;
            }

            public void setGroup_price(String group_price) {
                this.group_price = group_price;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            /**
             * Getters return stored values unchanged. Fields that were never set read as 0 for int
             * and null for String.
             */
            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getFile() {
                return file;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getShop_price() {
                return shop_price;
            }

            public int getIs_merge() {
                return is_merge;
            }

            public String getMerge_price() {
                return merge_price;
            }

            public String getCut_price() {
                return cut_price;
            }

            public int getIs_limit() {
                return is_limit;
            }

            public String getTime_limit_price() {
                return time_limit_price;
            }

            public int getIs_group() {
                return is_group;
            }

            public int getIs_bargain() {
                return is_bargain;
            }

            public String getGroup_price() {
                return group_price;
            }

            public int getIs_vip() {
                return is_vip;
            }
        }

        /**
         * Name and value pair held as two Strings. It is an inner class, so creating one needs an
         * enclosing ResultEntity instance.
         */
        public class ParameterEntity {
            private String parameter_name;
            private String parameter_val;

            public void setParameter_name(String parameter_name) {
                this.parameter_name = parameter_name;
            }

            public void setParameter_val(String parameter_val) {
                this.parameter_val = parameter_val;
            }

            /**
             * Returns the stored name, which may be null. Nothing pairs it with parameter_val, so
             * either one can be set without the other.
             */
            public String getParameter_name() {
                return parameter_name;
            }

            public String getParameter_val() {
                return parameter_val;
            }
        }

        /**
         * Same field set as RankingEntity but a distinct inner type. Moving data from a
         * RankingEntity into one means copying each field through its setters.
         */
        public class RecommendEntity {
            private int goods_id;
            private String goods_name;
            private String file;
            private String market_price;
            private String shop_price;
            private int is_merge;
            private String merge_price;
            private String cut_price;
            private int is_limit;
            private String time_limit_price;
            private int is_group;
            private int is_bargain;
            private String group_price;
            private int is_vip;

            /**
             * Setters store the raw argument. Price fields stay Strings here too, so the same
             * lexicographic ordering issue applies to any comparison made on them.
             */
            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public void setIs_merge(int is_merge) {
                this.is_merge = is_merge;
            }

            public void setMerge_price(String merge_price) {
                this.merge_price = merge_price;
            }

            public void setCut_price(String cut_price) {
                this.cut_price = cut_price;
            }

            public void setIs_limit(int is_limit) {
                this.is_limit = is_limit;
            }

            public void setTime_limit_price(String time_limit_price) {
                this.time_limit_price = time_limit_price;
            }

            public void setIs_group(int is_group) {
                this.is_group = is_group;
            }

            public void setIs_bargain(int is_bargain) {
                this.is_bargain = is_bargain;
            }

            public void setGroup_price(String group_price) {
                this.group_price = group_price;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            /**
             * Returns the stored goods id, or 0 when setGoods_id was never called, which cannot be
             * told apart from a real id of 0.
             */
            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getFile() {
                return file;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getShop_price() {
                return shop_price;
            }

            public int getIs_merge() {
                return is_merge;
            }

            public String getMerge_price() {
                return merge_price;
            }

            public String getCut_price() {
                return cut_price;
            }

            public int getIs_limit() {
                return is_limit;
            }

            public String getTime_limit_price() {
                return time_limit_price;
            }

            public int getIs_group() {
                return is_group;
            }

            public int getIs_bargain() {
                return is_bargain;
            }

            public String getGroup_price() {
                return group_price;
            }

            public int getIs_vip() {
                return is_vip;
            }
        }
    }

    /**
     * Static nested and Serializable. It declares no serialVersionUID, so Java derives one from
     * the class layout, and adding or removing fields changes it and stops older serialized forms
     * from being read back.
     */
    public static class GoodsAttributeEntity implements Serializable {
        /**
         * Public fields with no accessors: callers read and assign them directly, and the two ids
         * are held as Strings rather than ints.
         */
        public String attr_id;
        public String attr_name;
        /**
         * Starts as an empty ArrayList instead of null, so iterating a freshly built instance is
         * valid. Assigning null to it directly loses that guarantee.
         */
        public List<GoodAttributeEntity.Attribute> goods_attr = new ArrayList<>();
    }
}
