/*
 * Shows one enterprise's details. It reads enterpriseId from the arguments, fetches a
 * MerchantDetailBean through ApiRequest, and binds the header, contact rows, HTML intro and follow
 * button in the success callback. Contact strings are split and normalized into the storePhone and
 * storePhoneBack arrays, which the dial handlers in onClick read later. The logo and appointment
 * image both load through Glide and share the appointmentImageLoaded flag, so the back image shows
 * the appointment image when it arrives and the logo otherwise. Clicks are ignored until the first
 * successful load, and an EventBus payment message triggers a reload.
 */
package com.lc.fxmedia2.route.fragments;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.text.HtmlCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.dialog.ShareDialog;
import com.lc.fxmedia.dialog.ShopQrDialog;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia2.beans.MerchantDetailBean;
import com.lc.fxmedia2.enums.EventBusType;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.miretix.utils.ActivityResultUtil;
import com.miretix.utils.AppUtil;
import com.miretix.utils.BaseUtil;
import com.miretix.utils.EventBusMsg;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.DivideLine;
import com.miretix.widget.IconTextView;
import com.miretix.widget.IconView;
import com.miretix.widget.StyleTextView;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.ImageLoaderConfiguration;
import io.rong.imageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Enterprise detail page.
 */
public class EnterpriseDetailFrag extends BaseFragment {

    private AppBarLayout ablActionBar;
    private IconView ivStoreHead;
    private TextView tvStoreName;
    private View llPositionName;
    private TextView tvStorePositionsTop,tvStorePositionsMiddle,tvStorePositionsBottom;
    private StyleTextView stvBrowseNum;
    private TextView tvMerchantPhone;
    private TextView tvPayView;
    private TextView tvEnterpriseAddress;
    private TextView tvEnterpriseIntro;
    private TextView tvComplaint;
    private IconTextView itvServicePhone;
    private TextView tvStoreBrief;
    private TextView tvUserPosition;
    private View tvUserPositionTitle;
    private TextView itvUserName;
    private TextView tvTopEnterpriseName;
    private IconTextView itvPhone;
    private IconTextView itvPhoneTwo;
    private TextView itvEmail;
    private TextView itvLocation;
    private View llLocation;
    private IconView mShopBackImage;
    private IconTextView mShopShare;
    private IconTextView mShopTitleCollection;
    private IconTextView itvPhoneBack;
    private IconTextView itvPhoneTwoBack;
    private DivideLine idvLineTop;

    /**
     * Assigned only in the load success callback. onClick returns early while it is null, so every
     * click action needs one successful response first.
     */
    private MerchantDetailBean merchantDetailBean;
    /**
     * Read from the arguments with a default of -1 when the key is absent. It is both the request
     * id and the id written back into the loaded bean.
     */
    private int enterpriseId;
    /**
     * Filled by bindTopContactInfo with normalized, non-empty numbers. The dial handlers read
     * element 0, and some branches read element 1.
     */
    private String[] storePhone=null,storePhoneBack=null,appointmentDesc=null;
    /**
     * Copied from the bean on each load. A nonzero collect_status shows the button as followed.
     */
    private int collect_status, collect_num;
    /**
     * Reset to false at the start of each logo load and set to true once the appointment image
     * arrives. While it is false, the logo's Glide result is also copied into the back image.
     */
    private boolean appointmentImageLoaded;

    @Override
    protected void onShowChanged(boolean isShow) {
    }

    /**
     * Binds the views by id and registers the listed ids for click handling, which onClick
     * dispatches on by id.
     */
    @Override
    protected void onCreateUI(View v, ViewGroup vg, Bundle savedInstanceState) {
        ablActionBar = (AppBarLayout) findViewById(R.id.abl_action_bar);
        ivStoreHead= (IconView) findViewById(R.id.iv_store_head);
        tvStoreName= (TextView) findViewById(R.id.tv_store_name);
        stvBrowseNum= (StyleTextView) findViewById(R.id.stv_browse_num);
        itvServicePhone= (IconTextView) findViewById(R.id.itv_service_phone);
        tvMerchantPhone= (TextView) findViewById(R.id.tv_merchant_phone);
        tvPayView= (TextView) findViewById(R.id.tv_pay_view);
        tvEnterpriseAddress= (TextView) findViewById(R.id.tv_enterprise_address);
        tvEnterpriseIntro= (TextView) findViewById(R.id.tv_enterprise_intro);
        tvComplaint= (TextView) findViewById(R.id.tv_complaint);
        tvStoreBrief= (TextView) findViewById(R.id.tv_user_brief);
        tvUserPosition= (TextView) findViewById(R.id.tv_user_position);
        tvUserPositionTitle= findViewById(R.id.tv_user_position_title);
        itvUserName= (TextView) findViewById(R.id.itv_user_name);
        tvTopEnterpriseName= (TextView) findViewById(R.id.tv_top_enterprise_name);
        itvPhone= (IconTextView) findViewById(R.id.itv_phone);
        itvPhoneTwo= (IconTextView) findViewById(R.id.itv_phone_1);
        itvEmail= (TextView) findViewById(R.id.itv_email);
        itvLocation= (TextView) findViewById(R.id.itv_location);
        llLocation= findViewById(R.id.ll_location);
        mShopBackImage = (IconView) findViewById(R.id.shop_back_image);
        mShopShare= (IconTextView) findViewById(R.id.itv_share);
        mShopTitleCollection= (IconTextView) findViewById(R.id.shop_title_collection);
        idvLineTop= (DivideLine) findViewById(R.id.idv_line_top);

        setOnClickListener(R.id.tv_pay_view);
        setOnClickListener(R.id.tv_complaint);
        setOnClickListener(R.id.tv_view_vr);
        setOnClickListener(R.id.itv_service_phone);
        setOnClickListener(R.id.itv_contact_merchant);
        setOnClickListener(R.id.itv_enterprise_qrcode);
        setOnClickListener(R.id.itv_payee_qrcode);
        setOnClickListener(R.id.itv_license_info);
        setOnClickListener(R.id.itv_share);
        setOnClickListener(R.id.itv_phone);
        setOnClickListener(R.id.itv_phone_1);
        setOnClickListener(R.id.shop_title_collection);
        setOnClickListener(R.id.iv_shop_location);
        setOnClickListener(R.id.itv_location);
    }

    /**
     * Sets the action bar type before any data arrives. Without arguments no request is made,
     * enterpriseId stays 0 and the views keep their layout defaults.
     */
    @Override
    protected void onInitFinish(View v, Bundle savedInstanceState) {
        ablActionBar.setAppBarType(RouteModule.ENTERPRISE_DETAIL);
        if (getArguments()!=null){
            enterpriseId=getArguments().getInt("enterpriseId",-1);
            loadData();
        }
    }

    /**
     * Fetches details for enterpriseId and binds everything in the success callback. Errors are
     * ignored, leaving the earlier content and merchantDetailBean unchanged. The payment event
     * subscriber calls this again to rebind the phone and pay views from a fresh response.
     */
    private void loadData() {
        ApiRequest.getEnterpriseDetail(String.valueOf(enterpriseId), new ApiRequest.Callback<MerchantDetailBean>() {
            @Override
            public void onSuccess(String json, MerchantDetailBean enterpriseDetailBean) {
                merchantDetailBean=enterpriseDetailBean;
                merchantDetailBean.setId(enterpriseId);
                loadHeadImage(enterpriseDetailBean.getLogo());
                tvStoreName.setText(enterpriseDetailBean.getStore_name());
                tvTopEnterpriseName.setText(enterpriseDetailBean.getStore_name());

                // If the viewer may see the phone, the full number shows and the pay entry hides.
                // Otherwise BaseUtil.replaceWithStar masks the number and the pay entry is shown.
                if (enterpriseDetailBean.is_able_view_phone()){
                    tvMerchantPhone.setText(enterpriseDetailBean.getPhone());
                    tvPayView.setVisibility(View.GONE);
                }else {
                    tvMerchantPhone.setText(BaseUtil.replaceWithStar(enterpriseDetailBean.getPhone()));
                    tvPayView.setVisibility(View.VISIBLE);
                }

                tvEnterpriseAddress.setText(enterpriseDetailBean.getFull_address());
                stvBrowseNum.setStvTextFormatFill(enterpriseDetailBean.getView_count());
                // The description is HTML. Each img tag is resolved through URLImageParser, which
                // returns an empty drawable at once and fills it in after the download.
                tvEnterpriseIntro.setText(HtmlCompat.fromHtml(enterpriseDetailBean.getDescribe(),HtmlCompat.FROM_HTML_MODE_LEGACY,new URLImageParser(tvEnterpriseIntro),null));
                tvStoreBrief.setText(enterpriseDetailBean.getBrief());

                bindTopContactInfo(enterpriseDetailBean);

                // The appointment text is whitespace-stripped, and its title row is hidden when
                // the result is empty. For example, "  " becomes "" and hides the title.
                String appointmentText = displayValue(enterpriseDetailBean.getAppointment());
                tvUserPosition.setText(appointmentText);
                tvUserPositionTitle.setVisibility(hasText(appointmentText) ? View.VISIBLE : View.GONE);
                collect_status=enterpriseDetailBean.getState();
                collect_num= enterpriseDetailBean.getCollect();
                // Any nonzero state counts as followed, so a state of 2 also selects the button.
                setAttentionBtn(collect_status != 0);
                // loadHeadImage has already put the placeholder into both images and started the
                // logo request. This copies whatever the head image holds into the back image
                // before the appointment request starts.
                showHeadFallback();
                loadAppointmentImage(enterpriseDetailBean.getAppointment_image());
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * The selected state doubles as the follow flag. onClick reads isSelected to choose between
     * the cancel and follow requests, so the label and the selection must change together.
     */
    private void setAttentionBtn(boolean isFocus) {
        mShopTitleCollection.setText(isFocus ? "已关注" : "关注");
        mShopTitleCollection.setSelected(isFocus);
    }
    
    /**
     * False for null, empty or whitespace-only input. The trim check is what rejects a value like
     * "   ".
     */
    private boolean hasText(String value) {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }

    /**
     * Delegates to normalizeValue, so displayed values lose all whitespace, including inner
     * spaces: "12 34" shows as "1234".
     */
    private String displayValue(String value) {
        return normalizeValue(value);
    }
    /**
     * Stores the split phone arrays for the dial handlers. It shows the name, both phone rows, the
     * first usable email and the address. Every row is made visible even when its text ends up
     * empty.
     */
    private void bindTopContactInfo(MerchantDetailBean enterpriseDetailBean) {
        storePhone = splitContactValues(enterpriseDetailBean.getStore_phone());
        storePhoneBack = splitContactValues(enterpriseDetailBean.getBackup_phone());
        itvUserName.setVisibility(View.VISIBLE);
        itvUserName.setText(displayValue(enterpriseDetailBean.getFull_name()));
        bindPhoneView(itvPhone, storePhone);
        bindPhoneView(itvPhoneTwo, storePhoneBack);
        itvEmail.setVisibility(View.VISIBLE);
        itvEmail.setText(selectVisibleValue(enterpriseDetailBean.getEmail()));
        itvLocation.setVisibility(View.VISIBLE);
        itvLocation.setText(displayValue(enterpriseDetailBean.getFull_address()));
        llLocation.setVisibility(View.VISIBLE);
    }
    /**
     * Returns the first usable piece, scanning the arguments in order. Each raw value is split on
     * ASCII commas, full-width commas and line breaks, each piece is whitespace-stripped, and a
     * lone "*" is skipped. For example, "*, abc\nxyz" yields "abc". Returns "" when no piece
     * qualifies.
     */
    private String selectVisibleValue(String... rawValues) {
        for (String rawValue : rawValues) {
            if (!hasText(rawValue)) {
                continue;
            }
            String[] values = rawValue.split("[,，\\n\\r]+");
            for (String value : values) {
                String visibleValue = normalizeValue(value);
                if (hasText(visibleValue) && !"*".equals(visibleValue)) {
                    return visibleValue;
                }
            }
        }
        return "";
    }

    /**
     * Removes every whitespace run, not just leading and trailing ones. Blank or null input gives
     * "".
     */
    private String normalizeValue(String value) {
        return hasText(value) ? value.replaceAll("\\s+", "") : "";
    }

    private String[] splitContactValues(String rawValue) {
        if (!hasText(rawValue)){
            return new String[0];
        }
        String[] values = rawValue.split("[,\\uFF0C\\n\\r]+");
        List<String> visibleValues = new ArrayList<>();
        for (String value : values) {
            String visibleValue = normalizeValue(value);
            if (hasText(visibleValue) && !"*".equals(visibleValue)) {
                visibleValues.add(visibleValue);
            }
        }
        return visibleValues.toArray(new String[0]);
    }
    /**
     * Joins the kept numbers with plain commas. The row stays visible with empty text when the
     * list is null or empty.
     */
    private void bindPhoneView(IconTextView phoneView, String[] phoneList){
        boolean hasPhone = phoneList != null && phoneList.length > 0;
        phoneView.setVisibility(View.VISIBLE);
        phoneView.setText(hasPhone ? TextUtils.join(",", phoneList) : "");
    }

    /**
     * Same behavior as bindPhoneView, but for a plain TextView.
     */
    private void bindPhoneTextView(TextView phoneView, String[] phoneList){
        boolean hasPhone = phoneList != null && phoneList.length > 0;
        phoneView.setVisibility(View.VISIBLE);
        phoneView.setText(hasPhone ? TextUtils.join(",", phoneList) : "");
    }

    /**
     * Clears the name, first phone, email and location texts. It leaves visibility and the second
     * phone row as they are.
     */
    private void resetContactViews(){
        itvUserName.setText("");
        itvPhone.setText("");
        itvEmail.setText("");
        itvLocation.setText("");
    }

    /**
     * Resets the flag and puts the placeholder into both images before any network work, so a
     * blank URL leaves both showing the placeholder. The listener returns false, so Glide still
     * sets the logo into ivStoreHead itself. It copies the logo into the back image only while the
     * appointment image has not succeeded, so a logo that finishes late cannot replace it.
     */
    private void loadHeadImage(String headUrl){
        appointmentImageLoaded = false;
        ivStoreHead.setImageResource(R.mipmap.message_notice_hydj);
        mShopBackImage.setImageResource(R.mipmap.message_notice_hydj);
        if (!hasText(headUrl)){
            return;
        }
        Glide.with(ivStoreHead.getContext())
                .load(headUrl)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (!appointmentImageLoaded){
                            mShopBackImage.setImageDrawable(resource);
                        }
                        return false;
                    }
                })
                .into(ivStoreHead);
    }

    /**
     * First copies the head's current drawable into the back image so something shows during the
     * load, and a blank URL falls back at once. On failure or a null resource, the head drawable
     * is copied again. On success the flag is set, which blocks later logo copies. Both callbacks
     * return false, so Glide still updates mShopBackImage itself.
     */
    private void loadAppointmentImage(String appointmentImage){
        applyHeadFallback();
        if (!hasText(appointmentImage)){
            showHeadFallback();
            return;
        }
        Glide.with(mShopBackImage.getContext())
                .load(appointmentImage)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        showHeadFallback();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (resource==null){
                            showHeadFallback();
                            return false;
                        }
                        appointmentImageLoaded = true;
                        mShopBackImage.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(mShopBackImage);
    }

    /**
     * Copies the head image's current drawable, either the placeholder or the loaded logo, into
     * the back image and makes the back image visible.
     */
    private void showHeadFallback(){
        applyHeadFallback();
        mShopBackImage.setVisibility(View.VISIBLE);
    }

    /**
     * Skips the copy when the head has no drawable, which leaves the back image as it was. The
     * same Drawable object is shared by both views.
     */
    private void applyHeadFallback(){
        if (ivStoreHead.getDrawable() != null){
            mShopBackImage.setImageDrawable(ivStoreHead.getDrawable());
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 2.75, 10 becomes 27.5 + 0.5
     * = 28.0, which truncates to 28.
     */
    private int dp(int value){
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Delivered on the main thread, so loadData can touch the views directly. Only a
     * PAYMENT_VIEW_PHONE message with state 0 triggers a reload, and all other messages are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvenBusMsg(EventBusMsg<EventBusType> msg) {
        if (msg.type == EventBusType.PAYMENT_VIEW_PHONE){
            if (msg.state==0){
                loadData();
            }
        }
    }

    /**
     * Dispatches on the view id. Every branch reads merchantDetailBean, so the null check up front
     * covers the whole method.
     */
    @Override
    public void onClick(View v) {
        if (merchantDetailBean==null){
            return;
        }
        if (v.getId()==R.id.itv_share) {
            new ShareDialog(activity, false, merchantDetailBean,true).show();
        }else if (v.getId()==R.id.itv_license_info){//营业执照
            // Passes both license file values, each under its own key, to the LICENSE_INFO route.
            HashMap map=new HashMap();
            map.put("business_file",merchantDetailBean.getBusiness_file());
            map.put("licence_file",merchantDetailBean.getLicence_file());
            HostActivity.gotoActivity(RouteModule.LICENSE_INFO,map);
        }else if (v.getId()==R.id.itv_enterprise_qrcode){//企业二维码
            // Shows a toast instead of the dialog when the bean has no QR code. The payee branch
            // below follows the same pattern with the payment code.
            if (TextUtil.isNull(merchantDetailBean.getQr_code())){
                ToastUtils.showShort("暂无企业二维码");
            }else {
                new ShopQrDialog(activity,merchantDetailBean.getQr_code(),merchantDetailBean.getStore_name()).show(ShopQrDialog.TYPE_STORE);
            }
        }else if (v.getId()==R.id.itv_payee_qrcode){//收款二维码
            if (TextUtil.isNull(merchantDetailBean.getOff_pay_code())){
                ToastUtils.showShort("暂无收款二维码");
            }else {
                new ShopQrDialog(activity,merchantDetailBean.getOff_pay_code(),merchantDetailBean.getStore_name()).show(ShopQrDialog.TYPE_PAYEE);
            }
        }else if (v.getId()==R.id.itv_contact_merchant){//联系商家
            // Dialing needs view permission and a non-blank phone. CALL_PHONE is requested at
            // click time, and the call is placed only if the grant map reports it granted.
            if (merchantDetailBean.is_able_view_phone()){
                if (!TextUtil.isNull(merchantDetailBean.getPhone())) {
                    ActivityResultUtil.launch(activity, (Map<String, Boolean> grants) -> {
                        if (grants.get(Manifest.permission.CALL_PHONE)) {
                            AppUtil.useCallPhone(activity, merchantDetailBean.getPhone());
                        }
                    }, Manifest.permission.CALL_PHONE);
                }else {
                    ToastUtils.showShort("该企业未设置联系电话");
                }
            }else {
                ToastUtils.showShort("请先付费查看后方可拨打");
            }
        }else if (v.getId()==R.id.iv_shop_location || v.getId()==R.id.itv_location){//店铺地址导航
            // The location route receives lat, lng, address and name. The VR route below uses the
            // key "lon" for the same longitude value.
            HashMap hashMap = new HashMap();
            hashMap.put("lat",merchantDetailBean.getLat());
            hashMap.put("lng",merchantDetailBean.getLng());
            hashMap.put("address",merchantDetailBean.getFull_address());
            hashMap.put("name",merchantDetailBean.getStore_name());
            HostActivity.gotoActivity(RouteModule.NAVIGATION_LOCATION, hashMap);

        }else if (v.getId()==R.id.tv_view_vr){//VR导航
            HashMap hashMap = new HashMap();
            hashMap.put("lat",merchantDetailBean.getLat());
            hashMap.put("lon",merchantDetailBean.getLng());
            HostActivity.gotoActivity(RouteModule.NAVIGATION_VR_MAP, hashMap);
        }else if (v.getId()==R.id.tv_pay_view){//付费查看手机号
            // Opens the paid-view dialog with the fee and id. The page itself only refreshes when
            // a PAYMENT_VIEW_PHONE message with state 0 reaches the subscriber.
            ProjectUtil.payViewPhoneDialog(activity,merchantDetailBean.getView_phone_fee(),enterpriseId);
        }else if (v.getId()==R.id.tv_complaint){//投诉
        }else if (v.getId()==R.id.itv_service_phone){//服务电话
            // The platform service number comes from stored preferences and is read again inside
            // the permission callback.
            if (!TextUtil.isNull(BaseApplication.basePreferences.readContact())) {
                ActivityResultUtil.launch(activity, (Map<String, Boolean> grants) -> {
                    if (grants.get(Manifest.permission.CALL_PHONE)) {
                        AppUtil.useCallPhone(activity, BaseApplication.basePreferences.readContact());
                    }
                }, Manifest.permission.CALL_PHONE);
            }else {
                ToastUtils.showShort("暂无平台电话");
            }
        }else if (v.getId()==R.id.itv_phone){//第一组手机号1
            // Checks the integer form of the view permission and a non-empty split list, then
            // dials only the first number. Both an unpaid viewer and an empty list get the same
            // toast.
            if (merchantDetailBean.getIs_able_view_phone()==1 && storePhone != null && storePhone.length > 0) {
                ActivityResultUtil.launch(getActivity(), (Map<String, Boolean> grants) -> {
                    if (grants.get(Manifest.permission.CALL_PHONE)) {
                        AppUtil.useCallPhone(activity, storePhone[0]);
                    }
                }, Manifest.permission.CALL_PHONE);
            }else {
                ToastUtils.showShort("该商家未设置联系电话");
            }
        }else if (v.getId()==R.id.itv_phone_1){//第一组手机号2
            // Same checks as the first phone row, applied to the backup list, dialing its first
            // entry.
            if (merchantDetailBean.getIs_able_view_phone()==1 && storePhoneBack != null && storePhoneBack.length > 0) {
                ActivityResultUtil.launch(getActivity(), (Map<String, Boolean> grants) -> {
                    if (grants.get(Manifest.permission.CALL_PHONE)) {
                        AppUtil.useCallPhone(activity, storePhoneBack[0]);
                    }
                }, Manifest.permission.CALL_PHONE);
            }else {
                ToastUtils.showShort("该商家未设置联系电话");
            }

        } else if (v.getId()==R.id.itv_phone_two){//第二组手机号1
            if (merchantDetailBean.getIs_able_view_phone()==1 && storePhone != null) {
                if (!TextUtil.isNull(merchantDetailBean.getStore_phone())) {
                    ActivityResultUtil.launch(getActivity(), (Map<String, Boolean> grants) -> {
                        if (grants.get(Manifest.permission.CALL_PHONE)) {
                            AppUtil.useCallPhone(activity, storePhone[1]);
                        }
                    }, Manifest.permission.CALL_PHONE);
                }else {
                    ToastUtils.showShort("该商家未设置联系电话");
                }
            }else {
                ToastUtils.showShort("请先付费查看后方可拨打");
            }
        }else if (v.getId()==R.id.itv_phone_backup){//第一组手机号2-备用号
            if (merchantDetailBean.getIs_able_view_phone()==1 && storePhoneBack != null) {
                if (!TextUtil.isNull(merchantDetailBean.getBackup_phone())) {
                    ActivityResultUtil.launch(getActivity(), (Map<String, Boolean> grants) -> {
                        if (grants.get(Manifest.permission.CALL_PHONE)) {
                            AppUtil.useCallPhone(activity, storePhoneBack[0]);
                        }
                    }, Manifest.permission.CALL_PHONE);
                }else {
                    ToastUtils.showShort("该商家未设置联系电话");
                }
            }else {
                ToastUtils.showShort("请先付费查看后方可拨打");
            }
        }else if (v.getId()==R.id.itv_phone_two_backup){//第二组手机号2-备用号
            if (merchantDetailBean.getIs_able_view_phone()==1 && storePhoneBack != null) {
                if (!TextUtil.isNull(merchantDetailBean.getBackup_phone())) {
                    ActivityResultUtil.launch(getActivity(), (Map<String, Boolean> grants) -> {
                        if (grants.get(Manifest.permission.CALL_PHONE)) {
                            AppUtil.useCallPhone(activity, storePhoneBack[1]);
                        }
                    }, Manifest.permission.CALL_PHONE);
                }else {
                    ToastUtils.showShort("该商家未设置联系电话");
                }
            }else {
                ToastUtils.showShort("请先付费查看后方可拨打");
            }
        }else if (v.getId()==R.id.shop_title_collection) {
            // Chooses the request from the button's selected state, not from collect_status. On
            // success only the button flips, while collect_status and collect_num keep their
            // loaded values. A failure leaves the button unchanged.
            if (mShopTitleCollection.isSelected()) {
                ApiRequest.cancelAttentionMerchantEnterprise(enterpriseId, new ApiRequest.Callback<HashMap>() {
                    @Override
                    public void onSuccess(String json, HashMap hashMap) {
                        setAttentionBtn(false);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
            } else {
                ApiRequest.attentionMerchantEnterprise(enterpriseId, new ApiRequest.Callback<HashMap>() {
                    @Override
                    public void onSuccess(String json, HashMap hashMap) {
                        setAttentionBtn(true);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
            }
        }
    }

    private void resetPhonePair(IconTextView first, IconTextView second) {
    }

    private void updateContactAnchor(boolean imageVisible) {
    }

    private void updateLowerContactStart(boolean imageVisible) {
    }

    private void updatePhoneRows() {
    }

    private void updateStartAnchor(View view, boolean imageVisible) {
    }

    private void wrapPhonePairIfNeeded(IconTextView first, IconTextView second) {
    }

    /**
     * Layout resource whose view ids onCreateUI binds.
     */
    @Override
    protected int getContentId() {
        return R.layout.frag_enterprise_detail;
    }

    /**
     * Html.ImageGetter that returns an empty URLDrawable immediately and fills it when ImageLoader
     * finishes. It then rebinds the TextView's text so the layout picks up the drawable's new
     * size. Until then the drawable has zero bounds and takes no space.
     */
    private class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            final URLDrawable urlDrawable = new URLDrawable();
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Bounds use the bitmap's pixel size, and draw applies no scaling, so images
                    // render at their natural pixel size.
                    urlDrawable.bitmap = loadedImage;
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    mTextView.invalidate();
                    // Setting the same text again forces the span layout to be rebuilt with the
                    // new bounds. invalidate alone would only redraw the old layout.
                    mTextView.setText(mTextView.getText());
                }
            });
            return urlDrawable;
        }
    }

    /**
     * Draws the loaded bitmap at its top-left corner with the drawable's paint. The outer parser
     * sets bitmap, and nothing is drawn until that happens.
     */
    private class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
