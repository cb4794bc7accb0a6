/*
 * Requests the goods categories from goods/goods_category and maps the reply onto
 * GoodsClassfyBean.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.GoodsClassfyBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("goods/goods_category")
public class AllclassfyDatasPost extends BaseAsyPostForm<GoodsClassfyBean> {
    public AllclassfyDatasPost(AsyCallBack<GoodsClassfyBean> back) {
        super(back);
    }

    @Override
    protected GoodsClassfyBean parser(JSONObject jsonObject) throws Exception {
        // No base parser is called. A mapping exception is swallowed without printing, and null is
        // returned.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), GoodsClassfyBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
