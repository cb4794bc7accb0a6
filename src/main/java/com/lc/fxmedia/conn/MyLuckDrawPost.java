/*
 * Converts the full 'lottery_activity/order_list' reply into a MyLuckDrawBean through JsonUtil
 * after the base parser runs.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.MyLuckDrawBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "lottery_activity/order_list")
public class MyLuckDrawPost extends BaseAsyPostForm<MyLuckDrawBean> {

    public int page;

    /**
     * status defaults to 'all'; page has no initializer and starts at 0.
     */
    public String status = "all";

    public MyLuckDrawPost(AsyCallBack<MyLuckDrawBean> back) {
        super(back);
    }

    @Override
    protected MyLuckDrawBean parser(JSONObject o) throws Exception {
        super.parser(o);
        // A JsonUtil conversion failure is printed and swallowed, so parser returns null instead
        // of throwing.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), MyLuckDrawBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
