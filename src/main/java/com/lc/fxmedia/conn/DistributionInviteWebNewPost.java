/*
 * Binds a superior through distribution_my/bind_top and maps the reply to an Info bean.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//分销商绑定上级
@HttpInlet("distribution_my/bind_top")
public class DistributionInviteWebNewPost extends BaseAsyPost<Info> {

    public String superior;

    public DistributionInviteWebNewPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        // There is no try/catch here, so any exception from JsonUtil propagates out of parser
        // instead of giving null.
        return JsonUtil.parseJsonToBean(t.toString(), Info.class);
    }
}
