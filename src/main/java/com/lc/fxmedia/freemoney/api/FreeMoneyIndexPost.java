/*
 * Fetches one page of balance-change records filtered by free_type, the list
 * FreeMoneyDetailAdapter shows; code 0 maps the reply to FreeMoneyIndexBean, and other codes give
 * null.
 */
package com.lc.fxmedia.freemoney.api;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.freemoney.bean.FreeMoneyIndexBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 无忧金列表
 */
@HttpInlet(FreeMoneyApi.FreeMoneyIndex)
public class FreeMoneyIndexPost extends BaseAsyPostForm<FreeMoneyIndexBean> {

    /**
     * An int, so it is 0 until the caller sets the page.
     */
    public int page;
    public String free_type;

    public FreeMoneyIndexPost(AsyCallBack<FreeMoneyIndexBean> back) {
        super(back);
    }

    @Override
    protected FreeMoneyIndexBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        switch (jsonObject.optInt("code")){
            case 0:
                return new Gson().fromJson(jsonObject.toString(),FreeMoneyIndexBean.class);
        }
        return null;
    }
}
