/*
 * Deletes one member coupon, and the parser returns true exactly when the response code is 0.
 * position is kept on the request object; the parser does not read it.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.CouponListInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_coupon/del")
public class CouponDelPost extends BaseAsyPostForm<Boolean> {

    public String member_coupon_id;
    public int position;
    public CouponDelPost(AsyCallBack<Boolean> back) {
        super(back);
    }

    @Override
    protected Boolean parser(JSONObject t) throws Exception {
        super.parser(t);
        // The CouponListInfo only carries the code for the comparison below.
        CouponListInfo couponListInfo =new CouponListInfo();

        couponListInfo.code = t.optInt("code");
        if (couponListInfo.code == 0) {

            return true;

        }else {
            return false;
        }
    }
}
