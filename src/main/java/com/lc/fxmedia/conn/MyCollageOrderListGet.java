/*
 * Handles group/my_index: after the base parser runs, the whole JSON object is mapped onto
 * CollageOrderList through JsonUtil. Mapping errors are printed and turned into a null result.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CollageOrderList;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("group/my_index")
public class MyCollageOrderListGet extends BaseAsyPostForm<CollageOrderList> {

    /**
     * page starts at 1, and status starts as an empty string.
     */
    public int page = 1;

    public String status = "";

    public MyCollageOrderListGet(AsyCallBack<CollageOrderList> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected CollageOrderList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), CollageOrderList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
