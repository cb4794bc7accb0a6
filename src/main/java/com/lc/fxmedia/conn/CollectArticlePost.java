/*
 * Sends the request that adds an article to the favourites and maps the response onto the shared
 * Info entity with JsonUtil. If mapping fails, the stack trace is printed and null is returned.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @Description: 收藏文章
 */
@HttpInlet("home/collect_article")
public class CollectArticlePost extends BaseAsyPostForm<Info> {

    /**
     *文章ID
     */
    public String article_id = "";


    public CollectArticlePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = null;
        try {
            info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
