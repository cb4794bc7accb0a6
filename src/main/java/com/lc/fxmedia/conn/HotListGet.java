/*
 * Request tagged with "home/hot_list" that holds a page number and maps the JSON reply onto a
 * HotListItem.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.HotListItem;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("home/hot_list")
public class HotListGet extends BaseAsyPost<HotListItem> {

    /**
     * Defaults to 1.
     */
    public int page = 1;

    public HotListGet(AsyCallBack<HotListItem> back) {
        super(back);
    }

    @Override
    protected HotListItem parser(JSONObject o) throws Exception {
        super.parser(o);

        // On a conversion error the stack trace is printed and null is returned; errors from the
        // base parser still propagate.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), HotListItem.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
