/*
 * Parses a store's home page into one ShopHomeInfo. The page field chooses how much is read. Page
 * 1 also fills the banner, the coupon group and the special recommendations. Every page reads the
 * paged recommend list and packs its goods two per ShopHomeGlideImageItem for a two-column grid.
 * The caller sets page and store_id before the response arrives, because the parser reads both.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ShopHomeInfo;
import com.lc.fxmedia.recycler.item.CollageItem;
import com.lc.fxmedia.recycler.item.ShopBannerItem;
import com.lc.fxmedia.recycler.item.ShopCouponItem;
import com.lc.fxmedia.recycler.item.ShopHomeGlideImageItem;
import com.lc.fxmedia.recycler.item.ShopLongImageItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商店首页
 */
@HttpInlet("store/index")
public class ShopHomeIndexPost extends
        BaseAsyPostForm<ShopHomeInfo> {
    /**
     * Defaults to 1, so a fresh request parses every section. Any other value skips the banner,
     * coupons and special recommendations.
     */
    public int page = 1;
    /**
     * Read by the parser and copied into every coupon item, since the coupon JSON carries no store
     * id of its own.
     */
    public String store_id;

    public ShopHomeIndexPost(AsyCallBack<ShopHomeInfo> callBack) {
        super(callBack);
    }

    @Override
    protected ShopHomeInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        ShopHomeInfo info = new ShopHomeInfo();
        int code = o.optInt("code");
        // A nonzero code returns null, not an empty object, so callers must handle null. A missing
        // result instead returns an info with no sections filled.
        if (code != 0) {
            return null;
        }
        JSONObject result = o.optJSONObject("result");
        if (result == null) {
            return info;
        }
        //第一页需要其余内容
        if (page == 1) {
            JSONObject bannerJsonObject = result.optJSONObject("banner");
            if (bannerJsonObject != null) {
                ShopBannerItem shopBannerItem = new ShopBannerItem();
                shopBannerItem.goods_id = bannerJsonObject.optString("goods_id");
                shopBannerItem.recomme_file = bannerJsonObject.optString("recomme_file");
                info.shopBannerItem = shopBannerItem;
            }

            //优惠券
            JSONArray coupons = result.optJSONArray("coupon");
            // All coupons share one ShopCouponItem. An absent or empty array leaves
            // info.shopCouponItem as ShopHomeInfo set it.
            if (coupons != null && coupons.length() > 0) {
                ShopCouponItem couponItem = new ShopCouponItem();
                for (int i = 0; i < coupons.length(); i++) {
                    CollageItem collageItem = new CollageItem(null);
                    JSONObject json = coupons.optJSONObject(i);
                    collageItem.store_id = store_id;
                    // The coupon's full_subtraction_price goes into price, while actual_price
                    // keeps its own name.
                    collageItem.id = json.optString("coupon_id");
                    collageItem.actual_price = json.optString("actual_price");
                    collageItem.price = json.optString("full_subtraction_price");
                    couponItem.list.add(collageItem);
                }
                info.shopCouponItem = couponItem;
            }
            //特别推荐
            JSONArray particularly_recommend = result.optJSONArray("particularly_recommend");
            // Each special recommendation becomes its own ShopLongImageItem. Here the image key is
            // recomme_file, unlike the recommend list below, which uses file.
            if (particularly_recommend != null) {
                for (int i = 0; i < particularly_recommend.length(); i++) {
                    ShopLongImageItem shopLongImageItem = new ShopLongImageItem();
                    JSONObject json = particularly_recommend.optJSONObject(i);
                    shopLongImageItem.goods_id = json.optString("goods_id");
                    shopLongImageItem.recomme_file = json.optString("recomme_file");
                    info.shopLongImageItem.add(shopLongImageItem);
                }
            }
        }

        //精品推荐
        JSONObject recommend = result.optJSONObject("recommend");
        if (recommend != null) {
            // Paging numbers come from recommend, not from result. optInt gives 0 for any that are
            // missing.
            info.total = recommend.optInt("total");
            info.current_page = recommend.optInt("current_page");
            info.per_page = recommend.optInt("per_page");
            JSONArray data = recommend.optJSONArray("data");
            if (data != null) {
                // Goods are grouped two per item. With five goods, a, b fill the first item and c,
                // d the second, and e starts a third. Each full item is added to info.list only
                // when the next good arrives.
                ShopHomeGlideImageItem item = new ShopHomeGlideImageItem();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject json = data.optJSONObject(i);
                    ShopLongImageItem shopLongImageItem = new ShopLongImageItem();
                    shopLongImageItem.recomme_file = json.optString("file");
                    shopLongImageItem.goods_id = json.optString("goods_id");
                    shopLongImageItem.sales_volume = json.optString("sales_volume");
                    shopLongImageItem.shop_price = json.optString("shop_price");
                    shopLongImageItem.goods_name = json.optString("goods_name");

                    // A full item is handed to the list and a new one is started with the current
                    // good. So an item never holds more than two goods.
                    if (item.longImageItems.size() == 2) {
                        info.list.add(item);
                        item = new ShopHomeGlideImageItem();
                        item.longImageItems.add(shopLongImageItem);
                    } else {
                        item.longImageItems.add(shopLongImageItem);
                    }
                    // On the last good, the current item is added unless it was already added,
                    // which covers a trailing item of one or two goods. With four goods, item two
                    // is still pending at i = 3 and is added here. An empty data array adds
                    // nothing.
                    if (i == data.length() - 1) {
                        if (!info.list.contains(item)){
                            info.list.add(item);
                        }
                    }
                }

            }
        }
        return info;
    }
}
