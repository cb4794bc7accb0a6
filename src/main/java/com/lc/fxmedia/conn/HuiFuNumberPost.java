/*
 * Posts an order to the huifu_number endpoint and, on code 0, maps the whole response into the
 * nested Info, ResultBean and DataBean tree with Gson; any other code yields null. The request
 * values sit in the public fields. The nested static classes mirror the JSON keys by field name,
 * so a renamed field silently stops being filled.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("common_order/huifu_number")
public class HuiFuNumberPost extends BaseAsyPost<HuiFuNumberPost.Info> {
    /*订单号*/
    public String order_number;
    /*汇付获取的openid*/
    public String openid = "";
    /*充值类型*/
    public String recharge_type;
    /*回付商户号*/
    public String store_id;
    /*支付类型*/
    public String pay_type;
    /*描述符*/
    public String body;
    /*描述符*/
    public String attach;
    /*支付金额*/
    public String price;

    public HuiFuNumberPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        TOAST = t.optString("message");
        // Gson ignores JSON keys with no matching field and leaves fields with no matching key at
        // their defaults (null, or 0 for wx_to_type), so a partial "result" still parses.
        if (t.optInt("code") == 0) {
            return new Gson().fromJson(t.toString(), Info.class);
        } else {
            return null;
        }
    }

    /**
     * These nested classes are static so Gson can create them without an enclosing request
     * instance.
     */
    public static class Info {

        public int code;
        public String message;
        public ResultBean result;

        public static class ResultBean {
            public DataBean data;
            public String sign;

            public static class DataBean {
                /**
                 * Prints every DataBean field for logging; wx_to_type is an int and is written
                 * without quotes, while null strings appear as 'null'.
                 */
                @Override
                public String toString() {
                    return "DataBean{" +
                            "bank_code='" + bank_code + '\'' +
                            ", bank_message='" + bank_message + '\'' +
                            ", hf_seq_id='" + hf_seq_id + '\'' +
                            ", huifu_id='" + huifu_id + '\'' +
                            ", party_order_id='" + party_order_id + '\'' +
                            ", qr_code='" + qr_code + '\'' +
                            ", token='" + token + '\'' +
                            ", wx_to_appid='" + wx_to_appid + '\'' +
                            ", wx_to_type=" + wx_to_type +
                            ", wx_to_path='" + wx_to_path + '\'' +
                            ", ali_to_path='" + ali_to_path + '\'' +
                            ", remark='" + remark + '\'' +
                            ", req_date='" + req_date + '\'' +
                            ", req_seq_id='" + req_seq_id + '\'' +
                            ", resp_code='" + resp_code + '\'' +
                            ", resp_desc='" + resp_desc + '\'' +
                            ", trade_type='" + trade_type + '\'' +
                            ", trans_amt='" + trans_amt + '\'' +
                            ", trans_stat='" + trans_stat + '\'' +
                            '}';
                }

                public String bank_code;
                public String bank_message;
                public String hf_seq_id;
                public String huifu_id;
                public String party_order_id;
                public String qr_code;
                public String token;
                public String wx_to_appid;
                /**
                 * Read as an int, so a non-numeric wx_to_type in the response makes Gson throw out
                 * of parser.
                 */
                public int wx_to_type;
                public String wx_to_path;
                public String ali_to_path;
                public String remark;
                public String req_date;
                public String req_seq_id;
                public String resp_code;
                public String resp_desc;
                public String trade_type;
                public String trans_amt;
                public String trans_stat;

            }
        }
    }
}
