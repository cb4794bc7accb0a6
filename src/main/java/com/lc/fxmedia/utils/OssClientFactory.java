/*
 * Builds an OSSClient aimed at the fixed endpoint, and OssFileUploader pairs it with BUCKET, so
 * uploads and the addresses it returns refer to the same bucket.
 */
package com.lc.fxmedia.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

/**
 * Builds the OSS client for the app's upload bucket, signed with a plain access key pair.
 */
public class OssClientFactory {

    public static final String ENDPOINT = "https://oss.example.com";
    public static final String BUCKET = "example-im-video";
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    public static OSSClient createPlainText(Context context) {
        ClientConfiguration configuration = new ClientConfiguration();
        // Timeouts are in milliseconds: 15 s to connect and 60 s between socket reads. A failed
        // request is retried up to 2 more times before the error reaches the caller.
        configuration.setConnectionTimeout(15 * 1000);
        configuration.setSocketTimeout(60 * 1000);
        configuration.setMaxErrorRetry(2);
        return new OSSClient(context.getApplicationContext(), ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), configuration);
    }
}
