/*
 * Loads one bargain activity and flattens it into Info, including the owner's member data, the
 * goods data and every helper who cut the price. parser stores the message first, then returns
 * null for a non-zero code. For code zero it fills Info from result and from a separate encrypt
 * object, and either of the two may be absent. Helpers become CutMember entries in cutMembers, in
 * the order of attach_list.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("bargain/my_cut_view")
public class CutDetailsGet extends BaseAsyPost<CutDetailsGet.Info> {

    /**
     * Identifies the activity; parser reads the id back from result instead of from this field.
     */
    public String cut_activity_id;

    public CutDetailsGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        // Set before the code check, but the info holding it is dropped when the code is non-zero.
        info.message = t.optString("message");
        if (t.optInt("code") == 0) {
            JSONObject obj = t.optJSONObject("result");
            if (obj != null) {
                info.cut_activity_id = obj.optString("cut_activity_id");
                info.goods_id = obj.optString("goods_id");
                info.original_price = obj.optString("original_price");
                info.present_price = obj.optString("present_price");
                info.cut_price = obj.optString("cut_price");
                info.owner = obj.optString("owner");
                info.status = obj.optString("status");
                info.store_id = obj.optString("store_id");
                info.end_time = obj.optString("end_time");
                info.state = obj.optString("state");
                info.products_id = obj.optString("products_id");
                info.attr = obj.optString("attr");
                info.goods_attr = obj.optString("goods_attr");
                // avatar and nickname come from the nested member object, while goods_name and
                // cut_success_num below come from the nested goods object, not from result itself.
                info.avatar = obj.optJSONObject("member").optString("avatar");
                info.nickname = obj.optJSONObject("member").optString("nickname");
                info.goods_name = obj.optJSONObject("goods").optString("goods_name");
                info.file = obj.optString("file");
                info.cut_success_num = obj.optJSONObject("goods").optString("cut_success_num");
                // Multiplying by the long 1000L widens the value before the product, so large
                // values do not wrap as an int; 3600 becomes 3600000.
                info.expiration_time = obj.optInt("expiration_time") * 1000L;
                info.if_can_buy = obj.optString("if_can_buy");

                JSONArray array = obj.optJSONArray("attach_list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        CutMember member = new CutMember();
                        JSONObject array1 = array.optJSONObject(i);
                        // The helper key is stored as help_id.
                        member.help_id = array1.optString("helper");
                        member.cut_price = array1.optString("cut_price");
                        member.avatar = array1.optJSONObject("member").optString("avatar");
                        member.nickname = array1.optJSONObject("member").optString("nickname");
                        info.cutMembers.add(member);
                    }
                }
            }
            // The encrypt ids are read at the top level, beside result, and go into the _share
            // fields.
            JSONObject t1 = t.optJSONObject("encrypt");
            if (t1 != null) {
                info.cut_activity_id_share = t1.optString("cut_activity_id");
                info.member_id_share = t1.optString("member_id");
            }
            return info;
        }
        return null;
    }

    /**
     * One helper row: who cut, by how much, and that helper's avatar and nickname.
     */
    public static class CutMember {
        public String help_id;
        public String nickname;
        public String avatar;
        public String cut_price;
    }

    public static class Info {
        public String cut_activity_id_share;
        public String member_id_share;
        public String share_h5;
        public String message;
        public int code;
        public String cut_activity_id;
        public String goods_id;
        public String original_price;
        public String present_price;
        public String cut_price;
        public String owner;
        public String status;
        public String store_id;
        public String end_time;
        public String state;
        public String products_id;
        public String attr;
        public String goods_attr;
        public String avatar;
        public String nickname;
        public String goods_name;
        public String file;
        public String cut_success_num;
        /**
         * Already multiplied by 1000 when parsed.
         */
        public long expiration_time;
        public String if_can_buy;//是否还能购买

        /**
         * Starts empty and stays empty when attach_list is missing.
         */
        public List<CutMember> cutMembers = new ArrayList<>();
    }

}
