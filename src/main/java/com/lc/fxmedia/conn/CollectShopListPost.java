/*
 * Requests a page of favourite stores and maps the whole response onto CollectShopBean through
 * JsonUtil. A mapping failure is printed and yields null instead of an exception.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CollectShopBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 收藏店铺列表
 */
@HttpInlet("store/collect_store_list")
public class CollectShopListPost extends BaseAsyPostForm<CollectShopBean> {

    /**
     * Defaults to the first page.
     */
    public int page = 1;

    public CollectShopListPost(AsyCallBack<CollectShopBean> back) {
        super(back);
    }

    @Override
    protected CollectShopBean parser(JSONObject jSONObject) throws Exception {
        super.parser(jSONObject);
        CollectShopBean info = null;
        try {
            info = JsonUtil.parseJsonToBean(jSONObject.toString(), CollectShopBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

}
