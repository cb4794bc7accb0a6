/*
 * Handles bargain/my_cut: after the base parser runs, the whole JSON object is mapped onto
 * CutOrderList through JsonUtil. Mapping errors are printed and turned into a null result.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CutOrderList;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("bargain/my_cut")
public class MyCutOrderListGet extends BaseAsyPost<CutOrderList> {

    public int page = 1;

    /**
     * status starts as "0" and page as 1 until the caller changes them.
     */
    public String status = "0";

    public MyCutOrderListGet(AsyCallBack<CutOrderList> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected CutOrderList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), CutOrderList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
