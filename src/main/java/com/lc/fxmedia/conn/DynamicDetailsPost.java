/*
 * Posts article_id and store_id and, after the base parser has run, maps the reply onto a
 * ShopDynamicDetail through JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ShopDynamicDetail;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 店铺动态详情: one article of a store, with its shop, goods and whether the member collected it.
 */
@HttpInlet("store/article_view")
public class DynamicDetailsPost extends BaseAsyPostForm<ShopDynamicDetail> {

    public String article_id;
    public String store_id;

    public DynamicDetailsPost(AsyCallBack<ShopDynamicDetail> back) {
        super(back);
    }

    /**
     * Returns null on a non-zero code, a missing result or a mapping failure, so the callback
     * always gets an article with its result.
     */
    @Override
    protected ShopDynamicDetail parser(JSONObject o) throws Exception {
        super.parser(o);
        // The code is checked on the raw reply before any mapping, so an error reply never reaches
        // JsonUtil.
        if (o.optInt("code") != 0) {
            return null;
        }
        try {
            // The whole reply is mapped, so result is read from the top level of the reply, and a
            // mapping exception is printed rather than thrown.
            ShopDynamicDetail detail = JsonUtil.parseJsonToBean(o.toString(), ShopDynamicDetail.class);
            return detail != null && detail.result != null ? detail : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
