/*
 * Lets the user pick an area, loads the products for that area into a list, and places an order
 * for one of them after checking the entered account number and, when required, a verification
 * choice and code. A city pick in cityDialog fills the shared getProductPost and runs it, and the
 * response fills the adapter and stores content. A ChargePowerEvent arriving over EventBus starts
 * validation and a confirmation dialog, whose Confirm calls setOrder. area, city, is_NW_type,
 * id_card_no and content are written by dialogs and responses and read later when the order is
 * built. Views must be bound before onActivityCreated runs init, and the fragment stays registered
 * with EventBus until onDestroy.
 */
package com.lc.fxmedia.recharge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recharge.activity.RechargeShouyinActivity;
import com.lc.fxmedia.recharge.adapter.RechargeCenterAdapter;
import com.lc.fxmedia.recharge.api.ChargeConfirmPost;
import com.lc.fxmedia.recharge.api.GetProductPost;
import com.lc.fxmedia.recharge.bean.ChargePowerEvent;
import com.lc.fxmedia.recharge.bean.RechargeCenterBean;
import com.lc.fxmedia.recharge.dialog.RechargeCenterDialog;
import com.lc.fxmedia.recharge.dialog.UtilsPowerNanWangDialog;
import com.lc.fxmedia.recharge.dialog.UtilsRechargeDialog;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargePowerFragment extends AppV4Fragment {

    // Views are bound by ChargePowerFragment_ViewBinding
    RecyclerView powerList;
    TextView powerAreaText;
    LinearLayout nanWangLayout;
    TextView nanWangText;
    LinearLayout nanWangEditLayout;
    EditText nanWangEdit;
    EditText powerAccountEdit;
    private RechargeCenterAdapter powerAdapter;
    private GetProductPost getProductPost;
    private UtilsRechargeDialog cityDialog;
    private UtilsPowerNanWangDialog nanWangDialog;
    private String content = "";
    private String powerNumber = "";
    private String area = "";
    private String city = "";
    private String is_NW_type = "";
    private String id_card_no = "";

    @Override
    protected int layoutId() {
        return R.layout.fragment_charge_power;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        EventBus.getDefault().register(this);
    }

    private void init() {
        // The list's layout manager refuses vertical scrolling, so the RecyclerView does not
        // scroll by itself.
        powerList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // getProductPost is assigned only below, but ChoseCity runs only on a later user pick, by
        // which time init has finished.
        cityDialog = new UtilsRechargeDialog(getActivity()) {
            @Override
            public void ChoseCity(String pro, String city, String need_ytype) {
                area = pro;
                ChargePowerFragment.this.city = city;
                powerAreaText.setText(area + " " + city);
                // The verification-choice row shows only when need_ytype is "1", for example "1"
                // gives VISIBLE and "0" gives GONE.
                nanWangLayout.setVisibility(need_ytype.equals("1") ? View.VISIBLE : View.GONE);
                getProductPost.type = "df";
                getProductPost.pro = area;
                getProductPost.city = city;
                getProductPost.need_ytype = need_ytype;
                // The same request object is reused for every pick, so code and gas_name are
                // blanked and no earlier values are sent.
                getProductPost.code = "";
                getProductPost.gas_name = "";
                getProductPost.execute(true);
            }
        };


        getProductPost = new GetProductPost(new AsyCallBack<RechargeCenterBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, RechargeCenterBean rechargeCenterBean) throws Exception {
                // content is kept for the confirmation dialog, and it is stored even when the
                // result list is empty.
                content = rechargeCenterBean.content;
                Log.e("ProductList", "—————————————电费—————————————");
                // An empty result clears any list already shown and shows a toast, so no products
                // from the previous city remain.
                if (rechargeCenterBean.result.size() <= 0) {
                    if (powerAdapter != null) {
                        powerAdapter.clear();
                    }
                    UtilToast.show("您所选的城市暂无数据");
                    return;
                }
                // The adapter is built once, on the first non-empty result, with the request type
                // "df". Later results only replace its data.
                if (powerAdapter == null) {
                    powerAdapter = new RechargeCenterAdapter(getActivity(), rechargeCenterBean.result, getProductPost.type);
                } else {
                    powerAdapter.replace(rechargeCenterBean.result);
                }
                powerList.setAdapter(powerAdapter);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });

    }

    /**
     * Runs on the main thread, so it can read the edit fields and open dialogs. Checks run in
     * order: the verification choice when event.is_nw is "1", then the code unless the choice is
     * "0", then the account number. For example, is_nw "1" with choice "2" and an empty code stops
     * at the second check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeCenterEvent(ChargePowerEvent event) {
        powerNumber = powerAccountEdit.getText().toString().trim();
        if (event.is_nw.equals("1")) {
            if (is_NW_type.equals("")) {
                UtilToast.show("请选择南网验证方式");
                return;
            }
            id_card_no = nanWangEdit.getText().toString().trim();
            if (!is_NW_type.equals("0") && id_card_no.equals("")) {
                UtilToast.show("请输入南网验证后六位");
                return;
            }
        }
        if (powerNumber.equals("")) {
            UtilToast.show("请输入充值户号");
            return;
        }
        // Confirm passes the account number trimmed here and the id_card_no read above, not values
        // read again at confirm time.
        new RechargeCenterDialog(getActivity(), event.name, event.price, content, powerNumber) {
            @Override
            public void Confirm() {
                setOrder(event.product_id, powerNumber, event.y_price, event.price, event.name, event.product_type, id_card_no);
            }
        }.show();
    }

    /**
     * The order is always sent with product_type "2", the account number as code, and the area,
     * city and verification choice saved from the dialogs. On success the callback receives the
     * order number and opens RechargeShouyinActivity with price, order number, product type and
     * getProductPost.code, which ChoseCity has set to "".
     */
    private void setOrder(String product_id, String number, String y_price, String price, String name, String product_type, String id_card_no) {
        ChargeConfirmPost confirmPost = new ChargeConfirmPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String order_number) throws Exception {
                startVerifyActivity(RechargeShouyinActivity.class, new Intent().putExtra("price", price).putExtra("order_number", order_number).putExtra("code", getProductPost.code).putExtra("product_type", product_type));
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
        confirmPost.product_type = "2";
        confirmPost.product_id = product_id;
        confirmPost.code = number;
        confirmPost.y_price = y_price;
        confirmPost.price = price;
        confirmPost.product_desc = name;
        confirmPost.area = area;
        confirmPost.city = city;
        confirmPost.need_ytype = is_NW_type;
        confirmPost.id_card_no = id_card_no;
        confirmPost.execute(this);
    }

    /**
     * Reached through the click listeners set on the area text and the verification-choice row.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.power_area_text:
                if (cityDialog != null) {
                    cityDialog.show();
                }
                break;
            case R.id.nanwang_layout:
                showNanWang();
                break;
        }
    }

    /**
     * The dialog is built on first use and reused after that, so later opens show the same
     * instance.
     */
    private void showNanWang() {
        if (nanWangDialog == null) {
            nanWangDialog = new UtilsPowerNanWangDialog(getActivity()) {
                @Override
                public void ChoseNanWang(String type, String desc) {
                    is_NW_type = type;
                    // Choice "0" clears the label and hides the code field. Any other choice shows
                    // its description and the field.
                    nanWangText.setText(is_NW_type.equals("0") ? "" : desc);
                    nanWangEditLayout.setVisibility(is_NW_type.equals("0") ? View.GONE : View.VISIBLE);
                }
            };
        }
        nanWangDialog.show();
    }

    @Override
    public void onDestroy() {
        // Unregisters so EventBus no longer delivers events to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
