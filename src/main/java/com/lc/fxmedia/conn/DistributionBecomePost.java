/*
 * Submits an application to distribution_become/apply carrying six personal-detail fields. It maps
 * the reply to Info and returns null when the mapping throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//成为分销商
@HttpInlet("distribution_become/apply")
public class DistributionBecomePost extends BaseAsyPostForm<Info> {

    /**
     * All six fields start as empty strings, so any the caller leaves unset are empty rather than
     * null.
     */
    public String real_name = "";
    public String sex = "";
    public String phone = "";
    public String wechat_no = "";
    public String id_card = "";
    public String address = "";

    public DistributionBecomePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when JsonUtil threw: the stack trace is printed and the callback gets null.
        return null;
    }
}
