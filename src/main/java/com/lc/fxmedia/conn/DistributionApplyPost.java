/*
 * Submits a request to distribution_withdrawal/to_apply with the preset field values below. It
 * returns the reply mapped to an Info bean, or null if the mapping fails.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//提交申请
@HttpInlet("distribution_withdrawal/to_apply")
public class DistributionApplyPost extends BaseAsyPostForm<Info> {

    /**
     * Every field is pre-initialised, so none is null when the object is built. Price stays an
     * empty string until the caller assigns an amount.
     */
    public String distribution_id = "2";
    public String price = "";//提现余额（元）
    public String distribution_type = "1";//1微信 withdrawal 2银行卡 withdrawal_bank_card 3提现卡 withdrawal_card
    public String card_id = "";// 分销卡id

    public DistributionApplyPost(AsyCallBack<Info> back) {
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
