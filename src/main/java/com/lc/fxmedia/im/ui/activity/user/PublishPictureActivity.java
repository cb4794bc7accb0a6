/*
 * Screen for posting a moment made of up to nine pictures plus optional text. blist feeds a
 * three-column grid. While fewer than nine pictures are chosen, its last entry is an add item with
 * no path. A camera shot, a gallery pick and the base class's photo callback each replace that add
 * item with the new pictures. They re-append it only if the list stays under nine entries. Sending
 * first uploads the picture files, then creates the moment from the returned file URLs through
 * MomentCreateDao. On code "0" it posts a MomentEvent and closes.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BasePictureActivity;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.dialog.LoadingDialog;
import com.lc.fxmedia.im.dao.MomentCreateDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.event.MomentEvent;
import com.lc.fxmedia.im.ui.adapter.delegate.PictureAdapter3;
import com.lc.fxmedia.im.ui.dialog.PublishPicDialog;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zcx.helper.entity.AppCrop;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishPictureActivity extends BasePictureActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et)
    EditText et;
    PictureAdapter3 pictureAdapter;
    /**
     * Holds the chosen pictures in order, followed by the add item when there is room. Several
     * methods below remove the last entry on the assumption that it is this add item.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();//添加图片的模块


    /**
     * Shown for the whole upload-then-create chain. It is dismissed when either step fails or when
     * the create reply arrives.
     */
    private LoadingDialog loadingDialog;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_layout);
        ButterKnife.bind(this);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        // Items are laid out by this three-column grid. The VirtualLayoutManager is only used to
        // build the DelegateAdapter.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        // The list starts with just the add item, so a size of 1 means no pictures.
        blist.add(new ButtonVideoItem());


        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerview.setAdapter(delegateAdapter);


        delegateAdapter.addAdapter(pictureAdapter = new PictureAdapter3(context, blist) {
            @Override
            public void onAddClick() {

                headPermission();

            }

            @Override
            public void onDeleteClick(ButtonVideoItem videoItem) {
                blist.remove(videoItem);
                // Only a full list of nine pictures lacks the add item, so if eight entries remain
                // with a picture last, the add item is put back. For example, deleting one of 9
                // pictures leaves size 8 with a path at the end. Deleting one of 5 pictures plus
                // the add item leaves size 5, and nothing is added.
                if (blist.size() == 8 && !TextUtils.isEmpty(blist.get(blist.size() - 1).path)) {
                    blist.add(new ButtonVideoItem());
                }
                pictureAdapter.notifyDataSetChanged();
            }
        });

        loadingDialog = new LoadingDialog(this);

    }


    private void headPermission() {
        // Both camera and storage-read permission must already be granted before the chooser
        // opens. Otherwise an explanation dialog appears first, and only its confirm button
        // triggers the system permission request.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            String[] items = {"拍照", "从手机相册选择"};
            new PublishPicDialog(context, items) {
                @Override
                protected void onItemOne() {
                    openCamera();

                }

                @Override
                protected void onItemTwo() {
                    picSelect();

                }
            }.show();
        } else {
            new MyStyleDialog(this,"相机与储存权限使用说明", "“方信”正在向您获取“相机使用权限”“外置储存器读取权限”\n" +
                    "同意后，您可以在方信中拍摄照片或视频，读取储存中的图片、文件等内容，主要用于帮助您修改头像，发送照片等功能。",
                    "取消", "确认") {
                @Override
                protected void onCancel() {
                    dismiss();
                }

                @Override
                protected void OnConfirm() {
                    // The callback runs after the user answers the system prompt, so this dialog
                    // is dismissed as soon as the request starts. On grant, the callback opens the
                    // chooser. On denial, it offers to open the app's details page in system
                    // settings.
                    PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            String[] items = {"拍照", "从手机相册选择"};
                            new PublishPicDialog(PublishPictureActivity.this.context, items) {
                                @Override
                                protected void onItemOne() {
                                    openCamera();

                                }

                                @Override
                                protected void onItemTwo() {
                                    picSelect();

                                }
                            }.show();
                        }

                        @Override
                        public void onDenied() {
                            new MyStyleDialog(PublishPictureActivity.this, "相册权限未开启", "您拒绝了授权相册权限，请开启相册权限", "取消", "去设置") {
                                @Override
                                protected void onCancel() {
                                    dismiss();
                                }

                                @Override
                                protected void OnConfirm() {
                                    Intent intent = new Intent();
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                    dismiss();
                                }
                            }.show();
                        }
                    }).request();

                    dismiss();
                }
            }.show();
        }
    }

    /**
     * Takes one compressed photo. The result arrives in onActivityResult under CHOOSE_REQUEST,
     * which reads the compressed path.
     */
    private void openCamera() {
        PictureSelector.create(PublishPictureActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Caps the gallery selection at 10 - blist.size(), which is the free slots out of nine,
     * because blist also holds the add item. For example, 3 pictures plus the add item give size
     * 4, which allows 6 more and reaches exactly 9.
     */
    private void picSelect() {
        PictureSelector.create(PublishPictureActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(10 - blist.size())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {

                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // A null or empty result leaves the list untouched. Otherwise, the trailing
                    // add item is dropped, each compressed path is appended, and the add item
                    // comes back only while the list has fewer than nine entries.
                    if (list!=null && list.size()>0) {
                        blist.remove(blist.size() - 1);
                        for (int i = 0; i < list.size(); i++) {
                            ButtonVideoItem videoItem = new ButtonVideoItem();
                            videoItem.path = list.get(i).getCompressPath();
                            blist.add(videoItem);
                        }
                        if (blist.size() < 9) {
                            blist.add(new ButtonVideoItem());
                        }

                        pictureAdapter.notifyDataSetChanged();

                    }

                }
                break;
            // Request code 200 reads paths from a "select_result" string list extra and applies
            // the same replace-and-append rule as the branch above.
            case 200:
                if (resultCode == RESULT_OK) {
                    List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                    blist.remove(blist.size() - 1);
                    for (int i = 0; i < stringArrayListExtra.size(); i++) {
                        ButtonVideoItem item = new ButtonVideoItem();
                        item.path = stringArrayListExtra.get(i);
                        blist.add(item);
                    }
                    if (blist.size() < 9) {
                        blist.add(new ButtonVideoItem());
                    }
                    pictureAdapter.notifyDataSetChanged();
                }
                break;

        }


    }


    @Override
    protected void resultPhotoPath(ImageView imageView, String imgPath) {
        // Called by the base class with a single photo path. It replaces the trailing add item, so
        // it relies on that item being last.
        blist.remove(blist.size() - 1);
        ButtonVideoItem videoItem = new ButtonVideoItem();
        videoItem.path = imgPath;
        blist.add(videoItem);
        if (blist.size() < 9) {
            blist.add(new ButtonVideoItem());
        }

        pictureAdapter.notifyDataSetChanged();
    }

    public void onRightItemClick(View v) {
        // Size 1 can only be the lone add item, since one picture plus the add item already makes
        // size 2.
        if (blist.size()==1){
            ToastUtils.showShort("请添加图片");
        }else {
            loadingDialog.show();
            UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
                @Override
                public void onSuccess(String toast, int type, Object obj, UploadPicPost.Info t) throws Exception {
                    // Runs inside the upload's success callback, so the moment is created only
                    // after the files are stored. It passes their URLs as multiple_file, with type
                    // "1".
                    MomentCreateDao dao = new MomentCreateDao(new AsyCallBack<BaseEntity>() {
                        @Override
                        public void onSuccess(String toast, int type, Object obj, BaseEntity t) throws Exception {
                            ToastUtils.showShort(toast);
                            loadingDialog.dismiss();
                            if (t.code.equals("0")) {
                                EventBus.getDefault().post(new MomentEvent());
                                finish();
                            }
                        }

                        @Override
                        public void onFail(String toast, int type, Object obj) throws Exception {
                            super.onFail(toast, type, obj);
                            loadingDialog.dismiss();
                            UtilToast.show(toast);
                        }
                    });
                    dao.multiple_file = t.fileurl;
                    dao.content = et.getText().toString();
                    dao.type = "1";
                    dao.execute();
                }

                @Override
                public void onFail(String toast, int type, Object obj) throws Exception {
                    super.onFail(toast, type, obj);
                    loadingDialog.dismiss();
                    UtilToast.show(toast);
                }
            });
            // Only entries with a non-null path are added to the upload, in list order.
            for (ButtonVideoItem buttonVideoItem : blist) {
                if (buttonVideoItem.path != null) {
                    uploadPicPost.picArr.add(new File(buttonVideoItem.path));
                }
            }
            uploadPicPost.execute();
        }
    }

    @Override
    protected AppCrop getCrop() {
        // Turns off cropping for pictures that go through the base class's flow.
        return new AppCrop().setCrop(false);
    }
}
