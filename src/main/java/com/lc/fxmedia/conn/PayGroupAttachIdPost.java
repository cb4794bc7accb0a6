/*
 * Asks payInfo/getPayInfo about one trade number through BaseAsyPost rather than the form base,
 * and maps the reply into a GroupAttachId through JsonUtil. Any mapping exception is printed, and
 * parser then returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GroupAttachId;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("payInfo/getPayInfo")
public class PayGroupAttachIdPost extends BaseAsyPost<GroupAttachId> {
    /**
     * The trade number to look up. It has no default, so it stays null unless set.
     */
    public String out_trade_no;


    public PayGroupAttachIdPost(AsyCallBack<GroupAttachId> back) {
        super(back);
    }

    @Override
    protected GroupAttachId parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), GroupAttachId.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
