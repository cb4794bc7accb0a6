/*
 * Lets the user pick contacts from a pinyin-wrapped contact list loaded from the server, then
 * either creates a new group from them or invites them into an existing group, depending on the
 * "isCreateGroup" intent extra. The current selection lives in two places kept in step: each
 * contact's isSelect flag and the data list of selectAdapter, which the horizontal chip strip
 * shows. Every change to that list ends with toggle, which shows or hides the strip and enables
 * the confirm button with the current count. Search text is debounced and indexed against
 * contactList off the main thread; the results replace the main list until a pick restores it
 * through refreshContractList. onCreate builds the chip strip before calling toggle, because
 * toggle reads selectAdapter.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.ContractListDao;
import com.lc.fxmedia.im.dao.CreateGroupDao;
import com.lc.fxmedia.im.dao.GroupDetailDao;
import com.lc.fxmedia.im.dao.GroupJoinDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.im.entity.GroupDetailEntity;
import com.lc.fxmedia.im.entity.GroupEntity;
import com.lc.fxmedia.im.entity.GroupJoinEntity;
import com.lc.fxmedia.im.entity.SelectContractEntity;
import com.lc.fxmedia.im.event.MemberChangeEvent;
import com.lc.fxmedia.im.ui.adapter.delegate.ContractAdapter;
import com.lc.fxmedia.im.ui.adapter.delegate.ContractSearchAdapter;
import com.lc.fxmedia.im.ui.adapter.delegate.TitleAdapter;
import com.lc.fxmedia.im.ui.adapter.quick.ContractSelectAdapter;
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

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SelectContractActivity extends BaseActivity {
    @BindView(R.id.tv_selected_all)
    TextView tvSelectedAll;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    @BindView(R.id.rv_select)
    RecyclerView rvSelect;
    @BindView(R.id.rv_contract)
    RecyclerView rvContract;
    LinearLayout ll_search;
    WiseEditText et_search;

    private boolean searchMode = false;
    ContractAdapter contractAdapter;
    DelegateAdapter delegateAdapter;
    ContractSelectAdapter selectAdapter;
    /**
     * Holds the last response whose code was "0" and whose result was non-empty; it stays null
     * until such a response arrives.
     */
    private SelectContractEntity entity;
    /**
     * Keeps the search pipeline alive; onDestroy unsubscribes it.
     */
    private Subscription subscription;
    /**
     * Friend id from the "cur_user_id" extra that is preselected when the list loads; if the extra
     * is absent, String.equals against null never matches, so nothing is preselected.
     */
    String defaultUserId;

    /**
     * Filled in place by getData rather than replaced, so anything holding this reference,
     * including the search index, sees the new rows.
     */
    List<CNPinyin<ContractEntity>> contactList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contract);
        ButterKnife.bind(this);
        defaultUserId=getIntent().getStringExtra("cur_user_id");
        setTitleName(getString(R.string.select_contract));
        initAppBar();
        initSelectRecyclerView();
        toggle(false);
        initContractRecyclerView();
        initSearch();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }

    private void initSelectRecyclerView() {
        // The final argument 5 is passed to the shared helper that sets up the horizontal strip.
        RecyclerViewUtils.initHorizontalWithoutEdge(this, R.color.white, rvSelect, 5);
        selectAdapter = new ContractSelectAdapter(new ArrayList<>());
        rvSelect.setAdapter(selectAdapter);
        // Tapping a chip deselects that contact: the loop finds the first contact in entity.result
        // with the same friend_id, clears its flag and redraws the main list, and then the chip
        // itself is removed.
        selectAdapter.setOnItemClickListener((nothing, view, position) -> {
            ContractEntity contactEntity = selectAdapter.getData().get(position).data;

            //找出选中
            for (ContractEntity contact : entity.result) {
                if (contact.friend_id.equals(contactEntity.friend_id)) {
                    contact.isSelect = false;
                    delegateAdapter.notifyDataSetChanged();
                    break;
                }
            }

            selectAdapter.remove(position);
            // Runs after the removal, so the strip hides and the button disables when the last
            // chip goes.
            toggle(!selectAdapter.getData().isEmpty());
        });
    }

    private void initContractRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvContract.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvContract.setAdapter(delegateAdapter);
        // Starts the request first; its success callback uses contractAdapter, which
        // refreshContractList assigns right after the request is started.
        getData();
        refreshContractList();
    }

    private void getData() {
        contactList.clear();

        ContractListDao dao = new ContractListDao(new AsyCallBack<SelectContractEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object o, SelectContractEntity selectContractEntity) throws Exception {
                // A non-"0" code or an empty result returns early, leaving entity, the chips and
                // the list as they were.
                if (!selectContractEntity.code.equals("0") || selectContractEntity.result.isEmpty()) {
                    return;
                }
                entity = selectContractEntity;
                ArrayList<CNPinyin<ContractEntity>> result = CNPinyinFactory.createCNPinyinList(entity.result);

                //添加选中
                for (CNPinyin<ContractEntity> cnPinyinContractEntity : result) {
                    // Only contacts whose friend_id equals defaultUserId start out flagged and
                    // added to the strip.
                    if (cnPinyinContractEntity.data.friend_id.equals(defaultUserId)){
                        cnPinyinContractEntity.data.isSelect = true;
                        selectAdapter.getData().add(cnPinyinContractEntity);
                    }
                }
                selectAdapter.notifyDataSetChanged();

                //显示确定按钮
                toggle(!selectAdapter.getData().isEmpty());

                //添加联系人
                contactList.addAll(result);
                contractAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                ToastUtils.showShort(toast);
            }
        });
        // An empty keyword asks for the whole list; in create mode the user's own member id is
        // excluded, and in invite mode the group id is sent instead.
        dao.keywords = "";
        // The extra defaults to true, so a caller that omits it gets create-group behaviour.
        if (getIntent().getBooleanExtra("isCreateGroup",true)){
            dao.not_user_id = BaseApplication.basePreferences.readMemberId();
        }else {
            dao.chat_group_id = getIntent().getStringExtra("group_id");
        }
        dao.execute();
    }

    /**
     * 联系人列表刷新
     */
    private void refreshContractList() {
        // Clearing first discards any search-result adapters, so this call also leaves search mode
        // and shows the full list again.
        delegateAdapter.clear();
        contractAdapter = new ContractAdapter(this, contactList) {
            @Override
            public void onSelect(CNPinyin<ContractEntity> info) {
                // Called after the row has flipped its own flag; the wrapper is added to or
                // removed from the strip to match that new flag.
                if (info.data.isSelect)
                    selectAdapter.getData().add(info);
                else
                    selectAdapter.getData().remove(info);
                selectAdapter.notifyDataSetChanged();

                toggle(!selectAdapter.getData().isEmpty());
            }
        };
        delegateAdapter.addAdapter(contractAdapter);
        delegateAdapter.notifyDataSetChanged();
    }

    private void initSearch() {

        et_search.setSoftKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Backspace on an empty search box deletes the last chip. For example,
                        // with chips [A, B] and no text, B's flag is cleared, B is removed and the
                        // button reads the count 1. Returning true consumes the key; with text
                        // present, false lets the field delete a character as usual.
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                            String editText = et_search.getText().toString();
                            if (editText.length() > 0) {
                                return false;
                            }

                            if (!selectAdapter.getData().isEmpty()) {
                                for (ContractEntity contact : entity.result) {
                                    if (contact.friend_id.equals(selectAdapter.getData().get(selectAdapter.getData().size() - 1).data.friend_id)) {
                                        contact.isSelect = false;
                                        break;
                                    }
                                }
                                selectAdapter.remove(selectAdapter.getData().size() - 1);
                                toggle(!selectAdapter.getData().isEmpty());
                                //刷新联系人列表
                                refreshContractList();
                            }
                            // Consumed even when there is no chip to remove, so a backspace on an
                            // empty box never reaches the field.
                            return true;
                        }
                        // Every key other than a Backspace press passes through unhandled.
                        return false;
                    }
                }

        );

        TextViewChangedOnSubscribe subscribe = new TextViewChangedOnSubscribe();
        subscribe.addTextViewWatcher(et_search);
        // Debouncing on the main thread means that typing "ab" and then "abc" within 300 ms runs
        // one search, for "abc"; switchMap drops the result of an older query once a newer one
        // starts.
        subscription = Observable.create(subscribe)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Func1<String, Observable<ArrayList<CNPinyinIndex<ContractEntity>>>>() {
                    @Override
                    public Observable<ArrayList<CNPinyinIndex<ContractEntity>>> call
                            (final String search) {
                        return Observable.create(new Observable.OnSubscribe<ArrayList<CNPinyinIndex<ContractEntity>>>() {
                            @Override
                            public void call(Subscriber<? super ArrayList<CNPinyinIndex<ContractEntity>>> subscriber) {
                                if (!subscriber.isUnsubscribed()) {
                                    // The index is built on an io thread from contactList; the
                                    // result is delivered back on the main thread.
                                    subscriber.onNext(CNPinyinIndexFactory.<ContractEntity>indexList(contactList, search));
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Subscriber<ArrayList<CNPinyinIndex<ContractEntity>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final ArrayList<CNPinyinIndex<ContractEntity>> cnPinyinEntityIndexList) {
                        // A null or empty result returns with no change, so the list on screen
                        // stays as it was, whether full or an earlier search.
                        if (cnPinyinEntityIndexList == null || cnPinyinEntityIndexList.isEmpty()) {
                            return;
                        }
                        delegateAdapter.clear();
                        // A title row goes first, then the matching contacts under it.
                        delegateAdapter.addAdapter(new TitleAdapter(context, "联系人"));
                        delegateAdapter.addAdapter(new ContractSearchAdapter(context, cnPinyinEntityIndexList) {
                            @Override
                            public void onSelect(CNPinyinIndex<ContractEntity> info) {
                                if (info.cnPinyin.data.isSelect)
                                    selectAdapter.getData().add(info.cnPinyin);
                                else
                                    selectAdapter.getData().remove(info.cnPinyin);
                                selectAdapter.notifyDataSetChanged();

                                // After a pick from the results, the query is cleared and the full
                                // list is rebuilt, so the search view closes with the choice
                                // applied.
                                et_search.setText("");
                                refreshContractList();

                                toggle(!selectAdapter.getData().isEmpty());
                            }
                        });
                        delegateAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });


    }

    private void initAppBar() {
        // A left-to-right gradient between two fixed ARGB colours fills the app bar.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xfff74746, 0xfff67e4b});
        rlRoot.setBackground(drawable);

        tvSelectedAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text decides the direction: if it still shows the select-all literal,
                // everything is selected; otherwise everything is cleared.
                boolean isAll = tvSelectedAll.getText().equals("全选");
                if (isAll)
                    toggleSelectedUser(true);
                else
                    toggleSelectedUser(false);
            }
        });
    }

    private void toggleSelectedUser(boolean isAll) {
        // The label flips before the list is checked, so it changes even when the list is null or
        // empty and nothing else happens.
        tvSelectedAll.setText(isAll ? "全不选" : "全选");
        // Works on the list the current contractAdapter shows, which is the full contact list, not
        // search results.
        List<CNPinyin<ContractEntity>> list = contractAdapter.getList();
        if (list != null && list.size() >= 1) {
            for (CNPinyin<ContractEntity> info : list)
                info.data.isSelect = isAll;
            if (isAll) {
                // 先移除已选中的，避免重复添加
                selectAdapter.getData().removeAll(list);
                selectAdapter.getData().addAll(list);
            } else
                selectAdapter.getData().clear();

            // The argument is isAll rather than the strip size: select-all with a non-empty list
            // always shows the strip, and clearing always hides it.
            toggle(isAll);

            contractAdapter.notifyDataSetChanged();
            selectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: with three chips this shows the strip, uses the enabled background and white text,
     * sets the label to the confirm text with (3) and makes it clickable; with false the button
     * stays unclickable.
     */
    private void toggle(boolean showSelect) {
        rvSelect.setVisibility(showSelect ? View.VISIBLE : View.GONE);
        tvRight.setBackgroundResource(showSelect ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);
        tvRight.setTextColor(getResources().getColor(showSelect ? R.color.white : R.color.text_gray_dark));
        tvRight.setText(showSelect ? "确定(" + selectAdapter.getData().size() + ")" : "确定");
        tvRight.setClickable(showSelect);
    }

    @OnClick({R.id.tv_right, R.id.rl_root})
    public void onViewClicked(View view) {
        // Only tv_right acts, and only when Utils.notFastClick allows it; a click on rl_root
        // reaches this method but matches no branch.
        if (view.getId()==R.id.tv_right&&Utils. notFastClick()){
            // Same default as in getData: a missing extra means create a new group.
            if (getIntent().getBooleanExtra("isCreateGroup",true)){
                createGroup();
            }else{
                joinGroup();
            }


        }
    }

    /**
     * 邀请群成员
     */
    private void joinGroup() {
        // The ids and names go to the group-add notification, and the comma-joined ids go to the
        // invite request.
        List<String>userIds= new ArrayList<>();
        List<String>userNames= new ArrayList<>();
        StringBuilder stringBuilder=new StringBuilder();
        for (CNPinyin<ContractEntity> entity:selectAdapter.getData()){
            // Each id is prefixed with a comma, and substring(1) later drops the first one, so A
            // and B become "A,B". toggle keeps the button unclickable while the strip is empty.
            stringBuilder.append(",").append(entity.data.friend_id);
            userIds.add(entity.data.friend_id);
            userNames.add(entity.data.friend_name);
        }

        GroupJoinDao dao=new GroupJoinDao(new AsyCallBack<GroupJoinEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object o, GroupJoinEntity info) throws Exception {
                ToastUtils.showShort(info.message);
                // Only code "0" counts as success: members are told to refresh through the event
                // bus, a notification goes to the group, and then the group detail is fetched.
                if (info.code.equals("0")){
                    EventBus.getDefault().post(new MemberChangeEvent());
                    IMController.sendGroupAddNotificationMessage(userIds,userNames,getIntent().getStringExtra("group_id"));
                    //刷新群名称
                    GroupDetailDao detailDao=new GroupDetailDao(new AsyCallBack<GroupDetailEntity>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, GroupDetailEntity info) throws Exception {
                            if (info.code.equals("0")){
                                // Replaces the cached group name and avatar with the server's
                                // values; the screen closes only when this detail request also
                                // succeeds.
                                RongIM.getInstance().refreshGroupInfoCache(new Group(info.result.chat_group_id,info.result.group_name, Uri.parse(info.result.avatars)));
                                finish();
                            }
                        }

                        @Override
                        public void onFail(String toast, int type, Object o) throws Exception {
                            ToastUtils.showShort(toast);
                        }
                    });
                    detailDao.chat_group_id=getIntent().getStringExtra("group_id");
                    detailDao.execute(false);
                }
            }
        });
        dao.chat_group_id=getIntent().getStringExtra("group_id");
        dao.user_id=stringBuilder.substring(1);
        dao.execute();

    }

    /**
     * 创建群
     */
    private void createGroup() {
        // Builds the same leading-comma id string as joinGroup.
        StringBuilder stringBuilder=new StringBuilder();
        for (CNPinyin<ContractEntity> entity:selectAdapter.getData()){
            stringBuilder.append(",").append(entity.data.friend_id);
        }
        final CreateGroupDao dao=new CreateGroupDao(new AsyCallBack<BaseEntity<GroupEntity>>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity<GroupEntity> info) throws Exception {
                ToastUtils.showShort(info.message);
                // On code "0" a create notification is sent with the returned name and group id,
                // and the screen closes; any other code only shows the message.
                if (info.code.equals("0")){
                    IMController.sendGroupCreateNotificationMessage(info.result.group_name,info.result.chat_group_id);
                    finish();
                }
            }
        });
        // The user's own member id is appended last. For example, chips A and B with member id M
        // give ",A,B,M", and substring(1) turns it into "A,B,M".
        dao.user_id=stringBuilder.append(",").append(BaseApplication.basePreferences.readMemberId()).substring(1);
        dao.execute();

    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so that every close, including the ones after group requests,
        // uses this exit animation pair.
        overridePendingTransition(R.anim.anim_activity_in, R.anim.push_bottom_out);
    }
}
