/*
 * Removes a goods item from the collection, given goods_id and collect_goods_id, and maps the
 * reply onto Info with JsonUtil. A mapping exception is printed and parser then returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("goods/collect_goods_delete")
public class DeleteCollectGoodPost extends BaseAsyPostForm<Info> {

    public String goods_id;
    public String collect_goods_id;

    public DeleteCollectGoodPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
