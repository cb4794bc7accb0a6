/*
 * Loads the packet/index summary and maps the full reply into InvitationInfoResult with JsonUtil;
 * there are no request fields, and a mapping exception is printed and becomes null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.InvitationInfoResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 主页资产
 */
@HttpInlet("packet/index")
public class InvitationInfoPost extends BaseAsyPostForm<InvitationInfoResult> {

    public InvitationInfoPost(AsyCallBack<InvitationInfoResult> back) {
        super(back);
    }

    @Override
    protected InvitationInfoResult parser(JSONObject t) throws Exception {
        // Runs for every reply before mapping, and outside the try, so its exceptions are not
        // turned into null.
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), InvitationInfoResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
