/*
 * Shows an article account's introduction and lets the user follow the account or open a chat with
 * it. On create it reads a subscription id from the intent, makes sure it carries an "s" prefix,
 * and requests the account's image, name, description and follow status. The response fills the
 * views and sets is_collect, which decides what the action button does. The follow request and the
 * introduction request both send the id with every "s" removed.
 */
package com.lc.fxmedia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.HomeArticleCollectPost;
import com.lc.fxmedia.conn.HomeArticleIndroductionPost;
import com.lc.fxmedia.entity.ArticleIndroductionResult;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.eventbus.ArticleEvent;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class ArticleIntroductionActivity extends BaseActivity {

    RoundedImageView articleImg;
    TextView titleTv;
    TextView contentTv;
    TextView collectTv;
    private HomeArticleCollectPost collectPost = new HomeArticleCollectPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel result) throws Exception {
            ToastUtils.showShort(result.message);
            // Only a zero code broadcasts an ArticleEvent on the default EventBus and closes the
            // screen. The server message is toasted whatever the code.
            if (result.code == 0) {
                EventBus.getDefault().post(new ArticleEvent(

                ));
                finish();
            }
        }
    });
    private HomeArticleIndroductionPost indroductionPost = new HomeArticleIndroductionPost(new AsyCallBack<ArticleIndroductionResult>() {
        @Override
        public void onSuccess(String toast, int type, ArticleIndroductionResult result) throws Exception {
            if (result.code == 0) {
                // An is_collect of 0 means not followed, and any other value is treated as
                // followed, both for the button label here and in onViewClicked.
                is_collect = result.result.is_collect;
                subscription_name = result.result.subscription_name;
                if (!TextUtil.isNull(result.result.file)) {
                    GlideLoader.getInstance().get(result.result.file, articleImg);
                }
                titleTv.setText(
                        !TextUtil.isNull(result.result.subscription_name) ? result.result.subscription_name : ""
                );
                contentTv.setText(
                        !TextUtil.isNull(result.result.content) ? result.result.content : ""
                );
                // The label reads 关注 (follow) for 0 and 进入文章号 (enter the article account)
                // otherwise.
                collectTv.setText(is_collect == 0 ? "关注" : "进入文章号");
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {

        }
    });
    private String subscription_id;
    public int is_collect;
    private String subscription_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_introduction_layout);
        ButterKnife.bind(this);
        subscription_id = getIntent().getStringExtra("subscription_id");
        // Example: an extra of "123" becomes "s123", while "s123" is kept as is. The prefixed form
        // is the one the chat uses.
        if (!subscription_id.contains("s")) {
            subscription_id = "s" + subscription_id;
        }
        setTitleName("文章号简介");
        getListData(true, 0);
    }

    public void getListData(boolean isShow, int type) {
        // Removes every "s", so "s123" is sent as "123".
        indroductionPost.subscription_id = subscription_id.replace("s", "");
        indroductionPost.execute(isShow, type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The id may be passed with or without the "s" prefix, since onCreate adds it when it is
     * absent.
     */
    public static void launchActivity(Context context, String subscriptionId) {
        context.startActivity(
                new Intent(context, ArticleIntroductionActivity.class)
                        .putExtra("subscription_id", subscriptionId)
        );
    }

    public void onViewClicked() {
        if (is_collect == 0) {
            Log.e("subscription_id","22//"+subscription_id);
            collectPost.subscription_id = subscription_id.replace("s", "");
            collectPost.execute();
        } else {
            Log.e("subscription_id","//"+subscription_id);
                        // The chat gets the prefixed id, while both network requests get the
                        // stripped one.
                        IMController.startPrivateChat(context, subscription_id, subscription_name);
            finish();
        }
    }
}
