/*
 * Fetches how the current member can become an endorser and how far their application has gone. It
 * returns the way, its title and the spending condition in one Info.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//分销商规则：如何成为代言人
@HttpInlet("distribution_become/tobe_distributor_rule")
public class DistributionRulePost extends BaseAsyPostForm<DistributionRulePost.Info> {

    public DistributionRulePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * type is the way to become an endorser (1 apply with a form, 2-5 by buying or spending;
     * condition is the amount to spend), audit_status the state of the member's application (0 none,
     * 1 passed, 2 to fill in). A non-zero code still returns the Info with its message.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.message = t.optString("message");
        TOAST = info.message;
        info.code = t.optInt("code");
        JSONObject data = t.optJSONObject("data");
        // Both a zero code and a data object are needed. Otherwise type and audit_status stay 0,
        // and title and condition stay empty.
        if (info.code == 0 && data != null) {
            info.type = data.optInt("type");
            info.audit_status = data.optInt("audit_status");
            info.title = data.optString("title");
            info.condition = data.optString("condition");
        }
        return info;
    }

    public class Info {
        public String message;
        public int code;
        public int type;
        public int audit_status;
        /**
         * These defaults keep the text fields non-null when data is missing.
         */
        public String title = "";
        public String condition = "";
    }
}
