/*
 * Deletes an article reply by its id through subscription/article_reply_del and maps the reply
 * onto BaseModel.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("subscription/article_reply_del")
public class ArticleCommentDelPost extends BaseAsyPostForm<BaseModel> {
    public ArticleCommentDelPost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    /**
     * An unset id stays 0.
     */
    public int article_reply_id;
    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        super.parser(t);
        BaseModel guideDetailParse;
        try {
            guideDetailParse = JsonUtil.parseJsonToBean(t.toString(), BaseModel.class);
        } catch (Exception e) {
            // On a mapping exception, the trace is printed and the callback gets null.
            e.printStackTrace();
            guideDetailParse = null;
        }
        return guideDetailParse;
    }
}
