/*
 * Carries the goods listing filters for 'goods/index' and maps the entire reply onto a
 * NewEndorsementBean with Gson. It does not call the base parser or check the code, so failure
 * replies are mapped the same way and Gson errors propagate.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.NewEndorsementBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "goods/index")
public class NewEndorsementPost extends BaseAsyPost<NewEndorsementBean> {
    public String parameter = "";
    public String rank = "";
    public String shop = "";
    public String freight_status = "";
    public String is_freight = "";
    public String keyword = "";
    public String brand_id = "";
    public String goods_classify_id = "";
    public String goods_number = "";
    public String minimum_price = "";
    public String top_price = "";
    /**
     * Unlike the empty-string filters, is_distributor and is_distribution start at '2' and '0'.
     */
    public String is_distributor = "2";
    public String is_distribution = "0";
    public int page = 1;

    public NewEndorsementPost(AsyCallBack<NewEndorsementBean> back) {
        super(back);
    }

    @Override
    protected NewEndorsementBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), NewEndorsementBean.class);
    }
}
