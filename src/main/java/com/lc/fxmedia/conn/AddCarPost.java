/*
 * Adds goods to the logged-in cart through cart/create. The response is mapped onto Info, or null
 * on failure.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("cart/create")
public class AddCarPost extends BaseAsyPostForm<Info> {

    public AddCarPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * goods_id and number have no default and stay null unless set, while the other string fields
     * start empty.
     */
    public String goods_id;
    public String store_id="";
    public String goods_name="";
    public String file="";
    public String products_id="";
    public String number;
    public String attr="";
    public String goods_attr="";
    /**
     * The values 100 and 0 are used when the caller leaves these two fields unset.
     */
    public String discount="100";
    public String is_vip="0";
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info;
        try {
            info = JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }
}
