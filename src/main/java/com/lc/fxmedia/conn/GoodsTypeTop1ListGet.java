/*
 * Loads top-level categories from "goods_classify/parent" into tab items, optionally led by a
 * synthetic featured tab. type must be set before parsing. With type 0, level is copied and a
 * selected "精选" tab with id "-1" and an empty advert id is added first. With any other type there
 * is no leading tab. Server categories follow with id, advert id and title. A nonzero code returns
 * null, which also discards the featured tab.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一级分类顶部
 **/
@HttpInlet("goods_classify/parent")
public class GoodsTypeTop1ListGet extends BaseAsyPost<ClassilyTabItem> {
    public GoodsTypeTop1ListGet(AsyCallBack<ClassilyTabItem> back) {
        super(back);
    }

    /**
     * type==0表示要精选
     **/
    public int type = 0;

    @Override
    protected ClassilyTabItem parser(JSONObject o) throws Exception {
        super.parser(o);
        ClassilyTabItem classfyTabInfo = new ClassilyTabItem();

        // level is only read in featured mode; for other types it stays unset.
        if (type == 0) {
            classfyTabInfo.level = o.optString("level");
            ClassilyItem jingxuan_classilyItem = new ClassilyItem();
            jingxuan_classilyItem.id = "-1";
            jingxuan_classilyItem.isSelect = true;
            jingxuan_classilyItem.adv_id = "";
            jingxuan_classilyItem.title = "精选";

            classfyTabInfo.list.add(jingxuan_classilyItem);
        }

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
                classilyItem1.adv_id = optJSONObject.optString("classify_adv_id");
                // Without the featured tab, the first server category is marked selected.
                classilyItem1.isSelect = (i == 0 && type != 0);

                classilyItem1.title = optJSONObject.optString("title");
                classfyTabInfo.list.add(classilyItem1);
            }
        }
        return classfyTabInfo;
    }
}
