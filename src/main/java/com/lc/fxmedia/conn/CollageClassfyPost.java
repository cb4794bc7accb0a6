/*
 * Builds the group-buy category tabs: a fixed leading "精选" entry, then one ClassilyItem per
 * top-level category that holds its subcategories. The response message goes to both info.message
 * and the inherited TOAST field. Any code other than 0 returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("group/class_index")
public class CollageClassfyPost extends BaseAsyPost<CollageClassfyPost.Info> {

    public CollageClassfyPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jSONObject) throws Exception {
        super.parser(jSONObject);
        Info info = new Info();
        // The chained assignment gives TOAST, which comes from the base class, the same string as
        // info.message, even when the code later means failure.
        TOAST = info.message = jSONObject.optString("message");
        info.code = jSONObject.optInt("code");
        if (info.code == 0) {
            JSONArray jsonArray = jSONObject.optJSONArray("result");
            if (jsonArray != null) {
                // The built-in first tab has id "-1" and starts selected, ahead of every server
                // category; it is added only when "result" is an array.
                ClassilyItem item = new ClassilyItem();
                item.id = "-1";
                item.isSelect = true;
                item.adv_id = "";
                item.title = "精选";
                info.oneItems.list.add(item);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemObject = jsonArray.optJSONObject(i);
                    ClassilyItem itemItem = new ClassilyItem();
                    itemItem.id = itemObject.optString("group_classify_id");
                    itemItem.title = itemObject.optString("title");
                    JSONArray twoArray = itemObject.optJSONArray("subset");
                    // A top-level category without a "subset" array is skipped entirely; with one,
                    // only its first subcategory starts selected, e.g. subsets [A, B] give
                    // A.isSelect true and B false.
                    if (twoArray != null) {
                        for (int j = 0; j < twoArray.length(); j++) {
                            JSONObject twoObject = twoArray.optJSONObject(j);
                            ClassilyItem twoItem = new ClassilyItem();
                            twoItem.title = twoObject.optString("title");
                            twoItem.isSelect = j == 0;
                            twoItem.id = twoObject.optString("group_classify_id");
                            itemItem.list.add(twoItem);
                        }
                        info.oneItems.list.add(itemItem);
                    }
                }
            }
        } else {
            return null;
        }

        return info;
    }

    public class Info {
        public int code;
        public String message;

        public ClassilyTabItem oneItems = new ClassilyTabItem();
    }
}
