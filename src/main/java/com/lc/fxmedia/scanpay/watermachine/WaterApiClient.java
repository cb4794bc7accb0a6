/*
 * Performs authenticated HTTP calls to the water service on one shared OkHttp client and hands
 * every result back on the main thread. The public entry points pick an HTTP method and adapt the
 * untyped payload to the caller's listener type, and they all go through request. request first
 * obtains a bearer token from getToken and then calls execute. getToken caches the token in static
 * fields and in preferences, and it merges concurrent callers into one fetch by queuing them until
 * finishTokenFetch releases them. execute treats an HTTP 401, or a body code of 401, as an expired
 * token: it clears the cache and retries once with a forced refresh.
 */
package com.lc.fxmedia.scanpay.watermachine;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lc.fxmedia.BaseApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.miretix.okhttp.OkhttpParam;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaterApiClient {
    private static final String   TAG                  = "Http";
    /**
     * Subtracted from the server's lifetime so the cached token counts as expired one minute
     * early; e.g. expires_in 7200 gives a validity of 7,140,000 ms from the fetch.
     */
    private static final long     TOKEN_EXPIRE_AHEAD_MS = 60_000L;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Every listener callback is posted through this handler, so callers run on the main thread
     * even though OkHttp answers on its own worker threads.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Token listeners queued while a fetch is in flight; guarded by the class lock together with
     * isFetchingToken.
     */
    private static final List<TokenListener> waitingTokenListeners = new ArrayList<>();
    private static OkHttpClient okHttpClient;
    /**
     * True from the start of a token request until finishTokenFetch runs, so only one token
     * request is in flight at a time.
     */
    private static boolean      isFetchingToken;
    private static String       accessToken;
    /**
     * Absolute epoch-millisecond deadline for accessToken; 0 makes the token count as expired.
     */
    private static long         tokenExpireTime;

    static {
        // Restores the token saved by an earlier fetch, so a new process can skip the token
        // request while the saved expiry has not passed; this is skipped when the application or
        // its preferences are not yet available.
        if (BaseApplication.getInstance() != null && BaseApplication.basePreferences != null) {
            accessToken = BaseApplication.basePreferences.getWaterToken();
            tokenExpireTime = BaseApplication.basePreferences.getWaterTokenExpire();
        }
    }

    private WaterApiClient() {
    }


    /**
     * Issues a GET and delivers the payload as a JSONObject; a missing payload, or one of another
     * type such as an array or string, yields an empty object rather than an error.
     */
    public static void getObject(String url, final Map<String, String> params, final ApiListener listener) {
        request("GET", url, params, new ResultListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof JSONObject) {
                    listener.onSuccess((JSONObject) data);
                } else {
                    listener.onSuccess(new JSONObject());
                }
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * Same adaptation as getObject, but the parameters travel as a JSON body on a PUT.
     */
    public static void putObject(String url, final Map<String, String> params, final ApiListener listener) {
        request("PUT", url, params, new ResultListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof JSONObject) {
                    listener.onSuccess((JSONObject) data);
                } else {
                    listener.onSuccess(new JSONObject());
                }
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * GET whose payload is expected to be a JSON array; anything else is delivered as an empty
     * array.
     */
    public static void getArray(String url, final Map<String, String> params, final ApiArrayListener listener) {
        request("GET", url, params, new ResultListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof JSONArray) {
                    listener.onSuccess((JSONArray) data);
                } else {
                    listener.onSuccess(new JSONArray());
                }
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * POSTs the parameters as a form and, unlike the other adapters, also forwards the server's
     * message through the two-argument onSuccess, so placeOrder can read it.
     */
    public static void postForm(String url, final Map<String, String> params, final ApiListener listener) {
        request("POST", url, params, new ResultListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof JSONObject) {
                    listener.onSuccess((JSONObject) data);
                } else {
                    listener.onSuccess(new JSONObject());
                }
            }

            // execute calls this overload on success; overriding it is what lets the message reach
            // the ApiListener, whose default then falls back to the single-argument onSuccess.
            @Override
            public void onSuccess(Object data, String message) {
                JSONObject object = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
                listener.onSuccess(object, message);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * POST that passes the payload through untouched: it may be a JSONObject, JSONArray, String or
     * number, or null when the body had neither result nor data.
     */
    public static void postFormRaw(String url, final Map<String, String> params, final ApiRawListener listener) {
        request("POST", url, params, new ResultListener() {
            @Override
            public void onSuccess(Object data) {
                listener.onSuccess(data);
            }

            @Override
            public void onFail(String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * Lazily builds the shared client; its 10 s connect timeout and 15 s read and write timeouts
     * apply to every request, token fetches included.
     */
    private static OkHttpClient client() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Uses the cached token when it is valid, otherwise waits for a token fetch; canRetry is
     * passed as true so the first 401 triggers one refresh.
     */
    private static void request(final String method, final String path, final Map<String, String> params, final ResultListener listener) {
        getToken(false, new TokenListener() {
            @Override
            public void onSuccess(String token) {
                execute(method, path, params, token, true, listener);
            }

            @Override
            public void onFail(String message) {
                postFail(listener, message);
            }
        });
    }

    /**
     * Sends one request and routes the outcome: transport errors and non-success bodies go to
     * onFail, and success bodies go to onSuccess(data, message). A 401 while canRetry is set
     * starts a forced token refresh and re-runs this method with canRetry false, so the retry
     * cannot loop.
     */
    static void execute(final String method, final String path, final Map<String, String> params,
                        final String token, final boolean canRetry, final ResultListener listener) {
        Request request = buildRequest(method, path, params, token);
        Log.d(TAG, "--> " + method + " " + request.url() + " params=" + (params == null ? "{}" : params)
                + " headers=" + headersToString(request.headers()));
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failures such as a timeout or no connection yield a fixed
                // user-facing message; the exception itself is not passed on.
                postFail(listener, "网络异常，请重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body() != null ? response.body().string() : "";
                    Log.d(TAG, "<-- " + method + " " + response.request().url()
                            + " [" + response.code() + "] " + body);
                    JSONObject root;
                    try {
                        // A body that is not a JSON object, such as an empty string or an HTML
                        // error page, becomes an empty object and so falls through to the failure
                        // branch with the default message.
                        root = new JSONObject(body);
                    } catch (Exception e) {
                        root = new JSONObject();
                    }
                    String code = root.optString("code", "");
                    // Either signal is enough; e.g. HTTP 200 with a body code of "401" is handled
                    // the same as an HTTP 401.
                    boolean tokenExpired = response.code() == 401 || "401".equals(code);
                    if (tokenExpired && canRetry) {
                        Log.d(TAG, "token expired, refresh and retry: " + path);
                        // Clearing the cache before the forced fetch also makes concurrent
                        // requests that check isTokenValid wait for the new token instead of
                        // reusing the rejected one.
                        accessToken = "";
                        tokenExpireTime = 0L;
                        getToken(true, new TokenListener() {
                            @Override
                            public void onSuccess(String token) {
                                execute(method, path, params, token, false, listener);
                            }

                            @Override
                            public void onFail(String message) {
                                postFail(listener, message);
                            }
                        });
                        // Returning here leaves delivery to the retried execute; the finally block
                        // still closes this response.
                        return;
                    }
                    if (isSuccess(root)) {
                        // The payload key differs between endpoints: result is preferred when
                        // present, otherwise data; opt returns null if neither exists.
                        Object data = root.opt(root.has("result") ? "result" : "data");
                        String message = root.optString("message");
                        MAIN_HANDLER.post(() -> listener.onSuccess(data, message));
                    } else {
                        postFail(listener, root.optString("message", "请求失败"));
                    }
                } catch (Exception e) {
                    // Errors raised while reading or handling the body end here and are reported
                    // with a fixed parse-failure message.
                    Log.e(TAG, "parse response error", e);
                    postFail(listener, "数据解析异常");
                } finally {
                    // Closing releases the connection on every path, including the retry branch.
                    response.close();
                }
            }
        });
    }

    /**
     * Picks the host per endpoint: the token, checkIc and placeOrder paths use one base URL and
     * every other path uses the other. Paths must match exactly, with no leading slash.
     */
    private static String baseUrl(String path) {
        if ("v1/token".equals(path)
                || "v1/sell/consume/checkIc".equals(path)
                || "v1/sell/consume/placeOrder".equals(path)) {
            return "https://test.watersvc.example/api/";
        }

        return "https://m.watersvc.example/";
    }

    private static Request buildRequest(String method, String path, Map<String, String> params, String token) {
        // The full URL is the base URL plus the relative path, passed through OkhttpParam before
        // use.
        String url = OkhttpParam.toServerStandIn(baseUrl(path) + path);
        Request.Builder builder = new Request.Builder();
        // GET puts the parameters in the query string, POST puts them in a form body, and any
        // other method (PUT here) puts them in a JSON body.
        if ("GET".equals(method)) {
            String query = buildQuery(params);
            if (!TextUtils.isEmpty(query)) {
                url = url + "?" + query;
            }
            builder.url(url).get();
        } else if ("POST".equals(method)) {
            builder.url(url).post(buildFormBody(params));
        } else {
            builder.url(url).put(buildJsonBody(params));
        }
        if (!TextUtils.isEmpty(token)) {
            // The Bearer prefix is added only when it is missing, so a token already stored with
            // the prefix is not doubled.
            builder.header("Authorization", token.startsWith("Bearer ") ? token : "Bearer " + token);
        }

        // A second credential, the app's own token from preferences, is sent in a token header on
        // every request when it is present.
        String prefsToken = BaseApplication.basePreferences.getToken();
        if (!TextUtils.isEmpty(prefsToken)) {
            builder.header("token", prefsToken);
        }

        return builder.build();
    }

    /**
     * Accepts code "0" or "200" whether the server sends it as a string or a number, since
     * optString converts numbers; otherwise falls back to a boolean status field, defaulting to
     * failure.
     */
    private static boolean isSuccess(JSONObject root) {
        String code = root.optString("code", "");
        if ("0".equals(code) || "200".equals(code)) {
            return true;
        }
        return root.optBoolean("status", false);
    }

    /**
     * Renders the request headers for the debug log in the form {name: value, ...}.
     */
    private static String headersToString(Headers headers) {
        if (headers == null || headers.size() == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < headers.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            String name = headers.name(i);
            // credentials are masked in the log
            boolean secret = "Authorization".equalsIgnoreCase(name) || "token".equalsIgnoreCase(name);
            sb.append(name).append(": ").append(secret ? "***" : headers.value(i));
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Builds key=value pairs joined by &, skipping null values; e.g. {a=1, b=null, c=2} gives
     * a=1&c=2, in the map's iteration order. Keys and values are appended as they are, with no URL
     * encoding.
     */
    private static String buildQuery(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * Null values are left out of the form; a null or empty map gives an empty form body.
     */
    private static RequestBody buildFormBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build();
    }

    /**
     * Every value is sent as a JSON string; null values are left out and a null map gives {}.
     */
    private static RequestBody buildJsonBody(Map<String, String> params) {
        JSONObject object = new JSONObject();
        if (params != null) {
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        object.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "build json body error", e);
            }
        }
        return RequestBody.create(JSON_TYPE, object.toString());
    }

    /**
     * Failures are delivered on the main thread, the same as the success path.
     */
    static void postFail(final ResultListener listener, final String message) {
        MAIN_HANDLER.post(() -> listener.onFail(message));
    }

    //region token

    private static boolean isTokenValid() {
        // A token is valid only while it is non-empty and before the early-expiry deadline; with
        // tokenExpireTime 0 it is never valid.
        return !TextUtils.isEmpty(accessToken) && System.currentTimeMillis() < tokenExpireTime;
    }

    /**
     * Synchronized so that checking the cache, queueing the listener and setting isFetchingToken
     * happen as one step; force skips the cache check. A cached valid token is delivered
     * synchronously on the caller's thread, while a fetched one arrives later on the main thread.
     */
    private synchronized static void getToken(boolean force, final TokenListener listener) {
        if (!force && isTokenValid()) {
            listener.onSuccess(accessToken);
            return;
        }
        // The listener is queued before the in-flight check, so a caller arriving during a fetch
        // is served by that fetch's result.
        waitingTokenListeners.add(listener);
        if (isFetchingToken) {
            return;
        }
        isFetchingToken = true;
        // The token endpoint is called directly with OkHttp rather than through execute, so this
        // request carries no Authorization header and is never retried.
        String tokenUrl = OkhttpParam.toServerStandIn("https://test.watersvc.example/api/" + "v1/token" + "?clientId=" + "&secret=");
        Log.d(TAG, "--> GET " + tokenUrl);
        Request request = new Request.Builder()
                .url(tokenUrl)
                .get()
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishTokenFetch(null, "获取token失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String token = null;
                String error = null;
                try {
                    String body = response.body() != null ? response.body().string() : "";
                    Log.d(TAG, "<-- GET " + tokenUrl + " [" + response.code() + "]");
                    JSONObject root = new JSONObject(body);
                    // Same success rule as ordinary calls; a failing body's message becomes the
                    // error for every queued listener.
                    if (!isSuccess(root)) {
                        error = root.optString("message", "获取token失败");
                    } else {
                        Object data = root.opt(root.has("result") ? "result" : "data");
                        if (data instanceof JSONObject) {
                            JSONObject jsonData = (JSONObject) data;
                            // Takes the token from access_token or else from token; a payload that
                            // is a plain string is taken as the token itself.
                            token = jsonData.optString("access_token");
                            if (TextUtils.isEmpty(token)) {
                                token = jsonData.optString("token");
                            }
                            long expiresIn = jsonData.optLong("expires_in", 0);
                            // The deadline is updated only when the server sends a positive
                            // lifetime; e.g. expires_in 3600 gives now + 3,600,000 − 60,000 ms.
                            if (expiresIn > 0) {
                                tokenExpireTime = System.currentTimeMillis() + expiresIn * 1000L - TOKEN_EXPIRE_AHEAD_MS;
                            }
                        } else if (data instanceof String) {
                            token = (String) data;
                        }
                        if (TextUtils.isEmpty(token)){
                            error = "token为空";
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "parse token error", e);
                    // This also covers a body that is not JSON, because new JSONObject throws here
                    // instead of falling back to an empty object as execute does.
                    error = "token解析异常";
                } finally {
                    response.close();
                }
                if (!TextUtils.isEmpty(token)) {
                    // Only a non-empty token is cached and persisted; on failure the fields are
                    // left untouched here.
                    accessToken = token;
                    if (BaseApplication.getInstance() != null && BaseApplication.basePreferences != null) {
                        BaseApplication.basePreferences.saveWaterToken(token, tokenExpireTime);
                    }
                }
                finishTokenFetch(token, error);
            }
        });
    }

    /**
     * Clears the in-flight flag and copies the queue under the class lock, then notifies the
     * waiters outside the lock on the main thread, so a listener that calls getToken again starts
     * a new fetch instead of joining a drained list.
     */
    private static void finishTokenFetch(final String token, final String error) {
        final List<TokenListener> listeners;
        synchronized (WaterApiClient.class) {
            isFetchingToken = false;
            listeners = new ArrayList<>(waitingTokenListeners);
            waitingTokenListeners.clear();
        }
        MAIN_HANDLER.post(() -> {
            for (TokenListener listener : listeners) {
                // A non-empty token means success for every waiter; otherwise each waiter gets the
                // same error.
                if (!TextUtils.isEmpty(token)) {
                    listener.onSuccess(token);
                } else {
                    listener.onFail(error);
                }
            }
        });
    }

    //endregion

    interface TokenListener {
        /**
         * Receives the token as the server returned it; buildRequest adds the Bearer prefix when
         * it is missing.
         */
        void onSuccess(String token);

        void onFail(String message);
    }

    /**
     * Internal callback that execute fills with the untyped payload and message; the public
     * adapters above convert it for their callers.
     */
    interface ResultListener {
        void onSuccess(Object data);

        /**
         * Implementations that don't need the message override only the single-argument form.
         */
        default void onSuccess(Object data, String message) {
            onSuccess(data);
        }

        void onFail(String message);
    }

    /**
     * Public callback for object payloads; the adapters in this class never pass it null data.
     */
    public interface ApiListener {
        void onSuccess(JSONObject data);

        default void onSuccess(JSONObject data, String message) {
            onSuccess(data);
        }

        void onFail(String message);
    }

    public interface ApiArrayListener {
        void onSuccess(JSONArray data);

        void onFail(String message);
    }

    /**
     * Receives the payload exactly as parsed, which may be null.
     */
    public interface ApiRawListener {
        void onSuccess(Object data);

        void onFail(String message);
    }
}
