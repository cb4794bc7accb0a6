/*
 * Request tagged with "subscription/article_list" that holds a subscription_id and maps the JSON
 * reply onto an ArticleListResult.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ArticleListResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("subscription/article_list")
public class HomeArticleDetailsListPost extends BaseAsyPostForm<ArticleListResult> {

    /**
     * Has no initializer, so it stays null until assigned, unlike the empty-string defaults in the
     * collect and cancel requests.
     */
    public String subscription_id;

    public HomeArticleDetailsListPost(AsyCallBack<ArticleListResult> back) {
        super(back);
    }

    @Override
    protected ArticleListResult parser(JSONObject o) throws Exception {
        super.parser(o);

        // A failed conversion is printed and yields null rather than an exception.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), ArticleListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
