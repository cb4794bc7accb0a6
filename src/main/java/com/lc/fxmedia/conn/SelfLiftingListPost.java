/*
 * Lists pickup points for the request fields and marks the one whose take_id matches the selected
 * id. On code 0 parser turns every result entry into a SelfLiftingItem and reads city_id from a
 * top-level province object; any other code returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.SelfLiftingItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("goods/take_list")
public class SelfLiftingListPost extends BaseAsyPostForm<SelfLiftingListPost.Info>{

    public SelfLiftingListPost(AsyCallBack<Info> back) {
        super(back);
    }

    public String keyword = "",area = "";
    public String id; // 选中自提点ID
    public String store_id; // 商城id
    public String lng; // 经度
    public String lat; // 纬度

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();

        info.message = t.optString("message");
        info.code = t.optInt("code");

        if (info.code == 0) {
            JSONArray data = t.optJSONArray("result");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    SelfLiftingItem itemBean = new SelfLiftingItem();
                    JSONObject item = data.optJSONObject(i);

                    itemBean.id = item.optString("take_id");
                    // equals is called on the parsed id, which optString never leaves null, so a
                    // null selected id marks nothing; with id "7" only the entry whose take_id is
                    // "7" is selected.
                    itemBean.isSelect = (itemBean.id.equals(id));
                    itemBean.anme = item.optString("take_name");
                    itemBean.phone = item.optString("contacts_phone");
                    itemBean.start_time = item.optString("start_hours");
                    itemBean.end_time = item.optString("end_hours");
                    itemBean.address = item.optString("address");
                    itemBean.province = item.optString("province");
                    itemBean.city = item.optString("city");
                    itemBean.area = item.optString("area");
                    itemBean.distance = item.optString("distance");
                    // optDouble gives NaN when a coordinate is missing or not numeric, so an
                    // absent lat or lng shows up as NaN rather than 0.
                    itemBean.lat = item.optDouble("lat");
                    itemBean.lng = item.optDouble("lng");

                    info.list.add(itemBean);
                }
            }
            // The city id comes from an object named province at the top level, outside result; if
            // it is absent, city_id stays null.
            JSONObject city = t.optJSONObject("province");
            if (city != null) {
                info.city_id = city.optString("city_id");
            }

            return info;
        } else {
            return null;
        }
    }
    public class Info{
        public String message;
        public int code;
        public List<SelfLiftingItem> list = new ArrayList<>();
        public String city_id;
    }
}
