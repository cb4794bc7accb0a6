/*
 * Sends the request that adds a goods item to the favourites, together with its store id, and maps
 * the response onto the shared Info entity with JsonUtil. If mapping fails, the trace is printed
 * and null is returned.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * @Description: 收藏商品
 */
@HttpInlet("goods/collect_goods")
public class CollectGoodPost extends BaseAsyPostForm<Info> {

    /**
     * 商品Id
     */
    public String goods_id;
    /**
     * 商家id
     */
    public String store_id;

    public CollectGoodPost(AsyCallBack<Info> back) {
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
