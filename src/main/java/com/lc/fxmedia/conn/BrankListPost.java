/*
 * Fetches the home/brand_list reply and converts the whole JSON text into a BrankListBean through
 * JsonUtil. If that conversion throws, the stack trace is printed and null is returned instead of
 * a bean.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BrankListBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("home/brand_list")
public class BrankListPost extends BaseAsyPost<BrankListBean> {
    public String brand_classify_id;
    /**
     * Paging starts at 1, the first page.
     */
    public int page = 1;

    public BrankListPost(AsyCallBack<BrankListBean> callBack) {
        super(callBack);
    }

    @Override
    protected BrankListBean parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            BrankListBean result = JsonUtil.parseJsonToBean(jsonObject.toString(), BrankListBean.class);

            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

}
