/*
 * Loads a paged list of merchants, with optional keyword search and sort filters. Each merchant
 * comes with a few of its goods. The user's saved latitude and longitude are taken when the
 * request object is built. On a code of 0 the parser copies paging numbers and each store, with
 * its shop_goods, into a BrankListBean. A nonzero code yields null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.BrankListBean;
import com.lc.fxmedia.entity.ShopListItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取商家列表（包括搜索）
 */
@HttpInlet("store/search_list")
public class ShopSearchListPost extends BaseAsyPostForm<BrankListBean>{

    /**
     * Field initialisers read the saved position once, at construction. A request object kept
     * across a location change still carries the old coordinates unless these are reassigned.
     */
    public String lat = BaseApplication.basePreferences.readLat();
    public String lng = BaseApplication.basePreferences.readLng();

    /**
     * Each filter defaults to an empty string. Per the inline notes, 1 switches a sort or filter
     * on, and is_city takes 0 for nationwide or 1 for local.
     */
    public String sales_volume="";//销量从高到底 1为从高到低
    public String shop="";//  是否有门店 1为有
    public String is_shop="";//是否是商店   1为是
    public String is_city="";//0全国  1本地
    public String keyword="";//关键字搜索
    public String distance="";//距离最近 小到大 1为有
    public int page = 1;

    public ShopSearchListPost(AsyCallBack<BrankListBean> callBack) {
        super(callBack);
    }

    @Override
    protected BrankListBean parser(JSONObject o) throws Exception {
        super.parser(o);
        BrankListBean brandBean = new BrankListBean();
        // TOAST takes the server message before the code is checked, so it is set on failure too.
        TOAST = o.optString("message");
        brandBean.code = o.optInt("code");
        // A code of 0 with no result object still returns the bean, with only its code set.
        if (0 == brandBean.code) {
            JSONObject result = o.optJSONObject("result");
            if(result != null){
                int total = result.optInt("total");
                int per_page = result.optInt("per_page");
                int current_page  = result.optInt("current_page");
                brandBean.result.total = total;
                brandBean.result.per_page = per_page;
                brandBean.result.current_page = current_page;
                JSONArray data = result.optJSONArray("data");
                if(data != null){
                    // These locals are declared once and overwritten on every pass. The local
                    // distance hides the distance filter field inside this method.
                    String store_id,logo,store_name,collect,address,type,shop_price,file,goods_id,distance;
                    double lat, lng;
                    for (int i=0; i< data.length();i++){
                        JSONObject itemData = data.optJSONObject(i);
                        ShopListItem shopListItem = new ShopListItem();
                        store_id = itemData.optString("store_id");
                        // lat and lng use optDouble, so a store without coordinates gets NaN.
                        lat = itemData.optDouble("lat");
                        lng = itemData.optDouble("lng");
                        logo = itemData.optString("logo");
                        store_name = itemData.optString("store_name");
                        address = itemData.optString("address");
                        collect = itemData.optString("collect");
                        distance = itemData.optString("distance");
                        type = itemData.optString("type");
                        shopListItem.store_id = store_id;
                        shopListItem.type = type;
                        shopListItem.logo = logo;
                        shopListItem.store_name = store_name;
                        shopListItem.address = address;
                        shopListItem.collect = collect;
                        shopListItem.distance = distance;
                        shopListItem.lat = lat;
                        shopListItem.lng = lng;
                        JSONArray shop_goods = itemData.optJSONArray("shop_goods");
                        if(shop_goods != null){
                            // Each shop_goods entry becomes a ShopGoodsBean appended to this
                            // store's shop_goods list. A missing array leaves that list as
                            // ShopListItem created it.
                            for (int j = 0;j<shop_goods.length();j++){
                                JSONObject shopGoodItemBean = shop_goods.optJSONObject(j);
                                // ShopGoodsBean is an inner class and needs an enclosing instance.
                                // A fresh ShopListItem supplies it here, not shopListItem, so the
                                // bean's outer reference is that new object.
                                ShopListItem.ShopGoodsBean shopGoodsBean = new ShopListItem().new ShopGoodsBean();
                                file = shopGoodItemBean.optString("file");
                                shop_price = shopGoodItemBean.optString("shop_price");
                                goods_id = shopGoodItemBean.optString("goods_id");
                                shopGoodsBean.file = file;
                                shopGoodsBean.shop_price = shop_price;
                                shopGoodsBean.goods_id = goods_id;
                                shopListItem.shop_goods.add(shopGoodsBean);
                            }
                        }
                        brandBean.result.data.add(shopListItem);
                    }
                }
            }
            // Returned for any code of 0, whether or not data was present.
            return brandBean;
        }
        return null;
    }
}
