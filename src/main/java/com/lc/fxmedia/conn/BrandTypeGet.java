/*
 * Loads the brand classification list and turns each entry in result into a ClassilyItem, added to
 * one ClassilyTabItem. Code 0 returns the tab item, which has no items if result is absent. Any
 * other code returns null, and -200 or -201 first runs BaseAsyPost's login redirect.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("home/brand_class_list")
public class BrandTypeGet extends BaseAsyPost<ClassilyTabItem> {

    public BrandTypeGet(AsyCallBack<ClassilyTabItem> back) {
        super(back);
    }

    @Override
    protected ClassilyTabItem parser(JSONObject o) throws Exception {
        super.parser(o);
        ClassilyTabItem classilyTabItem = new ClassilyTabItem();
        // The code is read again here because super.parser only records the message and handles
        // the -200 and -201 codes.
        if (o.optInt("code") == 0) {
            JSONArray result = o.optJSONArray("result");
            if (result != null) {
                int length = result.length();
                for (int i = 0; i < length; i++) {
                    ClassilyItem item = new ClassilyItem();
                    JSONObject jsonObject = result.optJSONObject(i);
                    // id and title come from brand_classify_id and brand_classify_name; a missing
                    // key gives optString's empty default rather than null.
                    item.id = jsonObject.optString("brand_classify_id");
                    item.title = jsonObject.optString("brand_classify_name");
                    classilyTabItem.list.add(item);
                }
            }
            // Returned for every code-0 response, so an empty result still gives a non-null
            // ClassilyTabItem.
            return classilyTabItem;
        }
        return null;
    }
}
