/*
 * Shows one item that can be bought with points, in a pull-to-refresh list, and checks the user's
 * wallet before redeeming it. The item id comes from the intent extra integral_order_id and is
 * stored on integralGoodPost before the first request. Each successful response replaces the list
 * with a single IntegralGoodView and saves the item's point cost in jf. onClick goes through a
 * login check, and then myPost compares the wallet's pay_points with jf. Enough points open
 * ExchangeActivity; too few show a dialog that can lead to IntegralTaskActivity.
 */
package com.lc.fxmedia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.IntegralGoodPost;
import com.lc.fxmedia.conn.MyMywalletAsyPost;
import com.lc.fxmedia.deleadapter.IntegralGoodView;
import com.lc.fxmedia.dialog.AffirmLeftConfirmDialog;
import com.lc.fxmedia.entity.IntegralGoodInfo;
import com.lc.fxmedia.entity.MyMywalletModle;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

public class IntegralGoodDetailsActivity extends BaseActivity {

    TextView mTitleName;
    MyRecyclerview recyclerview;
    SmartRefreshLayout smartRefreshLayout;
    TextView mIntegralGooddetailsDh;

    public IntegralGoodView adapter;

    private IntegralGoodPost integralGoodPost = new IntegralGoodPost(new AsyCallBack<IntegralGoodInfo>() {

        @Override
        public void onSuccess(String toast, int what, IntegralGoodInfo info) throws Exception {
            if (info.code == 0) {
                // The page address is built from the id sent with the request, not from the
                // response, and it replaces whatever url info already held.
                info.url = "https://m.fangxin6.com/v2.0/html/integral_view?integral_id=" + integralGoodPost.integral_id;
                // Saved for the later comparison in myPost's handler, and set nowhere else.
                jf = info.integral;
                setList(new IntegralGoodView(context, info));
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Stops both spinners, whether the request came from the first load or from a
            // pull-to-refresh.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    private MyMywalletAsyPost myPost = new MyMywalletAsyPost(new AsyCallBack<MyMywalletModle>() {
        @Override
        public void onSuccess(String toast, int what, MyMywalletModle info) throws Exception {
            if (info.code == 0) {
                // Both strings are parsed as floats and compared. For example, 120 points against
                // a cost of 100 opens ExchangeActivity, while 80 against 100 shows the dialog.
                if (Float.valueOf(info.data.pay_points) >= Float.valueOf(jf)) {
                    startActivity(new Intent(IntegralGoodDetailsActivity.this, ExchangeActivity.class).putExtra("integral_order_id", getIntent().getStringExtra("integral_order_id")));
                } else {
                    String title = getString(R.string.ts);
                    String content = getString(R.string.integral_msg);
                    String left = getString(R.string.ensure);
                    new AffirmLeftConfirmDialog(IntegralGoodDetailsActivity.this, title, content, left) {
                        @Override
                        public void onAffirm() {
                            context.startActivity(new Intent(context, IntegralTaskActivity.class));
                        }
                    }.show();
                }
            }
        }
    });
    public String jf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_integral_gooddetails);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(context.getResources().getString(R.string.dhsp));
        //初始化下拉刷新
        initRecyclerview(recyclerview);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Repeats the request for the same integral_id, passing false and what 0, where
                // the first load passes only true.
                integralGoodPost.execute(context, false,0);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more fetches nothing. It only closes the spinners, because the list holds a
                // single item.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });

        // integral_id must be assigned before execute, so the request and the url built on success
        // both refer to this item.
        integralGoodPost.integral_id = getIntent().getStringExtra("integral_order_id");
        integralGoodPost.execute(context, true);
    }

    public void onClick() {
        // The wallet request runs only inside the login callback. It first applies that login's
        // token through refreshToken, and 200 is passed through to CheckLoginStartActivity.
        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String token) {
                myPost.refreshToken(token);
                myPost.execute(true);
            }
        }, 200);
    }

}
