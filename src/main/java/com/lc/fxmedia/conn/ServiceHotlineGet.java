/*
 * Fetches the customer-service hotline; on code 0 the result value itself is the phone string,
 * otherwise parser returns null.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 客服专线
 */
@HttpInlet("setting/hotline")
public class ServiceHotlineGet extends BaseAsyPost<ServiceHotlineGet.Info>{

    public ServiceHotlineGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);


        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");

        if(info.code == 0){
            // result is read as a plain string, not an object; if it is missing, phone becomes an
            // empty string.
            info.phone = t.optString("result");
            return info;
        }else {
            return null;
        }
    }

    public class Info{
        public String message;
        public int code;
        public String phone;
    }
}
