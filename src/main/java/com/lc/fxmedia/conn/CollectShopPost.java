/*
 * Sends the request that adds a store to the favourites and maps the response onto the shared Info
 * entity through JsonUtil. Any mapping exception is printed and turned into a null result.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 收藏店铺
 */
@HttpInlet("store/collect_store")
public class CollectShopPost extends BaseAsyPostForm<Info> {

    /*** 店铺ID */
    public String store_id = "";

    public CollectShopPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jSONObject) throws Exception {
        super.parser(jSONObject);
        Info info = null;
        try {
            info = JsonUtil.parseJsonToBean(jSONObject.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

}
