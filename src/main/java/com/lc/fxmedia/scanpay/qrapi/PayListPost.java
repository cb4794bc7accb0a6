/*
 * Asks my/collect_pay_list for the QR transaction list, with today_type, month_type, times and
 * page as inputs, and parses a code-0 reply into QRPaymentTodayBean with its page data and totals.
 */
package com.lc.fxmedia.scanpay.qrapi;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.scanpay.qrbean.QRPaymentTodayBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * QR交易列表
 */
@HttpInlet("my/collect_pay_list")
public class PayListPost extends BaseAsyPostForm<QRPaymentTodayBean> {
    /**
     * These inputs default to empty strings rather than null, and page starts at 1, matching
     * current_page 1 of a first reply.
     */
    public String today_type = "";
    public String month_type = "";
    public String times = "";
    public int page = 1;
    @Override
    protected QRPaymentTodayBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0){
            return new Gson().fromJson(jsonObject.toString(),QRPaymentTodayBean.class);
        }
        return null;
    }

    public PayListPost(AsyCallBack<QRPaymentTodayBean> back) {
        super(back);
    }
}
