/*
 * Bottom-anchored dialog in which the user picks one free-money option for an order. On creation
 * it binds its views, then posts the order identifiers with FreeListPost. The reply sets the
 * remaining balance and builds the option list, computing a rounded amount for options of
 * free_type 2 or 3. The adapter's setFreeMoney1 callback records the chosen id and price in shared
 * fields. The confirm button checks those against the balance before handing them to the subclass
 * through setFreeMoney and dismissing.
 */
package com.lc.fxmedia.freemoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.freemoney.adapter.FreeMoneyDialogAdapter;
import com.lc.fxmedia.freemoney.api.FreeListPost;
import com.lc.fxmedia.freemoney.bean.FreeListBean;
import com.lc.fxmedia.freemoney.bean.FreeListMoneyBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择无忧金弹窗
 */
public abstract class ChoseFreeMoneyDialog extends Dialog implements View.OnClickListener {
    Context context;

    private TextView freeMoneyText,confirmBtn;
    private TextView freeHelpText;
    private ImageView closeBtn;
    private RecyclerView freeList;
    FreeMoneyDialogAdapter adapter;

    String order_type;
    String goods_id;
    String store_id;
    String cart_id;
    /**
     * Order total that each option's full_subtraction_price threshold is compared against, and the
     * base of the computed percent_price.
     */
    float orderPrice;
    /**
     * Empty until the adapter reports a choice; an empty id on confirm means nothing was picked.
     */
    String free_config_id = "", actual_price = "";
    String free_content;
    /**
     * Remaining balance parsed from the server reply; stays 0 until the request succeeds.
     */
    float my_free;

    public ChoseFreeMoneyDialog(Context context, String order_type, String goods_id, String store_id, String cart_id, float orderPrice) {
        super(context, R.style.freeMoneyDialog);
        this.context = context;
        this.order_type = order_type;
        this.goods_id = goods_id;
        this.store_id = store_id;
        this.cart_id = cart_id;
        this.orderPrice = orderPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_free_money);

        initView();
        initData();
    }

    private void initData() {
        FreeListPost post = new FreeListPost(new AsyCallBack<FreeListBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, FreeListBean freeListBean) throws Exception {
                my_free = Float.parseFloat(freeListBean.free_money);
                freeMoneyText.setText("(剩余："+freeListBean.free_money+" 无忧金)");
                free_content = freeListBean.free_content;
                List<FreeListMoneyBean> list = new ArrayList<>();
                for (int i = 0; i < freeListBean.result.size(); i++) {
                    // Options with id "0" skip the price threshold and are inserted at the head of
                    // the list, so with several of them the last one seen ends up first.
                    if (freeListBean.result.get(i).free_config_id.equals("0")) {
                        list.add(0,freeListBean.result.get(i));
                    } else if (orderPrice>=Float.parseFloat(freeListBean.result.get(i).full_subtraction_price)) {
                        if (freeListBean.result.get(i).free_type.equals("2") || freeListBean.result.get(i).free_type.equals("3")) {
                            // Types 2 and 3 multiply the order total by actual_price: with
                            // orderPrice 99.9 and actual_price "0.05", 99.9 × 0.05 = 4.995, which
                            // ROUND_UP turns into 5.00. Going through String.valueOf gives
                            // BigDecimal the float's short decimal text instead of its binary
                            // expansion.
                            BigDecimal num1 = new BigDecimal(String.valueOf(orderPrice));
                            BigDecimal num2 = new BigDecimal(freeListBean.result.get(i).actual_price);
                            BigDecimal result = num1.multiply(num2).setScale(2, BigDecimal.ROUND_UP);//保留2位小数
                            Log.e("percent_price111", "num1/" + num1);
                            Log.e("percent_price111", "num2/" + num2);
                            Log.e("percent_price111", "result/" + result);
                            freeListBean.result.get(i).percent_price = result.floatValue();
                        }
                        list.add(freeListBean.result.get(i));
                    }
                }
                // The context passed to the constructor must be an Activity for this cast to
                // succeed.
                adapter = new FreeMoneyDialogAdapter((Activity) context,list) {
                    @Override
                    public void setFreeMoney1(String id,String price) {
                        free_config_id = id;
                        actual_price = price;
                    }
                };
                freeList.setAdapter(adapter);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {

            }
        });
        post.order_type = order_type;
        post.goods_id = goods_id;
        post.store_id = store_id;
        post.cart_id = cart_id;
        post.execute();
    }

    private void initView() {
        freeMoneyText = findViewById(R.id.free_money_text);
        freeHelpText = findViewById(R.id.free_help_text);
        closeBtn = findViewById(R.id.close_btn);
        confirmBtn = findViewById(R.id.confirm_btn);
        freeList = findViewById(R.id.free_list);
        freeList.setLayoutManager(new LinearLayoutManager(context));

        freeHelpText.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn: {
                dismiss();
                break;
            }
            case R.id.confirm_btn:{
                // Confirm has four outcomes: no choice shows a prompt, and id "0" reports zeros. A
                // price above the balance shows a prompt and keeps the dialog open. Anything else
                // reports the chosen id and price.
                if (free_config_id.equals("")) {
                    UtilToast.show("请选择要使用的无忧金");
                    return;
                } else if (free_config_id.equals("0")) {
                    setFreeMoney("0","0");
                    dismiss();
                } else if (Float.parseFloat(actual_price)>my_free) {
                    UtilToast.show("无忧金不足，请更换选择");
                } else {
                    setFreeMoney(free_config_id,actual_price);
                    dismiss();
                }
                break;
            }
        }
    }

    /**
     * Implemented by the caller to receive the confirmed choice; it gets "0", "0" when the id "0"
     * option is confirmed.
     */
    public abstract void setFreeMoney(String configId, String free_actual_price);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the dialog, and the key is still passed on to Dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }
}
