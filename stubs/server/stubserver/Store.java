// Part of the server stand-in (see StubServer): everything it keeps. Tables of JSON objects, first filled from the
// seed files (stubs/server/seed/*.json, each an object of tables) and then changed by what the app sends; the
// sessions (token -> member id); the SMS codes it makes (logged, so a tester can read them).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    private static final Map<String, JsonArray> TABLES = new HashMap<>();
    private static final Map<String, String> SESSIONS = new HashMap<>();
    private static final Map<String, String> SMS = new HashMap<>();
    /** The last id insert gave, per table and id field (rows deleted since keep their ids taken). */
    private static final Map<String, Integer> LAST_IDS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** A token to send back in the "token" response header of the request being answered. */
    static final ThreadLocal<String> refreshedToken = new ThreadLocal<>();

    static synchronized void load() throws IOException {
        File dir = new File(System.getProperty("stubserver.seed", "stubs/server/seed"));
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no seed folder " + dir.getAbsolutePath());
        for (File f : files) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                table(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
    }

    /** The table of that name (made empty on first use). Callers that change it hold the Store's lock. */
    public static synchronized JsonArray table(String name) {
        return TABLES.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The rows of a table that pass the test, in table order. */
    public static synchronized List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The first row whose field has that value (compared as text), or null. */
    public static synchronized JsonObject find(String table, String field, Object value) {
        List<JsonObject> found = rows(table, o -> o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a row with the next numeric id under idField and returns it; an id once given is not given again. */
    public static synchronized JsonObject insert(String table, String idField, JsonObject row) {
        int max = LAST_IDS.getOrDefault(table + "." + idField, 0);
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idField)) max = Math.max(max, o.get(idField).getAsInt());
        }
        LAST_IDS.put(table + "." + idField, max + 1);
        row.addProperty(idField, max + 1);
        table(table).add(row);
        return row;
    }

    public static synchronized boolean delete(String table, Predicate<JsonObject> test) {
        JsonArray rows = table(table);
        boolean removed = false;
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (test.test(rows.get(i).getAsJsonObject())) {
                rows.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** Opens a session for the member and returns its new token. */
    public static synchronized String login(String memberId) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        SESSIONS.put(token, memberId);
        return token;
    }

    public static synchronized void logout(String token) {
        SESSIONS.remove(token);
    }

    /** The member id the request's token stands for, or null when it stands for none. */
    public static synchronized String memberId(Request request) {
        return SESSIONS.get(request.token());
    }

    /** The member row (table "members", id field "member_id") the request's token stands for, or null. */
    public static synchronized JsonObject member(Request request) {
        String id = memberId(request);
        return id == null ? null : find("members", "member_id", id);
    }

    /** Makes a six-digit code for the phone and logs it. */
    public static synchronized String sendSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SMS.put(phone, code);
        Log.log("SMS code for " + phone + ": " + code);
        return code;
    }

    /** True once for the code last sent to the phone. */
    public static synchronized boolean checkSms(String phone, String code) {
        if (code == null || !code.equals(SMS.get(phone))) return false;
        SMS.remove(phone);
        return true;
    }

    private Store() {
    }
}
