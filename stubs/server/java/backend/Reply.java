// Stand-in for the app's backend: one reply, always the JSON envelope {code, message, data} the app
// parses (data never null), or raw content such as the HTML of a wap page.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

public final class Reply {
    public static final int OK = 20000;
    public static final int LOGIN = 40001;
    public static final int FAIL = 40000;

    private final String contentType;
    private final byte[] bytes;

    private Reply(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }

    /** The envelope; null data is sent as "". */
    public static Reply of(int code, String message, Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("message", message == null ? "" : message);
        envelope.put("data", data == null ? "" : data);
        return new Reply("application/json; charset=utf-8", JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply ok(Object data) {
        return of(OK, "成功", data);
    }

    public static Reply ok(String message, Object data) {
        return of(OK, message, data);
    }

    public static Reply fail(String message) {
        return of(FAIL, message, "");
    }

    public static Reply fail(int code, String message) {
        return of(code, message, "");
    }

    public static Reply login() {
        return of(LOGIN, "请登录", "");
    }

    /** Anything else, e.g. raw("text/html; charset=utf-8", html.getBytes(UTF_8)). */
    public static Reply raw(String contentType, byte[] bytes) {
        return new Reply(contentType, bytes);
    }

    String contentType() {
        return contentType;
    }

    byte[] bytes() {
        return bytes;
    }
}
