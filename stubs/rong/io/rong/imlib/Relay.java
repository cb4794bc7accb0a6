// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imlib;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * The client side of the chat relay kept by the server stand-in (stubserver.ChatRelay). The base
 * is the system property fxmedia.server plus /chat-relay; without the property there is no relay
 * and the client keeps messages locally only. Every call is blocking: run it off the main thread.
 */
final class Relay {
    /** A reply whose envelope code is not 0. */
    static final class RelayException extends IOException {
        final int code;

        RelayException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Progress {
        void onProgress(long done, long total);
    }

    static final int CODE_TOKEN_INCORRECT = 1;
    static final int CODE_REJECTED_BY_BLACKLIST = 405;

    private static OkHttpClient client;

    private Relay() {
    }

    /** The relay base url, or null when fxmedia.server is not set. */
    static String base() {
        String server = System.getProperty("fxmedia.server");
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + "/chat-relay";
    }

    static boolean enabled() {
        return base() != null;
    }

    private static synchronized OkHttpClient http() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    static JSONObject post(String path, Map<String, String> form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (e.getValue() != null) {
                body.add(e.getKey(), e.getValue());
            }
        }
        return call(new Request.Builder().url(base() + path).post(body.build()).build());
    }

    static JSONObject get(String path, Map<String, String> query) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(base() + path).newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getValue() != null) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return call(new Request.Builder().url(url.build()).get().build());
    }

    /** Uploads a file and returns the url the relay serves it at. */
    static String upload(String token, final File file, String fileName, final Progress progress) throws IOException {
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long done = 0;
                Source source = Okio.source(file);
                try {
                    okio.Buffer buffer = new okio.Buffer();
                    long read;
                    while ((read = source.read(buffer, 64 * 1024)) != -1) {
                        sink.write(buffer, read);
                        done += read;
                        if (progress != null) {
                            progress.onProgress(done, total);
                        }
                    }
                } finally {
                    source.close();
                }
            }
        };
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("file", fileName, fileBody)
                .build();
        JSONObject result = call(new Request.Builder().url(base() + "/upload").post(body).build());
        String url = result == null ? null : result.optString("url", null);
        if (url == null || url.isEmpty()) {
            throw new IOException("upload answered no url");
        }
        return url;
    }

    /** Runs the request and returns the envelope's result object (null when it has none). */
    private static JSONObject call(Request request) throws IOException {
        Response response = http().newCall(request).execute();
        try {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + request.url());
            }
            JSONObject envelope;
            try {
                envelope = new JSONObject(text);
            } catch (Exception e) {
                throw new IOException("not a relay reply: " + text);
            }
            int code = envelope.optInt("code", -1);
            if (code != 0) {
                throw new RelayException(code, envelope.optString("message"));
            }
            return envelope.optJSONObject("result");
        } finally {
            response.close();
        }
    }
}
