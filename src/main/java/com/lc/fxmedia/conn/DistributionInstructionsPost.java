/*
 * Asks goods/shipping_instructions which delivery modes apply to a goods item and assembles the
 * answer into one DistributionInsInfo. The reply is read from three top-level places. The result
 * object gives the mode flags. The first element of freightService gives freight prices, pickup
 * points and the city and express discount tiers. The address object gives a location. Each part
 * is optional: a missing part leaves its fields at their defaults while the others still fill. A
 * non-zero code returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.SelfLiftingItem;
import com.lc.fxmedia.recycler.item.DistributionInsInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

//获取发货方式
@HttpInlet("goods/shipping_instructions")
public class DistributionInstructionsPost extends BaseAsyPostForm<DistributionInsInfo> {
    public String store_id;
    public String goods_id;
    public String goods_price;
    /**
     * Only goods_number has a default, "1"; every other field is null until the caller sets it.
     */
    public String goods_number = "1";
    public String lng;
    public String lat;
    public String province;
    public String city;
    public String area;

    public DistributionInstructionsPost(AsyCallBack<DistributionInsInfo> back) {
        super(back);
    }

    @Override
    protected DistributionInsInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        DistributionInsInfo info = new DistributionInsInfo();
        info.message = t.optString("message");
        // TOAST is not set here, unlike most of the sibling parsers.
        info.code = t.optInt("code");

        if (info.code == 0) {
            // The mode flags come from result, while freight and address are read from the top
            // level of the reply, not from inside result.
            JSONObject result = t.optJSONObject("result");
            if (result != null) {
                info.is_shop = result.optString("is_shop");
                // The is_express field is filled from the reply key is_delivery.
                info.is_express = result.optString("is_delivery");
                info.is_city = result.optString("is_city");
                info.city_explain = result.optString("city_explain");
            }
            JSONArray ary1 = t.optJSONArray("freightService");
            // Only the first freightService entry is read and any others are ignored. An absent or
            // empty array skips the whole freight block.
            JSONObject json1 = ary1 == null ? null : ary1.optJSONObject(0);
            if (json1 != null) {
                info.goods_id = json1.optString("goods_id");
                info.store_id = json1.optString("store_id");
                info.freight_id = json1.optString("freight_id");
                info.quantity = json1.optString("quantity");
                info.single_price = json1.optString("single_price");
                info.goods_weight = json1.optString("goods_weight");
                info.express_freight_sup = json1.optString("express_freight_sup");
                info.express_freight_price = json1.optString("express_freight_price");
                info.city_freight_sup = json1.optString("city_freight_sup");
                info.city_freight_price = json1.optString("city_freight_price");
                info.take_freight_sup = json1.optString("take_freight_sup");
                info.store_city_id = json1.optString("store_city_id");

                // Each pickup point becomes a SelfLiftingItem: take_id goes into id, take_name
                // into anme, and start_hours and end_hours into start_time and end_time.
                JSONArray dataAry = json1.optJSONArray("take_freight_list");
                if (dataAry != null) {
                    for (int i = 0; i < dataAry.length(); i++) {
                        JSONObject json = dataAry.optJSONObject(i);

                        SelfLiftingItem item = new SelfLiftingItem();
                        item.id = json.optString("take_id");
                        item.anme = json.optString("take_name");
                        item.start_time = json.optString("start_hours");
                        item.phone = json.optString("contacts_phone");
                        item.end_time = json.optString("end_hours");
                        item.store_id = json.optString("store_id");
                        item.week = json.optString("week");
                        item.contacts_name = json.optString("contacts_name");
                        item.address = json.optString("address");
                        item.area = json.optString("area");

                        info.list.add(item);
                    }
                }

                JSONArray dataAry1 = json1.optJSONArray("city_post_list");
                // City and express tiers share the same three keys but go into separate lists. The
                // length check only skips an empty array, which the loop would skip anyway.
                if (dataAry1 != null && dataAry1.length() > 0) {
                    for (int i = 0; i < dataAry1.length(); i++) {
                        JSONObject json = dataAry1.optJSONObject(i);

                        DistributionInsInfo.CityPostItem itme = new DistributionInsInfo.CityPostItem();
                        itme.discount = json.optString("discount");
                        itme.discount_postage_rules = json.optString("discount_postage_rules");
                        itme.postage = json.optString("postage");

                        info.cityPostItemList.add(itme);
                    }
                }

                JSONArray dataAry2 = json1.optJSONArray("express_post_list");
                if (dataAry2 != null && dataAry2.length() > 0) {
                    for (int i = 0; i < dataAry2.length(); i++) {
                        JSONObject json = dataAry2.optJSONObject(i);

                        DistributionInsInfo.ExpressPostItem itme = new DistributionInsInfo.ExpressPostItem();
                        itme.discount = json.optString("discount");
                        itme.discount_postage_rules = json.optString("discount_postage_rules");
                        itme.postage = json.optString("postage");

                        info.expressPostItemList.add(itme);
                    }
                }
            }
            // Read even when freightService is absent; street_id is stored as member_address_id.
            JSONObject json = t.optJSONObject("address");
            if (json != null) {
                info.address = new Address();
                info.address.member_address_id = json.optString("street_id");
                info.address.province = json.optString("province");
                // optDouble yields NaN when lng or lat is missing or not numeric, so check for NaN
                // before using these as coordinates.
                info.address.lng = json.optDouble("lng");
                info.address.lat = json.optDouble("lat");
                info.address.area = json.optString("area");
                info.address.street = json.optString("street");
                info.address.city = json.optString("city");
            }
        } else return null;

        return info;
    }

}
