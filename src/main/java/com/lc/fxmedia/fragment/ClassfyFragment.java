package com.lc.fxmedia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.MessageActivity;
import com.lc.fxmedia.activity.ScanQRCodeActivity;
import com.lc.fxmedia.activity.SearchResultActivity;
import com.lc.fxmedia.conn.GoodsTypeLeftListGet;
import com.lc.fxmedia.conn.GoodsTypeTwoThreeListGet;
import com.lc.fxmedia.conn.MessageTypeNumberPost;
import com.lc.fxmedia.deleadapter.CLasfyTwoTitleView;
import com.lc.fxmedia.deleadapter.ClasifyHotAdapter;
import com.lc.fxmedia.deleadapter.ClassilyLeftAdapter;
import com.lc.fxmedia.deleadapter.ClssfyHotGlideView;
import com.lc.fxmedia.deleadapter.ClssfyImageView;
import com.lc.fxmedia.deleadapter.ClssfyThreeItemView;
import com.lc.fxmedia.deleadapter.ClssfyThreeTitleView;
import com.lc.fxmedia.entity.ClassfyFragmentInfo;
import com.lc.fxmedia.entity.ClassfyOneItem;
import com.lc.fxmedia.entity.ClassfyRightInfo;
import com.lc.fxmedia.eventbus.UserInfo;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.recycler.item.ClssfyHotBrandItemItem;
import com.lc.fxmedia.recycler.item.ClssfyImageItem;
import com.lc.fxmedia.recycler.item.ClssfyThreeItemItem;
import com.lc.fxmedia.recycler.item.ClssfyThreeTitleItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Category tab. The top-level response decides between a two-column hot-brand grid and a two-pane
 * layout, where a left category list drives the right-hand sections.
 */
public class ClassfyFragment extends AppV4Fragment {
    @Override
    protected int layoutId() {
        return R.layout.fragment_classfy;
    }
    /**
     * These fields are package-private so that ClassfyFragment_ViewBinding, in the same package,
     * can assign them.
     */
    RelativeLayout mClassfyQr;
    LinearLayout mClassfySearch;
    LinearLayout mClassfyItem2;
    RelativeLayout mClassfyMessage;
    RecyclerView mRecyclerviewItem1;
    RecyclerView mRecyclerviewRight;
    RecyclerView mListView;

    //热门品牌的适配器
    public ClasifyHotAdapter cLassfyOneItemAdapter;
    //分类的适配器
    public ClassilyLeftAdapter classilyLeftAdapter;
    public List<ClassfyOneItem> list = new ArrayList<>();
    public List<ClassfyFragmentInfo> info = new ArrayList<>();
    public VirtualLayoutManager virtualLayoutManager;
    public DelegateAdapter adapter;
    public ClassfyFragmentInfo currentInfo;
    /**
     * 获取商品分类上面的接口
     */
    private GoodsTypeLeftListGet goodsTypeLeftListGet = new GoodsTypeLeftListGet(new AsyCallBack<ClassfyFragmentInfo>() {
        @Override
        public void onSuccess(String toast, int type, ClassfyFragmentInfo listInfo) throws Exception {
            // A non-zero code is ignored, and whatever layout was shown before stays in place.
            if (listInfo.code == 0) {
                currentInfo = listInfo;
                // Level "0" shows only the scroll view with the grid. Any other level shows only
                // the left list and the right panel.
                if (listInfo.level.equals("0")) {
                    scrollView.setVisibility(View.VISIBLE);
                    mClassfyItem2.setVisibility(View.GONE);
                    cLassfyOneItemAdapter = new ClasifyHotAdapter(getActivity(), listInfo.classFyOneItems);
                    mRecyclerviewItem1.setAdapter(cLassfyOneItemAdapter);
                } else {
                    scrollView.setVisibility(View.GONE);
                    mClassfyItem2.setVisibility(View.VISIBLE);
                    mListView.setAdapter(classilyLeftAdapter = new ClassilyLeftAdapter(getActivity(), listInfo.classFyOneItems, new ClassilyLeftAdapter.OnItemSeletcCallBack() {
                        @Override
                        public void onItemClick(ClassfyFragmentInfo.ClassFyOneItem info, boolean isShow) {
                            goodsTypeTwoThreeListGet.classify_adv_id = info.adv_id;
                            goodsTypeTwoThreeListGet.parent_id = info.goods_classify_id;
                            // The second-level request takes the level from the most recent
                            // successful top-level response.
                            goodsTypeTwoThreeListGet.type = currentInfo.level;
                            // The clicked item is passed through execute and comes back as item in
                            // the second-level callback, where it is cast back to ClassFyOneItem.
                            goodsTypeTwoThreeListGet.execute(getContext(), true, info);
                        }
                    }));
                    // Preselects the first category, which requires classFyOneItems to hold at
                    // least one entry.
                    classilyLeftAdapter.selectItem(listInfo.classFyOneItems.get(0), true);
                }

            }
        }
    });
    /**
     * 获取二级三级的数据
     */
    private GoodsTypeTwoThreeListGet goodsTypeTwoThreeListGet = new GoodsTypeTwoThreeListGet(new AsyCallBack<ClassfyRightInfo>() {
        @Override
        public void onSuccess(String toast, int type, Object item, ClassfyRightInfo classListLeftInfo) throws Exception {

            if (classListLeftInfo.code == 0) {
                // Clearing first means that switching categories replaces the right-hand sections
                // rather than appending to them.
                adapter.clear();
                // the selected left item is shown as title, after the banner image if there is one
                if (classListLeftInfo.list.get(0) instanceof ClssfyImageItem) {
                    // Inserting at index 1 keeps the banner at the top, with the selected title
                    // directly under it.
                    classListLeftInfo.list.add(1, (ClassfyFragmentInfo.ClassFyOneItem) item);
                } else {
                    classListLeftInfo.list.add(0, (ClassfyFragmentInfo.ClassFyOneItem) item);
                }
                // Each list entry becomes its own delegate adapter, in list order. Entries of any
                // other type are skipped.
                for (int i = 0; i < classListLeftInfo.list.size(); i++) {
                    if (classListLeftInfo.list.get(i) instanceof ClssfyImageItem) {
                        adapter.addAdapter(new ClssfyImageView(getActivity(), ((ClssfyImageItem) classListLeftInfo.list.get(i))));
                    } else if (classListLeftInfo.list.get(i)instanceof ClassfyFragmentInfo.ClassFyOneItem){
                    adapter.addAdapter(new CLasfyTwoTitleView(getActivity(), ((ClassfyFragmentInfo.ClassFyOneItem) classListLeftInfo.list.get(i))));

                }else if (classListLeftInfo.list.get(i) instanceof ClssfyThreeTitleItem){
                    adapter.addAdapter(new ClssfyThreeTitleView(getActivity(), ((ClssfyThreeTitleItem) classListLeftInfo.list.get(i))));
                }else if (classListLeftInfo.list.get(i) instanceof ClssfyThreeItemItem){
                if (classListLeftInfo.list.size()!=0){
                    adapter.addAdapter(new ClssfyThreeItemView(getActivity(), (ClssfyThreeItemItem) classListLeftInfo.list.get(i)));
                }
                }else if (classListLeftInfo.list.get(i) instanceof ClssfyHotBrandItemItem){
                adapter.addAdapter(new ClssfyHotGlideView(getActivity(), (ClssfyHotBrandItemItem) classListLeftInfo.list.get(i)));
                }
                }
            adapter.notifyDataSetChanged();

            }
        }
    });


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);

        // The hot-brand grid shows two items per row.
        mRecyclerviewItem1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mListView.setLayoutManager(new VirtualLayoutManager(getContext()));
        // The DelegateAdapter must be built with the same VirtualLayoutManager that
        // mRecyclerviewRight uses, or its sections are not laid out.
        virtualLayoutManager = new VirtualLayoutManager(getContext());
        adapter = new DelegateAdapter(virtualLayoutManager);
        mRecyclerviewRight.setLayoutManager(virtualLayoutManager);
        mRecyclerviewRight.setAdapter(adapter);
        goodsTypeLeftListGet.execute(getContext(), true);
        // The unread count is only requested when a token exists. Otherwise the badge is hidden.
        if (!TextUtils.isEmpty(BaseApplication.basePreferences.getToken())){
            messageTypeNumberPost.execute(getContext(),false);
        }else {
            messageNumber.setVisibility(View.GONE);
        }

        ChangeUtils.setViewColor(messageNumber);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated, so events keep arriving until the
        // fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    ScrollView scrollView;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.classfy_search:
                // Opens search with status 0 and an empty name and category id.
                startActivity(new Intent(getContext(), SearchResultActivity.class).putExtra("status", 0).putExtra("goods_name", "").putExtra("goods_classify_id", ""));
                break;
            case R.id.classfy_qr:
               startActivity(new Intent(getContext(),ScanQRCodeActivity.class));
                break;
            case R.id.classfy_message:
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String user_id) {
                        MessageActivity.start(null,"3");
                    }
                    },200);
                break;
        }
    }

    TextView messageNumber;

    private MessageTypeNumberPost messageTypeNumberPost=new MessageTypeNumberPost(new AsyCallBack<MessageTypeNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MessageTypeNumberPost.Info info) throws Exception {
            if (info.code==0){
                // Total badge count is the sum of three counts, e.g. "2", "0" and "5" give 7. Each
                // field must be a decimal integer string, or parseInt throws out of onSuccess.
                int num=Integer.parseInt(info.common)+Integer.parseInt(info.express)+Integer.parseInt(info.activity);
                MoneyUtils.setmessage(messageNumber,num);
            }
        }
    });

    /**
     * POSTING runs this on the poster's thread. Since it touches messageNumber, the UserInfo event
     * must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo userInfo) {
        Log.e("onEvent: ", "classfy" + userInfo.state);
        // State 2 switches the request to the new token before fetching the count. State 0 hides
        // the badge. Any other state changes nothing.
        if (userInfo.state == 2) {
            messageTypeNumberPost.refreshToken(userInfo.token);
            messageTypeNumberPost.execute(getContext(),false);
        }else if (userInfo.state==0){
            messageNumber.setVisibility(View.GONE);
        }

    }

}
