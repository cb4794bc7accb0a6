/*
 * Builds an invitation preview from intent extras: the title, one white text line per content
 * entry, and a background image loaded with Glide. The edit button opens the editor with the
 * displayed image, and onResume reads back an edited local path from the static
 * BaseApplication.CONFIG_FILE_PATH. Saving renders previewLayout into a bitmap and writes it to
 * the gallery. Sending fills a CreateInvitationDao with the title and joined content. If path_type
 * is "url" the background reference is sent directly; otherwise the image is uploaded first and
 * the returned URL is used. When the server answers with code "0", an invitation card is sent to
 * targetId as a private or group IM message, and this screen and CreateInvitationActivity are
 * closed.
 */
package com.lc.fxmedia.im.ui.activity.chat;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.lc.fxmedia.BaseApplication;
import com.lc.fxmedia.R;
import com.lc.fxmedia.activity.BaseActivity;
import com.lc.fxmedia.activity.InvitationEditActivity;
import com.lc.fxmedia.conn.UploadPicPost;
import com.lc.fxmedia.im.IMController;
import com.lc.fxmedia.im.dao.CreateInvitationDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.im.entity.InvitationContentEntity;
import com.lc.fxmedia.im.utils.FileUtil;
import com.lc.fxmedia.utils.ToastUtils;
import com.lc.fxmedia.utils.Utils;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class InvitationPreviewActivity extends BaseActivity {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.previewLayout)
    LinearLayout previewLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private Bitmap saveBitmap;
    /**
     * Background reference sent with the invitation: a remote URL when path_type is "url",
     * otherwise a file path or content URI that upDate uploads first.
     */
    private String currentBgUrl;
    /**
     * Image shown in ivBg and handed to the editor; onResume overwrites it together with
     * currentBgUrl.
     */
    private String showUrl;
    private List<InvitationContentEntity> content;
    private String title;
    /**
     * Compared case-insensitively with "private" when sending; any other value sends to a group
     * conversation.
     */
    private String type;
    /**
     * Chooses between direct send ("url") and upload-then-send (any other value); onResume sets it
     * to "local" after an edit.
     */
    private String path_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_preview);
        ButterKnife.bind(this);
        setTitleName("请柬详情");
        title = getIntent().getStringExtra("title");
        content = (List<InvitationContentEntity>) getIntent().getSerializableExtra("content");
        currentBgUrl = getIntent().getStringExtra("currentBgUrl");
        showUrl = getIntent().getStringExtra("showUrl");
        path_type = getIntent().getStringExtra("path_type");
        Log.e("currentBgUrl", currentBgUrl);
        Log.e("showUrl", showUrl);
        type = getIntent().getStringExtra("type");
        tvTitle.setText(title);
        // Entries are appended to ll in list order, each as a full-width 18sp white TextView with
        // 10dp horizontal and 5dp vertical padding.
        if (content != null && content.size() > 0) {
            for (InvitationContentEntity contentEntity : content) {
                Log.e("content ", contentEntity.content);
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setText(contentEntity.content);
                textView.setTextSize(18);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setPadding(ConvertUtils.dp2px(10), ConvertUtils.dp2px(5), ConvertUtils.dp2px(10), ConvertUtils.dp2px(5));
                textView.setLayoutParams(layoutParams);
                ll.addView(textView);
            }
        } else {
            Log.e("content ", "内容 null ");
        }
        GlideLoader.getInstance().get(showUrl, ivBg);
        // Conversation id the invitation card is sent to; it is only read here, and the send
        // callback uses it.
        targetId = getIntent().getStringExtra("targetId");

    }

    @Override
    protected void onDestroy() {
        if (saveBitmap != null) {
            saveBitmap.recycle();
            saveBitmap = null;
        }
        super.onDestroy();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                if (!TextUtils.isEmpty(showUrl)) {
                    Intent intent = new Intent(this, InvitationEditActivity.class);
                    intent.putExtra("EXTRA_IMAGE_URI", showUrl);
                    startActivity(intent);
                }
                break;
            case R.id.tv_save:
                // From API 29 the gallery save runs without a runtime request; below that, storage
                // permission is requested and rendering happens only in onGranted.
                if (Build.VERSION.SDK_INT >= 29) {
                    generatBitmap(previewLayout);
                } else {
                    PermissionUtils.permission(Manifest.permission_group.STORAGE).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            generatBitmap(previewLayout);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("请允许权限");
                        }
                    })
                            .request();
                }
                break;
            case R.id.tv_send:
                //发送请柬
                if (Utils.notFastClick()) {
                    sendInvitation();
                }
                break;
        }
    }

    /**
     * Kept as a field so the upload callback in upDate can set file on the same request that
     * sendInvitation has already filled, and then execute it.
     */
    CreateInvitationDao createInvitationDao;
    private String targetId;

    private void sendInvitation() {
        createInvitationDao = new CreateInvitationDao(new AsyCallBack<BaseEntity<String>>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseEntity<String> data1) throws Exception {
                ToastUtils.showShort(data1.message);
                // Only code "0" sends the card and closes the screens; the server message is shown
                // for every response.
                if (data1.code.equals("0")) {
                    /**
                     * 发送 请柬卡片
                     * */
                    MessageContent messageContent = IMController.createInvitationMessage(data1.result, title);
                    // The same private/group choice is computed for Message.obtain and for
                    // sendMessage, so both always agree.
                    IMController.sendMessage(Message.obtain(targetId, InvitationPreviewActivity.this.type.toLowerCase().equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, messageContent
                    ), InvitationPreviewActivity.this.type.toLowerCase().equals("private") ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, targetId);
                    ActivityStack.finishActivitys(InvitationPreviewActivity.class, CreateInvitationActivity.class);
                }
            }
        });
        createInvitationDao.title = title;
        if (content != null && content.size() > 0) {
            // Each entry is prefixed with a comma and substring(1) drops the first one, e.g.
            // ["a","b"] gives ",a,b" and then "a,b".
            StringBuilder sb = new StringBuilder();
            for (InvitationContentEntity contentEntity : content) {
                sb.append(",");
                sb.append(contentEntity.content);
            }
            createInvitationDao.content = sb.substring(1);
        } else {
            createInvitationDao.content = "";
        }
        if (path_type.equals("url")) {
            createInvitationDao.file = currentBgUrl;
            createInvitationDao.execute();
        } else {
            upDate();
        }
    }

    /**
     * Resolves currentBgUrl to a file and uploads it, and the DAO runs only from the upload
     * success callback. A read failure shows a toast and returns, so nothing is sent.
     */
    private void upDate() {
        File file;
        try {
            file = getUploadFile(currentBgUrl);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("编辑图片读取失败");
            return;
        }
        // getUploadFile returns null when the provider gives no stream, and a plain path may point
        // to a file that does not exist.
        if (file == null || !file.exists()) {
            ToastUtils.showShort("编辑图片读取失败");
            return;
        }
        UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {

            @Override
            public void onSuccess(String toast, int type, Object o, UploadPicPost.Info info) throws Exception {
                createInvitationDao.file = info.fileurl;
                createInvitationDao.execute();
            }
        });
        uploadPicPost.picArr.add(file);
        uploadPicPost.execute();
    }

    /**
     * Any string whose scheme is not content is used as a file path unchanged. Content URIs are
     * copied into a cache file named with the current millisecond time, in 8 KB chunks, and both
     * streams are closed by try-with-resources.
     */
    private File getUploadFile(String pathOrUri) throws IOException {
        Uri uri = Uri.parse(pathOrUri);
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return new File(pathOrUri);
        }
        File file = new File(getCacheDir(), "invitation_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }

    /**
     * Forces the view to exactly width by height, captures its drawing cache and returns a copy.
     * The copy is needed because destroyDrawingCache releases the cache bitmap. Caching,
     * background colour and alpha are restored afterwards.
     */
    public Bitmap getViewBitmap(View comBitmap, int width, int height) {
        Bitmap bitmap = null;
        if (comBitmap != null) {

            comBitmap.clearFocus();
            comBitmap.setPressed(false);

            boolean willNotCache = comBitmap.willNotCacheDrawing();
            comBitmap.setWillNotCacheDrawing(false);

            // Reset the drawing cache background color to fully transparent
            // for the duration of this operation
            int color = comBitmap.getDrawingCacheBackgroundColor();
            comBitmap.setDrawingCacheBackgroundColor(0);
            float alpha = comBitmap.getAlpha();
            comBitmap.setAlpha(1.0f);
            // A cache built with a non-zero background colour would keep that colour, so it is
            // dropped to force a rebuild with a transparent background.
            if (color != 0) {
                comBitmap.destroyDrawingCache();
            }
            comBitmap.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            comBitmap.layout(0, 0, width, height);
            comBitmap.buildDrawingCache();
            Bitmap cacheBitmap = comBitmap.getDrawingCache();
            if (cacheBitmap == null) {
                Log.e("view.ProcessImageToBlur", "failed getViewBitmap(" + comBitmap + ")", new RuntimeException());
                return null;
            }
            bitmap = Bitmap.createBitmap(cacheBitmap);
            // Restore the view
            comBitmap.setAlpha(alpha);
            comBitmap.destroyDrawingCache();
            comBitmap.setWillNotCacheDrawing(willNotCache);
            comBitmap.setDrawingCacheBackgroundColor(color);
        }
        Log.e("getViewBitmap: ", bitmap.toString());
        return bitmap;
    }

    /**
     * Measuring with UNSPECIFIED lets the layout take its full content size rather than the
     * on-screen size, so the saved image includes everything. The cache is copied before caching
     * is disabled, because disabling discards it.
     */
    private void generatBitmap(LinearLayout mRootLinearLayout) {
        mRootLinearLayout.setDrawingCacheEnabled(true);
        mRootLinearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mRootLinearLayout.layout(0, 0, mRootLinearLayout.getMeasuredWidth(), mRootLinearLayout.getMeasuredHeight());
        mRootLinearLayout.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(mRootLinearLayout.getDrawingCache());
        mRootLinearLayout.setDrawingCacheEnabled(false);
        mRootLinearLayout.setGravity(Gravity.CENTER);
        boolean b = FileUtil.saveImageToGallery(context, bitmap);
        if (b) {
            ToastUtils.showShort("保存相册成功");
        } else {
            ToastUtils.showShort("保存相册出错啦");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The editor returns its result through a static path, which is cleared right after it is
        // read so each edit is applied once. Marking the path as local makes the next send upload
        // it.
        if (!TextUtils.isEmpty(BaseApplication.CONFIG_FILE_PATH)) {
            showUrl = BaseApplication.CONFIG_FILE_PATH;
            currentBgUrl = showUrl;
            path_type = "local";
            GlideLoader.getInstance().get(showUrl, ivBg);
        }
        BaseApplication.CONFIG_FILE_PATH = "";
    }
}
