/*
 * Collects a refund request for one ordered item and submits it in one or two network steps. The
 * item arrives as a serialized extra; the layout callback fills the views from it and asks the
 * server for the largest refundable amount, which later caps the typed amount. Picked pictures are
 * kept in a grid list that ends with an empty "add" slot while fewer than three are chosen. On
 * commit, a request with no pictures is submitted at once; otherwise the pictures are uploaded
 * first and the upload callback sends the refund with the returned file URL.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.OrderRefundMoneyPost;
import com.lc.fxmedia.conn.OrderRefundReturnPost;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.deleadapter.PictureAdapter;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.RefundItemData;
import com.lc.fxmedia.entity.RefundMoneyResult;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.utils.MoneyUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;

public class RefundActivity extends BaseActivity {
    ImageView mRefundGoodiv;
    TextView mRefundGoodtitle;
    TextView mRefundGoodattr;
    TextView mRefundGoodprice;
    TextView mRefundNumber;
    EditText mRefundTkyy;
    TextView ren;
    EditText mRefundTkmoney;
    TextView mRefundYf;
    RecyclerView recyclerView;
    TextView mTitleName;
    RadioGroup mRadioGroup;
    RadioButton mRefundYyzt;
    RadioButton mRefundWsdh;
    TextView mcommit;
    LinearLayout tkwl;


    /**
     * Request code that onActivityResult matches before reading picked image paths.
     */
    private final int REQUEST_IMAGE = 200;
    public RefundItemData orderRefundItem;
    /**
     * Backing list of the picture grid; while it holds fewer than three items its last entry is a
     * path-less placeholder, so a size of 1 means no picture was chosen.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();

    private PictureAdapter pictureAdapter;
    /**
     * Largest refundable amount, floored to two decimals; it stays "0" until refundMoneyPost
     * succeeds, so until then every positive amount fails the check in onClick.
     */
    private String trueMoney = "0";
    private String sub_freight_price = "0";
    /**
     * Goods status sent with the refund: "1" for the refund_wsdh button, "2" for refund_yyzt, kept
     * in step with the radio group.
     */
    private String is_get_goods = "";

    /**
     * 金额保留2位小数，不进行四舍五入
     */
    public static String money2Point(String money) {
        // Empty or unparsable input yields "0.00", but parsed input carries no trailing zeros: "5"
        // gives "5" and "12.349" gives "12.34".
        if (TextUtils.isEmpty(money)) {
            return "0.00";
        }
        try {
            Double d = Double.parseDouble(money);
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setMaximumFractionDigits(2);
            // A grouping size of 0 stops DecimalFormat inserting separators, so "12345.6" stays
            // "12345.6"; the decimal mark follows the default locale.
            decimalFormat.setGroupingSize(0);
            // FLOOR rounds toward negative infinity, so "1.239" gives "1.23" and "-1.231" gives
            // "-1.24".
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            return decimalFormat.format(d);
        } catch (Exception e) {
            return "0.00";
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionGen so it can dispatch to any method annotated for the
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_refund);

        // Asks for the camera permission as soon as the screen is created, under request code 103.
        PermissionGen.with(this)
                .addRequestCode(103)
                .permissions(Manifest.permission.CAMERA)
                .request();
    }


    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.sqtk));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Seeds the grid with the single empty slot the user taps to add pictures.
        blist.add(new ButtonVideoItem());
        recyclerView.setAdapter(pictureAdapter = new PictureAdapter(context, blist));
        // The caller must pass a RefundItemData under "refundItem"; every later line here
        // dereferences it.
        orderRefundItem = (RefundItemData) getIntent().getSerializableExtra("refundItem");

        // "2" is chosen only when the item was both sent and received; every other case starts as
        // "1".
        if (orderRefundItem.isSend) {
            if (orderRefundItem.isGet) {
                is_get_goods = "2";
                mRefundYyzt.setChecked(true);
            } else {
                is_get_goods = "1";
                mRefundWsdh.setChecked(true);
            }
        } else {
            is_get_goods = "1";
            mRefundWsdh.setChecked(true);
        }

        // The tkwl section is hidden when the goods were received or distribution_type is 2.
        if (orderRefundItem.isGet || orderRefundItem.distribution_type == 2) {
            tkwl.setVisibility(View.GONE);
        } else {
            tkwl.setVisibility(View.VISIBLE);
        }

        GlideLoader.getInstance().get(this, orderRefundItem.file, mRefundGoodiv);
        mRefundGoodtitle.setText(orderRefundItem.goods_name);
        mRefundGoodattr.setText(orderRefundItem.attr);
        mRefundGoodprice.setText(MoneyUtils.getYMoney(orderRefundItem.single_price));
        mRefundNumber.setText("×" + orderRefundItem.quantity);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.refund_wsdh:
                        is_get_goods = "1";
                        break;
                    case R.id.refund_yyzt:
                        is_get_goods = "2";
                        break;
                }
            }
        });

        // Runs only after orderRefundItem is set, because the success callback reads
        // orderRefundItem.isSend.
        refundMoneyPost.order_goods_id = orderRefundItem.order_goods_id;
        refundMoneyPost.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    List<String> list = data.getStringArrayListExtra("select_result");
                    // Drops the trailing placeholder so the new paths append directly after the
                    // existing pictures.
                    blist.remove(blist.size() - 1);
                    for (int i = 0; i < list.size(); i++) {
                        ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                        buttonVideoItem.path = list.get(i);
                        blist.add(buttonVideoItem);
                    }
                    // Example: one picture plus two new ones gives three items and no placeholder,
                    // while one new picture gives [a, placeholder].
                    if (blist.size() < 3) blist.add(new ButtonVideoItem());
                    pictureAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_commit:
                // Checks run in order—reason, amount present, amount numeric and within
                // trueMoney—and the first failure shows a toast and stops.
                if (TextUtils.isEmpty(mRefundTkyy.getText().toString().trim())) {
                    ToastUtils.showShort(mRefundTkyy.getHint());
                    return;
                }
                String tk = mRefundTkmoney.getText().toString().trim();
                if (TextUtils.isEmpty(tk)) {
                    ToastUtils.showShort(mRefundTkmoney.getHint());
                    return;
                }

                try {
                    // With trueMoney "12.34", an entry of "12.35" is refused and "12.34" passes;
                    // text that is not a number falls to the catch and shows the amount hint.
                    if (Float.valueOf(tk) > Float.valueOf(trueMoney)) {
                        ToastUtils.showShort("最多可退款金额为" + Utils.money2points(trueMoney) + "元");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(mRefundTkmoney.getHint());
                    return;
                }

                //全部未上传
                if (blist.size() == 1) {
                    orderRefundReturnPost.multiple_file = "";
                    orderRefundReturnPost.order_goods_id = orderRefundItem.order_goods_id;
                    orderRefundReturnPost.reason = mRefundTkyy.getText().toString().trim();
                    orderRefundReturnPost.type = orderRefundItem.type;
                    orderRefundReturnPost.is_get_goods = is_get_goods;
                    orderRefundReturnPost.refund_amount = mRefundTkmoney.getText().toString().trim();
                    orderRefundReturnPost.execute();
                } else {
                    // Adds each real path to the upload list, skipping the placeholder; only the
                    // upload starts here, and its callback sends the refund.
                    for (int i = 0; i < blist.size(); i++) {
                        if (!TextUtils.isEmpty(blist.get(i).path)) {
                            orderRefundReturnPost.multiple_file += new File(blist.get(i).path) + ",";
                            uploadPicPost.picArr.add(new File(blist.get(i).path));
                        }
                    }
                    uploadPicPost.execute(this, true);
                }
                break;
        }
    }

    private OrderRefundMoneyPost refundMoneyPost = new OrderRefundMoneyPost(new AsyCallBack<RefundMoneyResult>() {
        @Override
        public void onSuccess(String toast, int type, RefundMoneyResult result) throws Exception {
            if (result.code == 0) {
                // A max_total of "20.999" becomes "20.99", and that floored value is both the
                // displayed cap and the limit onClick checks.
                trueMoney = money2Point(result.result.max_total);
                sub_freight_price = result.result.sub_freight_price;
                // The freight note is added only when sub_freight_price is present, not "0", and
                // the item has not been sent.
                if (!TextUtils.isEmpty(result.result.sub_freight_price) && !result.result.sub_freight_price.equals("0") && !orderRefundItem.isSend) {
                    mRefundYf.setText("最多¥" + trueMoney + ",含快递费" + sub_freight_price + "元(退款金额=原价-优惠金额-返利奖励金额)");
                } else {
                    mRefundYf.setText("最多¥" + trueMoney);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type, Object o) throws Exception {
        }
    });

    private OrderRefundReturnPost orderRefundReturnPost = new OrderRefundReturnPost(new AsyCallBack<com.lc.fxmedia.entity.Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server message is shown for every reply; only code 0 closes the screens.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                OrderItem orderItem = new OrderItem();
                // Posts OrderItem so subscribers, such as RefundDetailsActivity's onEvent, reload
                // their data.
                EventBus.getDefault().post(orderItem);
                // Closes any open RefundDetailsActivity before this screen finishes.
                ActivityStack.finishActivity(RefundDetailsActivity.class);
                finish();
            }
        }
    });
    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
            // The URL string from the upload replaces whatever multiple_file held, so the server's
            // file reference is what gets submitted.
            orderRefundReturnPost.multiple_file = info.fileurl;
            orderRefundReturnPost.order_goods_id = orderRefundItem.order_goods_id;
            orderRefundReturnPost.reason = mRefundTkyy.getText().toString().trim();
            orderRefundReturnPost.refund_amount = mRefundTkmoney.getText().toString().trim();
            orderRefundReturnPost.type = orderRefundItem.type;
            orderRefundReturnPost.is_get_goods = is_get_goods;
            orderRefundReturnPost.execute();
        }
    });
}
