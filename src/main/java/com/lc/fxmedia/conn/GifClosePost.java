/*
 * Declares a POST to index/setGiftClose that uses the raw base type with no result model.
 */
package com.lc.fxmedia.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Response;

@HttpInlet("index/setGiftClose")
public class GifClosePost extends BaseAsyPost {


    public GifClosePost(AsyCallBack callback) {
        super(callback);
    }
    /**
     * Passes the okhttp Response straight to the base parser without reading anything from it.
     */
    @Override
    protected Object parser(Response t) {
        return super.parser(t);
    }

}
