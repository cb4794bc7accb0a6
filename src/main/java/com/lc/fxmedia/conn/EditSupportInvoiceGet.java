/*
 * Posts an invoice edit form whose endpoint path is chosen at run time through the httpInlet
 * field, and maps the reply to Info. Most fields start with defaults (company title "1", detail
 * type "1", empty strings), so a caller only sets what differs before sending.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;

import org.json.JSONObject;

@HttpInlet("invoice/edit")
public class EditSupportInvoiceGet extends BaseAsyPostForm<Info> implements Serializable {
    public String httpInlet;

    //id
    public String invoice_id = "";
    public String invoice_attach_id = "";
    //发票抬头  1公司 2个人
    public String rise = "1";
    //名称
    public String rise_name = "";
    //发票类型 1纸质发票、2电子发票
    public String invoice_type;
    //发票详情类型 1明细、2药品
    public String detail_type = "1";
    //公司名称
    public String company = "";
    //税号
    public String identification = "";
    //地址
    public String invoice_address = "";
    //电话
    public String invoice_phone = "";
    //开户银行
    public String bank = "";
    //开户账户
    public String account = "";
    //接受人的手机号
    public String person_mobile = "";
    //接受人的邮箱
    public String person_mail = "";
    //发票备注
    public String invoice_attr = "";

    public EditSupportInvoiceGet(AsyCallBack<Info> cb) {
        super(cb);
    }


    @Override
    protected String inlet() {
        return httpInlet;
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {

        super.parser(t);

        // On a mapping failure the exception is printed and null is returned, so the callback can
        // receive null.
        try {
            Info info = JsonUtil.parseJsonToBean(t.toString(), Info.class);

            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }
}
