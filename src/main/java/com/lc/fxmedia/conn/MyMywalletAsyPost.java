/*
 * Converts the 'my/myWallet' reply wholesale into a MyMywalletModle through JsonUtil. It skips the
 * base parser and the code check, and conversion errors propagate out of parser.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.MyMywalletModle;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("my/myWallet")
public class MyMywalletAsyPost extends BaseAsyPost<MyMywalletModle> {

    public MyMywalletAsyPost(AsyCallBack<MyMywalletModle> callBack) {
        super(callBack);
    }

    @Override
    protected MyMywalletModle parser(JSONObject o) throws Exception {
        return JsonUtil.parseJsonToBean(o.toString(), MyMywalletModle.class);
    }

}
