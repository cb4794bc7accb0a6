/*
 * Looks up one invitation card through chat/view_invitation_card. The reply becomes a BaseEntity
 * wrapping an InvitationDetailEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.InvitationDetailEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/view_invitation_card")
public class InvitationDetailDao extends BaseAsyPost<BaseEntity<InvitationDetailEntity>> {

    /**
     * The only input field. It is null until assigned, because the constructor takes only the
     * callback.
     */
    public String invitation_card_id;

    public InvitationDetailDao(AsyCallBack<BaseEntity<InvitationDetailEntity>> back) {
        super(back);
    }

    @Override
    protected BaseEntity<InvitationDetailEntity> parser(JSONObject obj) throws Exception {
        // The base parser's return value is ignored; the result comes entirely from the Gson call
        // below.
        super.parser(obj);

        return new Gson().fromJson(obj.toString(), new TypeToken<BaseEntity<InvitationDetailEntity>>() {
        }.getType());
    }
}
