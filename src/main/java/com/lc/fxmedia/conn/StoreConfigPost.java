/*
 * Asks store/config for the store configuration of one store_type and maps the reply onto a
 * StoreConfigVo. The reply's message is copied into TOAST first.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.StoreConfigVo;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * App店铺配置
 */

@HttpInlet("store/config")
public class StoreConfigPost extends BaseAsyPostForm<StoreConfigVo> {

    /**
     * Has no initializer, so it stays 0 unless the caller sets 2 or 3.
     */
    public int store_type; //2:用户代理模式，3:自营模式

    public StoreConfigPost(AsyCallBack<StoreConfigVo> back) {
        super(back);
    }

    @Override
    protected StoreConfigVo parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            TOAST = o.optString("message");
            return JsonUtil.parseJsonToBean(o.toString(), StoreConfigVo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected String fieldKey(String field, int index) {
        return String.valueOf(index);
    }
}
