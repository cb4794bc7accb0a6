/*
 * Loads one page of store goods for a category, with page starting at 1, and maps the reply to
 * BrankListBean.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.BrankListBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(value = "store/good_list")
public class FindShopPost extends BaseAsyPostForm<BrankListBean> {
    public String category;

    public int page = 1;

    public FindShopPost(AsyCallBack<BrankListBean> cb) {
        super(cb);
    }

    @Override
    protected BrankListBean parser(JSONObject t) throws Exception {
        super.parser(t);

        // Mapping failures are printed and produce a null result instead of an exception.
        try {
            BrankListBean result = JsonUtil.parseJsonToBean(t.toString(), BrankListBean.class);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
