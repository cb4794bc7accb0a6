/*
 * Shows the user's membership: avatar, current level, growth value, the points still needed for
 * the next level, and a list of all ranks. A single MemberPost, created with the activity, is
 * executed on first layout and again on each pull to refresh. Its success callback fills the views
 * and replaces the adapter's list, and its end callback stops the refresh indicators. A click
 * handler opens the upgrade screen or a member-price web page.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.MemberPost;
import com.lc.fxmedia.deleadapter.MemberView;
import com.lc.fxmedia.entity.MemberInfo;
import com.lc.fxmedia.view.MyRecyclerview;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class MemberActivity extends BaseActivity {

    @BindView(R.id.member_my)
    TextView mMemberMy;
    @BindView(R.id.rl_member)
    LinearLayout rl_member;
    @BindView(R.id.member_nextgrade)
    TextView mMemberNextgrade;
    @BindView(R.id.recyclerview)
    MyRecyclerview recyclerview;
    @BindView(R.id.member_myavatar)
    RoundedImageView mMemberMyavatar;
    @BindView(R.id.mylevel_tv)
    TextView mylevel_tv;
    @BindView(R.id.member_refresh_layout)
    SmartRefreshLayout mMemberRefreshLayout;


    /**
     * Its public wntjItem list is cleared and refilled on each successful response.
     */
    private MemberView memberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_member2);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.member));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        memberAdapter = new MemberView(context, new ArrayList<>());
        recyclerview.setAdapter(memberAdapter);

        // Load-more is off because each response replaces the whole rank list; the onLoadMore
        // handler only closes the indicators.
        mMemberRefreshLayout.setEnableLoadMore(false);
        mMemberRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mMemberRefreshLayout.finishLoadMore();
                mMemberRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                memberPost.execute(context, false);
            }
        });
        // memberPost is already set here, because field initializers run during construction,
        // before this method.
        memberPost.execute(context, true);
    }


    /**
     * Built at construction, before any view is bound. Its callbacks touch views only after a
     * response, and responses come only after the execute calls in onAsyLayoutInit.
     */
    private MemberPost memberPost = new MemberPost(new AsyCallBack<MemberInfo>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
            mMemberRefreshLayout.finishLoadMore();
            mMemberRefreshLayout.finishRefresh();
        }

        @Override
        public void onSuccess(String toast, int type, MemberInfo t) throws Exception {
            // A non-zero code leaves every view unchanged.
            if (t.getCode() == 0) {
                GlideLoader.getInstance().get(t.getResult().getAvatar(), mMemberMyavatar, R.mipmap.my_default_big);
                // The level label is the mark followed by the rank name, with no separator between
                // them.
                mylevel_tv.setText(t.getResult().getNow().getMark()+t.getResult().getNow().getRank_name());
                mMemberMy.setText("我的成长值" + t.getResult().getGrowth_value());
                // The points left are the next level's minimum, sent as a string, minus the
                // current growth value; for example, a minimum of "500" and a growth of 320 shows
                // 180.
                if (t.getResult().getNext().getMin_points()!=null){
                    mMemberNextgrade.setText("距下一等级还需" +
                            (Integer.parseInt(t.getResult().getNext().getMin_points()) - t.getResult().getGrowth_value()) + "成长值,  "+ "提升成长值>");
                }
                memberAdapter.wntjItem.clear();
                memberAdapter.wntjItem.addAll(t.getResult().getRank_list());
                memberAdapter.notifyDataSetChanged();
                recyclerview.setFocusable(false);
                // This check runs after the points message, so when the next level has no mark the
                // top-level text replaces that message.
                if(t.getResult().getNext().getMark()==null){
                    mMemberNextgrade.setText("您已是最高等级会员");
                }
            }
        }
    });
   public int i=1;

    /**
     * Dispatches by view id. The next-grade text opens EnhanceMemberActivity through
     * startVerifyActivity, the member row opens a web page titled "会员专享价", and any other id does
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.member_nextgrade:
                startVerifyActivity(EnhanceMemberActivity.class);
                break;
            case R.id.rl_member:
            WebActivity.startActivitys(this,"会员专享价","https://m.shop.example/v2.0/rank/premium_price");
            break;
        }

    }
}
