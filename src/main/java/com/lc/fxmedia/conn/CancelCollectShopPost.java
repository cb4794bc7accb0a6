/*
 * Removes a store from the collection through store/view_collect_store_delete and converts the
 * reply into Info via JsonUtil, returning null when that throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("store/view_collect_store_delete")
public class CancelCollectShopPost extends BaseAsyPostForm<Info> {

    /**
     * Defaults to empty instead of null.
     */
    public String store_id = "";

    public CancelCollectShopPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject jayJsonObject) throws Exception {
        super.parser(jayJsonObject);
        try {
            Info result = JsonUtil.parseJsonToBean(jayJsonObject.toString(), Info.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
