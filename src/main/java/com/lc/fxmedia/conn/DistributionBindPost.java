/*
 * Posts to distribution_share/bindDistribution through BaseAsyPost and turns the reply into an
 * Info bean, or null if the conversion fails.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("distribution_share/bindDistribution")
public class DistributionBindPost extends BaseAsyPost<Info> {
    /**
     * No default, so this is null until the caller assigns it.
     */
    public String superior;

    public DistributionBindPost(AsyCallBack<Info> back) {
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

        return null;
    }

}
