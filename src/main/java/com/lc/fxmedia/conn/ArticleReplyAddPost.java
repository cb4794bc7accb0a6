/*
 * Posts a reply to a parent comment on an article. When the response code is 0, it turns the data
 * field into an ArticleCommentItemBean; any other code, or a mapping failure, gives null.
 */
package com.lc.fxmedia.conn;

import android.util.Log;

import com.lc.fxmedia.entity.ArticleCommentItemBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("subscription/article_reply_add")
public class ArticleReplyAddPost extends BaseAsyPostForm<ArticleCommentItemBean> {
    public int parent_id;
    public int article_id;
    public String content;

    public ArticleReplyAddPost(AsyCallBack<ArticleCommentItemBean> back) {
        super(back);
    }

    @Override
    protected ArticleCommentItemBean parser(JSONObject o) throws Exception {
        super.parser(o);
        if (o.optInt("code") == 0) {
            // Only the data field is mapped here, not the whole response object as in the list
            // requests.
            String result = o.optString("data");
            try {
                return JsonUtil.parseJsonToBean(result, ArticleCommentItemBean.class);
            } catch (Exception e) {
                // A mapping exception is logged at info level with its message, and the method
                // then returns null.
                Log.i("添加二级评论", e.getMessage().toString());
            }
        }
        return null;
    }
}
