/*
 * Requests listings from intermediary/intermediary_list and maps the whole reply JSON to
 * RecruitmentListDataBean through JsonUtil. The int fields default to 0 and member_id defaults to
 * null, and the parser reads none of them. The code is not checked; a mapping exception prints its
 * trace and returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.RecruitmentListDataBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("intermediary/intermediary_list")
public class RecruitmentListPost extends BaseAsyPostForm<RecruitmentListDataBean> {
    public int type;
    public int area_id;
    public int status;
    public int pagesize;
    public int page;
    public String member_id;

    public RecruitmentListPost(AsyCallBack<RecruitmentListDataBean> back) {
        super(back);
    }

    @Override
    protected RecruitmentListDataBean parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            RecruitmentListDataBean result = JsonUtil.parseJsonToBean(t.toString(), RecruitmentListDataBean.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
