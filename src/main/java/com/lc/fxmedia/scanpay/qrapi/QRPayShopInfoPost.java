/*
 * Gets store and user data from store/off_store_info for store_id and goods_id, and parses a
 * code-0 reply into QRPayShopInfoBean, whose payload sits under result rather than data.
 */
package com.lc.fxmedia.scanpay.qrapi;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPostForm;
import com.lc.fxmedia.scanpay.qrbean.QRPayShopInfoBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取店铺及用户信息
 */
@HttpInlet("store/off_store_info")
public class QRPayShopInfoPost extends BaseAsyPostForm<QRPayShopInfoBean> {
    public String goods_id;//商品id
    public String store_id;//店铺id
    /**
     * type defaults to off_code; salting has no default and stays null unless set.
     */
    public String type = "off_code";
    public String salting;
    @Override
    protected QRPayShopInfoBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString("message");
        if (jsonObject.optInt("code") == 0){
            return new Gson().fromJson(jsonObject.toString(), QRPayShopInfoBean.class);
        }
        return null;
    }

    public QRPayShopInfoPost(AsyCallBack<QRPayShopInfoBean> back) {
        super(back);
    }
}
