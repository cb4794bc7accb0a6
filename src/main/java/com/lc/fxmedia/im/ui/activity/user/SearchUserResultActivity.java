/*
 * Shows the profile of a user passed in the intent as a serialized UserEntity and offers either to
 * chat or to send a friend request, plus a link to set a remark name. The is_friend field starts
 * from the entity and decides what the main button does; a friend request that answers with code
 * "2" flips it to 1 and relabels the button, so the next tap opens a private chat. The optional
 * add_type extra is forwarded with the friend request.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.MedioPhoneActivity;
import com.lc.fxmedia.im.IMController;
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

public class SearchUserResultActivity extends BaseActivity {

    @BindView(R.id.riv)
    RoundedImageView riv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_fx_id)
    TextView tvFxId;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.data_view)
    LinearLayout dataView;
    @BindView(R.id.ll_request_friend)
    LinearLayout ll_request_friend;
    @BindView(R.id.qinyou)
    RelativeLayout qinyou;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private UserEntity userEntity;
    /**
     * Stays empty unless the launching intent carries an add_type extra.
     */
    private String add_type = "";
    /**
     * 1 means the users are already friends; this copy can change after a friend request succeeds.
     */
    private int is_friend = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_friend_layout);
        setTitleName("搜索结果");
        userEntity = (UserEntity) getIntent().getSerializableExtra("UserEntity");


        qinyou.setVisibility(View.GONE);


        // An empty avatar uses the local placeholder; otherwise the view is cleared before the
        // image is loaded from the avatar URL.
        if (TextUtils.isEmpty(userEntity.avatar)) {
            riv.setImageResource(R.mipmap.image_holder);
        } else {
            riv.setImageDrawable(null);
            GlideLoader.getInstance().get(userEntity.avatar, riv);

        }

        is_friend = userEntity.is_friend;

        riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a one-image gallery item at position 0, added to both pics and list, for
                // the full-screen viewer.
                AdvertItem advertItem = new AdvertItem();
                AdvertItem.PicItem picItem1 = advertItem.new PicItem();
                picItem1.picUrl = userEntity.avatar;
                // A user with no avatar opens a fixed default avatar address in the viewer.
                if (TextUtils.isEmpty(picItem1.picUrl)) {
                    picItem1.picUrl = "https://m.app.example//static/img/default_avatar.png";
                }
                picItem1.position = 0;
                advertItem.pics.add(picItem1);
                advertItem.list.add(picItem1);

                context.startActivity(new Intent(context, MedioPhoneActivity.class)
                        .putExtra("position", 0)
                        .putExtra("shop_goods", advertItem));
            }
        });

        emptyView.setVisibility(View.GONE);
        dataView.setVisibility(View.VISIBLE);

        tvName.setText(userEntity.nickname);
        tvFxId.setText(userEntity.username);
        tvArea.setText(userEntity.region);
        tvSign.setText(userEntity.signature);
        // Only "0" selects the female icon; any other value shows the male icon.
        ivSex.setImageResource(userEntity.sex.equals("0") ? R.mipmap.nv_icon : R.mipmap.nan_icon);

        ((TextView) ll_request_friend.getChildAt(0)).setText(userEntity.is_friend == 1 ? "发消息" : "申请加好友");

        if (getIntent().hasExtra("add_type")) {
            add_type = getIntent().getStringExtra("add_type");
        }
    }

    @OnClick({R.id.ll_request_friend, R.id.rl_extra})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_request_friend:
                // notFastClick guards against repeated taps sending duplicate requests or opening
                // several chats.
                if (Utils.notFastClick()) {
                    if (is_friend == 1) {
                        // The chat title falls back to the username when the nickname is empty.
                        IMController.startPrivateChat(context, userEntity.member_id, TextUtils.isEmpty(userEntity.nickname) ? userEntity.username : userEntity.nickname);
                        finish();
                    } else {
                        SendRequestDao sendRequestDao = new SendRequestDao(new AsyCallBack<BaseEntity>() {
                            @Override
                            public void onSuccess(String toast, int what, Object o, BaseEntity baseEntity) throws Exception {
                                ToastUtils.showShort(baseEntity.message);
                                // Code "2" is treated as the users now being friends, so the
                                // button becomes "send message" and is_friend is set for later
                                // taps.
                                if (baseEntity.code.equals("2")) {
                                    ((TextView) ll_request_friend.getChildAt(0)).setText("发消息");
                                    is_friend = 1;
                                }
                                // Posted after every successful reply, whatever its code, so
                                // contact lists can reload.
                                EventBus.getDefault().post(new ContractEvent());
                            }
                        });
                        sendRequestDao.content = "我是" + BaseApplication.basePreferences.readNickname();
                        sendRequestDao.target_member_id = userEntity.member_id;
                        sendRequestDao.add_type = add_type;
                        sendRequestDao.execute();
                    }
                }

                break;

            case R.id.rl_extra: {
                // Wraps the user in a BaseEntity<UserEntity>, the same shape SetExtraActivity
                // reads back from its intent.
                BaseEntity<UserEntity> baseEntity = new BaseEntity<>();
                baseEntity.result = userEntity;
                IMController.goSetExtra(context, baseEntity);
            }
            break;
        }
    }
}
