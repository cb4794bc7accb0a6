/*
 * Request for the friends/friend_list path; the caller sets the filter fields, and the reply maps
 * onto SelectContractEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.SelectContractEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("friends/friend_list")
public class ContractListDao extends BaseAsyPost<SelectContractEntity> {
    public String keywords;
    /**
     * An int, so it is 0 until the caller sets it, unlike the String fields, which start as null.
     */
    public int force_refresh;
    public String not_user_id;
    public String chat_group_id;
    public String version;

    public ContractListDao(AsyCallBack<SelectContractEntity> back) {
        super(back);
    }

    @Override
    protected SelectContractEntity parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        return new Gson().fromJson(jsonObject.toString(), SelectContractEntity.class);
    }
}
