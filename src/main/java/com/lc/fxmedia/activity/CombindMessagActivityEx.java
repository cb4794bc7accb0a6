/*
 * Shows a merged chat-history page in a WebView and turns taps inside it into native screens. A
 * file uri is read from disk only if it lies inside the combine cache folder, and it is loaded as
 * HTML data under a fixed base URL. Other navigation goes through CombineWebViewClient, which
 * prefers a cached local copy in media mode. The page calls sendInfoToAndroid with a JSON object
 * whose type picks an opener for images, files, locations, nested merged pages, links, phone
 * numbers or short videos. The image and video openers first write the embedded base64 thumbnail
 * into the combine folder through EncodeFile and pass on its file uri.
 */
package com.lc.fxmedia.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lc.fxmedia.R;
import com.miretix.utils.DisplayMetricsUtil;

import io.rong.common.FileUtils;
import io.rong.common.LibStorageUtils;
import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.activity.CombinePicturePagerActivity;
import io.rong.imkit.plugin.location.AMapPreviewActivity;
import io.rong.imkit.tools.CombineWebViewActivity;
import io.rong.imkit.utilities.RongUtils;
import io.rong.imkit.utils.CombineMessageUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.SightMessage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class CombindMessagActivityEx extends CombineWebViewActivity {
    private static final String TAG = CombindMessagActivityEx.class.getSimpleName();
    /**
     * Base URL handed to loadDataWithBaseURL for local pages and for the failure page; it also
     * becomes mPrevUrl, so navigation back to it is left to the WebView.
     */
    private static final String LOCAL_HTML_BASE_URL = "https://appassets.androidplatform.net/combine/";
    /**
     * mPrevUrl is the last URL this activity loaded itself; mType starts as the intent's type
     * extra and becomes local after a local page loads, which turns off the cache lookup in
     * shouldOverrideUrlLoading.
     */
    private String mPrevUrl = "";
    private String mType = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(DisplayMetricsUtil.getFixedFontScaleContext(newBase));
    }

    @Override
    protected void onCreate(Bundle args) {
        super.onCreate(args);
        mType = getIntent().getStringExtra("type");
        // File access is turned off for the WebView, so local pages reach it only as data read by
        // loadLocalHtml; the JS bridge is exposed to page scripts under the name interface.
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.addJavascriptInterface(new JsInterface(), "interface");
        mWebView.setWebViewClient(new CombineWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                super.onReceivedTouchIconUrl(view, url, precomposed);
            }
        });
        String targetUrl = getIntent().getStringExtra("uri");
        // Only file uris are loaded here; other uri values are not loaded by this method.
        if(isLocalFileUri(targetUrl)) {
            loadLocalHtml(targetUrl);
        }
    }

    private boolean isLocalFileUri(String targetUrl) {
        return !TextUtils.isEmpty(targetUrl) && "file".equalsIgnoreCase(Uri.parse(targetUrl).getScheme());
    }

    private void loadLocalHtml(String targetUrl) {
        try {
            String localFilePath = Uri.parse(targetUrl).getPath();
            // Every failure below is thrown so that the single catch block shows one failure page.
            if(TextUtils.isEmpty(localFilePath)) {
                throw new IllegalArgumentException("Empty combine message path");
            }
            File localFile = new File(localFilePath);
            // Checked before existence, so a path outside the folder is refused whatever it points
            // to.
            if(!isInCombineFolder(localFile)) {
                throw new IllegalArgumentException("Combine message file is outside the combine folder");
            }
            if(!localFile.isFile()) {
                throw new IllegalArgumentException("Combine message file does not exist");
            }
            // The initial capacity is capped at 1024*1024 chars; a larger file is still read in
            // full as the builder grows.
            StringBuilder html = new StringBuilder((int)Math.min(localFile.length(), 1024 * 1024));
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(localFile), "UTF-8"));
            char[] buffer = new char[4096];
            try {
                int count;
                while((count = reader.read(buffer)) != -1) {
                    html.append(buffer, 0, count);
                }
            } finally {
                // Closed in finally so the file handle is released even if reading fails partway.
                reader.close();
            }
            mWebView.loadDataWithBaseURL(LOCAL_HTML_BASE_URL, html.toString(), "text/html", "UTF-8", null);
            // Recorded so later navigation treats this page as local and skips the media cache
            // lookup.
            mPrevUrl = LOCAL_HTML_BASE_URL;
            mType = "local";
        } catch(Exception e) {
            RLog.e(TAG, "Failed to load local combine message", e);
            // The resource text is HTML-encoded because it is inserted straight into markup.
            String failText = TextUtils.htmlEncode(getString(R.string.rc_combine_webview_download_failed));
            mWebView.loadDataWithBaseURL(LOCAL_HTML_BASE_URL, "<html><body>" + failText + "</body></html>", "text/html", "UTF-8", null);
        }
    }

    private boolean isInCombineFolder(File file) throws IOException {
        // getCombineFilePath ignores its argument, so null is fine here. Both paths are canonical,
        // which resolves .. and symlinks, and the trailing separator stops a sibling such as
        // combine2 from matching; e.g. base /c/combine/ rejects /c/combine/../x.html, which
        // resolves to /c/x.html.
        String base = new File(getCombineFilePath(null)).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    private void openSight(JSONObject jsonObj){
        String sightUrl = jsonObj.optString("fileUrl");
        int duration = jsonObj.optInt("duration");
        String imgBase64 = jsonObj.optString("imageBase64");
        // Drops a data URI prefix up to the first comma, e.g. data:image/jpeg;base64,AAAA becomes
        // AAAA; with no comma, indexOf gives -1 and the whole string is kept.
        imgBase64 = imgBase64.substring(imgBase64.indexOf(",")+1);
        EncodeFile encodeFile = new EncodeFile(sightUrl, imgBase64).invoke();
        String imgPath = encodeFile.getThumb();
        String imgName = encodeFile.getName();
        SightMessage sightMessage = new SightMessage();
        // Points at the file EncodeFile wrote, or would have written; the uri is set even when
        // decoding failed.
        Uri imgUri = Uri.parse("file://" + imgPath + imgName);
        Uri mediaUri = Uri.parse(sightUrl);
        sightMessage.setThumbUri(imgUri);
        sightMessage.setMediaUrl(mediaUri);
        sightMessage.setDuration(duration);
        // 判断文件是否存在
        boolean isExists = new IsSightFileExists(sightMessage).invoke();
        // The local path is built the same way as in IsSightFileExists and is set only when that
        // file exists; otherwise the player gets only the remote media URL.
        if(isExists){
            String videoDir = LibStorageUtils.getMediaDownloadDir(getApplicationContext(), "video");
            String localPath = DeviceUtils.ShortMD5(2,new String[]{sightUrl});
            if(videoDir.startsWith("file://")){
                videoDir = videoDir.substring(7);
            }
            videoDir = videoDir + File.separator + localPath;
            sightMessage.setLocalPath(Uri.parse(videoDir));
        }

        Message message = new Message();
        message.setContent(sightMessage);
        message.setTargetId(RongIMClient.getInstance().getCurrentUserId());
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        // The player is named by class string, so an unresolvable name makes startActivity throw,
        // and that is logged by sendInfoToAndroid.
        ComponentName componentName = new ComponentName(CombindMessagActivityEx.this, "io.rong.sight.player.SightPlayerActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtra("Message", message);
        intent.putExtra("SightMessage", sightMessage);
        startActivity(intent);
    }


    private void openImage(JSONObject jsonObj){
        String imageUrl = jsonObj.optString("fileUrl");
        // The thumbnail data arrives under imgUrl, while fileUrl holds the full image address.
        String imgBase64=jsonObj.optString("imgUrl");
        imgBase64 = imgBase64.substring(imgBase64.indexOf(",")+1);

        EncodeFile encodeFile = new EncodeFile(imageUrl, imgBase64).invoke();
        String imgPath = encodeFile.getThumb();
        String imgName = encodeFile.getName();

        ImageMessage imageMessage = ImageMessage.obtain();
        Uri imgUri = Uri.parse("file://" + imgPath + imgName);
        Uri imageUri = Uri.parse(imageUrl);
        imageMessage.setThumUri(imgUri);
        imageMessage.setRemoteUri(imageUri);

        Message message = new Message();
        message.setContent(imageMessage);
        message.setConversationType(Conversation.ConversationType.PRIVATE);

        try{
            final Intent intent = new Intent(getApplicationContext(), CombinePicturePagerActivity.class);
            intent.setPackage(getApplicationContext().getPackageName());
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("message", message);
            getApplicationContext().startActivity(intent);

        }catch (Exception e){
            RLog.e(TAG,"openImage",e);
        }

    }

    @Override
    public String getCombineFilePath(String localPath) {
         // Always returns the combine cache folder with a trailing separator, whatever localPath
         // is.
         return FileUtils.getCachePath(RongContext.getInstance()) + File.separator + "combine" + File.separator;
    }

    private static boolean isImageFile(byte[] fileByte) {
        if(fileByte == null || fileByte.length == 0){
            return false;
        }
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        // Only the header is decoded, and outWidth stays -1 when the bytes are not a recognised
        // image, so the check returns false without allocating a bitmap; null content from a
        // failed base64 decode also returns false.
        bfo.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(fileByte, 0, fileByte.length, bfo);
        return bfo.outWidth != -1;
    }


    private void openFile(JSONObject jsonObj){
        // Sent as an action restricted to this package, so only this app's handler for it receives
        // the file url, name and size.
        Intent intent = new Intent("io.rong.imkit.intent.action.openwebfile");
        intent.setPackage(getPackageName());
        intent.putExtra("fileUrl", jsonObj.optString("fileUrl"));
        intent.putExtra("fileName", jsonObj.optString("fileName"));
        intent.putExtra("fileSize", jsonObj.optString("fileSize"));
        startActivity(intent);
    }

    private void openMap(JSONObject jsonObj){
        // A missing latitude or longitude gives an empty string and parseDouble throws; that
        // escapes this method and is logged by sendInfoToAndroid.
        LocationMessage mMessage = LocationMessage.obtain(
                Double.parseDouble(jsonObj.optString("latitude")),
                Double.parseDouble(jsonObj.optString("longitude")),
                jsonObj.optString("locationName"),(Uri) null);
        try{
            Intent intent = new Intent(this, AMapPreviewActivity.class);
            intent.putExtra("location", mMessage);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e){
            RLog.e(TAG,"openMap",e);
        }

    }

    private void openCombine(JSONObject jsonObj){
        String url = jsonObj.optString("fileUrl");
        // If the nested merged page is already cached, it is opened as a file uri with type local,
        // which the new activity loads through loadLocalHtml; otherwise the remote URL goes with
        // type media.
        String path = CombineMessageUtils.getInstance().getCombineFilePath(url);
        String type = "media";
        if(new File(path).exists()){
            url = Uri.parse("file://" + path).toString();
            type = "local";
        }
        Intent intent = new Intent("io.rong.imkit.intent.action.combinewebview");
        intent.setPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uri", url);
        intent.putExtra("type", type);
        intent.putExtra("title", jsonObj.optString("title"));
        startActivity(intent);
    }

    private void openLink(JSONObject jsonObj){
        String url = jsonObj.optString("link");
        Intent intent = new Intent("io.rong.imkit.intent.action.webview");
        intent.setPackage(getPackageName());
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void openPhone(JSONObject jsonObj){
        String phone = jsonObj.optString("phoneNum");
        // ACTION_DIAL only fills in the dialer, so no call is placed and no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private class JsInterface {
        /**
         * Called from page script on a WebView background thread with a JSON string whose type
         * field picks the opener; unknown types are ignored. Any exception, including bad JSON or
         * a failed activity start, is logged and swallowed so the page keeps working.
         */
        @JavascriptInterface
        public void sendInfoToAndroid(String type) {
            try {
                RLog.d(TAG,"sendInfoToAndroid type start"+type);
                JSONObject jObj = new JSONObject(type);
                type = jObj.optString("type");
                RLog.d(TAG,"sendInfoToAndroid type:"+type);
                switch (type){
                    case "RC:ImgMsg":
                        openImage(jObj);
                        break;
                    case "RC:FileMsg":
                        openFile(jObj);
                        break;
                    case "RC:LBSMsg":
                        openMap(jObj);
                        break;
                    case "RC:CombineMsg":
                        openCombine(jObj);
                        break;
                    case "link":
                        openLink(jObj);
                        break;
                    case "phone":
                        openPhone(jObj);
                        break;
                    case "RC:SightMsg":
                        openSight(jObj);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                RLog.e(TAG,"sendInfoToAndroid",e);
            }
        }
    }

    private class IsSightFileExists {
        private SightMessage sightMessage;

        public IsSightFileExists(SightMessage sightMessage) {
            this.sightMessage = sightMessage;
        }

        public boolean invoke() {
            String videoDir = LibStorageUtils.getMediaDownloadDir(getApplicationContext(), "video");
            String localPath = DeviceUtils.ShortMD5(2,new String[]{sightMessage.getMediaUrl().toString()});
            if(videoDir.startsWith("file://")){
                videoDir = videoDir.substring(7);
            }
            videoDir = videoDir + File.separator + localPath;
            File sightPath = new File(videoDir);
            return sightPath.exists();
        }
    }

    /**
     * Writes a base64 thumbnail into the combine folder once per media URL and exposes the folder
     * and the file name.
     */
    private class EncodeFile {
        private String base64;
        private String mediaUrl;
        private String thumb;
        private String name;

        EncodeFile(String mediaUrl,String base64) {
            this.mediaUrl=mediaUrl;
            this.base64=base64;
        }

        String getThumb() {
            return thumb;
        }

        public String getName() {
            return name;
        }

        /**
         * The name is the MD5 of mediaUrl plus .jpg, so the same media always maps to the same
         * file.
         */
        public EncodeFile invoke() {

            //临时路径
            thumb = getCombineFilePath(mediaUrl);
            // 保存名称
            name = RongUtils.md5(mediaUrl) + ".jpg";
            File file = new File(getCombineFilePath(mediaUrl)+name);
            // Nothing is written when there is no base64 data or the file already exists, so a
            // cached thumbnail is reused.
            if(!TextUtils.isEmpty(base64)&&!file.exists()){
                byte[] content=null;
                try{
                    content= Base64.decode(base64, Base64.NO_WRAP);
                } catch (IllegalArgumentException e) {
                    RLog.e(TAG, "afterDecodeMessage Not Base64 Content!");
                    RLog.e(TAG, "IllegalArgumentException ", e);
                }
                // Content that fails decoding or is not an image is not written, but the caller
                // still gets the path and name.
                if(!isImageFile(content)){
                    RLog.e(TAG, "afterDecodeMessage Not Image File!");
                    return this;
                }
                FileUtils.byte2File(content, getCombineFilePath(mediaUrl) , name);
            }
            return this;
        }
    }

    /**
     * Routes in-page navigation between local cached pages and remote loads through
     * shouldOverrideUrlLoading.
     */
    private class CombineWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedSslError(final WebView webView, final SslErrorHandler handler, SslError error) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            RLog.d(TAG, "shouldOverrideUrlLoading mPrevUrl: " + mPrevUrl + ", url:" + url);
            // The order matters: local files first, then a repeat of the last URL, then the media
            // cache, then a normal load.
            if(isLocalFileUri(url)) {
                loadLocalHtml(url);
                return true;
            }
            // Returning false for the URL just loaded lets the WebView follow it itself instead of
            // calling loadUrl again.
            if (mPrevUrl != null && mPrevUrl.equals(url)) {
                return false;
            }
            // In media mode, an http or ftp link whose merged page is cached is shown from disk;
            // e.g. a cached https link loads the local copy, and loadLocalHtml then switches mType
            // to local.
            if("media".equals(mType)
                && url != null
                && (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("ftp"))) {
                String path = CombineMessageUtils.getInstance().getCombineFilePath(url);
                if(new File(path).exists()) {
                    loadLocalHtml(Uri.parse("file://" + path).toString());
                    return true;
                }
            }
            // Any other URL is remembered and loaded explicitly; returning true stops the
            // WebView's own load.
            mPrevUrl = url;
            mWebView.loadUrl(mPrevUrl);
            return true;
        }
    }
}
