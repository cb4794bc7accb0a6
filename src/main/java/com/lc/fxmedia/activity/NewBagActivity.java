/*
 * Shows the new-user gift bag: fetches its coupons, lists them, and lets the user claim them all
 * at once. Both requests are built as field initializers, but couponPost is executed only at the
 * end of initDate, after the layout manager and DelegateAdapter its callback uses exist. The claim
 * button works only once that callback has stored currentInfo with at least one coupon. A
 * successful claim shows the server message and closes the screen.
 */
package com.lc.fxmedia.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.GetNewCouponPost;
import com.lc.fxmedia.conn.NewPeopleCouponPost;
import com.lc.fxmedia.deleadapter.NewRedPocketAdapter;
import com.lc.fxmedia.dialog.RedPocketGzDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

/**
 * 新人大礼包
 */
public class NewBagActivity extends BaseActivity {
    TextView money;
    TextView gz;
    TextView yjlq;
    RecyclerView mAddressRec;
    /**
     * A VirtualLayoutManager shared by the RecyclerView and the DelegateAdapter; both must be
     * built before couponPost runs.
     */
    public VirtualLayoutManager virtualLayoutManager;
    public DelegateAdapter adapter;
    public RedPocketGzDialog redPocketGzDialog;

    /**
     * Null until the coupon list arrives; it gates the claim button.
     */
    public NewPeopleCouponPost.Info currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bag);
        ButterKnife.bind(this);
        initDate();


    }

    private void initDate() {
        ChangeUtils.setTextColor(gz);
        setTitleName(getResources().getString(R.string.new_bag));

        virtualLayoutManager = new VirtualLayoutManager(this);
        adapter = new DelegateAdapter(virtualLayoutManager);
        mAddressRec.setLayoutManager(virtualLayoutManager);
        // Executed last, because its callback adds to adapter and sets it on mAddressRec.
        couponPost.execute();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_big_gz:
                // The rules dialog is created on the first tap and reused afterwards.
                if (redPocketGzDialog == null) {
                    redPocketGzDialog = new RedPocketGzDialog(this,
                            getResources().getString(R.string.hdgz), "https://m.shop.example/v2.0/html/article_view?article_id=18");
                }
                redPocketGzDialog.show();
                break;
            case R.id.new_big_yjlq:
                // Taps made before the coupon list loads, or when the list is empty, do nothing.
                if (currentInfo != null && currentInfo.baseArrayList.size() > 0) {
                    getNewCouponPost.execute();
                }
                break;
        }
    }

    public NewPeopleCouponPost couponPost = new NewPeopleCouponPost(new AsyCallBack<NewPeopleCouponPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, NewPeopleCouponPost.Info t) throws Exception {
            currentInfo = t;
            // Every success adds a new sub-adapter, and the combined adapter is attached only
            // after that.
            adapter.addAdapter(new NewRedPocketAdapter(NewBagActivity.this, t.baseArrayList));
            mAddressRec.setAdapter(adapter);
            money.setText("/  您 有 一 个 " + MoneyUtils.clearD("" + t.money) + " 元 的 大 礼 包 未 领 取  /");
        }
    });

    public GetNewCouponPost getNewCouponPost=new GetNewCouponPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info t) throws Exception {
            // The server message is shown whatever the result; only code 0 closes the screen.
            ToastUtils.showShort(t.message);
            if(t.code==0){
                finish();
            }
        }
    });

}
