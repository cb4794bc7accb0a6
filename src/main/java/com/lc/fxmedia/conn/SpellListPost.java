/*
 * Requests the merge/index activity list using a category, a recommendation filter, a keyword and
 * a page. The whole JSON reply is mapped onto a SpellListBean through JsonUtil, and if that
 * mapping throws, the error is printed and the result is null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.SpellListBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 惠省活动
 */

@HttpInlet("merge/index")
public class SpellListPost extends BaseAsyPostForm<SpellListBean> {
    public int merge_classify_id = 0; //拼团分类(0:全部分类)
    public int is_best = 0; // 是否精品推荐不传所有0:推荐1:精品推荐2:拼团列表
    public String keyword = "";
    public int page = 1;

    public SpellListPost(AsyCallBack<SpellListBean> back) {
        super(back);
    }

    @Override
    protected SpellListBean parser(JSONObject o) throws Exception {
        super.parser(o);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), SpellListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when conversion threw, so callers must handle a null result.
        return null;
    }
}
