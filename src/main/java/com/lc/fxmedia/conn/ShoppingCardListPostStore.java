/*
 * Loads a store's paged list of recharge-card holders into the shared ShoppingCardItemBean. The
 * result object is first parsed into ShoppingCardStoreBean.ResultBean. Paging numbers and each
 * holder's member id, balance, phone, nickname and avatar are then copied into flat
 * ShoppingCardItem entries.
 */
package com.lc.fxmedia.conn;

import com.lc.fxmedia.entity.ShoppingCardItemBean;
import com.lc.fxmedia.entity.ShoppingCardStoreBean;
import com.lc.fxmedia.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;

import org.json.JSONObject;

@HttpInlet("recharge/store_recharge_user_list")
public class ShoppingCardListPostStore extends BaseAsyPost<ShoppingCardItemBean> {

    /**
     * Has no default, so it stays 0 unless the caller sets it.
     */
    public int page;

    public ShoppingCardListPostStore(AsyCallBack<ShoppingCardItemBean> callBack) {
        super(callBack);
    }

    @Override
    protected ShoppingCardItemBean parser(JSONObject o) throws Exception {
        super.parser(o);
        int code = o.optInt("code");
        String message = o.optString("message");

        ShoppingCardItemBean bean = new ShoppingCardItemBean();
        // On a nonzero code the bean comes back empty rather than null. Its list is left as
        // ShoppingCardItemBean created it.
        if (code == 0) {
            // The result object is passed to JsonUtil as a string and mapped into the store-side
            // ResultBean. Its getters feed the copy below.
            ShoppingCardStoreBean.ResultBean result = JsonUtil.parseJsonToBean(o.optString("result"), ShoppingCardStoreBean.ResultBean.class);
            bean.total = result.getTotal();
            bean.per_page = result.getPer_page();
            bean.current_page = result.getCurrent_page();
            bean.last_page = result.getLast_page();

            ArrayList<ShoppingCardItemBean.ShoppingCardItem> shoppingCardItemArrayList = new ArrayList<>();
            // Each data entry becomes one ShoppingCardItem in the same order. The list holds the
            // nickname and avatar fields; store_name and logo are not filled on this side.
            for (int i = 0; i < result.getData().size(); i++) {
                ShoppingCardItemBean.ShoppingCardItem shoppingCardItem = new ShoppingCardItemBean.ShoppingCardItem();
                shoppingCardItem.member_id = result.getData().get(i).getMember_id();
                shoppingCardItem.balance = result.getData().get(i).getBalance();
                shoppingCardItem.phone = result.getData().get(i).getPhone();
                shoppingCardItem.nickname = result.getData().get(i).getNickname();
                shoppingCardItem.avatar = result.getData().get(i).getAvatar();
                shoppingCardItemArrayList.add(shoppingCardItem);

            }

            // The whole list replaces bean.list at once, after every entry is built.
            bean.list = shoppingCardItemArrayList;


        }
        return bean;
    }
}
