// Stand-in for the app's backend: login tokens (the X-Authentication value), issued at login and
// looked up on each call.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Tokens {
    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();

    /** A new token for the user; earlier tokens stay valid. */
    public String issue(JSONObject user) {
        String token = UUID.randomUUID().toString();
        users.put(token, user);
        return token;
    }

    /** The user of a token, or null. */
    public JSONObject user(String token) {
        return token == null ? null : users.get(token);
    }
}
