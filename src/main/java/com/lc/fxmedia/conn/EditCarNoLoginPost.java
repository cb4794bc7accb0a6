/*
 * Sends the edited attributes, quantity and price of one row of the device cart, then maps the
 * reply onto the shared Info entity through JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 购物车 修改产品属性 (not logged in): changes the row login_cart_id of the cart kept for this
 * device (identification).
 */
@HttpInlet("login_cart/update")
public class EditCarNoLoginPost extends BaseAsyPostForm<Info> {

    /**
     * Read once when the request is built, like the other not-logged-in cart requests.
     */
    public String identification = BaseApplication.basePreferences.readUUID();
    /**
     * The fields default to empty strings rather than null, and inventory defaults to 0, so any
     * field the caller leaves unset still holds a value.
     */
    public String login_cart_id = "";
    public String goods_id = "";
    public String goods_name = "";
    public String file = "";
    public String image = "";
    public String products_id = "";
    public String number = "";
    public String price = "";
    public int inventory;
    public String attr = "";
    public String goods_attr = "";

    public EditCarNoLoginPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info;
        // A parse failure is printed and returns null.
        try {
            // The code is not checked first, so an error reply is mapped too, and the caller must
            // read its code.
            info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }
}
