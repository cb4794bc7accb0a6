/*
 * Adds goods to a cart keyed by an identifier from stored preferences rather than by a login,
 * through login_cart/create. The response is then mapped onto Info.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("login_cart/create")
public class AddCarNoLoginPost extends BaseAsyPostForm<Info> {

    public AddCarNoLoginPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Read once when the request object is built, so every send from this instance uses the same
     * stored UUID.
     */
    public String identification = BaseApplication.basePreferences.readUUID();
    /**
     * These optional fields default to empty strings rather than null.
     */
    public String goods_id = "";
    public String store_id = "";
    public String goods_name = "";
    public String file = "";
    public String number = "";
    public String attr = "";
    public String goods_attr="";
    public String products_id = "";

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info;
        try {
            info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            // A mapping failure gives null after the stack trace is printed.
            e.printStackTrace();
            info = null;
        }
        return info;
    }
}
