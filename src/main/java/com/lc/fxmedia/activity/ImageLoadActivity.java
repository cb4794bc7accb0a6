/*
 * Shows a swipeable full-screen preview of chat images on top of PicturePagerActivity, replacing
 * the parent's pager adapter and page listener with local ones after the parent's onCreate has
 * built them. SafeImageAdapter inflates each page, records the live view for each position and
 * loads the large image through the shared ImageLoader. SafePageChangeListener reloads the
 * selected page and, at either end of the list, reflectively calls the parent's
 * getConversationImageUris to fetch earlier or later images. A long press offers to save the
 * cached file to the public Pictures collection or to decode a QR code from it on an AsyncTask.
 * Received burn-after-reading messages start their countdown once their image has loaded.
 */
package com.lc.fxmedia.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.fxmedia.R;
import com.lc.fxmedia.utils.QRCodeDecoder;
import com.lc.fxmedia.utils.QRCodeUtil;
import com.lc.fxmedia.view.ScanQRCodeView;
import com.miretix.utils.DisplayMetricsUtil;

import io.rong.common.FileUtils;
import io.rong.common.RLog;
import io.rong.eventbus.EventBus;
import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.assist.FailReason;
import io.rong.imageloader.core.assist.ImageScaleType;
import io.rong.imageloader.core.listener.ImageLoadingListener;
import io.rong.imageloader.core.listener.ImageLoadingProgressListener;
import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.destruct.DestructManager;
import io.rong.imkit.model.Event;
import io.rong.imkit.utilities.KitStorageUtils;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.subscaleview.ImageSource;
import io.rong.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ImageLoadActivity extends PicturePagerActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the context through DisplayMetricsUtil.getFixedFontScaleContext before the
        // activity resolves any resources, which only works at attach time.
        super.attachBaseContext(DisplayMetricsUtil.getFixedFontScaleContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Empties the loader's memory cache before the parent loads anything, so pages are decoded
        // again from disk or network.
        ImageLoader.getInstance().clearMemoryCache();
        super.onCreate(savedInstanceState);
        // The parent's onCreate has already filled its own adapter; its items are copied into the
        // replacement so the pager keeps the same list after the swap.
        ImageAdapter original = mImageAdapter;
        SafeImageAdapter safeAdapter = new SafeImageAdapter();
        if (original != null) {
            ArrayList<ImageInfo> copiedInfos = new ArrayList<>();
            for (int i = 0; i < original.getCount(); i++) {
                copiedInfos.add(original.getItem(i));
            }
            // With zero items addData is skipped and the new adapter starts empty.
            if (!copiedInfos.isEmpty()) {
                safeAdapter.addData(copiedInfos, true);
            }
        }
        // Both fields are reassigned before the pager is rewired, so any later use of
        // mImageAdapter or mPageChangeListener sees the local versions.
        mImageAdapter = safeAdapter;
        mPageChangeListener = new SafePageChangeListener(safeAdapter);
        mViewPager.setOnPageChangeListener(mPageChangeListener);
        mViewPager.setAdapter(safeAdapter);
    }

    /**
     * Calls getConversationImageUris on the parent class through reflection. Any reflective
     * failure, including a missing method, is only logged, and the pager then gets no extra
     * images.
     */
    private void loadAdjacentImages(int messageId, RongCommonDefine.GetMessageDirection direction) {
        try {
            Method method = PicturePagerActivity.class.getDeclaredMethod(
                    "getConversationImageUris",
                    int.class,
                    RongCommonDefine.GetMessageDirection.class);
            // Turns off Java access checks so invoke succeeds even if the method is not public.
            method.setAccessible(true);
            method.invoke(this, messageId, direction);
        } catch (ReflectiveOperationException e) {
            RLog.e("ImageLoadActivity", "Unable to load adjacent images", e);
        }
    }

    /**
     * Long-press handler for every page's photo view, wired in instantiateItem. It returns true
     * when the press is consumed: by onPictureLongClick, by showing the dialog, or when the
     * current page has no ImageInfo. It returns false when there is no large URI or no file on
     * disk.
     */
    public boolean onLongClick(View v) {
        ImageInfo currentImage = mImageAdapter.getImageInfo(mViewPager.getCurrentItem());
        if (currentImage != null) {
            Uri thumb = currentImage.getThumbUri();
            Uri large = currentImage.getLargeImageUri();
            if (onPictureLongClick(v, thumb, large)) {
                return true;
            }

            if (large == null) {
                return false;
            }
            File file;
            // A scheme that does not start with "http" is treated as a local file path. Remote
            // images are looked up in the loader's disk cache under the full URI string, the same
            // string loadImage passes to the loader.
            if (!large.getScheme().startsWith("http") && !large.getScheme().startsWith("https")) {
                file = new File(large.getPath());
            } else {
                file = ImageLoader.getInstance().getDiskCache().get(large.toString());
            }

            // A cache miss (null) or a deleted file returns false, so no dialog appears and the
            // press is not consumed.
            if (file != null && file.exists()) {
                // onOptionsItemClicked relies on this order: index 0 saves the image and index 1
                // decodes a QR code.
                final String[] items = new String[]{"保存图片", "识别二维码"};
                OptionsPopupDialog.newInstance(this, items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    public void onOptionsItemClicked(int which) {
                        if (which == 0) {
                            String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                            // When requestPermissions returns false, the save is abandoned for
                            // this press.
                            if (!PermissionCheckUtil.requestPermissions(ImageLoadActivity.this, permissions)) {
                                return;
                            }

                            // The file is checked again because it can disappear from the cache
                            // while the dialog is open.
                            if (file != null && file.exists()) {
                                ImageLoadActivity.saveMediaToPublicDir(ImageLoadActivity.this, file, "image");
                                Toast.makeText(ImageLoadActivity.this, "图片保存成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ImageLoadActivity.this, "图片不存在", Toast.LENGTH_SHORT).show();
                            }
                        } else if (which == 1){
                            // Decoding runs off the main thread, and the result comes back through
                            // handleQrCode.
                            parsePhoto(file.getAbsolutePath());
                        }
                    }
                }).show();
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * The path goes both to the constructor, which stores it for doInBackground, and to execute,
     * whose argument doInBackground does not read.
     */
    private void parsePhoto(String path) {
        QrCodeAsyncTask qrCodeAsyncTask = new QrCodeAsyncTask(this, path);
        qrCodeAsyncTask.execute(path);
    }

    /**
     * Hands the decoded text to QRCodeUtil.qrCodeParse with this activity as context.
     */
    public void handleQrCode(String qrCodeStr){
        QRCodeUtil.qrCodeParse(this, qrCodeStr, new ScanQRCodeView.QRResultCallback() {
            @Override
            public void onResult(String qrUrl) {
                if (TextUtils.isEmpty(qrUrl)) {

                }
            }
        });
    }

    /**
     * Copies an image file into the shared Pictures collection and reports whether the copy step
     * finished. Below the Android Q build/target check, it byte-copies into the public Pictures
     * directory and registers the copy through updatePhotoMedia. Otherwise it inserts a MediaStore
     * entry and streams the file into it through a writable descriptor. A missing or non-regular
     * source file, or a null context, gives false.
     */
    private static boolean copyImageToPublicDir(Context context, File sourceImageFile) {
        boolean resultBoolean = false;
        if (sourceImageFile.exists() && sourceImageFile.isFile() && context != null) {
            //在分区存储情况下拷贝图片至Pictures目录，需要做兼容处理
            // 1: Android Q 以下版本 以及Android Q 版本 但targetSdkVersion低于Q 拷贝方式走原有拷贝图片方式
            // 2: Android Q 版本  targetVersion在Q以上目标版本则走MediaStore提供的图片插入方法
            if (!KitStorageUtils.isBuildAndTargetForQ(context)) {
                File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The directory is created only if it is missing, and a failed mkdirs aborts with
                // false.
                if (publicDir != null && (!publicDir.exists() && !publicDir.mkdirs())) {
                    RLog.e("LibStorageUtils", "mkdir fail,dir path is " + publicDir.getAbsolutePath());
                    return false;
                } else if (publicDir == null) {
                    RLog.e("LibStorageUtils", "dirFile is null");
                    return false;
                } else {
                    //以"0"结尾的文件名补上.jpg后缀
                    String fileName = sourceImageFile.getName();
                    // For example, a cache file named 12340 is written as 12340.jpg, while
                    // photo.png keeps its name.
                    if (fileName.endsWith("0")) {
                        fileName = fileName + ".jpg";
                    }
                    Log.e("fileName","ff = " +fileName);
                    FileInputStream fis = null;
                    FileOutputStream fos = null;
                    try {
                        // The copy keeps the source name, and FileOutputStream truncates any
                        // existing file of that name in Pictures.
                        String toPath = publicDir.getPath() + "/" + fileName;
                        fis = new FileInputStream(sourceImageFile);
                        fos = new FileOutputStream(toPath);
                        KitStorageUtils.copy(fis, fos);
                        KitStorageUtils.updatePhotoMedia(new File(toPath), context);
                        // Set only after both copy and updatePhotoMedia return; a
                        // FileNotFoundException from either stream leaves it false.
                        resultBoolean = true;
                    } catch (FileNotFoundException e) {
                        RLog.e("LibStorageUtils", "copyImageToPublicDir file not found", e);
                    } finally {
                        // Each stream is closed in its own try, so an error closing the input
                        // still lets the output be closed.
                        try {
                            if (fis != null) {
                                fis.close();
                            }
                        } catch (IOException e) {
                            RLog.e("LibStorageUtils", "copyImageToPublicDir: ", e);
                        }

                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            RLog.e("LibStorageUtils", "copyImageToPublicDir: ", e);
                        }
                    }
                }
            } else {
                //Android Q 以上，通过MediaStore插入图片取代原有本地拷贝图片方式
                String fileImgTp = KitStorageUtils.getImgMimeType(sourceImageFile);
                Uri insertedImageUri = KitStorageUtils.insertImageIntoMediaStore(context, sourceImageFile.getName(), fileImgTp);
                try {
                    //通过Uri拿到文件FileDescriptor
                    ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(insertedImageUri, "w");
                    //向新图片写原图数据流，生成图片至公共目录下
                    KitStorageUtils.writeToPublicDir(sourceImageFile, parcelFileDescriptor);
                } catch (FileNotFoundException e) {
                    RLog.e("LibStorageUtils", "copyImageToPublicDir uri is not Found, uri is" + insertedImageUri.toString());
                    return false;
                }
                resultBoolean = true;
            }
        } else {
            RLog.e("LibStorageUtils", "file is not Found or context is null ");
        }
        return resultBoolean;
    }


    /**
     * Routes on savingType: "image" uses the local copy routine above and "video" goes to
     * KitStorageUtils. Anything else, null included, is logged and returns false.
     */
    public static boolean saveMediaToPublicDir(Context context, File sourceFile, String savingType) {
        if ("image".equals(savingType)) {
            return copyImageToPublicDir(context, sourceFile);
        } else if ("video".equals(savingType)) {
            return KitStorageUtils.saveMediaToPublicDir(context, sourceFile, savingType);
        }
        RLog.i("LibStorageUtils", "type is error");
        return false;
    }

    /**
     * Pager adapter that builds every page itself and tracks which view is attached at each
     * position, so the page listener can refresh the selected page.
     */
    private class SafeImageAdapter extends ImageAdapter {
        /**
         * Holds position-to-view entries only between instantiateItem and destroyItem for that
         * position.
         */
        private final SparseArray<View> activeViews = new SparseArray<>();

        public Object instantiateItem(ViewGroup collection, int position) {
            View view = LayoutInflater.from(collection.getContext()).inflate(R.layout.rc_fr_image, collection, false);
            PreviewViewHolder holder = new PreviewViewHolder(view);
            view.setTag(holder);
            view.setId(View.NO_ID);
            activeViews.put(position, view);
            holder.photoView.setOnLongClickListener(ImageLoadActivity.this);
            // A single tap drops fullscreen mode on the window and closes the preview.
            holder.photoView.setOnClickListener(currentView -> {
                if (ImageLoadActivity.this.getWindow() != null) {
                    ImageLoadActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
                ImageLoadActivity.this.finish();
            });

            collection.addView(view);
            // The view is added to the container before its image starts loading.
            updatePhotoView(position, view);

            return view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // The entry is removed only if it still points to this view, so a newer view already
            // registered for the same position survives.
            if (activeViews.get(position) == view) {
                activeViews.remove(position);
            }

            container.removeView(view);
        }

        View getActiveView(int position) {
            return activeViews.get(position);
        }

        /**
         * Re-registers the countdown listener and reloads the large image for an inflated page.
         * Views without a PreviewViewHolder tag are ignored. It runs on creation and again each
         * time the page is selected.
         */
        void updatePhotoView(int position, View view) {
            PreviewViewHolder holder = (PreviewViewHolder) view.getTag();
            if (holder == null) {
                return;
            }

            registerDestructListener(holder);
            // A null large URI ends in the placeholder inside loadImage.
            loadImage(holder, getItem(position).getLargeImageUri());
        }

        private void loadImage(PreviewViewHolder holder, Uri imageUri) {
            if (imageUri == null) {
                holder.showPlaceholder();
                return;
            }

            // Decodes unscaled in RGB_565 (two bytes per pixel, no alpha) and caches in memory and
            // on disk. The disk copy is what onLoadingComplete and onLongClick read back.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .build();

            // No target view is passed, so the bitmap only reaches this listener and is shown by
            // hand.
            ImageLoader.getInstance().loadImage(
                    imageUri.toString(),
                    null,
                    options,
                    new ImageLoadingListener() {
                        public void onLoadingStarted(String imageUri, View view) {
                            holder.progressBar.setVisibility(View.VISIBLE);
                            holder.progressText.setVisibility(View.GONE);
                        }

                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            holder.hideProgress();
                            holder.showPlaceholder();
                        }

                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            holder.hideProgress();
                            if (loadedImage == null) {
                                holder.showPlaceholder();
                                return;
                            }

                            // The destruct countdown starts only after an image is actually shown,
                            // never on failure or cancellation.
                            startDestructIfNeeded();
                            // Maximum zoom is fitted to the bitmap's dimensions before the image
                            // source is set.
                            holder.photoView.suitMaxScaleWithSize(loadedImage.getWidth(), loadedImage.getHeight());
                            File imageFile = ImageLoader.getInstance().getDiskCache().get(imageUri);
                            // Without a disk file, the in-memory bitmap is shown as is. With one,
                            // the file's EXIF rotation is applied and the subsampling view decodes
                            // the file itself.
                            if (imageFile == null || !imageFile.exists()) {
                                holder.photoView.setImage(ImageSource.bitmap(loadedImage));
                            } else {
                                int degree = FileUtils.readPictureDegree(
                                        ImageLoadActivity.this.getApplicationContext(),
                                        imageFile.getAbsolutePath());
                                holder.photoView.setOrientation(degree);
                                holder.photoView.setImage(ImageSource.uri(Uri.fromFile(imageFile)));
                            }
                        }

                        public void onLoadingCancelled(String imageUri, View view) {
                            holder.hideProgress();
                        }
                    },
                    new ImageLoadingProgressListener() {
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                            // Unknown totals are skipped. For example, current 3072 of total 4096
                            // gives 307200/4096 = 75 and shows "75%". The multiplication happens
                            // first, in int arithmetic.
                            if (total > 0) {
                                holder.progressText.setVisibility(View.VISIBLE);
                                holder.progressText.setText(current * 100 / total + "%");
                            }
                        }
                    });
        }

        /**
         * Only received destruct messages get a listener. The holder is held weakly so a destroyed
         * page can be collected while the manager keeps the listener. Callbacks for other message
         * ids, or after collection, do nothing.
         */
        private void registerDestructListener(PreviewViewHolder holder) {
            if (!isReceivedDestructMessage()) {
                return;
            }

            String messageId = ImageLoadActivity.this.mMessage.getUId();
            WeakReference<PreviewViewHolder> holderReference = new WeakReference<>(holder);
            DestructManager.getInstance().addListener(
                    messageId,
                    new RongIMClient.DestructCountDownTimerListener() {
                        public void onTick(long millisUntilFinished, String msgUId) {
                            PreviewViewHolder currentHolder = holderReference.get();
                            if (messageId.equals(msgUId) && currentHolder != null) {
                                currentHolder.countDownView.setVisibility(View.VISIBLE);
                                // Shows millisUntilFinished as plain text, clamped to at least 1.
                                currentHolder.countDownView.setText(String.valueOf(Math.max(millisUntilFinished, 1L)));
                            }
                        }

                        public void onStop(String msgUId) {
                            PreviewViewHolder currentHolder = holderReference.get();
                            if (messageId.equals(msgUId) && currentHolder != null) {
                                currentHolder.countDownView.setVisibility(View.GONE);
                            }
                        }
                    },
                    "PicturePagerActivity");
        }

        /**
         * Starts the message's destruct timer and posts a changeDestructionReadTimeEvent on the
         * kit's EventBus for its subscribers.
         */
        private void startDestructIfNeeded() {
            if (isReceivedDestructMessage()) {
                DestructManager.getInstance().startDestruct(ImageLoadActivity.this.mMessage);
                EventBus.getDefault().post(new Event.changeDestructionReadTimeEvent(ImageLoadActivity.this.mMessage));
            }
        }

        /**
         * True only for a destruct image message whose direction is RECEIVE; sent messages and
         * non-destruct images never count down here.
         */
        private boolean isReceivedDestructMessage() {
            return ImageLoadActivity.this.mCurrentImageMessage != null
                    && ImageLoadActivity.this.mCurrentImageMessage.isDestruct()
                    && ImageLoadActivity.this.mMessage != null
                    && Message.MessageDirection.RECEIVE.equals(ImageLoadActivity.this.mMessage.getMessageDirection());
        }
    }

    /**
     * Takes the parent's page listener's place; only page selection does any work.
     */
    private class SafePageChangeListener implements ViewPager.OnPageChangeListener {
        private final SafeImageAdapter adapter;

        SafePageChangeListener(SafeImageAdapter adapter) {
            this.adapter = adapter;
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            if (position >= 0 && position < adapter.getCount()) {
                View activeView = adapter.getActiveView(position);
                // A selected page that is not inflated yet is loaded later by instantiateItem
                // instead.
                if (activeView != null) {
                    adapter.updatePhotoView(position, activeView);
                }

                Message message = adapter.getItem(position).getMessageId();
                // A null Message stops here, so no extra images are requested.
                if (message == null) {
                    return;
                }
                // The last page asks for images after it (BEHIND) and the first page for images
                // before it (FRONT). With a single item, position 0 is also the last, so only
                // BEHIND is requested.
                if (position == adapter.getCount() - 1) {
                    ImageLoadActivity.this.loadAdjacentImages(message.getMessageId(), RongCommonDefine.GetMessageDirection.BEHIND);
                } else if (position == 0) {
                    ImageLoadActivity.this.loadAdjacentImages(message.getMessageId(), RongCommonDefine.GetMessageDirection.FRONT);
                }
            }
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Caches the four child views of one inflated rc_fr_image page, so callbacks reach them
     * without repeated lookups.
     */
    private static class PreviewViewHolder {
        final ProgressBar progressBar;
        final TextView progressText;
        final TextView countDownView;
        final SubsamplingScaleImageView photoView;

        PreviewViewHolder(View view) {
            progressBar = (ProgressBar) view.findViewById(R.id.rc_progress);
            progressText = (TextView) view.findViewById(R.id.rc_txt);
            countDownView = (TextView) view.findViewById(R.id.rc_count_down);
            photoView = (SubsamplingScaleImageView) view.findViewById(R.id.rc_photoView);
        }

        void hideProgress() {
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        }

        void showPlaceholder() {
            photoView.setImage(ImageSource.resource(R.mipmap.image_holder));
        }
    }

    /**
     * Decodes a QR code from a file on a background thread and delivers the text to the activity
     * on the main thread. Only a weak reference to the activity is kept, so a finished activity
     * can be collected and the result is then dropped.
     */
    static class QrCodeAsyncTask extends AsyncTask<String, Integer, String> {
        private WeakReference<Activity> mWeakReference;
        private String path;

        public QrCodeAsyncTask(Activity activity, String path) {
            mWeakReference = new WeakReference<>(activity);
            this.path = path;
        }

        @Override
        protected String doInBackground(String... strings) {
            return QRCodeDecoder.syncDecodeQRCode(path);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The cast assumes the task was created by ImageLoadActivity, as parsePhoto does.
            ImageLoadActivity activity = (ImageLoadActivity) mWeakReference.get();
            if (activity != null) {
                activity.handleQrCode(result);
            }
        }
    }

}
