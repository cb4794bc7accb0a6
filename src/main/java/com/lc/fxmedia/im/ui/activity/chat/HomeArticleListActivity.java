/*
 * Shows the user's followed subscription accounts in a list, with keyword search and an unfollow
 * action. onCreate binds the views, registers on EventBus and triggers the first fetch. Every
 * fetch goes through getListData, which copies the current keyword into listPost before executing
 * it; listPost's callbacks then fill the adapter and toggle the empty view. Row actions arrive
 * through ArticleListen, which either opens a private chat or confirms an unfollow, keeping the
 * row index in the position field so canclePost's success callback can remove that row. An
 * ArticleEvent clears the search and reloads the list.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.ArticleSearchListActivity;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.conn.HomeArticleCanclePost;
import com.lc.fxmedia.conn.HomeArticleListPost;
import com.lc.fxmedia.dialog.AffirmDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.entity.HomeArticleResult;
import com.lc.fxmedia.eventbus.ArticleEvent;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.entity.MyArticleEntity;
import com.lc.fxmedia.im.ui.adapter.quick.HomeArticleListAdapter;
import com.lc.fxmedia.listener.OnCustomListen;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeArticleListActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_plus)
    ImageView addImg;
    @BindView(R.id.official_search_et)
    EditText searchEt;
    @BindView(R.id.ll_title_root)
    LinearLayout llTitleRoot;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Created in onCreate before any request is executed, so the callbacks of both posts below
     * find it set.
     */
    HomeArticleListAdapter listAdapter;
    @BindView(R.id.lly_empty)
    LinearLayout llyEmpty;

    private AffirmDialog affirmDialog;
    /**
     * Copied into listPost.keywords on every fetch, and reset to "" whenever the search box is
     * emptied or an ArticleEvent arrives.
     */
    private String keyword = "";
    /**
     * Adapter index of the row whose unfollow dialog was opened last. canclePost reads it on
     * success, so it must still point at the same row when the response comes back.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initAppBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new HomeArticleListAdapter(new ArrayList<>(), new ArticleListen());
        recyclerView.setAdapter(listAdapter);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search and is consumed with true; other
                // actions return false so their default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchEt.getText().toString();
                    getListData(true, 0);
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing non-empty text fetches nothing until search is pressed, but emptying the
                // box reloads the unfiltered list at once, with isShow false rather than the true
                // used for explicit searches.
                if (editable.toString().equals("")) {
                    keyword = "";
                    getListData(false, 0);
                }
            }
        });
        // Initial load, sent with the still-empty keyword.
        getListData(true, 0);
    }

    /**
     * The server message is toasted whatever the code; only code 0 removes the row at position.
     */
    private HomeArticleCanclePost canclePost = new HomeArticleCanclePost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel t) throws Exception {
            ToastUtils.showShort(t.message);
            if (t.code == 0) {
                listAdapter.remove(position);
                listAdapter.notifyDataSetChanged();
                // When the last row is removed, the adapter is reset and the empty view shown
                // here, because no list request follows that would reach listPost's onEnd.
                if (listAdapter.getData().size() == 0) {
                    listAdapter.setNewData(null);
                    llyEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    });

    private HomeArticleListPost listPost = new HomeArticleListPost(new AsyCallBack<HomeArticleResult>() {
        @Override
        public void onSuccess(String toast, int type, HomeArticleResult homeArticleResult) throws Exception {
            // A nonzero code leaves the rows from the previous load in place.
            if (homeArticleResult.code == 0) {
                listAdapter.setNewData(homeArticleResult.result);
            }
        }

        // Shows the empty view when the adapter holds no rows and hides it otherwise, judging by
        // whatever data onSuccess or an earlier load left there.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            if (listAdapter.getData().size() <= 0) {
                llyEmpty.setVisibility(View.VISIBLE);
            } else {
                llyEmpty.setVisibility(View.GONE);
            }
        }
    });

    /**
     * listPost is one reused instance, so the keyword has to be copied onto it before each
     * execute; isShow and type are passed through unchanged.
     */
    private void getListData(boolean isShow, int type) {
        listPost.keywords = keyword;
        listPost.execute(isShow, type);
    }

    private void initAppBar() {
        // Title bar background is a horizontal gradient between the two colours.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFF74746, 0xFFF67E4B});
        llTitleRoot.setBackground(gradientDrawable);
        // Pushes the title row down by the status bar height so its content sits below the status
        // bar. The cast requires rlTitle's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
        layoutParams.topMargin = Utils.getStatusBarHeight(context);
        rlTitle.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.iv_plus})
    public void onViewClicked() {
        startActivity(new Intent(context, ArticleSearchListActivity.class));
    }

    /**
     * Any ArticleEvent clears both the search box and keyword and reloads the full list with
     * isShow true.
     */
    @Subscribe
    public void getArticleList(ArticleEvent articleEvent) {
        //刷新列表
        searchEt.setText("");
        keyword = "";
        getListData(true, 0);
    }

    private class ArticleListen implements OnCustomListen {
        @Override
        public void setListen(int pos, String key, Object object) {
            // Both keys handled below expect a MyArticleEntity as the object.
            MyArticleEntity entity = (MyArticleEntity) object;
            switch (key) {
                case "点击item":
                    // Opens a private chat whose id is the subscription id prefixed with "s",
                    // titled with the subscription name.
                    IMController.startPrivateChat(context, "s" + entity.subscription_id, entity.subscription_name);
                    break;
                case "取消关注":
                    // Captured before the dialog opens so the success callback knows which row to
                    // drop; the request itself runs only if the user confirms through onAffirm.
                    position = pos;
                    affirmDialog = new AffirmDialog(context, "您确定取消关注\n" + "【" + entity.subscription_name + "】" + "吗？") {
                        @Override
                        public void onAffirm() {
                            // The id is set on the shared canclePost just before it is executed.
                            canclePost.subscription_id = entity.subscription_id;
                            canclePost.execute();
                        }
                    };
                    affirmDialog.show();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus keeps a reference to the
        // destroyed activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
