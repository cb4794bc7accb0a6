/*
 * Request tagged with "subscription/details" that holds a subscription_id and maps the JSON reply
 * onto an ArticleIndroductionResult.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ArticleIndroductionResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("subscription/details")
public class HomeArticleIndroductionPost extends BaseAsyPostForm<ArticleIndroductionResult> {
    /**
     * Has no initializer, so it stays null until assigned, unlike the empty-string default in the
     * collect and cancel requests.
     */
    public String subscription_id;

    public HomeArticleIndroductionPost(AsyCallBack<ArticleIndroductionResult> back) {
        super(back);
    }

    @Override
    protected ArticleIndroductionResult parser(JSONObject o) throws Exception {
        super.parser(o);

        // A failed conversion is printed and yields null rather than an exception.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), ArticleIndroductionResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
