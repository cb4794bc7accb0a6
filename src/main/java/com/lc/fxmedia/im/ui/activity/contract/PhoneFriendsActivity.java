/*
 * Lists the user's phone contacts as in-app users and lets them search, open profiles or send
 * invites. After READ_CONTACTS is granted, getContacts reads the address book on a background
 * thread and posts batches of up to 20 contacts to the main-thread handler. The handler joins each
 * batch into comma-separated phone and name strings on the shared listDao and runs it, so the
 * results are appended to the adapter. Submitting a search reuses listDao with keywords set, and
 * clearing the search box reloads from the contacts.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.InviteCodePost;
import com.lc.fxmedia.dialog.LoadingDialog;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.ChatContractListDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.MyContacts;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.adapter.quick.ContractFriendAdapter;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录手机好友列表
 */

public class PhoneFriendsActivity extends BaseActivity {

    /**
     * These are fields rather than locals so that onDestroy can close whatever getAllContacts left
     * open; they are assigned on the background thread.
     */
    private Cursor cursor;
    private Cursor phoneCursor, noteCursor;
    private ContractFriendAdapter friendAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Marks each contact batch message; handleMessage reads msg.obj directly and does not branch
     * on this value.
     */
    private static final int MSG_REQUEST = 303;
    EditText et;
    RecyclerView recyclerView;
    TextView tvCancel;
    LinearLayout llSearch, llTitleRoot;
    RelativeLayout rlTitle;
    /**
     * One shared request object: phone, realname and keywords are set on it before each execute(),
     * and every success feeds the same adapter.
     */
    ChatContractListDao listDao = new ChatContractListDao(new AsyCallBack<BaseEntity<List<UserEntity>>>() {
        @Override
        public void onSuccess(String toast, int type, Object o, BaseEntity<List<UserEntity>> listBaseEntity) {
            // Only code "0" adds rows. addData appends, so the batches of one load add up; a search
            // or a reload empties the list before it starts.
            if (listBaseEntity.code.equals("0")) {
                friendAdapter.addData(listBaseEntity.result);
            }
        }

        @Override
        public void onFail(String toast, int type, Object o) throws Exception {
            // A failed request only shows the server's message; rows already loaded stay in place.
            ToastUtils.showShort(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_friends);
        // Paints the title gradient and moves the title below the status bar; it runs right after
        // setContentView.
        initAppBar();

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        // The list starts empty, and rows only arrive through listDao's onSuccess.
        friendAdapter = new ContractFriendAdapter(new ArrayList<>());
        recyclerView.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserEntity item = friendAdapter.getItem(position);

                // getItem can return null for a position outside the data, so the click is ignored
                // then.
                if (item == null) return;

                // is_friend 2 takes the invite path; every other value opens the user's profile.
                if (item.is_friend == 2) {
                    // 获取邀请码后发送邀请短信
                    new InviteCodePost(new AsyCallBack<BaseEntity<InviteCodePost.InviteCodeBean>>() {

                        @Override
                        public void onSuccess(String toast, int type, BaseEntity<InviteCodePost.InviteCodeBean> codeBeanBaseEntity) throws Exception {
                            super.onSuccess(toast, type, codeBeanBaseEntity);
                            // The invite text comes from the result's sms_count field and is
                            // passed to PhoneUtils.sendSms with the row's phone number.
                            PhoneUtils.sendSms(item.phone, codeBeanBaseEntity.result.sms_count);

                        }

                        @Override
                        public void onFail(String toast, int type) {
                            ToastUtils.showLong(toast);
                        }
                    }).execute();
                } else {
                    // The "5" argument is passed through to IMController unchanged.
                    IMController.startSearchUserInfo(context, friendAdapter.getItem(position), "5");
                }
            }
        });

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                /*搜索键*/
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Only keywords changes here, so the search still carries the phone and
                    // realname of the last batch the handler set.
                    listDao.keywords = et.getText().toString().trim();
                    friendAdapter.setNewData(new ArrayList<>());
                    listDao.execute();
                    return true;
                }
                return false;
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires only when the box becomes empty. The list is then rebuilt from the
                // contacts, and the handler resets keywords to "".
                if (s.toString().equals("")) {
                    friendAdapter.setNewData(new ArrayList<>());
                    getData();
                }
            }
        });


        // Initial load. It may show the permission rationale dialog first.
        getData();


    }

    private void getData() {
        // With the permission already granted, this skips every dialog.
        if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
            getContacts();
        } else {
            new MyStyleDialog(this, "读取通讯录权限使用说明", "“方信”正在向您获取“读取通讯录权限”同意后，可以访问通讯录并为你匹配和推荐通讯录中的朋友。",
                    "取消", "确认") {

                @Override
                protected void onCancel() {
                    // Declining the rationale closes the whole screen, because without the
                    // permission the list has no data source.
                    finish();
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    // The request is asynchronous, so dismiss() below runs before either callback;
                    // the result then either starts getContacts or shows the settings dialog.
                    PermissionUtils.permission(Manifest.permission.READ_CONTACTS)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    getContacts();
                                }

                                @Override
                                public void onDenied() {
                                    new MyStyleDialog(PhoneFriendsActivity.this, "读取通讯录权限未开启", "您拒绝了读取通讯录权限，请开启权限", "取消", "去设置") {

                                        @Override
                                        protected void onCancel() {
                                            dismiss();
                                        }

                                        @Override
                                        protected void OnConfirm() {
                                            // Opens this app's system details page so the user can
                                            // grant the permission by hand. Returning from it does
                                            // not re-check the permission on this screen.
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                                            startActivity(intent);
                                            dismiss();
                                        }
                                    }.show();
                                }
                            }).request();
                    dismiss();
                }
            }.show();
        }


    }

    private void getContacts() {
        // The dialog is created once and reused. Making it non-cancelable keeps the user from
        // dismissing it while the contacts are read.
        if(null==loadingDialog){
            loadingDialog=new LoadingDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();

        // executeBySingle runs tasks on one background thread, so a reload started while an
        // earlier read is running waits its turn.
        ThreadUtils.executeBySingle(new ThreadUtils.Task<Void>() {
            @Override
            public Void doInBackground() {
                // Exceptions are caught here, so the task still completes normally and onSuccess
                // dismisses the dialog.
                try {
                    getAllContacts(context);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showLong(e.getMessage());
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // The handler may already have dismissed the dialog after the first batch;
                // dismissing it again here also covers the case where no batch was sent.
                if(null!=loadingDialog){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if(null!=loadingDialog){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils.showLong(t.getMessage());
                if(null!=loadingDialog){
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These may already be closed by getAllContacts; this only handles a read cut short
        // mid-loop.
        if (cursor != null)
            cursor.close();
        if (phoneCursor != null)
            phoneCursor.close();
        if (noteCursor != null)
            noteCursor.close();
    }


    /**
     * 获取本地联系人
     */
    private void getAllContacts(Context context) {
        //创建一个链表对象用户储存联系人信息
        ArrayList<MyContacts> myContactsArrayList = new ArrayList<MyContacts>();
        //查询联系人数据,因为调用query是一个耗时操作，所以放在子线程中
        cursor = context.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        // Each contact row is followed by two per-contact queries, one for phone numbers and one
        // for nicknames.
        while (cursor != null && cursor.moveToNext()) {
            //获取联系人ID
            MyContacts myContacts = new MyContacts();
            String contactID = cursor.getString(
                    cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //获取联系人姓名
            myContacts.name = cursor.getString(cursor.getColumnIndex(
                    ContactsContract.Contacts.DISPLAY_NAME));
            //根据联系人ID查询对应的联系人电话信息
            phoneCursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactID, null, null);
            //遍历取出电话
            while (phoneCursor != null && phoneCursor.moveToNext()) {
                // When a contact has several numbers, the last one wins. Dashes and spaces are
                // removed, so "123-456 789" becomes "123456789". A contact without numbers keeps a
                // null phone.
                String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER));
                phoneNumber = phoneNumber.replace("-", "");
                phoneNumber = phoneNumber.replace(" ", "");
                myContacts.phone = phoneNumber;
            }
            /**
             * 根据联系人ID获取ContactsContract.Data表中的备注信息.
             */
            final Cursor cursor3 = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Data._ID, ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME},
                    ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE + "'",
                    new String[]{contactID}, null);
            // Kept in the field so onDestroy can close it too.
            noteCursor = cursor3;
            //获取到备注信息
            if (cursor3 != null && cursor3.moveToFirst()) {
                do {
                    // StructuredName.DISPLAY_NAME is the DATA1 column, so the projection contains
                    // it. The last nickname row overwrites any earlier one.
                    String versionName = cursor3.getString(cursor3.getColumnIndex(ContactsContract.Data.DATA1));
                    myContacts.note = versionName;
                    Log.i("note:", myContacts.note);
                } while (cursor3.moveToNext());
            }
            //这里把需要的数据依次添加到链表中
            myContactsArrayList.add(myContacts);
            if (phoneCursor != null)
                phoneCursor.close();
            if (noteCursor != null)
                noteCursor.close();

            //批量上传数据，每20个或到最后一个联系人时发一次;
            if (myContactsArrayList.size() % 20 != 0 && !(cursor != null && cursor.isLast()))
                continue;


            List<MyContacts> mDataEntities = myContactsArrayList;
            String[] contacts = new String[]{"", ""};

            for (MyContacts userEntity : mDataEntities) {
                // Contacts with no phone are skipped, along with the one whose phone equals the
                // logged-in user's stored phone (equality already implies the contains check).
                if (userEntity.phone == null || (BaseApplication.basePreferences.getPhone().equals(userEntity.phone)
                        && (userEntity.phone.contains(BaseApplication.basePreferences.getPhone())))) {
                    continue;
                }
                // The two strings grow in step, so index i in the phone list matches index i in
                // the name list. For example, A/111 and B/222 give {"111,222","A,B"}. A batch with
                // every entry skipped still sends {"",""}.
                if (contacts[0].equals("")) {
                    contacts[0] = userEntity.phone;
                    contacts[1] = userEntity.name;
                } else {
                    contacts[0] += "," + userEntity.phone;
                    contacts[1] += "," + userEntity.name;
                }
            }

            // The Handler was created during activity construction on the main thread, so
            // handleMessage runs there and can touch listDao and the UI.
            Message msg = Message.obtain();
            msg.what = MSG_REQUEST;
            msg.obj = contacts;
            if (!isDestroyed()) {
                handler.sendMessage(msg);
                // Clearing only after a send starts the next batch empty. When the activity is
                // destroyed, nothing is sent and the list keeps growing.
                myContactsArrayList.clear();
            }
        }
        if (cursor != null)
            cursor.close();
    }


    /**
     * 使用Handler进行线程间通信, 通过Handler实现主线程的更新
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Element 0 holds the comma-joined phones and element 1 the matching names, as built
            // in getAllContacts.
            String[] contacts = (String[]) msg.obj;

            String phone = contacts[0];
            String realName = contacts[1];

            listDao.phone = phone;
            listDao.realname = realName;
            // Keywords are reset so that a search entered earlier doesn't filter the contact
            // batches.
            listDao.keywords = "";
            LogUtils.iTag("电话号码", listDao.phone);
            LogUtils.iTag("姓名", listDao.realname);
            listDao.execute();


            // The loading dialog closes once the first batch is dispatched, while later batches
            // keep arriving in the background.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            // Returning false tells Handler to pass the message on to its own handleMessage; here
            // that method does nothing.
            return false;
        }
    });

    private void initAppBar() {
        // The two colours run left to right across the title background.
        int[] colors = {0xFFF74746, 0xFFF67E4B};//分别为开始颜色，结束颜色
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colors);
        llTitleRoot.setBackground(drawable);
        RelativeLayout.MarginLayoutParams linearParams = (RelativeLayout.MarginLayoutParams) rlTitle.getLayoutParams();
        int top = Utils.getStatusBarHeight((Context) this);
        // The top margin equals the status bar height, so the title row starts below the status
        // bar.
        linearParams.topMargin = top;
        rlTitle.setLayoutParams(linearParams);
    }

    /**
     * Closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
