/*
 * Submits a store application and parses the reply into the shared Info bean. The many public
 * fields describe the store, its owner's identity documents and its bank account, and HttpTimeout
 * raises the read and connect timeouts to 120. parser first lets JsonUtil map the reply with its
 * result object taken out. It then copies the store fields from result into info.data by hand and
 * sets TOAST from the reply's message. Any exception on that path is printed and turns into a null
 * result.
 */
package com.lc.fxmedia.conn;

import android.text.TextUtils;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpTimeout;

import org.json.JSONObject;

@HttpInlet("my/create_store_new")
@HttpTimeout(read = 120,connect = 120)
public class CreateStorePost extends BaseAsyPostForm<Info> {

    /**
     * Default values: shop is "1" and password is empty unless the caller changes them.
     */
    public String shop = "1";
    public String password = "";

    public String store_name;

    public int store_type;
    public String category;
    public String child_category;

    public String full_name;
    public String address;
    public String phone;
    public String area;
    public String area_id;

    public String province;
    public String city;
    public String province_id;
    public String city_id;

    public String lng;
    public String lat;
    public String keywords;
    public String entry_fee;
    public String company_name;

    public String company_number;
    public String business_license;
    public String store_image;
    public String credit_code;
    public String business_circle_id;
    public String open_city_id;

    public String ID_type;
    public String auth_name;
    public String auth_number;
    public String ID_front_file;
    public String ID_back_file;
    public String bank_number;
    public int business_enterprise_type;
    public String bank_file;
    public String bank_province;

    public String bank_city;
    public String bank_area;
    public String account_name;
    public String account_bank_name;
    public String account_sub_branch;
    public String type;


    public String tel;
    public String invitation_code; //邀请码
    public String logo;
    /**
     * Defaults to 0 when the caller does not set it.
     */
    public int organization_id = 0;
    public String file;
    public String file1;

    public CreateStorePost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Ignores fieldName and gives the int value itself as text, so organization_id left at 0
     * yields "0".
     */
    @Override
    protected String fieldKey(String fieldName, int value) {
        return value + "";
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        try {

            TOAST = t.optString("message");
            // Works on a copy built from the reply's text, so removing result below leaves t
            // unchanged.
            JSONObject obj = new JSONObject(t.toString());
            Object result = obj.opt("result");
            JSONObject jsonObject = null;
            // result is used only when it is a JSON object; a string, an array or a missing value
            // leaves jsonObject null, and the reply is then mapped as is.
            if (result instanceof JSONObject) {
                jsonObject = (JSONObject) result;
            }
            if (jsonObject != null) {
                // Taken out before the bean mapping so that result is not mapped onto Info; its
                // values are copied into info.data afterwards.
                obj.remove("result");
            }
            Info info = JsonUtil.parseJsonToBean(obj.toString(), Info.class);
            if (info == null) {
                return null;
            }
            if (info.data == null) {
                // DataBean is inner to Info, so it is created through the parsed info instance.
                info.data = info.new DataBean();
            }
            if (jsonObject != null) {
                // A store_id already mapped from the reply wins; the store_id in result only fills
                // an empty one.
                if (TextUtils.isEmpty(info.data.store_id)) {
                    info.data.store_id = jsonObject.optString("store_id");
                }
                info.data.store_name = jsonObject.optString("store_name");
                // Defaults to -1 when result has no status.
                info.data.status = jsonObject.optInt("status", -1);
                info.data.status_text = jsonObject.optString("status_text");
            }

            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
