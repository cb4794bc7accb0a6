/*
 * Sends a GET to applet_my/judge_permissions and maps the reply onto ResultBean, whose nested
 * Result holds a permissions token, an open id and a status. If mapping throws, the error is
 * printed and the result is null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("applet_my/judge_permissions")
public class WechatAuthorizationGet extends BaseAsyGet<WechatAuthorizationGet.ResultBean> {
    public WechatAuthorizationGet(AsyCallBack<ResultBean> back) {
        super(back);
    }

    @Override
    protected ResultBean parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static nested, so the mapper can create it without an outer instance.
     */
    public static class ResultBean {


        /**
         * message : 值显示判断、
         * result : {"apply_permissions_token":"token","open_id":"openid","status":0}
         * code : 0
         */

        public String message;
        /**
         * Stays null if the reply has no result object.
         */
        public Result result;
        public int code;

        public static class Result {
            /**
             * apply_permissions_token : token
             * open_id : openid
             * status : 0
             */

            public String apply_permissions_token;
            public String open_id;
            public int status;
        }
    }
}
