/*
 * Changes the quantity of a line in the preference-keyed cart through login_cart/add_number. The
 * line is identified by the stored UUID plus login_cart_id, and the reply is mapped onto Info.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("login_cart/add_number")
public class AddGoodNumberNoLoginPost extends BaseAsyPostForm<Info> {

    public AddGoodNumberNoLoginPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Captured at construction from the same preference read that AddCarNoLoginPost uses.
     */
    public String identification = BaseApplication.basePreferences.readUUID();
    public String login_cart_id;
    /**
     * As an int, number stays 0 when the caller does not set it.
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
