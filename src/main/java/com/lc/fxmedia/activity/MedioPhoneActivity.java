/*
 * Shows an advert's pictures and videos in a full-screen pager that opens at the item index passed
 * in the launching intent, with a 1-based "current/total" label. Two tracked indexes drive the
 * buttons. Collect posts the selected item's picture or video address through MessageCollectDao,
 * as type 1 for pictures and type 3 for videos. Download hands a picture to SaveNetPhotoUtils or
 * queues a video with the system DownloadManager into DCIM. Leaving the screen by pause, back or
 * destroy releases all JzvdStd players, and a nested Runnable with a callback interface wraps a
 * Glide image load and file writing that report to the main-thread handler.
 */
package com.lc.fxmedia.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.azhon.appupdate.utils.FileUtil;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lc.fxmedia.R;
import com.lc.fxmedia.adapter.VideoPhotoPagerAdapter;
import com.lc.fxmedia.im.dao.MessageCollectDao;
import com.lc.fxmedia.im.entity.BaseEntity;
import com.lc.fxmedia.recycler.item.AdvertItem;
import com.lc.fxmedia.utils.SaveNetPhotoUtils;
import com.lc.fxmedia.utils.ToastUtils;
import com.zcx.helper.http.AsyCallBack;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 广告视频和图片页面
 */
public class MedioPhoneActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();
    ViewPager mPhotoVpVp;
    /**
     * Index the download button reads. It starts from the intent extra, falling back to -1 when
     * that extra is absent, and onPageScrolled then overwrites it, so it can briefly differ from
     * the item in mSelectedData.
     */
    private int position;
    ImageView load;
    TextView tv_page;
    private AdvertItem goodAdvertView;
    AdvertItem.PicItem mSelectedData;
    TextView tvCollected;
    /**
     * Message codes for handler: MSG_VISIBLE shows the saved-to-album toast and MSG_ERROR shows
     * the save-failed toast.
     */
    private final int MSG_VISIBLE = 1;
    private final int MSG_ERROR = 2;

    /**
     * Built without a Looper argument, so it binds to the thread constructing the activity, which
     * is the main thread. Background callbacks can show toasts by posting messages here.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_VISIBLE:
                    ToastUtils.showShort("成功保存到相册");
                    break;
                case MSG_ERROR:
                    ToastUtils.showShort("保存失败");
                    break;
            }
        }
    };

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;    //屏幕的宽度像素
    }

    public int getScreenHeigh() {
        return getResources().getDisplayMetrics().heightPixels;//屏幕高度像素
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; all view setup lives in onAsyLayoutInit, because the bound
        // views do not exist before it runs.
        setContentViewAsy(R.layout.activity_medio_phone);
    }


    @Override
    protected void onPause() {
        // Stops and releases every JzvdStd player so a video does not keep playing once the screen
        // leaves the foreground; onBackPressed and onDestroy repeat the same call.
        JzvdStd.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        JzvdStd.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        JzvdStd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must come first: the pager, page label, collect text and download image stay null until
        // MedioPhoneActivity_ViewBinding assigns them.
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        position = getIntent().getIntExtra("position", -1);
        // The list is read below without a null check, so the launching intent must carry this
        // AdvertItem extra.
        goodAdvertView = (AdvertItem) intent
                .getSerializableExtra("shop_goods");
        VideoPhotoPagerAdapter adapter = new VideoPhotoPagerAdapter(goodAdvertView.list, this);
        mPhotoVpVp.setAdapter(adapter);
        // Keeps every page alive off screen, so with 6 items the limit is 6 and no page's view is
        // torn down while swiping back and forth.
        mPhotoVpVp.setOffscreenPageLimit(goodAdvertView.list.size());
        // The label is 1-based: opening at index 2 of 5 items shows "3/5".
        tv_page.setText((position + 1) + "/" + goodAdvertView.list.size());
        // The collect button reads mSelectedData. It starts as the displayed item and changes only in
        // onPageSelected.
        mPhotoVpVp.setCurrentItem(position);
        // Reading getCurrentItem back, rather than using position, picks up any clamping ViewPager
        // applied to an out-of-range index.
        mSelectedData = goodAdvertView.list.get(mPhotoVpVp.getCurrentItem());

        mPhotoVpVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Receives the leftmost visible page while dragging. During a swipe from page 2 to
                // page 3 this stays 2 until the pager settles with offset 0 on page 3.
                MedioPhoneActivity.this.position = position;
            }

            @Override
            public void onPageSelected(final int position) {
                // Updates the label and the collect target only once a page is selected; position
                // is kept in step separately by onPageScrolled.
                tv_page.setText((position + 1) + "/" + goodAdvertView.list.size());
                LogUtils.e("positon = " + position);
                mSelectedData = goodAdvertView.list.get(position);
                LogUtils.e("mSelectedData = " + mSelectedData.picUrl);
                LogUtils.e("mSelectedData = " + mSelectedData.picUrl);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvCollected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedData == null) {
                    return;
                } else {
                    // A fresh request per click. Its callback always toasts the server message,
                    // and adds a success toast only when the code is the string "0".
                    MessageCollectDao messageCollectDao = new MessageCollectDao(new AsyCallBack<BaseEntity>() {

                        @Override
                        public void onSuccess(String toast, int type, Object o, BaseEntity entity) throws Exception {
                            ToastUtils.showShort(entity.message);
                            if (entity.code.equals("0")) {
                                ToastUtils.showShort("收藏成功");
                            }
                        }

                        @Override
                        public void onFail(String toast, int type, Object o) throws Exception {
                            ToastUtils.showShort(toast);
                        }
                    });

                    // An item with no video address counts as a picture. A video item sends only
                    // its video address, never its picture address.
                    if (TextUtils.isEmpty(mSelectedData.videoUrl)) {
                        messageCollectDao.type = 1;
                        messageCollectDao.content = mSelectedData.picUrl;
                    } else {
                        messageCollectDao.type = 3;
                        messageCollectDao.content = mSelectedData.videoUrl;
                    }
                    messageCollectDao.execute(MedioPhoneActivity.this, true);
                }

            }
        });

        load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存到相册
                AdvertItem.PicItem data = goodAdvertView.list.get(position);
                // Uses position, the scroll-tracked index, rather than mSelectedData; pictures go
                // to SaveNetPhotoUtils with the activity context.
                if (TextUtils.isEmpty(data.videoUrl)) {
                    String picture_path = data.picUrl;
                    Log.e("picture_path",picture_path);
                    SaveNetPhotoUtils.savePhoto(context, picture_path);
                } else {
                    // Cuts off everything after the first ".mp4", such as a query string. For
                    // example, "a/b.mp4?t=1" has index 3, so it keeps characters 0 to 7 and
                    // becomes "a/b.mp4"; an address without ".mp4" is kept whole.
                    int videoIndex = data.videoUrl.indexOf(".mp4");
                    String videpPath = videoIndex < 0 ? data.videoUrl : data.videoUrl.substring(0, videoIndex + 4);
                    downloadFile(videpPath);

                }

            }
        });

    }
    /**
     * Hands the transfer to the system DownloadManager, which runs it in the background; enqueue
     * returns at once, so this method does not wait for the file.
     */
    private void downloadFile(String path) {
        //创建下载任务
        Uri uri = Uri.parse(path);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        // With only Wi-Fi allowed, a request made on mobile data stays queued until a Wi-Fi
        // connection is available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI); //设置网络类型 是wifi
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); // 可见的,下载完成后仍显示
        // The saved name is the last path segment, so ".../v/clip.mp4" gives "clip.mp4". A path
        // ending in "/" yields the segment before it, because split drops trailing empty strings.
        String name[] = path.split("/");
        String videoName = name[name.length - 1];
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, videoName); // 手机存储空间/DCIM/文件名
        request.allowScanningByMediaScanner(); //在下载文件可以被检索到
        //其他设置选项
        request.setTitle("下载视频中");
        request.setDescription("下载完后请点击打开");
        request.setMimeType("video/mp4"); // 所属文件类型

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        LogUtils.dTag(TAG, "当前时间" + System.currentTimeMillis());
        ToastUtils.showShort("开始下载");
        downloadManager.enqueue(request); //将下载请求放入下载队列
        LogUtils.dTag(TAG, "下载完成:" + System.currentTimeMillis());
        ToastUtils.showShort("下载完成");


    }

    /**
     * Runs DownLoadImageService on a new thread. Its callbacks never touch views; they only post
     * MSG_VISIBLE or MSG_ERROR to the main-thread handler.
     */
    private void downloadPicture(String url) {
        DownLoadImageService service = new DownLoadImageService(getApplicationContext(), url, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {
                Message message = Message.obtain();
                message.what = MSG_VISIBLE;
                handler.sendMessage(message);
            }

            @Override
            public void onDownLoadFailed() {
                Message message = Message.obtain();
                message.what = MSG_ERROR;
                handler.sendMessage(message);
            }
        });

        //启动图片下载的线程
        new Thread(service).start();
    }

    /**
     * Result callback for DownLoadImageService. The success method carries a Bitmap, which
     * downLoadVideo passes as null, and the failure method carries nothing.
     */
    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(Bitmap bitmap);

        void onDownLoadFailed();
    }

    /**
     * 使用Glide下载图片
     */
    private class DownLoadImageService implements Runnable {
        private String url;
        /**
         * The file last written by saveImageToGallery; it is read back to build the media-scan
         * URI.
         */
        private File currentFile;
        //图片下载完成之后的回调
        private ImageDownLoadCallBack callBack;
        private Context context;

        public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
            this.url = url;
            this.callBack = callBack;
            this.context = context;
        }

        @Override
        public void run() {
            try {
                //使用Glide下载图片
                Glide.with(context).load(url).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        try {
                            // Converts the loaded drawable to a bitmap and writes it through
                            // saveFile. An IOException from writing is caught here without further
                            // action.
                            saveFile(drawableToBitmap(resource));
                        } catch (IOException e) {
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                callBack.onDownLoadFailed();
            }
        }

        /**
         * Copies a URL with HttpURLConnection into a timestamp-named .mp4. It reports failure on a
         * non-200 status or any exception, and reports success with a null bitmap after the whole
         * stream is written.
         */
        private void downLoadVideo(String url) {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile().getPath();
            String secondPath = "fangxin" + File.separator + "shop";
            File fileDir = new File(path, secondPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            File videoFile = FileUtil.createFile(path, System.currentTimeMillis() + ".mp4");

            URL videoUrl = null;
            HttpURLConnection connection = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                videoUrl = new URL(url);
                connection = (HttpURLConnection) videoUrl.openConnection();
                connection.setRequestMethod("GET");
                // Allows 30,000 ms both to connect and for each read.
                connection.setReadTimeout(30 * 1000);
                connection.setConnectTimeout(30 * 1000);
                // Requests an unencoded body so getContentLength reports the real byte count
                // instead of -1 for a transparently gzipped stream.
                connection.setRequestProperty("Accept-Encoding", "identity");
                int response = connection.getResponseCode();
                //请求失败时回调失败
                if (response != 200) {
                    callBack.onDownLoadFailed();
                    return;
                }
                fos = new FileOutputStream(videoFile);
                is = connection.getInputStream();
                int onLength = connection.getContentLength();
                LogUtils.d(TAG, "总大小:" + onLength);
                byte[] bytes = new byte[2 * 1024];
                int len;
                int total = 0;
                while ((len = is.read(bytes)) != -1) {
                    fos.write(bytes, 0, len);
                    total += len;
                    // Uses integer division: after 2,048 of 10,000 bytes this logs 0, and it logs
                    // 1 only once total reaches the full length.
                    LogUtils.d(TAG, "当前进度" + total / onLength);

                }
                fos.flush();
                callBack.onDownLoadSuccess(null);
            } catch (Exception e) {
                e.printStackTrace();
                callBack.onDownLoadFailed();
            } finally {
                // Runs on every path, including the early return on a non-200 status. Each close
                // has its own try, so a failing close does not skip the other.
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 将为Drawable对象转换为Bitmap
         */
        public Bitmap drawableToBitmap(Drawable drawable) {
            // Uses the intrinsic size as is; Bitmap.createBitmap throws IllegalArgumentException
            // when either side is 0 or less, as with a drawable that reports -1.
            int width = drawable.getIntrinsicWidth();   //获取drawable的宽度
            int height = drawable.getIntrinsicHeight(); // 获取drawable的高度
            // Drawables that are not opaque get ARGB_8888 to keep transparency; fully opaque ones
            // use RGB_565, at 2 bytes per pixel instead of 4.
            Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565); //创建于drawable一样大小的位图对象
            Canvas canvas = new Canvas(bitmap); //创建画布
            drawable.setBounds(0, 0, width, height);  //设置图片的边界范围
            drawable.draw(canvas); //根据边界范围,将图片放入画布中
            return bitmap;  //返回画布上的位图

        }

        /**
         * 使用File类保存图片
         *
         * @param bm 保存的bitmap
         * @throws IOException 可能抛出的IO异常
         */
        public void saveFile(Bitmap bm) throws IOException {
            // Only the storage root is checked. The DCIM/Camera folder is expected to exist, and
            // any FileOutputStream error leaves through the declared IOException.
            File rootFile = new File(Environment.getExternalStorageDirectory().getPath());
            if (!rootFile.exists()) {
                rootFile.mkdir();
            }
            String fileName = System.currentTimeMillis() + ".jpg";
            File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            // Saves as JPEG at quality 80, while saveImageToGallery uses 100.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
            // The scan broadcast adds the new file to the media index so galleries can list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(myCaptureFile);
            intent.setData(uri);
            context.sendBroadcast(intent);
        }

        /**
         * Writes a timestamp-named JPEG straight into the public DCIM folder. Write errors are
         * only logged, and the scan broadcast is sent either way.
         */
        private void saveImageToGallery(Context context, Bitmap bmp) {
            // 首先保存图片
            File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            String fileName = System.currentTimeMillis() + ".jpg";
            currentFile = new File(appDir, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(currentFile);
                //通过io流的方式来压缩保存图片
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(new File(currentFile.getPath()));
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
    }

}
