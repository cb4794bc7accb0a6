/*
 * Removes a goods item from the collection through goods/view_collect_goods_delete for goods_id,
 * and converts the reply into Info via JsonUtil. A conversion failure prints the stack trace and
 * returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("goods/view_collect_goods_delete")
public class CancelCollectGoodPost extends BaseAsyPostForm<Info> {


    public String goods_id;

    public CancelCollectGoodPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jayJsonObject) throws Exception {
        super.parser(jayJsonObject);
        try {
            Info info = JsonUtil.parseJsonToBean(jayJsonObject.toString(), Info.class);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
