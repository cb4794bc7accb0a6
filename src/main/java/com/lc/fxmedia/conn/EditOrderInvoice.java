/*
 * Sends edited invoice details and reads the reply into a BaseModel. The caller fills in the
 * public fields, such as the invoice id, invoice and title type, contact, pickup address and bank
 * data, and passes an AsyCallBack that receives the parsed result.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.BaseModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("invoice_explain/editInvoice")
public class EditOrderInvoice extends BaseAsyPost<BaseModel>{
    public String invoice_id;  //发票id

    public String taxer_number;  //税号
    public String invoice_type;        //发票类型 1纸质发票、2电子发票
    public String rise;    //抬头类型 1公司、2个人
    public String rise_name;  //发票抬头
    public String detail_type;        //发票详情类型 1明细、2药品
    public String address;  //发票用户地址
    public String phone;//发票吗人电话
    public String consignee_name;   //发票取件人名称
    public String consignee_phone;  //发票取件人电话
    public String address_province; //发票取件省份
    public String address_city;         //发票取件城市
    public String address_area;      //发票取件地区
    public String address_street;  //发票取件小区
    public String address_details;//发票取件详细地址
    public String account;        //发票公司账户
    public String bank;   //发票公司开户行




    public EditOrderInvoice(AsyCallBack<BaseModel> cb) {
        super(cb);
    }

    @Override
    protected BaseModel parser(JSONObject jsonObject) throws Exception {
        BaseModel info = new Gson().fromJson(jsonObject.toString(), BaseModel.class);

        return info;
    }
}
