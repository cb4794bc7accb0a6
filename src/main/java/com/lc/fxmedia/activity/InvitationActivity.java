/*
 * Shows the invite screen: once the layout has loaded asynchronously, it binds views, fills a
 * RecyclerView from InvitationPost and fetches a logo through WebLogoGet. A tap on an invite title
 * item arrives as an EventBus event on the main thread. That tap opens a share dialog whose link
 * carries a stored preference value and whose image is the fetched logo. Registration with
 * EventBus happens in onAsyLayoutInit and is undone in onDestroy.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.InvitationAdapter;
import com.lc.fxmedia.conn.IntegralGoodListPost;
import com.lc.fxmedia.conn.InvitationPost;
import com.lc.fxmedia.conn.WebLogoGet;
import com.lc.fxmedia.dialog.NormalShareDialog;
import com.lc.fxmedia.recycler.item.InvitationTitleItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//邀请有礼
public class InvitationActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Set by ButterKnife.bind in onAsyLayoutInit, and null before that.
     */
    TextView mTitleName;
    RecyclerView recyclerview;
    SmartRefreshLayout smartRefreshLayout;

    public InvitationAdapter invitationAdapter;

    public IntegralGoodListPost.Info currentInfo;
    public NormalShareDialog normalShareDialog;
    /**
     * Stays null until WebLogoGet succeeds with code 0, so a share opened before then gets a null
     * logo.
     */
    public String logo;
    public WebLogoGet webLogoGet = new WebLogoGet(new AsyCallBack<WebLogoGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, WebLogoGet.Info info) throws Exception {
            // Any non-zero code leaves the previous logo untouched.
            if (info.code == 0) {
                logo = info.message;
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated asynchronously; view setup waits for onAsyLayoutInit rather than
        // running here.
        setContentViewAsy(R.layout.activity_invition);
    }

    /**
     * As a field initializer this request object exists before onCreate, but its callbacks use
     * invitationAdapter and smartRefreshLayout, so execute must run only after onAsyLayoutInit has
     * set them.
     */
    private InvitationPost invitationPost = new InvitationPost(new AsyCallBack<InvitationPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, InvitationPost.Info info) throws Exception {
            if (info.code == 0) {
                // Hands the returned list to the adapter; on a non-zero code the shown list is
                // left as it was.
                invitationAdapter.setList(info.list);
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Stops both indicators once the request ends, covering a refresh started from the
            // listener below.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding comes first because the following lines use the bound title, list and refresh
        // views.
        ButterKnife.bind(this);
        mTitleName.setText(getResources().getString(R.string.yayl));
        EventBus.getDefault().register(this);
        invitationAdapter = new InvitationAdapter(context);
        recyclerview.setAdapter(invitationAdapter);
        recyclerview.setLayoutManager(invitationAdapter.verticalLayoutManager(context));

        // With both pull gestures off, the user cannot trigger the listener below; if refresh were
        // enabled it would re-run InvitationPost, while load more only closes the indicators.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                invitationPost.execute();
            }
        });
        // The logo and list requests run independently, so their results can arrive in either
        // order.
        webLogoGet.execute(false);
        invitationPost.execute();
    }

    /**
     * Runs on the main thread because it builds and shows a dialog; each posted
     * InvitationTitleItem creates a new dialog and replaces the stored reference to the previous
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvitationTitleItem item){
        // The invite link appends the value from basePreferences.getParamter() after token=, so
        // each shared link carries that stored value.
        normalShareDialog = new NormalShareDialog(this, "https://m.share-app.example/v2.0/register/invite?token=" + BaseApplication.basePreferences.getParamter(), logo, "邀请你加入我们邀请新人注册单，赚双重红包");
        normalShareDialog.setType(0);
        // This activity receives the share results, and its three callbacks below ignore them.
        normalShareDialog.setPlatformActionListener(this);
        normalShareDialog.show();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in onAsyLayoutInit so EventBus stops delivering events
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
