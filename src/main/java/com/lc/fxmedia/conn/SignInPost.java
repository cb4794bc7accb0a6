/*
 * Performs the daily sign-in and maps the whole response into an Info bean with JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 签到
 */
@HttpInlet("integral/sign")
public class SignInPost extends
        BaseAsyPost<Info> {


    public SignInPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject j) throws Exception {

        super.parser(j);
        // A failed mapping is printed and turned into null. Callers must handle a null Info.
        try {
            Info signInInfo = JsonUtil.parseJsonToBean(j.toString(), Info.class);
            return signInInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

}
