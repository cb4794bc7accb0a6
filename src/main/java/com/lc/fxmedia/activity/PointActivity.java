/*
 * Shows the points (积分) screen: a two-column grid of goods with a header holding the member's
 * points, a sign-in panel, an ad and a classification tab row. onCreate starts a chain of
 * requests. The classification result fills classifyList and inflates the header. With a stored
 * token, the member-info request fills the header and then loads goods; without one, goods load
 * directly. The goods result replaces mList and attaches the header. Signing in reloads member
 * info, and logging in from the header restarts the whole chain.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.GoodPointAdapter;
import com.lc.fxmedia.adapter.basequick.PointClassifyAdapter;
import com.lc.fxmedia.conn.IntegralHomePost;
import com.lc.fxmedia.conn.PointClassfyPost;
import com.lc.fxmedia.conn.PointGoodListPost;
import com.lc.fxmedia.conn.SignInPost;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.IntegralHomeInfo;
import com.lc.fxmedia.entity.PointClassfyModel;
import com.lc.fxmedia.entity.PointGoodListModel;
import com.lc.fxmedia.im.ui.activity.account.LoginActivity;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.CircleImageView;
import com.lc.fxmedia.view.PointTabView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:积分
 */
public class PointActivity extends BaseActivity {
    /**
     * These four views are filled by ButterKnife.bind in onCreate, by way of
     * PointActivity_ViewBinding.
     */
    TextView mTitleName;
    ImageView mTitleRightImage;
    RecyclerView rv ;
    SmartRefreshLayout refreshLayout;
    /**
     * Set by initHeaderView, which replaces it with a newly inflated header on every
     * classification success. The header subviews below always point into the latest one.
     */
    private View headerView;
    private CircleImageView civ;
    private TextView tv_point_num;
    private TextView tv_sign;
    private RelativeLayout rlLogin;
    private RelativeLayout rlNoSign;
    private RelativeLayout rlSign;
    private TextView tv_points;
    private TextView tv_tomorrow;
    private TextView tv_has_sign;
    private RecyclerView rv_classify;
    private ImageView iv_adv;
    /**
     * Shared with the header's PointClassifyAdapter. Once loaded, its first entry is always the
     * synthetic "全部" item.
     */
    private List<PointClassfyModel.ResultBean> classifyList = new ArrayList<>();
    /**
     * GoodPointAdapter is built over this same list, so it is changed in place and then followed
     * by notifyDataSetChanged.
     */
    private List<PointGoodListModel.ResultBean.DataBean> mList = new ArrayList<>();
    private GoodPointAdapter adapter;
    /**
     * The callbacks refer to request fields declared further down. That works because they run
     * only after execute, by which time every field initializer has run.
     */
    private PointClassfyPost pointClassfyPost = new PointClassfyPost(new AsyCallBack<PointClassfyModel>() {
        @Override
        public void onSuccess(String toast, int type, Object o, PointClassfyModel model) throws Exception {
            super.onSuccess(toast, type, o, model);
            // Only code 0 changes anything. Any other code leaves the list and header as they
            // were, and the chain stops here.
            if (model.getCode() == 0) {
                classifyList.clear();
                List<PointClassfyModel.ResultBean> result = model.getResult();

                // Puts a selected "全部" item with an empty id ahead of the server's
                // classifications.
                PointClassfyModel.ResultBean e = new PointClassfyModel.ResultBean();
                e.setSelect(true);
                e.setIntegral_classify_id("");
                e.setTitle("全部");
                classifyList.add(e);
                classifyList.addAll(result);
                // The header is built after classifyList is filled, so its tab adapter sees the
                // full list.
                initHeaderView();
                // Both branches end in pointGoodListPost, which needs the header built just above.
                if (!TextUtils.isEmpty(BaseApplication.basePreferences.getToken())){
                    integralHomePost.execute(false);
                }else {
                    pointGoodListPost.integral_classify_id = "0";
                    pointGoodListPost.execute(false);
                }
            }
        }
    });
    private IntegralHomePost integralHomePost = new IntegralHomePost(new AsyCallBack<IntegralHomeInfo>() {

        @Override
        public void onSuccess(String toast, int type, IntegralHomeInfo info) throws Exception {
            // Only code 0 updates the header and requests goods. Otherwise the logged-in path
            // loads no goods.
            if (info.code == 0) {

                // The ad view is only ever made visible here, never hidden again.
                if (info.adv.file != null && !TextUtils.isEmpty(info.adv.file)) {
                    iv_adv.setVisibility(View.VISIBLE);
                    GlideLoader.getInstance().get(info.adv.file,iv_adv);
                }
                // sign_state "0" shows the not-yet-signed panel with its sign button. Any other
                // value shows the signed panel; for example, continuous_days 3 gives "已经连续签到3天".
                if (info.memberInfo.sign_state.equals("0")) {
                    rlLogin.setVisibility(View.GONE);
                    rlNoSign.setVisibility(View.VISIBLE);
                    rlSign.setVisibility(View.GONE);
                    GlideLoader.getInstance().get(info.memberInfo.avatar,civ,R.mipmap.my_default_big);
                    tv_point_num.setText(info.memberInfo.integral);

                    // The listener is replaced on each member-info success, so only one sign
                    // request is wired at a time.
                    tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            signInPost.execute(false);
                        }
                    });

                } else {
                    rlLogin.setVisibility(View.GONE);
                    rlNoSign.setVisibility(View.GONE);
                    rlSign.setVisibility(View.VISIBLE);
                    // Appends ">" to the points, so "120" shows as "120>".
                    tv_points.setText(info.memberInfo.pay_points +">");
                    tv_has_sign.setText("已经连续签到"+info.memberInfo.continuous_days+"天");
                    tv_tomorrow.setText("明天+"+info.memberInfo.integral);
                }
                pointGoodListPost.integral_classify_id = "0";
                pointGoodListPost.execute(false);

                }
        }

        // Overridden with an empty body.
        @Override
        public void onEnd(String toast, int type) throws Exception {
        }
    });

    private SignInPost signInPost = new SignInPost(new AsyCallBack<Info>(){

        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // After a successful sign-in, member info is reloaded so the header switches to
                // the signed panel; that success also reloads the goods.
                integralHomePost.execute(context,false);
            }
        }
    });

    private PointGoodListPost pointGoodListPost = new PointGoodListPost(new AsyCallBack<PointGoodListModel>() {
        @Override
        public void onSuccess(String toast, int type, Object o, PointGoodListModel baseModle) throws Exception {
            super.onSuccess(toast, type, o, baseModle);
            if (baseModle.getCode() == 0) {
                // The whole list is replaced with each result; there is no paging, because the
                // load-more listener does nothing.
                List<PointGoodListModel.ResultBean.DataBean> data = baseModle.getResult().getData();
                mList.clear();
                mList.addAll(data);
                // the header may already be attached after a reload
                if (headerView.getParent() == null) {
                    // headerView is never null here, because every call to this request comes
                    // after initHeaderView in the chain.
                    adapter.setHeaderView(headerView);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because the binding searches the
        // window's decor view.
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        mTitleName.setText(getResources().getString(R.string.integral));
        mTitleRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startActivitys(context, "积分说明", "https://m.app.example/v2.0/html/article_view?article_id=27");
            }
        });
        // Pull-to-refresh is turned off, and the load-more listener below is empty.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        adapter = new GoodPointAdapter(mList);
        rv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // Starts the request chain that builds the header and loads goods.
        pointClassfyPost.execute();
    }



    private void initHeaderView() {
        // Inflated with no parent. The layout stays detached until the goods callback hands it to
        // the adapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.point_recycler_head_layout, null);
        civ = headerView.findViewById(R.id.civ);
        tv_point_num = headerView.findViewById(R.id.tv_point_num);
        tv_sign = headerView.findViewById(R.id.tv_sign);
        rlLogin = headerView.findViewById(R.id.rl_login);
        rlNoSign = headerView.findViewById(R.id.rl_no_sign);
        rlSign = headerView.findViewById(R.id.rl_sign);
        tv_points = headerView.findViewById(R.id.tv_points);
        tv_tomorrow = headerView.findViewById(R.id.tv_tomorrow);
        tv_has_sign = headerView.findViewById(R.id.tv_has_sign);
        rv_classify = headerView.findViewById(R.id.rv_classify);
        iv_adv = headerView.findViewById(R.id.iv_adv);


        PointTabView tabView=headerView.findViewById(R.id.tab_view);
        tabView.setListener(new PointTabView.OnTabSelectListener() {
            @Override
            public void select(int position) {

            }
        });

        // The default state is the login prompt. It changes only when member info arrives.
        rlLogin.setVisibility(View.VISIBLE);
        rlNoSign.setVisibility(View.GONE);
        rlSign.setVisibility(View.GONE);

        rv_classify.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // This local adapter hides the field adapter, which stays the goods grid adapter.
        PointClassifyAdapter adapter = new PointClassifyAdapter(R.layout.item_classify_tab_layout, classifyList);
        rv_classify.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        rlLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a successful login the whole chain reruns from the classification request,
                // which rebuilds the header.
                LoginActivity.CheckLoginStartActivity(PointActivity.this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        pointClassfyPost.execute();
                    }
                }, 200);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
