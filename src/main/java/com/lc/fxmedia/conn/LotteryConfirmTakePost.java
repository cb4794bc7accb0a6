/*
 * Confirms collection of a lottery prize for order_id. The whole response is mapped onto Info
 * through JsonUtil, and a mapping exception is printed and yields null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
* 点确认领取
 */
@HttpInlet("lottery_activity/confirm_take")
public class LotteryConfirmTakePost extends BaseAsyPostForm<Info> {

    public String order_id;
    public LotteryConfirmTakePost(AsyCallBack <Info> callBack) {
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
