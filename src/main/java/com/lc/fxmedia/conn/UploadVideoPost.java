/*
 * Uploads one video file to image/upload_video and reads code and message from the reply into
 * Info.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.File;

import org.json.JSONObject;

@HttpInlet("image/upload_video")
public class UploadVideoPost extends BaseAsyPostForm<UploadVideoPost.Info> {

    /**
     * Null until the caller sets the file.
     */
    public File video;

    public UploadVideoPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) throws Exception {
        super.parser(o);
        Info info = new Info();
        info.message = o.optString("message");
        info.code = o.optInt("code");
        // Only code 0 copies url and view_url. Any other code leaves both null, so callers should
        // check code first.
        if (info.code == 0) {
            info.url = o.optString("url");
            info.view_url = o.optString("view_url");
        }
        return info;
    }

    public class Info {
        public int code;
        public String message;
        public String url;
        public String view_url;//用于商品详情介绍
    }
}
