// Stand-in for the app's backend: one incoming API call as the area handlers see it
// (path, trailing id, query, JSON body, X-Authentication token and the user it belongs to).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class Call {

    /** Thrown by needUser(); the server answers 40001 "请登录". */
    public static final class NeedLogin extends RuntimeException {
    }

    private final String method;
    private final String path;
    private final String query;
    private final String rawBody;
    private final String token;
    private final Store store;
    private String param = "";
    private JSONObject body;

    Call(HttpExchange exchange, Store store) throws IOException {
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        this.query = exchange.getRequestURI().getRawQuery();
        try (InputStream in = exchange.getRequestBody()) {
            this.rawBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String header = exchange.getRequestHeaders().getFirst("X-Authentication");
        this.token = header == null ? "" : header;
        this.store = store;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** The rest of the path after a "{name}" route's prefix, e.g. the id; "" for exact routes. */
    public String param() {
        return param;
    }

    void setParam(String param) {
        this.param = param;
    }

    /** A query parameter (for the wap pages), "" when absent. */
    public String query(String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                if (key.equals(name)) {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    /** The body as text. */
    public String rawBody() {
        return rawBody;
    }

    /** The body as a JSON object; an empty body gives an empty object. */
    public JSONObject body() {
        if (body == null) {
            body = rawBody.trim().isEmpty() ? new JSONObject() : JSON.parseObject(rawBody);
        }
        return body;
    }

    /** The X-Authentication header, "" when absent. */
    public String token() {
        return token;
    }

    /** The user of the token, or null with no or an unknown token. */
    public JSONObject user() {
        return store.tokens().user(token);
    }

    /** The user of the token; without one the call ends with 40001 "请登录". */
    public JSONObject needUser() {
        JSONObject user = user();
        if (user == null) {
            throw new NeedLogin();
        }
        return user;
    }

    public Store store() {
        return store;
    }
}
