/*
 * Fetches tracking for an order and converts the reply into a LogisticsDetailInfo: an optional
 * goods summary, a status item with carrier name and waybill number, and a timeline list for
 * display. Parsing needs code 0 and a result object. The timeline is built only when result.status
 * is 200 and result.data is non-empty. It starts with a top item carrying the address, then middle
 * entries, then a bottom entry for the last trace record.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.LogisticsDetailInfo;
import com.lc.fxmedia.recycler.item.CourierItem;
import com.lc.fxmedia.recycler.item.LogisticsBottomItem;
import com.lc.fxmedia.recycler.item.LogisticsGoodItem;
import com.lc.fxmedia.recycler.item.LogisticsMiddleItem;
import com.lc.fxmedia.recycler.item.LogisticsStatusItem;
import com.lc.fxmedia.recycler.item.LogisticsTopItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "express/view")
public class ExpressPost extends BaseAsyPost<LogisticsDetailInfo> {


    public String order_id = "";
    //1 物品的信息 2订单信息
    public String type = "";

    public String express_number;
    public String express_value;

    public ExpressPost(AsyCallBack<LogisticsDetailInfo> cb) {
        super(cb);
    }

    @Override
    protected LogisticsDetailInfo parser(JSONObject t) throws Exception {
        super.parser(t);

        LogisticsDetailInfo m = new LogisticsDetailInfo();
        m.message = t.optString("message");
        // The message is also put into the inherited TOAST field.
        TOAST = m.message;
        m.code = t.optInt("code");

        JSONObject result = t.optJSONObject("result");

        if (result != null) {

            if (m.code == 0) {

                // goods_view is read from the top level of the reply, not from result.
                JSONObject object = t.optJSONObject("goods_view");

                if (object != null) {
                    LogisticsGoodItem logisticsGoodItem = new LogisticsGoodItem();
                    logisticsGoodItem.title = object.optString("goods_name");
                    logisticsGoodItem.thumb = object.optString("file");
                    // The price text depends on single_price. "0" gives "¥" plus price; otherwise
                    // it shows points plus cash, so single_price "100" with price "5.00" gives
                    // "100积分+ ¥5.00", and with price "0.00" gives just "100积分".
                    if (object.optString("single_price").equals("0")) {
                        logisticsGoodItem.price = "¥" + object.optString("price");
                    } else {
                        logisticsGoodItem.price = object.optString("single_price") + "积分" + (object.optString("price").equals("0.00") ? "" : "+ ¥" + object.optString("price"));
                    }
                    m.logisticsGoodItem = logisticsGoodItem;
                }

                LogisticsStatusItem logisticsStatusItem = new LogisticsStatusItem();
                m.status = result.optInt("status");

                if (m.status == 200) {

                    // state "3" is treated below as signed when the first trace entry is handled.
                    logisticsStatusItem.state = result.optString("state");
                    logisticsStatusItem.expressCode = result.optString("com");

                    if (logisticsStatusItem.state.equals("3")) {

                        CourierItem courierItem = new CourierItem();
                        courierItem.company = result.optString("com");
                        courierItem.number = result.optString("nu");
                    }

                    JSONArray array = result.optJSONArray("data");

                    if (array != null && array.length() > 0) {

                        LogisticsTopItem topItem = new LogisticsTopItem();
                        topItem.address = t.optString("address");
                        m.list.add(topItem);

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.optJSONObject(i);

                            String ft = item.optString("context");


                            // Each time must be a day and a clock time split by a space, each part
                            // at least five characters long. For a yyyy-MM-dd HH:mm:ss value, the
                            // day keeps MM-dd and the time keeps HH:mm.
                            String[] times = item.optString("time").split(" ");
                            // The first trace record appears only when its text contains 已签收 or
                            // state is "3"; it then becomes a signed middle item marked stats "1".
                            // Otherwise it is dropped.
                            if (i == 0) {
                                if (ft.contains("已签收") || logisticsStatusItem.state.equals("3")) {
                                    LogisticsMiddleItem middleItem = new LogisticsMiddleItem();
                                    middleItem.day = times[0].substring(5);
                                    middleItem.time = times[1].substring(0, 5);
                                    middleItem.status1 = "已签收";
                                    middleItem.status2 = ft;
                                    middleItem.stats = "1";
                                    m.list.add(middleItem);
                                }
                            } else {
                                // Example with three records: index 0 is handled as above, index 1
                                // becomes a plain middle item and index 2 becomes the bottom item.
                                // With a single record, no bottom item is added.
                                if (i == array.length() - 1) {
                                    LogisticsBottomItem bottomItem = new LogisticsBottomItem();
                                    bottomItem.day = times[0].substring(5);
                                    bottomItem.time = times[1].substring(0, 5);
                                    bottomItem.state = ft;

                                    m.list.add(bottomItem);
                                } else {

                                    LogisticsMiddleItem middleItem = new LogisticsMiddleItem();

                                    middleItem.status1 = ft;
                                    middleItem.day = times[0].substring(5);
                                    middleItem.time = times[1].substring(0, 5);
                                    m.list.add(middleItem);
                                }
                            }
                        }
                    }
                }
                // Carrier name and number are set whenever code is 0 and result exists, even if
                // status is not 200 and no timeline was built.
                logisticsStatusItem.expressCompany = result.optString("express_name");
                logisticsStatusItem.expressNo = result.optString("nu");
                m.logisticsStatusItem = logisticsStatusItem;
            }
        }
        return m;
    }
}
