/*
 * Request bound to card/create that carries the bank card details held in the public fields. It
 * turns the response into a BaseModel by mapping the full JSON text.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/create")
public class AddBankCardPost extends BaseAsyPostForm<BaseModel> {

    /**
     * 银行名称
     */
    public String card_bank_name;

    /**
     * 持卡人
     */
    public String card_bank_owner;

    /**
     * 省
     */
    public String card_province;

    /**
     * 市
     */
    public String card_city;

    /**
     * 支行
     */
    public String card_branch;

    /**
     * 卡号
     */
    public String card_number;

    /**
     * 手机号码
     */
    public String card_phone;

    public AddBankCardPost(AsyCallBack<BaseModel> back) {
        super(back);
    }


    @Override
    protected BaseModel parser(JSONObject t) throws Exception {
        // The inherited parser is called first and its result is dropped, so the returned value
        // comes only from the mapping below.
        super.parser(t);
        BaseModel guideDetailParse;
        try {
            guideDetailParse = JsonUtil.parseJsonToBean(t.toString(), BaseModel.class);
        } catch (Exception e) {
            // Any mapping exception is printed and null is returned, so callers must handle a null
            // model.
            e.printStackTrace();
            guideDetailParse = null;
        }
        return guideDetailParse;
    }
}
