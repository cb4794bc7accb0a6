/*
 * Checks a local file, uploads it under a fresh dated key with a blocking putObject call on an
 * OSSClient from OssClientFactory, and hands back the public address for that key. An optional
 * ProgressListener receives the SDK's byte counts. A timeout found anywhere in the exception's
 * cause chain becomes UploadTimeoutException, so callers can tell it apart from other client
 * failures, which pass through unchanged.
 */
package com.lc.fxmedia.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.io.InterruptedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Uploads one file to the OSS bucket and returns its public address. Blocks, so call it off the
 * main thread.
 */
public class OssFileUploader {

    /**
     * 500 × 1024 × 1024 = 524,288,000 bytes; the L suffix makes the product a long, matching
     * File.length().
     */
    public static final long MAX_SIZE = 500L * 1024 * 1024;

    public interface ProgressListener {
        void onProgress(long currentSize, long totalSize);
    }

    /**
     * The file is larger than MAX_SIZE (500 MB).
     */
    public static class FileTooLargeException extends Exception {
        public FileTooLargeException(String message) {
            super(message);
        }
    }

    /**
     * The connection timed out while uploading.
     */
    public static class UploadTimeoutException extends Exception {
        public UploadTimeoutException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * @param folder   the folder in the bucket, e.g. "chat_video"
     * @param suffix   the file ending of the stored object, e.g. ".mp4"
     * @param listener told the bytes sent so far; may be null
     * @return the object's public address
     */
    public static String upload(OSSClient client, File file, String folder, String suffix, ProgressListener listener) throws Exception {
        if (file == null || !file.isFile()) {
            throw new IllegalArgumentException("文件不存在");
        }
        // A file of exactly MAX_SIZE bytes is still accepted; only larger files are rejected.
        if (file.length() > MAX_SIZE) {
            throw new FileTooLargeException("文件超过500MB");
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        // Example: folder "chat_video" and suffix ".mp4" give chat_video/<yyyyMMdd>/<32 hex
        // characters>.mp4. The dashless random UUID keeps keys distinct within one day's folder.
        String key = folder + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + suffix;
        PutObjectRequest request = new PutObjectRequest(OssClientFactory.BUCKET, key, file.getAbsolutePath());
        if (listener != null) {
            request.setProgressCallback((req, currentSize, totalSize) -> listener.onProgress(currentSize, totalSize));
        }
        try {
            client.putObject(request);
        } catch (ClientException e) {
            // Walks the whole cause chain, because the InterruptedIOException may sit below one or
            // more wrapping exceptions. SocketTimeoutException is an InterruptedIOException, so
            // read timeouts end up here.
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                if (cause instanceof InterruptedIOException) {
                    throw new UploadTimeoutException("上传超时", e);
                }
            }
            throw e;
        }
        // Only reached after putObject returns. The address is built from BUCKET and the same key,
        // not from the upload response.
        return client.presignPublicObjectURL(OssClientFactory.BUCKET, key);
    }
}
