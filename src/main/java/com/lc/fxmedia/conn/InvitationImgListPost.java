/*
 * Fetches the invitation image list for the given moments_id and maps the whole reply into
 * InvitationListResult through JsonUtil, returning null after printing the exception if mapping
 * fails.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.InvitationListResult;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取邀请好友图片列表地址
 */

@HttpInlet("chat/invitation_file")
public class InvitationImgListPost extends BaseAsyPostForm<InvitationListResult> {


    public String moments_id;

    public InvitationImgListPost(AsyCallBack<InvitationListResult> back) {
        super(back);
    }

    @Override
    protected InvitationListResult parser(JSONObject t) throws Exception {
        // super.parser runs before the try, so its exceptions still reach the caller.
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), InvitationListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
