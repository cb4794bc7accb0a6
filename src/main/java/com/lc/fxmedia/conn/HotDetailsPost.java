/*
 * Request tagged with "home/hot_view" that holds one article_id and maps the JSON reply onto a
 * HotDetailsBean.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.HotDetailsBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("home/hot_view")
public class HotDetailsPost extends BaseAsyPostForm<HotDetailsBean> {

    /**
     * Has no initializer, so it stays null until a caller assigns it.
     */
    public String article_id;

    public HotDetailsPost(AsyCallBack<HotDetailsBean> back) {
        super(back);
    }

    @Override
    protected HotDetailsBean parser(JSONObject o) throws Exception {
        super.parser(o);
        // The base parser runs outside the try. A failed bean conversion is printed and yields
        // null.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), HotDetailsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
