/*
 * Stand-in of the church's backend (RestManager.url, POST .../app/api/<name>.php) and of the
 * lectionary server (RestManager.lectionaryUrl, POST .../api/public/<name>.php), which can't be had
 * here: an HTTP server on 127.0.0.1 that answers the endpoints the app calls from the records of
 * its data file (stubs/server/data.json). A list gets the records whose last_modified is later than
 * the request's modified_date (all of them when it is empty), each with its del_status, and the
 * newest date as modified_date. Run by itself: StandInServer [port] [data file].
 */
package com.allelia.kcmtc.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInServer {
    /**
     * The path is relative to the working directory.
     */
    public static final String DATA = "stubs/server/data.json";

    /** The records, keyed as the replies name them; a test may change them between requests. */
    public final JsonObject data;
    /** One entry per request: "<name>.php <modified_date sent>". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public StandInServer(JsonObject data) {
        this.data = data;
    }

    public static JsonObject load(String file) throws IOException {
        return JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject();
    }

    /** Starts on 127.0.0.1 (port 0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        // A backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Only the last path segment counts, so "/app/api/directory.php" and
        // "/api/public/lectionary.php" share one handler.
        String name = path.substring(path.lastIndexOf('/') + 1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // An empty body acts as an empty object, so since becomes "" and lists come back whole.
        JsonElement request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
        JsonElement date = request.getAsJsonObject().get("modified_date");
        String since = date == null || date.isJsonNull() ? "" : date.getAsString();
        // The request is recorded before the reply is built, so unknown names are recorded too.
        requests.add(name + " " + since);
        JsonObject reply = reply(name, since);
        byte[] out = reply == null ? new byte[0] : new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // A length of -1 sends no body, as with the 404 for an unknown name.
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Replies are built one at a time.
     */
    private synchronized JsonObject reply(String name, String since) {
        switch (name) {
            case "worshiptime.php": return changed("workshiptime", since);
            case "announcement.php": return changed("news_event", since);
            case "obituary.php": return changed("obituary", since);
            case "immanueldoothan.php": return changed("immanueldoothan", since);
            case "flashnews.php": return changed("flashnews", since);
            case "directory.php": return changed("members", since);
            case "prayer_meetings.php": return changed("meeting", since);
            // The app replaces these whole: all of it when any part changed, else status 0.
            case "committee.php": return whole("commitee", since);
            case "parish_history.php": return whole("history", since);
            case "achans_message.php": return whole("messages", since);
            case "parish.php": {
                // The parish's fields stand beside status and modified_date.
                JsonObject reply = whole("parish", since);
                // With status 0 there is no "parish" key, so remove gives null and nothing is
                // merged.
                JsonElement parish = reply.remove("parish");
                if (parish != null) parish.getAsJsonObject().entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
                return reply;
            }
            // The terms always come with status 1, whatever date was sent.
            case "termcondition.php": return status(1, "terms", data.get("terms"));
            case "modified_date.php": {
                JsonObject dates = status(1, null, null);
                // worship_date is the newest worship record's date, whatever date was sent.
                dates.addProperty("worship_date", newest(data.getAsJsonArray("workshiptime")));
                return dates;
            }
            // The lectionary server: its date, and all its weeks and occasions.
            case "updateddateall.php": {
                JsonObject dates = status(1, null, null);
                dates.addProperty("modified_date", newest(lectionary()));
                return dates;
            }
            case "lectionary.php": {
                JsonObject all = status(1, "lectionary", data.get("lectionary"));
                all.add("special_occasion", data.get("special_occasion"));
                all.addProperty("modified_date", newest(lectionary()));
                return all;
            }
            default: return null;
        }
    }

    /**
     * Plain string comparison orders "yyyy-MM-dd HH:mm:ss" dates correctly. "2026-12-10 10:00:00"
     * is later than "2026-10-01 10:00:00", and any date is later than "".
     */
    private JsonObject changed(String key, String since) {
        JsonArray records = data.getAsJsonArray(key);
        JsonArray newer = new JsonArray();
        for (JsonElement record : records) {
            if (lastModified(record).compareTo(since) > 0) newer.add(record);
        }
        JsonObject reply = status(1, key, newer);
        // The reply's date never falls below the one sent. With a newest of "2026-11-01 09:00:00"
        // and a since of "2026-12-01 00:00:00", the reply carries the since date; an empty list
        // also gives since.
        reply.addProperty("modified_date", later(newest(records), since));
        return reply;
    }

    private JsonObject whole(String key, String since) {
        JsonElement value = data.get(key);
        // The value is either an array of records or a single record, as with parish.
        String newest = value.isJsonArray() ? newest(value.getAsJsonArray()) : lastModified(value);
        // A newest date equal to since counts as no change.
        JsonObject reply = newest.compareTo(since) > 0 ? status(1, key, value)
                : status(0, "response", new JsonPrimitive("No changes"));
        reply.addProperty("modified_date", later(newest, since));
        return reply;
    }

    private JsonArray lectionary() {
        // The copy keeps addAll from adding the occasions to the stored lectionary array.
        JsonArray all = data.getAsJsonArray("lectionary").deepCopy();
        all.addAll(data.getAsJsonArray("special_occasion"));
        return all;
    }

    private static JsonObject status(int status, String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        if (key != null) reply.add(key, value);
        return reply;
    }

    /**
     * An empty array gives "".
     */
    private static String newest(JsonArray records) {
        String newest = "";
        for (JsonElement record : records) {
            if (lastModified(record).compareTo(newest) > 0) newest = lastModified(record);
        }
        return newest;
    }

    private static String later(String a, String b) {
        return a.compareTo(b) > 0 ? a : b;
    }

    private static String lastModified(JsonElement record) {
        JsonObject o = record.getAsJsonObject();
        // Every record needs last_modified or parish_last_modified. With neither, get returns null
        // and getAsString throws.
        return o.has("last_modified") ? o.get("last_modified").getAsString() : o.get("parish_last_modified").getAsString();
    }

    public static void main(String[] args) throws IOException {
        // Arguments are the port and then the data file. The default port is 8080, and 0 picks a
        // free one.
        StandInServer server = new StandInServer(load(args.length > 1 ? args[1] : DATA));
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on http://127.0.0.1:" + port
                + "/app/api/ (backend) and /api/public/ (lectionary); Ctrl-C stops it");
    }
}
