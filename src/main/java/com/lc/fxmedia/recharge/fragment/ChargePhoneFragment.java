/*
 * Sells mobile-phone top-ups: a number typed into the edit box is checked with
 * PhoneUtils.checkPhone when the keyboard search action fires, then a GetProductPost of type "hf"
 * loads the carrier area and products into a non-scrolling list. A ChargePhoneEvent received on
 * the main thread opens a confirmation dialog, and confirming posts an order with product_type "1"
 * and opens RechargeShouyinActivity with the returned order number. The shared request's code
 * holds the last searched number and is what both the dialog and the order use. Emptying the edit
 * box, by typing or by the clear button, hides the clear button and empties the list and area
 * label.
 */
package com.lc.fxmedia.recharge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.recharge.activity.RechargeShouyinActivity;
import com.lc.fxmedia.recharge.adapter.RechargeCenterAdapter;
import com.lc.fxmedia.recharge.api.ChargeConfirmPost;
import com.lc.fxmedia.recharge.api.GetProductPost;
import com.lc.fxmedia.recharge.bean.ChargePhoneEvent;
import com.lc.fxmedia.recharge.bean.RechargeCenterBean;
import com.lc.fxmedia.recharge.dialog.RechargeCenterDialog;
import com.lc.fxmedia.utils.PhoneUtils;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilKeyBoard;
import com.zcx.helper.util.UtilToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargePhoneFragment extends AppV4Fragment {

    RecyclerView phoneList;
    EditText phoneNumberEdit;
    TextView numberAddress;
    ImageView cleanBtn;

    private GetProductPost getProductPost;
    private RechargeCenterAdapter phoneAdapter;
    /**
     * Text from the latest product response for the confirmation dialog; it is null until the
     * first success.
     */
    private String content;
    @Override
    protected int layoutId() {
        return R.layout.fragment_charge_phone;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeCenterEvent(final ChargePhoneEvent event) {
        // The number comes from the last successful search setup, getProductPost.code, not the
        // current edit text, so edits made without searching again are not used.
        new RechargeCenterDialog(getActivity(), event.name, event.price,content,getProductPost.code) {
            @Override
            public void Confirm() {
                setOrder(event.product_id,getProductPost.code,event.y_price,event.price,event.name,event.product_type);
            }
        }.show();
    }

    /**
     * Posts the order with product_type fixed to "1"; the product_type argument only travels to
     * the next activity.
     */
    private void setOrder(String product_id, String number, final String y_price, final String price, final String product_desc, final String product_type) {
        ChargeConfirmPost post = new ChargeConfirmPost(new AsyCallBack<String>() {
            @Override
            public void onSuccess(String toast, int type, Object o, String order_number) throws Exception {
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
        post.product_type = "1";
        post.product_id = product_id;
        post.code = number;
        post.y_price = y_price;
        post.price = price;
        post.product_desc = product_desc;
        post.execute(this);
    }

    private void init() {
        // The list itself does not scroll vertically
        phoneList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Only the search action is handled; it returns true even when the number fails the check,
        // so the action is consumed without a request or a message.
        phoneNumberEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        Log.e("onEditorAction", "IME_ACTION_SEARCH");
                        // The text is passed to the check untrimmed.
                        String number = phoneNumberEdit.getText().toString();
                        if (PhoneUtils.checkPhone(number)) {
                            if (getProductPost != null) {
                                // type "hf" with code set to the number and every other filter
                                // cleared selects phone products for that number.
                                getProductPost.type = "hf";
                                getProductPost.code = number;
                                getProductPost.pro = "";
                                getProductPost.city = "";
                                getProductPost.need_ytype = "";
                                getProductPost.gas_name = "";
                                getProductPost.execute(true);
                                // The keyboard closes only when a request is actually sent.
                                UtilKeyBoard.closeKeybord(phoneNumberEdit);
                            }
                        }
                        return true;
                }
                return false;
            }
        });
        phoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE keeps the clear button's space in the layout; the list and area label
                // are reset only once an adapter exists, that is after a first successful search.
                if (s.length() > 0) {
                    cleanBtn.setVisibility(View.VISIBLE);
                } else {
                    cleanBtn.setVisibility(View.INVISIBLE);
                    if (phoneAdapter != null) {
                        phoneAdapter.clear();
                        numberAddress.setText("");
                        numberAddress.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getProductPost = new GetProductPost(new AsyCallBack<RechargeCenterBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, RechargeCenterBean rechargeCenterBean) throws Exception {
                Log.e("ProductList", "———————————— 话费 ————————————");
                // The area is wrapped in asterisks, so an area "X" shows as "*X*".
                numberAddress.setText("*" + rechargeCenterBean.phone_area + "*");
                numberAddress.setVisibility(View.VISIBLE);
                content = rechargeCenterBean.content;
                // The adapter is created once with the request type at that moment, later results
                // only replace its data, and it is re-attached each time.
                if (phoneAdapter == null) {
                    phoneAdapter = new RechargeCenterAdapter(getActivity(), rechargeCenterBean.result, getProductPost.type);
                } else {
                    phoneAdapter.replace(rechargeCenterBean.result);
                }
                phoneList.setAdapter(phoneAdapter);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                UtilToast.show(toast);
            }
        });
    }

    /**
     * Clearing the text fires the text watcher's empty branch, which does the rest of the reset.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clean_btn:
                phoneNumberEdit.setText("");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super keeps events away from the destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
