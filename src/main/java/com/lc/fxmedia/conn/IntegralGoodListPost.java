/*
 * Loads one page of points-shop goods and converts each "result.data" entry into a GoodItem added
 * to a BaseArrayList, together with the paging numbers total, per_page and current_page. The
 * request's type and page fields choose the list, and type is also stamped onto every item.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodItem;
import com.lc.fxmedia.recycler.BaseArrayList;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("integral/goods")
public class IntegralGoodListPost extends BaseAsyPostForm<IntegralGoodListPost.Info> {

    public String type = "0";
    public int page = 1;
    public String integral_classify_id;

    public IntegralGoodListPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        // Paging data and items are read only on code 0 with a "result" object; otherwise Info
        // holds just code and message.
        if (info.code == 0) {
            JSONObject result = t.optJSONObject("result");
            if (result != null) {
                info.total = result.optInt("total");
                info.per_page = result.optInt("per_page");
                info.current_page = result.optInt("current_page");
                JSONArray data = result.optJSONArray("data");
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.optJSONObject(i);
                        GoodItem goodItem = new GoodItem();
                        goodItem.type = type;
                        goodItem.id = object.optString("integral_id");
                        goodItem.thumb_img = object.optString("file");
                        goodItem.title = object.optString("integral_name");
                        goodItem.integral = object.optString("integral");
                        goodItem.price = object.optString("price");
                        // The ratio comes from the top-level response, not the item, so every item
                        // gets the same value; Float.valueOf throws if the field is missing or not
                        // numeric, which ends the parse.
                        goodItem.integral_ratio = Float.valueOf(t.optString("integral_ratio"));
                        // The second argument is true only for the last entry: with three entries
                        // the calls pass false, false, true.
                        info.arrayList.add(goodItem, i == data.length() - 1);
                    }
                }
            }
        }

        return info;
    }

    public class Info {
        public int code;
        public String message;
        public BaseArrayList arrayList = new BaseArrayList();
        public int total;
        public int per_page;
        public int current_page;

    }
}
