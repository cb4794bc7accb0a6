/*
 * Sets the like state of an article through subscription/article_like and maps the reply onto
 * BaseModel.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("subscription/article_like")
public class ArticleLikePost extends BaseAsyPostForm<BaseModel> {
    public ArticleLikePost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    public String article_id;
    /**
     * is_liked stays 0 when the caller does not set it.
     */
    public int is_liked;

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        super.parser(t);
        BaseModel guideDetailParse;
        try {
            guideDetailParse = JsonUtil.parseJsonToBean(t.toString(), BaseModel.class);
        } catch (Exception e) {
            // A mapping exception is printed and null is returned instead.
            e.printStackTrace();
            guideDetailParse = null;
        }
        return guideDetailParse;
    }
}
