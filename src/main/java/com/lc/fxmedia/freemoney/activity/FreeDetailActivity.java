/*
 * Shows one free-money record loaded by its free_order_id. Callers start it through the static
 * startActivity helper, which puts the id in the intent. Once the asynchronously inflated layout
 * is ready, the views are looked up, the title bar is set up, and FreeInfoPost is sent. Its
 * success callback fills the icon through Glide and the text fields from the reply's data object.
 * A failed request leaves the screen as laid out.
 */
package com.lc.fxmedia.freemoney.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.freemoney.api.FreeInfoPost;
import com.lc.fxmedia.freemoney.bean.FreeDetailBean;
import com.lc.fxmedia.rider.rbase.UIUtil;
import com.zcx.helper.http.AsyCallBack;

public class FreeDetailActivity extends BaseActivity {

    private ImageView freeDetailIcon;
    private TextView freeDetailTitle,freeDetailPrice;
    private TextView freeOrderNumber,freeOrderType,freeOrderTime,freeOrderRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated asynchronously, so views are looked up in onAsyLayoutInit rather
        // than here.
        setContentViewAsy(R.layout.activity_free_detail);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // initView must run first, because the request's success callback writes into the view
        // fields it assigns.
        initView();
        initData();
    }

    private void initData() {
        // Null if the activity was started without the extra that startActivity supplies.
        String free_order_id = getIntent().getStringExtra("free_order_id");
        FreeInfoPost post = new FreeInfoPost(new AsyCallBack<FreeDetailBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, FreeDetailBean freeDetailBean) throws Exception {
                Glide.with(context).load(freeDetailBean.data.head_img).into(freeDetailIcon);
                freeDetailTitle.setText(freeDetailBean.data.head_name);
                // The amount is shown exactly as the server sends it, with no formatting.
                freeDetailPrice.setText(freeDetailBean.data.change_free_money);
                freeOrderNumber.setText(freeDetailBean.data.order_number);
                freeOrderTime.setText(freeDetailBean.data.create_time);
                freeOrderRemark.setText(freeDetailBean.data.remarks);
                freeOrderType.setText(freeDetailBean.data.free_type_txt);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {

            }
        });
        post.free_order_id = free_order_id;
        post.execute(true);
    }

    private void initView() {
        setMyTitleName();

        freeDetailIcon = findViewById(R.id.free_detail_icon);
        freeDetailTitle = findViewById(R.id.free_detail_title);
        freeDetailPrice = findViewById(R.id.free_detail_price);
        freeOrderNumber = findViewById(R.id.free_order_number);
        freeOrderType = findViewById(R.id.free_order_type);
        freeOrderTime = findViewById(R.id.free_order_time);
        freeOrderRemark = findViewById(R.id.free_order_remark);
    }

    public void setMyTitleName(){
        // Sizes the title bar's top spacer to the status bar height.
        UIUtil.setStatusBarHeight((FrameLayout) findViewById(R.id.title_bar_high_layout), UIUtil.getNoticeHeight(this));  // 获取通知栏高度

        TextView title_tv=(TextView) findViewById(R.id.title_tv);
        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText("无忧金收支详情");

        FrameLayout back_iv=(FrameLayout) findViewById(R.id.back_iv);
        back_iv.setVisibility(View.VISIBLE);
        // Back finishes the activity and also hides the soft keyboard when a focused view still
        // has a window token.
        back_iv.setOnClickListener(v -> {
            finish();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Puts the record id under the key that initData reads back.
     */
    public static void startActivity(Context context,String free_order_id) {
        Intent intent = new Intent(context, FreeDetailActivity.class);
        intent.putExtra("free_order_id",free_order_id);
        context.startActivity(intent);
    }
}
