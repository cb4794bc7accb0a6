/*
 * Places a points-goods redemption with quantity, contact and a full delivery address including
 * coordinates, then maps the reply to Info.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("integral/redemption")
public class ExchangeGoodPost extends BaseAsyPostForm<Info> {
    //类型 1我的 2其它
    public String from;
    //要兑换的积分商品
    public String integral_id;
    //填写的联系人
    public String name;
    //手机号
    public String phone;
    //物品数量
    public String number;
    //省
    public String province;
    //城市
    public String city;
    //区域
    public String area;
    //大街
    public String street;
    //地址
    public String address;
    /* 经纬度*/
    public String lat;
    /**
     * Coordinates are held as strings here, while the Address parsed in ExchangePost holds them as
     * doubles.
     */
    public String lng;

    public ExchangeGoodPost(AsyCallBack<Info> cb) {
        super(cb);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        // On failure the stack trace is printed and null is returned instead of throwing.
        try {
            Info form = JsonUtil.parseJsonToBean(t.toString(), Info.class);

            return form;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }
}
