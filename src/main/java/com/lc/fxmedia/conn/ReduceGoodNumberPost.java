/*
 * Sets a new quantity for cart line cart_id through cart/reduce_number and maps the reply to the
 * shared Info entity with JsonUtil. No code check is done; a mapping exception prints its trace
 * and returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("cart/reduce_number")
public class ReduceGoodNumberPost extends BaseAsyPostForm<Info> {
    public String cart_id;// 购物车id
    public int number;// 新的商品数量

    public ReduceGoodNumberPost(AsyCallBack<Info> back) {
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
