/*
 * Request class tagged with the path "setting/help_center"; its parser turns the JSON reply into a
 * HelpCenterList.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.HelpCenterList;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/help_center")
public class HelpCenterPost extends BaseAsyPost<HelpCenterList> {

    public HelpCenterPost(AsyCallBack<HelpCenterList> back) {
        super(back);
    }

    @Override
    protected HelpCenterList parser(JSONObject o) throws Exception {
        // The base parser runs outside the try, so its exceptions still propagate. A failed bean
        // conversion below is only printed, and the method then returns null.
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), HelpCenterList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
