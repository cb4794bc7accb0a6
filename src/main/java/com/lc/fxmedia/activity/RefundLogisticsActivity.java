/*
 * Gathers the return-shipment details for a refunded order and submits them in two chained
 * requests: the chosen voucher images are uploaded first, then the returned file URL is sent with
 * the return request. The user picks courier return (return_type "1", needing a courier company
 * and tracking number) or in-store return (return_type "2", needing a pickup point from a dialog),
 * and onClick switches the visible rows and checks the fields before submitting. Picked images
 * arrive through onActivityResult into blist, which feeds a three-column picture grid. When the
 * return request answers with code 0, an OrderItem event is posted and the activity finishes.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.fxmedia.R;
import com.lc.fxmedia.conn.OrderReturnPost;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.deleadapter.PictureAdapter;
import com.lc.fxmedia.dialog.ChooseZtdDialog;
import com.lc.fxmedia.entity.Info;
import com.lc.fxmedia.entity.SelfLiftingItem;
import com.lc.fxmedia.eventbus.OrderItem;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.recycler.item.Company;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;

/**
 * 退换货物流信息
 */
public class RefundLogisticsActivity extends BaseActivity {


    public String type;
    TextView refundKdzsj;
    TextView refundSh;
    RelativeLayout refundTypeLayout;
    RelativeLayout mRefundLogisCompany;
    RelativeLayout refundLogisLogisbg;
    RelativeLayout logisShmd;
    EditText mRefundLogisEdlogic;
    ImageView mRefundLogisSys;
    EditText mRefundLogisPhone;
    EditText mRefundLogisReason;
    TextView mRefundLogisCommit;
    RecyclerView recyclerView;
    private ChooseZtdDialog chooseZtdDialog;
    private PictureAdapter pictureAdapter;
    /**
     * Request code that onActivityResult matches to treat the result as an image selection.
     */
    private static final int REQUEST_IMAGE = 200;
    /**
     * Delivery type from the intent; only the value "2" shows the choice between courier and
     * in-store return.
     */
    private String distribution_type = "";


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding to PermissionGen lets it deliver the result of the camera request made in
        // onCreate.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_refund_logistics);
        // The camera permission is asked for as soon as the screen opens (request code 103), ahead
        // of any scan tap.
        PermissionGen.with(this)
                .addRequestCode(103)
                .permissions(
                        Manifest.permission.CAMERA)
                .request();
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding happens here, after the asynchronous layout load, so the view fields are null
        // before this callback runs.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.txthwl));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // An item with no path stands for the empty "add picture" slot at the end of the grid.
        blist.add(new ButtonVideoItem());
        recyclerView.setAdapter(pictureAdapter = new PictureAdapter(context, blist));

        // The intent extra named integral_order_id is used as the refund id for the return
        // request.
        orderReturnPost.order_goods_refund_id = getIntent().getStringExtra("integral_order_id");
        distribution_type = getIntent().getStringExtra("distribution_type");
        //显示退货方式选择
        if (distribution_type.equals("2")) {
            refundTypeLayout.setVisibility(View.VISIBLE);
        }

        // Defaults to courier return, matching the rows shown at start; onClick compares against
        // this value, so it must be set before any tap.
        orderReturnPost.return_type = "1";

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker returns its chosen paths under "select_result".
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            // The trailing placeholder is removed first so new images go before it. Example:
            // [placeholder] plus two picks gives [a, b], then size 2 < 3 adds the placeholder back
            // as [a, b, placeholder]; three picks give [a, b, c] with no placeholder.
            blist.remove(blist.size() - 1);
            for (int i = 0; i < list.size(); i++) {
                ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                buttonVideoItem.path = list.get(i);
                blist.add(buttonVideoItem);
            }
            if (blist.size() < 3) {
                blist.add(new ButtonVideoItem());
            }
            pictureAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Grid contents: entries with a path are chosen images, and an entry without a path is the add
     * slot.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_logis_kdzsj://快递送货
                // Tapping the option that is already selected changes nothing; otherwise the two
                // buttons swap styles and the courier company and tracking rows replace the
                // pickup-point row.
                if (!orderReturnPost.return_type.equals("1")) {
                    refundSh.setTextColor(context.getResources().getColor(R.color.white));
                    refundSh.setBackgroundResource(R.drawable.btn_maincolor_corners25);

                    refundKdzsj.setTextColor(context.getResources().getColor(R.color.text_gray_dark));
                    refundKdzsj.setBackgroundResource(R.drawable.shape_c8_stroke_corners3);
                    orderReturnPost.return_type = "1";
                    logisShmd.setVisibility(View.GONE);
                    refundLogisLogisbg.setVisibility(View.VISIBLE);
                    mRefundLogisCompany.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.refund_logis_sh://上门退货
                // Mirror of the courier case: the pickup-point row replaces the courier rows and
                // return_type becomes "2".
                if (!orderReturnPost.return_type.equals("2")) {
                    refundKdzsj.setTextColor(context.getResources().getColor(R.color.white));
                    refundKdzsj.setBackgroundResource(R.drawable.btn_maincolor_corners25);

                    refundSh.setTextColor(context.getResources().getColor(R.color.text_gray_dark));
                    refundSh.setBackgroundResource(R.drawable.shape_c8_stroke_corners3);
                    orderReturnPost.return_type = "2";
                    refundLogisLogisbg.setVisibility(View.GONE);
                    mRefundLogisCompany.setVisibility(View.GONE);
                    logisShmd.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.refund_logis_company://物流公司
                // The chosen company's name is shown in the row's second child, and both its name
                // and code go into the request.
                LogisticsCompanyActivity.StartActivity(this, new LogisticsCompanyActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(Company company) {
                        ((TextView) mRefundLogisCompany.getChildAt(1)).setText(company.name);
                        ((TextView) mRefundLogisCompany.getChildAt(1)).setTextColor(getResources().getColor(R.color.black));
                        orderReturnPost.express_name = company.name;
                        orderReturnPost.express_value = company.code;
                    }
                });
                break;
            case R.id.refund_logis_shmd://上门
                // The pickup-point dialog is created on first use for the store id from the
                // intent, then reused on later taps.
                if (chooseZtdDialog == null) {
                    chooseZtdDialog = new ChooseZtdDialog(this, getIntent().getStringExtra("store_id"), null) {
                        @Override
                        public void onComplete(SelfLiftingItem selfLiftingItem) {
                            // A null selection leaves the previous choice in place.
                            if (selfLiftingItem != null) {
                                ((TextView) logisShmd.getChildAt(1)).setText(selfLiftingItem.anme);
                                ((TextView) logisShmd.getChildAt(1)).setTextColor(RefundLogisticsActivity.this.getResources().getColor(R.color.black));
                                orderReturnPost.take_id = selfLiftingItem.id;
                                // This phone is overwritten at submission by the phone field's
                                // text.
                                orderReturnPost.phone = selfLiftingItem.phone;
                            }
                        }
                    };
                }
                chooseZtdDialog.show();
                break;
            case R.id.refund_logis_sys://扫一扫
                // Scanning starts only after the camera permission is granted, and the scanned
                // text becomes the tracking number.
                PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                    @Override
                    public void onSuccess() {
                        ScanQRCodeActivity.StartActivity(context, new ScanQRCodeActivity.QRCode() {
                            @Override
                            public void onQr(String str) {
                                mRefundLogisEdlogic.setText(str);
                            }
                        });
                    }
                });
                break;
            case R.id.refund_logis_commit://提交
                if (orderReturnPost.return_type.equals("1")) {
                    // The row still showing its prompt text means no courier company has been
                    // picked.
                    if (((TextView) mRefundLogisCompany.getChildAt(1)).getText().toString().trim().equals(getResources().getString(R.string.qxzwlgs))) {
                        ToastUtils.showShort("请选择物流公司");
                        return;
                    }
                    if (TextUtils.isEmpty(mRefundLogisEdlogic.getText().toString().trim())) {
                        ToastUtils.showShort(mRefundLogisEdlogic.getHint());
                        return;
                    }
                    orderReturnPost.express_number = mRefundLogisEdlogic.getText().toString().trim();
                } else {
                    // The same prompt check for the pickup point; the toast shows that prompt
                    // text.
                    if (getResources().getString(R.string.qxzztd).equals(((TextView) logisShmd.getChildAt(1)).getText().toString())) {
                        ToastUtils.showShort(((TextView) logisShmd.getChildAt(1)).getText().toString());
                        return;
                    }

                }
                if (TextUtils.isEmpty(mRefundLogisPhone.getText().toString().trim())) {
                    ToastUtils.showShort(mRefundLogisPhone.getHint());
                    return;
                }
                orderReturnPost.phone = mRefundLogisPhone.getText().toString().trim();
                orderReturnPost.return_reason = mRefundLogisReason.getText().toString().trim();

                // A size of 1 can only be the lone placeholder, because one picked image already
                // makes the list [image, placeholder].
                if (blist.size() == 1) {
                    ToastUtils.showShort("请上传凭证图片");
                    return;
                }
                // Only entries with a path are uploaded, so the placeholder is skipped.
                for (int i = 0; i < blist.size(); i++) {
                    if (!TextUtils.isEmpty(blist.get(i).path)) {
                        uploadPicPost.picArr.add(new File(blist.get(i).path));
                    }
                }
                // Submission goes on in the upload callback; the return request is not sent from
                // here.
                uploadPicPost.execute(this, true);
                break;
        }
    }

    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
            // The uploaded files' URL is attached before the return request is sent, so the two
            // requests always run in this order.
            orderReturnPost.return_multiple_file = info.fileurl;
            orderReturnPost.execute();
        }
    });

    private OrderReturnPost orderReturnPost = new OrderReturnPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // The server message is shown either way; only code 0 counts as success.
            if (info.code == 0) {
                EventBus.getDefault().post(new OrderItem());
                RefundLogisticsActivity.this.finish();
            }
        }
    });
}
