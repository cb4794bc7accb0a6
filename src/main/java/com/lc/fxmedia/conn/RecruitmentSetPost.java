/*
 * Changes a listing's status through intermediary/set_intermediary_status, using intermediary_id
 * and status. The reply is mapped to BaseModel through JsonUtil, and the result is null when
 * mapping throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("intermediary/set_intermediary_status")
public class RecruitmentSetPost extends BaseAsyPostForm<BaseModel> {

    /**
     * Defaults to 0, as intermediary_id does, when left unset.
     */
    public int status;
    public int intermediary_id;//	列表id

    public RecruitmentSetPost(AsyCallBack<BaseModel> back) {
        super(back);
    }

    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            BaseModel info = JsonUtil.parseJsonToBean(t.toString(), BaseModel.class);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
