/*
 * Pages through an article's replies through subscription/article_reply_list and maps the reply
 * onto CommentDataBean.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CommentDataBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("subscription/article_reply_list")
public class ArticleCommentListPost extends BaseAsyPostForm<CommentDataBean> {
    public int article_id;
    /**
     * page and pagesize have no defaults here, so both stay 0 unless the caller sets them.
     */
    public int page;
    public int pagesize;

    public ArticleCommentListPost(AsyCallBack<CommentDataBean> back) {
        super(back);
    }

    @Override
    protected CommentDataBean parser(JSONObject t) throws Exception {
        super.parser(t);
        CommentDataBean guideDetailParse;
        try {
            guideDetailParse = JsonUtil.parseJsonToBean(t.toString(), CommentDataBean.class);
        } catch (Exception e) {
            // A mapping failure prints a trace and returns null.
            e.printStackTrace();
            guideDetailParse = null;
        }
        return guideDetailParse;
    }
}
