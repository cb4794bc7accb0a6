/*
 * Request tagged with "subscription/follow_list" that holds a keywords string and maps the JSON
 * reply onto a HomeArticleResult.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.HomeArticleResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("subscription/follow_list")
public class HomeArticleListPost extends BaseAsyPostForm<HomeArticleResult> {

    /**
     * Defaults to an empty string, so an unset search term is never null.
     */
    public String keywords = "";

    public HomeArticleListPost(AsyCallBack<HomeArticleResult> back) {
        super(back);
    }

    @Override
    protected HomeArticleResult parser(JSONObject o) throws Exception {
        super.parser(o);

        // A failed conversion is printed and yields null rather than an exception.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), HomeArticleResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
