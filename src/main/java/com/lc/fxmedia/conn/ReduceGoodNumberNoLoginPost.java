/*
 * Sets a new quantity for a cart line through login_cart/reduce_number. The line is identified by
 * login_cart_id together with the device identifier. The reply is mapped to the shared Info entity
 * through JsonUtil, with null on a mapping exception.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("login_cart/reduce_number")
public class ReduceGoodNumberNoLoginPost extends BaseAsyPostForm<Info> {
    public String login_cart_id;// 购物车id
    public int number;// 新的商品数量
    /**
     * Read from BaseApplication.basePreferences when the object is built, so each new request
     * picks up the UUID stored at that moment.
     */
    public String identification = BaseApplication.basePreferences.readUUID();// 设备识别号

    public ReduceGoodNumberNoLoginPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            Info info = JsonUtil.parseJsonToBean(t.toString(), Info.class);

            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
