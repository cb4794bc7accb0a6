/*
 * Sets the number on a logged-in cart line through cart/add_number, keyed by cart_id. The reply is
 * mapped onto Info, or null on failure.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("cart/add_number")
public class AddGoodNumberPost extends BaseAsyPostForm<Info> {

    public AddGoodNumberPost(AsyCallBack<Info> back) {
        super(back);
    }

    public String cart_id;
    /**
     * An unset number stays at the int default of 0.
     */
    public int number;

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info;
        try {
            info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }
}
