/*
 * Shows the current user's blacklist, lets the user filter it by keyword from a search field, and
 * removes an entry after confirmation. initData posts GetBlackListPost and replaces the adapter
 * data with the result. Tapping a row opens a dialog whose confirm step fills the shared
 * setBlacklistPost fields and executes it. When that server call reports type 0, the same user id
 * is also removed from the IM client's blacklist, then the list is reloaded unfiltered and the
 * dialog is closed. initView must run before initData, because the success callback writes into
 * adapter.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.GetBlackListPost;
import com.lc.fxmedia.conn.SetBlacklistPost;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.UserEntity;
import com.lc.fxmedia.im.ui.adapter.quick.BlackListAdapter;
import com.lc.fxmedia.rider.rbase.MyBaseActivity;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends MyBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        initView();
        setTitleName("黑名单");
        initData("");
    }

    /**
     * An empty keyword, as passed on create and after a removal, loads the unfiltered list. The
     * response replaces the previous adapter contents instead of appending to them.
     */
    private void initData(String keywords) {
        new GetBlackListPost(keywords, new AsyCallBack<BaseEntity<List<UserEntity>>>() {
            @Override
            public void onSuccess(String toast, int type, BaseEntity<List<UserEntity>> listBaseEntity) throws Exception {
                super.onSuccess(toast, type, listBaseEntity);
                adapter.setNewData(listBaseEntity.result);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(BlackListActivity.this);
    }


    public void onBack(View view) {
        this.finish();
    }

    protected RecyclerView recyclerview;
    BlackListAdapter adapter;

    private void initView() {
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the RecyclerView has an adapter before the first response
        // arrives.
        adapter = new BlackListAdapter(new ArrayList<>());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is stored in a field so the removal callback can dismiss it after the
                // IM-side removal succeeds; any earlier failure leaves it open.
                dialog = new MyStyleDialog(BlackListActivity.this, "确定要移除黑名单吗?", "", "取消", "确认") {
                    @Override
                    protected void onCancel() {
                        dismiss();
                    }

                    @Override
                    protected void OnConfirm() {
                        // The one setBlacklistPost instance is reused for every removal. user_id
                        // keeps the last confirmed row's friend_id until the next confirm
                        // overwrites it, and the success callback reads it back from there.
                        setBlacklistPost.status = "0";
                        // The row is looked up through the activity's adapter field, using the
                        // position captured when the row was tapped.
                        setBlacklistPost.user_id = BlackListActivity.this.adapter.getItem(position).friend_id;
                        setBlacklistPost.execute(0);
                    }
                };
                dialog.show();
            }
        });
        et = (EditText) findViewById(R.id.et);

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the keyboard's search action runs a query. Returning false for other
                // actions leaves them to the default handling.
                if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                    initData(et.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

    }

    protected EditText et;

    /**
     * Created during field initialization, before onCreate runs, and shared by every removal
     * started from the dialog.
     */
    SetBlacklistPost setBlacklistPost = new SetBlacklistPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            super.onSuccess(toast, type, s);
            UtilToast.show(toast);
            // The server's toast is shown for every success response, but only type 0 goes on to
            // update the IM client's blacklist.
            if (type == 0) {
                // The server list is updated first and the IM client's list second, so the local
                // removal happens only after the server call has succeeded.
                IMController.removeToBlacklist(setBlacklistPost.user_id, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        UtilToast.show("移除成功");
                        initData("");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });
    MyStyleDialog dialog;
}
