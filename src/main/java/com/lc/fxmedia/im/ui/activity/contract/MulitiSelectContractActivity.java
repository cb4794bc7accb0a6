/*
 * Lets the user pick contacts or groups and then acts on the picked set: forwarding messages,
 * sharing an article link or a media file, or posting the ids to SetNotSeeAllPost. The Intent's
 * "type" selects private contacts, or groups for any other value, and "dataFor" selects what the
 * confirm button does. getData fills the shared contactList, which ContractAdapter renders. Picks
 * are mirrored into selectAdapter's chip row, and toggle keeps the confirm button in step with it.
 * Media is sent from a background thread, and per-recipient callbacks update the button label. The
 * volatile mediaSendCancelled flag stops those updates once the activity is destroyed.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.ContractListDao;
import com.lc.fxmedia.im.dao.GroupListDao;
import com.lc.fxmedia.im.dao.SetNotSeeAllPost;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.im.entity.GroupEntity;
import com.lc.fxmedia.im.entity.GroupListEntity;
import com.lc.fxmedia.im.entity.SelectContractEntity;
import com.lc.fxmedia.im.ui.adapter.delegate.ContractAdapter;
import com.lc.fxmedia.im.ui.adapter.delegate.ContractSearchAdapter;
import com.lc.fxmedia.im.ui.adapter.delegate.TitleAdapter;
import com.lc.fxmedia.im.ui.adapter.quick.ContractSelectAdapter;
import com.lc.fxmedia.im.ui.message.ChatMediaStore;
import com.lc.fxmedia.im.ui.message.ChatVideoSender;
import com.lc.fxmedia.im.ui.wiget.WiseEditText;
import com.lc.fxmedia.utils.RecyclerViewUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.pinyinlibrary.TextViewChangedOnSubscribe;
import com.lc.pinyinlibrary.cn.CNPinyin;
import com.lc.pinyinlibrary.cn.CNPinyinFactory;
import com.lc.pinyinlibrary.cn.CNPinyinIndex;
import com.lc.pinyinlibrary.cn.CNPinyinIndexFactory;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.ForwardManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MulitiSelectContractActivity extends BaseActivity {
    /**
     * Longest video, in seconds, that is sent as a RongIM SightMessage; a longer video, or one
     * whose length cannot be read, goes through ChatVideoSender instead.
     */
    private static final int RONG_ALBUM_VIDEO_MAX_DURATION_SECONDS = 120;
    @BindView(R.id.tv_selected_all) TextView tvSelectedAll;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.rv_select) RecyclerView rvSelect;
    @BindView(R.id.rv_contract) RecyclerView rvContract;
    @BindView(R.id.ll_search) LinearLayout ll_search;
    @BindView(R.id.et_search) WiseEditText et_search;

    /**
     * Holds the search pipeline built in initSearch so onDestroy can unsubscribe it and stop
     * debounced events from reaching released views.
     */
    private Subscription subscription;
    ContractSelectAdapter selectAdapter;
    ContractAdapter contractAdapter;
    DelegateAdapter delegateAdapter;
    private boolean searchMode = false;
    /**
     * Master list shared by reference with ContractAdapter, the search indexer and the chip-click
     * handler, so it is cleared and filled in place rather than replaced.
     */
    List<CNPinyin<ContractEntity>> contactList = new ArrayList<>();
    /**
     * Holds "private" for one-to-one contacts; any other value makes this screen load groups and
     * send with GROUP conversation type.
     */
    String type = "";
    String title = "";
    String content = "";
    /**
     * Confirm-button mode read from the Intent, defaulting to 0: 1 forwards messages, 2 shares a
     * link or media file, and any other value posts SetNotSeeAllPost.
     */
    int dataFor = 0;
    /**
     * Last successful contact response, kept only when its result list was non-empty.
     */
    private SelectContractEntity entity;
    Uri fileUri;
    /**
     * Volatile because onDestroy writes it on the main thread while the sending thread and SDK
     * callbacks check it before touching views.
     */
    private volatile boolean mediaSendCancelled;

    /**
     * On success, shows the server's message text and closes the screen; onFail only defers to the
     * base callback.
     */
    SetNotSeeAllPost setNotSeeAllPost = new SetNotSeeAllPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String o) throws Exception {
            super.onSuccess(toast, type, o);
            UtilToast.show(o);
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contract_muliti);
        ButterKnife.bind(this);
        setTitleName(getString(R.string.select_contract));
        initAppBar();
        initSelectRecyclerView();
        toggle(false); // nothing picked yet; after the binding, whose click listener made the button clickable
        initContractRecyclerView();
        initSearch();
    }

    @Override
    protected void onDestroy() {
        // Raising the flag before teardown makes any pending progress or completion post from a
        // media send return without touching tvRight.
        mediaSendCancelled = true;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    public static void transferMessage(Activity context,Intent intent, Conversation.ConversationType type) {
        // Any type other than PRIVATE is marked as non-private, which later maps to GROUP.
        intent.putExtra("type", type == Conversation.ConversationType.PRIVATE ? "private" : "aaaaa");
        intent.setClass(context,MulitiSelectContractActivity.class);
        intent.putExtra("dataFor",1);
        // Caller receives the result through its request code 100; dataFor 1 makes the confirm
        // button forward messages.
        context.startActivityForResult(intent,100);
    }

    /**
     * Same extras as startShareDataForResult; the file Uri goes under "imageFile", where getData
     * reads it back into fileUri.
     */
    public static void startShareData(Context context, String title, String content, Uri fileUri,Conversation.ConversationType type) {
        Intent intent = new Intent(context, MulitiSelectContractActivity.class);
        intent.putExtra("type", type == Conversation.ConversationType.PRIVATE ? "private" : "aaaaa");
        intent.putExtra("dataFor",2);
        intent.putExtra("title",title);
        intent.putExtra("imageFile",fileUri);
        intent.putExtra("content",content);
        context.startActivity(intent);
    }
    public static void startShareDataForResult(Activity context, String title, String content, Uri fileUri,Conversation.ConversationType type,int reqCode) {
        Intent intent = new Intent(context, MulitiSelectContractActivity.class);
        intent.putExtra("type", type == Conversation.ConversationType.PRIVATE ? "private" : "aaaaa");
        intent.putExtra("dataFor",2);
        intent.putExtra("title",title);
        intent.putExtra("imageFile",fileUri);
        intent.putExtra("content",content);
        context.startActivityForResult(intent,reqCode);
    }

    private void initSelectRecyclerView(){
        RecyclerViewUtils.initHorizontalWithoutEdge(this, R.color.white, rvSelect, 5f);
        selectAdapter = new ContractSelectAdapter(new ArrayList<>());
        rvSelect.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a chip deselects it: the matching master-list contact is found by
                // friend_id, its flag is cleared, and the chip is removed.
                CNPinyin<ContractEntity> entity = selectAdapter.getData().get(position);
                ContractEntity contract = entity.data;
                for (CNPinyin<ContractEntity> item : contactList){
                    ContractEntity bean = item.data;
                    if (bean.friend_id.equals(contract.friend_id)){
                        bean.isSelect = false;
                        delegateAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                selectAdapter.remove(position);
                // Once the last chip is removed, the row hides and the confirm button greys out
                // again.
                toggle(!selectAdapter.getData().isEmpty());
            }
        });
    }

    private void initContractRecyclerView() {
        VirtualLayoutManager manager = new VirtualLayoutManager(this,VirtualLayoutManager.VERTICAL);
        rvContract.setLayoutManager(manager);
        delegateAdapter = new DelegateAdapter(manager);
        rvContract.setAdapter(delegateAdapter);
        // refreshContractList then wraps the same contactList that getData's callbacks fill, so
        // their notifyDataSetChanged calls reach the live adapter.
        getData();
        refreshContractList();

    }

    private void getData() {
        // fileUri stays null when no file was passed, which sends dataFor 2 down the link-message
        // path.
        fileUri = getIntent().getParcelableExtra("imageFile");
        type = getIntent().getStringExtra("type");
        type = getIntent().getStringExtra("type");
        dataFor = getIntent().getIntExtra("dataFor",0);
        // Clearing first keeps a repeat call from duplicating entries, since the callbacks only
        // append.
        contactList.clear();
        if ("private".equals(type)){
            ContractListDao dao = new ContractListDao(new AsyCallBack<SelectContractEntity>() {
                @Override
                public void onSuccess(String toast, int type, Object o, SelectContractEntity info) throws Exception {
                    // Results are added only when code is "0" and the list is non-empty; an empty
                    // success leaves both the list and entity untouched.
                    if (info.code.equals("0") && !info.result.isEmpty()){
                        entity = info;
                        contactList.addAll(CNPinyinFactory.createCNPinyinList(entity.result));
                        contractAdapter.notifyDataSetChanged();

                    }
                }
                @Override
                public void onFail(String toast, int type, Object o) throws Exception {
                    ToastUtils.showShort(toast);
                }
            });
            dao.keywords = "";
            // Outside forwarding mode, the current member's own id is excluded from the contact
            // list.
            if (dataFor != 1) dao.not_user_id = BaseApplication.basePreferences.readMemberId();
            dao.execute();
        }  else {
            GroupListDao dao = new GroupListDao(new AsyCallBack<GroupListEntity>() {
                @Override
                public void onSuccess(String toast, int type, Object o, GroupListEntity info) throws Exception {
                    if (info.code.equals("0")){
                        List<ContractEntity> contractEntityList = new ArrayList<>();
                        // Each group is wrapped in a ContractEntity, so the same pinyin list,
                        // adapters and friend_id-based sending work for groups too.
                        for(GroupEntity groupInfo : info.result){
                            contractEntityList.add(new ContractEntity(groupInfo.chat_group_id,"",groupInfo.group_name,groupInfo.avatars));
                        }
                        ArrayList<CNPinyin<ContractEntity>> groupList = CNPinyinFactory.createCNPinyinList(contractEntityList);
                        contactList.addAll(groupList);
                        contractAdapter.notifyDataSetChanged();
                    }
                }
            });
            dao.keywords="";
            dao.execute();
        }
    }

    /**
     * Returns the media length in whole seconds (milliseconds divided by 1000, so 1999 ms gives
     * 1). Any failure, including a null path leaving no data source, ends in the catch and yields
     * 0.
     */
    private int getPlayTime(String mUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            int duration = 0;
            if (mUri != null) {
                retriever.setDataSource(mUri);
            }
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            return duration;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            try { retriever.release(); } catch (Exception ignored) { } // throws IOException from API 29 on
        }
        return 0;
    }

    /**
     * Throws away any search adapters and rebuilds the full-list view over contactList; it runs at
     * startup and again after a pick made from search results.
     */
    private void refreshContractList(){
        delegateAdapter.clear();
                contractAdapter = new ContractAdapter(this, contactList) {
            @Override
            public void onSelect(CNPinyin<ContractEntity> entity) {
                // Adds the row to the chip row when its isSelect flag is true and removes it
                // otherwise, then refreshes the count on the button.
                if (entity.data.isSelect) {
                    selectAdapter.getData().add(entity);
                }else{
                    selectAdapter.getData().remove(entity);
                }
                selectAdapter.notifyDataSetChanged();
                toggle(!selectAdapter.getData().isEmpty());
            }
        };
        delegateAdapter.addAdapter(contractAdapter);
        delegateAdapter.notifyDataSetChanged();
    }

    private void initSearch() {
        TextViewChangedOnSubscribe subscribe = new TextViewChangedOnSubscribe();
        subscribe.addTextViewWatcher(et_search);
        // Text changes are debounced by 300 ms on the main thread, so only the last keystroke of a
        // burst is searched.
        subscription = Observable.create(subscribe).debounce(300,TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        // Empty text is dropped, so clearing the box does not by itself restore
                        // the full list; refreshContractList does that after a pick.
                        return !TextUtils.isEmpty(s);
                    }
                }).switchMap(new Func1<String, Observable<ArrayList<CNPinyinIndex<ContractEntity>>>>() {
                    @Override
                    public Observable<ArrayList<CNPinyinIndex<ContractEntity>>> call(final String s) {
                        return Observable.create(new Observable.OnSubscribe<ArrayList<CNPinyinIndex<ContractEntity>>>() {
                            @Override
                            public void call(Subscriber<? super ArrayList<CNPinyinIndex<ContractEntity>>> subscriber) {
                                if (!subscriber.isUnsubscribed()) {
                                    // Pinyin matching over contactList runs on the io scheduler,
                                    // and the result list is delivered back on the main thread.
                                    ArrayList<CNPinyinIndex<ContractEntity>> indexList = CNPinyinIndexFactory.indexList(contactList, s);
                                    subscriber.onNext(indexList);
                                 }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                }).subscribe(new Subscriber<ArrayList<CNPinyinIndex<ContractEntity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ArrayList<CNPinyinIndex<ContractEntity>> result) {
                        // With no match, the previous list stays on screen and only a toast is
                        // shown.
                        if (result == null || result.isEmpty()) {
                            ToastUtils.showShort("搜索暂无结果，保留上次列表");
                        }else{
                            // Search results replace the full list with a title section followed
                            // by the matched rows.
                            delegateAdapter.clear();
                            delegateAdapter.addAdapter(new TitleAdapter(context, "联系人"));
                            delegateAdapter.addAdapter(new ContractSearchAdapter(context, result){
                                @Override
                                public void onSelect(CNPinyinIndex<ContractEntity> entity) {
                                    if (entity.cnPinyin.data.isSelect){
                                        selectAdapter.getData().add(entity.cnPinyin);
                                    }else{
                                        selectAdapter.getData().remove(entity.cnPinyin);
                                    }
                                    selectAdapter.notifyDataSetChanged();
                                    // After a pick, the query is cleared and the full list is
                                    // rebuilt, so each search allows one selection at a time.
                                    et_search.setText("");
                                    refreshContractList();
                                    toggle(!selectAdapter.getData().isEmpty());
                                }
                            });
                            delegateAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    private void initAppBar() {
        tvSelectedAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label decides the action: 全选 means select everything, and any other
                // text means clear everything.
                boolean selectAll = tvSelectedAll.getText().equals("全选");
                toggleSelectedUser(selectAll);
            }
        });
    }

    private void toggleSelectedUser(boolean selectAll) {
        // The label flips before the empty check, so it toggles even when there are no rows.
        tvSelectedAll.setText(selectAll ? "全不选" : "全选");
        // Uses the adapter's full list, not search results, so select-all always covers every
        // loaded contact or group.
        List<CNPinyin<ContractEntity>> contactList = contractAdapter.getList();
        if (contactList == null || contactList.size() < 1) {
            return;
        }
        for (CNPinyin<ContractEntity> bean : contactList) {
            bean.data.isSelect = selectAll;
        }
        if (selectAll){
            // The chip row is rebuilt from scratch rather than merged, so no entry appears twice
            // after selecting all.
            selectAdapter.getData().clear();
            selectAdapter.getData().addAll(contactList);
        }else{
            selectAdapter.getData().clear();
        }
        toggle(selectAll);
        contractAdapter.notifyDataSetChanged();
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter means "something is selected": it shows the chip row and makes the button
     * active with a count, e.g. three picks give 确定(3). When false, the button is made
     * unclickable, so an empty selection cannot be confirmed.
     */
    private void toggle(boolean selectAll) {
        rvSelect.setVisibility(selectAll ? View.VISIBLE : View.GONE);
        tvRight.setBackgroundResource(selectAll ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);
        tvRight.setTextColor(getResources().getColor(selectAll ? R.color.white : R.color.text_gray_dark));
        tvRight.setText(selectAll ? "确定(" + selectAdapter.getData().size() + ")" : "确定");
        tvRight.setClickable(selectAll);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 104 is passed straight back to this screen's caller, and this
        // screen closes.
        if (requestCode == 104) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Sends the shared file to every picked recipient. Ids and conversation type are captured on
     * the main thread before the worker starts. The button is disabled and shows copy progress
     * while the Uri is copied into a local file.
     */
    private void sendSharedMedia() {
        if (selectAdapter.getData().isEmpty()) return;
        // Reset so a retry after an earlier failure can update the label again.
        mediaSendCancelled = false;
        tvRight.setEnabled(false);
        tvRight.setText("读取文件 0%");
        Uri uri = fileUri;
        List<String> users = new ArrayList<>();
        for (CNPinyin<ContractEntity> entity : selectAdapter.getData())
            users.add(entity.data.friend_id);
        Conversation.ConversationType targetType = "private".equals(type) ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
        new Thread(() -> {
            try {
                String mimeType = getContentResolver().getType(uri);
                // Copy progress arrives on the worker thread and is posted to the UI; a failed
                // copy throws into the catch below.
                File mediaFile = ChatMediaStore.copy(this, uri, mimeType, percent ->
                        runOnUiThread(() -> updateMediaProgress("读取文件 " + percent + "%")));
                // Only image MIME types count as images; a null type is treated as video and its
                // length is probed.
                boolean image = mimeType != null && mimeType.startsWith("image/");
                int duration = image ? 0 : readDurationSeconds(mediaFile);
                // For example, 90 s becomes a sight message, while 150 s, or 0 s when the length
                // is unreadable, goes to ChatVideoSender.
                boolean sight = !image && duration > 0 && duration <= getRongSightMaxDuration();
                // Images and short videos go through RongIM; other videos through ChatVideoSender.
                if (image || sight) {
                    // Effectively-final copies so the UI-thread lambda below can capture them.
                    boolean sendImage = image;
                    boolean sendSight = sight;
                    int sightDuration = duration;
                    runOnUiThread(() -> {
                        updateMediaProgress("发送中 0%");
                        // One count per recipient; each success, failure or fallback result
                        // decrements it through sharedMediaFinished, and the call that reaches
                        // zero settles the outcome.
                        AtomicInteger remaining = new AtomicInteger(users.size());
                        for (String user : users) {
                            if (sendImage) {
                                ImageMessage imageMessage = ImageMessage.obtain(Uri.fromFile(mediaFile), Uri.fromFile(mediaFile));
                                RongIMClient.getInstance().sendImageMessage(targetType, user, imageMessage, null, null,
                                        new RongIMClient.SendImageMessageCallback() {
                                            @Override public void onAttached(Message message) {
                                                io.rong.eventbus.EventBus.getDefault().post(message);
                                            }
                                            @Override public void onProgress(Message message, int progress) {
                                                runOnUiThread(() -> updateMediaProgress("发送中 " + progress + "%"));
                                            }
                                            @Override public void onSuccess(Message message) {
                                                io.rong.eventbus.EventBus.getDefault().post(message);
                                                sharedMediaFinished(remaining, true, null);
                                            }
                                            @Override public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                                sharedMediaFinished(remaining, false, "发送失败：" + errorCode.getMessage());
                                            }
                                        });
                            } else if (sendSight) {
                                SightMessage sightMessage = SightMessage.obtain(Uri.fromFile(mediaFile), sightDuration);
                                RongIM.getInstance().sendMediaMessage(Message.obtain(user, targetType, sightMessage),
                                        null, null, new IRongCallback.ISendMediaMessageCallback() {
                                            @Override public void onAttached(Message message) {
                                                io.rong.eventbus.EventBus.getDefault().post(message);
                                            }
                                            @Override public void onProgress(Message message, int progress) {
                                                runOnUiThread(() -> updateMediaProgress("发送中 " + progress + "%"));
                                            }
                                            @Override public void onSuccess(Message message) {
                                                io.rong.eventbus.EventBus.getDefault().post(message);
                                                sharedMediaFinished(remaining, true, null);
                                            }
                                            @Override public void onCanceled(Message message) {
                                                sharedMediaFinished(remaining, false, "发送已取消");
                                            }
                                            @Override public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                                // A failed sight send is retried for this recipient
                                                // alone through ChatVideoSender, which reports back
                                                // to the same counter.
                                                sendVideoAsCardFallback(mediaFile, sightDuration, user, targetType, remaining);
                                            }
                                        });
                            }
                        }
                        // finish runs right after all sends are dispatched; completions arriving
                        // after this find isFinishing() true, so they only toast failures.
                        finish();
                    });
                } else {
                    // Long or unmeasurable videos go to every recipient in one call; results show
                    // only as toasts, because the screen closes immediately afterwards.
                    ChatVideoSender.send(getApplicationContext(), mediaFile, duration, targetType, users,
                            new ChatVideoSender.Callback() {
                                @Override public void onStage(String message) { }
                                @Override public void onSuccess() { ToastUtils.showShort("视频已发送"); }
                                @Override public void onError(String message) { ToastUtils.showShort(message); }
                            });
                    runOnUiThread(this::finish);
                }
            } catch (Exception e) {
                // After a failure, the button is restored only if the screen is still live; the
                // toast shows either way.
                runOnUiThread(() -> {
                    if (!mediaSendCancelled && tvRight != null && !isFinishing()) {
                        tvRight.setEnabled(true);
                        tvRight.setText("确定");
                    }
                    ToastUtils.showShort("视频文件读取失败，请重新分享");
                });
            }
        }, "shared-chat-media").start();
    }

    /**
     * Sends one recipient's video through ChatVideoSender and reports success or failure to the
     * shared counter; stage messages are ignored.
     */
    private void sendVideoAsCardFallback(File mediaFile, int duration, String user,
                                         Conversation.ConversationType targetType,
                                         AtomicInteger remaining) {
        ChatVideoSender.send(getApplicationContext(), mediaFile, duration, targetType,
                Collections.singletonList(user), new ChatVideoSender.Callback() {
                    @Override
                    public void onStage(String message) {
                    }

                    @Override
                    public void onSuccess() {
                        sharedMediaFinished(remaining, true, null);
                    }

                    @Override
                    public void onError(String message) {
                        sharedMediaFinished(remaining, false, message);
                    }
                });
    }

    /**
     * Returns whole seconds, e.g. a metadata value of "125400" ms gives 125. A null value, a parse
     * error or an unreadable file gives 0, which callers treat as "not a sight message".
     */
    private int readDurationSeconds(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String raw = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return raw != null ? Math.max(0, Integer.parseInt(raw) / 1000) : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            try { retriever.release(); } catch (Exception ignored) { } // throws IOException from API 29 on
        }
    }

    /**
     * The decrement happens on the calling thread, so left holds this call's own count. For three
     * recipients, the third completion sees 0. On that call, success closes the screen and failure
     * turns the button into a retry. Earlier calls only toast their errors.
     */
    private void sharedMediaFinished(AtomicInteger remaining, boolean success, String errorMessage) {
        int left = remaining.decrementAndGet();
        runOnUiThread(() -> {
            if (!success) ToastUtils.showShort(errorMessage);
            // Nothing touches the view once the screen is cancelled, finishing or destroyed;
            // isDestroyed is checked only on SDK 17 and above.
            if (mediaSendCancelled || tvRight == null || isFinishing()
                    || Build.VERSION.SDK_INT >= 17 && isDestroyed()) {
                return;
            }
            if (left == 0) {
                if (success) {
                    finish();
                } else {
                    tvRight.setEnabled(true);
                    tvRight.setText("重试发送");
                }
            }
        });
    }

    /**
     * Progress labels are dropped once the screen is cancelled, finishing or destroyed, since
     * callbacks can outlive the activity.
     */
    private void updateMediaProgress(String text) {
        if (mediaSendCancelled || tvRight == null || isFinishing()
                || Build.VERSION.SDK_INT >= 17 && isDestroyed()) return;
        tvRight.setText(text);
    }

    @OnClick({R.id.tv_right})
    public void onViewClicked(View view) {
        // Utils.notFastClick() gates the handler so rapid double taps don't repeat the action.
        if (view.getId()==R.id.tv_right && Utils.notFastClick()) {
            // Sharing with a file always goes through the background sender; only link sharing
            // continues into the dataFor 2 branch below.
            if (dataFor == 2 && fileUri != null){
                sendSharedMedia();
                return;
            }
            if (dataFor == 1) {
                ArrayList<Conversation> conversations = new ArrayList<>();
                for (CNPinyin<ContractEntity> usersBean : selectAdapter.getData()){
                    conversations.add(Conversation.obtain(type.equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP,
                            usersBean.data.friend_id,
                            usersBean.data.friend_name));
                }
               // ForwardManager takes the picked conversations, built with the display name as the
               // conversation title.
               ForwardManager.forwardMessage(this,conversations);
            }else if (dataFor == 2){
                title = getIntent().getStringExtra("title");
                content = getIntent().getStringExtra("content");
                String articleId = getIntent().getStringExtra("articleId");
                String imageUrl = getIntent().getStringExtra("sssName");
                // A missing article id or image URL becomes an empty string before the link
                // message is built.
                String articleId2 = TextUtils.isEmpty(articleId)?"":articleId;
                String imageUrl2 = TextUtils.isEmpty(imageUrl)?"":imageUrl;
                Conversation.ConversationType type2 = type.equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;;

                MessageContent messageContent;
                if(fileUri==null) {
                    // Without a file, the content is an article link card built from the Intent's
                    // title, content, id and image URL.
                    messageContent = IMController.createWZLinkMessage(title, content, articleId2, imageUrl2);
                }else {
                    String realFilePath = getPath(this, fileUri);
                    Uri imageUri = Uri.parse("file://" + realFilePath);
                    final String mimeType = getContentResolver().getType(fileUri);
                    if ((realFilePath != null && (realFilePath.contains("video") || realFilePath.contains("mp4")))
                            || (mimeType != null && mimeType.startsWith("video/"))) {
                        File mediaFile;
                        try {
                            mediaFile = ChatMediaStore.copy(this, fileUri, mimeType, percent -> {});
                        } catch (Exception e) {
                            UtilToast.show("视频文件读取失败，请重新选择");
                            return;
                        }
                        int duration = readDurationSeconds(mediaFile);
                        if (duration <= 0 || duration > getRongSightMaxDuration()) {
                            sendSharedMedia();
                            return;
                        }
                        messageContent = SightMessage.obtain(Uri.fromFile(mediaFile), duration);
                    } else {
                        messageContent = ImageMessage.obtain(fileUri, imageUri, true);
                    }
                }

                // The same MessageContent is sent to each recipient; link messages go through
                // IMController.sendMessage.
                for (CNPinyin<ContractEntity> usersBean : selectAdapter.getData()){
                    Message message = Message.obtain(usersBean.data.friend_id, type2, messageContent);
                    if(fileUri==null) {
                        IMController.sendMessage(message, type2, usersBean.data.friend_id);
                    }else {
                        if (messageContent instanceof SightMessage) {
                            RongIM.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {

                                @Override
                                public void onProgress(Message message, int i) {
                                    if (i == 1 || i == 25 || i == 50 || i == 75 || i == 100) {
                                        MulitiSelectContractActivity.this.runOnUiThread(() -> MulitiSelectContractActivity.this.tvRight.setText("发送中 " + i + "%"));
                                    }
                                }

                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    io.rong.eventbus.EventBus.getDefault().post(message);
                                    UtilToast.show("发送成功");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    UtilToast.show("发送失败");
                                }

                                @Override
                                public void onCanceled(Message message) {

                                }
                            });
                        } else {
                            RongIMClient.getInstance().sendImageMessage(type2, usersBean.data.friend_id, messageContent, null, null, new RongIMClient.SendImageMessageCallback() {

                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode code) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    io.rong.eventbus.EventBus.getDefault().post(message);
                                    UtilToast.show("发送成功");
                                }

                                @Override
                                public void onProgress(Message message, int i) {

                                }
                            });
                        }
                    }
                }
                // Closes without waiting for delivery callbacks; those only show toasts.
                finish();
            } else {
                // Joins ids with a leading comma that substring(1) then drops, e.g. ids 7 and 9
                // give ",7,9" and then "7,9".
                StringBuilder selectIds = new StringBuilder();
                for (CNPinyin<ContractEntity> entity : selectAdapter.getData()){
                    selectIds.append(",");
                    selectIds.append(entity.data.friend_id);

                }
                setNotSeeAllPost.friend_id = selectIds.substring(1);
                setNotSeeAllPost.type = type;
                setNotSeeAllPost.execute(this);
            }
        }
    }

    /**
     * Reads the whole file into a buffer sized by available(), looping until it is full or the
     * stream ends, and returns standard Base64 text. Any exception is printed, and the method
     * returns null.
     */
    public String fileToBase64(String paths) {
        String base64 = null;
        InputStream in = null;
        try {
            File file =new File(paths);
            in= new FileInputStream(file);
            byte[] bytes =new byte[in.available()];
            int offset = 0;
            while (offset < bytes.length) {
                int read = in.read(bytes, offset, bytes.length - offset);
                if (read < 0) break;
                offset += read;
            }
            base64 = Base64.getEncoder().encodeToString(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in!=null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    /**
     * Resolves a content Uri to a path through the first row's DATA column; it returns null when
     * the query gives no cursor, has no rows or the column lookup throws. The cursor is closed
     * either way.
     */
    private String getPath(final Context context, final Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (null == cursor) {
            return null;
        }
        String cursorString = null;
        if (cursor.moveToFirst()) {
            try {
                cursorString = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        return cursorString;
    }

    /**
     * Single source for the sight-message length limit, used both by the background sender and by
     * the confirm handler.
     */
    private int getRongSightMaxDuration() {
        return RONG_ALBUM_VIDEO_MAX_DURATION_SECONDS;
    }

}
