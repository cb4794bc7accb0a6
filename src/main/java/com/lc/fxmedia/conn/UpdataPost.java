/*
 * Posts the version name and maps a successful reply onto a nested Info through JsonUtil; callers
 * read the version details from info.result.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 更新检测: sends the installed version name; result tells whether a newer package exists
 * (is_update 1), where to download it (url), its title and description, and whether the update is
 * mandatory (type "1").
 */
@HttpInlet("home/app_update_check")
public class UpdataPost extends BaseAsyPost<UpdataPost.Info> {

    public String version;

    public UpdataPost(AsyCallBack<Info> back) {
        super(back);
    }

    /**
     * A non-zero code returns null, so the callback's onFail gets the server message.
     */
    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        // The code is checked on the raw reply, so the mapper only ever sees success replies.
        if (t.optInt("code") != 0) {
            return null;
        }
        return JsonUtil.parseJsonToBean(t.toString(), Info.class);
    }

    /**
     * The reply and its result share this shape: the reply fills code, message and result, and
     * result fills the version fields.
     */
    public static class Info {
        public int code;
        public String message;
        /**
         * Using the same type for the result lets one class describe both levels; read the version
         * fields from result, not from the outer Info.
         */
        public Info result;

        /**
         * is_update is an int, so it stays 0 when nothing sets it, while type stays null and is
         * compared as the text "1".
         */
        public int is_update;
        public String url;
        public String title;
        public String description;
        public String type;

        public int getIs_update() {
            return is_update;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }
    }
}
