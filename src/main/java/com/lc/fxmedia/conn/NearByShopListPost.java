/*
 * Parses the 'store/nearby_list' reply into an Info with two independent parts. The first is the
 * paged store list from 'store_list', where each store carries its showcased goods. The second is
 * the hot-store list from 'result', whose images are also copied into a banner list. Location and
 * open city are read from stored preferences when the object is built, the filters default to
 * empty strings and page to 1. A nonzero code yields null, and a missing section just leaves its
 * lists empty.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.ShopListItem;
import com.lc.fxmedia.recycler.item.ThemeBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "store/nearby_list")
public class NearByShopListPost extends BaseAsyPostForm<NearByShopListPost.Info> {

    /**
     * lat, lng and city are captured at construction, so an instance keeps the location it was
     * created with.
     */
    public String lat = BaseApplication.basePreferences.readLat();
    public String lng = BaseApplication.basePreferences.readLng();
    public String sales_volume = "";
    public String shop = "";
    public String is_shop = "";

    public String is_city = "";
    public String category = "";
    public String keyword = "";
    public String distance = "";
    public int page = 1;

    public String city = BaseApplication.basePreferences.getOpenCity();

    public NearByShopListPost(AsyCallBack<Info> backCall) {
        super(backCall);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info = new Info();
        // The code is stored first, but the Info is discarded when the code is nonzero.
        info.code = jsonObject.optInt("code");
        if (info.code == 0) {
            JSONArray array = null;
            /**列表数据*/
            JSONObject storeList = jsonObject.optJSONObject("store_list");
            if (storeList != null) {
                info.total = storeList.optInt("total");
                info.per_page = storeList.optInt("per_page");
                info.current_page = storeList.optInt("current_page");
                array = storeList.optJSONArray("data");
                // A present but empty data array leaves shopList empty while the paging numbers
                // are still set.
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject shopJson = array.optJSONObject(i);
                        ShopListItem item = new ShopListItem();
                        item.type = shopJson.optString("type");
                        item.store_id = shopJson.optString("store_id");
                        item.logo = shopJson.optString("logo");
                        item.store_name = shopJson.optString("store_name");
                        item.address = shopJson.optString("address");
                        item.collect = shopJson.optString("collect");
                        item.distance = shopJson.optString("distance");
                        // optDouble gives NaN when lat or lng is missing or not numeric.
                        item.lat = shopJson.optDouble("lat");
                        item.lng = shopJson.optDouble("lng");
                        JSONArray goodsArray = shopJson.optJSONArray("shop_goods");
                        if (goodsArray != null) {
                            for (int j = 0; j < goodsArray.length(); j++) {
                                JSONObject goodsJson = goodsArray.optJSONObject(j);
                                // ShopGoodsBean is an inner class, so each one is built on a new
                                // ShopListItem as its enclosing instance, but it is added to
                                // item's own shop_goods list.
                                ShopListItem.ShopGoodsBean shopGoodsBean = new ShopListItem().new ShopGoodsBean();
                                shopGoodsBean.file = goodsJson.optString("file");
                                shopGoodsBean.shop_price = goodsJson.optString("shop_price");
                                shopGoodsBean.goods_id = goodsJson.optString("goods_id");
                                shopGoodsBean.is_bargain = goodsJson.optString("is_bargain");
                                shopGoodsBean.is_limit = goodsJson.optString("is_limit");
                                shopGoodsBean.is_group = goodsJson.optString("is_group");
                                shopGoodsBean.group_price = goodsJson.optString("group_price");
                                shopGoodsBean.cut_price = goodsJson.optString("cut_price");
                                shopGoodsBean.time_limit_price = goodsJson.optString("time_limit_price");
                                item.shop_goods.add(shopGoodsBean);
                            }
                        }
                        info.shopList.add(item);
                    }
                }
            }


            /**热门商家，热门轮播图*/
            JSONArray result = jsonObject.optJSONArray("result");
            // Each hot entry yields two objects, a ShopListItem for hotrecomment and a ThemeBean
            // banner with the same image, so both lists keep the same length and order.
            if (result != null) {
                for (int i = 0; i < result.length(); i++) {
                    JSONObject hotItem = result.optJSONObject(i);
                    ShopListItem shopListItem = new ShopListItem();
                    shopListItem.store_id = hotItem.optString("store_id");
                    shopListItem.logo = hotItem.optString("logo");
                    shopListItem.store_name = hotItem.optString("store_name");
                    // The image comes from the 'good_image' key and is stored in file, which the
                    // banner then reuses.
                    shopListItem.file = hotItem.optString("good_image");
                    info.hotrecomment.add(shopListItem);

                    ThemeBean themeBean = new ThemeBean();
                    themeBean.file = shopListItem.file;
                    info.homeBanenerItems.add(themeBean);
                }
            }
            return info;
        }
        return null;
    }

    /**
     * Info is a non-static inner class, so it can only be created from a NearByShopListPost
     * instance, as parser does; its lists start empty.
     */
    public class Info {
        public String message;
        public int code;
        public int per_page;
        public int total;
        public int current_page;
        public int y;
        public int x;
        public List<ShopListItem> hotrecomment = new ArrayList<>();
        public List<ShopListItem> shopList = new ArrayList<>();
        public List<ThemeBean> homeBanenerItems = new ArrayList<>();
    }
}
