/*
 * Reads the same integral/index reply as IntegralHome2Post but fills a single IntegralHomeInfo:
 * member fields go into info.memberInfo and the advert into info.adv. On a non-zero code it
 * returns null after putting the message into TOAST.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Adv;
import com.lc.fxmedia.entity.IntegralHomeInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 积分主页
 */

@HttpInlet("integral/index")
public class IntegralHomePost extends BaseAsyPost<IntegralHomeInfo> {


    public IntegralHomePost(AsyCallBack<IntegralHomeInfo> back) {
        super(back);
    }

    @Override
    protected IntegralHomeInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        IntegralHomeInfo info = new IntegralHomeInfo();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code == 0) {
            JSONObject memberObject = t.optJSONObject("member_info");
            if (memberObject != null) {
                // Writes into info.memberInfo directly, so that object must already be non-null
                // after IntegralHomeInfo is constructed.
                info.memberInfo.avatar = memberObject.optString("avatar");
                info.memberInfo.nickname = memberObject.optString("nickname");
                info.memberInfo.pay_points = memberObject.optString("pay_points");
                info.memberInfo.sign_state = memberObject.optString("sign_state");
                // continuous_days is parsed as an int; optInt yields 0 when the key is absent or
                // not a number.
                info.memberInfo.continuous_days = memberObject.optInt("continuous_days");
                info.memberInfo.integral = memberObject.optString("integral");
            }

            JSONObject advObject = t.optJSONObject("adv");
            // Without an "adv" object, info.adv is left as IntegralHomeInfo set it.
            if (advObject != null) {
                Adv adv = new Adv();
                adv.content = advObject.optString("content");
                adv.type = advObject.optString("status");
                adv.file = advObject.optString("file");
                info.adv = adv;
            }
            return info;
        } else {
            return null;
        }
    }
}
