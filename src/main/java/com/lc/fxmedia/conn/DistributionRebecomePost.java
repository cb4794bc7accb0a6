/*
 * Asks the server to turn the current member into a distributor. The whole JSON reply is mapped
 * onto the shared Info entity through JsonUtil.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//会员升级分销商（一键成为代言人）
@HttpInlet("distribution_become/vipTurnDist")
public class DistributionRebecomePost extends BaseAsyPostForm<Info> {

    public DistributionRebecomePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info;
        // A parse failure is printed and returns null.
        try {
            // t.toString() serializes the parsed reply again, so every top-level key is offered to
            // Info, not only data.
            info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }
}
