/*
 * Request tagged with "subscription/search" that holds a keywords string and maps the JSON reply
 * onto an ArticleSearchResult.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ArticleSearchResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("subscription/search")
public class HomeArticleSearchPost extends BaseAsyPostForm<ArticleSearchResult> {

    /**
     * Defaults to an empty string, so an unset search term is never null.
     */
    public String keywords = "";

    public HomeArticleSearchPost(AsyCallBack<ArticleSearchResult> back) {
        super(back);
    }

    @Override
    protected ArticleSearchResult parser(JSONObject o) throws Exception {
        super.parser(o);

        // A failed conversion is printed and yields null rather than an exception.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), ArticleSearchResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
