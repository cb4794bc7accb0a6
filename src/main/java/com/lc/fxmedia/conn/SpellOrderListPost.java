/*
 * Fetches the user's group-buy orders from merge/my_index, filtered by status and page, and maps
 * the reply onto a SpellOrderListBean. If mapping throws, the error is printed and the result is
 * null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.SpellOrderListBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 我的拼团
 */

@HttpInlet("merge/my_index")
public class SpellOrderListPost extends BaseAsyPostForm<SpellOrderListBean> {

    public int status = 0;//订单状态(0::全部订单1:待付款2:拼团中4:拼团成功5:拼团失败)
    /**
     * Page numbering starts at 1.
     */
    public int page = 1;

    public SpellOrderListPost(AsyCallBack<SpellOrderListBean> back) {
        super(back);
    }

    @Override
    protected SpellOrderListBean parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), SpellOrderListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null here means conversion failed, not that the list is empty.
        return null;
    }
}
