/*
 * Queries distribution_become/query_point and deserialises the whole reply into IsBecomeModel with
 * Gson.
 */
package com.lc.fxmedia.conn;

import com.google.gson.Gson;
import com.lc.fxmedia.entity.IsBecomeModel;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//成为分销商
@HttpInlet("distribution_become/query_point")
public class DistributionBecome extends BaseAsyPost<IsBecomeModel> {

    /**
     * Empty rather than null by default.
     */
    public String out_trade_no = "";

    public DistributionBecome(AsyCallBack<IsBecomeModel> back) {
        super(back);
    }

    @Override
    protected IsBecomeModel parser(JSONObject t) throws Exception {
        // Unlike its sibling classes, this parser skips super.parser and has no catch. A Gson
        // parse failure therefore propagates as an exception from parser.
        Gson gson = new Gson();
        IsBecomeModel info = gson.fromJson(t.toString(), IsBecomeModel.class);
        return info;
    }

}
