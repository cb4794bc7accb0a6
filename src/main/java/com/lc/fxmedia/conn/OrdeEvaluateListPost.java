/*
 * Requests one page of evaluated orders, with JsonUtil mapping the whole reply into
 * EvaluateSuccessList. A mapping failure is printed and gives null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.EvaluateSuccessList;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 已评价列表
 */

@HttpInlet("order/orderEvaluateList")
public class OrdeEvaluateListPost extends BaseAsyPostForm<EvaluateSuccessList> {
 

    /**
     * Starts at 1. Callers change it to move between pages.
     */
    public int page = 1;

    public OrdeEvaluateListPost(AsyCallBack<EvaluateSuccessList> back) {
        super(back);
    }

    @Override
    protected EvaluateSuccessList parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            EvaluateSuccessList o = JsonUtil.parseJsonToBean(t.toString(), EvaluateSuccessList.class);
            return o;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
