/*
 * Shows the list of collected personal-information items. Once the asynchronous layout is ready,
 * it sets up the title bar and a vertical RecyclerView. It then posts one request and fills the
 * list with an InfoCollectionAdapter built from the response's content. initView must run before
 * initData, because the success callback writes into infoList.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.InfoCollectionAdapter;
import com.lc.fxmedia.conn.PersonalInfoCollectionPost;
import com.lc.fxmedia.entity.InfoCollectionBean;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class PersonalInfoCollectionActivity extends BaseActivity {

    private RecyclerView infoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is requested here; views are looked up later in onAsyLayoutInit, not in
        // this method.
        setContentViewAsy(R.layout.activity_personal_info_collection);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // The order matters: infoList and its layout manager must exist before the request's
        // success callback sets the adapter.
        initView();
        initData();
    }

    private void initData() {
        new PersonalInfoCollectionPost(new AsyCallBack<InfoCollectionBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, InfoCollectionBean infoCollectionBean) throws Exception {
                // Each success installs a fresh adapter over the returned content rather than
                // updating an existing one.
                infoList.setAdapter(new InfoCollectionAdapter(context,infoCollectionBean.content));
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                // On failure only the server's message is shown, and the list stays empty.
                UtilToast.show(toast);
            }
        }).execute();
    }

    private void initView() {
        setMyTitleName();
        infoList=findViewById(R.id.info_list);
        infoList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 设置标题
     */
    public void setMyTitleName() {
        FrameLayout mTitleBarHighLayout = findViewById(R.id.title_bar_high_layout);
        // Pads the title bar by the status-bar height, so the title is not drawn under the status
        // bar.
        int height = UIUtil.getNoticeHeight(this);
        UIUtil.setStatusBarHeight(mTitleBarHighLayout, height);
        TextView mTitleName = findViewById(R.id.title_tv);
        mTitleName.setVisibility(View.VISIBLE);
        mTitleName.setText("个人信息收集清单");
        FrameLayout mBack = findViewById(R.id.back_iv);
        mBack.setVisibility(View.VISIBLE);
        // Back finishes the activity and then hides the soft keyboard. The null checks stop a
        // crash when no view has focus or the focused view has no window token.
        mBack.setOnClickListener(v -> {
            finish();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }
}
