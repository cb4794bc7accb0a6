/*
 * Reports a share from the lottery page. The class declares no request fields of its own. The
 * response is mapped onto Info through JsonUtil, and any mapping exception is printed and gives a
 * null result.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*
* 抽奖页面点分享
 */
@HttpInlet("lottery_activity/share_activity")
public class LotterySharePost extends BaseAsyPost<Info> {


    public LotterySharePost(AsyCallBack <Info> callBack) {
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
