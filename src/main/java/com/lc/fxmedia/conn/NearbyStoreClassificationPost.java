/*
 * Maps the 'store/store_classify_list' reply onto a BaseEntity wrapping a list of Classification
 * with Gson after the base parser, with no code check. The anonymous TypeToken subclass keeps the
 * full generic type, so Gson builds Classification objects in the list instead of plain maps.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 附近门店模块分类列表
 */
@HttpInlet(value = "store/store_classify_list")
public class NearbyStoreClassificationPost extends BaseAsyPostForm<BaseEntity<List<NearbyStoreClassificationPost.Classification>>> {
    public NearbyStoreClassificationPost(AsyCallBack<BaseEntity<List<Classification>>> back) {
        super(back);
    }

    @Override
    protected BaseEntity<List<Classification>> parser(JSONObject o) throws Exception {
        super.parser(o);
        return new Gson().fromJson(o.toString(), new TypeToken<BaseEntity<List<Classification>>>() {
        }.getType());
    }

    public static class Classification {
        /**
         * 分类id
         */
        @SerializedName("name")
        public String id;

        /**
         * 分类名称
         */
        @SerializedName("title")
        public String title;

        /**
         * 分类图片
         */
        @SerializedName("img")
        public String img;

        /**
         * 分类类型
         */
        @SerializedName("type")
        public Integer type;
        /**
         * 分类类型文字
         */
        @SerializedName("type_text")
        public String typeText;
    }
}
