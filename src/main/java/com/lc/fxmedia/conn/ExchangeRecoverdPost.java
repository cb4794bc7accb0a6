/*
 * Loads one page of the points exchange record, with page starting at 1, and maps the reply to
 * IntegralOrderDetailsList; a mapping failure is printed and yields null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.IntegralOrderDetailsList;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet(value = "integral/conversion_record")
public class ExchangeRecoverdPost extends BaseAsyPostForm<IntegralOrderDetailsList> {

    public int page = 1;
    public ExchangeRecoverdPost(AsyCallBack<IntegralOrderDetailsList> cb) {
        super(cb);
    }

    @Override
    protected IntegralOrderDetailsList parser(JSONObject t) throws Exception {

        super.parser(t);

        try {
            IntegralOrderDetailsList info = JsonUtil.parseJsonToBean(t.toString(), IntegralOrderDetailsList.class);

            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Paged holder with total, per_page and current_page counters, the reply code and message, and
     * an Item list that starts out empty.
     */
    public
    class Info {

        public int total;
        public int per_page;
        public int current_page;

        public int code;
        public String message;

        public List<Item> list = new ArrayList<>();
    }
}
