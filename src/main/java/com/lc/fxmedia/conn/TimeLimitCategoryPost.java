/*
 * Posts to time_limit/class_index and uses Gson to decode the full reply into a CategoryEntity,
 * without calling super.parser first.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.entity.CategoryEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("time_limit/class_index")
public class TimeLimitCategoryPost extends BaseAsyPostForm<CategoryEntity> {
    public TimeLimitCategoryPost(AsyCallBack<CategoryEntity> back) {
        super(back);
    }

    @Override
    protected CategoryEntity parser(JSONObject o) throws Exception {
        Gson gson = new Gson();
        // TypeToken<CategoryEntity> resolves to the same type as CategoryEntity.class.
        return gson.fromJson(o.toString(), new TypeToken<CategoryEntity>() {
        }.getType());
    }
}
