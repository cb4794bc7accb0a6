/*
 * Records a login log entry. The parser keeps only the "message" string: it sets TOAST to it and
 * returns it, or an empty string when the key is absent.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
 *登录日志记录
 */
@HttpInlet("login/app_login_log")
public class LoginLogPost extends BaseAsyPostForm<String> {
    /**
     * None of these fields is read by the parser.
     */
    public String phone;
    public String channel;
    public String version_txt;
    public String version_val;
    public LoginLogPost(AsyCallBack <String> callBack) {
        super(callBack);
    }

    @Override
    protected String parser(JSONObject t) throws Exception {
        super.parser(t);
        TOAST =t.optString ( "message" );
        return t.optString ( "message" );
    }
}
