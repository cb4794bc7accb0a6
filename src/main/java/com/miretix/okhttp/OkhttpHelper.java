/*
 * Holds the HTTP setup shared by the whole process: one OkHttpClient.Builder, a Handler on the
 * main looper, and a map of in-flight calls keyed by full URL. The static initializer sets the
 * builder's timeouts and TLS before any other method can run. The public setters then add
 * interceptors, a proxy or cookie handling to that same builder, so they shape only clients built
 * from it afterwards. Cookies persist in a private SharedPreferences file named after the package,
 * under the key "cookie", where the interceptors write and read them and clearCookie removes them.
 */
package com.miretix.okhttp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings({"unused", "deprecation"})
public class OkhttpHelper {
    private OkhttpHelper() {
    }

    // Keyed by full URL, so the map holds at most one Call per URL.
    static final ConcurrentHashMap<String, Call> calls = new ConcurrentHashMap<>();
    static OkHttpClient.Builder clientBuilder;
    // Bound to the main looper, so work posted to it runs on the UI thread.
    static Handler handler;


    static {
        initClient();
        handler = new Handler(Looper.getMainLooper());
    }

    // Merges this response's Set-Cookie values into the stored set, replacing stored cookies with
    // the same name. A response without any leaves the store untouched, and duplicate values
    // collapse in the HashSet.
    private static Response saveCookies(Context co, Interceptor.Chain chain) throws IOException {
        //获取request
        Request request = chain.request();
        Response response = chain.proceed(request);
        List<String> headers = response.headers("Set-Cookie");
        if (!headers.isEmpty()) {
            HashSet<String> cookies = new HashSet<>();
            SharedPreferences preferences = co.getSharedPreferences(co.getPackageName() + ".OkhttpCookies", Context.MODE_PRIVATE);
            Set<String> names = new HashSet<>();
            for (String header : headers) {
                names.add(cookieName(header));
            }
            Set<String> stored = preferences.getStringSet("cookie", new HashSet<>());
            if (stored != null) {
                for (String old : stored) {
                    // For example, a stored set {"sid=1; Path=/", "lang=en"} plus a new "sid=2"
                    // header keeps lang=en, drops sid=1 and stores sid=2.
                    if (!names.contains(cookieName(old))) {
                        cookies.add(old);
                    }
                }
            }
            // Survivors go into a new set, which leaves the instance returned by getStringSet
            // unmodified as Android requires; new header values are added whole, attributes
            // included.
            cookies.addAll(headers);
            preferences.edit().putStringSet("cookie", cookies).apply();
        }
        return response;
    }

    private static String cookieName(String cookie) {
        int end = cookie.indexOf('=');
        // "sid=abc; Path=/" gives "sid", and a value with no '=' is used whole after trimming.
        return (end < 0 ? cookie : cookie.substring(0, end)).trim();
    }


    @SuppressWarnings("all")
    public static void addInterceptor(Interceptor interceptor) {
        clientBuilder.addInterceptor(interceptor);
    }


    @SuppressWarnings("all")
    public static void addNetworkInterceptor(Interceptor interceptor) {
        clientBuilder.addNetworkInterceptor(interceptor);
    }

    private static Response attachCookies(Context co, Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        SharedPreferences preferences = co.getSharedPreferences(co.getPackageName() + ".OkhttpCookies", Context.MODE_PRIVATE);
        Set<String> cookies = preferences.getStringSet("cookie", new HashSet<>());
        if (cookies != null && !cookies.isEmpty()) {
            StringBuilder value = new StringBuilder();
            for (String cookie : cookies) {
                // Only the name=value part of each stored value goes into one Cookie header.
                int end = cookie.indexOf(';');
                if (value.length() > 0) {
                    value.append("; ");
                }
                // For example, the stored values "sid=abc; Path=/" and "lang=en" produce Cookie:
                // sid=abc; lang=en, in HashSet iteration order.
                value.append((end < 0 ? cookie : cookie.substring(0, end)).trim());
            }
            builder.addHeader("Cookie", value.toString());
        }
        // With no stored cookies, the request goes on without a Cookie header.
        return chain.proceed(builder.build());
    }

    public static void cancelOkhttp(String url) {
        String fullUrl = OkhttpParam.getFullUrl(url);
        ConcurrentHashMap<String, Call> cs = OkhttpHelper.calls;
        // url is resolved through getFullUrl first, so it must resolve to the key the call was
        // stored under; an unknown URL does nothing.
        if (cs.containsKey(fullUrl)) {
            Call call = cs.get(fullUrl);
            if (call != null) {
                call.cancel();
            }

            cs.remove(fullUrl);
        }
    }

    public static void clearCookie(Context context) {
        context
                .getSharedPreferences(context.getPackageName() + ".OkhttpCookies", Context.MODE_PRIVATE)
                .edit()
                .remove("cookie")
                .apply();
    }

    public static OkhttpRequest ok() {
        return new OkhttpRequest();
    }

    @SuppressWarnings("all")
    public static void setProxy(Proxy proxy) {
        clientBuilder.proxy(proxy);
    }

    public static void usedCookieInterceptor(Context co) {
        // saveCookies is added first, so its proceed runs attachCookies: the outgoing request
        // carries the stored cookies, and the response's Set-Cookie values are saved after it
        // returns.
        clientBuilder.addInterceptor(chain -> saveCookies(co, chain));
        clientBuilder.addInterceptor(chain -> attachCookies(co, chain));
    }

    private static void initClient() {
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.readTimeout(20, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60, TimeUnit.SECONDS);
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store, and the
            // first trust manager is cast to X509TrustManager.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager x509TrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sSLContext = SSLContext.getInstance("TLS");
            sSLContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
            SSLSocketFactory sSLSocketFactory = sSLContext.getSocketFactory();
            clientBuilder.sslSocketFactory(sSLSocketFactory, x509TrustManager);
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            // On failure, sslSocketFactory is never set and the builder keeps OkHttp's own TLS
            // defaults.
            e.printStackTrace();
        }
    }
}
