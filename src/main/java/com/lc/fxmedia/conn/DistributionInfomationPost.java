/*
 * Requests distributor details from distribution_share/get_info and maps the whole reply into a
 * DistriInfomationList bean via JsonUtil. It returns null when the mapping throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.DistriInfomationList;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//分销商详情
@HttpInlet("distribution_share/get_info")
public class DistributionInfomationPost extends BaseAsyPostForm<DistriInfomationList> {

    /**
     * Empty string by default rather than null.
     */
    public String distribution_id = "";

    public DistributionInfomationPost(AsyCallBack<DistriInfomationList> back) {
        super(back);
    }

    @Override
    protected DistriInfomationList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(), DistriInfomationList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
