package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.melsanor.commonlib.base.BaseResp;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server, which can't be had here: the JDK's HttpServer on 127.0.0.1
 * that answers every endpoint the app calls from the JSON data it is given. Answers are the app's
 * envelope {code, message, data}: code 0 with the data found, CODE_NOT_FOUND for an unknown id,
 * BaseResp.CODE_SESSION_EXPIRED without a signed-in token. What the app writes is kept in that data: a
 * sign-in adds its token to "sessions", a claim clears the user's recommendLessonId, an order gives
 * its deposit entry the pay URL. Each request's path is kept, in order, in requests.
 *
 * Data keys: sessions [token], wechatCodes {code: token}, courses {token: course list},
 * courseDetails {seriesId: ...}, courseRounds {orderNo: ...}, roundLessons {roundId: [...]},
 * seriesStudyTime {seriesId: ...}, roundStudyTime {roundId: ...}, homework {lessonId: ...},
 * discover, banners, suggestionTabs, config, commonConfig, deposits {sourceId: entry with payUrl}.
 */
public class ApiServer {
    public static final int CODE_NOT_FOUND = 1001;

    public final JsonObject data;
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;
    private int orders;

    public ApiServer(Reader json) {
        data = new JsonParser().parse(json).getAsJsonObject();
    }

    /**
     * @return the base URL of the started server
     */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            try {
                byte[] body = answer(exchange).toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (IllegalArgumentException unknownPath) {
                exchange.sendResponseHeaders(404, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void shutdown() {
        server.stop(0);
    }

    private synchronized JsonObject answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(read(exchange.getRequestBody())));
        String token = exchange.getRequestHeaders().getFirst("token");
        String session = token != null && data.getAsJsonArray("sessions").contains(new JsonPrimitive(token)) ? token : null;
        switch (path) {
            case "/api/user/login/wechat":
                return signIn(params.get("code"));
            case "/api/course/list":
                return session == null ? expired() : find("courses", session);
            case "/api/course/recommend/claim":
                return session == null ? expired() : claim(session, params.get("lessonId"));
            case "/api/course/detail":
                return find("courseDetails", params.get("seriesId"));
            case "/api/course/rounds":
                return find("courseRounds", params.get("orderNo"));
            case "/api/course/round/lessons":
                return find("roundLessons", params.get("roundId"));
            case "/api/study/time/series":
                return find("seriesStudyTime", params.get("seriesId"));
            case "/api/study/time/round":
                return find("roundStudyTime", params.get("roundId"));
            case "/api/lesson/homework":
                return find("homework", params.get("lessonId"));
            case "/api/discover/list":
                return ok(data.get("discover"));
            case "/api/discover/banners":
                return ok(data.get("banners"));
            case "/api/discover/tabs":
                return ok(data.get("suggestionTabs"));
            case "/api/config":
                return ok(data.get("config"));
            case "/api/config/common":
                return ok(data.get("commonConfig"));
            case "/api/deposit/entry":
                return find("deposits", params.get("sourceId"));
            case "/api/deposit/order":
                return order(params.get("sourceId"), params.get("entryId"));
            default:
                throw new IllegalArgumentException(path);
        }
    }

    private JsonObject signIn(String code) {
        JsonElement token = code == null ? null : data.getAsJsonObject("wechatCodes").get(code);
        if (token == null) {
            return error(CODE_NOT_FOUND, "无效的授权码");
        }
        data.getAsJsonArray("sessions").add(token);
        JsonObject answer = new JsonObject();
        answer.add("token", token);
        return ok(answer);
    }

    private JsonObject claim(String token, String lessonId) {
        JsonObject courses = data.getAsJsonObject("courses").getAsJsonObject(token);
        if (courses == null || lessonId == null || lessonId.equals("0")
                || !lessonId.equals(courses.get("recommendLessonId").getAsString())) {
            return error(CODE_NOT_FOUND, "课程已领取或不存在");
        }
        courses.addProperty("recommendLessonId", 0);
        return ok(new JsonPrimitive(lessonId));
    }

    private JsonObject order(String sourceId, String entryId) {
        JsonObject entry = sourceId == null ? null : data.getAsJsonObject("deposits").getAsJsonObject(sourceId);
        if (entry == null || !entry.get("id").getAsString().equals(entryId)) {
            return error(CODE_NOT_FOUND, "报名入口不存在");
        }
        entry.add("url", entry.get("payUrl"));
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "D" + (++orders));
        order.add("url", entry.get("payUrl"));
        return ok(order);
    }

    private JsonObject find(String table, String id) {
        JsonElement found = id == null ? null : data.getAsJsonObject(table).get(id);
        return found == null ? error(CODE_NOT_FOUND, "数据不存在") : ok(found);
    }

    private static JsonObject expired() {
        return error(BaseResp.CODE_SESSION_EXPIRED, "登录失效，请重新登录");
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject body = error(0, "ok");
        body.add("data", data);
        return body;
    }

    private static JsonObject error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * name=value pairs of a query or a form body
     */
    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length == 2 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return params;
    }
}
