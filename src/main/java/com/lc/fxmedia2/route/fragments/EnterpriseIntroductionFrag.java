/*
 * Shows a merchant or enterprise main page whose views are filled from a single network call.
 * onCreateUI moves the action row above the scroll view, binds the views and registers click
 * handlers. onInitFinish reads the id from the arguments and calls loadData, whose success
 * callback fills the header, contact rows, HTML content, banner, comments and images, and caches
 * the result in shopTitleItem. Share, call, location and join clicks read that cached item and the
 * parsed phone arrays, so they only act after a load has succeeded. The like and follow toggles
 * call the API and then update both the buttons and the cached item, and a payment EventBus
 * message re-runs the load.
 */
package com.lc.fxmedia2.route.fragments;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.text.HtmlCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.JoinCommerceApplyActivity;
import com.lc.fxmedia.activity.ShanghuiMemberRechargeActivity;
import com.lc.fxmedia.adapter.GoodsBannerPagerAdapter;
import com.lc.fxmedia.dialog.ShareDialog;
import com.lc.fxmedia.recycler.item.ShopTitleItem;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyViewPage;
import com.lc.fxmedia2.beans.MerchantDetailBean;
import com.lc.fxmedia2.beans.StoreLikeBean;
import com.lc.fxmedia2.enums.EventBusType;
import com.lc.fxmedia2.net.ApiRequest;
import com.lc.fxmedia2.route.HostActivity;
import com.lc.fxmedia2.route.RouteModule;
import com.lc.fxmedia2.utils.ProjectUtil;
import com.lc.fxmedia2.widget.AppBarLayout;
import com.lc.fxmedia2.widget.StoreCommentSection;
import com.miretix.utils.ActivityResultUtil;
import com.miretix.utils.AppUtil;
import com.miretix.utils.BaseUtil;
import com.miretix.utils.EventBusMsg;
import com.miretix.widget.BaseFragment;
import com.miretix.widget.DivideLine;
import com.miretix.widget.IconTextView;
import com.miretix.widget.IconView;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.ImageLoaderConfiguration;
import io.rong.imageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * onInitFinish uses views bound in onCreateUI, so it must run after onCreateUI. onClick handles
 * every id registered through setOnClickListener.
 */
public class EnterpriseIntroductionFrag extends BaseFragment {

    private MyViewPage mvpEnterprise;
    private IconTextView tvEnterpriseDetail;

    private IconView ivHead;
    private TextView tvEnterpriseName;
    private TextView itvUserName;
    private TextView tvTopEnterpriseName;
    private IconTextView itvPhone;
    private IconTextView tvAttention;
    private CardView flBannerContainer;
    private TextView tvBannerIndex;

    private TextView tvWelcomeSpeechTitle;
    private TextView tvWelcomeSpeechContent;

    private TextView tvBusinessScope;
    private TextView tvIntroduction;
    private IconView ivIntroductionCover;
    private ConstraintLayout clMiddle;
    private DivideLine idvLineTop;
    private View view_enter;
    private View commerceAssociationEntries;

    private TextView tvStoreBrief;
    private TextView tvUserPosition;
    private View tvUserPositionTitle;
    private TextView tvStorePositionsTop;
    private TextView tvStorePositionsMiddle;
    private TextView tvStorePositionsBottom;
    private IconTextView itvPhoneTwo;
    private IconTextView itvPhoneBack;
    private IconTextView itvPhoneTwoBack;
    private TextView itvEmail;
    private TextView itvLocation;
    private View llLocation;
    private AppBarLayout ablActionBar;
    private View llPositionName;
    private IconView mShopBackImage;

    private IconView ivBottomEnterpriseLogo;
    private TextView tvBottomEnterpriseName;
    private TextView tvBottomEnterpriseViews;
    private TextView tvBottomComment;
    private StoreCommentSection commentsSection;
    private ScrollView enterpriseScrollView;
    private TextView tvBottomLike;
    private ImageView ivBottomLike;
    private ImageView ivBottomCollect;
    private TextView tvBottomCollect;
    private IconTextView itvBottomFollow;

    /**
     * Read from the arguments and -1 when absent or unparsable. Click paths that navigate from the
     * logo check for a value greater than 0 before using it.
     */
    private int enterpriseId;
    /**
     * Filled by bindTopContactInfo through splitContactValues, which never returns null. It stays
     * null only until the first successful load. The call handlers dial element 0.
     */
    private String[] storePhone = null; //店铺联系方式
    /**
     * Parsed the same way from backup_phone and dialed by the secondary phone row.
     */
    private String[] storePhoneBack = null; //备用联系方式
    private String[] appointmentDesc = null; //职位列表
    /**
     * Reset to false by loadHeadImage and set true once the appointment image is ready. A late
     * head-image callback checks it so it cannot overwrite the appointment image on
     * mShopBackImage.
     */
    private boolean appointmentImageLoaded;
    /**
     * Last successful response, null until loadData succeeds. setLikeState writes the like flag
     * and count back into it, so the next toggleLike starts from the displayed count.
     */
    private ShopTitleItem shopTitleItem;

    @Override
    protected int getContentId() {
        return R.layout.frag_enterprise_introduction;
    }

    @Override//初始化ui
    protected void onCreateUI(View fragView, ViewGroup container, Bundle savedInstanceState) {
        // The action row is inflated inside the scroll content. It is pulled out here so it stays
        // pinned under the title bar while the content scrolls.
        LinearLayout actionRow = findViewById(R.id.enterprise_action_row);
        ScrollView enterpriseScroll = findViewById(R.id.enterprise_scroll_view);
        //将操作栏移出滚动区域，固定在标题栏下方
        if (actionRow != null && enterpriseScroll != null && fragView instanceof ConstraintLayout) {
            ViewGroup actionParent = (ViewGroup) actionRow.getParent();
            if (actionParent != null) {
                // A view can have only one parent, so it must be detached before addView, which
                // would otherwise throw IllegalStateException.
                actionParent.removeView(actionRow);
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) fragView;
            // The width fills the parent and the height comes from the row's original params, so
            // the row keeps its inflated height.
            ConstraintLayout.LayoutParams actionParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    actionRow.getLayoutParams().height);
            actionParams.topToBottom = R.id.abl_action_bar;//顶部定位到标题栏的底部
            actionParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            actionParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            constraintLayout.addView(actionRow, actionParams);

            // The scroll view's existing params are reused and only its top anchor changes.
            // setLayoutParams requests a new layout, and the scroll view then starts below the
            // pinned row instead of overlapping it.
            ConstraintLayout.LayoutParams scrollParams = (ConstraintLayout.LayoutParams) enterpriseScroll.getLayoutParams();
            scrollParams.topToBottom = R.id.enterprise_action_row;//滚动视图的顶部定位到操作栏的下面
            enterpriseScroll.setLayoutParams(scrollParams);
        }

        ablActionBar = findViewById(R.id.abl_action_bar);
        mvpEnterprise = findViewById(R.id.mvp_enterprise);
        tvEnterpriseDetail = findViewById(R.id.tv_enterprise_detail);

        ivHead = (IconView) findViewById(R.id.iv_head);
        tvEnterpriseName = findViewById(R.id.tv_enterprise_name);
        itvUserName = findViewById(R.id.itv_user_name);
        tvTopEnterpriseName = findViewById(R.id.tv_top_enterprise_name);
        itvPhone = findViewById(R.id.itv_phone);
        tvAttention = findViewById(R.id.tv_attention);

        flBannerContainer = findViewById(R.id.fl_banner_container);
        tvBannerIndex = findViewById(R.id.tv_banner_index);
        tvWelcomeSpeechTitle = findViewById(R.id.tv_welcome_speech_title);
        tvWelcomeSpeechContent = findViewById(R.id.tv_welcome_speech_content);
        tvBusinessScope = findViewById(R.id.tv_business_scope);
        tvIntroduction = findViewById(R.id.tv_introduction);
        ivIntroductionCover = findViewById(R.id.iv_introduction_cover);
        clMiddle = findViewById(R.id.cl_middle);
        idvLineTop = findViewById(R.id.idv_line_top);
        view_enter = findViewById(R.id.view_enter);
        // The view found here is shown or hidden in loadData depending on the business type.
        commerceAssociationEntries = findViewById(cj.mobile.R.id.top);
        tvStoreBrief = findViewById(R.id.tv_enterprise_brief);
        tvUserPosition = findViewById(R.id.tv_user_position);
        tvUserPositionTitle = findViewById(R.id.tv_user_position_title);

        itvPhoneTwo = findViewById(R.id.itv_phone_1);
        itvEmail = findViewById(R.id.itv_email);
        itvLocation = findViewById(R.id.itv_location);
        llLocation = findViewById(R.id.ll_location);
        mShopBackImage = findViewById(R.id.shop_back_image);

        ivBottomEnterpriseLogo = findViewById(R.id.iv_bottom_enterprise_logo);
        tvBottomEnterpriseName = findViewById(R.id.tv_bottom_enterprise_name);
        tvBottomEnterpriseViews = findViewById(R.id.tv_bottom_enterprise_views);
        tvBottomComment = findViewById(R.id.tv_bottom_comment);
        commentsSection = findViewById(R.id.enterprise_comments);
        enterpriseScrollView = findViewById(R.id.enterprise_scroll_view);
        // The window resizes when the soft keyboard opens, so content at the bottom of the scroll
        // view can still be reached.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvBottomLike = findViewById(R.id.tv_bottom_like);
        ivBottomLike = findViewById(R.id.iv_bottom_like);
        ivBottomCollect = findViewById(R.id.iv_bottom_collect);
        tvBottomCollect = findViewById(R.id.tv_bottom_collect);
        itvBottomFollow = findViewById(R.id.itv_bottom_follow);

        // The exact class check means subclasses do not get logo or name navigation. Inside the
        // listener, the id guard skips navigation until a valid id has been read.
        if (getClass() == EnterpriseIntroductionFrag.class) {
            View.OnClickListener listener = v -> {
                if (enterpriseId > 0) {
                    HostActivity.gotoActivity(RouteModule.COMMERCE_HOME, "id", enterpriseId);
                }
            };
            ivBottomEnterpriseLogo.setOnClickListener(listener);
            tvBottomEnterpriseName.setOnClickListener(listener);
        }

        ablActionBar.setAppBarType(RouteModule.ENTERPRISE_INTRODUCTION);
        // Ids registered through setOnClickListener are dispatched to onClick at the end of the
        // class. The header entries below use lambdas instead.
        setOnClickListener(R.id.tv_enterprise_detail);
        setOnClickListener(R.id.tv_attention);
        setOnClickListener(R.id.iv_share);
        setOnClickListener(R.id.ll_bottom_share);
        setOnClickListener(R.id.ll_bottom_comment);
        setOnClickListener(R.id.ll_bottom_like);
        setOnClickListener(R.id.ll_bottom_collect);
        setOnClickListener(R.id.itv_phone);
        setOnClickListener(R.id.itv_phone_1);
        setOnClickListener(R.id.tv_sreach);
        findViewById(R.id.notice_title).setOnClickListener(v -> openCommerceNotice());
        findViewById(R.id.promotion_title).setOnClickListener(v -> openCommerceArticleList("商会宣传", "publicize"));
        findViewById(R.id.culture_title).setOnClickListener(v -> openCommerceArticleList("商会文化", "culture"));
        findViewById(R.id.commerce_title).setOnClickListener(v -> openCommercePage(RouteModule.COMMERCE_GROUP_CHAT, "商会群聊"));
        findViewById(R.id.party_branch_title).setOnClickListener(v -> openCommercePage(RouteModule.COMMERCE_CONTENT, "党支部"));
        findViewById(R.id.group_title).setOnClickListener(v -> openCommerceContacts());
        findViewById(R.id.shanghui_member_title).setOnClickListener(v -> openShanghuiMember());
        setOnClickListener(R.id.view_enter);
        // Only callback type 102 is handled, and it opens the top-right menu. Every other type is
        // ignored.
        ablActionBar.setOnClickCallback(type -> {
            if (type == 102) {
                ProjectUtil.showRightTopMenu(activity);
            }
        });
        setOnClickListener(R.id.itv_location);//设置地址点击的监听
        setOnClickListener(R.id.itv_bottom_follow);
        setOnClickListener(R.id.tv_apply_join_commerce);

    } //初始化ui

    /**
     * Runs on the main thread because loadData's callback touches views. A PAYMENT_VIEW_PHONE
     * message with state 0 triggers a reload, which refreshes is_able_view_phone and the phone
     * rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvenBusMsg(EventBusMsg<EventBusType> msg) {
        if (msg.type == EventBusType.PAYMENT_VIEW_PHONE && msg.state == 0) {
            loadData();
        }
    }

    @Override//对布局进行数据填充
    protected void onInitFinish(View fragView, Bundle savedInstanceState) {//初始化结束,对商会布局内容进行数据填充

        if (getArguments() != null) {
            // Bundle.getInt returns the default when the key holds a String, so a string id also
            // yields -1. For example, "id" = "42" gives -1 here and then 42 from the parse below.
            enterpriseId = getArguments().getInt("id", -1);//获取到商会id
            if (enterpriseId == -1) {//如果没有id，说明是字符串id
                enterpriseId = BaseUtil.parseInt(getArguments().getString("id", "-1"));//更新id
            }
            // Titles are set from the argument type before the request and set again from the
            // server type in loadData.
            updateIntroductionTitles(getArguments().getInt("business_enterprise_type", -1) == 3);//如果是商会
            // Without arguments nothing loads and the views keep their layout defaults.
            loadData();
        }
    }//onInitFinish结束,对商会布局内容进行数据填充

    /**
     * A true flag picks the association wording for both the detail link and the action bar title.
     * A false flag picks the enterprise wording.
     */
    private void updateIntroductionTitles(boolean isAssociation) {
        String topTitle = isAssociation ? "商会详情" : "企业详情";
        String actionTitle = isAssociation ? "商会简介" : "企业简介";
        tvEnterpriseDetail.setText(topTitle);
        ablActionBar.setTitleText(actionTitle);
    }

    /**
     * Failures and null data leave whatever the screen already shows. A success rebinds every
     * section from the new item, so calling loadData again, as the EventBus handler does, is a
     * full refresh.
     */
    private void loadData() {
        ApiRequest.getMerchantEnterpriseMainPage(enterpriseId, new ApiRequest.Callback<ShopTitleItem>() {
            @Override
            public void onSuccess(String msg, ShopTitleItem data) {
                if (data == null) {
                    return;
                }
                // The item is cached before setLikeState runs so that method can write the like
                // fields back into it.
                shopTitleItem = data;
                updateIntroductionTitles(data.business_enterprise_type == 3);
                // For type 3, a non-empty store name replaces the generic title just set by
                // updateIntroductionTitles.
                if (data.business_enterprise_type == 3 && !TextUtils.isEmpty(data.store_name)) {
                    ablActionBar.setTitleText(data.store_name);
                }
                // Type 3 shows the association entries and the join button. The search entry shows
                // for type 3 or 4, and every other type hides all three.
                commerceAssociationEntries.setVisibility(data.business_enterprise_type == 3 ? View.VISIBLE : View.GONE);
                findViewById(R.id.tv_apply_join_commerce).setVisibility(data.business_enterprise_type == 3 ? View.VISIBLE : View.GONE);
                findViewById(R.id.tv_sreach).setVisibility(data.business_enterprise_type == 3
                        || data.business_enterprise_type == 4 ? View.VISIBLE : View.GONE);
                loadHeadImage(data.logo);
                // The comment section is rebound to the id on every load.
                commentsSection.bindStore(enterpriseId);
                ProjectUtil.loadImg(ivBottomEnterpriseLogo, data.logo);
                ProjectUtil.loadImg(ivIntroductionCover, data.back_image);
                tvEnterpriseName.setText(data.store_name);
                tvTopEnterpriseName.setText(data.store_name);
                tvBottomEnterpriseName.setText(data.store_name);
                // A server value such as "1234.00" is shown as "1234". An empty or null value
                // shows "0".
                tvBottomEnterpriseViews.setText("浏览量 " + formatViewCount(data.view_count));
                setLikeState(data.is_liked == 1, data.likes);
                bindTopContactInfo(data);
                // A non-zero state counts as followed and also drives the collect button.
                setAttentionBtn(data.state != 0);
                tvStoreBrief.setText(data.brief);

                // displayValue strips all whitespace, and the position title is hidden when the
                // result is blank.
                String appointment = displayValue(data.appointment);
                tvUserPosition.setText(appointment);
                tvUserPositionTitle.setVisibility(hasText(appointment) ? View.VISIBLE : View.GONE);


                org.jsoup.nodes.Document document = Jsoup.parse(data.content == null ? "" : data.content);
                Elements videos = document.select("video");
                if (videos.size() > 0) {
                    for (Element video : videos) {
                        video.text();
                        String videoSrc = video.attr("src");
                    }
                }
                clMiddle.setVisibility(View.VISIBLE);
                // The welcome content view is always hidden. Only the title line, built from the
                // store name, is shown.
                tvWelcomeSpeechTitle.setText(data.store_name + "，欢迎您！");
                tvWelcomeSpeechContent.setVisibility(View.GONE);
                // Empty content hides the section. Otherwise the HTML is rendered with
                // URLImageParser, which fills inline images in after they download.
                if (TextUtils.isEmpty(data.content)) {
                    tvBusinessScope.setVisibility(View.GONE);
                } else {
                    tvBusinessScope.setVisibility(View.VISIBLE);
                    tvBusinessScope.setText(HtmlCompat.fromHtml(data.content, HtmlCompat.FROM_HTML_MODE_LEGACY, new URLImageParser(tvBusinessScope), null));
                }
                // The banner hides for a null or empty list. Otherwise initViewPager builds a new
                // adapter for it.
                if (data.adv == null || data.adv.isEmpty()) {
                    flBannerContainer.setVisibility(View.GONE);
                } else {
                    flBannerContainer.setVisibility(View.VISIBLE);
                    initViewPager(data.adv);
                }
                tvIntroduction.setText(HtmlCompat.fromHtml(data.about_us, HtmlCompat.FROM_HTML_MODE_LEGACY, new URLImageParser(tvIntroduction), null));

                // showHeadFallback first copies the logo drawable into the back image.
                // loadAppointmentImage then replaces it if the appointment image loads, so the
                // back image is never left empty while that request runs.
                showHeadFallback();
                loadAppointmentImage(data.appointment_image);
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * Only the COMMERCE_CONTENT route gets the placeholder content text. Every route gets the
     * title.
     */
    private void openCommercePage(RouteModule routeModule, String title) {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("title", title);
        if (routeModule == RouteModule.COMMERCE_CONTENT) {
            params.put("content", "暂无数据");
        }
        HostActivity.gotoActivity(routeModule, params);
    }

    /**
     * The article type string selects which list the target route shows for this store.
     */
    private void openCommerceArticleList(String title, String articleType) {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("title", title);
        params.put("storeId", enterpriseId);
        params.put("articleType", articleType);
        HostActivity.gotoActivity(RouteModule.COMMERCE_ARTICLE_LIST, params);
    }

    private void openCommerceNotice() {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("title", "商会通知");
        params.put("storeId", enterpriseId);
        HostActivity.gotoActivity(RouteModule.COMMERCE_NOTICE_LIST, params);
    }

    private void openCommerceContacts() {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("title", "通讯录");
        params.put("storeId", enterpriseId);
        HostActivity.gotoActivity(RouteModule.COMMERCE_CONTACT_LIST, params);
    }

    /**
     * This activity takes the store id as a String extra, unlike the routes above, which receive
     * the int.
     */
    private void openShanghuiMember() {
        android.content.Intent intent = new android.content.Intent(activity, ShanghuiMemberRechargeActivity.class);
        intent.putExtra("store_id", String.valueOf(enterpriseId));
        startActivity(intent);
    }

    /**
     * One flag drives both the follow buttons and the collect buttons. tvAttention's selected
     * state is what toggleAttention reads to pick the direction.
     */
    private void setAttentionBtn(boolean attention) {
        tvAttention.setText(attention ? "已关注" : "关注");
        tvAttention.setSelected(attention);
        itvBottomFollow.setText(attention ? "已关注" : "关注");
        itvBottomFollow.setSelected(attention);
        tvBottomCollect.setText(attention ? "已收藏" : "收藏");
        tvBottomCollect.setSelected(attention);
        ivBottomCollect.setSelected(attention);
    }

    /**
     * The request direction comes from tvAttention's selected state. The buttons change only in
     * the success callbacks, so a failed request leaves them as they were and shows a failure
     * toast.
     */
    private void toggleAttention() {
        if (tvAttention.isSelected()) {
            ApiRequest.cancelAttentionMerchantEnterprise(enterpriseId, new ApiRequest.Callback<HashMap>() {
                @Override
                public void onSuccess(String msg, HashMap data) {
                    setAttentionBtn(false);
                    ToastUtils.showShort("已取消收藏");
                }

                @Override
                public void onError(Call call, Exception e) {
                    ToastUtils.showShort("取消收藏失败");
                }
            });
        } else {
            ApiRequest.attentionMerchantEnterprise(enterpriseId, new ApiRequest.Callback<HashMap>() {
                @Override
                public void onSuccess(String msg, HashMap data) {
                    setAttentionBtn(true);
                    ToastUtils.showShort("收藏成功");
                }

                @Override
                public void onError(Call call, Exception e) {
                    ToastUtils.showShort("收藏失败");
                }
            });
        }
    }

    /**
     * The target state is the inverse of ivBottomLike's selection. The previous count, floored at
     * 0, is captured before the request and used by resolveLikeCount only if the response carries
     * no count.
     */
    private void toggleLike() {
        if (enterpriseId <= 0) {
            ToastUtils.showShort("店铺信息异常");
            return;
        }
        final boolean willLike = !ivBottomLike.isSelected();
        final int previousLikes = shopTitleItem != null ? Math.max(shopTitleItem.likes, 0) : 0;
        ApiRequest.likeStore(enterpriseId, willLike, new ApiRequest.Callback<StoreLikeBean>() {
            @Override
            public void onSuccess(String msg, StoreLikeBean data) {
                // For example, with 5 likes, liking, and no count in the response, this gives 6,
                // and the label reads the liked text followed by 6.
                int totalLikes = resolveLikeCount(msg, data, willLike, previousLikes);
                setLikeState(willLike, totalLikes);
                ToastUtils.showShort(willLike ? "点赞成功" : "已取消点赞");
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort("点赞失败");
            }
        });
    }

    /**
     * Both like views share one selected flag. The label joins the state text and the count.
     * Writing into shopTitleItem keeps the cached count in step with the screen.
     */
    private void setLikeState(boolean liked, int likes) {
        ivBottomLike.setSelected(liked);
        tvBottomLike.setSelected(liked);
        tvBottomLike.setText((liked ? "已点赞 " : "点赞 ") + likes);
        if (shopTitleItem != null) {
            shopTitleItem.is_liked = liked ? 1 : 0;
            shopTitleItem.likes = likes;
        }
    }

    /**
     * Sources are checked in order: the bean's top-level total_likes, then its data and result
     * objects, then the raw JSON root, data and result. Each later source that yields a value of 0
     * or more overrides the earlier ones. If none does, the previous count is moved by one and
     * floored at 0, so unliking from 0 stays 0.
     */
    private int resolveLikeCount(String msg, StoreLikeBean data, boolean willLike, int previousLikes) {
        int parsedLikes = -1;
        if (data != null) {
            parsedLikes = data.total_likes;
        }
        if (data != null && data.data != null) {
            parsedLikes = firstNonNegative(data.data.total_likes, data.data.likes, parsedLikes);
        }
        if (data != null && data.result != null) {
            parsedLikes = firstNonNegative(data.result.total_likes, data.result.likes, parsedLikes);
        }
        // A msg that is not a JSON object, or a data or result member that is not an object, makes
        // the Gson call throw. The whole raw-JSON step is then dropped and the bean-derived value
        // kept.
        try {
            JsonObject root = new JsonParser().parse(msg).getAsJsonObject();
            parsedLikes = firstNonNegative(
                    readLikeCount(root),
                    readLikeCount(root.getAsJsonObject("data")),
                    readLikeCount(root.getAsJsonObject("result")),
                    parsedLikes
            );
        } catch (Exception ignored) {
        }
        return parsedLikes >= 0 ? parsedLikes : Math.max(0, previousLikes + (willLike ? 1 : -1));
    }

    /**
     * total_likes wins over likes when both are primitives. A missing object, or neither key being
     * a primitive, gives -1, which firstNonNegative treats as absent.
     */
    private int readLikeCount(JsonObject object) {
        if (object == null) {
            return -1;
        }
        JsonElement totalLikes = object.get("total_likes");
        if (totalLikes != null && totalLikes.isJsonPrimitive()) {
            return BaseUtil.parseInt(totalLikes.getAsString());
        }
        JsonElement likes = object.get("likes");
        if (likes != null && likes.isJsonPrimitive()) {
            return BaseUtil.parseInt(likes.getAsString());
        }
        return -1;
    }

    /**
     * Returns the first argument that is 0 or more, so 0 is a valid count. For example, (-1, 3, 7)
     * gives 3, and all-negative input gives -1.
     */
    private int firstNonNegative(int... values) {
        for (int value : values) {
            if (value >= 0) {
                return value;
            }
        }
        return -1;
    }

    /**
     * Only a dot after the first character truncates, so "12.5" becomes "12" while ".5" is
     * returned unchanged.
     */
    private String formatViewCount(String viewCount) {
        if (TextUtils.isEmpty(viewCount)) {
            return "0";
        }
        int decimalIndex = viewCount.indexOf('.');
        return decimalIndex > 0 ? viewCount.substring(0, decimalIndex) : viewCount;
    }

    /**
     * Whitespace-only strings count as empty, as do null and "".
     */
    private boolean hasText(String value) {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }

    /**
     * Removes every whitespace character, including inner spaces, so "Room 3" becomes "Room3".
     * Blank input gives "".
     */
    private String displayValue(String value) {
        String normalizedValue = normalizeValue(value);
        return normalizedValue;
    }

    /**
     * Each row is made visible even when its value is empty, so the layout does not shift between
     * stores with and without contact details.
     */
    private void bindTopContactInfo(ShopTitleItem data) {
        storePhone = splitContactValues(data.store_phone);
        storePhoneBack = splitContactValues(data.backup_phone);

        itvUserName.setVisibility(View.VISIBLE);
        itvUserName.setText(displayValue(data.full_name));
        bindPhoneView(itvPhone, storePhone);
        bindPhoneView(itvPhoneTwo, storePhoneBack);

        itvEmail.setVisibility(View.VISIBLE);
        // Only the first usable email is shown, even when the field lists several.
        itvEmail.setText(selectVisibleValue(data.email));
        itvLocation.setVisibility(View.VISIBLE);
        itvLocation.setText(displayValue(data.full_address));
        llLocation.setVisibility(View.VISIBLE);
    }

    private String selectVisibleValue(String... values) {
        for (String value : values) {
            if (!hasText(value)) {
                continue;
            }
            String[] parts = value.split("[,，\\n\\r]+");
            for (String part : parts) {
                String text = normalizeValue(part);
                if (hasText(text) && !"*".equals(text)) {
                    return text;
                }
            }
        }
        return "";
    }

    private String normalizeValue(String value) {
        return hasText(value) ? value.replaceAll("\\s+", "") : "";
    }

    /**
     * Never returns null, and blank input gives an empty array. For example, "12 34，*\n56" gives
     * ["1234", "56"], because the "*" entry is dropped and inner spaces are removed.
     */
    private String[] splitContactValues(String value) {
        if (!hasText(value)) {
            return new String[0];
        }
        String[] parts = value.split("[,\\uFF0C\\n\\r]+");
        List<String> result = new ArrayList<>();
        for (String part : parts) {
            String text = normalizeValue(part);
            if (hasText(text) && !"*".equals(text)) {
                result.add(text);
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * The row always stays visible. Numbers are joined with a plain comma, and an empty or null
     * array shows an empty string.
     */
    private void bindPhoneView(IconTextView textView, String[] phones) {
        boolean hasPhone = phones != null && phones.length > 0;
        textView.setVisibility(View.VISIBLE);
        textView.setText(hasPhone ? TextUtils.join(",", phones) : "");
    }

    private void bindPhoneTextView(TextView textView, String[] phones) {
        boolean hasPhone = phones != null && phones.length > 0;
        textView.setVisibility(View.VISIBLE);
        textView.setText(hasPhone ? TextUtils.join(",", phones) : "");
    }

    private void resetContactViews() {
        itvUserName.setText("");
        itvPhone.setText("");
        itvEmail.setText("");
        itvLocation.setText("");
    }

    private void resetPhonePair(com.miretix.widget.IconTextView phoneView, com.miretix.widget.IconTextView backupPhoneView) {
    }

    private void wrapPhonePairIfNeeded(com.miretix.widget.IconTextView phoneView, com.miretix.widget.IconTextView backupPhoneView) {
    }

    private void updatePhoneRows() {
    }

    private void updateContactAnchor(boolean imageHidden) {
    }

    private void updateLowerContactStart(boolean imageHidden) {
    }

    private void updateStartAnchor(View target, boolean imageHidden) {
    }

    /**
     * Resets the flag and puts the placeholder into both image views before loading. A blank URL
     * leaves the placeholders.
     */
    private void loadHeadImage(String headImageUrl) {
        appointmentImageLoaded = false;
        ivHead.setImageResource(R.mipmap.message_notice_hydj);
        mShopBackImage.setImageResource(R.mipmap.message_notice_hydj);
        if (!hasText(headImageUrl)) {
            return;
        }
        // loadAppointmentImage starts right after this in the same callback, so the two downloads
        // can finish in either order. The flag check keeps a later logo from covering the
        // appointment image. Returning false lets Glide still set the drawable on ivHead.
        Glide.with(ivHead.getContext())
                .load(headImageUrl)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (!appointmentImageLoaded) {
                            mShopBackImage.setImageDrawable(resource);
                        }
                        return false;
                    }
                })
                .into(ivHead);
    }

    /**
     * The logo drawable is copied first so the back image has content while the request runs. A
     * null or blank URL keeps that copy.
     */
    private void loadAppointmentImage(String appointmentImageUrl) {
        applyHeadFallback();
        if (TextUtils.isEmpty(appointmentImageUrl) || TextUtils.isEmpty(appointmentImageUrl.trim())) {
            showHeadFallback();
            return;
        }

        Glide.with(mShopBackImage.getContext())
                .load(appointmentImageUrl)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        showHeadFallback();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Setting the flag here is what stops the head-image listener from
                        // replacing this image. Returning false lets Glide put the drawable into
                        // mShopBackImage.
                        if (resource == null) {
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
     * Copies the logo and also makes the back image visible, which applyHeadFallback alone does
     * not do.
     */
    private void showHeadFallback() {
        applyHeadFallback();
        mShopBackImage.setVisibility(View.VISIBLE);
    }

    /**
     * When ivHead has no drawable yet, the back image keeps whatever it already shows.
     */
    private void applyHeadFallback() {
        if (ivHead.getDrawable() != null) {
            mShopBackImage.setImageDrawable(ivHead.getDrawable());
        }
    }


    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Called on every load with a new adapter. On each page change, Jzvd playback resumes when the
     * selected item's media_type is 2 and pauses otherwise.
     */
    private void initViewPager(ArrayList<ShopTitleItem.AdvItem> advertItem) {
        flBannerContainer.setVisibility(View.VISIBLE);
        final GoodsBannerPagerAdapter pagerAdapter = new GoodsBannerPagerAdapter(advertItem, activity);
        mvpEnterprise.setAdapter(pagerAdapter);
        mvpEnterprise.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                if (advertItem.get(position).media_type == 2) {
                    JzvdStd.goOnPlayOnResume();
                } else {
                    JzvdStd.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onShowChanged(boolean isShow) {
    }

    /**
     * Html calls getDrawable once per img tag and needs a drawable back right away. An empty
     * URLDrawable with zero bounds is returned and filled when the download completes.
     */
    private class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            this.mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            URLDrawable urlDrawable = new URLDrawable();
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
            imageLoader.loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Bounds use the bitmap's pixel size. Re-setting the same text makes the
                    // TextView lay out again, so the new bounds take effect.
                    urlDrawable.bitmap = loadedImage;
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    mTextView.invalidate();
                    mTextView.setText(mTextView.getText());
                }
            });
            return urlDrawable;
        }
    }

    /**
     * Draws nothing until the loader assigns a bitmap, then draws it at the top-left of its bounds
     * with the drawable's paint.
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

    @Override
    public void onClick(View v) {
        // The detail link and view_enter open the same route with the same id.
        if (v.getId() == R.id.tv_enterprise_detail) {//如果是查看企业详情
            HostActivity.gotoActivity(RouteModule.ENTERPRISE_DETAIL, "enterpriseId", enterpriseId);
        } else if (v.getId() == R.id.tv_apply_join_commerce) {
            Intent intent = new Intent(activity, JoinCommerceApplyActivity.class);
            intent.putExtra("organization_id", enterpriseId);
            // Before a load succeeds, the join form gets the id with an empty name.
            intent.putExtra("organization_name", shopTitleItem == null ? "" : shopTitleItem.store_name);
            startActivity(intent);
        } else if (v.getId() == R.id.iv_share || v.getId() == R.id.ll_bottom_share) {//如果是点击分享
            // Sharing needs the loaded item, and before a load the click does nothing.
            if (shopTitleItem != null) {
                MerchantDetailBean merchantDetailBean = new MerchantDetailBean(
                        enterpriseId,
                        shopTitleItem.logo,
                        shopTitleItem.store_name,
                        shopTitleItem.content,
                        shopTitleItem.business_enterprise_type,
                        shopTitleItem.appointment_desc
                );//分享实体类
                ShareDialog shareDialog = new ShareDialog(activity, false, merchantDetailBean, true);//弹出分享dialog
                shareDialog.show();//显示分享窗
            }
        } else if (v.getId() == R.id.ll_bottom_comment) {//如果是底部评论
            // Posting runs the scroll after pending layout passes, so commentsSection's bottom
            // coordinate reflects its bound content.
            enterpriseScrollView.post(() -> enterpriseScrollView.smoothScrollTo(0, commentsSection.getBottom()));
        } else if (v.getId() == R.id.ll_bottom_like) {//如果是底部点赞
            toggleLike();
        } else if (v.getId() == R.id.tv_attention
                || v.getId() == R.id.itv_bottom_follow
                || v.getId() == R.id.ll_bottom_collect) {//如果是关注或收藏
            toggleAttention();
        } else if (v.getId() == R.id.itv_phone) {//如果是拨打电话
            // A call needs a loaded item with is_able_view_phone equal to 1 and at least one
            // parsed number. The first number is dialed only after the CALL_PHONE permission is
            // granted. Any other case shows the no-phone toast.
            if (shopTitleItem != null && shopTitleItem.is_able_view_phone == 1 && storePhone != null && storePhone.length > 0) {
                ActivityResultUtil.launch(activity, map -> {
                    if (map.get(Manifest.permission.CALL_PHONE)) {
                        AppUtil.useCallPhone(activity, storePhone[0]);
                    }
                }, Manifest.permission.CALL_PHONE);
            } else {
                ToastUtils.showShort("该企业未设置联系电话");
            }
        } else if (v.getId() == R.id.itv_phone_1) {
            // Same as the primary phone, but it dials the first backup number.
            if (shopTitleItem != null && shopTitleItem.is_able_view_phone == 1 && storePhoneBack != null && storePhoneBack.length > 0) {
                ActivityResultUtil.launch(activity, map -> {
                    if (map.get(Manifest.permission.CALL_PHONE)) {
                        AppUtil.useCallPhone(activity, storePhoneBack[0]);
                    }
                }, Manifest.permission.CALL_PHONE);
            } else {
                ToastUtils.showShort("该企业未设置联系电话");
            }
        } else if (v.getId() == R.id.itv_phone_two) {
          // This branch dials the second parsed primary number. When viewing is not allowed it
          // shows a pay-first toast instead of the no-phone toast.
          if (shopTitleItem != null && shopTitleItem.is_able_view_phone == 1 && storePhone !=null) {
                if (!TextUtil.isNull(shopTitleItem.store_phone)) {//电话号码不为空
                    ActivityResultUtil.launch(activity, map -> {
                        if (map.get(Manifest.permission.CALL_PHONE)) {
                            AppUtil.useCallPhone(activity, storePhone[1]);
                        }
                    }, Manifest.permission.CALL_PHONE);
                } else {
                    ToastUtils.showShort("该企业未设置联系电话");
                }
            } else {
                ToastUtils.showShort("请先付费查看后方可拨打");
            }
        } else if (v.getId() == R.id.itv_phone_backup) {
            // The first backup number is dialed once the raw backup_phone field is not empty.
            if (shopTitleItem != null && shopTitleItem.is_able_view_phone == 1 && storePhoneBack != null) {
                if (!TextUtil.isNull(shopTitleItem.backup_phone)) {//电话号码不为空
                    ActivityResultUtil.launch(activity, map -> {
                        if (map.get(Manifest.permission.CALL_PHONE)) {
                            AppUtil.useCallPhone(activity, storePhoneBack[0]);
                        }
                    }, Manifest.permission.CALL_PHONE);
                } else {
                    ToastUtils.showShort("该企业未设置联系电话");
                }
            } else {
                ToastUtils.showShort("请先付费查看后方可拨打");
            }
        } else if (v.getId() == R.id.itv_phone_two_backup) {
            // Same checks as the branch above, but it dials the second parsed backup number.
            if (shopTitleItem != null && shopTitleItem.is_able_view_phone == 1 && storePhoneBack != null) {
                if (!TextUtil.isNull(shopTitleItem.backup_phone)) {//电话号码不为空
                    ActivityResultUtil.launch(activity, map -> {
                        if (map.get(Manifest.permission.CALL_PHONE)) {
                            AppUtil.useCallPhone(activity, storePhoneBack[1]);
                        }
                    }, Manifest.permission.CALL_PHONE);
                } else {
                    ToastUtils.showShort("该企业未设置联系电话");
                }
            } else {
                ToastUtils.showShort("请先付费查看后方可拨打");
            }
        } else if (v.getId() == R.id.itv_location) {//如果是点击了店铺地址
            // Coordinates, address and name come from the cached item. Before a load, the click
            // does nothing.
            if (shopTitleItem != null) {
                HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();//店铺位置地图集合
                stringObjectHashMap.put("lat", shopTitleItem.lat);
                stringObjectHashMap.put("lng", shopTitleItem.lng);
                stringObjectHashMap.put("address", shopTitleItem.full_address);
                stringObjectHashMap.put("name", shopTitleItem.store_name);
                HostActivity.gotoActivity(RouteModule.NAVIGATION_LOCATION, stringObjectHashMap);
            }
        } else if (v.getId() == R.id.tv_sreach) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("title", "企业");
            params.put("organizationId", enterpriseId);
            // Type 3 is passed when the item has not loaded yet.
            params.put("businessEnterpriseType", shopTitleItem == null ? 3 : shopTitleItem.business_enterprise_type);
            HostActivity.gotoActivity(RouteModule.COMMERCE_ENTERPRISE_LIST, params);
        } else if (v.getId() == R.id.view_enter) {
            HostActivity.gotoActivity(RouteModule.ENTERPRISE_DETAIL, "enterpriseId", enterpriseId);
        }
    }
}
