/*
 * Shows the details of one group activity order fetched from the server and lets the user share
 * it. The order id comes from the orderid query parameter when the activity is opened by a VIEW
 * intent, and otherwise from the integral_order_id extra. collageDetailsGet runs with that id once
 * the layout is ready, and again whenever a GroupEvent is posted. Each successful fetch stores the
 * bean in currentInfo and fills the recycler; when the fetch ends, shareChatRsaPost runs and its
 * result is kept in rsaContent. A posted CollinglItem opens a share dialog built from rsaContent,
 * currentInfo and that item, and share outcomes come back through the PlatformActionListener
 * methods.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.CollageDetailsGet;
import com.lc.fxmedia.conn.ShareChatRsaPost;
import com.lc.fxmedia.deleadapter.CollageGoodListView;
import com.lc.fxmedia.deleadapter.CollageRuleView;
import com.lc.fxmedia.dialog.ActivityGoodsShareDialog;
import com.lc.fxmedia.entity.CollageDetailBean;
import com.lc.fxmedia.entity.GroupEvent;
import com.lc.fxmedia.entity.ShareChatResult;
import com.lc.fxmedia.recycler.item.CollinglItem;
import com.lc.fxmedia.recycler.item.GoodTitleItem;
import com.lc.fxmedia.recycler.view.CollingTitleView;
import com.lc.fxmedia.recycler.view.CollingView;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.MyRecyclerview;
import com.zcx.helper.http.AsyCallBack;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollageDetailsActivity extends BaseActivity implements PlatformActionListener {
    MyRecyclerview xRecyclerView;
    RelativeLayout mPgxqRlShare;
    RelativeLayout mPgxqRlMore;
    /**
     * title, imageUrl and the two activity ids are copied from the response's header item when
     * type is 0; imageUrl is later passed to the share dialog as its image.
     */
    private String good_id, title, imageUrl, price, group_activity_id,group_activity_attach_id, group_id;
    private int number;

    /**
     * Only a response with code 0 updates rsaContent, so a failed request leaves the previous
     * value in place, which is null before the first success.
     */
    private ShareChatRsaPost shareChatRsaPost = new ShareChatRsaPost(new AsyCallBack<ShareChatResult>() {
        @Override
        public void onSuccess(String toast, int type, ShareChatResult result) throws Exception {
            if (result.code==0){
                rsaContent =result.result;
            }
        }
    });

    /**
     * Latest detail response; the share handler reads stillleft and collinglItem.share_h5 from it,
     * so it must be set before a CollinglItem event arrives.
     */
    public CollageDetailBean currentInfo;

    private CollageDetailsGet collageDetailsGet = new CollageDetailsGet(new AsyCallBack<CollageDetailBean>() {
        @Override
        public void onSuccess(String toast, int type, Object extra, CollageDetailBean info) throws Exception {
            currentInfo = info;
            // Type 0 rebuilds the header with setList for the item, then adds the rule and title
            // views; every success, whatever its type, appends a goods list view built from
            // info.list.
            if (type == 0) {
                imageUrl = info.collinglItem.thumb_img;
                title = info.collinglItem.title;
                group_activity_id = info.collinglItem.group_activity_id;
                group_activity_attach_id = info.collinglItem.group_activity_attach_id;
                setList(new CollingView(context, info.collinglItem));
                addList(new CollageRuleView(context));
                addList(new CollingTitleView(context));
            }
            addList(new CollageGoodListView(context, info.list));

        }

        // Runs after each fetch finishes, so every refresh also requests the share token again,
        // with type group, the request's order id as content and the last stored
        // group_activity_attach_id as extra.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            shareChatRsaPost.type ="group";
            shareChatRsaPost.content =collageDetailsGet.group_activity_attach_id;
            shareChatRsaPost.extra =group_activity_attach_id;
            shareChatRsaPost.execute();
        }
    });

    private ActivityGoodsShareDialog shareDialog;
    private String rsaContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_collage_details);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName(getString(R.string.ptxq));
        // Registered here and unregistered in onDestroy, so onTimeEnd and onEvent receive posts
        // only in between.
        EventBus.getDefault().register(this);
        // Binding must come before initRecyclerview because xRecyclerView is assigned by the
        // generated binding.
        ButterKnife.bind(this);
        initRecyclerview(xRecyclerView);
        Intent intent = getIntent();
        String path = intent.getStringExtra("path");

        // A VIEW intent carries the order id in the data URI's orderid parameter; any other launch
        // passes it as the integral_order_id extra.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri uri = intent.getData();
            collageDetailsGet.group_activity_attach_id = uri.getQueryParameter("orderid");
        } else {
            collageDetailsGet.group_activity_attach_id = getIntent().getStringExtra("integral_order_id");
        }
        collageDetailsGet.execute(this);
    }

    /**
     * With the default thread mode this runs on the posting thread. For VIEW launches the id set
     * in onAsyLayoutInit is kept; otherwise it is read from the extra again before the details are
     * refetched.
     */
    @Subscribe
    public void onTimeEnd(GroupEvent event) {
        if (!"android.intent.action.VIEW".equals(getIntent().getAction())) collageDetailsGet.group_activity_attach_id = getIntent().getStringExtra("integral_order_id");
        collageDetailsGet.execute(this);
    }

    /**
     * The dialog is built on the first event only, so its texts keep rsaContent, stillleft and the
     * item as they were then; later events just show the same dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollinglItem collinglItem) {
        if (shareDialog == null) {
            String ctx = "\u4ed8\u88fd\u9019\u884c\u8a71\u20a4" + rsaContent + "\u20a4\u6253\u958b\u65b9\u4fe1 \u3010 [\u4ec5\u5269" + currentInfo.stillleft + "\u4eba]\u6211" + collinglItem.group_price + "\u5143\u9886\u5230\u4e86" + collinglItem.title + " \u3011\u7b49\u59b3\u4e00\u8d77\u62fc!";
            String text = "[\u4ec5\u5269" + currentInfo.stillleft + "\u4eba]\u6211" + collinglItem.group_price + "\u5143\u9886\u5230\u4e86" + collinglItem.title + ",\u5feb\u6765\u4e00\u8d77\u62fc!";
            GoodTitleItem item = new GoodTitleItem();
            item.title = collinglItem.title;
            item.good_id = collinglItem.goods_id;
            item.store_id = collinglItem.store_id;
            item.is_group = true;
            item.is_group = true;
            shareDialog = new ActivityGoodsShareDialog(this, item, currentInfo.collinglItem.share_h5, imageUrl, text, ctx, "1", currentInfo.stillleft);
            shareDialog.setPlatformActionListener(this);
        }
        shareDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pgxq_rl_more:
                break;
            case R.id.pgxq_rl_share:
                break;
        }
    }


    /**
     * Share callbacks from the dialog's platform listener; each shows one short toast for success,
     * failure or cancel.
     */
    public void onComplete(Platform plat, int action, HashMap<String, Object> result) {
        ToastUtils.showShort("\u5206\u4eab\u6210\u529f");
    }

    public void onError(Platform platform, int action, Throwable error) {
        ToastUtils.showShort("\u5206\u4eab\u5931\u8d25");
    }

    public void onCancel(Platform platform, int action) {
        ToastUtils.showShort("\u5206\u4eab\u53d6\u6d88");
    }
}
