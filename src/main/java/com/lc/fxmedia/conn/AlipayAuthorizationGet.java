/*
 * GET request to applet_my/judge_permissions_alipay that carries an auth code and a return URL.
 * The reply is mapped onto the nested ResultBean, or null if the mapping throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("applet_my/judge_permissions_alipay")
public class AlipayAuthorizationGet extends BaseAsyGet<AlipayAuthorizationGet.ResultBean> {
    public String auth_code;
    public String return_url;

    public AlipayAuthorizationGet(AsyCallBack<ResultBean> back) {
        super(back);
    }

    @Override
    protected ResultBean parser(JSONObject t) throws Exception {
        super.parser(t);
        ResultBean info;
        try {
            info = JsonUtil.parseJsonToBean(t.toString(), ResultBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    /**
     * Being static, this class and its Result can be instantiated by the mapper without an
     * enclosing AlipayAuthorizationGet instance.
     */
    public static class ResultBean {

        public int code;
        public String message;
        public Result result;

        public static class Result {
            public int status;
            public String h5_url;
            public String sign_param;

        }
    }
}
