/*
 * Lets the user pick or record one video, add optional text and publish both as a moment. Every
 * path here that changes blist leaves one ButtonVideoItem in it: a blank placeholder at start and
 * after delete, or the chosen video with its path and thumbnail, which PictureAdapter4 shows in a
 * three-column grid. Adding a video first shows a permission explanation dialog when camera or
 * storage access is missing. It then offers a choice between RecordVideoActivity and the system
 * video picker, whose result comes back through onActivityResult. Publishing checks the file
 * against 500 MB and the server-supplied video_max_size, uploads it to OSS on a shared background
 * pool, then sends the returned URL through MomentCreateDao on the UI thread, with publishing
 * blocking repeat submits for the whole chain.
 */
package com.lc.fxmedia.im.ui.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.RecordVideoActivity;
import com.lc.fxmedia.conn.ImageVideoLimitPost;
import com.lc.fxmedia.dialog.LoadingDialog;
import com.lc.fxmedia.im.dao.MomentCreateDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.ImageVideoLimitEntity;
import com.lc.fxmedia.im.event.MomentEvent;
import com.lc.fxmedia.im.ui.adapter.delegate.PictureAdapter4;
import com.lc.fxmedia.im.ui.dialog.PublishPicDialog;
import com.lc.fxmedia.recycler.item.ButtonVideoItem;
import com.lc.fxmedia.rider.rdialog.MyStyleDialog;
import com.lc.fxmedia.utils.FileUtil;
import com.lc.fxmedia.utils.OssClientFactory;
import com.lc.fxmedia.utils.OssFileUploader;
import com.lc.fxmedia.utils.TextUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class PublishVideoActivity extends BaseActivity {
    EditText et;
    TextView tvRight;
    RecyclerView recyclerview;
    PictureAdapter4 pictureAdapter;
    /**
     * Shared with the adapter and read as blist.get(0) by onRightItemClick, so it has to keep an
     * element at index 0.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_layout);
        ButterKnife.bind(this);


        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        // Blank starting item; its path stays unset until a video is chosen, and onRightItemClick
        // uses TextUtil.isNull on that path to tell the two cases apart.
        blist.add(new ButtonVideoItem());
        recyclerview.setAdapter(pictureAdapter = new PictureAdapter4(context, blist) {
            @Override
            public void onAddClick() {
                headPermission();
            }

            @Override
            public void onDeleteClick(ButtonVideoItem item) {
                // Deleting resets to a fresh placeholder instead of emptying the list, so
                // blist.get(0) still finds an element.
                blist.clear();
                blist.add(new ButtonVideoItem());
                pictureAdapter.notifyDataSetChanged();

            }
        });
        loadingDialog = new LoadingDialog(this);

        // Fetches the upload limit once per creation; video_max_size is set only for a response
        // code of "0", and until then it stays null, which makes the parse in onRightItemClick
        // throw into that method's catch.
        new ImageVideoLimitPost(new AsyCallBack<ImageVideoLimitEntity>() {
            @Override
            public void onSuccess(String toast, int type, ImageVideoLimitEntity t) throws Exception {
                if (t.code.equals("0")) {
                    video_max_size = t.data.video_max_size;
                }
            }


            @Override
            public void onEnd(String toast, int type) throws Exception {

            }

        }).execute(false);
    }

    private void headPermission() {
        // When both camera and storage read are already granted the explanation dialog is skipped;
        // otherwise the system request runs only after the user confirms.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new MyStyleDialog(PublishVideoActivity.this, "相机与储存权限使用说明", "“星语”正在向您获取“相机使用权限”“外置储存器读取权限”\n" +
                    "同意后，您可以在星语中拍摄照片或视频，读取储存中的图片、文件等内容，主要用于帮助您修改头像，发送照片等功能。", "取消", "确认") {
                @Override
                protected void OnConfirm() {
                    PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // Same two-option sheet as the already-granted branch: item one
                            // records, item two opens the picker.
                            String[] names = new String[]{"拍视频", "从手机相册选择"};
                            new PublishPicDialog(PublishVideoActivity.this.context, names) {

                                @Override
                                protected void onItemOne() {
                                    RecordVideoActivity.startActivity(PublishVideoActivity.this.context, new RecordVideoActivity.VideoUrl() {
                                        @Override
                                        public void urr(String path, Bitmap thumb) {
                                            // A recorded video replaces any earlier choice,
                                            // leaving one item that holds the returned path and
                                            // thumbnail.
                                            blist.clear();
                                            ButtonVideoItem _buttonVideoItem = new ButtonVideoItem();
                                            _buttonVideoItem.thumb = thumb;
                                            _buttonVideoItem.path = path;
                                            blist.add(_buttonVideoItem);
                                            pictureAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                protected void onItemTwo() {
                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                    // Request code 1 is the value onActivityResult matches to
                                    // handle the picked video.
                                    startActivityForResult(intent, 1);
                                }
                            }.show();

                        }

                        @Override
                        public void onDenied() {
                            // On denial the dialog offers this app's system settings page; the
                            // "package" URI built from getPackageName makes that page open on this
                            // app.
                            new MyStyleDialog(PublishVideoActivity.this, "相册权限未开启", "您拒绝了授权相册权限，请开启相册权限", "取消", "去设置") {
                                @Override
                                protected void onCancel() {
                                    dismiss();
                                }

                                @Override
                                protected void OnConfirm() {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                                    intent.setData(Uri.fromParts("package", PublishVideoActivity.this.getPackageName(), null));
                                    startActivity(intent);
                                    dismiss();
                                }
                            }.show();
                        }
                    }).request();
                    // The explanation dialog closes as soon as the request starts; grant and
                    // denial are handled in the callback.
                    dismiss();
                }

                @Override
                protected void onCancel() {
                    dismiss();
                }
            }.show();
        } else {
            // Permissions already held, so the choice sheet opens directly.
            String[] names = new String[]{"拍视频", "从手机相册选择"};
            new PublishPicDialog(PublishVideoActivity.this.context, names) {

                @Override
                protected void onItemOne() {
                    RecordVideoActivity.startActivity(PublishVideoActivity.this.context, new RecordVideoActivity.VideoUrl() {
                        @Override
                        public void urr(String path, Bitmap thumb) {
                            blist.clear();
                            ButtonVideoItem _buttonVideoItem = new ButtonVideoItem();
                            _buttonVideoItem.thumb = thumb;
                            _buttonVideoItem.path = path;
                            blist.add(_buttonVideoItem);
                            pictureAdapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                protected void onItemTwo() {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 1);
                }
            }.show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker result (code 1) with RESULT_OK is handled here; other results go
        // straight to super.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //获得视频文件路径
            Uri selectedVideo = data.getData(); //获取系统返回的视频的Uri
            // Turns the content URI into a file path by reading the MediaStore DATA column from
            // the first row of the query.
            String[] filePathColumn = {MediaStore.Video.Media.DATA};
            Cursor cursor = context.getContentResolver().query(selectedVideo,
                    filePathColumn, null, null, null);//从系统表中查询指定Uri对应的视频
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex); //获取视频路径
            Log.e("videoPath", picturePath);
            //添加视频文件
            if (picturePath.contains(".mp4")) {
                cursor.close();
                //获取第一帧
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(new File(picturePath).getAbsolutePath());
                // getFrameAtTime with no argument returns a representative frame, which becomes
                // the grid thumbnail.
                Bitmap bitmap = media.getFrameAtTime();
                blist.clear();
                ButtonVideoItem _buttonVideoItem = new ButtonVideoItem();
                _buttonVideoItem.thumb = bitmap;
                _buttonVideoItem.path = picturePath;
                blist.add(_buttonVideoItem);
                pictureAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort("请选择视频");
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void toggle(boolean toggle) {
        tvRight.setBackgroundResource(toggle ? R.drawable.ensure_bg : R.drawable.ensure_bg_disable);
        tvRight.setTextColor(getResources().getColor(toggle ? R.color.white : R.color.text_gray_dark));
        tvRight.setClickable(toggle);
    }

    @Override
    public void onRightItemClick(View view) {
        // Returns early when Utils.notFastClick() is false, and also while publishing is still set
        // from an earlier submit that has neither failed nor finished.
        if (!Utils.notFastClick()) {
            return;
        }
        if (publishing) {
            return;
        }
        // The trimmed text may be empty; only the video is required.
        String content = et.getText().toString().trim();
        String path = blist.get(0).path;
        if (TextUtil.isNull(path)) {
            ToastUtils.showShort("请添加视频");
        } else {

            //检查大小
            try {
                //1M=1048576字节  计算单位  B  KB  MB  GB
                File file = new File(path);

                // Sizes are in bytes. 500 * 1024 * 1024 = 524,288,000, and a file above that is
                // rejected before the server limit is checked.
                long length = FileUtil.getFileSize(file);
                long length__ = Long.parseLong(video_max_size);

                //能否发布，大小不能超过500MB
                if (length > 500 * 1024 * 1024) {
                    ToastUtils.showShort("视频不能超过500MB");

                } else {
                    //大小正常，
                    if (length < length__) {
                        // Set before the upload starts so further taps are ignored; every upload
                        // or publish failure path clears it again.
                        publishing = true;
                        loadingDialog.show();
                        uploadVideoToOss(file, content);
                    } else {
                        //计算一下可以上传的视频大小
                        DecimalFormat df = new DecimalFormat("#.00");
                        // Converts bytes to MB for the message, e.g. a limit of 104857600 gives
                        // "100.00MB"; because of the "#.00" pattern a limit under 1 MB prints with
                        // no leading zero, like ".50MB".
                        String video_max_size_str = df.format(length__ / 1048576.0) + "MB";
                        String message = "上传的视频最大为" + video_max_size_str + ",请重新选择视频";
                        ToastUtils.showShort(message);
                    }
                }
            } catch (Exception e) {
                // Any exception in this block, such as a null or non-numeric video_max_size, is
                // only printed: no toast appears and publishing stays false.
                e.printStackTrace();
            }
        }

    }

    //存一下video_max_size
    private String video_max_size;
    private LoadingDialog loadingDialog;
    private boolean publishing;
    /**
     * Static, so the two upload threads are shared by every instance of this screen and outlive
     * each one.
     */
    private static final ExecutorService OSS_UPLOAD_EXECUTOR = Executors.newFixedThreadPool(2);
    private void uploadVideoToOss(File file, String content) {
        // The upload runs off the UI thread; both outcomes switch back with runOnUiThread because
        // they touch views and dialogs.
        OSS_UPLOAD_EXECUTOR.execute(() -> {
            try {
                // The URL returned here becomes dao.video in publishMoment.
                String url = OssFileUploader.upload(
                        OssClientFactory.createPlainText(getApplicationContext()),
                        file,
                        "moments_video",
                        ".mp4",
                        null
                );
                runOnUiThread(() -> publishMoment(content, url));
            } catch (Exception e) {
                runOnUiThread(() -> {
                    // The screen may have closed during the upload; if it is finishing, neither
                    // dialogs nor state are touched.
                    if (isFinishing()) return;
                    loadingDialog.dismiss();
                    Http.getInstance().dismiss();
                    publishing = false;
                    // The two upload exception types get fixed messages; any other exception shows
                    // its own message, or a generic text when that message is empty.
                    if (e instanceof OssFileUploader.FileTooLargeException) {
                        ToastUtils.showShort("视频不能超过500MB");
                    } else if (e instanceof OssFileUploader.UploadTimeoutException) {
                        ToastUtils.showShort("视频上传超时，请检查网络后重试");
                    } else {
                        String msg = e.getMessage();
                        ToastUtils.showShort(TextUtil.isNull(msg) ? "视频上传失败，请稍后重试" : "视频上传失败：" + msg);
                    }
                });
            }
        });
    }

    private void publishMoment(String content, String videoUrl) {
        // If the user left during the upload, the server call is skipped and the uploaded file is
        // not published.
        if (isFinishing()) {
            return;
        }

        // A second progress indicator from Http is shown for the request; the success, failure and
        // upload-error paths each dismiss both it and loadingDialog.
        Http.getInstance().show();

        MomentCreateDao dao = new MomentCreateDao(new AsyCallBack<BaseEntity>() {
            @Override
            public void onSuccess(String toast, int type, BaseEntity entity) throws Exception {
                ToastUtils.showShort(entity.message);
                loadingDialog.dismiss();
                Http.getInstance().dismiss();

                // On code "0" MomentEvent is posted and the screen closes with publishing still
                // true; any other code clears publishing, so a retry runs the whole upload again.
                if (entity.code.equals("0")) {
                    EventBus.getDefault().post(new MomentEvent());
                    finish();
                } else {
                    publishing = false;
                }
            }



            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Http.getInstance().dismiss();
                loadingDialog.dismiss();
                publishing = false;
            }
        });
        dao.content = content;
        dao.video = videoUrl;
        // Type "2" marks a video moment; the text screen sends "0".
        dao.type = "2";
        dao.execute();
    }
}
