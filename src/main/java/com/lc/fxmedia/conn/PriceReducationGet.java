/*
 * Sends a goods price reduction to goods/depreciate_goods with the goods and store ids plus the
 * old and new prices. The reply is mapped into an Info through JsonUtil, and null is returned when
 * mapping throws.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 商品降价
 */
@HttpInlet("goods/depreciate_goods")
public class PriceReducationGet extends BaseAsyPost<Info> {
    /**
     * goods_id and store_id have no default and stay null unless set, while both prices start as
     * empty strings.
     */
    public String goods_id;
    public String store_id;
    /**原价*/
    public String price="";
    /**降价后价格*/
    public String goods_price = "";

    public PriceReducationGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
