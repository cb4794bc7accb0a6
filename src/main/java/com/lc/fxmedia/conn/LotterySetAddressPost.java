/*
 * Sets the delivery address of a lottery order using activity_order_id and member_address_id, both
 * empty by default. The response is mapped onto Info through JsonUtil, and a mapping exception is
 * printed and yields null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
* 抽奖设置订单地址
 */
@HttpInlet("lottery_activity/set_addres")
public class LotterySetAddressPost extends BaseAsyPostForm<Info> {

    public String activity_order_id = "";
    public String member_address_id="";
    public LotterySetAddressPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            Info info= JsonUtil.parseJsonToBean(t.toString(),Info.class);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
