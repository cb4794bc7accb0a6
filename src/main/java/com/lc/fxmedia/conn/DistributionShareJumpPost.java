/*
 * Posts to the share jump endpoint and maps the whole reply onto an Invoke through JsonUtil, so
 * the callback gets either an Invoke that has data or null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Invoke;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//推广分享跳转：data.is_open "1" 时按 data.app_click 打开代言人页面
@HttpInlet("share/jumpSign")
public class DistributionShareJumpPost extends BaseAsyPostForm<Invoke> {

    public DistributionShareJumpPost(AsyCallBack<Invoke> back) {
        super(back);
    }

    /**
     * Returns null unless the reply maps and carries data, since every caller reads data.is_open.
     */
    @Override
    protected Invoke parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            // The full reply text is mapped, so Invoke must mirror the reply's top level; a
            // mapping exception is printed and falls through to the final return null.
            Invoke invoke = JsonUtil.parseJsonToBean(t.toString(), Invoke.class);
            return invoke != null && invoke.data != null ? invoke : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
