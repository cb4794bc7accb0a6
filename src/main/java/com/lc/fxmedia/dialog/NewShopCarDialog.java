/*
 * Bottom-anchored cart dialog with an adapter-backed list of cart goods, a count badge, a
 * select-all toggle, a total price, and buttons to clear the cart or check out. The adapter
 * reports selection and total changes through ShopCarCallBack, which updates the labels here.
 * Deletes choose the logged-in or guest request by whether a token is stored, and success clears
 * the list and broadcasts refresh events. The dialog registers on the default EventBus in its
 * constructor to track count changes, and unregisters when it is detached from the window.
 */
package com.lc.fxmedia.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ConfirmOrderActivity;
import com.lc.fxmedia.adapter.CarDialogAdapter;
import com.lc.fxmedia.conn.CarListPost;
import com.lc.fxmedia.conn.ConfirmOrderCarPost;
import com.lc.fxmedia.conn.DeleteGoodNoLoginPost;
import com.lc.fxmedia.conn.DeleteGoodPost;
import com.lc.fxmedia.deleadapter.BaseCarAdapter;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.CarRefresh;
import com.lc.fxmedia.eventbus.ShopCarGood;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.listener.ShopCarCallBack;
import com.lc.fxmedia.recycler.item.CarGoodItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.CheckView;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilFormat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewShopCarDialog extends BaseDialog implements View.OnClickListener {


    ImageView numbercar;
    TextView number;

    TextView price;
    MyRecyclerview mShopCarRec;
    CheckView mShopCarCheckall;
    LinearLayout mShopCarLayout;
    TextView mShopCarAllnumber;
    TextView mShopCarBottomComment;
    LinearLayout mShopCarAllclear;

    public VirtualLayoutManager virtualLayoutManager;
    public CarDialogAdapter carDialogAdapter;

    /**
     * The count shown comes from currentInfo, but the list starts empty; setList supplies the
     * goods.
     */
    public NewShopCarDialog(Context context, CarListPost.Info currentInfo) {
        super(context);
        setContentView(R.layout.car_new_shop);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);

        number.setText(currentInfo.number + "");

        // This registration is paired with the unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this);
        virtualLayoutManager = new VirtualLayoutManager(context);
        mShopCarRec.setLayoutManager(virtualLayoutManager);
        mShopCarRec.setAdapter(carDialogAdapter = new CarDialogAdapter(this, new ArrayList<>(), context, virtualLayoutManager));
        carDialogAdapter.setShopCarCallBack(new ShopCarCallBack() {
            // On a delete-mode change, recounts the selected goods; with 3 selected, the label
            // ends in (已选3件).
            @Override
            public void onDeleteTypeChange(boolean isDeleteType) {
                //选择了何项之后显示逻辑
                carDialogAdapter.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> list, int size) {
                        mShopCarAllnumber.setText("全选" + "(已选" + size + "件" + ")");
                    }
                });
            }

            // Mirrors the adapter's all-selected state into the checkbox.
            @Override
            public void onSelectAllChange(boolean isSelectAll) {
                mShopCarCheckall.setCheck(isSelectAll, false);
            }

            // The total is formatted by UtilFormat and prefixed with ¥.
            @Override
            public void onTotalChange(float total) {
                price.setText("¥" + UtilFormat.getInstance().formatPrice(total));
            }

            @Override
            public void onAccountingEnd() {
                super.onAccountingEnd();
            }
        });

        ChangeUtils.setTextColor(number);
        ChangeUtils.setViewBackground(mShopCarBottomComment);

        mShopCarLayout.setVisibility(View.GONE);
        mShopCarAllnumber.setVisibility(View.GONE);
    }

    public void setList(CarListPost.Info info) {
        number.setText(info.number + "");
        carDialogAdapter.setList(info.goodList);
        Log.e("setList: ", carDialogAdapter.getList().size() + "多少个");
        // A non-empty list is fully preselected, so checkout covers every good by default. An
        // empty list leaves the checkbox as it was.
        if (carDialogAdapter.getList().size() != 0) {
            mShopCarCheckall.setCheck(true);
            carDialogAdapter.selectAll(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.shop_car_allclear:
                new AffirmDialog(getContext(), "确认清除购物车商品吗？") {
                    @Override
                    public void onAffirm() {
                        String ips = "";
                        // Clearing collects every good in the list, selected or not. Ids 12 and 15
                        // give "12,15,", and the trailing comma is cut to "12,15"; a single id
                        // gives "7," which becomes "7".
                        for (int i = 0; i < carDialogAdapter.getList().size(); i++) {
                            ips += ((CarGoodItem) carDialogAdapter.getList().get(i)).cart_id;
                            ips += ",";
                        }
                        if (ips.length() > 1) {
                            ips = ips.substring(0, ips.length() - 1);
                        }
                        // Only an empty list leaves the string empty and shows the toast.
                        if (TextUtils.isEmpty(ips)) {
                            ToastUtils.showShort("请选择要删除的商品");
                        } else {
                            Log.e("NewShopCarDialog", "onSelected: " + ips);
                            // Without a token, the guest delete request is used, with the ids in
                            // login_cart_id instead of cart_id.
                            if (TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                                deleteGoodNoLoginPost.login_cart_id = ips;
                                deleteGoodNoLoginPost.execute();
                            } else {
                                deleteGoodPost.cart_id = ips;
                                deleteGoodPost.execute();
                            }

                        }
                    }
                }.show();
                break;
            case R.id.shop_car_layout:
                // Toggling the row flips the checkbox, then applies the new state to every item.
                mShopCarCheckall.setCheck(!mShopCarCheckall.isCheck());
                carDialogAdapter.selectAll(mShopCarCheckall.isCheck());
                break;
            case R.id.shop_car_bottom_comment:
                if (!TextUtils.isEmpty(BaseApplication.basePreferences.getToken())) {
                    // Checkout sends only the selected goods, joined the same way as for clearing.
                    // When nothing is selected, a toast is shown instead of a request.
                    carDialogAdapter.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                        @Override
                        public void onSelected(List<GoodItem> list, int size) {
                            String ips = "";

                            for (int i = 0; i < list.size(); i++) {
                                ips += ((CarGoodItem) list.get(i)).cart_id;
                                ips += ",";
                            }
                            if (ips.length() > 1) {
                                ips = ips.substring(0, ips.length() - 1);
                            }
                            if (TextUtils.isEmpty(ips)) {
                                ToastUtils.showShort("请选择要结算的商品");
                            } else {
                                confirmOrderCarPost.cart_id = ips;
                                confirmOrderCarPost.execute();
                            }
                        }
                    });
                } else {
                    // Without a token, the user is sent to log in first. After login the token is
                    // broadcast as UserInfo with state 2, the list is emptied and the dialog
                    // closes, rather than going on to checkout.
                    LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String token) {
                            UserInfo userInfo = new UserInfo();
                            userInfo.state = 2;
                            userInfo.token = token;
                            EventBus.getDefault().post(userInfo);
                            carDialogAdapter.deleteType(false);
                            carDialogAdapter.rows.clear();
                            carDialogAdapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ShopCarGood(null, "3"));

                            dismiss();
                        }
                    }, 200);
                }
                break;
        }
    }

    @Subscribe
    public void oAddMin(ShopCarGood shopCarGood) {
        Log.e("xxxxxxx", "oAddMin: shopCarGood.status" + shopCarGood.type);
        // The count is parsed back from its TextView. Type "0" adds one, and every other type
        // subtracts one, including the "3" this class posts after deletes and login. Afterwards
        // all goods are reselected and accounting recomputes the totals.
        if (shopCarGood.type.equals("0")) {
            number.setText(Integer.parseInt(number.getText().toString().trim()) + 1 + "");

        } else {
            number.setText(Integer.parseInt(number.getText().toString().trim()) - 1 + "");
        }
        mShopCarCheckall.setCheck(true);
        carDialogAdapter.selectAll(true);
        carDialogAdapter.accounting();
    }

    public DeleteGoodNoLoginPost deleteGoodNoLoginPost = new DeleteGoodNoLoginPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server message is shown whatever the code, but only code 0 resets the list.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                carDialogAdapter.deleteType(false);
                // The guest path posts CarRefresh(0) and the logged-in path posts CarRefresh(1);
                // each is followed by ShopCarGood with type "3".
                EventBus.getDefault().post(new CarRefresh(0));
                carDialogAdapter.rows.clear();
                carDialogAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new ShopCarGood(null, "3"));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed delete on either path only shows a toast and leaves the list unchanged.
            ToastUtils.showShort("请检查网络连接");
        }
    });


    public DeleteGoodPost deleteGoodPost = new DeleteGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new CarRefresh(1));
                carDialogAdapter.deleteType(false);
                carDialogAdapter.rows.clear();
                carDialogAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new ShopCarGood(null, "3"));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort("请检查网络连接");
        }
    });
    public ConfirmOrderCarPost confirmOrderCarPost = new ConfirmOrderCarPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, OrderInfo orderInfo) throws Exception {
            // On code 0 the dialog closes and ConfirmOrderActivity starts with the order info and
            // the comma-joined cart ids read back from this request. Any other code does nothing
            // here.
            if (orderInfo.code == 0) {
                dismiss();
                getContext().startActivity(new Intent(getContext(), ConfirmOrderActivity.class).putExtra("shop_goods", orderInfo).putExtra("cart_id", confirmOrderCarPost.cart_id));
            }
        }
    });

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops a closed dialog from receiving ShopCarGood events and
        // keeps the bus from holding a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
