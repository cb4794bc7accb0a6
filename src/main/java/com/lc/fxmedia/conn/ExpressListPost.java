/*
 * Loads express companies grouped by initial letter and flattens them into one Item list for
 * display: a Letter header followed by that group's Company rows. Nothing is added unless code is
 * 0 and result is an array.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.recycler.item.Company;
import com.lc.fxmedia.recycler.item.Letter;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(value = "express/expressList")
public class ExpressListPost extends BaseAsyPost<ExpressListPost.Info> {




    public ExpressListPost(AsyCallBack<Info> cb) {
        super(cb);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        Info info = new Info();
        info.message = t.optString("message");
        info.code = t.optInt("code");

        if (info.code == 0) {
            JSONArray array = t.optJSONArray("result");
            if (array != null) {

                // Example: group A with two companies and group B with one give the list Letter A,
                // Company, Company, Letter B, Company, which is five items in order.
                for (int i = 0; i < array.length(); i++) {
                    // Each group entry must be a JSON object, because optJSONObject returns null
                    // otherwise and reading prefix on the next lines would throw.
                    JSONObject object = array.optJSONObject(i);

                    Letter letter = new Letter();
                    letter.name = object.optString("prefix");
                    info.list.add(letter);

                    JSONArray jsonArray = object.optJSONArray("list");
                    if (jsonArray != null) {

                        for (int j = 0; j < jsonArray.length(); j++) {

                            JSONObject jsonObject = jsonArray.optJSONObject(j);
                            Company company = new Company();
                            // express_id is read with optString, so a numeric id arrives as its
                            // text form.
                            company.id = jsonObject.optString("express_id");
                            company.name = jsonObject.optString("name");
                            company.code = jsonObject.optString("code");

                            info.list.add(company);
                        }
                    }
                }
            }
        }

        return info;
    }

    public class Info {
        public String message;
        public int code;

        public List<Item> list = new ArrayList<>();
    }
}
