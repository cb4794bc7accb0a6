/*
 * Builds a centered share sheet for an activity-type goods item: onCreate binds the views, fills
 * the header from the item's activity flags and prepares one web-page ShareParams. A grid click
 * then picks a target by position. Positions 0 and 1 share that ShareParams through ShareSDK.
 * Position 2 sends an in-app goods message and position 3 opens publishing. Position 4 opens a
 * CollageEwmDialog and position 5 just closes. Every handled branch dismisses the dialog, except
 * that 2 and 3 return early, leaving it open, when no GoodTitleItem was supplied.
 */
package com.lc.fxmedia.dialog;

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

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.CollageSuccessShareAdapter;
import com.lc.fxmedia.im.ui.activity.contract.SelectFriends2Activity;
import com.lc.fxmedia.im.ui.activity.user.PublishGoodsActivity;
import com.lc.fxmedia.im.ui.message.ShareGoodsMessage;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.view.AppAdaptGrid;

public class ActivityGoodsShareDialog extends BaseDialog {

    @BindView(R.id.collage_success_dialog_rec)
    TextView titleF;

    @BindView(R.id.collage_success_dialog_title2)
    TextView title2;

    @BindView(R.id.collage_success_dialog_grid_view)
    AppAdaptGrid gridView;

    /**
     * Null when the one-argument constructor is used. The header then keeps its layout text, and
     * grid positions 2 and 3 do nothing.
     */
    private GoodTitleItem titleItem;

    /**
     * Stays empty unless the full constructor sets it. shareDesc is stored but is not placed in
     * the ShareParams.
     */
    private String url = "", shareDesc = "", imageUrl = "", title = "";

    /**
     * Read only when a share position is clicked, so it can be set at any point before that click.
     */
    private PlatformActionListener platformActionListener;

    private Platform platform;
    private Platform.ShareParams sp;
    public String good_type;
    /**
     * Inserted into the group header text only when titleItem.is_group is true.
     */
    public int con;

    public ActivityGoodsShareDialog(Context context) {
        super(context);
    }

    public ActivityGoodsShareDialog(Context context, GoodTitleItem titleItem, String url, String image_url, String share_title, String share_desc, String good_type, int con) {
        super(context);
        this.titleItem = titleItem;
        this.url = url;
        this.imageUrl = image_url;
        this.title = share_title;
        this.shareDesc = share_desc;
        this.good_type = good_type;
        this.con = con;
    }

    /**
     * Returns this so that callers can chain it after construction, before show().
     */
    public ActivityGoodsShareDialog setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Must run after setContentView, since binding looks up titleF, title2 and gridView in the
        // inflated layout.
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        gridView.setAdapter(new CollageSuccessShareAdapter(getContext()));

        // The flags are tested in a fixed priority: group, then bargain, then limit, then merge.
        // An item with both is_group and is_merge gets the group text. If no flag is set, both
        // views keep their layout text.
        if (titleItem != null) {
            if (titleItem.is_group) {
                titleF.setText(MoneyUtils.setMiddleRedColor(getContext(), "还差" + con + "人", 2, 1, R.color.s20));
                title2.setText("邀请好友拼团");
            } else if (titleItem.is_bargain) {
                titleF.setText("");
                title2.setText("邀请好友砍价");
            } else if (titleItem.is_limit) {
                titleF.setText("");
                title2.setText("分享给好友");
            } else if (titleItem.is_merge) {
                titleF.setText("");
                title2.setText("邀请好友拼购");
            }

        }

        // Built once per onCreate and reused by both share positions, so url, title and imageUrl
        // must be final before the dialog is shown.
        sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(url);
        sp.setTitle(title);
        sp.setImageUrl(imageUrl);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://微信
                        platform = ShareSDK.getPlatform(Wechat.NAME);
                        platform.setPlatformActionListener(platformActionListener);
                        platform.share(sp);
                        dismiss();
                        break;
                    case 1://微信朋友圈
                        platform = ShareSDK.getPlatform(WechatMoments.NAME);
                        platform.setPlatformActionListener(platformActionListener);
                        platform.share(sp);
                        dismiss();
                        break;
                    case 2://消息推送
                        // Returning here skips dismiss(), so the dialog stays open.
                        if (titleItem == null) {
                            return;
                        }

                        // Uses the same flag priority as the header. With no flag set, the prefix
                        // stays empty and the message title is just titleItem.title.
                        String share_title_name = "";
                        if (titleItem.is_group) {
                            share_title_name = "[悦享拼团]";
                        } else if (titleItem.is_bargain) {
                            share_title_name = "[悦享砍价]";
                        } else if (titleItem.is_limit) {
                            share_title_name = "[限时抢购]";
                        } else if (titleItem.is_merge) {
                            share_title_name = "[悦享拼购]";
                        }
                        ShareGoodsMessage message = ShareGoodsMessage.createShareGoodsMsg(share_title_name + titleItem.title,
                                title, titleItem.good_id, imageUrl, titleItem.store_id, null);

                        // The merge activity id is attached only for merge items. Other kinds send
                        // the message without it.
                        if (titleItem.is_merge) {
                            message.setMerge_activity_attach_id(titleItem.merge_activity_id);
                        }
                        SelectFriends2Activity.selecteSendShareGoodsMsg(getContext(), message);
                        dismiss();

                        break;
                    case 3://发布动态
                        if (titleItem == null) {
                            return;
                        }
                        // Style defaults to 1 when no flag is set. Otherwise group gives 3,
                        // bargain 4, limit 5 and merge 2. For example, an item that is both
                        // bargain and limit gets 4, because bargain is tested first.
                        int style = 1;
                        if (titleItem.is_group) {
                            style = 3;
                        } else if (titleItem.is_bargain) {
                            style = 4;
                        } else if (titleItem.is_limit) {
                            style = 5;
                        } else if (titleItem.is_merge) {
                            style = 2;
                        }
                        PublishGoodsActivity.publish(style, titleItem.good_id, imageUrl, title, "4", "");
                        dismiss();
                        break;
                    case 4://二维码
                        // Unlike positions 2 and 3, this one does not need titleItem and works
                        // with the one-argument constructor.
                        CollageEwmDialog
                                collageEwmDialog = new CollageEwmDialog(getContext(), url, good_type);
                        collageEwmDialog.show();
                        dismiss();
                        break;
                    case 5://取消
                        dismiss();
                        break;
                }
            }
        });
    }
}
