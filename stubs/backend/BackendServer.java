// Stand-in for the app's own backend (the API server behind Config.BASE_URL(), and the Qiniu upload host and the IP
// lookups it uses), which can't be had here: a small in-memory server on a free loopback port, on the JDK's HTTP
// server. Seed data: stubs/backend/seed.json. Replies are shaped as the app's parsers read them.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    public static final String SEED = "stubs/backend/seed.json";
    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final HttpServer server;
    /** token -> user */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** uploaded files: key -> bytes */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private String uploadToken;

    public BackendServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server and points the Qiniu stand-in's uploads at it. */
    public BackendServer start() {
        server.start();
        System.setProperty("qiniu.upload.url", root() + "upload");
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** http://127.0.0.1:port/ : the IP lookups live here */
    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** the app's API base URL (Config.BASE_URL()) */
    public String apiUrl() {
        return root() + "api/";
    }

    public JsonObject seed() {
        return seed;
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (path.startsWith("/api/")) {
                api(exchange, method, path.substring(5), query);
            } else if (path.equals("/ip")) {
                send(exchange, 200, seed.getAsJsonObject("ip"));
            } else if (path.equals("/ipJson.jsp")) {
                send(exchange, 200, seed.getAsJsonObject("ip_location"));
            } else if (path.startsWith("/upload") && method.equals("POST")) {
                upload(exchange, query);
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                byte[] bytes = files.get(path.substring(7));
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else {
                send(exchange, 404, message("Not Found"));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, message(e.toString()));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String method, String path, Map<String, String> query) throws IOException {
        if (path.startsWith("home/") && user(exchange) == null) {
            send(exchange, 401, message("Unauthenticated."));
            return;
        }
        JsonObject reply = new JsonObject();
        switch (method + " " + path) {
            case "GET open/client-id":
                reply.addProperty("client_id", UUID.randomUUID().toString());
                break;
            case "GET open/config":
                reply = seed.getAsJsonObject("config");
                break;
            case "GET open/ai-categories/list":
                reply.add("data", seed.get("categories"));
                break;
            case "GET open/ai-prompt-templates":
                reply.add("list", page(templates(query), query));
                break;
            case "GET open/ai-fast-messages":
                reply.add("list", page(fastMessages(), query));
                break;
            case "GET open/apps/version-info":
                reply.add("version_info", seed.get("version_info"));
                break;
            case "GET open/vips/list":
                reply.add("data", seed.get("vips"));
                break;
            case "GET open/rights-interests":
                reply.add("list", page(seed.getAsJsonArray("rights_interests"), query));
                break;
            case "GET open/qi-niu/token":
                uploadToken = UUID.randomUUID().toString();
                reply.addProperty("token", uploadToken);
                reply.addProperty("domain", root() + "files/");
                break;
            case "GET home/personage/index":
                reply.add("row", user(exchange));
                break;
            case "GET home/user-messages/type-maps":
                reply.add("data", seed.get("msg_types"));
                break;
            case "GET open/wx-config":
                reply.add("show", shareShow(query.get("chat_id")));
                break;
            default:
                if (method.equals("GET") && path.startsWith("open/ai-prompt-templates/")) {
                    JsonObject template = template(Integer.parseInt(path.substring(25)));
                    if (template == null) {
                        send(exchange, 404, message("Not Found"));
                        return;
                    }
                    reply.add("row", template);
                    break;
                }
                send(exchange, 404, message("Not Found"));
                return;
        }
        send(exchange, 200, reply);
    }

    /** prompt templates filtered by where[ai_category_id] and where[name] */
    private JsonArray templates(Map<String, String> query) {
        String category = query.get("where[ai_category_id]");
        String name = query.get("where[name]");
        JsonArray result = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("prompt_templates")) {
            JsonObject template = element.getAsJsonObject();
            if (category != null && !category.equals(template.get("ai_category_id").getAsString())) continue;
            if (name != null && !template.get("name").getAsString().contains(name)) continue;
            result.add(template);
        }
        return result;
    }

    private JsonObject template(int id) {
        for (JsonElement element : seed.getAsJsonArray("prompt_templates")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
        }
        return null;
    }

    /** quick-question groups, each question with the role it opens */
    private JsonArray fastMessages() {
        JsonArray groups = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("fast_messages")) {
            JsonObject group = element.getAsJsonObject().deepCopy();
            for (JsonElement item : group.getAsJsonArray("list")) {
                JsonObject question = item.getAsJsonObject();
                question.add("aiPromptTemplate", template(question.get("ai_prompt_template_id").getAsInt()));
            }
            groups.add(group);
        }
        return groups;
    }

    /** the share card of seed's share block; a shared chat's link names the chat */
    private JsonObject shareShow(String chatId) {
        JsonObject show = seed.getAsJsonObject("share").deepCopy();
        if (chatId != null && !chatId.isEmpty()) show.addProperty("link", show.get("link").getAsString() + "?chat_id=" + chatId);
        return show;
    }

    private JsonObject page(JsonArray all, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "15"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) data.add(all.get(i));
        JsonObject list = new JsonObject();
        list.addProperty("current_page", page);
        list.addProperty("per_page", perPage);
        list.addProperty("total", all.size());
        list.addProperty("last_page", Math.max(1, (all.size() + perPage - 1) / perPage));
        list.add("data", data);
        return list;
    }

    private JsonObject user(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth == null || !auth.startsWith("Bearer ") ? null : users.get(auth.substring(7));
    }

    /** a form upload as the Qiniu stand-in sends it: key in the query, token in the header, bytes in the body */
    private void upload(HttpExchange exchange, Map<String, String> query) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (uploadToken == null || !("UpToken " + uploadToken).equals(auth)) {
            send(exchange, 401, message("invalid upload token"));
            return;
        }
        files.put(query.get("key"), read(exchange.getRequestBody()));
        JsonObject reply = new JsonObject();
        reply.addProperty("key", query.get("key"));
        reply.addProperty("hash", Integer.toHexString(query.get("key").hashCode()));
        send(exchange, 200, reply);
    }

    private static JsonObject message(String text) {
        JsonObject object = new JsonObject();
        object.addProperty("message", text);
        return object;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
