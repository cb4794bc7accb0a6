/*
 * Posts to share/brand_image and keeps only the code and the logo text found under data, storing
 * the logo in Info.message.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("share/brand_image")
public class WebLogoGet extends BaseAsyPost<WebLogoGet.Info> {

    public WebLogoGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        info.code = o.optInt("code");
        // With a non-zero code or no data object, message stays null.
        if (info.code == 0) {
            JSONObject jsonObject= o.optJSONObject("data");
            if(jsonObject!=null){
                info.message = o.optJSONObject("data").optString("logo");
            }

        }
        return info;
    }

    public class Info {
        public String message;
        public int code;
    }
}
