/*
 * Shows one merchant's store details and lets the user act on them. onInitFinish reads the
 * merchantId argument, and loadData fetches the detail bean, stores it in merchantDetailBean and
 * fills the header, contact, phone, address, introduction and card-image views from it. onClick
 * ignores every tap until that bean is set. After that it routes each tapped view to a QR or share
 * dialog, a navigation route, a paid-view dialog or a phone call made after the CALL_PHONE
 * permission request. The follow button toggles collect_status through a login check and a collect
 * or cancel post, and the EventBus subscribers sync that status and reload data after a paid phone
 * view.
 */
package com.lc.fxmedia2.route.fragments;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.text.HtmlCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CancelCollectShopPost;
import com.lc.fxmedia.conn.CollectShopPost;
import com.lc.fxmedia.dialog.ShareDialog;
import com.lc.fxmedia.dialog.ShopQrDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.eventbus.ShopCollectEvent;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.QRCodeUtil;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia2.beans.MerchantDetailBean;
import com.lc.fxmedia2.enums.EventBusType;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.orhanobut.logger.Logger;
import com.miretix.utils.ActivityResultUtil;
import com.miretix.utils.AppUtil;
import com.miretix.utils.BaseUtil;
import com.miretix.utils.EventBusMsg;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.DivideLine;
import com.miretix.widget.IconTextView;
import com.miretix.widget.IconView;
import com.miretix.widget.StyleTextView;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.ImageLoaderConfiguration;
import io.rong.imageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The view fields are bound once in onCreateUI and written by loadData; the data fields below are
 * only filled after a successful load.
 */
public class MerchantDetailFrag extends BaseFragment {
    private AppBarLayout ablActionBar;
    private IconView ivStoreHead;
    private TextView tvStoreName;
    private StyleTextView stvBrowseNum;
    private TextView tvMerchantPhone;
    private TextView tvPayView;
    private TextView tvEnterpriseAddress;
    private TextView tvSetUpShopTime;
    private StyleTextView stvMerchantIntroduction;
    private TextView tvStoreBrief;
    private TextView tvTopStoreName;
    private TextView tvUserPosition;
    private IconTextView itvUserName;
    private IconTextView itvPhone;
    private IconTextView itvPhoneTwo;
    private IconTextView itvPhoneBack;
    private IconTextView itvPhoneTwoBack;
    private IconTextView itvEmail;
    private IconTextView itvLocation;
    private IconTextView itvFreeMoneyQrcode;
    private DivideLine idvFreeMoneyQrcode;


    /**
     * Stays null until the first successful load; onClick returns early while it is null, so no
     * action works before data arrives.
     */
    private MerchantDetailBean merchantDetailBean = null;
    /**
     * Filled from the "merchantId" argument and parsed with Integer.parseInt in loadData, so it
     * must hold a plain integer string by then.
     */
    private String merchantId = "";
    /**
     * Pieces of store_phone produced by splitContactValues. It is null before a load and an empty
     * array when the value is blank; the phone click branches read it by index.
     */
    private String[] storePhone = null;
    private String[] storePhoneBack = null;


    //头部布局
    private IconView mShopBackImage;
    private IconTextView mShopShare;
    private IconTextView mShopTitleCollection;
    /**
     * Zero means not followed and any other value shows as followed. It is set from the server
     * state on each load, from ShopCollectEvent and from the collect/cancel post results.
     */
    private int collect_status;

    @Override
    protected void onCreateUI(View contentView, ViewGroup container, Bundle savedInstanceState) {
        ablActionBar = findViewById(R.id.abl_action_bar);
        ivStoreHead = findViewById(R.id.iv_store_head);
        tvStoreName = findViewById(R.id.tv_store_name);
        stvBrowseNum = findViewById(R.id.stv_browse_num);
        tvMerchantPhone = findViewById(R.id.tv_merchant_phone);
        tvPayView = findViewById(R.id.tv_pay_view);
        tvEnterpriseAddress = findViewById(R.id.tv_enterprise_address);
        tvSetUpShopTime = findViewById(R.id.tv_set_up_shop_time);
        stvMerchantIntroduction = findViewById(R.id.stv_merchant_introduction);
        // Held only as a local because nothing later changes it; only its typeface is set here.
        TextView tvShopAddressTitle = findViewById(R.id.shop_address_title);
        tvShopAddressTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvStoreBrief = findViewById(R.id.tv_user_brief);
        tvTopStoreName = findViewById(R.id.tv_top_store_name);
        tvUserPosition = findViewById(R.id.tv_user_position);
        itvUserName = findViewById(R.id.itv_user_name);
        itvPhone = findViewById(R.id.itv_phone);
        itvPhoneTwo = findViewById(R.id.itv_phone_two);
        itvPhoneBack = findViewById(R.id.itv_phone_backup);
        itvPhoneTwoBack = findViewById(R.id.itv_phone_two_backup);
        itvEmail = findViewById(R.id.itv_email);
        itvLocation = findViewById(R.id.itv_location);

        mShopBackImage = findViewById(R.id.shop_back_image);
        mShopShare = findViewById(R.id.itv_share);
        mShopTitleCollection = findViewById(R.id.shop_title_collection);
        itvFreeMoneyQrcode = findViewById(R.id.itv_free_money_qrcode);
        idvFreeMoneyQrcode = findViewById(R.id.idv_free_money_qrcode);

        // Sets the shared app bar widget to its merchant-detail layout.
        ablActionBar.setAppBarType(RouteModule.MERCHANT_DETAIL);
        // Each id registered here has a matching branch in onClick below, which checks the view id
        // to pick the action.
        setOnClickListener(R.id.itv_add_fx_friend);
        setOnClickListener(R.id.itv_payee_qrcode);
        setOnClickListener(R.id.itv_license_info);
        setOnClickListener(R.id.itv_merchant_qrcode);
        setOnClickListener(R.id.itv_free_money_qrcode);
        setOnClickListener(R.id.itv_contact_merchant);
        setOnClickListener(R.id.tv_complaint);
        setOnClickListener(R.id.tv_view_vr);
        setOnClickListener(R.id.tv_pay_view);
        setOnClickListener(R.id.itv_share);
        setOnClickListener(R.id.itv_service_phone);
        setOnClickListener(R.id.itv_phone);
        setOnClickListener(R.id.itv_phone_two);
        setOnClickListener(R.id.itv_phone_backup);
        setOnClickListener(R.id.itv_phone_two_backup);
        setOnClickListener(R.id.shop_title_collection);
        setOnClickListener(R.id.iv_shop_location);
        setOnClickListener(R.id.itv_location);
        // Follow toggle: the branch is chosen by the current collect_status, so the label and
        // collect_status must stay in step or the wrong request is sent.
        mShopTitleCollection.setOnClickListener(new View.OnClickListener() {  //点击关注
            @Override
            public void onClick(View v) {
                // 关注/取消关注
                LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        // A status of 0 sends a collect post, and any other value sends a cancel
                        // post.
                        if (collect_status == 0) {
                            CollectShopPost collectShopPost = new CollectShopPost(new AsyCallBack<Info>() {
                                @Override
                                public void onSuccess(String toast, int type, Info info) throws Exception {

                                    ToastUtils.showShort(info.message);
                                    // The toast shows the server message whatever the outcome, but
                                    // the local status and label change only when info.code is 0.
                                    if (info.code == 0) {
                                        collect_status = 1;
                                        mShopTitleCollection.setText("已关注");
                                        // 关注成功，发送用户状态事件
                                        UserInfo userInfo = new UserInfo();
                                        userInfo.token = user_id;
                                        userInfo.state = 1;
                                        EventBus.getDefault().post(userInfo);


                                    }
                                }
                            });
                            // The token and store_id must be set before execute, since the request
                            // is built from these fields.
                            collectShopPost.refreshToken(user_id);
                            collectShopPost.store_id = merchantId;

                            collectShopPost.execute(getActivity(), true);
                        } else {
                            Log.e("login: ", "xxxx" + user_id);
                            CancelCollectShopPost cancelCollectShopPost = new CancelCollectShopPost(new AsyCallBack<Info>() {
                                @Override
                                public void onSuccess(String toast, int type, Info info) throws Exception {
                                    ToastUtils.showShort(info.message);
                                    if (info.code == 0) {
                                        collect_status = 0;
                                        mShopTitleCollection.setText("关注");

                                        // 取消关注成功，发送用户状态事件
                                        UserInfo userInfo = new UserInfo();
                                        userInfo.token = user_id;
                                        userInfo.state = 1;
                                        EventBus.getDefault().post(userInfo);
                                    }
                                }
                            });


                            // The cancel request is set up the same way as collect: token from
                            // user_id, store from merchantId, then execute.
                            cancelCollectShopPost.refreshToken(user_id);
                            cancelCollectShopPost.store_id = merchantId;
                            cancelCollectShopPost.execute(getActivity(), true);
                        }
                    }
                }, 200);

            }
        });


    }

    /**
     * Mirrors a follow change made elsewhere, using the same 0 = "关注" mapping as loadData, so both
     * places label the button the same way.
     */
    @Subscribe
    public void onShopCollectEvent(ShopCollectEvent event) {

        collect_status = event.status;
        mShopTitleCollection.setText(event.status == 0 ? "关注" : "已关注");

    }

    @Override
    protected void onInitFinish(View contentView, Bundle savedInstanceState) {
        // Without arguments nothing is fetched, merchantDetailBean stays null, and every click is
        // ignored.
        if (getArguments() != null) {
            merchantId = getArguments().getString("merchantId");
            loadData();
        }
    }

    private void loadData() {
        ApiRequest.getMerchantDetail(merchantId, new ApiRequest.Callback<MerchantDetailBean>() {
            @Override
            public void onSuccess(String json, MerchantDetailBean data) {
                Logger.json(json);

                // Kept for onClick, which reads fees, QR codes, coordinates and phones from this
                // bean.
                merchantDetailBean = data;

                // Overwrites the bean id with the requested merchantId, so "15" gives id 15
                // whatever the response carried.
                merchantDetailBean.setId(Integer.parseInt(merchantId));

                //商家赠送免费金额,赠送则显示二维码,没有赠送则不显示
                int freeMoneyViewState = data.isGiveFree() ? View.VISIBLE : View.GONE;
                itvFreeMoneyQrcode.setVisibility(freeMoneyViewState);
                idvFreeMoneyQrcode.setVisibility(freeMoneyViewState);//分割线
                //店铺头像
                ProjectUtil.loadImg(ivStoreHead, data.getLogo());
                //店铺名称
                tvStoreName.setText(data.getStore_name());
                tvTopStoreName.setText(data.getStore_name());
                //店铺电话
                if (data.is_able_view_phone()) {
                    tvMerchantPhone.setText(data.getPhone());
                    tvPayView.setVisibility(View.GONE);
                } else {
                    tvMerchantPhone.setText(BaseUtil.replaceWithStar(data.getPhone()));
                    tvPayView.setVisibility(View.VISIBLE);
                }
                //公司地址
                tvEnterpriseAddress.setText(data.getFull_address());
                //开店时间
                tvSetUpShopTime.setText(data.getCreate_time());
                //店铺浏览量
                stvBrowseNum.setStvTextFormatFill(data.getView_count());
                //店铺介绍
                stvMerchantIntroduction.setText(HtmlCompat.fromHtml(data.getDescribe(), HtmlCompat.FROM_HTML_MODE_LEGACY, new URLImageParser(stvMerchantIntroduction), null));
                // The server follow state replaces any earlier local toggle each time data loads,
                // including the reload after payment.
                collect_status = data.getState();
                tvStoreBrief.setText(data.getBrief());
                tvUserPosition.setText(displayValue(data.getAppointment()));
                // The position line is hidden when the appointment is null, empty or whitespace
                // only.
                tvUserPosition.setVisibility(hasText(data.getAppointment()) ? View.VISIBLE : View.GONE);
                itvUserName.setVisibility(View.VISIBLE);
                itvUserName.setText(displayValue(data.getFull_name()));
                // Both phone fields are split into arrays, e.g. "111，222\n333" becomes
                // ["111","222","333"]. Each first-column view shows the whole list joined, while
                // the second-column views are always hidden.
                storePhone = splitContactValues(data.getStore_phone());
                storePhoneBack = splitContactValues(data.getBackup_phone());
                bindPhoneView(itvPhone, storePhone);
                bindPhoneView(itvPhoneBack, storePhoneBack);
                itvPhoneTwo.setVisibility(View.GONE);
                itvPhoneTwoBack.setVisibility(View.GONE);
                itvEmail.setVisibility(View.VISIBLE);
                itvEmail.setText(displayValue(data.getEmail()));
                itvLocation.setVisibility(View.VISIBLE);
                itvLocation.setText(displayValue(data.getFull_address()));

                mShopShare.setText("分享");
                mShopTitleCollection.setText(collect_status == 0 ? "关注" : "已关注");

                // The card image prefers the appointment image and falls back to the logo inside
                // loadCardImage.
                loadCardImage(data.getLogo(), data.getAppointment_image());
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    private void loadCardImage(String logoUrl, String appointmentUrl) {
        // Example: appointment "  " with logo "a.png" picks "a.png"; a real appointment URL wins
        // over any logo.
        String imageUrl = hasText(appointmentUrl) ? appointmentUrl : logoUrl;
        mShopBackImage.setVisibility(View.VISIBLE);
        // When both URLs are blank, the fallback resource is shown and no Glide request is made.
        if (!hasText(imageUrl)) {
            mShopBackImage.setImageResource(R.mipmap.message_notice_hydj);
            return;
        }

        Glide.with(mShopBackImage.getContext())
                .load(imageUrl)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // On failure the logo is tried once if it differs from the failed URL;
                        // otherwise the fallback resource is set. Returning true tells Glide the
                        // failure was handled here.
                        if (hasText(logoUrl) && !logoUrl.equals(imageUrl)) {
                            ProjectUtil.loadImg(mShopBackImage, logoUrl);
                        } else {
                            mShopBackImage.setImageResource(R.mipmap.message_notice_hydj);
                        }
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        mShopBackImage.setVisibility(View.VISIBLE);
                        // Returning false lets Glide put the loaded drawable into the view itself.
                        return false;
                    }
                })
                .into(mShopBackImage);
    }

    /**
     * Null, "" and whitespace-only strings all count as empty, e.g. "  " trims to "" and gives
     * false.
     */
    private boolean hasText(String value) {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }

    /**
     * Never returns null, so setText always gets a trimmed string or "".
     */
    private String displayValue(String value) {
        return hasText(value) ? value.trim() : "";
    }

    /**
     * Splits on runs of ASCII commas, full-width commas, newlines and carriage returns. Trailing
     * separators leave no empty piece, but a leading one yields an empty first element, e.g.
     * ",111" gives ["","111"].
     */
    private String[] splitContactValues(String value) {
        if (!hasText(value)) {
            return new String[0];
        }
        // The "+" collapses mixed runs such as ",\r\n" into one split point.
        return value.split("[,，\\n\\r]+");
    }

    /**
     * The view is made visible even for an empty array, and then shows "".
     */
    private void bindPhoneView(IconTextView textView, String[] values) {
        textView.setVisibility(View.VISIBLE);
        // Joins with an ASCII comma, so "111，222" displays as "111,222".
        textView.setText(values.length == 0 ? "" : TextUtils.join(",", values));
    }

    /**
     * After a successful paid phone view (state 0), reloads so the server's is_able_view_phone
     * unmasks the number and hides the pay button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvenBusMsg(EventBusMsg<EventBusType> msg) {
        //付费查看电话
        if (msg.type == EventBusType.PAYMENT_VIEW_PHONE && msg.state == 0) {
            loadData();
        }
    }

    @Override
    protected void onShowChanged(boolean hide) {

    }

    /**
     * Dispatches on the clicked view id; every branch reads merchantDetailBean, hence the early
     * return.
     */
    @Override
    public void onClick(View v) {
        if (merchantDetailBean == null) {
            return;
        }
        if (v.getId() == R.id.itv_share) {
            //分享
            ShareDialog shareDialog = new ShareDialog(activity, false, merchantDetailBean, false);
            shareDialog.show();
        } else if (v.getId() == R.id.itv_add_fx_friend) {
            //方信二维码
            if (TextUtil.isNull(merchantDetailBean.getChat_qr_code())) {
                ToastUtils.showShort("暂无方信二维码");
            } else {
                ShopQrDialog shopQrDialog = new ShopQrDialog(activity, merchantDetailBean.getChat_qr_code(), merchantDetailBean.getStore_name());
                shopQrDialog.show(ShopQrDialog.TYPE_FRIEND);
            }
        } else if (v.getId() == R.id.itv_payee_qrcode) {
            //收款二维码
            if (TextUtil.isNull(merchantDetailBean.getOff_pay_code())) {
                ToastUtils.showShort("暂无收款二维码");
            } else {
                ShopQrDialog shopQrDialog = new ShopQrDialog(activity, merchantDetailBean.getOff_pay_code(), merchantDetailBean.getStore_name());
                shopQrDialog.show(ShopQrDialog.TYPE_PAYEE);
            }
        } else if (v.getId() == R.id.itv_license_info) {
            //资质信息
            HashMap<String, Object> map = new HashMap<>();
            map.put("business_file", merchantDetailBean.getBusiness_file());
            map.put("licence_file", merchantDetailBean.getLicence_file());
            HostActivity.gotoActivity(RouteModule.LICENSE_INFO, map);
        } else if (v.getId() == R.id.itv_merchant_qrcode) {
            //店铺二维码
            if (TextUtil.isNull(merchantDetailBean.getQr_code())) {
                ToastUtils.showShort("暂无店铺二维码");
            } else {
                ShopQrDialog shopQrDialog = new ShopQrDialog(activity, merchantDetailBean.getQr_code(), merchantDetailBean.getStore_name());
                shopQrDialog.show(ShopQrDialog.TYPE_STORE);
            }
        } else if (v.getId() == R.id.itv_free_money_qrcode) {
            //赠送免费金额二维码
            try {
                // The free-money code is built locally, not fetched: JSON
                // {"type":"free_money_store","id":merchantId} is rendered as a 400x400 QR image.
                // Any exception from building the JSON or the image ends in the failure toast.
                JSONObject free_money_code_json = new JSONObject();
                free_money_code_json.put("type", "free_money_store");//type值固定为free_money_store
                free_money_code_json.put("id", merchantId);
                new ShopQrDialog(activity, QRCodeUtil.Create2DCode(free_money_code_json.toString(), 400, 400), merchantDetailBean.getStore_name()).show(ShopQrDialog.TYPE_FREE_MONEY);
            } catch (Exception e) {
                ToastUtils.showShort("二维码生成失败");
            }
        } else if (v.getId() == R.id.itv_contact_merchant) {
            //联系商家
            if (merchantDetailBean.is_able_view_phone()) {
                if (!TextUtil.isNull(merchantDetailBean.getPhone())) {
                    ActivityResultUtil.launch(activity, map -> {
                        if (map.get(Manifest.permission.CALL_PHONE)) {
                            AppUtil.useCallPhone(activity, merchantDetailBean.getPhone());
                        }
                    }, Manifest.permission.CALL_PHONE);
                } else {
                    ToastUtils.showShort("该商家未设置联系电话");
                }
            } else {
                ToastUtils.showShort("请先付费查看后方可拨打");
            }
        } else if (v.getId() == R.id.tv_complaint) {
            //举报
        } else if (v.getId() == R.id.iv_shop_location || v.getId() == R.id.itv_location) {
            //导航
            HashMap<String, Object> map = new HashMap<>();
            map.put("lat", merchantDetailBean.getLat());
            map.put("lng", merchantDetailBean.getLng());
            map.put("address", merchantDetailBean.getFull_address());
            map.put("name", merchantDetailBean.getStore_name());
            HostActivity.gotoActivity(RouteModule.NAVIGATION_LOCATION, map);
        } else if (v.getId() == R.id.tv_view_vr) {
            //查看vr
            HashMap<String, Object> map = new HashMap<>();
            map.put("lat", merchantDetailBean.getLat());
            map.put("lon", merchantDetailBean.getLng());
            HostActivity.gotoActivity(RouteModule.NAVIGATION_VR_MAP, map);
        } else if (v.getId() == R.id.tv_pay_view) {
            //付费查看电话

            ProjectUtil.payViewPhoneDialog(activity, merchantDetailBean.getView_phone_fee(), BaseUtil.parseInt(merchantId));
        } else if (v.getId() == R.id.itv_service_phone) {
            //客服电话
            if (!TextUtil.isNull(BaseApplication.basePreferences.readContact())) {
                ActivityResultUtil.launch(activity, map -> {
                    if (map.get(Manifest.permission.CALL_PHONE)) {
                        AppUtil.useCallPhone(activity, BaseApplication.basePreferences.readContact());
                    }
                }, Manifest.permission.CALL_PHONE);
            } else {
                ToastUtils.showShort("暂无平台电话");
            }
        } else if (v.getId() == R.id.shop_title_collection) {//关注


        } else if (v.getId() == R.id.itv_phone) { //第1行电话
            // First-row call: requires getIs_able_view_phone() == 1 and a loaded storePhone, then
            // dials its first piece after the permission is granted.
            if (merchantDetailBean.getIs_able_view_phone() == 1 && storePhone != null) {
                //有查看号码的权限
                if (!TextUtil.isNull(merchantDetailBean.getStore_phone())) {
                    ActivityResultUtil.launch(getActivity(), map -> {
                        if (map.get(Manifest.permission.CALL_PHONE)) {
                            AppUtil.useCallPhone(activity, storePhone[0]);
                        }
                    }, Manifest.permission.CALL_PHONE);
                } else {
                    ToastUtils.showShort("该商家未设置联系电话");
                }
            } else {
                ToastUtils.showShort("请先付费查看后方可拨打");
            }
        } else if (v.getId() == R.id.itv_phone_two) {//第一行第2个电话
            // Dials the second piece of storePhone; loadData keeps this view hidden.
            if (merchantDetailBean.getIs_able_view_phone() == 1 && storePhone != null) {
                //有查看号码的权限
                if (!TextUtil.isNull(merchantDetailBean.getStore_phone())) {
                    ActivityResultUtil.launch(getActivity(), map->{
                        if (map.get(Manifest.permission.CALL_PHONE)){
                            AppUtil.useCallPhone(activity,storePhone[1]);
                        }
                    },Manifest.permission.CALL_PHONE);
                } else {
                    ToastUtils.showShort("该商家未设置联系电话");
                }
            } else {
                ToastUtils.showShort("请先付费查看后方可拨打");
            }
        } else if (v.getId() == R.id.itv_phone_backup) { //第二行电话
            // Backup row: same checks against storePhoneBack and backup_phone, dialing the first
            // piece.
            if (merchantDetailBean.getIs_able_view_phone() == 1 && storePhoneBack != null) {
                //有查看号码的权限
                if (!TextUtil.isNull(merchantDetailBean.getBackup_phone())) {
                    ActivityResultUtil.launch(getActivity(), map->{
                        if (map.get(Manifest.permission.CALL_PHONE)){
                            AppUtil.useCallPhone(activity,storePhoneBack[0]);
                        }
                    },Manifest.permission.CALL_PHONE);
                } else {
                    ToastUtils.showShort("该商家未设置联系电话");
                }
            } else {
                ToastUtils.showShort("请先付费查看后方可拨打");
            }
        } else if (v.getId() == R.id.itv_phone_two_backup) {//第二行第二列
            // Dials the second backup piece; loadData keeps this view hidden.
            if (merchantDetailBean.getIs_able_view_phone() == 1 && storePhoneBack != null) {
                //有查看号码的权限
                if (!TextUtil.isNull(merchantDetailBean.getBackup_phone())) {
                    ActivityResultUtil.launch(getActivity(), map->{
                        if (map.get(Manifest.permission.CALL_PHONE)) AppUtil.useCallPhone(activity,storePhoneBack[1]);
                    },Manifest.permission.CALL_PHONE);
                } else {
                    ToastUtils.showShort("该商家未设置联系电话");
                }
            } else {
                ToastUtils.showShort("请先付费查看后方可拨打");
            }
        }

    }

    @Override
    protected int getContentId() {
        // The layout whose ids are bound in onCreateUI.
        return R.layout.modify_activity_shop_details;
    }


    /**
     * Image getter for the HTML description. It returns a placeholder at once and loads the real
     * bitmap asynchronously through ImageLoader.
     */
    private class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        /**
         * The TextView whose text is re-set when an image arrives, so its spans are laid out
         * again.
         */
        public URLImageParser(TextView t) {
            mTextView = t;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Starts with no bitmap and empty bounds, so the image takes no space until loading
            // completes.
            final URLDrawable urlDrawable = new URLDrawable();

            // 获取网络图片
            ImageLoader imageLoader = ImageLoader.getInstance();
            // 初始化ImageLoader配置
            ImageLoaderConfiguration configuration = ImageLoaderConfiguration
                    .createDefault(getActivity());
            // The loader is initialised with the default configuration before each load request.
            imageLoader.init(configuration);
            imageLoader.loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    // Sizing the bounds to the bitmap's own width and height gives the span its
                    // real size on the next layout.
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    mTextView.invalidate();
                    // Setting the same text again forces a new layout; invalidate alone would
                    // redraw with the old zero-size bounds.
                    mTextView.setText(mTextView.getText());
                }
            });
            return urlDrawable;
        }
    }

    /**
     * Placeholder drawable filled by URLImageParser after download. It draws the bitmap at the
     * top-left of its bounds using the drawable's paint.
     */
    private class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing while the bitmap is not yet loaded.
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }

}
