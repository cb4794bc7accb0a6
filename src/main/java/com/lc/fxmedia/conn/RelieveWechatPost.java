/*
 * Parses the reply of the relieve_binding_wechat request by mapping the whole JSON onto the shared
 * Info entity through JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("applet_my/relieve_binding_wechat")
public class RelieveWechatPost extends BaseAsyPost<Info>{

    public RelieveWechatPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        // Any mapping failure is printed and yields null, so a null result means the reply could
        // not be mapped.
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
