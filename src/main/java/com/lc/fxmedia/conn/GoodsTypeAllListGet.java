/*
 * Loads top-level categories from "goods_classify/parent" into a ClassilyTabItem. The list starts
 * with a synthetic entry whose title comes from the title field, followed by one entry per server
 * category holding only its id and title. title must be set before the reply is parsed, because
 * the first entry copies it at that moment. A nonzero code returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("goods_classify/parent")
public class GoodsTypeAllListGet extends BaseAsyPost<ClassilyTabItem> {
    public GoodsTypeAllListGet(AsyCallBack<ClassilyTabItem> back) {
        super(back);
    }

    public String title;

    @Override
    protected ClassilyTabItem parser(JSONObject o) throws Exception {
        super.parser(o);
        ClassilyTabItem classfyTabInfo = new ClassilyTabItem();
        ClassilyItem classilyItem = new ClassilyItem();
        // The id "-1" marks the leading entry as not being a server category. It is the only entry
        // that starts selected.
        classilyItem.id = "-1";
        classilyItem.isSelect = true;
        classilyItem.title = title;
        classfyTabInfo.list.add(classilyItem);

        int code = o.optInt("code");
        if (code != 0) {
            return null;
        }

        JSONArray jsonArray = o.optJSONArray("result");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                ClassilyItem classilyItem1 = new ClassilyItem();

                JSONObject optJSONObject = jsonArray.optJSONObject(i);
                classilyItem1.id = optJSONObject.optString("goods_classify_id");
                classilyItem1.title = optJSONObject.optString("title");

                classfyTabInfo.list.add(classilyItem1);
            }
        }
        return classfyTabInfo;
    }
}
