/*
 * Looks up the member matching friend_id; on code 0 the entire reply is mapped to
 * FreeFriendInfoBean, and other codes return null with the server message left in TOAST.
 */
package com.lc.fxmedia.freemoney.api;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.freemoney.bean.FreeFriendInfoBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(FreeMoneyApi.FreeFriendInfo)
public class FreeFriendInfoPost extends BaseAsyPostForm<FreeFriendInfoBean> {
    public String friend_id;//无忧金号/会员id

    public FreeFriendInfoPost(AsyCallBack<FreeFriendInfoBean> back) {
        super(back);
    }


    @Override
    protected FreeFriendInfoBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // TOAST is set before the code check, so the message is kept for failed replies too.
        TOAST = jsonObject.optString("message");
        switch (jsonObject.optInt("code")) {
            case 0:
                return new Gson().fromJson(jsonObject.toString(), FreeFriendInfoBean.class);
        }
        return null;
    }
}
