/*
 * Removes a store from the collection, given store_id and collect_store_id, and maps the reply
 * onto Info with JsonUtil. A mapping exception is printed and parser then returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/collect_store_delete")
public class DeleteCollectShopPost extends BaseAsyPostForm<Info> {

    public String store_id;
    public String collect_store_id;

    public DeleteCollectShopPost(AsyCallBack<Info> back) {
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
