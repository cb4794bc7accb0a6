/*
 * Sends the request that removes an article from the favourites and maps the response onto the
 * shared Info entity through JsonUtil. A mapping failure is printed and returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @Description: 取消收藏
 */
@HttpInlet("home/view_collect_article_delete")
public class CollectArticleDeletePost extends BaseAsyPostForm<Info> {

    /**
     *需要取消收藏的文章ID
     */
    public String article_id = "";


    public CollectArticleDeletePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = null;
        try {
            // Converting the object back to text lets JsonUtil fill Info from the matching keys.
            info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
