/*
 * Hand-parses the "index/index" home-page reply, sent with pattern "0", into a single HomeInfo by
 * walking the data object one section at a time. Each section becomes a view-model object or list
 * on HomeInfo: banners, theme, nav channels with hot_list, the limited-time sale, a second
 * carousel, popular goods, category rows and recommendations. A non-zero code yields null. A reply
 * without data yields a HomeInfo holding only message and code. Missing sections leave their
 * HomeInfo fields as constructed, except salesItem, which is set whenever data exists.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodAttributeEntity;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.HomeInfo;
import com.lc.fxmedia.entity.TagEntity;
import com.lc.fxmedia.recycler.item.BannerItem;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.lc.fxmedia.recycler.item.HomeBannerTwoItem;
import com.lc.fxmedia.recycler.item.HomeWntjItem;
import com.lc.fxmedia.recycler.item.HotHotItem;
import com.lc.fxmedia.recycler.item.HotTypeItem;
import com.lc.fxmedia.recycler.item.HotspotItem;
import com.lc.fxmedia.recycler.item.NewHomeBannerBean;
import com.lc.fxmedia.recycler.item.RushsItem;
import com.lc.fxmedia.recycler.item.SalesItem;
import com.lc.fxmedia.recycler.item.ThemeBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页接口
 */
@HttpInlet("index/index")
public class HomeIndex extends BaseAsyPost<HomeInfo> {

    /**
     * Defaults to "0"; HomeConnPost, tagged with the same path, uses "1".
     */
    public String pattern = "0";

    public HomeIndex(AsyCallBack<HomeInfo> back) {
        super(back);
    }

    @Override
    protected HomeInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        // Every section below writes into this one object, and it is the method's only non-null
        // result.
        HomeInfo homeInfo = new HomeInfo();
        // Chained assignment puts the message both on HomeInfo and in the inherited TOAST field.
        // optString yields an empty string when the key is missing, never null.
        TOAST = homeInfo.message = o.optString("message");
        // optInt returns 0 when code is absent or not numeric, so such a reply is treated as
        // success and parsed.
        homeInfo.code = o.optInt("code");
        if (homeInfo.code == 0) {
            JSONObject object = o.optJSONObject("data");
            if (object != null) {
                // parameter is read only when data exists; otherwise it stays unset.
                homeInfo.parameter = object.optString("parameter");
            }
            // info is looked up only inside data. It supplies in_state, cart_number, and the
            // discount that every recommended good receives.
            JSONObject jsinfo = object != null ? object.optJSONObject("info") : null;
            if (jsinfo != null) {
                String instate = jsinfo.optString("in_state");
                homeInfo.in_state = instate;
            }
            // Without data, control skips every section and reaches the later return with only
            // message and code filled.
            if (object != null) {
                // 广告
                JSONObject set = object.optJSONObject("set");
                if (set != null) {
                    // Both popup fields are read only when the set object is present.
                    homeInfo.popup_adv_status = set.optString("popup_adv_status");
                    //广告图片
                    homeInfo.popup_adv_img = set.optString("popup_adv_img");
                }
                if (jsinfo != null) {
                    // optInt gives 0 when cart_number is missing.
                    int cart_number = jsinfo.optInt("cart_number");
                    homeInfo.cart_number = cart_number;
                }
                JSONArray banner = object.optJSONArray("banner");
                // A missing or empty banner array leaves homeInfo.banners as constructed.
                if (banner != null && banner.length() > 0) {
                    BannerItem bannerItem = new BannerItem();
                    for (int i = 0; i < banner.length(); i++) {
                        JSONObject bannerOb = banner.optJSONObject(i);

                        ThemeBean themeBean = new ThemeBean();
                        themeBean.adv_id = bannerOb.optString("adv_id");
                        // title is read from the goods_name key here and in the theme, adv_list
                        // and popularity sections alike.
                        themeBean.title = bannerOb.optString("goods_name");

                        themeBean.type = bannerOb.optString("type");
                        themeBean.content = bannerOb.optString("content");
                        themeBean.file = bannerOb.optString("file");

                        bannerItem.list.add(themeBean);
                        // Each banner is appended in reply order, so list position follows the
                        // JSON array.
                        homeInfo.banners.add(themeBean);
                    }
                }
                JSONObject theme = object.optJSONObject("theme");

                // theme is a single object rather than an array, and it fills one ThemeBean only
                // when present.
                if (theme != null) {
                    ThemeBean themeBean = new ThemeBean();
                    themeBean.adv_id = theme.optString("adv_id");
                    themeBean.title = theme.optString("goods_name");

                    themeBean.type = theme.optString("type");
                    themeBean.content = theme.optString("content");
                    themeBean.file = theme.optString("file");

                    homeInfo.themeBean = themeBean;
                }
//                频道标签
                JSONArray nav = object.optJSONArray("nav");

                // Created even when nav is missing, because hot_list entries are stored on it too
                // and it is always assigned below.
                SalesItem salesItem = new SalesItem();
                if (nav != null && nav.length() > 0) {
                    for (int i = 0; i < nav.length(); i++) {
                        JSONObject navOb = nav.optJSONObject(i);
                        NewHomeBannerBean newHomeBannerBean = new NewHomeBannerBean();
                        newHomeBannerBean.name = navOb.optString("name");
                        // optString never returns null, so this equals call is safe from a null
                        // value. Only the exact string "1" sets is_lgn to true.
                        newHomeBannerBean.is_lgn = navOb.optString("is_lgn").equals("1");//状态 1是需登录
                        newHomeBannerBean.title = navOb.optString("title");
                        newHomeBannerBean.type = navOb.optString("type");
                        newHomeBannerBean.img = navOb.optString("img");

                        salesItem.list.add(newHomeBannerBean);
                        salesItem.in_state = homeInfo.in_state;
                        // More than eight channels are split alternately between the rows: even
                        // indices go to the top, odd to the bottom. For example, 10 entries give a
                        // top row of 0,2,4,6,8 and a bottom row of 1,3,5,7,9.
                        if (nav.length() > 8) {
                            if (i % 2 == 0) { //偶数
                                salesItem.list_top.add(newHomeBannerBean);
                            } else {  //奇数
                                salesItem.list_bottom.add(newHomeBannerBean);
                            }
                        } else {  //最上方一行， 下面一行
                            // With eight or fewer channels, indices 0-3 fill the top row and the
                            // rest go below. For example, 6 entries give 4 on top and 2
                            // underneath; 8 entries give 4 and 4.
                            if (i <= 3) {
                                salesItem.list_top.add(newHomeBannerBean);
                            } else {
                                salesItem.list_bottom.add(newHomeBannerBean);
                            }
                        }
                    }

                }

                // hot_list 热区
                JSONArray hotList = object.optJSONArray("hot_list");
                // No length check is needed here, since an empty array simply skips the loop. Hot
                // entries are kept even when nav is absent because they live on the same
                // SalesItem.
                if (hotList != null) {
                    for (int i = 0; i < hotList.length(); i++) {
                        JSONObject hotOb = hotList.optJSONObject(i);
                        HotspotItem hotspotItem = new HotspotItem();
                        hotspotItem.article_id = hotOb.optString("article_id");
                        hotspotItem.title = hotOb.optString("title");
                        salesItem.hotspotItems.add(hotspotItem);
                    }
                }
                // Assigned unconditionally once data exists, so salesItem may hold empty lists.
                homeInfo.salesItem = salesItem;

                // limit 限时抢购
                JSONObject limit = object.optJSONObject("limit");
                // rushsItem is set whenever limit exists, even if its time object or goods list is
                // missing or empty.
                if (limit != null) {
                    RushsItem rushsItem = new RushsItem();
                    JSONObject time = limit.optJSONObject("time");
                    if (time != null) {
                        // These fields stay at their defaults when the time object is absent.
                        rushsItem.limit_interval_id = time.optString("limit_interval_id");
                        rushsItem.interval_name = time.optString("interval_name");
                        rushsItem.end_time = time.optString("end_time");
                        // count_down arrives in seconds. Multiplying by the long literal 1000l
                        // widens the result to long milliseconds, so 90 becomes 90000 with no int
                        // overflow.
                        rushsItem.count_down = time.optInt("count_down") * 1000l;
                    }
                    JSONArray list = limit.optJSONArray("list");
                    if (list != null && list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            GoodItem item = new GoodItem();
                            JSONObject object1 = list.optJSONObject(i);
                            item.id = object1.optString("goods_id");
                            item.title = object1.optString("goods_name");
                            item.thumb_img = object1.optString("file");
                            item.shop_price = object1.optString("shop_price");
                            // In this section the limit price comes from time_limit_price, and
                            // sales_volume comes from available_sale rather than sales_volume.
                            item.limit_price = object1.optString("time_limit_price");
                            item.sales_volume = object1.optString("available_sale");
                            item.exchange_num = object1.optInt("exchange_num");
                            rushsItem.list.add(item);
                        }
                    }
                    homeInfo.rushsItem = rushsItem;
                }
                // adv_list 轮播图2
                JSONArray adv_list = object.optJSONArray("adv_list");
                // homeBannerTwoItem is assigned only when adv_list has entries.
                if (adv_list != null && adv_list.length() > 0) {
                    HomeBannerTwoItem homeBannerTwoItem = new HomeBannerTwoItem();
                    for (int i = 0; i < adv_list.length(); i++) {
                        JSONObject adv = adv_list.optJSONObject(i);
                        ThemeBean themeBean = new ThemeBean();
                        themeBean.adv_id = adv.optString("adv_id");

                        themeBean.title = adv.optString("goods_name");
                        themeBean.type = adv.optString("type");
                        themeBean.content = adv.optString("content");
                        themeBean.file = adv.optString("file");

                        homeBannerTwoItem.homeBanenerItems.add(themeBean);

                    }
                    homeInfo.homeBannerTwoItem = homeBannerTwoItem;
                }
                // popularity 热销
                JSONArray popularity = object.optJSONArray("popularity");
                // hotHotItem is assigned only when popularity has entries.
                if (popularity != null && popularity.length() > 0) {
                    HotHotItem hotHotItem = new HotHotItem();
                    for (int i = 0; i < popularity.length(); i++) {
                        JSONObject adv_a = popularity.optJSONObject(i);
                        ThemeBean themeBean = new ThemeBean();
                        // For popular goods, adv_id holds goods_id and content later holds the
                        // store's store_id. These fields therefore mean something different from
                        // the banner entries above.
                        themeBean.adv_id = adv_a.optString("goods_id");
                        themeBean.title = adv_a.optString("goods_name");
                        themeBean.file = adv_a.optString("file");
                        themeBean.sales_volume = adv_a.optString("sales_volume");
                        themeBean.shop_price = adv_a.optString("shop_price");

                        themeBean.shop = adv_a.optString("shop");
                        themeBean.is_bargain = adv_a.optString("is_bargain");
                        themeBean.is_group = adv_a.optString("is_group");
                        themeBean.is_limit = adv_a.optString("is_limit");
                        themeBean.group_price = adv_a.optString("group_price");
                        themeBean.cut_price = adv_a.optString("cut_price");
                        themeBean.time_limit_price = adv_a.optString("time_limit_price");

                        // store is optional; without it, store_name and content stay unset.
                        if (adv_a.optJSONObject("store") != null) {
                            themeBean.store_name = adv_a.optJSONObject("store").optString("store_name");
                            themeBean.content = adv_a.optJSONObject("store").optString("store_id");
                        }

                        hotHotItem.homeBanenerItems.add(themeBean);
                    }
                    homeInfo.hotHotItem = hotHotItem;
                }


                // class_list 展示分类
                JSONArray class_list = object.optJSONArray("class_list");
                if (class_list != null && class_list.length() > 0) {
                    for (int i = 0; i < class_list.length(); i++) {
                        // A fresh HotTypeItem is made for each category. Its file, type and
                        // content come from the nested adv object only when that object exists.
                        HotTypeItem hotTypeItem = new HotTypeItem();
                        JSONObject obj = class_list.optJSONObject(i);
                        hotTypeItem.goods_classify_id = obj.optString("goods_classify_id");
                        hotTypeItem.adv_id = obj.optString("adv_id");
                        hotTypeItem.title = obj.optString("title");

                        JSONObject adv = obj.optJSONObject("adv");
                        if (adv != null) {
                            hotTypeItem.file = adv.optString("file");
                            hotTypeItem.type = adv.optString("type");
                            hotTypeItem.content = adv.optString("content");
                        }
                        JSONArray goods_list = obj.optJSONArray("goods_list");
                        // A category joins typeAdapterList only when its goods_list has entries,
                        // so categories without goods are dropped entirely.
                        if (goods_list != null && goods_list.length() > 0) {
                            for (int j = 0; j < goods_list.length(); j++) {
                                JSONObject obj1 = goods_list.optJSONObject(j);
                                GoodItem item = new GoodItem();
                                item.id = obj1.optString("goods_id");
                                item.title = obj1.optString("goods_name");
                                item.thumb_img = obj1.optString("file");
                                item.shop_price = obj1.optString("shop_price");
                                item.is_group = obj1.optString("is_group");
                                item.is_limit = obj1.optString("is_limit");
                                item.is_bargain = obj1.optString("is_bargain");

                                item.limit_price = obj1.optString("time_limit_price");
                                item.group_price = obj1.optString("group_price");
                                item.cut_price = obj1.optString("cut_price");
                                hotTypeItem.list.add(item);
                            }
                            //为了加这个特殊的跳转分类页面的点击item，所以弄成假数据假id
                            if (hotTypeItem.list.size() >= 6) {
                                GoodItem item = new GoodItem();
                                item.id = hotTypeItem.goods_classify_id;
                                hotTypeItem.list.add(item);
                            }

                            homeInfo.typeAdapterList.add(hotTypeItem);
                        }
                    }
                }

// 推荐商品 recommend_list
                JSONArray recommendList = object.optJSONArray("recommend_list");
                if (recommendList != null && recommendList.length() > 0) {
                    // homeWntjItem is created only when recommendations exist; otherwise it keeps
                    // its constructed value.
                    homeInfo.homeWntjItem = new HomeWntjItem("商品", "好物商品");
                    // goodsItem is the row currently being filled; it is replaced each time a full
                    // row is stored.
                    GoodsItem goodsItem = new GoodsItem();
                    for (int i = 0; i < recommendList.length(); i++) {
                        GoodItem goodItem = new GoodItem();
                        JSONObject obj = recommendList.optJSONObject(i);
                        goodItem.id = obj.optString("goods_id");
                        goodItem.title = obj.optString("goods_name");
                        goodItem.shop_price = obj.optString("shop_price");//商品价格
                        goodItem.sales_volume = obj.optString("sales_volume");//销量
                        goodItem.freight_status = obj.optString("freight_status");//运费
                        goodItem.shop = obj.optString("shop");
                        goodItem.shopName = obj.optString("store_name");
                        goodItem.thumb_img = obj.optString("file");
                        goodItem.cart_file = obj.optString("cart_file");
                        if (jsinfo != null) {
                            // The discount comes from the page-level info, so every recommended
                            // good gets the same value, or none when info is absent.
                            goodItem.discount = jsinfo.optInt("discount");
                        }
                        goodItem.store_id = obj.optString("store_id");
                        goodItem.goods_number = obj.optString("goods_number");
                        goodItem.is_vip = obj.optString("is_vip");//是否是会员折扣
                        // Here is_limit is read from limit_state, unlike the is_limit key used for
                        // class_list goods.
                        goodItem.is_limit = obj.optString("limit_state");//限时抢购
                        goodItem.is_group = obj.optString("is_group");//拼团
                        goodItem.is_bargain = obj.optString("is_bargain");//砍价
                        goodItem.limit_price = obj.optString("time_limit_price");//限时抢购价
                        goodItem.group_price = obj.optString("group_price");//拼团价
                        goodItem.cut_price = obj.optString("cut_price");//砍价
                        goodItem.group_num = obj.optString("group_num");//团购数量
                        //获得标签,设置商品标签
                        JSONArray tagArray = obj.optJSONArray("relevaTagList");
                        // Tags are added in reply order; a good without relevaTagList keeps an
                        // empty tagList as constructed.
                        if (tagArray != null && tagArray.length() > 0) {
                            for (int k = 0; k < tagArray.length(); k++) {
                                JSONObject tagObj = tagArray.optJSONObject(k);
                                TagEntity tagEntity = new TagEntity();
                                tagEntity.goods_id = tagObj.optString("goods_id");
                                tagEntity.name = tagObj.optString("name");
                                tagEntity.tag_id = tagObj.optString("tag_id");
                                tagEntity.tag_bind_goods_id = tagObj.optString("tag_bind_goods_id");
                                goodItem.tagList.add(tagEntity);
                            }
                        }
                        //添加商品属性
                        JSONArray attrArray = obj.optJSONArray("attribute_list");
                        if (attrArray != null && attrArray.length() > 0) {
                            for (int k = 0; k < attrArray.length(); k++) {
                                JSONObject attrObj = attrArray.optJSONObject(k);
                                GoodAttributeEntity attributeEntity = new GoodAttributeEntity();
                                attributeEntity.attr_name = attrObj.optString("attr_name");
                                attributeEntity.attr_id = attrObj.optString("attr_id");
                                JSONArray goodAttrArray = attrObj.optJSONArray("goods_attr");
                                // An attribute is kept only if its goods_attr array has values;
                                // attributes with no values are skipped.
                                if (goodAttrArray != null && goodAttrArray.length() > 0) {
                                    for (int p = 0; p < goodAttrArray.length(); p++) {
                                        GoodAttributeEntity.Attribute goodAttr = new GoodAttributeEntity.Attribute();
                                        JSONObject attrValueObj = goodAttrArray.optJSONObject(p);
                                        goodAttr.attr_value = attrValueObj.optString("attr_value");
                                        goodAttr.goods_attr_id = attrValueObj.optString("goods_attr_id");
                                        goodAttr.attr_id = attrValueObj.optString("attr_id");
                                        attributeEntity.goods_attr.add(goodAttr);
                                    }
                                    goodItem.attrList.add(attributeEntity);
                                }
                            }
                        }

                        // goodItems receives every recommended good in order. goodList below
                        // receives the same goods grouped in rows of two.
                        homeInfo.goodItems.add(goodItem);

                        // 每两个商品组成一行
                        if (goodsItem.list.size() == 2) {
                            homeInfo.goodList.add(goodsItem);
                            goodsItem = new GoodsItem();
                            goodsItem.list.add(goodItem);
                        } else {
                            goodsItem.list.add(goodItem);
                        }
                        // After the last good, the unfinished row is appended, possibly with one
                        // good. Five goods give rows [a,b], [c,d], [e]; four give [a,b], [c,d].
                        if (i == recommendList.length() - 1) {
                            if (!homeInfo.goodList.contains(goodsItem)) {
                                homeInfo.goodList.add(goodsItem);
                            }
                        }
                    }
                }
                // Normal exit whenever data exists, whichever sections were present.
                return homeInfo;

            }
            // Reached only when code is 0 but data is missing.
            return homeInfo;

        } else {
            // Any non-zero code discards the whole reply; only the message has been kept, in
            // TOAST.
            return null;
        }
    }
}
