/*
 * Request tagged with "subscription/article_view" that holds one article_id and maps the JSON
 * reply onto an ArticleViewResult.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ArticleViewResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("subscription/article_view")
public class HomeArticleDetailsViewPost extends BaseAsyPostForm<ArticleViewResult> {

    /**
     * Has no initializer, so it stays null until a caller assigns it.
     */
    public String article_id;

    public HomeArticleDetailsViewPost(AsyCallBack<ArticleViewResult> back) {
        super(back);
    }

    @Override
    protected ArticleViewResult parser(JSONObject o) throws Exception {
        super.parser(o);

        // A failed conversion is printed and yields null rather than an exception.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), ArticleViewResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
