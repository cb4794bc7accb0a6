/*
 * Maps the whole response into an InvokeUrl through JsonUtil. Any exception from the mapping is
 * printed and gives a null result.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.InvokeUrl;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
* 分销邀请海报地址
 */
@HttpInlet("distribution_share/to_invite_new")
public class InvokeDisPost extends BaseAsyPostForm <InvokeUrl> {
    /**
     * distribution_id defaults to empty and type defaults to "1". The parser reads neither.
     */
    public String distribution_id="";
    public String type="1";
    public InvokeDisPost(AsyCallBack <InvokeUrl> callBack) {
        super(callBack);
    }

    @Override
    protected InvokeUrl parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            InvokeUrl info =JsonUtil.parseJsonToBean(t.toString(),InvokeUrl.class);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
