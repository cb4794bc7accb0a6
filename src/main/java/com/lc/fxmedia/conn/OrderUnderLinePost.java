/*
 * Requests the paged offline order list at order/orderUnderLineList and maps the whole reply into
 * an InstructionsOrderItem through JsonUtil. A mapping failure is printed and turns into a null
 * result, and page starts at 1.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.InstructionsOrderItem;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("order/orderUnderLineList")
public class OrderUnderLinePost extends BaseAsyPostForm<InstructionsOrderItem> {
    public int page;

    public OrderUnderLinePost(AsyCallBack<InstructionsOrderItem> back) {
        super(back);
        page=1;
    }

    @Override
    protected InstructionsOrderItem parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), InstructionsOrderItem.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
