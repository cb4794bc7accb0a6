/*
 * Loads the sign-in goods categories as tab items. A synthetic all-goods tab with an empty id
 * comes first and is selected. Each server category follows it, with an empty parenTid. A nonzero
 * code yields null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.ClassilyItem;
import com.lc.fxmedia.recycler.item.ClassilyTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 签到分类
 */
@HttpFinish(true)
@HttpInlet("integral/classify")
public class SigninClassfyPost extends
        BaseAsyPost<ClassilyTabItem> {


    public SigninClassfyPost(AsyCallBack<ClassilyTabItem> back) {
        super(back);
    }

    @Override
    protected ClassilyTabItem parser(JSONObject j) throws Exception {
        super.parser(j);
        int code = j.optInt("code");
        if (code == 0) {
            ClassilyTabItem info = new ClassilyTabItem();
            JSONArray result = j.optJSONArray("result");
            if (result != null) {
                // The leading entry is added only when the result array exists. A code of 0
                // without it returns a ClassilyTabItem with an empty list.
                ClassilyItem signinClassfyItem = new ClassilyItem();
                // An empty id marks the all-goods tab, so selecting it carries no category id.
                signinClassfyItem.id = "";
                signinClassfyItem.parenTid = "";
                signinClassfyItem.title = "全部商品";
                signinClassfyItem.isSelect = true;
                info.list.add(signinClassfyItem);
                for (int i = 0; i < result.length(); i++) {
                    JSONObject json = result.optJSONObject(i);
                    ClassilyItem item = new ClassilyItem();
                    // Real categories are not set as selected here. Only the leading entry is
                    // marked, so the first tab is the default choice.
                    item.id = json.optString("integral_classify_id");
                    item.parenTid = "";
                    item.title = json.optString("title");
                    info.list.add(item);
                }
            }
            return info;
        }
        return null;
    }
}
