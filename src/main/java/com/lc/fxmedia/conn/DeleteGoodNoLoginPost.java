/*
 * Sends a delete request declared under login_cart/delete. The parser turns the JSON reply into an
 * Info bean through JsonUtil after the base parser runs, and returns null when that conversion
 * throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//删除购物车商品，未登录
@HttpInlet("login_cart/delete")
public class DeleteGoodNoLoginPost extends BaseAsyPostForm<Info> {
    /**
     * No default, so this stays null unless the caller assigns it; the class never sets it itself.
     */
    public String login_cart_id;

    public DeleteGoodNoLoginPost(AsyCallBack<Info> back) {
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
