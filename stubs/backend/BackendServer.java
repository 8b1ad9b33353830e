// Stand-in for the app's own backend (the API server behind Config.BASE_URL(), and the Qiniu upload host and the IP
// lookups it uses), which can't be had here: a small in-memory server on a free loopback port, on the JDK's HTTP
// server. Seed data: stubs/backend/seed.json. Replies are shaped as the app's parsers read them. It also stands in for
// the AI model behind the chat's answers (streamAnswer): the answer is composed from the user's question.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {
    public static final String SEED = "stubs/backend/seed.json";
    /** the server's times, as the app's TimeUtils reads them */
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final HttpServer server;
    /** token -> user */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** phone -> user */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** phone -> the SMS code last sent to it */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** WeChat: login code -> account (openid), openid -> nickname, and the `other` tokens of accounts waiting for a phone */
    private final Map<String, String> weChatCodes = new ConcurrentHashMap<>();
    private final Map<String, String> weChatNames = new ConcurrentHashMap<>();
    private final Map<String, String> waitingForPhone = new ConcurrentHashMap<>();
    /** a user's new phone while it changes: user id -> phone, and change token -> phone */
    private final Map<Integer, String> newPhones = new ConcurrentHashMap<>();
    private final Map<String, String> changeTokens = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    /** uploaded files: key -> bytes */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** AI chats and their messages (questions and answers, each answer with its versions): id -> row */
    private final Map<Integer, JsonObject> chats = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> chatMessages = new ConcurrentHashMap<>();
    /** user id -> feedback sent, and user id -> messages, newest first */
    private final Map<Integer, JsonArray> feedbacks = new ConcurrentHashMap<>();
    private final Map<Integer, JsonArray> messages = new ConcurrentHashMap<>();
    private String uploadToken;
    /** user id -> the user's coupons, and the user's orders (oldest first); redeemed coupon codes */
    private final Map<Integer, JsonArray> coupons = new ConcurrentHashMap<>();
    private final Map<Integer, List<JsonObject>> orders = new ConcurrentHashMap<>();
    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();

    public BackendServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(SEED), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, JsonObject.class);
        }
        // the seed's account whose membership ran out: a new account with that member in place of null
        JsonObject lapsed = seed.getAsJsonObject("lapsed_member");
        accounts.computeIfAbsent(string(lapsed, "mobile_phone"), this::newUser).add("member", lapsed.get("member").deepCopy());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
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

    /** the SMS code last sent to a phone, as the SMS gateway delivers it */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    /** WeChat's part of a login: the code its app hands back for the account (openid) of this nickname */
    public String weChatCode(String nickname) {
        String code = UUID.randomUUID().toString();
        weChatCodes.put(code, "openid-" + nickname);
        weChatNames.put("openid-" + nickname, nickname);
        return code;
    }

    /** where an address is, as the IP-location service answers: this machine, the local network, or a place it doesn't know */
    private static JsonObject location(InetAddress address) {
        JsonObject location = new JsonObject();
        // This stub places an address only by kind: loopback, site-local, or unknown for any
        // other, with empty city and region, where an IP-location service names a real place for a
        // public address.
        location.addProperty("pro", address.isLoopbackAddress() ? "本机" : address.isSiteLocalAddress() ? "局域网" : "未知");
        location.addProperty("city", "");
        location.addProperty("region", "");
        return location;
    }

    /** the user that owns this phone, if any */
    public JsonObject account(String phone) {
        return accounts.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (path.startsWith("/api/")) {
                api(exchange, method, path.substring(5), query);
            } else if (path.equals("/ip")) {
                JsonObject ip = new JsonObject();
                ip.addProperty("query", exchange.getRemoteAddress().getAddress().getHostAddress());
                send(exchange, 200, ip);
            } else if (path.equals("/ipJson.jsp")) {
                send(exchange, 200, location(InetAddress.getByName(query.get("ip"))));
            } else if (path.startsWith("/upload") && method.equals("POST")) {
                upload(exchange, query);
            } else if (seed.getAsJsonObject("pages").has(path.substring(1))) {
                byte[] page = ("<html><head><title>" + seed.getAsJsonObject("pages").get(path.substring(1)).getAsString()
                        + "</title></head><body></body></html>").getBytes(StandardCharsets.UTF_8);
                send(exchange, 200, "text/html; charset=UTF-8", page);
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(exchange, 200, null, files.get(path.substring(7)));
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
        JsonObject body = method.equals("GET") || method.equals("DELETE") ? new JsonObject() : body(exchange);
        JsonObject user = user(exchange);
        switch (method + " " + path) {
            case "GET open/client-id":
                reply.addProperty("client_id", UUID.randomUUID().toString());
                break;
            case "GET open/config":
                reply = withRoot(seed.getAsJsonObject("config")).getAsJsonObject();
                break;
            case "GET open/privacy-policy":
                send(exchange, 200, withRoot(seed.getAsJsonArray("privacy_policy")));
                return;
            case "POST open/login/send":
                sendCode(string(body, "username"));
                reply.addProperty("message", "ok");
                break;
            case "POST open/login":
                if (!codeMatches(string(body, "username"), body)) {
                    send(exchange, 422, invalid("message_code", "验证码错误"));
                    return;
                }
                user = accounts.computeIfAbsent(string(body, "username"), this::newUser);
                String waiting = body.has("other") ? waitingForPhone.remove(string(body, "other")) : null;
                if (waiting != null) bindWeChat(user, waiting);
                reply = login(user);
                break;
            case "GET open/other-login-callback/weixin":
                String openid = weChatCodes.remove(query.getOrDefault("code", ""));
                if (openid == null) {
                    send(exchange, 422, invalid("code", "授权已失效，请重新登录"));
                    return;
                }
                JsonObject bound = weChatUser(openid);
                if (bound != null) {
                    reply = login(bound);
                } else {
                    String other = UUID.randomUUID().toString();
                    waitingForPhone.put(other, openid);
                    reply.addProperty("other", other);
                }
                break;
            case "POST home/personage/other-login-callback-bind/weixin":
                String toBind = weChatCodes.remove(string(body, "code"));
                if (toBind == null || weChatUser(toBind) != null) {
                    send(exchange, 422, invalid("code", toBind == null ? "授权已失效" : "该微信已绑定其他账号"));
                    return;
                }
                bindWeChat(user, toBind);
                reply.add("user", user);
                break;
            case "POST home/personage/index":
                if (body.has("unbind_ouser_id")) {
                    JsonArray ousers = user.getAsJsonArray("ousers");
                    for (int i = ousers.size() - 1; i >= 0; i--) {
                        if (ousers.get(i).getAsJsonObject().get("id").equals(body.get("unbind_ouser_id"))) ousers.remove(i);
                    }
                }
                for (String field : new String[]{"name", "avatar", "sex"}) {
                    if (body.has(field)) user.add(field, body.get(field));
                }
                if (!string(body, "birthday").isEmpty()) user.addProperty("birthday", string(body, "birthday").split(" ")[0]);
                reply.add("row", user);
                break;
            case "POST home/personage/send":
                String phone = string(body, "mobile_phone");
                if (body.has("change_mobile_phone") ? accounts.containsKey(phone) : !phone.equals(string(user, "mobile_phone"))) {
                    send(exchange, 422, invalid("mobile_phone", body.has("change_mobile_phone") ? "该手机号已注册" : "请输入本账号的手机号"));
                    return;
                }
                if (body.has("change_mobile_phone")) newPhones.put(user.get("id").getAsInt(), phone);
                sendCode(phone);
                reply.addProperty("message", "ok");
                break;
            case "POST home/personage/verify-message-code":
                String newPhone = newPhones.get(user.get("id").getAsInt());
                if (newPhone == null || !codeMatches(newPhone, body)) {
                    send(exchange, 422, invalid("message_code", "验证码错误"));
                    return;
                }
                String changeToken = UUID.randomUUID().toString();
                changeTokens.put(changeToken, newPhone);
                reply.addProperty("change_token", changeToken);
                break;
            case "POST home/personage/update-mobile-phone":
                if (!string(body, "mobile_phone").equals(changeTokens.remove(string(body, "change_token")))) {
                    send(exchange, 422, invalid("mobile_phone", "无法验证"));
                    return;
                }
                accounts.remove(string(user, "mobile_phone"));
                user.addProperty("mobile_phone", string(body, "mobile_phone"));
                accounts.put(string(body, "mobile_phone"), user);
                codes.remove(string(body, "mobile_phone"));
                reply.add("row", user);
                break;
            case "POST home/personage/sign-out":
                if (!codeMatches(string(user, "mobile_phone"), body)) {
                    send(exchange, 422, invalid("message_code", "验证码错误"));
                    return;
                }
                accounts.remove(string(user, "mobile_phone"));
                users.values().removeIf(user::equals);
                reply.addProperty("message", "ok");
                break;
            case "GET open/ai-categories/list":
                reply.add("data", seed.get("categories"));
                break;
            case "GET open/ai-prompt-templates":
                reply.add("list", withRoot(page(templates(query), query)));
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
            case "GET open/rights-interests/list":
            case "GET open/rights-interests":
                reply.add("list", page(seed.getAsJsonArray("rights_interests"), query));
                break;
            case "GET open/qi-niu/token":
                uploadToken = UUID.randomUUID().toString();
                reply.addProperty("token", uploadToken);
                reply.addProperty("domain", root() + "files");
                break;
            case "GET home/personage/index":
                reply.add("row", user);
                break;
            case "GET home/user-messages/type-maps":
                reply.add("data", seed.get("msg_types"));
                break;
            case "GET open/wx-config":
                reply.add("show", shareShow(query.get("chat_id")));
                break;
            case "GET home/pay-order/get-pay-methods":
                reply = seed.getAsJsonObject("pay_methods");
                break;
            case "GET home/coupons":
                reply.add("list", page(coupons(user, query), query));
                break;
            case "POST home/exchange-coupon":
                String code = string(body, "code");
                if (!seed.getAsJsonObject("coupon_codes").has(code) || !usedCodes.add(code)) {
                    send(exchange, 422, invalid("code", usedCodes.contains(code) ? "该兑换码已被使用" : "兑换码不存在"));
                    return;
                }
                coupons.get(user.get("id").getAsInt()).add(newCoupon(seed.getAsJsonObject("coupon_codes").getAsJsonObject(code)));
                countCoupons(user);
                reply.addProperty("message", "兑换成功");
                break;
            case "POST home/coupons/trial-price":
                BigDecimal trial = price(user, vip(body.get("vip_id")), body.get("coupon_id"));
                if (trial == null) {
                    send(exchange, 422, invalid("coupon_id", "该优惠券不可用"));
                    return;
                }
                reply.addProperty("pay", trial.toPlainString());
                break;
            case "POST home/pay-orders":
                BigDecimal pay = price(user, vip(body.get("vip_id")), body.get("coupon_id"));
                if (pay == null || pay.compareTo(new BigDecimal(string(body, "pay").isEmpty() ? "-1" : string(body, "pay"))) != 0) {
                    send(exchange, 422, invalid("pay", "订单金额有误，请重新下单"));
                    return;
                }
                JsonObject order = newOrder(user, vip(body.get("vip_id")), pay, body);
                reply.addProperty("id", order.get("id").getAsInt());
                // The pay_data is a bare parameter string with no signature, unlike an Alipay
                // app-pay order string, which the merchant's server signs.
                reply.addProperty("pay_data", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + string(order, "order_no"));
                send(exchange, 201, reply);
                return;
            case "GET home/pay-orders/list":
                send(exchange, 200, page(gson.toJsonTree(orders(user)).getAsJsonArray(), query));
                return;
            case "GET open/help-centers":
                JsonArray articles = new JsonArray();
                for (JsonElement article : seed.getAsJsonArray("help_centers")) {
                    if (string(article.getAsJsonObject(), "type").equals(query.get("where[type]"))) articles.add(article);
                }
                reply.add("list", page(articles, query));
                break;
            case "POST open/feedbacks":
            case "GET open/feedbacks/list":
                if (user == null) {
                    send(exchange, 401, message("Unauthenticated."));
                    return;
                }
                JsonArray sent = feedbacks.computeIfAbsent(user.get("id").getAsInt(), id -> new JsonArray());
                if (method.equals("GET")) {
                    reply = page(sent, query);
                    break;
                }
                if (string(body, "content").isEmpty()) {
                    send(exchange, 422, invalid("content", "请填写反馈内容"));
                    return;
                }
                send(exchange, 201, feedback(sent, body));
                return;
            case "GET home/user-messages":
                JsonArray ofType = new JsonArray();
                for (JsonElement item : messages(user)) {
                    if (string(item.getAsJsonObject().getAsJsonObject("message"), "type").equals(query.get("where[message.type]"))) ofType.add(item);
                }
                reply.add("list", page(ofType, query));
                break;
            case "POST home/user-message/auto-read":
                for (JsonElement item : messages(user)) item.getAsJsonObject().addProperty("is_read", 1);
                user.addProperty("user_messages_count", 0);
                reply.addProperty("message", "ok");
                break;
            case "POST home/ai-chats":
                send(exchange, 201, newChat(user, body));
                return;
            case "GET home/ai-chats":
                reply.add("list", byDay(page(chatRows(user, query), query), "updated_at"));
                break;
            case "DELETE home/ai-chats":
                int deleted = 0;
                for (String id : query.getOrDefault("ids", "").split(",")) {
                    JsonObject chat = id.isEmpty() ? null : ownChat(user, Integer.parseInt(id));
                    if (chat == null) continue;
                    chats.remove(chat.get("id").getAsInt());
                    chatMessages.values().removeIf(message -> message.get("ai_chat_id").equals(chat.get("id")));
                    deleted++;
                }
                if (deleted == 0) {
                    send(exchange, 404, message("会话不存在或已删除"));
                    return;
                }
                reply.addProperty("message", "删除成功");
                break;
            case "GET home/ai-messages":
                JsonObject found = page(messageRows(user, query), query);
                reply.add("list", query.containsKey("format") ? byDay(found, "created_at") : found);
                break;
            case "POST home/ai-messages":
                JsonObject chat = ownChat(user, body.get("ai_chat_id").getAsInt());
                String refusal = refusal(string(body, "content"));
                if (chat == null || refusal != null) {
                    send(exchange, chat == null ? 404 : 422, chat == null ? message("Not Found") : invalid("content", refusal));
                    return;
                }
                send(exchange, 201, newMessage(chat, body));
                return;
            case "GET home/ai-messages/stream-answer":
                streamAnswer(exchange, user, query);
                return;
            case "GET open/ai-chats/relate-question":
                reply.add("data", relatedQuestions(chats.get(Integer.parseInt(query.getOrDefault("chat_id", "0")))));
                break;
            default:
                if (method.equals("GET") && path.startsWith("home/pay-orders/")) {
                    JsonObject row = order(user, path.substring(16));
                    if (row == null) {
                        send(exchange, 404, message("Not Found"));
                        return;
                    }
                    reply.add("row", row);
                    break;
                }
                if (method.equals("GET") && path.startsWith("open/ai-prompt-templates/")) {
                    JsonObject template = template(Integer.parseInt(path.substring(25)));
                    if (template == null) {
                        send(exchange, 404, message("Not Found"));
                        return;
                    }
                    reply.add("row", template);
                    break;
                }
                if (method.equals("PUT") && path.startsWith("home/ai-messages/") && chatMessages.containsKey(Integer.parseInt(path.substring(17)))
                        && ownChat(user, chatMessages.get(Integer.parseInt(path.substring(17))).get("ai_chat_id").getAsInt()) != null) {
                    reply.add("row", updateMessage(chatMessages.get(Integer.parseInt(path.substring(17))), body));
                    break;
                }
                if (method.equals("GET") && path.startsWith("home/ai-chats/") && ownChat(user, Integer.parseInt(path.substring(14))) != null) {
                    JsonObject row = ownChat(user, Integer.parseInt(path.substring(14))).deepCopy();
                    JsonObject template = template(row.get("ai_prompt_template_id").getAsInt());
                    row.add("ai_prompt_template", template);
                    row.add("ai_people", template == null ? null : template.get("aiPeople"));
                    reply.add("row", row);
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
        JsonObject show = withRoot(seed.get("share")).getAsJsonObject();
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

    /** Alipay's notice to the server that an order was paid. Nothing in a run pays: only a test calls this. */
    public void paid(int orderId) {
        for (JsonObject user : accounts.values()) {
            for (JsonObject order : orders(user)) {
                if (order.get("id").getAsInt() != orderId || order.get("pay_status").getAsInt() == 1) continue;
                if (user.get("member").isJsonNull()) user.add("member", new JsonObject());
                JsonObject member = user.getAsJsonObject("member");
                LocalDateTime now = LocalDateTime.now().withNano(0);
                LocalDateTime until = member.has("expired_at") ? LocalDateTime.parse(string(member, "expired_at"), TIME) : now;
                member.addProperty("expired_at", (until.isAfter(now) ? until : now).plusDays(vip(order.get("vip_id")).get("days").getAsInt()).format(TIME));
                order.addProperty("pay_status", 1);
                order.addProperty("member_expired_at", string(member, "expired_at"));
                for (JsonElement coupon : coupons.get(user.get("id").getAsInt())) {
                    if (coupon.getAsJsonObject().get("id").equals(order.get("coupon_id"))) coupon.getAsJsonObject().addProperty("status", 1);
                }
                countCoupons(user);
            }
        }
    }

    /** the user's orders, newest first */
    public List<JsonObject> orders(JsonObject user) {
        List<JsonObject> list = new ArrayList<>(orders.getOrDefault(user.get("id").getAsInt(), new ArrayList<>()));
        Collections.reverse(list);
        return list;
    }

    /** the seed's coupons for a new user, each with its own id */
    private void newUserCoupons(int userId) {
        JsonArray list = new JsonArray();
        for (JsonElement coupon : seed.getAsJsonArray("new_user_coupons")) list.add(newCoupon(coupon.getAsJsonObject()));
        coupons.put(userId, list);
    }

    /** the user's coupons_count: how many of its coupons can be used */
    private void countCoupons(JsonObject user) {
        user.addProperty("coupons_count", coupons(user, new HashMap<>()).size());
    }

    private JsonObject newCoupon(JsonObject template) {
        JsonObject coupon = template.deepCopy();
        coupon.addProperty("id", ids.incrementAndGet());
        return coupon;
    }

    /** the user's coupons of where[status] (0, usable, when not given) that apply to where[product_id] when given */
    private JsonArray coupons(JsonObject user, Map<String, String> query) {
        JsonArray result = new JsonArray();
        for (JsonElement element : coupons.get(user.get("id").getAsInt())) {
            JsonObject coupon = element.getAsJsonObject();
            JsonArray products = coupon.getAsJsonArray("product_ids");
            if (!string(coupon, "status").equals(query.getOrDefault("where[status]", "0"))) continue;
            if (query.containsKey("where[product_id]") && products.size() > 0
                    && !products.contains(new JsonPrimitive(Integer.parseInt(query.get("where[product_id]"))))) continue;
            result.add(coupon);
        }
        return result;
    }

    private JsonObject vip(JsonElement id) {
        for (JsonElement vip : seed.getAsJsonArray("vips")) {
            if (id != null && !id.isJsonNull() && vip.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) return vip.getAsJsonObject();
        }
        return null;
    }

    /** the product's price less the coupon (none when coupon_id is absent); null when either can't be had */
    private BigDecimal price(JsonObject user, JsonObject vip, JsonElement couponId) {
        if (vip == null) return null;
        BigDecimal price = new BigDecimal(string(vip, "price"));
        if (couponId == null || couponId.isJsonNull()) return price.setScale(2, RoundingMode.HALF_UP);
        Map<String, String> usable = new HashMap<>();
        usable.put("where[product_id]", string(vip, "id"));
        for (JsonElement element : coupons(user, usable)) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get("id").getAsInt() != couponId.getAsInt()) continue;
            BigDecimal value = new BigDecimal(string(coupon, "value"));
            BigDecimal pay = coupon.get("useType").getAsInt() == 0 ? price.subtract(value) : price.multiply(value);
            return pay.max(new BigDecimal("0.01")).setScale(2, RoundingMode.HALF_UP);
        }
        return null;
    }

    private JsonObject newOrder(JsonObject user, JsonObject vip, BigDecimal pay, JsonObject body) {
        JsonObject order = new JsonObject();
        order.addProperty("id", ids.incrementAndGet());
        order.addProperty("order_no", "VIP" + System.currentTimeMillis() + order.get("id").getAsInt());
        order.add("vip_id", vip.get("id"));
        order.addProperty("vip_name", string(vip, "name"));
        order.addProperty("price", string(vip, "price"));
        order.addProperty("pay", pay.toPlainString());
        order.add("coupon_id", body.get("coupon_id"));
        order.add("points", body.get("points"));
        order.add("pay_mode", body.get("pay_mode"));
        order.addProperty("pay_status", 0);
        order.addProperty("created_at", now());
        orders.computeIfAbsent(user.get("id").getAsInt(), id -> new ArrayList<>()).add(order);
        return order;
    }

    /** the user's order of this id, as its status reads: pay_status and, once paid, data.member_expired_at */
    private JsonObject order(JsonObject user, String id) {
        for (JsonObject order : orders.getOrDefault(user.get("id").getAsInt(), new ArrayList<>())) {
            if (!string(order, "id").equals(id)) continue;
            JsonObject row = order.deepCopy();
            JsonObject data = new JsonObject();
            data.addProperty("member_expired_at", string(order, "member_expired_at"));
            row.add("data", data);
            return row;
        }
        return null;
    }

    /** a feedback as sent, waiting (status 0), first in the sender's list */
    private JsonObject feedback(JsonArray sent, JsonObject body) {
        JsonObject row = new JsonObject();
        row.addProperty("id", ids.incrementAndGet());
        for (String field : new String[]{"content", "type", "contact", "img_url"}) {
            if (body.has(field)) row.add(field, body.get(field));
        }
        row.addProperty("status", 0);
        row.addProperty("created_at", now());
        row.addProperty("updated_at", now());
        sent.asList().add(0, row);
        return row;
    }

    /** the user's messages, newest first: the seed's welcome messages arrive unread with the account */
    private JsonArray messages(JsonObject user) {
        return messages.computeIfAbsent(user.get("id").getAsInt(), id -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray("user_messages")) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.addProperty("id", ids.incrementAndGet());
                item.addProperty("is_read", 0);
                item.addProperty("created_at", now());
                list.add(item);
            }
            user.addProperty("user_messages_count", list.size());
            return list;
        });
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private JsonObject ownChat(JsonObject user, int id) {
        JsonObject chat = chats.get(id);
        return chat != null && chat.get("user_id").equals(user.get("id")) ? chat : null;
    }

    private JsonObject newChat(JsonObject user, JsonObject body) {
        JsonObject chat = new JsonObject();
        chat.addProperty("id", ids.incrementAndGet());
        chat.add("user_id", user.get("id"));
        chat.add("ai_prompt_template_id", body.get("ai_prompt_template_id"));
        chat.add("ai_people_id", body.get("ai_people_id"));
        chat.addProperty("name", string(body, "name"));
        chat.addProperty("created_at", now());
        chat.addProperty("updated_at", now());
        chats.put(chat.get("id").getAsInt(), chat);
        return chat;
    }

    /** why a question is refused (422 errors.content[0]), or null */
    private String refusal(String content) {
        JsonObject rules = seed.getAsJsonObject("chat");
        if (content.length() > rules.get("max_length").getAsInt()) return "字数已超出" + rules.get("max_length").getAsInt() + "字，请精简后再发送";
        for (JsonElement word : rules.getAsJsonArray("refused_words")) {
            if (content.contains(word.getAsString())) return "内容含有违规词「" + word.getAsString() + "」，请修改后再发送";
        }
        return null;
    }

    /** the question and its answer (no version yet: the stream makes them): {id, answer:{id}} */
    private JsonObject newMessage(JsonObject chat, JsonObject body) {
        JsonObject question = new JsonObject();
        question.addProperty("id", ids.incrementAndGet());
        question.add("ai_chat_id", chat.get("id"));
        question.addProperty("role", 1);
        question.addProperty("content", string(body, "content"));
        if (body.has("ai_fast_message_id")) question.add("ai_fast_message_id", body.get("ai_fast_message_id"));
        question.addProperty("created_at", now());
        JsonObject answer = new JsonObject();
        answer.addProperty("id", ids.incrementAndGet());
        answer.add("ai_chat_id", chat.get("id"));
        answer.addProperty("role", 2);
        answer.add("question_id", question.get("id"));
        answer.addProperty("content", "");
        answer.addProperty("like", 0);
        JsonObject contents = new JsonObject();
        contents.addProperty("selected", 0);
        contents.add("items", new JsonArray());
        answer.add("refresh_contents", contents);
        answer.addProperty("created_at", now());
        chatMessages.put(question.get("id").getAsInt(), question);
        chatMessages.put(answer.get("id").getAsInt(), answer);
        chat.addProperty("updated_at", now());
        JsonObject reply = question.deepCopy();
        reply.add("answer", answer.deepCopy());
        return reply;
    }

    /** the chats of a role that have messages, latest first, as history rows: the first question is the title */
    private JsonArray chatRows(JsonObject user, Map<String, String> query) {
        JsonArray rows = new JsonArray();
        chats.values().stream().filter(chat -> chat.get("user_id").equals(user.get("id"))
                        && chat.get("ai_prompt_template_id").getAsString().equals(query.get("where[ai_prompt_template_id]")))
                .sorted(java.util.Comparator.comparing((JsonObject chat) -> string(chat, "updated_at"))
                        .thenComparing(chat -> chat.get("id").getAsInt()).reversed()).forEach(chat -> {
                    JsonArray own = messagesOf(chat.get("id").getAsInt());
                    if (own.isEmpty()) return;
                    JsonObject row = chat.deepCopy();
                    row.add("content", own.get(0).getAsJsonObject().get("content"));
                    JsonObject last = own.get(own.size() - 1).getAsJsonObject();
                    JsonObject aiMessage = new JsonObject();
                    for (String field : new String[]{"id", "ai_chat_id", "created_at"}) aiMessage.add(field, last.get(field));
                    row.add("ai_message", aiMessage);
                    rows.add(row);
                });
        return rows;
    }

    private JsonArray messagesOf(int chatId) {
        JsonArray own = new JsonArray();
        chatMessages.values().stream().filter(message -> message.get("ai_chat_id").getAsInt() == chatId)
                .sorted((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt()).forEach(own::add);
        return own;
    }

    /** a chat's messages (where[ai_chat_id]), or a search of a role's messages by a word (where[content], latest first) */
    private JsonArray messageRows(JsonObject user, Map<String, String> query) {
        JsonArray rows = new JsonArray();
        String word = query.get("where[content]");
        String role = query.getOrDefault("where[ai_prompt_template_id]", query.get("where[ai_chat.ai_prompt_template_id]"));
        for (JsonObject chat : chats.values()) {
            if (!chat.get("user_id").equals(user.get("id")) || !chat.get("ai_prompt_template_id").getAsString().equals(role)) continue;
            if (query.containsKey("where[ai_chat_id]") && !chat.get("id").getAsString().equals(query.get("where[ai_chat_id]"))) continue;
            JsonArray own = messagesOf(chat.get("id").getAsInt());
            for (JsonElement element : own) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                if (word != null && !string(row, "content").contains(word)) continue;
                JsonObject aiChat = new JsonObject();
                aiChat.add("id", chat.get("id"));
                aiChat.add("name", chat.get("name"));
                aiChat.add("abstract", own.get(0).getAsJsonObject().get("content"));
                row.add("ai_chat", aiChat);
                rows.add(row);
            }
        }
        if (word != null) {
            java.util.List<JsonElement> sorted = new java.util.ArrayList<>(rows.asList());
            sorted.sort((a, b) -> b.getAsJsonObject().get("id").getAsInt() - a.getAsJsonObject().get("id").getAsInt());
            rows = new JsonArray();
            sorted.forEach(rows::add);
        }
        return rows;
    }

    /** format:1 — a day row ({content: the day}) before each day's rows of the page */
    private static JsonObject byDay(JsonObject list, String field) {
        JsonArray rows = new JsonArray();
        String day = null;
        for (JsonElement element : list.getAsJsonArray("data")) {
            String rowDay = string(element.getAsJsonObject(), field).substring(0, 10);
            if (!rowDay.equals(day)) {
                JsonObject title = new JsonObject();
                title.addProperty("content", rowDay);
                rows.add(title);
                day = rowDay;
            }
            rows.add(element);
        }
        list.add("data", rows);
        return list;
    }

    /** PUT home/ai-messages/{id}: stop (keeps the content that came), selected (the version shown), like, or a voice upload */
    private JsonObject updateMessage(JsonObject message, JsonObject body) {
        synchronized (message) {
            JsonObject contents = message.getAsJsonObject("refresh_contents");
            JsonArray items = contents == null ? new JsonArray() : contents.getAsJsonArray("items");
            switch (string(body, "action")) {
                case "stop":
                    if (items.isEmpty()) break;
                    JsonObject version = items.get(contents.get("selected").getAsInt()).getAsJsonObject();
                    version.addProperty("stopped", true);
                    version.addProperty("content", string(body, "content"));
                    version.add("stop_num", body.get("stop_num"));
                    message.addProperty("content", string(body, "content"));
                    break;
                case "selected":
                    int selected = body.get("refresh_contents_selected").getAsInt();
                    if (selected < 0 || selected >= items.size()) break;
                    contents.addProperty("selected", selected);
                    message.add("content", items.get(selected).getAsJsonObject().get("content"));
                    break;
                case "like":
                    message.add("like", body.get("like"));
                    break;
                default:
                    for (String field : new String[]{"read_url", "duration"}) {
                        if (body.has(field)) message.add(field, body.get(field));
                    }
            }
            return message.deepCopy();
        }
    }

    /**
     * Stand-in for the AI model behind stream-answer (it can't be had here): composes the answer from the question, the
     * role and the version, keeps it as a version of the answer (refresh=1 adds one) and streams it as server-sent
     * events of choices[0].delta.content, a few characters a chunk, then [DONE]. A stop (PUT action stop) ends it.
     */
    private void streamAnswer(HttpExchange exchange, JsonObject user, Map<String, String> query) throws IOException {
        JsonObject answer = chatMessages.get(Integer.parseInt(query.getOrDefault("answer_id", "0")));
        JsonObject chat = answer == null ? null : ownChat(user, answer.get("ai_chat_id").getAsInt());
        if (chat == null || !answer.has("question_id")) {
            send(exchange, 404, message("Not Found"));
            return;
        }
        JsonObject version = new JsonObject();
        String text;
        synchronized (answer) {
            JsonObject contents = answer.getAsJsonObject("refresh_contents");
            JsonArray items = contents.getAsJsonArray("items");
            if (items.isEmpty() || "1".equals(query.get("refresh"))) {
                version.addProperty("content", "");
                version.addProperty("stop_num", 0);
                items.add(version);
            } else {
                version = items.get(items.size() - 1).getAsJsonObject();
            }
            contents.addProperty("selected", items.size() - 1);
            answer.addProperty("content", "");
            text = compose(template(chat.get("ai_prompt_template_id").getAsInt()),
                    string(chatMessages.get(answer.get("question_id").getAsInt()), "content"), items.size() - 1);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=UTF-8");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = 0; i < text.length(); i += 6) {
                String chunk = text.substring(i, Math.min(text.length(), i + 6));
                synchronized (answer) {
                    if (version.has("stopped")) return;
                    version.addProperty("content", string(version, "content") + chunk);
                    answer.add("content", version.get("content"));
                }
                JsonObject delta = new JsonObject();
                delta.addProperty("content", chunk);
                JsonObject choice = new JsonObject();
                choice.add("delta", delta);
                JsonArray choices = new JsonArray();
                choices.add(choice);
                JsonObject event = new JsonObject();
                event.add("choices", choices);
                out.write(("data: " + gson.toJson(event) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                Thread.sleep(60);
            }
            out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        } catch (IOException | InterruptedException e) {
            // the app closed the stream (stop): what came stays
        }
    }

    /**
     * The answer here is always one sentence built from the question's first 20 characters, the
     * role's name and one of three fixed ways picked by version modulo 3 (version 4 gives the
     * second), where a language model writes its own text.
     */
    private static String compose(JsonObject template, String question, int version) {
        String topic = question.length() > 20 ? question.substring(0, 20) + "…" : question;
        String[] ways = {"先弄清目标，再拆成小步骤，一步步完成", "从最容易的一步开始，边做边调整", "先看看别人的做法，再按自己的情况取舍"};
        return "关于「" + topic + "」，作为" + (template == null ? "AI 助手" : string(template, "name")) + "，我的建议是："
                + ways[version % ways.length] + "。还有细节随时问我。";
    }

    /** questions that follow from the chat's last question */
    private JsonArray relatedQuestions(JsonObject chat) {
        JsonArray data = new JsonArray();
        if (chat == null) return data;
        String last = "";
        for (JsonElement element : messagesOf(chat.get("id").getAsInt())) {
            if (element.getAsJsonObject().get("role").getAsInt() == 1) last = string(element.getAsJsonObject(), "content");
        }
        String topic = last.length() > 12 ? last.substring(0, 12) + "…" : last;
        for (String form : new String[]{"「%s」有哪些常见误区？", "能举个「%s」的例子吗？", "「%s」第一步该做什么？"}) {
            JsonObject question = new JsonObject();
            question.addProperty("question", String.format(form, topic));
            data.add(question);
        }
        return data;
    }

    private JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", ids.incrementAndGet());
        user.addProperty("name", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("avatar", "");
        user.addProperty("sex", 0);
        user.add("birthday", JsonNull.INSTANCE);
        user.addProperty("mobile_phone", phone);
        user.addProperty("created_at", now());
        user.add("member", JsonNull.INSTANCE);
        user.addProperty("points_count", 20);
        newUserCoupons(user.get("id").getAsInt());
        countCoupons(user);
        user.addProperty("user_messages_count", 0);
        user.add("ousers", new JsonArray());
        messages(user);
        return user;
    }

    /** a new token for the user: {token, user} */
    private JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        users.put(token, user);
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        reply.addProperty("lifetime", 86400);
        reply.add("user", user);
        return reply;
    }

    private void sendCode(String phone) {
        // The code is only kept and printed to standard output here, and smsCode reads it back,
        // where an SMS gateway would deliver it to the phone.
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    /** the body's message_code is the code sent to the phone; a matching code is used up */
    private boolean codeMatches(String phone, JsonObject body) {
        return codes.remove(phone, string(body, "message_code"));
    }

    private JsonObject weChatUser(String openid) {
        for (JsonObject user : accounts.values()) {
            for (JsonElement ouser : user.getAsJsonArray("ousers")) {
                if (openid.equals(ouser.getAsJsonObject().get("openid").getAsString())) return user;
            }
        }
        return null;
    }

    private void bindWeChat(JsonObject user, String openid) {
        JsonObject ouser = new JsonObject();
        ouser.addProperty("id", ids.incrementAndGet());
        ouser.addProperty("type", 2);
        ouser.addProperty("openid", openid);
        JsonObject data = new JsonObject();
        data.addProperty("nickname", weChatNames.get(openid));
        ouser.add("data", data);
        user.getAsJsonArray("ousers").add(ouser);
    }

    /** the seed's links point at this server: "{root}" stands for its address */
    private JsonElement withRoot(JsonElement element) {
        return gson.fromJson(gson.toJson(element).replace("{root}", root()), JsonElement.class);
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        JsonObject body = gson.fromJson(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class);
        return body == null ? new JsonObject() : body;
    }

    /** a 422 as the app's toEEor reads it: the message, and the field's messages under errors */
    private static JsonObject invalid(String field, String text) {
        JsonObject reply = message(text);
        JsonObject errors = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(text);
        errors.add(field, messages);
        reply.add("errors", errors);
        return reply;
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
        send(exchange, code, "application/json; charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
