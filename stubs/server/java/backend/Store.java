// Stand-in for the app's backend: all its state, in memory, seeded at start from /seed.json on the
// classpath (users, SMS codes, messages, home modules, courses, sections, analyses, articles, circle
// posts, indexes, stocks, watch lists, simulated accounts). Records are fastjson JSONObjects.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    private final JSONObject root;
    private final Tokens tokens = new Tokens();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private Store(JSONObject root) {
        this.root = root;
    }

    static Store load() throws Exception {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            return new Store(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    public Tokens tokens() {
        return tokens;
    }

    /** A top-level list of records by name, created empty if absent (for state an area adds). */
    public synchronized JSONArray list(String key) {
        if (!root.containsKey(key)) {
            root.put(key, new JSONArray());
        }
        return root.getJSONArray(key);
    }

    /** A top-level map by name, created empty if absent. */
    public synchronized JSONObject map(String key) {
        if (!root.containsKey(key)) {
            root.put(key, new JSONObject());
        }
        return root.getJSONObject(key);
    }

    /** The record of a list with this id, or null. */
    public JSONObject byId(String key, int id) {
        for (Object o : list(key)) {
            JSONObject record = (JSONObject) o;
            if (record.getIntValue("id") == id) {
                return record;
            }
        }
        return null;
    }

    /** One more than the largest id in a list. */
    public int nextId(String key) {
        int max = 0;
        for (Object o : list(key)) {
            max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        }
        return max + 1;
    }

    // users: {id, username, phone, password, nickName, avatar, points, lastSignDay, bought[], collections[]}
    public JSONArray users() {
        return list("users");
    }

    /** The user whose username or phone this is, or null. */
    public JSONObject user(String usernameOrPhone) {
        for (Object o : users()) {
            JSONObject user = (JSONObject) o;
            if (usernameOrPhone.equals(user.getString("username")) || usernameOrPhone.equals(user.getString("phone"))) {
                return user;
            }
        }
        return null;
    }

    /** "Sends" a new 6-digit code to a phone: keeps it and prints it. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to a phone, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // messages: {id, userId, title, content, icon, read}
    public JSONArray messages() {
        return list("messages");
    }

    // home modules in order: {moduleType, title, type, value, style, icon{path}, content[item]}
    public JSONArray home() {
        return list("home");
    }

    // courses (type 0) and information items (type 1):
    // {id, type, name, description, mainImg{path, type}, descImg{path}, createDate, recommend,
    //  teacher, introduction, user{avatar}, free, origPrice}
    public JSONArray courses() {
        return list("courses");
    }

    // sections: {id, courseId, type (0 图文, 1 视频), name, publishDate, mainImg{path}, attach{type, videoId}, body}
    public JSONArray sections() {
        return list("sections");
    }

    // analyses: {id, type 1..4 (research categories; 0 for the news items' own articles), searchTypeId, title, body, createdDateString, readNum, mainImg{path}, comments[]}
    public JSONArray analyses() {
        return list("analyses");
    }

    // articles by name (about, protocol, invite): {title, body (HTML)}
    public JSONObject articles() {
        return map("articles");
    }

    // circle posts: {id, userId, body, publishDate, attachList[{path}], ups[userId], comments[{userId, body}]}
    public JSONArray posts() {
        return list("posts");
    }

    // market indexes: {prod_name, code, preClose, last_px, px_change, px_change_rate}
    public JSONArray indexes() {
        return list("indexes");
    }

    // stocks: {code, name, preClose, last_px, px_change, px_change_rate}
    public JSONArray stocks() {
        return list("stocks");
    }

    /** The stock with this code, or null. */
    public JSONObject stock(String code) {
        for (Object o : stocks()) {
            if (((JSONObject) o).getString("code").equals(code)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A user's watch list of stock codes, created empty if absent. */
    public synchronized JSONArray watch(int userId) {
        JSONObject all = map("watch");
        if (!all.containsKey(String.valueOf(userId))) {
            all.put(String.valueOf(userId), new JSONArray());
        }
        return all.getJSONArray(String.valueOf(userId));
    }

    // simulated accounts by user id: {cash, holdings[{code, num, cost, buyNum, buyDay}],
    //  logs[{code, name, type, money, num, totalMoney, time}]}; absent until first opened
    public JSONObject accounts() {
        return map("accounts");
    }
}
