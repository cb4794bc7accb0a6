/*
 * GET request to property/apply_list whose reply is logged as JSON and then mapped onto
 * ApplyListItem.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ApplyListItem;
import com.lc.fxmedia.utils.JsonUtil;
import com.orhanobut.logger.Logger;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("property/apply_list")
public class ApplyDetailsListGet extends BaseAsyGet<ApplyListItem> {

    public ApplyDetailsListGet(AsyCallBack<ApplyListItem> back) {
        super(back);
    }

    @Override
    protected ApplyListItem parser(JSONObject t) throws Exception {
        super.parser(t);
        ApplyListItem info;
        try {
            // The logging call sits inside the try, so an exception from it is also caught and
            // yields null.
            Logger.json(t.toString());
            info = JsonUtil.parseJsonToBean(t.toString(), ApplyListItem.class);
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }
}
