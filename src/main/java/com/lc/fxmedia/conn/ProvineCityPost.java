/*
 * Fetches one level of region entries from address/linkage and turns them into ExpressAddressItem
 * rows. The type field is copied onto the Info and onto every row, and it decides whether a
 * placeholder row with id "0" goes first. Type 4 adds it even when result is missing, and type 5
 * adds it only when result is present. A non-zero code still returns an Info, with an empty list.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.ExpressAddressItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("address/linkage")
public class ProvineCityPost extends BaseAsyPostForm<ProvineCityPost.Info> {
    /**
     * Defaults to an empty string; the parser does not read it.
     */
    public String parent_id = "";
    public int type;

    public ProvineCityPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.type = type;
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONArray result = t.optJSONArray("result");
            // The type 4 placeholder is added before the null check, so a reply with no result
            // array still gives a one-row list.
            if (type == 4) {
                ExpressAddressItem itemAll = new ExpressAddressItem();
                itemAll.type = type;
                itemAll.id = "0";
                itemAll.name = "暂不选择";
                info.list.add(itemAll);
            }
            if (result != null) {
                if (type == 5) {
                    ExpressAddressItem itemAll = new ExpressAddressItem();
                    itemAll.type = type;
                    itemAll.id = "0";
                    itemAll.name = "全市";
                    info.list.add(itemAll);
                }
                for (int i = 0; i < result.length(); i++) {
                    JSONObject object = result.optJSONObject(i);
                    ExpressAddressItem item = new ExpressAddressItem();
                    item.type = type;
                    item.id = object.optString("area_id");
                    item.name = object.optString("area_name");
                    info.list.add(item);
                }
            }
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public int type;
        public List<ExpressAddressItem> list = new ArrayList<>();
    }
}
