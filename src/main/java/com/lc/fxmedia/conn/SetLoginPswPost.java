/*
 * Submits a new login password and returns the whole reply mapped onto the shared Info entity by
 * JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 设置登录密码
 */
@HttpInlet("setting/set_password")
public class SetLoginPswPost extends BaseAsyPostForm<Info> {

    public SetLoginPswPost(AsyCallBack<Info> back) {
        super(back);
    }

    public String password;

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        // Mapping errors are printed and returned as null rather than propagated.
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
