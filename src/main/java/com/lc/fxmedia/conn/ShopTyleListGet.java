/*
 * Loads the platform's merchant categories as tab items. The first one is marked selected so a tab
 * bar opens on it. A nonzero code yields null, and a missing result array yields an empty
 * ClassilyTabItem.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取商家分类
 */
@HttpInlet("store/platform_classify")
public class ShopTyleListGet extends BaseAsyPost<ClassilyTabItem> {

    public ShopTyleListGet(AsyCallBack<ClassilyTabItem> callBack) {
        super(callBack);
    }

    @Override
    protected ClassilyTabItem parser(JSONObject j) throws Exception {
        super.parser(j);
        ClassilyTabItem back = new ClassilyTabItem();
        int code = j.optInt("code");
        if (code == 0) {
            //返回的数据get
            JSONArray array = j.optJSONArray("result");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ClassilyItem buCall = new ClassilyItem();
                    JSONObject oj = array.optJSONObject(i);
                    buCall.id = oj.optString("store_classify_id");
                    // Only index 0 is selected and every later item is set false explicitly. So
                    // exactly one tab is selected whenever the array is non-empty.
                    if(i == 0){
                        buCall.isSelect = true;
                    }else {
                        buCall.isSelect = false;
                    }
                    buCall.title = oj.optString("title");

                    back.list.add(buCall);
                }
            }
            // Returned even when result was absent, so callers on code 0 always get a
            // ClassilyTabItem, possibly with an empty list.
            return back;
        } else {
            return null;
        }
    }
}
