/*
 * Request for chat/favorite that describes one item to save, with title, content, type, duration
 * and file fields. The reply is parsed into the raw BaseEntity.
 */
package com.lc.fxmedia.im.dao;

import com.google.gson.Gson;
import com.lc.fxmedia.conn.BaseAsyPost;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("chat/favorite")
public class MessageCollectDao extends BaseAsyPost<BaseEntity> {
    public String title;
    public String content;
    /**
     * The int fields default to 0 and the String fields to null when a caller leaves them unset.
     */
    public int type;
    public int duration;//时长
    public String file;
    public String file_path;

    public MessageCollectDao(AsyCallBack<BaseEntity> back) {
        super(back);
    }

    @Override
    protected BaseEntity parser(JSONObject obj) throws Exception {
        super.parser(obj);
        return new Gson().fromJson(obj.toString(),BaseEntity.class);
    }
}
