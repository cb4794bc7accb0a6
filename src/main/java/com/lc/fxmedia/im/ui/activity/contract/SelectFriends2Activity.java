/*
 * Lets the user pick one contact or group, then acts on the "type" extra: it opens the transfer
 * screen, returns the pick to the caller, or sends a share message through IMController. Static
 * starters pass a share type and a parcelable message; the life-home starter can add dataSorceType
 * "group", which makes getData load groups instead of friends. Both loaders append to contactList,
 * which ContractAdapter2 displays. A pick stores the entry in currentEntity and enables the
 * confirm button, whose click dispatches on type. Search text is debounced and matched on an io
 * thread, and the results replace the list with a title row plus matches.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.lc.fxmedia.im.dao.GroupListDao;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.im.entity.GroupEntity;
import com.lc.fxmedia.im.entity.GroupListEntity;
import com.lc.fxmedia.im.entity.SelectContractEntity;
import com.lc.fxmedia.im.ui.activity.redpacket.SendTransferActivity;
import com.lc.fxmedia.im.ui.adapter.delegate.ContractAdapter2;
import com.lc.fxmedia.im.ui.adapter.delegate.ContractSearchAdapter;
import com.lc.fxmedia.im.ui.adapter.delegate.TitleAdapter;
import com.lc.fxmedia.im.ui.message.ShareGoodsMessage;
import com.lc.fxmedia.im.ui.message.ShareLifeHomeMessage;
import com.lc.fxmedia.im.ui.message.ShareStoreMessage;
import com.lc.fxmedia.im.ui.message.ShareVideoMessage;
import com.lc.fxmedia.im.ui.wiget.WiseEditText;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.lc.pinyinlibrary.TextViewChangedOnSubscribe;
import com.lc.pinyinlibrary.cn.CNPinyin;
import com.lc.pinyinlibrary.cn.CNPinyinFactory;
import com.lc.pinyinlibrary.cn.CNPinyinIndex;
import com.lc.pinyinlibrary.cn.CNPinyinIndexFactory;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SelectFriends2Activity extends BaseActivity {
    
    @BindView(R.id.rv_contract)
    RecyclerView rvContract;
    
    @BindView(R.id.tv_right)
    TextView tvRight;
    
    /**
     * Hidden by initAppBar, since only one entry can be picked here.
     */
    @BindView(R.id.tv_selected_all)
    TextView tvSelectedAll;
    
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    
    @BindView(R.id.et_search)
    WiseEditText et_search;
    
    /**
     * Decides which branch toggle takes and whether a pick from search results rebuilds the plain
     * list.
     */
    private boolean searchMode = false;
    
    private Subscription subscription;
    List<CNPinyin<ContractEntity>> contactList = new ArrayList<>();
    
    ContractAdapter2 contractAdapter;
    DelegateAdapter delegateAdapter;
    
    /**
     * The single chosen entry; the confirm click is ignored while it is null, and each new pick
     * replaces it.
     */
    private ContractEntity currentEntity;

    /**
     * Action key read from the intent; if it stays empty, a confirm with a pick falls through to
     * the toast branch.
     */
    private String type = "";

    /**
     * "group" switches loading to the group list and makes life-home shares use the group send;
     * any other value loads friends.
     */
    private String dataSorceType = "";
    // 分享商品信息
    public static void selecteSendShareGoodsMsg(Context context, ShareGoodsMessage message) {
        // Each share starter stores its message under "shareMsg", and onViewClicked reads it back
        // with getParcelableExtra in the branch for the same type.
        Intent intent = new Intent(context, SelectFriends2Activity.class);
        intent.putExtra("type", "share_goods");
        intent.putExtra("shareMsg", message);
        context.startActivity(intent);
    }

    // 分享店铺信息
    public static void selecteSendShareStoreMsg(Context context, ShareStoreMessage message) {
        Intent intent = new Intent(context, SelectFriends2Activity.class);
        intent.putExtra("type", "share_store");
        intent.putExtra("shareMsg", message);
        context.startActivity(intent);
    }

    // 分享短视频
    public static void shareVideoMsg(Context context, ShareVideoMessage message) {
        Intent intent = new Intent(context, SelectFriends2Activity.class);
        intent.putExtra("type", "share_video");
        intent.putExtra("shareMsg", message);
        context.startActivity(intent);
    }

    // 分享生活动态
    public static void selecteSendShareLifeHomeMsg(Context context, ShareLifeHomeMessage message, boolean isGroup) {
        Intent intent = new Intent(context, SelectFriends2Activity.class);
        intent.putExtra("type", "share_life_home");
        intent.putExtra("shareMsg", message);
        // The group flag affects only life-home shares, changing both the data source and the
        // IMController call.
        if(isGroup) {
            // 分享到群
            intent.putExtra("dataSorceType", "group");
        }
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contract);
        ButterKnife.bind(this);
        setTitleName(getString(R.string.select_contract));
        // Reading only extras that are present keeps the empty-string defaults when they are
        // missing, so the equals calls in onViewClicked never run on a null field.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("dataSorceType")) {
            dataSorceType = getIntent().getStringExtra("dataSorceType");
        }
        initAppBar();
        // Has to run after dataSorceType is read, because getData picks its data source from it.
        initContractRecyclerView();
        initSearch();
    }
    
    @Override
    protected void onDestroy() {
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
        getData();
        // Builds the adapter over the still-empty list; the async callbacks fill contactList and
        // notify contractAdapter.
        refreshContractList();
    }
    
    private SelectContractEntity entity;
    
    private void getData() {
        contactList.clear();
        // Any value other than "group", including the empty default, loads friends and excludes
        // the current member through not_user_id.
        if(!"group".equals(dataSorceType)) {
            ContractListDao contractListDao = new ContractListDao(new AsyCallBack<SelectContractEntity>() {
                @Override
                public void onSuccess(String toast, int type, Object o, SelectContractEntity ent) throws Exception {
                    if (ent.code.equals("0")) {
                        if (!ent.result.isEmpty()) {
                            entity = ent;
                            contactList.addAll(CNPinyinFactory.createCNPinyinList(entity.result));
                            contractAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFail(String toast, int type, Object o) throws Exception {
                    ToastUtils.showShort(toast);
                }
            });
            contractListDao.keywords = "";
            contractListDao.not_user_id = BaseApplication.basePreferences.readMemberId();
            contractListDao.execute();
        } else {
            GroupListDao dao = new GroupListDao(new AsyCallBack<GroupListEntity>() {
                @Override
                public void onSuccess(String toast, int type, Object o, GroupListEntity groupListEntity) throws Exception {
                    // Only code "0" is applied; an empty result appends nothing but still triggers
                    // a notify.
                    if (groupListEntity.code.equals("0")) {
                        List<ContractEntity> groupList = new ArrayList<>();
                        for (GroupEntity g : groupListEntity.result) {
                            // Each group is wrapped in a ContractEntity built from its
                            // chat_group_id, group_name and avatars, so the same adapter and
                            // pinyin search serve both groups and friends.
                            groupList.add(new ContractEntity(g.chat_group_id, "", g.group_name, g.avatars));
                        }
                        ArrayList<CNPinyin<ContractEntity>> contractEntityCNPinyinFactoryList = CNPinyinFactory.createCNPinyinList(groupList);
                        contactList.addAll(contractEntityCNPinyinFactoryList);
                        contractAdapter.notifyDataSetChanged();
                    }
                }
            });
            dao.keywords ="";
            dao.execute();
        }
    }
    
    private void refreshContractList() {
        delegateAdapter.clear();
        // Rebuilds the plain list; the onSelect here styles the button directly instead of calling
        // toggle, so search bar visibility is left unchanged.
        contractAdapter = new ContractAdapter2(this, contactList) {
            @Override
            public void onSelect(CNPinyin<ContractEntity> cnPinyin) {
                // Nothing in this class disables the button again, so once any entry is picked,
                // confirm stays enabled.
                currentEntity = cnPinyin.data;
                tvRight.setBackgroundResource(R.drawable.ensure_bg);
                tvRight.setTextColor(getResources().getColor(R.color.white));
                tvRight.setClickable(true);
            }
        };
        delegateAdapter.addAdapter(contractAdapter);
        delegateAdapter.notifyDataSetChanged();
    }
    
    private void initSearch() {
        TextViewChangedOnSubscribe subscribe = new TextViewChangedOnSubscribe();
        subscribe.addTextViewWatcher(et_search);
        // Waits for 300 ms without typing before matching; switchMap drops pending work for older
        // text, so only the latest query is shown.
        subscription = Observable.create(subscribe)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Func1<String, Observable<ArrayList<CNPinyinIndex<ContractEntity>>>>() {
                    @Override
                    public Observable<ArrayList<CNPinyinIndex<ContractEntity>>> call(final String t) {
                        return createObservable(t).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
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
                    public void onNext(ArrayList<CNPinyinIndex<ContractEntity>> cnPinyinIndices) {
                        // An empty or null result still clears the adapters, so a query with no
                        // matches leaves a blank list rather than the previous one.
                        delegateAdapter.clear();
                        if (cnPinyinIndices != null && !cnPinyinIndices.isEmpty()) {
                            delegateAdapter.addAdapter(new TitleAdapter(context, "联系人"));
                            delegateAdapter.addAdapter(new ContractSearchAdapter(context, cnPinyinIndices) {
                                @Override
                                public void onSelect(CNPinyinIndex<ContractEntity> entity) {
                                    // When searchMode is set, a pick leaves search mode and
                                    // restores the plain list; otherwise the search results stay
                                    // on screen with the pick recorded.
                                    if (searchMode) {
                                        searchMode = false;
                                        refreshContractList();
                                    }
                                    // toggle(true) and the currentEntity assignment run in the
                                    // same main-thread call, so the button cannot be clicked
                                    // between them.
                                    toggle(true);
                                    currentEntity = entity.cnPinyin.data;
                                }
                            });
                        }
                        delegateAdapter.notifyDataSetChanged();
                    }
                });
    }
    
    private Observable<ArrayList<CNPinyinIndex<ContractEntity>>> createObservable(final String t) {
        // Each subscription indexes contactList against t once and emits a single list; no
        // onCompleted is sent.
        return Observable.create(new Observable.OnSubscribe<ArrayList<CNPinyinIndex<ContractEntity>>>() {
            @Override
            public void call(Subscriber<? super ArrayList<CNPinyinIndex<ContractEntity>>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(CNPinyinIndexFactory.indexList(contactList, t));
                }
            }
        });
    }
    
    private void initAppBar() {
        tvSelectedAll.setVisibility(View.GONE);
    }
    
    /**
     * Both branches style the button the same way; they differ only in showing or hiding
     * ll_search.
     */
    private void toggle(boolean enable) {
        if (searchMode) {
            ll_search.setVisibility(View.VISIBLE);
            tvRight.setBackgroundResource(enable ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);
            tvRight.setTextColor(enable ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_gray_dark));
            tvRight.setClickable(enable);
        } else {
            tvRight.setBackgroundResource(enable ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);
            tvRight.setTextColor(enable ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_gray_dark));
            tvRight.setClickable(enable);
            ll_search.setVisibility(View.GONE);
        }
    }
    
    /**
     * 注解方式点击事件
     *
     * @param view 被点击的View对象
     */
    @OnClick({R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The click acts only when notFastClick allows it and an entry has been picked;
                // otherwise it does nothing.
                if (Utils.notFastClick() && currentEntity != null) {
                    // "zz" opens the transfer screen with the picked id as targetId and leaves
                    // this screen open; "tj" and "share" return the pick as RESULT_OK under
                    // "currentEntity" and close.
                    if (type.equals("zz")) {//转账
                        Intent intent = new Intent(context, SendTransferActivity.class);
                        intent.putExtra("targetId", currentEntity.friend_id);
                        context.startActivity(intent);
                    } else if (type.equals("tj")) {
                        Intent intent = new Intent();
                        intent.putExtra("currentEntity", currentEntity);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if(type.equals("share")) {
                        Intent intent = new Intent();
                        intent.putExtra("currentEntity", currentEntity);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if("share_goods".equals(type)) {
                        // Each share branch reads back the message its starter stored, sends it to
                        // currentEntity.friend_id, then closes.
                        ShareGoodsMessage shareGoodsMessage = getIntent().getParcelableExtra("shareMsg");
                        IMController.shareGoodsMessage(shareGoodsMessage, currentEntity.friend_id);
                        finish();
                    } else if("share_store".equals(type)) {
                        ShareStoreMessage shareStoreMessage = getIntent().getParcelableExtra("shareMsg");
                        IMController.shareStoreMessage(shareStoreMessage, currentEntity.friend_id);
                        finish();
                    } else if("share_video".equals(type)) {
                        ShareVideoMessage shareVideoMessage = getIntent().getParcelableExtra("shareMsg");
                        IMController.shareVideo(shareVideoMessage, currentEntity.friend_id);
                        finish();
                    }  else if("share_life_home".equals(type)) {
                        ShareLifeHomeMessage shareLifeHomeMessage = getIntent().getParcelableExtra("shareMsg");
                        // Chosen by the same dataSorceType that made getData load groups, so in
                        // this branch the pick came from the group list.
                        if("group".equals(dataSorceType)) {
                            IMController.shareLifeHomeMessageToGroup(shareLifeHomeMessage, currentEntity.friend_id);
                        } else {
                            IMController.shareLifeHomeMessage(shareLifeHomeMessage, currentEntity.friend_id);
                        }
                        finish();
                    }else {
                        // Reached for any unrecognised type, including the empty default, even
                        // when an entry is picked.
                        UtilToast.show("请选择好友");
                    }
                }
                break;
            default:
                break;
        }
    }
    
}
