/*
 * Request tagged with "subscription/collect" that holds a subscription_id and maps the JSON reply
 * onto a generic BaseModel.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 收藏
 */
@HttpInlet("subscription/collect")
public class HomeArticleCollectPost extends BaseAsyPostForm<BaseModel> {

    /**
     * Defaults to an empty string, so it is never null even when left unset.
     */
    public String subscription_id = "";

    public HomeArticleCollectPost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    @Override
    protected BaseModel parser(JSONObject o) throws Exception {
        super.parser(o);

        // Conversion errors are printed and swallowed, so the caller receives null instead of an
        // exception.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), BaseModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
