/*
 * Fetches one page of balance records filtered by type, month and year. It maps the full response
 * onto IntegralDetailBean and returns null if mapping throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.IntegralDetailBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("recharge/balance_record")
public class BalanceRecordPost extends BaseAsyPostForm<IntegralDetailBean> {

    /**
     * type defaults to an empty string, month and year to "1" and page to 1; callers change them
     * before execute.
     */
    public String type = "";
    public String month = "1";
    public String year = "1";
    public int page = 1;


    public BalanceRecordPost(AsyCallBack<IntegralDetailBean> back) {
        super(back);
    }

    @Override
    protected IntegralDetailBean parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), IntegralDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
