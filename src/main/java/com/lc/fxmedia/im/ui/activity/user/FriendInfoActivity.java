/*
 * Displays a member's profile fetched by MemberDetailDao for the "targetId" extra and offers
 * actions based on it: viewing the avatar full screen, chatting or sending a friend request,
 * opening the member's circle, and editing extra settings. The page starts on the empty view. Only
 * a response with code "0" switches to the data view and stores curEntity, which the click
 * handlers and the more menu read. Each ContractEvent from EventBus triggers a fresh fetch;
 * registration in onCreate is paired with unregistration in onDestroy. Comparing the target with
 * the stored member id decides the more icon and the action button's text and behaviour.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.MedioPhoneActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.MemberDetailDao;
import com.lc.fxmedia.im.dao.SendRequestDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.event.ContractEvent;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendInfoActivity extends BaseActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any ContractEvent refetches the detail, so the shown profile follows contact changes.
     */
    @Subscribe
    public void onContractEvent(ContractEvent event) {
        getData();
    }

    RoundedImageView riv;
    ImageView ivSex;
    TextView tvName, tvFxId, tvArea, tvNickName, tvSign;
    RelativeLayout rl_extra;
    LinearLayout linearLayout;
    private String targetId = "", add_type = "";
    LinearLayout emptyView, dataView;
    TextView emptyText;
    private BaseEntity<UserEntity> curEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_friend_layout);
        EventBus.getDefault().register(this);
        setTitleName("");
        targetId = getIntent().getStringExtra("targetId");
        // Requires a non-null "targetId" extra, since equals is called on it. The more icon is set
        // only when viewing another member.
        if (!targetId.equals(BaseApplication.basePreferences.readMemberId())) {
            setRightImage(R.mipmap.collage_more);
        }
        getData();
        add_type = getIntent().getStringExtra("add_type");
        //数据不对显示空页面；
        emptyView.setVisibility(View.VISIBLE);
        dataView.setVisibility(View.GONE);
    }

    @Override
    public void onRightItemClick(View view) {
        // The more screen opens only after data has loaded, because the empty view is hidden only
        // on a response with code "0".
        if (emptyView.getVisibility() != View.VISIBLE)
            startVerifyActivity(MoreFriendInfoActivity.class, new Intent().putExtra("id", targetId));
    }

    private void getData() {
        MemberDetailDao memberDetailDao = new MemberDetailDao(new AsyCallBack<BaseEntity<UserEntity>>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity<UserEntity> entity) throws Exception {
                // Any code other than "0" keeps the empty view, shows the server toast and puts
                // the data-error text in the empty view; curEntity stays unchanged.
                if (entity.code.equals("0")) {
                    emptyView.setVisibility(View.GONE);
                    dataView.setVisibility(View.VISIBLE);
                    curEntity = entity;
                    tvName.setText(entity.result.friend_name);
                    // A sex value of "0" picks the nv icon, and any other value picks the nan
                    // icon.
                    ivSex.setImageResource(entity.result.sex.equals("0") ? R.mipmap.nv_icon : R.mipmap.nan_icon);
                    if (TextUtils.isEmpty(entity.result.avatar)) {
                        riv.setImageResource(R.mipmap.image_holder);
                    } else {
                        // Clearing the drawable first keeps the previous image from showing while
                        // Glide loads the new avatar.
                        riv.setImageDrawable(null);
                        GlideLoader.getInstance().get(entity.result.avatar, riv);
                    }
                    tvFxId.setText("方信号：" + entity.result.username);
                    tvArea.setText("地区：" + entity.result.region);
                    tvSign.setText(entity.result.signature);

                    // The nickname line is hidden when it equals the display name. For example,
                    // friend_name "A" and nickname "A" hide it, while nickname "B" shows "昵称：B".
                    tvNickName.setVisibility(entity.result.friend_name.equals(entity.result.nickname) ? View.GONE : View.VISIBLE);
                    tvNickName.setText("昵称：" + entity.result.nickname);

                    // For another member, the first child of linearLayout reads as the message
                    // text when is_friend is 1 and as the friend-request text otherwise; viewing
                    // oneself always gives the message text.
                    if (!targetId.equals(BaseApplication.basePreferences.readMemberId())) {
                        //是否展示申请加好友还是发消息
                        ((TextView) linearLayout.getChildAt(0)).setText(entity.result.is_friend == 1 ? "发消息" : "申请加好友");
                    } else {
                        ((TextView) linearLayout.getChildAt(0)).setText("发消息");
                    }

                } else {
                    ToastUtils.showShort(toast);
                    emptyText.setText(getString(R.string.data_err));
                }
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
                emptyText.setText(getString(R.string.data_err));
            }
        });

        memberDetailDao.user_id = targetId;
        memberDetailDao.execute();
    }

    // 点击事件
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv://头像点击
                {
                    // Builds a one-picture AdvertItem at position 0 for MedioPhoneActivity and
                    // falls back to a default avatar address when the avatar is empty. It reads
                    // curEntity, so it relies on a successful load.
                    AdvertItem item = new AdvertItem();
                    AdvertItem.PicItem picItem = item.new PicItem();
                    picItem.picUrl = curEntity.result.avatar;
                    if (TextUtils.isEmpty(picItem.picUrl)) {
                        picItem.picUrl = "https://media.example//static/img/default_avatar.png";
                    }
                    picItem.position = 0;
                    item.pics.add(picItem);
                    item.list.add(picItem);
                    context.startActivity(new Intent(context, MedioPhoneActivity.class).putExtra("position", 0)
                            .putExtra("shop_goods", item));
                }
                break;
            case R.id.ll_request_friend://发消息，加好友
                // notFastClick throttles repeated taps; inside it, friends and oneself get a
                // private chat, and non-friends get a friend request.
                if (Utils.notFastClick()) {
                    if (!targetId.equals(BaseApplication.basePreferences.readMemberId())) {
                        if (curEntity.result.is_friend == 1) {
                            IMController.startPrivateChat(context, getIntent().getStringExtra("targetId"), curEntity.result.friend_name);
                        } else {
                            // The request result is only shown as a toast, since the page finishes
                            // right after execute is called.
                            SendRequestDao sendRequestDao = new SendRequestDao(new AsyCallBack<BaseEntity>() {
                                @Override
                                public void onSuccess(String toast, int type, Object o, BaseEntity entity) throws Exception {
                                    ToastUtils.showShort(entity.message);
                                }
                            });
                            // The request text is "我是" followed by the nickname stored in
                            // preferences.
                            sendRequestDao.content = "我是" + BaseApplication.basePreferences.readNickname();
                            sendRequestDao.target_member_id = getIntent().getStringExtra("targetId");
                            // add_type comes from the intent in onCreate and is passed on
                            // unchanged.
                            sendRequestDao.add_type = add_type;
                            sendRequestDao.execute();
                        }
                    } else {
                        IMController.startPrivateChat(context, getIntent().getStringExtra("targetId"), curEntity.result.friend_name);
                    }
                }
                // Runs whether or not the throttle let the action through, so every tap on this
                // button closes the page.
                finish();
                break;
            case R.id.qinyou://朋友圈
                // Opens the circle for the raw "targetId" extra without needing loaded data.
                IMController.goFriendsCircle(context, getIntent().getStringExtra("targetId"));
                break;
            case R.id.rl_extra:
                // Hands the whole loaded entity to the extra-settings screen, so it also depends
                // on a successful load.
                IMController.goSetExtra(context, curEntity);
                break;
        }
    }
}
