/*
 * Sells gas-bill top-ups: the user picks a gas provider from a dialog, the fragment loads that
 * provider's products into a non-scrolling list, and a ChargeFireEvent received on the main thread
 * starts the purchase. The purchase reads the account number, shows a confirmation dialog, and on
 * confirm posts an order, then opens RechargeShouyinActivity with the returned order number. The
 * single GetProductPost built in init is shared: the provider dialog reconfigures and re-executes
 * it, and the order callback reads its code. EventBus registration runs after init in
 * onActivityCreated and is undone in onDestroy.
 */
package com.lc.fxmedia.recharge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recharge.activity.RechargeShouyinActivity;
import com.lc.fxmedia.recharge.adapter.RechargeCenterAdapter;
import com.lc.fxmedia.recharge.api.ChargeConfirmPost;
import com.lc.fxmedia.recharge.api.GetProductPost;
import com.lc.fxmedia.recharge.bean.ChargeFireEvent;
import com.lc.fxmedia.recharge.bean.RechargeCenterBean;
import com.lc.fxmedia.recharge.dialog.RechargeCenterDialog;
import com.lc.fxmedia.recharge.dialog.UtilsGasListDialog;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeFireFragment extends AppV4Fragment {

    RecyclerView fireList;
    TextView fireAreaText;
    EditText fireAccountEdit;
    GetProductPost getProductPost;
    RechargeCenterAdapter fireAdapter;
    /**
     * Text from the latest product response, shown in the confirmation dialog; it stays empty
     * until a product request succeeds.
     */
    String content = "";
    UtilsGasListDialog gasListDialog;
    /**
     * Trimmed account number captured when an event arrives; the Confirm callback reads this field
     * when the button is pressed, so a later event overwrites what an open dialog will submit.
     */
    String fireNumber = "";

    @Override
    protected int layoutId() {
        return R.layout.fragment_charge_fire;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run first so that the list layout, provider dialog and request object exist
        // before any event can reach this fragment.
        init();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeCenterEvent(final ChargeFireEvent event) {
        // Because of the trim, whitespace-only input counts as empty and stops the flow with a
        // toast.
        fireNumber = fireAccountEdit.getText().toString().trim();
        if (fireNumber.equals("")){
            UtilToast.show("请输入充值户号");
            return;
        }
        // The dialog shows the product name, price, the stored content and the account number;
        // nothing is ordered until Confirm is pressed.
        new RechargeCenterDialog(getActivity(), event.name, event.price, content,fireNumber){
            @Override
            public void Confirm() {
                setOrder(event.product_id,fireNumber,event.y_price,event.price,event.name,event.product_type);
            }
        }.show();
    }

    /**
     * Sends the order with product_type fixed to "3" and the account number as code; the
     * product_type argument is only forwarded to the next activity.
     */
    private void setOrder(String product_id, String number, final String y_price, final String price, final String product_desc, final String product_type) {
        ChargeConfirmPost post = new ChargeConfirmPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String order_number) throws Exception {
                // The code extra comes from getProductPost.code, which GasName sets to "", not
                // from the number argument.
                startVerifyActivity(RechargeShouyinActivity.class, new Intent()
                        .putExtra("price", price)
                        .putExtra("order_number", order_number)
                        .putExtra("code", getProductPost.code)
                        .putExtra("product_type",product_type)
                );
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        post.product_type = "3";
        post.product_id = product_id;
        post.code = number;
        post.y_price = y_price;
        post.price = price;
        post.product_desc = product_desc;
        post.execute(this);
    }

    private void init() {
        // The list itself does not scroll vertically
        fireList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // On each provider choice the shared request is reset to type "rqf" with only gas_name set
        // (code, pro, city and need_ytype cleared) and run again; the null check covers a choice
        // made before the request object is assigned below.
        gasListDialog = new UtilsGasListDialog(getActivity()) {
            @Override
            public void GasName(String name) {
                fireAreaText.setText(name);
                if (getProductPost != null) {
                    getProductPost.type = "rqf";
                    getProductPost.code = "";
                    getProductPost.pro = "";
                    getProductPost.city = "";
                    getProductPost.need_ytype = "";
                    getProductPost.gas_name = name;
                    getProductPost.execute(true);
                }
            }
        };
        getProductPost = new GetProductPost(new AsyCallBack<RechargeCenterBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, RechargeCenterBean rechargeCenterBean) throws Exception {
                Log.e("ProductList", "———————燃气———————");
                content = rechargeCenterBean.content;
                if (fireAdapter == null) {
                    // The adapter keeps the request type current at its creation; later responses
                    // do not change it.
                    fireAdapter = new RechargeCenterAdapter(getActivity(), rechargeCenterBean.result, getProductPost.type);
                } else {
                    fireAdapter.replace(rechargeCenterBean.result);
                }
                fireList.setAdapter(fireAdapter);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });

    }

    /**
     * Reached through the view binding's click listener; only the provider text opens the dialog,
     * and any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fire_area_text:
                if (gasListDialog != null) {
                    gasListDialog.show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops events from reaching a destroyed fragment and its
        // cleared views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
