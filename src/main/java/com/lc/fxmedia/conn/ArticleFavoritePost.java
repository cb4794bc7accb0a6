/*
 * Sets the favorite state of an article through subscription/article_favorite. The reply is mapped
 * onto BaseModel, or null if the mapping throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("subscription/article_favorite")
public class ArticleFavoritePost extends BaseAsyPostForm<BaseModel> {

    public ArticleFavoritePost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    public String article_id;
    /**
     * is_favorite is an int flag whose default is 0.
     */
    public int is_favorite;

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        super.parser(t);
        BaseModel guideDetailParse;
        try {
            guideDetailParse = JsonUtil.parseJsonToBean(t.toString(), BaseModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            guideDetailParse = null;
        }
        return guideDetailParse;
    }
}
