/*
 * Requests one page of a store's article list using store_id and page, and maps the whole response
 * object onto an ArticleListBean.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ArticleListBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/article_list")
public class ArticleListPost extends BaseAsyPostForm<ArticleListBean> {

    public String store_id;
    public int page = 1;

    public ArticleListPost(AsyCallBack<ArticleListBean> back) {
        super(back);
    }

    @Override
    protected ArticleListBean parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            // super.parser has already copied the server message into TOAST. The response code is
            // not checked here, and a mapping exception prints its trace and returns null.
            return JsonUtil.parseJsonToBean(o.toString(), ArticleListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
