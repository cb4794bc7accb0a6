/*
 * Same shape as the login_cart variant but declared for cart/delete. The reply goes through the
 * base parser first, then becomes an Info bean, or null if JsonUtil throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//删除购物车商品
@HttpInlet("cart/delete")
public class DeleteGoodPost extends BaseAsyPostForm<Info> {
    public String cart_id;

    public DeleteGoodPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        // Base parsing runs before the mapping. An exception it throws escapes this method, unlike
        // one from JsonUtil, which is caught below.
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
