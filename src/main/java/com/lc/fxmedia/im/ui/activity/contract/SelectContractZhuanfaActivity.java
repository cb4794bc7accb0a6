/*
 * Lets the user pick several contacts from a server-loaded list and narrow it with a pinyin
 * search. getData requests the list through ContractListDao, and its callback appends the results
 * to contactList. The ContractAdapter built in refreshContractList holds that same list, so the
 * async result only needs a notify. Picks are kept in mSelectList as CNPinyin entries whose
 * data.isSelect flag the adapters flip, and each change goes through toggle to restyle the confirm
 * button. Search text is debounced and matched off the main thread, then replaces the list with a
 * title row plus matches until a pick rebuilds the plain list.
 */
package com.lc.fxmedia.im.ui.activity.contract;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.im.dao.ContractListDao;
import com.lc.fxmedia.im.entity.ContractEntity;
import com.lc.fxmedia.im.entity.SelectContractEntity;
import com.lc.fxmedia.im.ui.adapter.delegate.ContractAdapter;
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

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SelectContractZhuanfaActivity extends BaseActivity{
    
    /**
     * Root view that receives the gradient background from initAppBar.
     */
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    
    @BindView(R.id.rv_contract)
    RecyclerView rvContract;
    
    /**
     * Confirm button; toggle sets its background, text colour, count label and clickability.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    
    @BindView(R.id.et_search)
    WiseEditText et_search;
    
    private boolean searchMode = false;
    
    /**
     * Created in initSearch and unsubscribed in onDestroy, so search results stop arriving once
     * the activity is destroyed.
     */
    private Subscription subscription;
    /**
     * Shared by ContractAdapter and the search index, and filled in place by the network callback
     * rather than replaced, so both keep working on the same instance.
     */
    List<CNPinyin<ContractEntity>> contactList = new ArrayList<>();
    
    ContractAdapter contractAdapter;
    DelegateAdapter delegateAdapter;
    
    private ArrayList<Message> zhuanMess;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contract_zhuanfa);
        // Binding must come before the init calls below, because each of them touches the bound
        // views.
        ButterKnife.bind(this);
        setTitleName(getString(R.string.select_contract));
        initAppBar();
        initContractRecyclerView();
        initSearch();
        // If the "zhuanMess" extra is absent the field is null; the cast assumes the extra holds
        // an ArrayList of Message.
        zhuanMess = (ArrayList<Message>) getIntent().getSerializableExtra("zhuanMess");
    }
    
    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
    
    /**
     * The VirtualLayoutManager with a DelegateAdapter lets the plain list and the search layout
     * (title plus matches) be swapped by clearing and re-adding sub-adapters.
     */
    private void initContractRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvContract.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvContract.setAdapter(delegateAdapter);
        // getData only starts the request, so refreshContractList builds the adapter over a
        // still-empty contactList, which the callback fills later.
        getData();
        refreshContractList();
    }
    
    /**
     * Last applied server response; the backspace handler walks its result list, so it stays null
     * until a response with at least one contact arrives.
     */
    private SelectContractEntity entity;
    
    private void getData() {
        // Clearing first keeps a repeated call from appending duplicate rows to the list the
        // adapter shows.
        contactList.clear();
        ContractListDao contractListDao = new ContractListDao(new AsyCallBack<SelectContractEntity>() {
            @Override
            public void onSuccess(String toast, int type, Object o, SelectContractEntity ent) throws Exception {
                // Only code "0" with a non-empty result is applied; other codes and empty results
                // are dropped without a message and leave entity unchanged.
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
        // The extra defaults to true, which excludes the current member through not_user_id; when
        // it is false, the query is scoped by the "group_id" extra through chat_group_id instead.
        if (getIntent().getBooleanExtra("isCreateGroup", true)) {
            contractListDao.not_user_id = BaseApplication.basePreferences.readMemberId();
        } else {
            contractListDao.chat_group_id = getIntent().getStringExtra("group_id");
        }
        contractListDao.execute();
    }
    
    /**
     * Drops every sub-adapter, including search results, and builds a fresh ContractAdapter over
     * contactList; mSelectList survives because it is a field.
     */
    private void refreshContractList() {
        delegateAdapter.clear();
        contractAdapter = new ContractAdapter(this, contactList) {
            @Override
            public void onSelect(CNPinyin<ContractEntity> cnPinyin) {
                // The flag already holds the new state when onSelect runs: true adds the entry,
                // false removes it.
                if (cnPinyin.data.isSelect) {
                    mSelectList.add(cnPinyin);
                } else {
                    mSelectList.remove(cnPinyin);
                }
                // For example, two picks give an enabled button labelled with the count 2; zero
                // picks disable it.
                toggle(mSelectList.size() > 0 ? true : false);
            }
        };
        delegateAdapter.addAdapter(contractAdapter);
        delegateAdapter.notifyDataSetChanged();
    }
    
    private void initSearch() {
        // Backspace in an empty search box removes the most recent pick, like deleting the last
        // chip.
        et_search.setSoftKeyListener(new View.OnKeyListener() {
            
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // While there is text, the key is not consumed, so the box deletes a character
                    // normally.
                    if (et_search.getText().toString().length() > 0) {
                        return false;
                    } else {
                        if (mSelectList.size() > 0) {
                            // Clears the flag on the first loaded contact whose friend_id matches
                            // the last pick, so the rebuilt list shows it unchecked.
                            for (ContractEntity entity : SelectContractZhuanfaActivity.this.entity.result) {
                                if (entity.friend_id.equals(mSelectList.get(mSelectList.size() - 1).data.friend_id)) {
                                    entity.isSelect = false;
                                    break;
                                }
                            }
                            mSelectList.remove(mSelectList.size() - 1);
                            toggle(mSelectList.size() > 0 ? true : false);
                            refreshContractList();
                            return true;
                        } else {
                            // Consumed even with nothing picked, so backspace on an empty box has
                            // no further effect.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        TextViewChangedOnSubscribe subscribe = new TextViewChangedOnSubscribe();
        subscribe.addTextViewWatcher(et_search);
        // The query waits for 300 ms of quiet on the main thread, and switchMap drops pending work
        // for older text, so only the newest query reaches onNext.
        subscription = Observable.create(subscribe)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Func1<String, Observable<ArrayList<CNPinyinIndex<ContractEntity>>>>() {
                    @Override
                    public Observable<ArrayList<CNPinyinIndex<ContractEntity>>> call(final String t) {
                        return Observable.create(new Observable.OnSubscribe<ArrayList<CNPinyinIndex<ContractEntity>>>() {
                            @Override
                            public void call(Subscriber<? super ArrayList<CNPinyinIndex<ContractEntity>>> subscriber) {
                                if (!subscriber.isUnsubscribed()) {
                                    // Indexes contactList against the query on an io thread;
                                    // observeOn hands the result back to the main thread.
                                    subscriber.onNext(CNPinyinIndexFactory.indexList(contactList, t));
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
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
                        // When there are no matches, the current screen stays as it is; the plain
                        // list only returns through refreshContractList.
                        if (cnPinyinIndices == null || cnPinyinIndices.isEmpty()) {
                            return;
                        }
                        delegateAdapter.clear();
                        delegateAdapter.addAdapter(new TitleAdapter(context, "联系人"));
                        delegateAdapter.addAdapter(new ContractSearchAdapter(context, cnPinyinIndices) {
                            @Override
                            public void onSelect(CNPinyinIndex<ContractEntity> cnPinyinIndex) {
                                if (cnPinyinIndex.cnPinyin.data.isSelect) {
                                    mSelectList.add(cnPinyinIndex.cnPinyin);
                                } else {
                                    mSelectList.remove(cnPinyinIndex.cnPinyin);
                                }
                                // Setting empty text also fires the watcher, so a debounced query
                                // for the empty string follows.
                                et_search.setText("");
                                refreshContractList();
                                toggle(mSelectList.size() > 0 ? true : false);
                            }
                            
                        });
                        delegateAdapter.notifyDataSetChanged();
                    }
                });
    }

    
    /**
     * Picks in the order they were made; the last element is what backspace removes.
     */
    private ArrayList<CNPinyin<ContractEntity>> mSelectList = new ArrayList<>();
    
    private void initAppBar() {
        int[] colors = new int[]{0xFFF74746, 0xFFF67E4B};
        GradientDrawable gradientDrawableRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        rlRoot.setBackground(gradientDrawableRight);
    }
    
    /**
     * The single place that maps the selection count to the confirm button; the disabled state is
     * also not clickable.
     */
    private void toggle(boolean enable) {
        tvRight.setBackgroundResource(enable ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);
        tvRight.setTextColor(enable ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_gray_dark));
        tvRight.setText(enable ? "确定("+mSelectList.size()+")" : "确定");
        tvRight.setClickable(enable);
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
                Utils.notFastClick();
                break;
            default:
                break;
        }
    }
    
    @Override
    public void finish() {
        // The transition is set after super.finish so it applies to this closing.
        super.finish();
        overridePendingTransition(R.anim.anim_activity_in, R.anim.push_bottom_out);
    }
    
}
