/*
 * Fetches the distribution application form settings and parses them into an Info that holds one
 * display flag and one require flag for each form field. parser first runs the base parser and
 * copies message into the inherited TOAST field. It fills the flags only when code is 0 and data
 * is an object; otherwise every flag keeps its default 0.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//我要分销 - 申请表设置：每一项是否显示、是否必填（1 是）
@HttpInlet("distribution_become/distribution_form_set")
public class DistributionSetGet extends BaseAsyGet<DistributionSetGet.Info> {

    public DistributionSetGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        TOAST = info.message;
        info.code = t.optInt("code");
        JSONObject data = t.optJSONObject("data");
        // A non-zero code or a missing data object still returns the Info with message and code
        // set, so callers must check code before trusting the zero flags.
        if (info.code == 0 && data != null) {
            // optInt turns an absent or non-numeric key into 0, so a field the server omits reads
            // as not displayed and not required.
            info.real_name_display = data.optInt("real_name_display");
            info.real_name_require = data.optInt("real_name_require");
            info.phone_display = data.optInt("phone_display");
            info.phone_require = data.optInt("phone_require");
            info.sex_display = data.optInt("sex_display");
            info.sex_require = data.optInt("sex_require");
            info.address_display = data.optInt("address_display");
            info.address_require = data.optInt("address_require");
            info.id_card_display = data.optInt("id_card_display");
            info.id_card_require = data.optInt("id_card_require");
            info.wechat_no_display = data.optInt("wechat_no_display");
            info.wechat_no_require = data.optInt("wechat_no_require");
        }
        return info;
    }

    public class Info {
        public String message;
        public int code;
        public int real_name_display, real_name_require;
        public int phone_display, phone_require;
        public int sex_display, sex_require;
        public int address_display, address_require;
        public int id_card_display, id_card_require;
        public int wechat_no_display, wechat_no_require;
    }
}
