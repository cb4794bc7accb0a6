/*
 * Shows the profile of one member and lets the user act on them according to the "status" extra.
 * onCreate reads the member id, status and add type from the Intent and sets the label on the
 * first child of the action row. For status "3" it also sends an add request at once. getData then
 * fills the profile views from a request-detail lookup. onViewClicked handles each tap: it views
 * the avatar, opens a chat, re-sends the add request, agrees to a request, opens extra settings
 * through getMember, or opens the friends circle; the agree and add flows post EventBus events so
 * other screens can refresh.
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
import com.lc.fxmedia.eventbus.TuijianPosionRefresh;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.FriendAgreeDao;
import com.lc.fxmedia.im.dao.FriendRequestDetailDao;
import com.lc.fxmedia.im.dao.MemberDetailDao;
import com.lc.fxmedia.im.dao.SendRequestDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.SearchUserEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.event.ContractEvent;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class FriendRequestDetailActivity extends BaseActivity {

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
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.data_view)
    LinearLayout dataView;
    @BindView(R.id.ll_request_friend)
    LinearLayout ll_request_friend;
    @BindView(R.id.qinyou)
    RelativeLayout qinyou;

    /**
     * Member id from the Intent, sent as target_member_id, sender_member_id or user_id in every
     * request on this screen.
     */
    private String id;
    /**
     * Stays null until getData gets code "0"; the avatar tap reads it.
     */
    private UserEntity userEntity;
    /**
     * Never null-checked: onCreate and the click handler both call equals on it, so the Intent
     * must carry a "status" extra.
     */
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_request_friend_layout);// 加好友请求详情
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        add_type = getIntent().getStringExtra("add_type");
        // Status "1" shows a send-message label and a tap opens the chat directly; "3" sends an
        // add request as soon as the screen opens; any other value shows a verify label and a tap
        // agrees to the request.
        if (status.equals("1")) {
            ((TextView) ll_request_friend.getChildAt(0)).setText("发消息");

        } else if (status.equals("3")) {
            // 陌生人的时候发送打招呼的请求
            SendRequestDao sendRequestDao = new SendRequestDao(new AsyCallBack<BaseEntity>() {
                @Override
                public void onSuccess(String toast, int type, Object o, BaseEntity entity) throws Exception {
                    // A code other than "0" switches the label to start chatting; code "0" toasts
                    // the server message and keeps the greeting label.
                    if (!entity.code.equals("0")) {
                        ((TextView) ll_request_friend.getChildAt(0)).setText("开始聊天");

                    } else {
                        ToastUtils.showShort(entity.message);
                        ((TextView) ll_request_friend.getChildAt(0)).setText("打招呼");

                    }

                }
            });
            // Request type "1" means apply to add, per the inline comment; the content is "我是"
            // followed by the stored nickname, and add_type is the value just read from the
            // Intent.
            sendRequestDao.target_member_id = id;
            sendRequestDao.type = "1";// 1 申请添加  2通过 3 打招呼
            sendRequestDao.content = "我是" + BaseApplication.basePreferences.readNickname();//申请加好友的内容
            sendRequestDao.add_type = add_type;// 加好友的类型
            sendRequestDao.execute();

        } else {
            ((TextView) ll_request_friend.getChildAt(0)).setText("通过验证");
        }
        // Runs for every status, alongside the request above; both are asynchronous, so their
        // callbacks may arrive in either order.
        getData();
        // Reads the same extra as before, so the value does not change.
        add_type = getIntent().getStringExtra("add_type");

    }

    /**
     * Set to "" when the activity is constructed, before onCreate replaces it with the Intent
     * extra.
     */
    private String add_type = "";


    /**
     * Loads the requester's profile by sender_member_id. With code "0" it hides the empty view,
     * shows the data view and binds each field; any other code leaves the empty view visible, and
     * a failed request only shows a toast.
     */
    public void getData() {
        FriendRequestDetailDao friendRequestDetailDao = new FriendRequestDetailDao(new AsyCallBack<SearchUserEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object o, SearchUserEntity searchUserEntity) throws Exception {

                if (searchUserEntity.code.equals("0")) {
                    {
                        // 加载用户详情
                        emptyView.setVisibility(View.GONE);
                        dataView.setVisibility(View.VISIBLE);
                        userEntity = searchUserEntity.result;
                        if (TextUtils.isEmpty(userEntity.avatar)) {
                            riv.setImageResource(R.mipmap.image_holder);
                        } else {
                            // Clears the previous drawable so it does not stay on screen while
                            // Glide loads the new URL.
                            riv.setImageDrawable(null);
                            GlideLoader.getInstance().get(userEntity.avatar, riv);
                        }
                        // A non-empty friend_name takes priority over the nickname for the
                        // displayed name, and that text is later passed to the chat screen.
                        if (TextUtils.isEmpty(userEntity.friend_name)) {
                            tvName.setText(userEntity.nickname);
                        } else {
                            tvName.setText(userEntity.friend_name);
                        }
                        // A sex of "0" picks nv_icon; any other value, including an empty string,
                        // picks nan_icon.
                        ivSex.setImageResource(searchUserEntity.result.sex.equals("0") ? R.mipmap.nv_icon : R.mipmap.nan_icon);
                        tvFxId.setText("方信号：" + userEntity.username);
                        tvArea.setText("地区：" + userEntity.region);
                        tvSign.setText(userEntity.signature);


                    }


                }

            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        friendRequestDetailDao.sender_member_id = id;
        friendRequestDetailDao.execute();

    }

    /**
     * Fetches the member detail by user_id; with code "0" the whole response goes to
     * IMController.goSetExtra, and a failure shows a toast.
     */
    public void getMember() {
        MemberDetailDao memberDetailDao = new MemberDetailDao(new AsyCallBack<BaseEntity<UserEntity>>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity<UserEntity> userEntityBaseEntity) throws Exception {

                if (userEntityBaseEntity.code.equals("0")) {
                    IMController.goSetExtra(context, userEntityBaseEntity);

                }

            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });

        memberDetailDao.user_id = id;
        memberDetailDao.execute();


    }

    /**
     * A single handler for the action row, the extra-settings row, the friends-circle row and the
     * avatar.
     */
    @OnClick({R.id.ll_request_friend, R.id.rl_extra, R.id.qinyou,R.id.riv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv:
                // Wraps the avatar as a one-picture AdvertItem, added to both pics and list at
                // position 0, and opens MedioPhoneActivity on index 0; an empty avatar falls back
                // to a default image address.
                AdvertItem advertItem = new AdvertItem();
                AdvertItem.PicItem item = advertItem.new PicItem();
                item.picUrl = userEntity.avatar;
                if (TextUtils.isEmpty(item.picUrl))
                    item.picUrl = "https://app.example//static/img/default_avatar.png";
                item.position = 0;
                advertItem.pics.add(item);
                advertItem.list.add(item);
                startActivity(new Intent(this, MedioPhoneActivity.class).putExtra("position", 0).putExtra("shop_goods", advertItem));
                break;
            case R.id.ll_request_friend:
                if (status.equals("1")) {
                    // notFastClick drops repeated taps so a double tap does not open the chat
                    // twice.
                    if (Utils.notFastClick())
                        IMController.startPrivateChat(context, id, tvName.getText().toString());

                } else {
                    // 申请聊天，并跳转

                    if (status.equals("3")) {
                        // 陌生人的时候发送打招呼的请求
                        SendRequestDao sendRequestDao = new SendRequestDao(new AsyCallBack<BaseEntity>() {
                            @Override
                            public void onSuccess(String toast, int type, Object o, BaseEntity entity) throws Exception {
                                // Uses the same code rule as in onCreate: any code other than "0"
                                // posts TuijianPosionRefresh with the "position" and "ada_type"
                                // extras and opens the chat; code "0" only toasts the message.
                                if (!entity.code.equals("0")) {
                                    if (Utils.notFastClick()) {
                                        // 添加好友吧
                                        String position = getIntent().getStringExtra("position");
                                        String ada_type = getIntent().getStringExtra("ada_type");

                                        EventBus.getDefault().post(new TuijianPosionRefresh(position, ada_type));
                                        IMController.startPrivateChat(context, id, tvName.getText().toString());
                                    }


                                } else {
                                    ToastUtils.showShort(entity.message);
                                }
                            }
                        });
                        sendRequestDao.target_member_id = id;
                        sendRequestDao.type = "1";// 1 申请添加  2通过 3 打招呼
                        sendRequestDao.content = "我是" + BaseApplication.basePreferences.readNickname();//申请加好友的内容
                        sendRequestDao.add_type = add_type; // 加好友的类型
                        sendRequestDao.execute();

                    } else {
                        // 通过好友验证
                        if (Utils.notFastClick()) {
                            FriendAgreeDao friendAgreeDao = new FriendAgreeDao(new AsyCallBack<BaseEntity>() {
                                @Override
                                public void onSuccess(String toast, int type, Object o, BaseEntity baseEntity) throws Exception {
                                    // The server message is toasted whatever the code is; only
                                    // code "0" posts the refresh events and opens the chat.
                                    ToastUtils.showShort(baseEntity.message);
                                    if (baseEntity.code.equals("0")) {
                                        String position = getIntent().getStringExtra("position");
                                        String ada_type = getIntent().getStringExtra("ada_type");

                                        EventBus.getDefault().post(new TuijianPosionRefresh(position, ada_type));
                                        // ContractEvent(1) is posted with TuijianPosionRefresh
                                        // before the chat opens, so listeners hear of the new
                                        // friend before the user leaves this screen.
                                        EventBus.getDefault().post(new ContractEvent(1));
                                        IMController.startPrivateChat(context, id, tvName.getText().toString());
                                    }
                                }

                                @Override
                                public void onFail(String toast, int type, Object o) throws Exception {
                                    ToastUtils.showShort(toast);
                                }
                            });

                            // The requester's id goes in as sender_member_id, the same key getData
                            // uses to load the profile.
                            friendAgreeDao.sender_member_id = id;
                            friendAgreeDao.execute();
                        }

                    }


                }

                break;

            case R.id.rl_extra:
                // The detail is fetched first; navigation happens only inside the success
                // callback.
                getMember();


                break;
            case R.id.qinyou:
                // Opens the friends circle for this member id, with no status check.
                IMController.goFriendsCircle(context, id);
                break;
        }
    }
}
