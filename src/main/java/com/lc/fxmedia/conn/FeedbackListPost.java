/*
 * Loads feedback categories under parent_id, where 0 gives the top level, as a BaseEntity wrapping
 * a list of FeedbackEntity.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.entity.FeedbackEntity;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet(value = "setting/feedback_type_list")
public class FeedbackListPost extends BaseAsyPostForm<BaseEntity<List<FeedbackEntity>>> {

    //0 一级分类
    public String parent_id;


    public FeedbackListPost(AsyCallBack<BaseEntity<List<FeedbackEntity>>> cb) {
        super(cb);
    }

    @Override
    protected BaseEntity<List<FeedbackEntity>> parser(JSONObject t) throws Exception {
        // An anonymous TypeToken keeps the nested generic type at run time, so Gson builds
        // FeedbackEntity objects inside the list; exceptions propagate.
        BaseEntity<List<FeedbackEntity>> info = new Gson().fromJson(t.toString(), new TypeToken<BaseEntity<List<FeedbackEntity>>>() {
        }.getType());
        return info;
    }
}
