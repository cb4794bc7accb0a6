/*
 * Screen for filing a report: the user picks a reason from a two-column grid, types content and a
 * phone number, and may add images shown in a three-column grid. onRightTextClick validates input,
 * then either posts the report directly or first uploads the picked images; the upload callback
 * stores the returned file URL and posts the report. The report fields live on the activity and
 * are copied into the ReportPost request in applyReport. A response code of 0 closes the screen.
 */
package com.lc.fxmedia.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.basequick.ReportDataAdapter;
import com.lc.fxmedia.conn.ReportPost;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.deleadapter.PictureAdapter;
import com.lc.fxmedia.dialog.HeadDialog;
import com.lc.fxmedia.entity.BaseModel;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.DataList;
import com.lc.fxmedia.utils.PhoneUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.view.RootRecyclerView;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * 举报反馈
 */
public class ReportFeedbackActivity extends BaseActivity {
    @BindView(R.id.report_content_recyclerView)
    RootRecyclerView contentRecyclerView;//内容
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回
    @BindView(R.id.report_img_recyclerView)
    RootRecyclerView imgRecyclerView;//图片
    @BindView(R.id.report_content_et)
    EditText contentEt;//内容
    @BindView(R.id.report_phone_et)
    EditText phoneEt;

    /**
     * Request code checked in onActivityResult for the image picker result.
     */
    private final int REQUEST_IMAGE = 200;
    /**
     * Image grid items; an empty placeholder sits last while fewer than three items exist, so a
     * size of 1 means only the placeholder is present.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();
    //举报类型
    public int type = 0;
    /**
     * Filled by the upload callback with the returned URL before the report is sent.
     */
    public String multiple_file = "";
    /**
     * Defaults to the first reason's title in onAsyLayoutInit and changes on each grid tap.
     */
    public String reason = "";
    public String phone = "";
    public String content = "";
    public String type_id = "";

    private ReportDataAdapter reportDataAdapter;
    /**
     * Displays blist; changes to blist need notifyDataSetChanged on this adapter.
     */
    private PictureAdapter pictureAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors the status bar before the layout is set.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.f8), 0);
        setContentViewAsy(R.layout.activity_report_layout);
    }

    private void headPermission() {
        //判断是否开启拍照和读取权限
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new HeadDialog(ReportFeedbackActivity.this){

                @Override
                protected void onAlbum() {

                }
                @Override
                protected void onCamera() {
                }
            }.show();
        } else {
            //未开启，我们要弹出dialog进行选择提示用户，是否进行授权
            new MyStyleDialog(this, "相机与储存权限使用说明", "“青禾”正在向您获取“相机使用权限”“外置储存器读取权限”\n同意后，您可以在青禾中拍摄照片或视频，读取储存中的图片、文件等内容，主要用于帮助您修改头像，发送照片等功能。",
                    "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }
                @Override
                protected void OnConfirm() {
                    PermissionUtils.permission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    new HeadDialog(ReportFeedbackActivity.this){
                                        @Override
                                        protected void onAlbum() {
                                        }

                                        @Override
                                        protected void onCamera() {
                                        }
                                    }.show();
                                }

                                @Override
                                public void onDenied() {
                                    new MyStyleDialog(ReportFeedbackActivity.this, "相册权限未开启", "您拒绝了授权相册权限，请开启相册权限",
                                            "取消", "去设置") {
                                        @Override
                                        protected void onCancel() {
                                            dismiss();
                                        }
                                        @Override
                                        protected void OnConfirm() {
                                            Intent intent = new Intent();
                                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

                                            intent.setData(Uri.fromParts("package", ReportFeedbackActivity.this.getPackageName(), null));
                                            ReportFeedbackActivity.this.startActivity(intent);

                                            dismiss();
                                        }
                                    }.show();
                                }
                            })
                            .request();
                    dismiss();
                }
            }.show();
        }
    }

    @Override
    public void onAsyLayoutInit(Bundle state) {
        // Binding must come before the listener and adapter setup below, which use the bound
        // views.
        unbinder = ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type_id = getIntent().getStringExtra("type_id");//举报对象的id
        // -1 when the extra is absent; launchActivity always supplies it.
        type = getIntent().getIntExtra("type", -1);
        contentRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        reportDataAdapter = new ReportDataAdapter(context, new DataList().getReportList());
        contentRecyclerView.setAdapter(reportDataAdapter);
        // Preselects the first reason so a report sent without tapping still carries one; an empty
        // reason list would throw here.
        reason = reportDataAdapter.getData().get(0).title;
        imgRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Starts the image list with one empty placeholder item.
        blist.add(new ButtonVideoItem());
        pictureAdapter = new PictureAdapter(context, blist);
        imgRecyclerView.setAdapter(pictureAdapter);
        reportDataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: marks the tapped item, clears every other one, then redraws
                // the whole grid.
                reason = reportDataAdapter.getData().get(position).title;
                reportDataAdapter.getData().get(position).isSelected = true;
                for (int i = 0; i < reportDataAdapter.getData().size(); i++) {
                    if (i != position) {
                        reportDataAdapter.getData().get(i).isSelected = false;
                    }
                }
                reportDataAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also forwards results to PermissionGen so requests made through it receive their
        // callbacks.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * After the images upload, stores the returned URL and sends the report.
     */
    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
            multiple_file = info.fileurl;
            applyReport(true);
        }
    });
    /**
     * Shows the server message on every response but closes the screen only when code is 0.
     */
    private ReportPost reportPost = new ReportPost(new AsyCallBack<BaseModel>() {
        @Override
        public void onSuccess(String toast, int type, BaseModel info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                ReportFeedbackActivity.this.finish();
            }

        }
    });

    /**
     * Rereads both text fields and copies all report fields into the shared ReportPost before
     * executing it, so the request carries the current input even on the path through the upload
     * callback.
     */
    private void applyReport(boolean isShow) {
        phone = phoneEt.getEditableText().toString().trim();
        content = contentEt.getEditableText().toString();
        reportPost.multiple_file = multiple_file;
        reportPost.reason = reason;
        reportPost.phone = phone;
        reportPost.content = content;
        reportPost.type = type;
        reportPost.type_id = type_id;
        reportPost.execute(isShow);
    }

    @Override
    public void onRightTextClick(View view) {
        // Checks in order: content must be non-blank, an entered phone must be 11 digits starting
        // with 1 and a second digit of 3 to 9 (13812345678 passes, 12812345678 fails), and an
        // empty phone is rejected too.
        if (contentEt.getText().toString().trim().equals("")) {
            ToastUtils.showShort("请输入您的问题反馈");
            return;
        }
        phone = phoneEt.getEditableText().toString().trim();
        //检查电话是否合格
        if (phone.length() > 0 && !PhoneUtils.isPhone("^1[3-9][0-9]\\d{8}$", phone)) {
            ToastUtils.showShort("手机号格式错误");
            return;
        }
        if (phone.length() == 0) {
            ToastUtils.showShort("请输入联系方式");
            return;
        }

        //图片视频不用传的时候
        if (blist.size() == 1) {
            applyReport(true);
        } else {
            // Clears files from any earlier attempt, then queues each item that has a path, which
            // skips the placeholder.
            uploadPicPost.picArr.clear();
            for (int i = 0; i < blist.size(); i++) {
                if (!TextUtils.isEmpty(blist.get(i).path)) {
                    multiple_file += new File(blist.get(i).path) + ",";
                    uploadPicPost.picArr.add(new File(blist.get(i).path));
                }
            }
            uploadPicPost.type = "article";
            uploadPicPost.execute(true);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled picks.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker returns the chosen paths under "select_result".
            List<String> path = data.getStringArrayListExtra("select_result");
            // Drops the trailing placeholder before appending the picks.
            blist.remove(blist.size() - 1);
            for (int i = 0; i < path.size(); i++) {
                ButtonVideoItem b = new ButtonVideoItem();
                b.path = path.get(i);
                blist.add(b);
            }
            // Re-adds a placeholder only while under three items: one pick gives an image plus a
            // placeholder, three picks give three images and no placeholder.
            if (blist.size()<3){
                blist.add(new ButtonVideoItem());
            }

            pictureAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Entry point: passes the reported item's id and the report type as extras that
     * onAsyLayoutInit reads.
     */
    public static void launchActivity(Context context, String article_id, int type) {
        context.startActivity(new Intent(context, ReportFeedbackActivity.class).putExtra("type_id", article_id).putExtra("type", type));

    }
}
