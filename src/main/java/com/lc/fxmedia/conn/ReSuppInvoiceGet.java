/*
 * Sends an invoice request to invoice/anew and maps the whole reply JSON to the shared Info entity
 * through JsonUtil. The string fields default to empty or "1", and the parser reads none of them.
 * A mapping failure prints the stack trace and returns null instead of throwing, so callers must
 * treat null as a failed parse.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("invoice/anew")
public class ReSuppInvoiceGet extends BaseAsyPostForm<Info> {
    public String invoice_type;
    public String order_attach_id = "";
    public String rise = "1";
    public String rise_name = "";//抬头名称
    public String detail_type = "1";
    public String company = "";//单位名称
    public String identification = "";//纳税人识别号
    public String invoice_address = "";//单位地址
    public String invoice_phone = "";//单位电话
    public String bank = "";//开户行
    public String account = "";//开户账号
    public String person_mobile = "";//个人手机号
    public String person_mail = "";//个人邮箱
    public ReSuppInvoiceGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {
            Info info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
