/*
 * Request tagged with "home/get_icon" whose reply maps onto the nested Info type. Info holds a
 * code, a message and a result object with four image strings.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取图标
 */
@HttpInlet("home/get_icon")
public class HomeIconsGet extends BaseAsyGet<HomeIconsGet.Info> {

    public HomeIconsGet(AsyCallBack<HomeIconsGet.Info> back) {
        super(back);
    }

    @Override
    protected HomeIconsGet.Info parser(JSONObject o) throws Exception {
        super.parser(o);

        // On any conversion error the stack trace is printed and null is returned.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), HomeIconsGet.Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Mirrors the top-level reply: a numeric code, a message, and the result object below.
     */
    public static class Info {

        public int code;
        public ResultBean result;
        public String message;

        public static class ResultBean {

            public String bill_image;
            public String store_bill_image;
            public String young_secretary_image;
            public String free_bill_image;
        }
    }

}
