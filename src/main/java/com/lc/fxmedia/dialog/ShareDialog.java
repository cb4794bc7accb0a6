/*
 * Shows a bottom share sheet in which a grid click starts one of several share flows, chosen by
 * the data the constructor received. The checks run in a fixed order: merchant details, article
 * data, video, the caller callback, then goods details, and the first one present handles the
 * click and returns. In the branches that share by themselves, positions 0 and 1 post to WeChat
 * friends and WeChat Moments through ShareSDK and report to the listener set by
 * setPlatformActionListener. Positions 2 and 3 go to in-app messaging, to publishing or to the
 * callback. Goods shares also offer a QR picture dialog, a close action and link copying.
 */
package com.lc.fxmedia.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.ShareAdapter;
import com.lc.fxmedia.entity.ArticleViewResult;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriends2Activity;
import com.lc.fxmedia.im.ui.activity.user.PublishGoodsActivity;
import com.lc.fxmedia.im.ui.activity.video.VideoBean;
import com.lc.fxmedia.im.ui.message.ShareGoodsMessage;
import com.lc.fxmedia.im.ui.message.ShareStoreMessage;
import com.lc.fxmedia.im.ui.message.ShareVideoMessage;
import com.lc.fxmedia.recycler.item.GoodDetailInfo;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia2.beans.MerchantDetailBean;
import com.zcx.helper.http.Http;
import com.zcx.helper.view.AppAdaptGrid;

public class ShareDialog extends BaseDialog {

    private final String TAG = getClass().getSimpleName();
    private boolean isOnlyFx = false;
    /**
     * Also chooses the merchant link path, the publish code (7 or 6) and the store message type (2
     * or 1).
     */
    private boolean isEnterprisePage = false;//是否为商家官方号页面，否则为商家店铺详情
    public boolean isShowQr = false;//是否展示二维码页面
    /**
     * Built only by the goods constructor when isShowQr is true, and shown from position 4.
     */
    private SavePictureDialog savePictureDialog;
    /**
     * Holds the link that goods shares send and that position 6 copies. The merchant branch
     * overwrites it on every click.
     */
    private String url = "";
    /**
     * Stays null unless setPlatformActionListener is called before the user picks a share target.
     */
    private PlatformActionListener platformActionListener;
    private ArticleViewResult dataItem;
    private GoodDetailInfo goodDetailInfo;
    private MerchantDetailBean merchantDetailBean;
    private String imageUrl = "";
    private String copyContent = "";
    /**
     * Caller callback. Besides its own branch, the article branch forwards positions 2 and 3 to it
     * and the video branch forwards position 3.
     */
    private SharediaOnItemClick sharediaOnItemClick;
    private VideoBean videoBean;

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Context context, SharediaOnItemClick sharediaOnItemClick) {
        super(context);
        this.sharediaOnItemClick = sharediaOnItemClick;
    }

    public ShareDialog(Context context, ArticleViewResult data, SharediaOnItemClick sharediaOnItemClick) {
        super(context);
        this.dataItem = data;
        this.sharediaOnItemClick = sharediaOnItemClick;
    }

    public ShareDialog(Context context, VideoBean data, SharediaOnItemClick sharediaOnItemClick) {
        super(context);
        this.videoBean = data;
        this.sharediaOnItemClick = sharediaOnItemClick;
    }

    /**
     * Reads share_h5 and goodTitleItem immediately, so goodDetailInfo and its goodTitleItem must
     * be non-null. The QR dialog is built here, ahead of showing, only when isShowQr is true.
     */
    public ShareDialog(Context context, GoodDetailInfo goodDetailInfo, String copyContent, String price, String good_type, String message, boolean isShowQr) {
        super(context);
        this.goodDetailInfo = goodDetailInfo;
        this.url = goodDetailInfo.share_h5;
        this.imageUrl = goodDetailInfo.goodTitleItem.image;
        this.copyContent = copyContent;
        this.isShowQr = isShowQr;
        if (isShowQr) {
            savePictureDialog = new SavePictureDialog(getContext(), url, this.copyContent, imageUrl, good_type, price, message, goodDetailInfo.goodTitleItem.app_goods_code_file);
        }
    }

    /**
     * Sets only the link. With no other data and no callback, a click reaches the goods fallback
     * and simply closes the sheet.
     */
    public ShareDialog(Context context, String url) {
        super(context);
        this.url = url;
    }

    /**
     * A non-null merchantDetailBean sends every grid click to the merchant branch.
     */
    public ShareDialog(Context context, boolean isOnlyFx, MerchantDetailBean merchantDetailBean, boolean isEnterprisePage) {
        super(context);
        this.isOnlyFx = isOnlyFx;
        this.merchantDetailBean = merchantDetailBean;
        this.isEnterprisePage = isEnterprisePage;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_dialog_share);

        // Binding must follow setContentView so that gridView and cancel are found in the layout.
        ButterKnife.bind(this);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getWindow().setGravity(Gravity.BOTTOM);

        // Merchant pages use the factory that takes isOnlyFx, and every other mode uses the
        // default items, so the meaning of each position below depends on which adapter was
        // chosen.
        if (merchantDetailBean != null) {
            gridView.setAdapter(ShareAdapter.create(getContext(), isOnlyFx));
        } else {
            gridView.setAdapter(new ShareAdapter(getContext()));
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The link, c_id and message type all depend on isEnterprisePage. For example,
                // store id 12 on a shop page gives the merchantDetail path with store_id=12, c_id
                // 6 and message type 1.
                if (merchantDetailBean != null) {
                    String c_id = isEnterprisePage ? "7" : "6";
                    if (isEnterprisePage) {
                        url = "https://m.portal.example/v2.0/goods/enterpriseDetail?store_id=" + merchantDetailBean.getId();
                    } else {
                        url = "https://m.portal.example/v2.0/goods/merchantDetail?store_id=" + merchantDetailBean.getId();
                    }

                    // Positions outside 0 to 3 fall through to the return below without closing
                    // the sheet.
                    switch (position) {
                        case 0:
                            // WeChat friends and Moments get the same web-page parameters: the
                            // store name as title, the appointment description as text, the logo
                            // as image and the link built above.
                            Platform.ShareParams shareImageParams = new Platform.ShareParams();
                            shareImageParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareImageParams.setTitle(merchantDetailBean.getStore_name());//分享的标题
                            shareImageParams.setUrl(url);//链接
                            shareImageParams.setText(merchantDetailBean.getAppointment_desc());//分享的文本
                            shareImageParams.setImageUrl(merchantDetailBean.getLogo());//url
                            Platform weChatShare = ShareSDK.getPlatform(Wechat.NAME); // 微信朋友
                            weChatShare.setPlatformActionListener(platformActionListener);
                            weChatShare.share(shareImageParams);
                            dismiss();
                            break;
                        case 1:

                            Platform.ShareParams shareImageParams1 = new Platform.ShareParams();
                            shareImageParams1.setTitle(merchantDetailBean.getStore_name());//分享的标题
                            shareImageParams1.setText(merchantDetailBean.getAppointment_desc());//分享的文本
                            shareImageParams1.setShareType(Platform.SHARE_WEBPAGE);
                            shareImageParams1.setUrl(url);//链接
                            shareImageParams1.setImageUrl(merchantDetailBean.getLogo());//url
                            Platform weChatShare1 = ShareSDK.getPlatform(WechatMoments.NAME); // 微信朋友圈
                            weChatShare1.setPlatformActionListener(platformActionListener);
                            weChatShare1.share(shareImageParams1);
                            dismiss();
                            break;
                        case 2://分享到站内IM

                            // Type 2 marks the enterprise page and 1 a shop. The store id fills
                            // two of the message arguments.
                            String type = isEnterprisePage ? "2" : "1";

                            ShareStoreMessage shareStoreMessage = ShareStoreMessage.createShareStoreMessage(type,
                                    merchantDetailBean.getStore_name(), merchantDetailBean.getAppointment_desc(),
                                    String.valueOf(merchantDetailBean.getId()),
                                    merchantDetailBean.getLogo(), String.valueOf(merchantDetailBean.getId()), "");
                            SelectFriends2Activity.selecteSendShareStoreMsg(getContext(), shareStoreMessage);
                            dismiss();
                            break;
                        case 3://封推


                            // Publishes with share type 1, the store id, the logo, the name, the
                            // c_id chosen above and the description.
                            PublishGoodsActivity.publish(1,
                                    String.valueOf(merchantDetailBean.getId()),
                                    merchantDetailBean.getLogo(),
                                    merchantDetailBean.getStore_name(), c_id, merchantDetailBean.getAppointment_desc());
                            dismiss();
                            break;

                    }
                    return;
                }

                // In the article branch, friends get the subscription name as title and the
                // article title as text, while Moments gets the title and web_content.
                if (dataItem != null) {
                    switch (position) {
                        case 0:
                            //分享到微信朋友
                            Platform.ShareParams params = new Platform.ShareParams();
                            params.setShareType(Platform.SHARE_WEBPAGE);

                            params.setTitle(dataItem.result.subscription_name);
                            params.setUrl(dataItem.result.url);//链接
                            params.setText(dataItem.result.title);//分享的文本
                            params.setImageUrl(dataItem.result.file);//url

                            Platform appWeChatfri = ShareSDK.getPlatform(Wechat.NAME);
                            appWeChatfri.setPlatformActionListener(platformActionListener);
                            appWeChatfri.share(params);


                            break;
                        case 1:

                            Platform.ShareParams shareImageParams1 = new Platform.ShareParams();
                            shareImageParams1.setShareType(Platform.SHARE_WEBPAGE);
                            shareImageParams1.setTitle(dataItem.result.title);//分享的标题
                            shareImageParams1.setUrl(dataItem.result.url);//链接
                            shareImageParams1.setText(dataItem.result.web_content);//分享的文本
                            shareImageParams1.setImageUrl(dataItem.result.file);//url
                            Platform weChatShare1 = ShareSDK.getPlatform(WechatMoments.NAME); // 微信朋友圈
                            weChatShare1.setPlatformActionListener(platformActionListener);
                            weChatShare1.share(shareImageParams1);
                            break;
                        // Positions 2 and 3 are left to the caller's callback.
                        case 2:
                            sharediaOnItemClick.onItemClick(2);
                            break;
                        case 3://封推
                            sharediaOnItemClick.onItemClick(3);
                            break;
                    }

                    // Closes the sheet for every position here, including positions the switch
                    // does not handle.
                    dismiss();

                    return;
                }

                // The shared link is the share page for this video id, not the file itself. This
                // local url hides the field, so the stored link stays unchanged.
                if (videoBean != null) {
                    String url = "https://c9test.portal.example/mobile/index/video_share_view?share_video_id=" + videoBean._id;

                    String video_url = videoBean.getResult();
                    // The check runs before the position switch, so an empty or non-mp4 result
                    // shows a toast and keeps the sheet open for any position.
                    if (video_url.isEmpty() || !video_url.endsWith("mp4")) {
                        ToastUtils.showShort("无效视频地址");
                        return;
                    }

                    video_url.replace("http", "https");

                    String file = videoBean.getResult_cover();
                    String title = videoBean.getName();

                    // Friends get a web-page share and Moments a video share. Both use the fixed
                    // title, the video name as text and the cover as image.
                    switch (position) {
                        case 0:
                            //分享到微信朋友
                            Platform.ShareParams params = new Platform.ShareParams();
                            params.setShareType(Platform.SHARE_WEBPAGE);
                            params.setUrl(url);//链接
                            params.setText(title);//分享的文本
                            params.setTitle("易购视频");
                            params.setImageUrl(file);//平台封面

                            Platform appWeChatfri = ShareSDK.getPlatform(Wechat.NAME);
                            appWeChatfri.setPlatformActionListener(platformActionListener);
                            appWeChatfri.share(params);

                            dismiss();

                            break;
                        case 1:
                            Platform.ShareParams shareImageParams1 = new Platform.ShareParams();
                            shareImageParams1.setShareType(Platform.SHARE_VIDEO);
                            shareImageParams1.setUrl(url);//链接
                            shareImageParams1.setText(title);//分享的文本
                            shareImageParams1.setTitle("易购视频");
                            shareImageParams1.setImageUrl(file);//封面图片
                            Platform weChatShare1 = ShareSDK.getPlatform(WechatMoments.NAME); // 微信朋友圈
                            weChatShare1.setPlatformActionListener(platformActionListener);
                            weChatShare1.share(shareImageParams1);
                            dismiss();


                            break;
                        case 2:
                            // The whole VideoBean is serialized to JSON with Gson and carried
                            // inside the message.
                            String json = new Gson().toJson(videoBean);
                            ShareVideoMessage shareGoodsMessage = ShareVideoMessage.createVideoMsg(json);
                            SelectFriends2Activity.shareVideoMsg(getContext(), shareGoodsMessage);
                            dismiss();

                            break;
                        case 3://封推
                            sharediaOnItemClick.onItemClick(3);
                            dismiss();
                            break;
                    }

                    return;
                }


                // When there is no merchant, article or video data, the raw position goes to the
                // caller, and the sheet stays open unless the caller closes it.
                if (sharediaOnItemClick != null) {
                    sharediaOnItemClick.onItemClick(position);
                    return;
                }


                // Goods fallback. Without goods data the sheet just closes. The first true flag, checked
                // in the order group, bargain, limit, merge, picks the prefix and the text.
                // Example: a bargain item titled "Tea" is shared as "[易购拼团]"-style "[易购砍价]Tea".
                if (goodDetailInfo == null) {
                    dismiss();
                    return;
                }
                String title = goodDetailInfo.goodTitleItem.title;
                String text;
                if (goodDetailInfo.goodTitleItem.is_group) {//拼团
                    title = "[易购拼团]" + title;
                    text = "拜托来参个团吧，这宝贝真不错";

                } else if (goodDetailInfo.goodTitleItem.is_bargain) {//砍价
                    title = "[易购砍价]" + title;
                    text = "我在参加砍价活动，快来帮帮我";
                } else if (goodDetailInfo.goodTitleItem.is_limit) {//限时抢购
                    title = "[易购抢购]" + title;
                    text = "限时特价，快来一起抢购吧";
                } else if (goodDetailInfo.goodTitleItem.is_merge) {
                    title = "[易购拼购]" + title;
                    text = "参与拼购，好玩又有红包拿！";
                } else {
                    title = "[易购精选]" + title;
                    text = "这宝贝不错哦，你也来看看吧";
                }

                // The prefixed title and text built above serve positions 0 to 3, and positions 4
                // to 6 do not use them.
                switch (position) {

                    case 0:

                        //分享到微信朋友

                        Platform.ShareParams params = new Platform.ShareParams();
                        params.setShareType(Platform.SHARE_WEBPAGE);
                        params.setTitle(title);//分享的标题
                        params.setUrl(url);//链接
                        params.setText(text);//分享的文本
                        params.setImageUrl(imageUrl);//url

                        Platform appWeChatfri = ShareSDK.getPlatform(Wechat.NAME);
                        appWeChatfri.setPlatformActionListener(platformActionListener);
                        appWeChatfri.share(params);
                        dismiss();
                        break;
                    case 1:
                        Platform.ShareParams shareImageParams1 = new Platform.ShareParams();
                        shareImageParams1.setTitle(title);//分享的标题
                        shareImageParams1.setText(text);//分享的文本
                        shareImageParams1.setShareType(Platform.SHARE_WEBPAGE);
                        shareImageParams1.setUrl(url);//链接
                        shareImageParams1.setImageUrl(imageUrl);//url
                        Platform weChatShare1 = ShareSDK.getPlatform(WechatMoments.NAME); // 微信朋友圈
                        weChatShare1.setPlatformActionListener(platformActionListener);
                        weChatShare1.share(shareImageParams1);
                        dismiss();
                        break;
                    case 2:
                        // The message carries the prefixed title and text together with the goods
                        // id, image, store id and collect values.
                        ShareGoodsMessage shareGoodsMessage = ShareGoodsMessage.createShareGoodsMsg(title, text, goodDetailInfo.goods_id, imageUrl, goodDetailInfo.store_id,goodDetailInfo.collect);
                        SelectFriends2Activity.selecteSendShareGoodsMsg(getContext(), shareGoodsMessage);
                        dismiss();
                        break;
                    case 3:
                        // The share type follows the same flag order as the title: group 3,
                        // bargain 4, limit 5, merge 2, otherwise 1. For example, an item marked as
                        // both group and bargain gets 3.
                        int shareType = 1;
                        if (goodDetailInfo.goodTitleItem.is_group) {//拼团
                            shareType = 3;
                        } else if (goodDetailInfo.goodTitleItem.is_bargain) {//砍价
                            shareType = 4;
                        } else if (goodDetailInfo.goodTitleItem.is_limit) {//限时
                            shareType = 5;
                        } else if (goodDetailInfo.goodTitleItem.is_merge) {//拼购
                            shareType = 2;
                        }
                        PublishGoodsActivity.publish(shareType, goodDetailInfo.goods_id, imageUrl, title, "4", "");
                        dismiss();
                        break;
                    case 4://展示二维码页面
                        // The share sheet closes first, and then the QR dialog opens if the goods
                        // constructor built one. Otherwise only the close happens.
                        dismiss();
                        if (savePictureDialog != null) {
                            savePictureDialog.show();
                        }
                        break;
                    case 5:
                        dismiss();
                        break;
                    case 6:
                        // Puts the share link on the clipboard and confirms with a toast before
                        // closing.
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(url);
                        ToastUtils.showShort("复制成功，可以发给朋友们了。");
                        Http.getInstance().dismiss();
                        dismiss();
                        break;
                }
            }
        });


    }

    /**
     * Receives a grid position: 2 or 3 from the article branch, 3 from the video branch, or any
     * position when the callback branch handles the click.
     */
    public interface SharediaOnItemClick {
        void onItemClick(int position);
    }

    @BindView(R.id.share_grid_view)
    AppAdaptGrid gridView;
    @BindView(R.id.share_cancel)
    TextView cancel;
}
