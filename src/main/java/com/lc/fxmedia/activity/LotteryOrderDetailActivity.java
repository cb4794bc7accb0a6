/*
 * Shows one lottery prize order, loaded by order id, and lets the user set its delivery address or
 * confirm receipt. post loads the order, and its callback fills the views: it picks the status
 * text, icon and address block from the status code, then attaches actions to the copy link and
 * the function bar. setAddressPost and confirmTakePost both read post.order_id, so it must be set
 * before any request runs. On code 0, each of them re-runs post to redraw the page and posts an
 * OrderItem event. The activity stays registered on EventBus between onCreate and onDestroy so
 * that it receives AddressResult.
 */
package com.lc.fxmedia.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.LotteryConfirmTakePost;
import com.lc.fxmedia.conn.LotteryOrderDetailPost;
import com.lc.fxmedia.conn.LotterySetAddressPost;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.Address;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.LotteryOrderBean;
import com.lc.fxmedia.eventbus.AddressResult;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.LotteryFunctionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LotteryOrderDetailActivity extends BaseActivity {
    TextView mTitleName;
    TextView tvStatus;
    ImageView ivStatus;
    TextView tvTel;
    TextView tvLocation;
    TextView tvAddress;
    ImageView ivGood;
    TextView tvTitle;
    TextView tvAttr;
    TextView tvNum;
    TextView tvOrderNo;
    TextView tvTime;
    TextView tvCopy;
    LinearLayout llDz;
    LinearLayout llPsxx;
    SmartRefreshLayout smartRefreshLayout;
    LotteryFunctionBar functionBar;
    RelativeLayout rl_bg;
    ImageView iv_bg;
    /**
     * Loads the order for post.order_id. Rendering happens only when the response code is 0; any
     * other code leaves the screen unchanged.
     */
    public LotteryOrderDetailPost post = new LotteryOrderDetailPost(new AsyCallBack<LotteryOrderBean>() {
        @Override
        public void onSuccess(String toast, int type, LotteryOrderBean bean) throws Exception {
            super.onSuccess(toast, type, bean);
            if (bean.getCode() == 0) {
                String status = bean.getData().getStatus();
                // Status '0' shows an address-entry prompt that opens address selection. '1' to
                // '3' show the saved name, phone and full address, each with its own status text
                // and icon. Any other value skips the switch but still fills the rest of the page
                // below.
                switch (status) {
                    case "0":
                        tvStatus.setText("待领取");
                        ivStatus.setImageResource(R.mipmap.ddxq_dfh_yfk);
                        tvTel.setVisibility(View.GONE);
                        tvLocation.setText("填写收货地址");
                        tvAddress.setVisibility(View.GONE);
                        // Replaces llDz's layout params with full width, wrap height and zero
                        // margins, which discards any margins set in the layout file.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 0, 0);
                        llDz.setLayoutParams(layoutParams);
                        tvLocation.setOnClickListener(view -> {
                            selectAddress();
                        });
                        break;
                    case "1":
                        tvStatus.setText("待发货");
                        ivStatus.setImageResource(R.mipmap.ddxq_dfh_yfk);
                        tvTel.setVisibility(View.GONE);
                        tvLocation.setText(bean.getData().getName() + "   " + bean.getData().getPhone());
                        // Joins province, city, area, street and the detail address with no
                        // separators after the label. For example, parts A, B, C, D and E become
                        // the label followed by ABCDE.
                        tvAddress.setText(new StringBuffer().append("地址:").append(bean.getData().getProvince()).append(bean.getData().getCity())
                                .append(bean.getData().getArea()).append(bean.getData().getStreet()).append(bean.getData().getAddress()).toString());

                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams1.setMargins(0, 0, 0, 0);
                        llDz.setLayoutParams(layoutParams1);
                        break;
                    case "2":
                        tvStatus.setText("已发货");
                        ivStatus.setImageResource(R.mipmap.ddxq_psz);
                        tvTel.setVisibility(View.GONE);
                        tvLocation.setText(bean.getData().getName() + "   " + bean.getData().getPhone());
                        tvAddress.setText(new StringBuffer().append("地址:").append(bean.getData().getProvince()).append(bean.getData().getCity())
                                .append(bean.getData().getArea()).append(bean.getData().getStreet()).append(bean.getData().getAddress()).toString());

                        break;
                    case "3":
                        tvStatus.setText("已收货");
                        ivStatus.setImageResource(R.mipmap.ddxq_jycg);
                        tvTel.setVisibility(View.GONE);
                        tvLocation.setText(bean.getData().getName() + "   " + bean.getData().getPhone());
                        tvAddress.setText(new StringBuffer().append("地址:").append(bean.getData().getProvince()).append(bean.getData().getCity())
                                .append(bean.getData().getArea()).append(bean.getData().getStreet()).append(bean.getData().getAddress()).toString());

                        break;
                }

                GlideLoader.getInstance().get(bean.getData().getFile(), ivGood);
                tvTitle.setText(bean.getData().getPrize_title());
                tvAttr.setText(bean.getData().getAttr());
                // A quantity of 2 is shown as x2.
                tvNum.setText("x" + bean.getData().getQuantity());
                tvOrderNo.setText("订单编号:" + bean.getData().getOrder_number());
                tvTime.setText("抽奖时间:" + bean.getData().getCreate_time());

                // Each response installs a new listener that captures its own bean, so the copied
                // order number is always the one most recently loaded.
                tvCopy.setOnClickListener(view -> {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(bean.getData().getOrder_number());
                    ToastUtils.showShort("复制成功");
                });
                // The bar receives the raw status code. The callback maps the bar's address,
                // logistics and receipt actions onto this screen.
                functionBar.setStatus(status).setCallBack(new LotteryFunctionBar.CallBack() {
                    @Override
                    public void address() {
                        selectAddress();
                    }

                    @Override
                    public void logistics() {
                        // Passes the order's express value and express number, the order id under
                        // the key integral_order_id, and the fixed status value draw.
                        startActivity(new Intent(LotteryOrderDetailActivity.this, LogisticsDetailsActivity.class)
                                .putExtra("express_value", bean.getData().getExpress_value())
                                .putExtra("express_number", bean.getData().getExpress_number())
                                .putExtra("integral_order_id", post.order_id)
                                .putExtra("status", "draw"));
                    }

                    @Override
                    public void getGood() {
                        // Receipt is confirmed only after the user accepts the dialog. The request
                        // then carries the order id currently held by post.
                        new AffirmDialog(LotteryOrderDetailActivity.this, "确认已收到货？") {
                            @Override
                            public void onAffirm() {
                                confirmTakePost.order_id = post.order_id;
                                confirmTakePost.execute();
                            }
                        }.show();
                    }
                });


            }
        }
    });


    /**
     * Opens the address screen with the flag true. A chosen address is sent together with the
     * current order id; a null result only shows a prompt and sends no request.
     */
    private void selectAddress() {
        // 去选择地址页面
        AddressActivity.StartActivity(LotteryOrderDetailActivity.this, true, (Address address) -> {
            if (address != null) {
                setAddressPost.member_address_id = address.member_address_id;
                setAddressPost.activity_order_id = post.order_id;
                setAddressPost.execute();
            } else {
                ToastUtils.showShort("请选择地址");
            }

        });
    }

    /**
     * An AddressResult delivered through EventBus takes the same path as the selectAddress
     * callback: it sets the address id and the order id, then sends the request.
     */
    @Subscribe
    public void onEvent(AddressResult loginEvent) {
        setAddressPost.member_address_id = loginEvent.address.member_address_id;
        setAddressPost.activity_order_id = post.order_id;
        setAddressPost.execute();
    }

    /**
     * The server message is shown whatever the code. Only on code 0 is the order reloaded and an
     * OrderItem event posted so order lists can refresh.
     */
    private LotterySetAddressPost setAddressPost = new LotterySetAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                post.execute();
                //刷新列表
                EventBus.getDefault().post(new OrderItem());
            }
        }
    });
    /**
     * Handles the receipt confirmation the same way setAddressPost handles the address update.
     */
    private LotteryConfirmTakePost confirmTakePost = new LotteryConfirmTakePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Object o, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                post.execute();
                //刷新列表
                EventBus.getDefault().post(new OrderItem());
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the asynchronous layout path. View lookups, listeners and the first request happen
        // in onAsyLayoutInit, not here.
        setContentViewAsy(R.layout.activity_lottery_order_details);
        // This registration pairs with the unregister in onDestroy, so AddressResult events reach
        // this instance only while it is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come before every view access below.
        ButterKnife.bind(this);
        mTitleName.setText(getResources().getString(R.string.ddxq));
        ChangeUtils.setViewBackground(rl_bg);

        // Load-more is switched off, but if it ever fires, the listener still finishes both
        // states.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-fetches with the second argument false. The refresh is marked finished right
                // away rather than in the callback, so the indicator stops before the reload
                // completes.
                post.execute(context, false);
                smartRefreshLayout.finishRefresh();
            }
        });


        // The order id arrives under integral_order_id. It must be stored before the first
        // execute, because every request on this screen reads it from post.
        post.order_id = getIntent().getStringExtra("integral_order_id");
        post.execute();

    }

}
