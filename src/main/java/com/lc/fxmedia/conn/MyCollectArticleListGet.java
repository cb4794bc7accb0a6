/*
 * Parses one page of home/article_list results into a CollectArticleListInfo made of ContentItem
 * rows. A non-zero code returns null. Code 0 without a result object returns an info that holds
 * only the message. Otherwise the paging numbers are copied and one ContentItem is built per data
 * entry.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CollectArticleListInfo;
import com.lc.fxmedia.recycler.item.ContentItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("home/article_list")
public class MyCollectArticleListGet extends BaseAsyPost<CollectArticleListInfo> {
    public MyCollectArticleListGet(AsyCallBack<CollectArticleListInfo> asyCallBack) {
        super(asyCallBack);
    }

    public int page = 1;

    @Override
    protected CollectArticleListInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        CollectArticleListInfo collectArticleListInfo = new CollectArticleListInfo();
        collectArticleListInfo.message = t.optString("message");
        int code = t.optInt("code");
        // The code is only tested and is never stored on the returned object.
        if (code != 0)
            return null;
        JSONObject jsonObject = t.optJSONObject("result");
        // This branch differs from the null return above: callers get a non-null object whose
        // paging fields and list were never filled.
        if (jsonObject == null)
            return collectArticleListInfo;
        collectArticleListInfo.total = jsonObject.optInt("total");
        collectArticleListInfo.current_page = jsonObject.optInt("current_page");
        collectArticleListInfo.per_page = jsonObject.optInt("per_page");
        JSONArray array = jsonObject.optJSONArray("data");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // ContentItem is constructed with a null argument, and only its public fields are
                // then filled from the entry.
                ContentItem contentItem = new ContentItem(null);
                JSONObject object = array.optJSONObject(i);
                contentItem.collect_article_id = object.optString("collect_article_id");
                contentItem.article_id = object.optString("article_id");
                contentItem.store_id = object.optString("store_id");
                contentItem.file = object.optString("file");
                contentItem.title = object.optString("title");
                contentItem.collect = object.optString("collect");
                contentItem.date_time = object.optString("date_time");
                contentItem.is_invalid = object.optString("is_invalid");
                collectArticleListInfo.list.add(contentItem);
            }
        }

        return collectArticleListInfo;
    }
}
