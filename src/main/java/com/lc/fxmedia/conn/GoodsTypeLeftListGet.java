/*
 * Loads top-level categories from "goods_classify/parent" for the left side menu, keeping each
 * category's advert id, id, title and web_file thumbnail. code and level are copied before the
 * code check, but a nonzero code returns null, so callers only see them on success. Each item is
 * built through a throwaway ClassfyFragmentInfo because ClassFyOneItem is an inner class.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ClassfyFragmentInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分类左边侧导航
 */
@HttpInlet("goods_classify/parent")
public class GoodsTypeLeftListGet extends BaseAsyPost<ClassfyFragmentInfo> {
    public GoodsTypeLeftListGet(AsyCallBack<ClassfyFragmentInfo> back) {
        super(back);
    }

    @Override
    protected ClassfyFragmentInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        ClassfyFragmentInfo classfyFragmentInfo = new ClassfyFragmentInfo();
        int code = o.optInt("code");
        classfyFragmentInfo.code = code;
        classfyFragmentInfo.level = o.optString("level");

        if (code != 0) {
            return null;
        }

        JSONArray jsonArray = o.optJSONArray("result");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                ClassfyFragmentInfo.ClassFyOneItem item = new ClassfyFragmentInfo().new ClassFyOneItem();

                JSONObject optJSONObject = jsonArray.optJSONObject(i);
                item.adv_id = optJSONObject.optString("classify_adv_id");
                item.goods_classify_id = optJSONObject.optString("goods_classify_id");
                item.title = optJSONObject.optString("title");
                item.thumb = optJSONObject.optString("web_file");
                // Only the first category starts selected. An empty result leaves nothing
                // selected.
                item.isSelect = i == 0;
                classfyFragmentInfo.classFyOneItems.add(item);
            }
        }

        return classfyFragmentInfo;
    }
}
