/*
 * Parses the group-buy detail response into a CollageDetailBean. The "result" object becomes a
 * CollinglItem with its participants, "group_list" goods are packed into GoodsItem rows of up to
 * two, and "encrypt" supplies the attach id and member id. Message and code are copied before the
 * check, and any code other than 0 returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CollageDetailBean;
import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.entity.GroupMember;
import com.lc.fxmedia.recycler.item.CollinglItem;
import com.lc.fxmedia.recycler.item.GoodsItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("group/view")
public class CollageDetailsGet extends BaseAsyPostForm<CollageDetailBean> {

    public String group_activity_attach_id;
    public CollageDetailsGet(AsyCallBack<CollageDetailBean> back) {
        super(back);
    }

    @Override
    protected CollageDetailBean parser(JSONObject jSONObject) throws Exception {
        super.parser(jSONObject);
        CollageDetailBean result = new CollageDetailBean();
        result.message = jSONObject.optString("message");
        result.code = jSONObject.optInt("code");
        if (result.code == 0) {

            final JSONObject resultJSON = jSONObject.optJSONObject("result");
            if (resultJSON != null) {
                CollinglItem collinglItem = new CollinglItem();
                collinglItem.group_activity_attach_id = resultJSON.optString("group_activity_attach_id");
                collinglItem.group_activity_id = resultJSON.optString("group_activity_id");
                collinglItem.owner_id = resultJSON.optString("member_id");
                collinglItem.status = resultJSON.optString("status");
                collinglItem.store_id = resultJSON.optString("store_id");
                collinglItem.attr = resultJSON.optString("attr");
                collinglItem.title = resultJSON.optString("goods_name");
                collinglItem.thumb_img = resultJSON.optString("file");
                collinglItem.shop_price = resultJSON.optString("original_price");
                collinglItem.group_price = resultJSON.optString("single_price");
                collinglItem.goods_id = resultJSON.optString("goods_id");
                collinglItem.group_num = resultJSON.optInt("group_num");
                collinglItem.end_time = resultJSON.optInt("end_time");
                // continue_time arrives in seconds and is stored in milliseconds; the 1000L
                // literal makes the product a long so large values don't overflow int, e.g. 3600
                // becomes 3600000. end_time is kept unscaled.
                collinglItem.continue_time = resultJSON.optInt("continue_time") * 1000L;
                collinglItem.order_attach_id = resultJSON.optString("order_attach_id");
                collinglItem.state = resultJSON.optString("state");
                collinglItem.share_h5 = resultJSON.optString("share_h5");
                JSONArray jsonArray = resultJSON.optJSONArray("participant");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObject = jsonArray.optJSONObject(i);
                        GroupMember item = new GroupMember();
                        item.nickname = itemObject.optString("nickname");
                        item.member_id = itemObject.optString("member_id");
                        item.avatar = itemObject.optString("avatar");
                        // The first participant is taken as the group leader, so its avatar
                        // becomes collinglItem.avatar.
                        if (i == 0) {//获取团长头像
                            collinglItem.avatar = item.avatar;
                        }
                        collinglItem.groupMemberList.add(item);
                    }
                    // collinglItem is attached to the result only when "participant" is an array;
                    // otherwise result.collinglItem and stillleft keep their defaults.
                    result.collinglItem = collinglItem;
                    // Remaining open slots are group_num minus the participant count, e.g. 5 - 3 =
                    // 2; there is no clamping at zero.
                    result.stillleft = collinglItem.group_num - collinglItem.groupMemberList.size();
                }
                // "group_list" is read from the top-level response rather than from "result", and
                // only while "result" is present.
                JSONArray jsonArray_pro = jSONObject.optJSONArray("group_list");
                if (jsonArray_pro != null) {
                    GoodsItem goodsItem = new GoodsItem();
                    for (int i = 0; i < jsonArray_pro.length(); i++) {
                        JSONObject itemObject = jsonArray_pro.optJSONObject(i);
                        GoodItem item = new GoodItem();
                        item.id = itemObject.optString("goods_id");
                        item.group_price = itemObject.optString("group_price");
                        item.shop_price = itemObject.optString("shop_price");
                        item.group_num = itemObject.optString("group_num");
                        item.title = itemObject.optString("goods_name");
                        item.group_success_num = itemObject.optString("group_success_num");// 已团数量
                        item.thumb_img = itemObject.optString("file");
                        // Packs goods into rows of two: once the current row holds two items it is
                        // stored and a new row starts with this item, so 5 goods give rows [1,2],
                        // [3,4], [5].
                        if (goodsItem.list.size() == 2) {
                            result.list.add(goodsItem);
                            goodsItem = new GoodsItem();
                            goodsItem.list.add(item);
                        } else {
                            goodsItem.list.add(item);
                        }

                        // The last item closes the loop by adding the still-open row, which holds
                        // one or two goods; an empty array never enters the loop and adds no row.
                        if (i == jsonArray_pro.length() - 1) {
                            if (!result.list.contains(goodsItem)) {
                                result.list.add(goodsItem);
                            }
                        }
                    }
                }
            }

            // "encrypt" is read whenever the code is 0, even when "result" is absent.
            final JSONObject encryptJSON = jSONObject.optJSONObject("encrypt");
            if (encryptJSON != null) {
                result.group_activity_attach_id = encryptJSON.optString("group_activity_attach_id");
                result.member_id = encryptJSON.optString("member_id");
            }


        } else {
            return null;
        }

        return result;
    }
}
