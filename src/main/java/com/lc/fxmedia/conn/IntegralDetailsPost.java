/*
 * Loads a page of points detail records, filtered by type (empty by default) and page (starting at
 * 1), and parses the whole response into IntegralDetailBean through JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.IntegralDetailBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/detail")
public class IntegralDetailsPost extends BaseAsyPostForm<IntegralDetailBean> {

    public String type = "";
    public int page = 1;

    public IntegralDetailsPost(AsyCallBack<IntegralDetailBean> back) {
        super(back);
    }

    @Override
    protected IntegralDetailBean parser(JSONObject t) throws Exception {
        super.parser(t);
        // Any parse exception is printed and reported as null, so callers must treat null as
        // failure.
        try {
            return JsonUtil.parseJsonToBean(t.toString(), IntegralDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
