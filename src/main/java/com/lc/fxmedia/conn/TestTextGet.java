/*
 * Sends a GET to share/test and keeps only the result string of the reply, wrapped in Info.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("share/test")
public class TestTextGet extends BaseAsyGet<TestTextGet.Info> {
    public TestTextGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        // A missing result key yields an empty string rather than null.
        info.result = o.optString("result");
        return info;
    }

    public class Info {
        public String result;
        public int code;
    }
}
