/*
 * Loads platform store categories as tab items, with a pre-selected leading tab built locally from
 * the caller's title field ahead of the server categories.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "store/platform_classify")
public class FindMoreShopPost extends BaseAsyPost<ClassilyTabItem> {

    public String title;


    public FindMoreShopPost(AsyCallBack<ClassilyTabItem> cb) {
        super(cb);
    }

    @Override
    protected ClassilyTabItem parser(JSONObject t) throws Exception {
        ClassilyTabItem info = new ClassilyTabItem();

        // The leading tab uses id "-1" and the request's title field, so title should be set
        // before the request is sent.
        ClassilyItem item = new ClassilyItem();
        item.id = "-1";
        item.isSelect = true;
        item.title = title;

        info.list.add(item);

        // Any code other than 0 returns null and discards the leading tab; a missing result array
        // still returns a list holding just that tab.
        if (t.optInt("code") == 0) {

            JSONArray array = t.optJSONArray("result");

            if (array != null) {

                for (int i = 0; i < array.length(); i++) {

                    ClassilyItem item1 = new ClassilyItem();
                    JSONObject object = array.optJSONObject(i);
                    item1.id = object.optString("store_classify_id");
                    item1.title = object.optString("title");
                    info.list.add(item1);
                }
            }

            return info;
        }


        return null;
    }
}
