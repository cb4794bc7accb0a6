/*
 * Lets the user pick one contact from their contact list, with pinyin-aware search, and returns
 * that contact together with details of the chat the screen was opened for. onCreate reads the
 * chat type and target id, sets up the list and the search, and fetches the chat's details into
 * userEntity. getData fills the shared contactList, which both the contact adapter and the search
 * filter read. Tapping a row stores currentEntity and enables the confirm button through toggle.
 * Once both entities are set, the confirm click returns them as the activity result.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.ContractListDao;
import com.lc.fxmedia.im.dao.FriendDetailDao;
import com.lc.fxmedia.im.dao.GroupDetailDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.im.entity.GroupDetailEntity;
import com.lc.fxmedia.im.entity.SelectContractEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.adapter.delegate.ContractAdapter2;
import com.lc.fxmedia.im.ui.adapter.delegate.ContractSearchAdapter;
import com.lc.fxmedia.im.ui.adapter.delegate.TitleAdapter;
import com.lc.fxmedia.im.ui.wiget.WiseEditText;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.pinyinlibrary.TextViewChangedOnSubscribe;
import com.lc.pinyinlibrary.cn.CNPinyin;
import com.lc.pinyinlibrary.cn.CNPinyinFactory;
import com.lc.pinyinlibrary.cn.CNPinyinIndex;
import com.lc.pinyinlibrary.cn.CNPinyinIndexFactory;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SelectFriendsActivity extends BaseActivity {

    RecyclerView rvContract;
    LinearLayout ll_search;
    WiseEditText et_search;
    FrameLayout rlRoot;
    TextView tvRight;

    private boolean searchMode = false; // 是否是搜索模式
    /**
     * Holds the last contact-list response; it is set only when the code is "0" and the result is
     * non-empty.
     */
    private SelectContractEntity entity;

    DelegateAdapter delegateAdapter;
    ContractAdapter2 contractAdapter;


    /**
     * Pinyin-wrapped contacts, passed by reference to ContractAdapter2 and read by the search
     * filter; getData clears and refills it in place so both see the same list.
     */
    List<CNPinyin<ContractEntity>> contactList = new ArrayList<>();

    /**
     * Subscription to the search text pipeline, released in onDestroy.
     */
    private Subscription subscription;
    private UserEntity userEntity; // 要转发的人的信息
    /**
     * Contact picked in the list or in the search results; null until a row is tapped, and confirm
     * does nothing while it is null.
     */
    private ContractEntity currentEntity;

    /**
     * Id of the friend or group the screen was opened for; it is sent as friend_id or as the group
     * id in the detail request.
     */
    private String targetId;
    private Conversation.ConversationType conversationType; // 跳转类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_contract);
        ButterKnife.bind(this);

        setTitleName(getString(R.string.select_contract));

        // The intent must carry a type extra: "private" selects a private chat, and every other
        // value is treated as a group.
        String type = getIntent().getStringExtra("type");
        conversationType = type.equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
        targetId = getIntent().getStringExtra("targetId");

        // ButterKnife has bound the views by now, and each of these setup calls uses them.
        initAppBar();
        initContractRecyclerView();
        initSearch();
        // 获取对方的信息
        if (type.equals("private")) {
            // 获取好友详情
            FriendDetailDao detailDao = new FriendDetailDao(new AsyCallBack<BaseEntity<UserEntity>>() {
                @Override
                public void onSuccess(String toast, int type, Object o, BaseEntity<UserEntity> entity) throws Exception {
                    // Only a code of "0" sets userEntity; otherwise it stays null and confirm
                    // stays blocked.
                    if (entity.code.equals("0")) {
                        userEntity = entity.result;
                    }
                }
            });
            detailDao.friend_id = targetId;
            detailDao.execute(false);
        } else {
            // 获取群信息详情
            GroupDetailDao detailDao = new GroupDetailDao(targetId, new AsyCallBack<GroupDetailEntity>() {
                @Override
                public void onSuccess(String toast, int type, GroupDetailEntity entity) throws Exception {
                    super.onSuccess(toast, type, entity);
                    // Group details are reshaped into a UserEntity so confirm returns the same
                    // type for both chat kinds: the group name goes into friend_name and the group
                    // file into avatar.
                    userEntity = new UserEntity();
                    userEntity.friend_name = entity.result.group_name;
                    userEntity.avatar = entity.result.file;
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                }
            });
            detailDao.execute(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the search stream keeps debounced or in-flight results from touching the
        // adapters after the activity is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initContractRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvContract.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvContract.setAdapter(delegateAdapter);

        // getData starts the request before refreshContractList creates contractAdapter; the
        // success callback notifies that adapter, which wraps the same contactList.
        getData();
        refreshContractList();

    }

    private void getData() {
        contactList.clear();
        ContractListDao contractListDao = new ContractListDao(new AsyCallBack<SelectContractEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object o, SelectContractEntity entity) throws Exception {
                // An error code or an empty result leaves contactList empty and entity unchanged.
                if (entity.code.equals("0") && !entity.result.isEmpty()) {
                    SelectFriendsActivity.this.entity = entity;
                    contactList.addAll(CNPinyinFactory.createCNPinyinList(SelectFriendsActivity.this.entity.result));
                    contractAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        // An empty keyword requests the whole contact list; narrowing is done locally by the
        // search pipeline.
        contractListDao.keywords = "";
        contractListDao.execute();
    }

    private void refreshContractList() {
        // Removes any search-result adapters so the full contact list takes their place.
        delegateAdapter.clear();

        // 联系人列表
        contractAdapter = new ContractAdapter2(this, contactList) {
            @Override
            public void onSelect(CNPinyin<ContractEntity> data) {
                // Selecting only records the contact and enables confirm; the screen stays open.
                currentEntity = data.data;
                toggle(true);
            }
        };
        delegateAdapter.addAdapter(contractAdapter);

        delegateAdapter.notifyDataSetChanged();
    }

    private void initSearch() {
        TextViewChangedOnSubscribe onSubscribe = new TextViewChangedOnSubscribe();
        onSubscribe.addTextViewWatcher(et_search);

        Observable<String> textViewObservable = Observable.create(onSubscribe);

        // Each text change waits for 300 ms of quiet on the main thread. switchMap then drops the
        // previous search, so only results for the latest text arrive; they are computed on an io
        // thread and delivered on the main thread. For example, typing "zh" quickly yields one
        // search for "zh" rather than one for "z" as well.
        subscription = textViewObservable
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Func1<String, Observable<ArrayList<CNPinyinIndex<ContractEntity>>>>() {
                    @Override
                    public Observable<ArrayList<CNPinyinIndex<ContractEntity>>> call(String s) {
                        return createObservable(s)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Subscriber<ArrayList<CNPinyinIndex<ContractEntity>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final ArrayList<CNPinyinIndex<ContractEntity>> result) {
                        // Results replace every adapter, including the full contact list; a null
                        // or empty result leaves the list blank until the text changes.
                        delegateAdapter.clear();
                        if (result != null && !result.isEmpty()) {
                            delegateAdapter.addAdapter(new TitleAdapter(context, "联系人"));
                            delegateAdapter.addAdapter(new ContractSearchAdapter(context, result) {
                                @Override
                                public void onSelect(CNPinyinIndex<ContractEntity> data) {

                                    // When searchMode is set, choosing a result rebuilds the full
                                    // list before confirm is enabled.
                                    if (searchMode) {
                                        searchMode = false;
                                        refreshContractList();
                                    }
                                    toggle(true);
                                    currentEntity = data.cnPinyin.data;
                                }
                            });
                        }
                        delegateAdapter.notifyDataSetChanged();
                    }
                });
    }

    private Observable<ArrayList<CNPinyinIndex<ContractEntity>>> createObservable(final String keywords) {
        return Observable.create(new Observable.OnSubscribe<ArrayList<CNPinyinIndex<ContractEntity>>>() {
            @Override
            public void call(Subscriber<? super ArrayList<CNPinyinIndex<ContractEntity>>> subscriber) {
                // Skips the indexing when switchMap has already moved on to newer text.
                if (!subscriber.isUnsubscribed()) {
                    // Emits one list of the contactList entries that CNPinyinIndexFactory matches
                    // against keywords.
                    subscriber.onNext(CNPinyinIndexFactory.indexList(contactList, keywords));
                }
            }
        });
    }

    private void initAppBar() {
        // Two ARGB colours blended left to right behind the root view.
        int[] colorArgb = new int[]{0XFFF74746, 0XFFF67E4B};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorArgb);
        rlRoot.setBackground(gradientDrawable);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Confirm needs both the chat details and a chosen contact; notFastClick filters
                // rapid repeat taps.
                if (Utils.notFastClick() && userEntity != null && currentEntity!=null) {
                    // 点击确定
                    Intent intent = new Intent();
                    // The caller receives the chat's details under "userEntity" and the chosen
                    // contact under "currentEntity", with RESULT_OK.
                    intent.putExtra("userEntity",userEntity);
                    intent.putExtra("currentEntity",currentEntity);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 是否选择当前的详情的联系人
     *
     * @param isCheck
     */
    private void toggle(boolean isCheck) {
        // Both branches style the confirm button the same way: the enabled background, white text
        // and clickable when isCheck is true, otherwise the disabled background and grey text.
        // They differ only in showing the search bar in searchMode and hiding it otherwise.
        if (searchMode) {
            ll_search.setVisibility(View.VISIBLE);
            tvRight.setBackgroundResource(isCheck ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);
            tvRight.setTextColor(isCheck ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_gray_dark));
            tvRight.setClickable(isCheck);
        } else {
            tvRight.setBackgroundResource(isCheck ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);
            tvRight.setTextColor(isCheck ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_gray_dark));
            tvRight.setClickable(isCheck);
            ll_search.setVisibility(View.GONE);
        }
    }
}
