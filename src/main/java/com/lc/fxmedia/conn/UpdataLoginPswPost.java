/*
 * Posts the old and new login passwords to setting/update_password and maps the reply onto Info,
 * returning null when mapping throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/update_password")
public class UpdataLoginPswPost extends BaseAsyPostForm<Info> {

    /**
     * Both are null until set, and nothing in this class compares or validates them.
     */
    public String password;
    public String old_password;


    public UpdataLoginPswPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
