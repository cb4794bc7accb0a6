// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.http;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpServer;
import com.zcx.helper.http.note.HttpTimeout;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Common part of AsyPost, AsyPostForm and AsyGet. The URL is the @HttpServer base plus
 * inlet() (the @HttpInlet path), passed through Http.url. The parameters are the public
 * non-static fields the app's own classes declare, read when execute is called (skipping the
 * names in @HttpFiltration); File fields become file parts, list and array fields send each
 * element under fieldKey(name, index). parserHeaders and parser run on a worker thread; the
 * AsyCallBack is called on the main thread.
 */
public abstract class AsyHttp<T> {

    private static final String NETWORK_FAIL = "网络连接失败";
    private static final String PARSE_FAIL = "数据解析失败";

    /** Message of the last response; the parser sets it. */
    public String TOAST = "";

    /** Context of the last execute (the application when none was given). */
    public Context context;

    private final AsyCallBack<T> asyCallBack;
    private final Map<String, String> headers = new LinkedHashMap<>();

    private Context lastContext;
    private boolean lastShow;
    private int lastType;
    private Object lastTag;

    public AsyHttp(AsyCallBack<T> asyCallBack) {
        this.asyCallBack = asyCallBack;
    }

    /** Sets (or replaces) a request header; a null value removes it. */
    public void header(String key, String value) {
        synchronized (headers) {
            if (value == null) {
                headers.remove(key);
            } else {
                headers.put(key, value);
            }
        }
    }

    protected void parserHeaders(Headers headers) {
    }

    protected T parser(JSONObject o) throws Exception {
        return null;
    }

    /**
     * Entry of the worker thread for a response: parserHeaders with its headers, then
     * parser(JSONObject) with its body. Failures come out as unchecked exceptions.
     */
    protected T parser(Response response) {
        try {
            parserHeaders(response.headers());
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            Http.getInstance().log(response.code() + " " + response.request().url() + " " + text);
            return parser(new JSONObject(text));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ParseFailure(e);
        }
    }

    /** Path appended to the server base; the class's @HttpInlet by default. */
    protected String inlet() {
        HttpInlet inlet = getClass().getAnnotation(HttpInlet.class);
        return inlet == null ? "" : inlet.value();
    }

    /** Key under which element index of the list or array field fieldName is sent. */
    protected String fieldKey(String fieldName, int index) {
        return fieldName + "[" + index + "]";
    }

    /** Builds the request of this kind (GET query, form or multipart body). */
    abstract Request buildRequest(String url, List<Param> params, Headers headers);

    public void execute() {
        execute(null, false, 0, null);
    }

    public void execute(boolean showProgress) {
        execute(null, showProgress, 0, null);
    }

    public void execute(int type) {
        execute(null, false, type, null);
    }

    public void execute(Object tag) {
        execute(null, false, 0, tag);
    }

    public void execute(Context context) {
        execute(context, false, 0, null);
    }

    public void execute(boolean showProgress, int type) {
        execute(null, showProgress, type, null);
    }

    public void execute(int type, boolean showProgress) {
        execute(null, showProgress, type, null);
    }

    public void execute(boolean showProgress, Object tag) {
        execute(null, showProgress, 0, tag);
    }

    public void execute(int type, Object tag) {
        execute(null, false, type, tag);
    }

    public void execute(boolean showProgress, int type, Object tag) {
        execute(null, showProgress, type, tag);
    }

    public void execute(Context context, boolean showProgress) {
        execute(context, showProgress, 0, null);
    }

    public void execute(Context context, int type) {
        execute(context, false, type, null);
    }

    public void execute(Context context, Object tag) {
        execute(context, false, 0, tag);
    }

    public void execute(Context context, boolean showProgress, int type) {
        execute(context, showProgress, type, null);
    }

    public void execute(Context context, int type, boolean showProgress) {
        execute(context, showProgress, type, null);
    }

    public void execute(Context context, boolean showProgress, Object tag) {
        execute(context, showProgress, 0, tag);
    }

    public void execute(Context context, int type, Object tag) {
        execute(context, false, type, tag);
    }

    /**
     * Sends the request. context: the screen it belongs to (the loading dialog and AsyView
     * states use it; null = the application); showProgress: show the loading dialog while it
     * runs; type: handed back to every callback; tag: handed back to the callbacks that take an
     * Object.
     */
    public void execute(final Context context, final boolean showProgress, final int type, final Object tag) {
        lastContext = context;
        lastShow = showProgress;
        lastType = type;
        lastTag = tag;
        this.context = context != null ? context : AppApplication.INSTANCE;

        final Request request;
        final int connect;
        final int read;
        try {
            String url = Http.url(url());
            List<Param> params = params();
            Headers.Builder hb = new Headers.Builder();
            synchronized (headers) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    hb.add(e.getKey(), e.getValue());
                }
            }
            request = buildRequest(url, params, hb.build());
            HttpTimeout timeout = getClass().getAnnotation(HttpTimeout.class);
            int all = Http.getInstance().timeout();
            connect = timeout != null ? timeout.connect() : all;
            read = timeout != null ? timeout.read() : all;
            Http.getInstance().log(request.method() + " " + request.url() + " " + params);
        } catch (final Exception e) {
            Log.e("Http", "cannot build request " + getClass().getName(), e);
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    deliver(context, showProgress, false, type, tag, null, PARSE_FAIL);
                }
            });
            return;
        }

        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (showProgress) {
                    Http.getInstance().startProgress(context);
                }
                AsyViewLayout.onHttpStart(context, AsyHttp.this);
                try {
                    if (asyCallBack != null) {
                        asyCallBack.onStart(type);
                    }
                } catch (Throwable e) {
                    Log.e("Http", "onStart", e);
                }
                Http.EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        call(request, connect, read, context, showProgress, type, tag);
                    }
                });
            }
        });
    }

    private void call(Request request, int connect, int read, final Context context,
                      final boolean showProgress, final int type, final Object tag) {
        T result = null;
        String toast;
        try (Response response = Http.getInstance().client(connect, read).newCall(request).execute()) {
            synchronized (this) {
                TOAST = "";
                try {
                    result = parser(response);
                    toast = TOAST;
                } catch (ParseFailure e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof IOException) {
                        throw (IOException) cause;
                    }
                    Log.e("Http", "parser " + getClass().getName(), cause);
                    toast = TOAST == null || TOAST.isEmpty() ? PARSE_FAIL : TOAST;
                } catch (RuntimeException e) {
                    Log.e("Http", "parser " + getClass().getName(), e);
                    toast = TOAST == null || TOAST.isEmpty() ? PARSE_FAIL : TOAST;
                }
            }
        } catch (IOException e) {
            Log.e("Http", request.url() + ": " + e);
            result = null;
            toast = NETWORK_FAIL;
        }
        final T r = result;
        final String t = toast;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                deliver(context, showProgress, true, type, tag, r, t);
            }
        });
    }

    private void deliver(Context context, boolean showProgress, boolean started, int type, Object tag, T result, String toast) {
        if (showProgress && started) {
            Http.getInstance().endProgress();
        }
        if (asyCallBack != null) {
            try {
                if (result != null) {
                    asyCallBack.onSuccess(toast, type, tag, result);
                } else {
                    asyCallBack.onFail(toast, type, tag);
                }
            } catch (Throwable e) {
                Log.e("Http", "callback of " + getClass().getName(), e);
            }
            try {
                asyCallBack.onEnd(toast, type, tag);
            } catch (Throwable e) {
                Log.e("Http", "onEnd of " + getClass().getName(), e);
            }
        }
        if (started) {
            AsyViewLayout.onHttpEnd(context, this);
        }
    }

    /** Sends this request again with the arguments of its last execute (AsyView refresh). */
    public void reExecute() {
        execute(lastContext, lastShow, lastType, lastTag);
    }

    private String url() {
        String inlet = inlet();
        if (inlet == null) {
            inlet = "";
        }
        if (inlet.startsWith("http://") || inlet.startsWith("https://")) {
            return inlet;
        }
        HttpServer server = null;
        for (Class<?> c = getClass(); c != null && server == null; c = c.getSuperclass()) {
            server = c.getAnnotation(HttpServer.class);
        }
        String base = server == null ? "" : server.value();
        if (base.endsWith("/") && inlet.startsWith("/")) {
            inlet = inlet.substring(1);
        } else if (!base.isEmpty() && !base.endsWith("/") && !inlet.isEmpty() && !inlet.startsWith("/")) {
            base = base + "/";
        }
        return base + inlet;
    }

    private List<Param> params() throws IllegalAccessException {
        Set<String> skip = new HashSet<>();
        HttpFiltration filtration = getClass().getAnnotation(HttpFiltration.class);
        if (filtration != null) {
            skip.addAll(Arrays.asList(filtration.value()));
        }
        List<Param> params = new ArrayList<>();
        for (Field f : getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()
                    || f.getDeclaringClass().getName().startsWith("com.zcx.helper.")
                    || skip.contains(f.getName())) {
                continue;
            }
            Object value = f.get(this);
            if (value instanceof Collection) {
                int i = 0;
                for (Object element : (Collection<?>) value) {
                    add(params, fieldKey(f.getName(), i++), element);
                }
            } else if (value != null && value.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(value); i++) {
                    add(params, fieldKey(f.getName(), i), Array.get(value, i));
                }
            } else {
                add(params, f.getName(), value);
            }
        }
        return params;
    }

    private static void add(List<Param> params, String key, Object value) {
        if (value instanceof File) {
            params.add(new Param(key, null, (File) value));
        } else if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof JSONArray || value instanceof JSONObject
                || value instanceof Enum) {
            params.add(new Param(key, String.valueOf(value), null));
        }
    }

    static MediaType mediaType(File file) {
        String name = file.getName().toLowerCase();
        String type = "application/octet-stream";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            type = "image/jpeg";
        } else if (name.endsWith(".png")) {
            type = "image/png";
        } else if (name.endsWith(".gif")) {
            type = "image/gif";
        } else if (name.endsWith(".webp")) {
            type = "image/webp";
        } else if (name.endsWith(".mp4")) {
            type = "video/mp4";
        }
        return MediaType.parse(type);
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            Http.MAIN.post(r);
        }
    }

    /** A checked failure of parser(Response), carried out of it unchecked. */
    private static final class ParseFailure extends RuntimeException {
        ParseFailure(Exception cause) {
            super(cause);
        }
    }

    /** One request parameter: a text value or a file. */
    static final class Param {
        final String key;
        final String value;
        final File file;

        Param(String key, String value, File file) {
            this.key = key;
            this.value = value;
            this.file = file;
        }

        @Override
        public String toString() {
            return key + "=" + (file != null ? file.getPath() : value);
        }
    }
}
