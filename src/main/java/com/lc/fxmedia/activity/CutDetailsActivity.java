/*
 * Shows one bargain activity. onAsyLayoutInit reads the activity id from the intent and requests
 * its details. The details callback fills the header, prices, progress bar and friend list, and
 * picks the bottom buttons from status and state. When that request ends, a second request fetches
 * a share passphrase into rsaContent, which the share dialog text embeds. Helping a friend cut
 * posts cutHelpPost, shows the amount and reloads the details. Buying posts
 * confirmOrderBuyNowPost, whose callback patches the returned order list and opens
 * SingleOrderActivity; currentinfo must be loaded before the pay button is tapped.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.ConfirmOrderBuyNowPost;
import com.lc.fxmedia.conn.CutDetailsGet;
import com.lc.fxmedia.conn.MyCutHelpPost;
import com.lc.fxmedia.conn.ShareChatRsaPost;
import com.lc.fxmedia.deleadapter.CutDetailsFriendsListAdapter;
import com.lc.fxmedia.dialog.ActivityGoodsShareDialog;
import com.lc.fxmedia.dialog.CutMoneyDialog;
import com.lc.fxmedia.dialog.RedPocketGzDialog;
import com.lc.fxmedia.entity.MyCutHelpModle;
import com.lc.fxmedia.entity.ShareChatResult;
import com.lc.fxmedia.eventbus.CutPriceListEvent;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.CutOrderItem;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.recycler.item.OrderBottomItem;
import com.lc.fxmedia.recycler.item.OrderGoodItem;
import com.lc.fxmedia.recycler.item.OrderInfo;
import com.lc.fxmedia.recycler.item.OrderPublicItem;
import com.lc.fxmedia.recycler.item.OrderShopItem;
import com.lc.fxmedia.utils.TimeContact;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.CutDetailTimerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.service.CountDownService;
import com.zcx.helper.util.UtilFormat;
import com.zcx.helper.util.UtilToast;

import java.util.HashMap;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.EventBus;

// 砍价详情
public class CutDetailsActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Built and handed to the DelegateAdapter in onAsyLayoutInit, but the RecyclerView itself is
     * given a LinearLayoutManager.
     */
    public VirtualLayoutManager virtualLayoutManager;
    /**
     * Holds the friend-list sub-adapter; it is cleared and refilled on every successful details
     * load, so it must exist before the first response arrives.
     */
    public DelegateAdapter adapter;

    @BindView(R.id.cut_details_pic)
    RoundedImageView mCutDetailsPic;
    @BindView(R.id.cut_details_title)
    TextView mCutDetailsTitle;
    @BindView(R.id.cut_details_xjprice)
    TextView mCutDetailsXjprice;
    @BindView(R.id.cut_details_djprice)
    TextView mCutDetailsDjprice;
    @BindView(R.id.cut_details_yjprice)
    TextView mCutDetailsYjprice;
    @BindView(R.id.cut_details_ren)
    TextView mCutDetailsRen;
    @BindView(R.id.cut_details_yjmoney)
    TextView mCutDetailsYkmoney;
    @BindView(R.id.cut_details_hcmoney)
    TextView mCutDetailsHcmoney;
    @BindView(R.id.cut_details_pb)
    ZzHorizontalProgressBar mCutDetailsPb;
    @BindView(R.id.cut_details_avatar)
    RoundedImageView mCutDetailsAvatar;
    @BindView(R.id.tv_cut_fail_message)
    TextView tv_cut_fail_message;
    @BindView(R.id.cut_details_tznickname)
    TextView mCutDetailsTznickname;
    @BindView(R.id.cut_details_pay)
    TextView mCutDetailsPay;
    @BindView(R.id.cut_details_fxhy)
    TextView mCutDetailsFxhy;
    @BindView(R.id.cut_details_kjb)
    TextView mCutDetailsKjb;
    @BindView(R.id.ll_cut_money_msg)
    LinearLayout ll_cut_money_msg;
    @BindView(R.id.haspay)
    TextView haspay;
    @BindView(R.id.greenbg)
    LinearLayout greenbg;
    @BindView(R.id.cuttime)
    LinearLayout cuttime;
    @BindView(R.id.cutstatustv)
    TextView cutStautsTv;
    @BindView(R.id.cut_details_cutview)
    CutDetailTimerView mCutDetailsCutview;
    @BindView(R.id.title_name)
    TextView mTitleName;

    /**
     * Created on the first share tap and reused afterwards, so its text and link stay as they were
     * built at that first tap.
     */
    public ActivityGoodsShareDialog shareDialog;
    /**
     * Rules dialog, created lazily by onRightClick and reused on later taps.
     */
    public RedPocketGzDialog redPocketGzDialog;
    /*
     * 获取分享口令内容
     * */
    private ShareChatRsaPost shareChatRsaPost = new ShareChatRsaPost(new AsyCallBack<ShareChatResult>() {
        @Override
        public void onSuccess(String toast, int type, ShareChatResult result) throws Exception {
            // Only a zero code stores the passphrase; on any other code rsaContent keeps its
            // previous value, which is null before the first success.
            if (result.code == 0)
            {
                rsaContent = result.result;
            }
        }
    });
    /**
     * Passphrase returned by shareChatRsaPost and embedded in the state-1 share text; it stays
     * null until that request succeeds.
     */
    private String rsaContent;
    /**
     * Copied from each details response and passed to the order item and SingleOrderActivity when
     * buying.
     */
    private String products_id = "";
    /*
     * 砍价详情接口
     * */
    private CutDetailsGet cutDetailsGet = new CutDetailsGet(new AsyCallBack<CutDetailsGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, final CutDetailsGet.Info info) throws Exception {
            if (info.code == 0)
            {
                // Kept so that onClick and the order callback can read the latest details after
                // this callback returns.
                currentinfo = info;
                products_id = info.products_id;
                // Hidden first on every load and shown again only for status 2, so a reload cannot
                // leave a stale status label visible.
                cutStautsTv.setVisibility(View.GONE);
                // Status 2 only offers a way back to the bargain list. Closing this screen and
                // posting CutPriceListEvent lets the list screen react.
                if (info.status.equals("2")) {
                    mCutDetailsPay.setVisibility(View.GONE);
                    mCutDetailsFxhy.setVisibility(View.GONE);
                    haspay.setVisibility(View.VISIBLE);
                    cuttime.setVisibility(View.GONE);
                    haspay.setText("去逛逛其他砍价活动");
                    greenbg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                            EventBus.getDefault().post(new CutPriceListEvent());
                        }
                    });
                    cutStautsTv.setVisibility(View.VISIBLE);
                    //隐藏：需要砍掉当前显示的部分
                    ll_cut_money_msg.setVisibility(View.GONE);
                } else if (info.status.equals("1")) { // 正常状态
                    // 已砍到底价
                    if (Float.valueOf(info.present_price) - Float.valueOf(info.cut_price) == 0) {
                        haspay.setVisibility(View.VISIBLE);
                        mCutDetailsFxhy.setVisibility(View.GONE);
                        cuttime.setVisibility(View.GONE);
                        mCutDetailsPay.setVisibility(View.GONE);
                        haspay.setText("去逛逛其他砍价");
                        haspay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                                EventBus.getDefault().post(new CutPriceListEvent());
                            }
                        });
                    } else {
                        // Still above the floor price, so the pay and share buttons are shown. The
                        // share listener set here builds the dialog with an empty passphrase text
                        // and a link built from cut_activity_id.
                        mCutDetailsPay.setVisibility(View.VISIBLE);
                        mCutDetailsFxhy.setVisibility(View.VISIBLE);
                        mCutDetailsFxhy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (shareDialog == null) {
                                    GoodTitleItem item = new GoodTitleItem();
                                    item.is_bargain = true;
                                    item.store_id = info.store_id;
                                    item.good_id = info.goods_id;
                                    item.title = info.goods_name;
                                    String share_h5 = "https://m.shop.example/download/index.html?BargainDetail?id=" + cutDetailsGet.cut_activity_id;
                                    shareDialog = new ActivityGoodsShareDialog(CutDetailsActivity.this, item, share_h5, info.file, "我发现一件好货，帮我把价格砍掉吧", "", "2", info.cutMembers.size()).setPlatformActionListener(CutDetailsActivity.this);
                                }
                                shareDialog.show();
                            }
                        });
                        haspay.setVisibility(View.GONE);
                        cuttime.setVisibility(View.VISIBLE);
                        // state selects the viewer's role. Case 1 shows pay and share, case 2
                        // invites the viewer to start their own bargain, and case 3 offers a help
                        // cut. Any other value keeps the buttons set just above.
                        switch (info.state) {
                            case "1": // 砍价中
                                mCutDetailsPay.setVisibility(View.VISIBLE);
                                mCutDetailsFxhy.setVisibility(View.VISIBLE);
                                // Replaces the listener set a few lines earlier. This version uses
                                // info.share_h5 and puts rsaContent between the two pound signs of
                                // the share text, so the passphrase must have arrived before the
                                // first tap.
                                mCutDetailsFxhy.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (shareDialog == null) {
                                            GoodTitleItem item = new GoodTitleItem();
                                            item.is_bargain = true;
                                            item.store_id = info.store_id;
                                            item.good_id = info.goods_id;
                                            item.title = info.goods_name;
                                            String share_h5 = info.share_h5;
                                            String info1 = "付製這行話₤" + rsaContent + "₤打開優選 【 " + "我发现一件好货，帮我把价格砍掉吧 " + info.goods_name + " 】等妳一起砍价!";
                                            shareDialog = new ActivityGoodsShareDialog(CutDetailsActivity.this, item, share_h5, info.file, "我发现一件好货，帮我把价格砍掉吧", info1, "2", info.cutMembers.size()).setPlatformActionListener(CutDetailsActivity.this);
                                        }
                                        shareDialog.show();
                                    }
                                });
                                haspay.setVisibility(View.GONE);
                                cuttime.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                haspay.setVisibility(View.VISIBLE);
                                mCutDetailsFxhy.setVisibility(View.GONE);
                                cuttime.setVisibility(View.GONE);
                                mCutDetailsPay.setVisibility(View.GONE);
                                haspay.setText("我也要参加砍价活动");
                                greenbg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens the bargain list with status true, then closes
                                        // this screen.
                                        startActivity(new Intent(context, CutPriceActivity.class).putExtra("status", true));
                                        finish();
                                    }
                                });
                                break;
                            case "3":
                                haspay.setVisibility(View.VISIBLE);
                                mCutDetailsFxhy.setVisibility(View.GONE);
                                cuttime.setVisibility(View.GONE);
                                mCutDetailsPay.setVisibility(View.GONE);
                                haspay.setText("帮朋友砍一刀");
                                greenbg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Copies the ids onto the shared cutHelpPost before
                                        // executing. Its callback later reads cut_activity_id back
                                        // from the same object.
                                        cutHelpPost.cut_activity_id = info.cut_activity_id;
                                        cutHelpPost.goods_id = info.goods_id;
                                        cutHelpPost.goods_attr = info.goods_attr;
                                        cutHelpPost.execute(true);
                                    }
                                });
                                break;
                        }


                        // Starts a countdown keyed by TimeContact.CUTDTAILS plus the activity id,
                        // and tags the timer view with the same key so the view shows that
                        // countdown. When the timer callback reports false while status is still
                        // 1, the screen closes.
                        CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                            @Override
                            public void onService(CountDownService countDownService) {
                                countDownService.countDown(TimeContact.CUTDTAILS + cutDetailsGet.cut_activity_id, info.expiration_time, new CountDownService.OnTimerStateCallBack() {
                                    @Override
                                    public void onTimerState(boolean b) throws Exception {
                                        if (!b && info.status.equals("1")) {
                                            //如果状态是正常砍价的状态
                                            finish();
                                        }
                                    }
                                });
                                mCutDetailsCutview.setTimerTag(TimeContact.CUTDTAILS + cutDetailsGet.cut_activity_id);
                            }
                        });
                    }
                } else if (info.status.equals("3")) {  //砍价活动结束
                    // Status 3 shows the failure message and a button that returns to the bargain
                    // list.
                    mCutDetailsPay.setVisibility(View.GONE);
                    mCutDetailsFxhy.setVisibility(View.GONE);
                    haspay.setVisibility(View.VISIBLE);
                    haspay.setText(R.string.cut_again);
                    greenbg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                            EventBus.getDefault().post(new CutPriceListEvent());
                        }
                    });
                    cuttime.setVisibility(View.GONE);
                    tv_cut_fail_message.setVisibility(View.VISIBLE);//砍价失败后提示显示
                }

                // The header and prices below are filled for every status, including values that
                // unhandled statuses do not hide.
                mCutDetailsTznickname.setText(info.nickname);
                GlideLoader.getInstance().get(info.avatar, mCutDetailsAvatar);
                GlideLoader.getInstance().get(CutDetailsActivity.this, info.file, mCutDetailsPic);
                mCutDetailsTitle.setText(info.goods_name);
                mCutDetailsDjprice.setText("底价" + info.cut_price + "元");
                mCutDetailsYjprice.setText("原价¥" + info.original_price);
                mCutDetailsXjprice.setText("¥" + info.present_price);
                mCutDetailsRen.setText(info.cut_success_num + "人砍价成功");
                // Amount already cut is original minus present, and the next line shows the amount
                // left, present minus cut.
                mCutDetailsYkmoney.setText(UtilFormat.getInstance().formatPrice(Float.valueOf(info.original_price) - Float.valueOf(info.present_price)));
                mCutDetailsHcmoney.setText(UtilFormat.getInstance().formatPrice(Float.valueOf(info.present_price) - Float.valueOf(info.cut_price)));
                // The denominator reduces to original minus cut, so progress is the share of the
                // possible discount already taken. For example, original 100, present 60 and cut
                // 20 give floor(40 / 80 * 100) = 50. If original equals cut, the float division is
                // NaN and the int cast yields 0.
                int floor = (int) Math.floor((Float.valueOf(info.original_price) - Float.valueOf(info.present_price)) / (Float.valueOf(info.original_price) - Float.valueOf(info.present_price) + Float.valueOf(info.present_price) - Float.valueOf(info.cut_price)) * 100);
                mCutDetailsPb.setProgress(floor);
                // 重新加载时先移除旧的好友列表
                adapter.clear();
                // The status extra is passed through to the list adapter; goToCutDet always sets
                // it to false.
                adapter.addAdapter(new CutDetailsFriendsListAdapter(context, info.cutMembers, getIntent().getBooleanExtra("status", false)));
                adapter.notifyDataSetChanged();
            } else ToastUtils.showShort(info.message);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after the details request ends and requests a share passphrase for this
            // activity with type "bargain". The result arrives in shareChatRsaPost's callback and
            // is stored in rsaContent.
            shareChatRsaPost.content = cutDetailsGet.cut_activity_id;
            shareChatRsaPost.extra = "";
            shareChatRsaPost.type = "bargain";
            shareChatRsaPost.execute();
        }
    });

    /**
     * Posts one help cut for a friend's bargain. The request fields are filled by the state-3
     * button before execute.
     */
    private MyCutHelpPost cutHelpPost = new MyCutHelpPost(new AsyCallBack<MyCutHelpModle>() {

        @Override
        public void onSuccess(String toast, int type, MyCutHelpModle data) throws Exception {
            // The server message is shown whatever the code; the result dialog and the reload
            // follow only on code 0.
            UtilToast.show(data.message);
            if (data.code == 0) {
                // Builds a local member entry from the current user's stored nickname and avatar
                // plus the random amount the server returned. It is only shown in CutMoneyDialog
                // and never added to the list.
                CutDetailsGet.CutMember cutMember = new CutDetailsGet.CutMember();
                cutMember.help_id = cutHelpPost.cut_activity_id;
                cutMember.nickname = BaseApplication.basePreferences.readNickname();
                cutMember.avatar = BaseApplication.basePreferences.readAvatar();
                cutMember.cut_price = data.random_price;
                new CutMoneyDialog(context, cutMember).show();
                // Reloads the details so the price, progress and friend list include this cut.
                // That reload also ends by fetching a new passphrase.
                cutDetailsGet.execute(false);
            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout inflation is asynchronous. View binding and the first request happen in
        // onAsyLayoutInit, not here.
        setContentViewAsy(R.layout.activity_cut_details);
    }

    @Override
    public void onRightClick(View v) {
        if (redPocketGzDialog == null) {
            // Opens the bargain rules as an article page in a dialog.
            redPocketGzDialog = new RedPocketGzDialog(this, getResources().getString(R.string.kjgz), "https://m.shop.example/v2.0/html/article_view?article_id=21");
        }
        redPocketGzDialog.show();
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding must come first, because every line after it and both network callbacks use the
        // bound views.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.kjxq));
        setRightName(getResources().getString(R.string.kjgz));
        mCutDetailsPay.setText("立即免费拿");
        virtualLayoutManager = new VirtualLayoutManager(this);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The activity id arrives under the "order_id" extra, and the share link and countdown key
        // are later built from it.
        cutDetailsGet.cut_activity_id = getIntent().getStringExtra("order_id");
        cutDetailsGet.execute(context, true);
    }

    /**
     * Handles only the pay button. It reads currentinfo, which is null until the first details
     * response succeeds, so a tap before then throws.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cut_details_pay:
                // Buying is allowed only when the server's if_can_buy flag is "y"; otherwise a
                // toast asks the user to keep inviting friends.
                if (currentinfo.if_can_buy.equals("y")) {//以能否砍到底价为判断
                    //进入确认订单页面
                    LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                        @Override
                        public void login(String id) {
                            confirmOrderBuyNowPost.refreshToken(id);
                            confirmOrderBuyNowPost.store_id = currentinfo.store_id;
                            confirmOrderBuyNowPost.number = "1";
                            confirmOrderBuyNowPost.products_id = currentinfo.products_id;
                            confirmOrderBuyNowPost.goods_id = currentinfo.goods_id;
                            confirmOrderBuyNowPost.price = currentinfo.present_price;
                            confirmOrderBuyNowPost.order_type = "3";
                            confirmOrderBuyNowPost.execute(CutDetailsActivity.this);
                        }
                    }, 200);
                } else {
                    ToastUtils.showShort("继续邀请好友有机会直接砍成");
                }
                break;
        }
    }

    /**
     * On success, the shop item at index 2 of the returned list is expected. A list with fewer
     * than three entries makes get(2) throw.
     */
    public ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {
        @Override
        public void onSuccess(String toast, int type, Object o, OrderInfo info) throws Exception {
            if (info.code == 0) {
                //单独跳转确认订单页面 需要加上活动商品的item信息
                if (info.list.get(2).getClass().equals(OrderShopItem.class)) {
                    OrderShopItem orderShopItem = (OrderShopItem) info.list.get(2);
                    // The goods entry is built from the shop item, given the bargain goods fields,
                    // and inserted right after it at index 3.
                    OrderGoodItem orderGoodItem = new OrderGoodItem(orderShopItem);
                    orderShopItem.products_id = products_id;
                    orderGoodItem.isCar = false;
                    //设置砍价参数
                    orderShopItem.order_type = "3";
                    orderShopItem.cut_activity_id = currentinfo.cut_activity_id;
                    orderShopItem.group_activity_id = "";
                    //商品信息
                    orderGoodItem.goods_id = currentinfo.goods_id;
                    orderGoodItem.title = currentinfo.goods_name;
                    orderGoodItem.thumb_img = currentinfo.file;
                    orderGoodItem.attr = currentinfo.attr;
                    orderGoodItem.goods_attr = currentinfo.goods_attr;
                    // Fixed at one unit, so both totals below equal the present price.
                    orderGoodItem.number = 1;//砍价只能购买一件
                    orderGoodItem.price = Float.valueOf(currentinfo.present_price);
                    info.list.add(3, orderGoodItem);
                    //修改下底部支付部分的价格信息
                    if (info.list.get(info.list.size() - 2).getClass().equals(OrderBottomItem.class)) {
                        OrderBottomItem orderBottomItem = (OrderBottomItem) info.list.get(info.list.size() - 2);
                        orderBottomItem.total = orderGoodItem.number * orderGoodItem.price;
                        orderBottomItem.count = orderGoodItem.number;
                    }
                    // The last entry, if it is an OrderPublicItem, gets the same total plus the
                    // goods id and order type used to submit the order.
                    if (info.list.get(info.list.size() - 1).getClass().equals(OrderPublicItem.class)) {
                        OrderPublicItem orderPublicItem = (OrderPublicItem) info.list.get(info.list.size() - 1);
                        orderPublicItem.total = orderGoodItem.number * orderGoodItem.price;
                        orderPublicItem.id_set = orderGoodItem.goods_id;
                        orderPublicItem.order_type = orderShopItem.order_type;
                    }
                }
                // Opens the order screen with the patched list and the request's own fields, posts
                // CutOrderItem, and closes this screen.
                SingleOrderActivity.startActivity(CutDetailsActivity.this, info, confirmOrderBuyNowPost.goods_id, confirmOrderBuyNowPost.price, confirmOrderBuyNowPost.number, confirmOrderBuyNowPost.store_id, confirmOrderBuyNowPost.order_type, "0", products_id);
                EventBus.getDefault().post(new CutOrderItem());
                CutDetailsActivity.this.finish();
            }
        }
    });
    /**
     * Latest successful details response. It stays null until the first load succeeds, and each
     * reload replaces it.
     */
    public CutDetailsGet.Info currentinfo;

    /**
     * Same login-then-order flow as the pay button, but it takes the details as a parameter and
     * calls execute without an activity argument.
     */
    private void goToPay(final CutDetailsGet.Info info) {
        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String id) {
                confirmOrderBuyNowPost.refreshToken(id);
                confirmOrderBuyNowPost.store_id = info.store_id;
                confirmOrderBuyNowPost.number = "1";
                confirmOrderBuyNowPost.goods_id = info.goods_id;
                confirmOrderBuyNowPost.price = info.present_price;
                confirmOrderBuyNowPost.products_id = info.products_id;
                confirmOrderBuyNowPost.order_type = "3";
                confirmOrderBuyNowPost.execute();
            }
        }, 200);
    }

    /**
     * Starts this screen for the given activity id with status false. FLAG_ACTIVITY_NEW_TASK lets
     * it start from a context that is not an Activity.
     */
    public static void goToCutDet(Context context, String order_id) {
        Intent intent = new Intent(context, CutDetailsActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("status", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // CutOrderItem is posted after the default back handling, as the order callback does
        // before finishing.
        super.onBackPressed();
        EventBus.getDefault().post(new CutOrderItem());
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
        // String.valueOf turns a null message into the text "null", so the log call still gets a
        // string.
        Log.e("onError: ", String.valueOf(throwable.getMessage()));
        Log.e("onError: ", throwable.toString());
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("分享取消");
    }
}
