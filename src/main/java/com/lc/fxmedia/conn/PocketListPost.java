/*
 * Loads a paged list of red packets from member_packet/index and builds a PocketInfo by hand. It
 * fills in the paging values, one RedPocketItem per entry with shortened times, and the counts
 * from a statistics object. A non-zero code returns null.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.PocketInfo;
import com.lc.fxmedia.recycler.item.RedPocketItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("member_packet/index")
public class PocketListPost extends BaseAsyPostForm<PocketInfo> {

    public String status;
    public int page;

    public PocketListPost(AsyCallBack<PocketInfo> callBack) {
        super(callBack);
        page = 1;
    }

    @Override
    protected PocketInfo parser(JSONObject o) throws Exception {
        super.parser(o);
        PocketInfo info = new PocketInfo();
        info.code = o.optInt("code");
        // With code 0, a missing result or statistics object leaves that part empty instead of
        // causing a failure.
        if (info.code == 0) {
            JSONObject result = o.optJSONObject("result");
            if (result != null) {
                info.total = result.optInt("total");
                info.per_page = result.optInt("per_page");
                info.current_page = result.optInt("current_page");
                JSONArray array = result.optJSONArray("data");
                RedPocketItem pocketItem;
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        pocketItem = new RedPocketItem(null);
                        // type comes from this request's status field, not from the reply, so
                        // every item in one response gets the same type.
                        pocketItem.type = status;
                        pocketItem.id = object.optString("red_packet_id");
                        pocketItem.title = object.optString("title");
                        pocketItem.actual_price = object.optString("actual_price");
                        pocketItem.full_subtraction_price = object.optString("full_subtraction_price");
                        pocketItem.start_time = object.optString("start_time");
                        pocketItem.end_time = object.optString("end_time");
                        // Only a value containing a space is shortened. The part before the first
                        // space is kept and passed to MoneyUtils.ChangeLineToPoint with "-" and
                        // ".", and values without a space are left as received.
                        if (pocketItem.start_time.contains(" ")) {
                            pocketItem.start_time = MoneyUtils.ChangeLineToPoint(pocketItem.start_time.split(" ")[0], "-", ".");
                        }
                        if (pocketItem.end_time.contains(" ")) {
                            pocketItem.end_time = MoneyUtils.ChangeLineToPoint(pocketItem.end_time.split(" ")[0], "-", ".");
                        }
                        info.list.add(pocketItem);
                    }
                }
            }

            // statistics is read from the top level, beside result, and its counts are kept as
            // strings.
            JSONObject statistics = o.optJSONObject("statistics");
            if (statistics != null) {
                info.unused = statistics.optString("unused");
                info.been_used = statistics.optString("been_used");
                info.have_expired = statistics.optString("have_expired");
            }
            return info;
        }
        return null;
    }
}
