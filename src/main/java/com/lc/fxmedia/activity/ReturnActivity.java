/*
 * Collects a refund-and-return request for one ordered item and sends it in two network steps. The
 * screen shows the item from the "refundItem" extra. The user picks one of two return modes in
 * onClick (goodtype "0" or "1"), fills the rows that mode shows, and adds proof pictures, which
 * are held in blist. On commit, uploadPicPost sends the picture files first, and its success
 * callback copies the returned file URL into orderReturnPost and only then runs it. A return post
 * answered with code 0 posts an OrderItem event on EventBus and closes the activity.
 */
package com.lc.fxmedia.activity;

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
import com.lc.fxmedia.recycler.item.MyOrderGoodItem;
import com.lc.fxmedia.utils.ChangeUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;

public class ReturnActivity extends BaseActivity {
    /**
     * Only activity results carrying this request code are read as picked pictures in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE = 200;
    ImageView mReturnGoodiv;
    TextView mReturnGoodtitle;
    TextView mReturnGoodattr;
    TextView mReturnGoodprice;
    TextView mReturnKdzsj;
    TextView mReturnSh;
    RelativeLayout mReturnKdgs;
    RelativeLayout mReturnKddh;
    RelativeLayout mReturnShmd;
    RelativeLayout mReturnAddress;
    RecyclerView recyclerView;
    TextView commit;
    /**
     * Picture slots for the grid. An entry with an empty path is the add-picture placeholder,
     * which stays last while fewer than three entries exist and is skipped when files are
     * collected for upload.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();
    /**
     * Return mode toggled in onClick. "0" shows the mReturnKdgs and mReturnKddh rows and submits
     * return_type "1"; "1" shows mReturnShmd and mReturnAddress and submits return_type "2". It
     * starts at "0", matching the colours set in onAsyLayoutInit.
     */
    public String goodtype = "0";
    private PictureAdapter pictureAdapter;

    public MyOrderGoodItem orderRefundItem;
    public String type;
    private ChooseZtdDialog chooseZtdDialog;

    /**
     * Final step of a submit. Its fields are filled earlier by onAsyLayoutInit, the pickers in
     * onClick and the picture upload. On code 0 the OrderItem event reaches subscribers before
     * this screen finishes; on any other code only the server message is shown and the user stays
     * here to retry.
     */
    private OrderReturnPost orderReturnPost = new OrderReturnPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new OrderItem());
                finish();
            }
        }
    });


    /**
     * First step of a submit. The uploaded pictures' fileurl is stored as return_multiple_file
     * before the return post runs, so that post is only started from here, after the upload
     * succeeds.
     */
    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
            orderReturnPost.return_multiple_file = info.fileurl;
            orderReturnPost.execute();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_return);
        // Asks for the camera permission under request code 103 when the activity is created.
        PermissionGen.with(this).addRequestCode(103).
                permissions("android.permission.CAMERA").
                request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's answer to PermissionGen so it can dispatch the result for request
        // code 103; without this forwarding, nothing handles the answer to the request made in
        // onCreate.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Binding has to come first, because every view field used below is filled by
        // ReturnActivity_ViewBinding.
        ButterKnife.bind(this);

        setTitleName(getResources().getString(R.string.refund_and_return));

        // Three columns, matching the three-entry limit used when placeholders are re-added in
        // onActivityResult.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // Seeds the list with one empty item, the add-picture placeholder, so the grid starts with
        // a single cell.
        ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
        blist.add(buttonVideoItem);

        recyclerView.setAdapter(pictureAdapter = new PictureAdapter(context, blist));

        try {
            // The refund item supplies the picture, title, attribute and the store_id used by the
            // pickup dialog; the "order_id" extra becomes order_goods_refund_id in the return
            // request.
            orderRefundItem = (MyOrderGoodItem) getIntent().getSerializableExtra("refundItem");
            orderReturnPost.order_goods_refund_id = getIntent().getStringExtra("order_id");
        } catch (Exception e) {
        }
        GlideLoader.getInstance().get(this, orderRefundItem.file, mReturnGoodiv);
        mReturnGoodtitle.setText(orderRefundItem.goods_name);
        mReturnGoodattr.setText(orderRefundItem.attr);

        ChangeUtils.setTextColor(mReturnKdzsj);
        ChangeUtils.setTextColor(mReturnSh);
        ChangeUtils.setViewBackground(commit);

        // Starts mReturnSh in the s20 colour while ChangeUtils styles mReturnKdzsj, so the display
        // matches goodtype "0".
        mReturnSh.setTextColor(getResources().getColor(R.color.s20));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Paths chosen in the picker arrive under the "select_result" extra; the placeholder
            // is dropped first so new pictures go before it.
            List<String> result = data.getStringArrayListExtra("select_result");

            // the last item is the "add picture" placeholder
            blist.remove(blist.size() - 1);
            for (int i = 0; i < result.size(); i++) {
                ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                buttonVideoItem.path = result.get(i);
                blist.add(buttonVideoItem);
            }

            // The placeholder comes back only while room remains. For example, with only the
            // placeholder present and two pictures chosen, removal leaves 0 entries and two paths
            // give 2. Since 2 < 3, a placeholder is appended, giving three cells. Choosing three
            // pictures leaves no placeholder.
            if (blist.size() < 3) {
                ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                blist.add(buttonVideoItem);
            }

            pictureAdapter.notifyDataSetChanged();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Each mode button does nothing when its mode is already active. Otherwise it swaps
            // the highlight styles and shows only the rows that mode needs.
            case R.id.return_kdzsj:
                if (!goodtype.equals("0")) {
                    goodtype = "0";
                    mReturnSh.setTextColor(context.getResources().getColor(R.color.s20));
                    mReturnSh.setBackgroundResource(R.drawable.shape_c8_stroke_corners3);
                    ChangeUtils.setTextColor(mReturnKdzsj);
                    mReturnKdzsj.setBackgroundResource(R.drawable.shape_e7_stroke_corners30);
                    mReturnShmd.setVisibility(View.GONE);
                    mReturnAddress.setVisibility(View.GONE);
                    mReturnKdgs.setVisibility(View.VISIBLE);
                    mReturnKddh.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.return_sh:
                if (!goodtype.equals("1")) {
                    goodtype = "1";
                    mReturnKdzsj.setTextColor(context.getResources().getColor(R.color.s20));
                    mReturnKdzsj.setBackgroundResource(R.drawable.shape_c8_stroke_corners3);
                    ChangeUtils.setTextColor(mReturnSh);
                    mReturnSh.setBackgroundResource(R.drawable.shape_e7_stroke_corners30);
                    mReturnKdgs.setVisibility(View.GONE);
                    mReturnKddh.setVisibility(View.GONE);
                    mReturnShmd.setVisibility(View.VISIBLE);
                    mReturnAddress.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.return_kdgs://快递公司
                // The chosen company's name replaces the row's prompt text, which the commit check
                // relies on, and its code is stored as express_value.
                LogisticsCompanyActivity.StartActivity(this, new LogisticsCompanyActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(Company company) {
                        ((TextView) mReturnKdgs.getChildAt(1)).setText(company.name);
                        ((TextView) mReturnKdgs.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
                        orderReturnPost.express_value = company.code;
                    }
                });
                break;
            case R.id.return_shmd:
                // The dialog is built once for the item's store_id and reused on later clicks. Its
                // selection fills take_id and phone and replaces the row's prompt text.
                if (chooseZtdDialog == null) {
                    chooseZtdDialog = new ChooseZtdDialog(ReturnActivity.this, orderRefundItem.store_id, null) {
                        @Override
                        public void onComplete(SelfLiftingItem selfLiftingItem) {
                            ((TextView) mReturnShmd.getChildAt(1)).setText(selfLiftingItem.anme);
                            ((TextView) mReturnShmd.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
                            orderReturnPost.take_id = selfLiftingItem.id;
                            orderReturnPost.phone = selfLiftingItem.phone;
                        }
                    };
                }
                chooseZtdDialog.show();
                break;
            case R.id.return_commit:
                // Validation reads the second child of each row. A row still showing its prompt
                // string (qxzkdgs or qxzztd) counts as unselected, and an empty EditText shows its
                // own hint as the message. Any failed check returns before anything is uploaded.
                if (goodtype.equals("0")) {
                    orderReturnPost.return_type = "1";
                    if (((TextView) mReturnKdgs.getChildAt(1)).getText().toString().trim().equals(getResources().getString(R.string.qxzkdgs))) {
                        ToastUtils.showShort(getResources().getString(R.string.qxzkdgs));
                        return;
                    }
                    // In mode "0" the displayed company name is sent as express_name, alongside
                    // express_value, and the trimmed EditText text as express_number.
                    orderReturnPost.express_name = ((TextView) mReturnKdgs.getChildAt(1)).getText().toString().trim();
                    String express_number = ((EditText) mReturnKddh.getChildAt(1)).getText().toString().trim();
                    if (TextUtils.isEmpty(express_number)) {
                        ToastUtils.showShort(((EditText) mReturnKddh.getChildAt(1)).getHint());
                        return;
                    }
                    orderReturnPost.express_number = express_number;

                } else {
                    orderReturnPost.return_type = "2";
                    if (((TextView) mReturnShmd.getChildAt(1)).getText().toString().trim().equals(getResources().getString(R.string.qxzztd))) {
                        ToastUtils.showShort(getResources().getString(R.string.qxzztd));
                        return;
                    }
                    // In mode "1" the address text is only checked for being non-empty here.
                    String address = ((EditText) mReturnAddress.getChildAt(1)).getText().toString().trim();
                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.showShort(((EditText) mReturnAddress.getChildAt(1)).getHint());
                        return;
                    }
                }

                // A size of one means only the placeholder is left, because onActivityResult
                // re-adds a placeholder whenever fewer than three entries exist. At least one
                // picture is required.
                if (blist.size() == 1) {
                    ToastUtils.showShort("请上传凭证图片");
                    return;
                }

                // Clearing first keeps files from an earlier attempt out of a retried upload.
                // Placeholder entries have no path and are skipped.
                uploadPicPost.picArr.clear();
                for (int i = 0; i < blist.size(); i++) {
                    if (!TextUtils.isEmpty(blist.get(i).path))
                        uploadPicPost.picArr.add(new File(blist.get(i).path));
                }


                // Starts the chain: the upload runs first, and the return post follows from the
                // upload callback.
                uploadPicPost.execute(this, true);
                break;

        }
    }
}
