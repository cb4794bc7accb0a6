/*
 * Minimal POST base for the server root without a version path. It adds no token header, header
 * handling or message parsing, so all of its behaviour comes from the parent class.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpServer;

@HttpServer("https://m.media-app.example/")
@HttpFinish(true)
public class BaseNewSysSet<T> extends AsyPost<T> {


    public BaseNewSysSet(AsyCallBack<T> back) {
        super(back);
    }

}
