/*
 * Loads the details of one group-buy entry, named by merge_activity_attach_id. The whole response
 * object is mapped into SpellDetailsBean with JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.SpellDetailsBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取拼团详情
 */

@HttpInlet("merge/view")
public class SpellDetailsGet extends
        BaseAsyPostForm<SpellDetailsBean> {
    public String merge_activity_attach_id;

    public SpellDetailsGet(AsyCallBack<SpellDetailsBean> back) {
        super(back);
    }

    @Override
    protected SpellDetailsBean parser(JSONObject data) throws Exception {

        super.parser(data);

        // The full response, including code and message, is mapped rather than only result. Any
        // mapping exception propagates out of parser.
        SpellDetailsBean detailsBean = JsonUtil.parseJsonToBean(data.toString(),SpellDetailsBean.class);

        return detailsBean;

    }
}
