/*
 * Uploads picture files with a type label to image/app_upload and reads the reply by hand into
 * Info. message is copied into both TOAST and Info, and the url key is stored in fileurl.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("image/app_upload")
public class UploadPicPost extends BaseAsyPostForm<UploadPicPost.Info> {

    public UploadPicPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * Starts empty, so the caller adds files before the request runs.
     */
    public List<File> picArr = new ArrayList<>();
    public String type = "goods";

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString("message");
        Info info = new Info();
        info.message = o.optString("message");
        info.code = o.optInt("code");
        // The reply key is url, stored under the name fileurl.
        info.fileurl = o.optString("url");
        info.view_url = o.optString("view_url");
        return info;
    }

    @Override
    protected String fieldKey(String field, int index) {
        return String.valueOf(index);
    }

    public class Info {
        public String message;
        public int code;
        public String fileurl;
        public String view_url;//用于商品详情介绍
    }
}
