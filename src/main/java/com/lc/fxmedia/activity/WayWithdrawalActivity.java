/*
 * Lets the user pick how to withdraw (bank card, ali account or WeChat), checks the input for that
 * choice, then hands a WayWithdrawlData to the static WayCallBack that StartActivity stored, and
 * finishes. onCreate wires the views and starts two requests: the WeChat link check, whose onEnd
 * then loads the bank card list, and a system settings request that shows only the enabled methods
 * and checks one of them. way_type, result and cardItem are shared state that onViewClicked reads
 * when the user confirms. EventBus events reload the cards or open the password screen, and WeChat
 * authorization outcomes come back through handleMessage.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.WithdrawalBandCardAdapter;
import com.lc.fxmedia.conn.BankCardListPost;
import com.lc.fxmedia.conn.BindPhonePost;
import com.lc.fxmedia.conn.CheckWechatPost;
import com.lc.fxmedia.conn.NewSysSetPost;
import com.lc.fxmedia.conn.SecurityPost;
import com.lc.fxmedia.dialog.AffirmLeftConfirmDialog;
import com.lc.fxmedia.entity.BankCardItem;
import com.lc.fxmedia.entity.BankCardResult;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.NewSysSetBean;
import com.lc.fxmedia.entity.WayWithdrawlData;
import com.lc.fxmedia.eventbus.BankCardEvent;
import com.lc.fxmedia.eventbus.SecurityType;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.mob.tools.utils.UIHandler;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 选择提现方式
 */

public class WayWithdrawalActivity extends BaseActivity implements Handler.Callback {
    /**
     * Set by StartActivity before launch and read when the user confirms. Because it is static,
     * every instance shares it, and onDestroy clears it.
     */
    private static WayCallBack wayCallBack;
    /**
     * Method code: 1 is ali account, 2 is WeChat, 3 is bank card. The radio listener sets it, and
     * it starts at 1 if no radio change ever fires.
     */
    public int way_type = 1;
    RadioButton radio1;
    RadioButton radio2;
    RadioButton radio3;
    RadioGroup radiogroup;
    EditText aliEt;
    EditText aliUsernameEt;
    LinearLayout aliLayout;
    LinearLayout bankLayout;
    TextView affirmTv;
    RecyclerView recyclerView;
    TextView mAccountWxTv;
    LinearLayout wayWxLayout;
    private TextView right_view;
    /**
     * The card last tapped in the list. It stays null until a tap, and while null the bank card
     * confirm is refused.
     */
    private BankCardItem cardItem;
    private View emptyView;
    private ImageView emptyIv;
    private TextView emptyTv;
    private WithdrawalBandCardAdapter listAdapter;
    public String name;
    public String card_id;
    public String ban_name;
    /**
     * Reused across loads, so each successful load replaces its contents rather than creating a
     * new list.
     */
    private List<BankCardItem> bankList = new ArrayList<>();
    private BankCardListPost bankCardListPost = new BankCardListPost(new AsyCallBack<BankCardResult>() {
        @Override
        public void onSuccess(String toast, int type, BankCardResult bankCardResult) throws Exception {
            // Only a zero code replaces the list. On any other code, bankList keeps whatever the
            // previous load put there.
            if (bankCardResult.code == 0) {
                bankList.clear();
                if (bankCardResult.result.data.size() > 0) {
                    bankList.addAll(bankCardResult.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Pushes bankList to the adapter. If it is empty, the data is cleared and the "no bank
            // card" empty view is attached instead.
            listAdapter.setNewData(bankList);
            if (listAdapter.getData().size() == 0) {
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            }
        }
    });

    /**
     * Binds the authorized WeChat account. On code 0 it sets result to "1", which unlocks WeChat
     * withdrawal, and posts SecurityType, which onEvent answers by opening PasswordActivity.
     */
    private BindPhonePost bindPhonePost = new BindPhonePost(new AsyCallBack<BindPhonePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, BindPhonePost.Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                result = "1";
                mAccountWxTv.setText("已关联");
                mAccountWxTv.setTextColor(getResources().getColor(R.color.d9));
                EventBus.getDefault().post(new SecurityType());
            }
        }
    });
    public String ali_account;
    /**
     * WeChat link flag: "0" means not linked and any other value means linked. Both onViewClicked
     * branches read it.
     */
    public String result = "0";

    /**
     * Copies the server's link flag into result and styles the label to match. onEnd then chains
     * the bank list load, so the two requests run one after the other.
     */
    private CheckWechatPost checkWechatPost = new CheckWechatPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            result = info.result;
            if ("0".equals(info.result)) {
                mAccountWxTv.setText("未关联");
                mAccountWxTv.setTextColor(getResources().getColor(R.color.main_color));
                ChangeUtils.setTextColor(mAccountWxTv);
            } else {
                mAccountWxTv.setText("已关联");
                mAccountWxTv.setTextColor(getResources().getColor(R.color.d9));
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            getBankList(true);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_withdrawal_pay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName("选择提现方式");

        // The title's right button ("add bank card") starts hidden. Only the bank card radio makes
        // it visible.
        right_view = (TextView) findViewById(R.id.title_right_name);
        right_view.setText("添加银行卡");
        right_view.setVisibility(View.INVISIBLE);

        // Inflated once and reused each time a load comes back empty.
        emptyView = View.inflate(context, R.layout.empty_data_layout, null);
        emptyIv = (ImageView) emptyView.findViewById(R.id.empty_data_iv);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_data_tv);
        emptyIv.setImageResource(R.mipmap.img_empty_bank);
        emptyTv.setText("暂无银行卡");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new WithdrawalBandCardAdapter(context, new ArrayList<BankCardItem>());
        recyclerView.setAdapter(listAdapter);


        // Stores the tapped card as cardItem and clears isSelected on all the others. For example,
        // with three cards, tapping position 1 leaves only index 1 selected.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cardItem = listAdapter.getData().get(position);
                // Mark only the tapped card as selected
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (i == position) {
                        listAdapter.getData().get(position).isSelected = true;
                    } else {
                        listAdapter.getData().get(i).isSelected = false;
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
        });
        // Maps each radio to a way_type code (way_radio1 → 3, way_radio2 → 1, way_radio3 → 2) and
        // shows only that method's layout. The add-card button is visible only for the bank card
        // option.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.way_radio1:
                        way_type = 3;
                        right_view.setVisibility(View.VISIBLE);
                        bankLayout.setVisibility(View.VISIBLE);
                        aliLayout.setVisibility(View.GONE);
                        wayWxLayout.setVisibility(View.GONE);
                        break;
                    case R.id.way_radio2:
                        way_type = 1;
                        right_view.setVisibility(View.INVISIBLE);
                        aliLayout.setVisibility(View.VISIBLE);
                        bankLayout.setVisibility(View.GONE);
                        wayWxLayout.setVisibility(View.GONE);
                        break;
                    case R.id.way_radio3:
                        way_type = 2;
                        right_view.setVisibility(View.INVISIBLE);
                        aliLayout.setVisibility(View.GONE);
                        bankLayout.setVisibility(View.GONE);
                        wayWxLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The WeChat check must run first: its onEnd is what triggers the first bank card load.
        checkWechatPost.execute();
        sysSet();
    }

    /**
     * On code 0, pay_state "1" opens PasswordActivity with isWayWithdrawal set; any other
     * pay_state goes to SetPayPswActivity. A non-zero code does nothing.
     */
    private SecurityPost securityPost = new SecurityPost(new AsyCallBack<SecurityPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SecurityPost.Info result) throws Exception {
            if (result.code == 0) {
                if (result.pay_state.equals("1")) {
                    startActivity(new Intent(context, PasswordActivity.class).putExtra("isWayWithdrawal", true));
                } else {
                    startVerifyActivity(SetPayPswActivity.class);
                }
            }
        }

    });

    @Override
    public void onRightClick(View view) {
        securityPost.execute();
    }

    /**
     * showDialog is passed straight to the request's execute call.
     */
    private void getBankList(boolean showDialog) {
        bankCardListPost.execute(showDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops the static callback so it does not outlive this screen.
        if (wayCallBack != null) {
            wayCallBack = null;
        }
    }

    /**
     * Posted elsewhere when cards change. It reloads the list with a dialog.
     */
    @Subscribe
    public void onCardEvent(BankCardEvent bankCardEvent) {
        getBankList(true);
    }

    /**
     * POSTING delivers on the poster's thread. The post in bindPhonePost's onSuccess leads here
     * and opens the password screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SecurityType securityType) {
        startActivity(new Intent(context, PasswordActivity.class).putExtra("isWayWithdrawal", true));
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 1:
                ToastUtils.showShort("授权失败");
                ToastUtils.showShort("取消授权");
                break;
            case 2:
                ToastUtils.showShort("授权成功");
                break;
            case 3:
                ToastUtils.showShort("取消授权");
                break;
        }
        Http.getInstance().dismiss();
        return true;
    }

    /**
     * The view binding calls this for both the confirm view and the WeChat label.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.way_affirm_layout:
                // The ali account option requires both fields and shows the empty field's hint as
                // the toast. WeChat checks only the link flag. Bank card requires a tapped card.
                WayWithdrawlData data = new WayWithdrawlData();
                if (way_type == 1) {
                    if (aliEt.getEditableText().toString().equals("")) {
                        ToastUtils.showShort(aliEt.getHint());
                        return;
                    }
                    if (aliUsernameEt.getEditableText().toString().equals("")) {
                        ToastUtils.showShort(aliUsernameEt.getHint());
                        return;
                    }
                    data.ali_account = aliEt.getEditableText().toString();
                    data.name = aliUsernameEt.getEditableText().toString();
                } else if (way_type == 2) {
                    if (result.equals("0")) {
                        ToastUtils.showShort("请先关联绑定微信才能够提现哦~");
                        return;
                    }
                } else {
                    if (cardItem == null) {
                        ToastUtils.showShort("请选择银行卡");
                        return;
                    }
                    data.card_id = cardItem.card_id;
                    // Joins card_bank_name and card_number_enc with a single space to form the
                    // label handed back.
                    data.bank_name = cardItem.card_bank_name + " " + cardItem.card_number_enc;
                }
                // Set after the branch, so the callback always receives the current method code
                // alongside its fields.
                data.way_type = way_type;
                wayCallBack.onWay(data);
                finish();
                break;
            case R.id.account_wx:
                if ("0".equals(result)) {
                    // Offered only while result is "0". Once linked, a tap just shows the "already
                    // bound" toast.
                    new AffirmLeftConfirmDialog(context, "您是否要关联微信?", "", "关联") {
                        @Override
                        public void onAffirm() {
                            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                            // Removes any existing authorization so that showUser asks for a fresh
                            // login.
                            if (platform.isAuthValid()) {
                                platform.removeAccount(true);
                            }
                            platform.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    UIHandler.sendMessage(msg, WayWithdrawalActivity.this);
                                }

                                @Override
                                public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                                    // Moves to the UI thread before sending the message and
                                    // starting the bind request.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Message msg = new Message();
                                            msg.what = 2;
                                            UIHandler.sendMessage(msg, WayWithdrawalActivity.this);
                                            String uid = platform.getDb().get("unionid");
                                            // Prefers unionid. If it is empty, the platform user
                                            // id is sent in both fields.
                                            bindPhonePost.wechat_open_id = TextUtils.isEmpty(uid) ? platform.getDb().getUserId() : uid;
                                            bindPhonePost.open_id = platform.getDb().getUserId();
                                            bindPhonePost.execute();
                                        }
                                    });

                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                    Message msg = new Message();
                                    msg.what = 3;
                                    UIHandler.sendMessage(msg, WayWithdrawalActivity.this);
                                }
                            });
                            // Starts authorization. The outcome arrives through one of the three
                            // listener methods above.
                            platform.showUser(null);
                        }
                    }.show();
                } else {
                    ToastUtils.showShort("亲，已经绑定微信啦~");
                }

                break;
        }
    }

    /**
     * Checks the three flags in a fixed order: card, then ali, then wx. Each enabled flag checks
     * its radio and shows its layout, so the last enabled one wins. For example, card "1", ali
     * "1", wx "0" leaves the ali option selected with way_type 1, because radiogroup.check fires
     * the change listener.
     */
    private void sysSet() {
        NewSysSetPost post = new NewSysSetPost(new AsyCallBack<NewSysSetBean>() {
            @Override
            public void onSuccess(String toast, int type, NewSysSetBean settingBean) throws Exception {
                if (settingBean.data.withdraw_card.equals("1")) {
                    radio1.setVisibility(View.VISIBLE);
                    radiogroup.check(radio1.getId());
                    bankLayout.setVisibility(View.VISIBLE);
                    aliLayout.setVisibility(View.GONE);
                    wayWxLayout.setVisibility(View.GONE);
                } else {
                    radio1.setVisibility(View.GONE);
                }
                if (settingBean.data.withdraw_ali.equals("1")) {
                    radio2.setVisibility(View.VISIBLE);
                    radiogroup.check(radio2.getId());
                    bankLayout.setVisibility(View.GONE);
                    aliLayout.setVisibility(View.VISIBLE);
                    wayWxLayout.setVisibility(View.GONE);
                } else {
                    radio2.setVisibility(View.GONE);
                }
                if (settingBean.data.withdraw_wx.equals("1")) {
                    radio3.setVisibility(View.VISIBLE);
                    radiogroup.check(radio3.getId());
                    bankLayout.setVisibility(View.GONE);
                    aliLayout.setVisibility(View.GONE);
                    wayWxLayout.setVisibility(View.VISIBLE);
                } else {
                    radio3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {

            }
        });
        // false is passed the same way getBankList passes showDialog.
        post.execute(false);
    }

    /**
     * Stores the callback statically before launching, because the started instance reads it on
     * confirm.
     */
    public static void StartActivity(Context context, WayCallBack callBack) {
        wayCallBack = callBack;
        context.startActivity(new Intent(context, WayWithdrawalActivity.class));
    }

    public interface WayCallBack {
        void onWay(WayWithdrawlData data);
    }
}
