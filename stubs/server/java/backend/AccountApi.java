// Stand-in for the app's backend, account area: login (name and password, or phone and SMS code),
// registration, password reset, SMS codes, the server's text pages (about, protocol, invite),
// profile updates, image upload (kept in memory and served back under its path), points and the
// daily sign-in, saved research, messages and feedback.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

public class AccountApi implements Backend.Area {

    /** Where uploaded images are served; the path returned by the upload is this plus a name. */
    public static final String IMAGES = "https://www.app-server.example/upload/image/";
    static final String DEFAULT_AVATAR = "https://www.app-host.example/img/avatar_default.png";
    static final int SIGN_POINTS = 10;

    @Override
    public void register(Backend backend) {
        backend.route("/api/auth/login", call -> {
            JSONObject body = call.body();
            JSONObject user = call.store().user(text(body, "username"));
            if (user == null || !user.getString("password").equals(body.getString("password"))) {
                return Reply.fail("用户名或密码错误");
            }
            return Reply.ok("登录成功", session(call.store(), user));
        });

        backend.route("/api/auth/login/phone", call -> {
            JSONObject body = call.body();
            String phone = text(body, "phone");
            JSONObject user = call.store().user(phone);
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!useCode(call.store(), phone, text(body, "smsCode"))) {
                return Reply.fail("验证码错误");
            }
            return Reply.ok("登录成功", session(call.store(), user));
        });

        backend.route("/api/auth/register/phone", call -> {
            JSONObject body = call.body();
            String phone = text(body, "phone");
            String password = text(body, "password");
            synchronized (call.store()) {
                if (call.store().user(phone) != null) {
                    return Reply.fail("该手机号已注册");
                }
                if (password.isEmpty()) {
                    return Reply.fail("密码不能为空");
                }
                if (!useCode(call.store(), phone, text(body, "smsCode"))) {
                    return Reply.fail("验证码错误");
                }
                JSONObject user = new JSONObject(true);
                user.put("id", call.store().nextId("users"));
                user.put("username", phone);
                user.put("phone", phone);
                user.put("password", password);
                user.put("nickName", "用户" + phone.substring(phone.length() - 4));
                user.put("avatar", DEFAULT_AVATAR);
                user.put("points", 0);
                user.put("lastSignDay", "");
                user.put("bought", new JSONArray());
                user.put("collections", new JSONArray());
                call.store().users().add(user);
            }
            return Reply.ok("注册成功", "");
        });

        backend.route("/api/auth/reset", call -> {
            JSONObject body = call.body();
            String phone = text(body, "phone");
            JSONObject user = call.store().user(phone);
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            if (text(body, "password").isEmpty()) {
                return Reply.fail("密码不能为空");
            }
            if (!useCode(call.store(), phone, text(body, "smsCode"))) {
                return Reply.fail("验证码错误");
            }
            user.put("password", text(body, "password"));
            return Reply.ok("密码修改成功", session(call.store(), user));
        });

        // type "1" registers a new phone; "0" logs in or resets a registered one
        backend.route("/api/common/sms/send", call -> {
            String phone = text(call.body(), "phone");
            if (!phone.matches("^1[3-9][0-9]{9}$")) {
                return Reply.fail("手机号格式不正确");
            }
            boolean known = call.store().user(phone) != null;
            if ("1".equals(call.body().getString("type")) && known) {
                return Reply.fail("该手机号已注册");
            }
            if (!"1".equals(call.body().getString("type")) && !known) {
                return Reply.fail("该手机号未注册");
            }
            call.store().sendSms(phone);
            return Reply.ok("验证码已发送", "");
        });

        backend.route("/api/app/article/type/{name}", call -> {
            JSONObject article = call.store().articles().getJSONObject(call.param());
            return article == null ? Reply.fail(40400, "没有这篇文章") : Reply.ok(article);
        });

        backend.route("/api/app/user/update/{type}", call -> {
            JSONObject user = call.needUser();
            String key = call.param().equals("avatar") ? "avatar" : call.param().equals("nickname") ? "nickName" : null;
            if (key == null) {
                return Reply.fail(40400, "没有这个接口: " + call.path());
            }
            String value = text(call.body(), key).trim();
            if (value.isEmpty()) {
                return Reply.fail(key.equals("avatar") ? "头像不能为空" : "昵称不能为空");
            }
            user.put(key, value);
            return Reply.ok("修改成功", "");
        });

        // body {"path": "data:image/jpeg;base64,..."}; data {path, pathFull}, both the image's address
        backend.route("/api/common/file/upload/image/base64", call -> {
            call.needUser();
            String data = text(call.body(), "path");
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0) {
                return Reply.fail("图片不能为空");
            }
            String name = UUID.randomUUID() + ".jpg";
            call.store().map("images").put(name, image);
            JSONObject saved = new JSONObject(true);
            saved.put("path", IMAGES + name);
            saved.put("pathFull", IMAGES + name);
            return Reply.ok("上传成功", saved);
        });

        backend.route("/upload/image/{name}", call -> {
            Object image = call.store().map("images").get(call.param());
            return image == null ? Reply.fail(40400, "没有这张图片") : Reply.raw("image/jpeg", (byte[]) image);
        });

        backend.route("/api/app/user/point", call -> {
            JSONObject data = new JSONObject();
            data.put("points", call.needUser().getIntValue("points"));
            return Reply.ok(data);
        });

        backend.route("/api/app/sign/in", call -> {
            JSONObject user = call.needUser();
            String today = LocalDate.now().toString();
            synchronized (user) {
                if (today.equals(user.getString("lastSignDay"))) {
                    return Reply.fail("今天已经签到过了");
                }
                user.put("lastSignDay", today);
                user.put("points", user.getIntValue("points") + SIGN_POINTS);
            }
            return Reply.ok("签到成功，积分+" + SIGN_POINTS, "");
        });

        // the user's saved research: {content: "[{id, title, body, createdDateString, commentNum, mainImg}]"}
        backend.route("/api/app/user/analysis/collection/list", call -> {
            JSONObject user = call.needUser();
            List<JSONObject> saved = new ArrayList<>();
            for (Object id : user.getJSONArray("collections")) {
                JSONObject analysis = call.store().byId("analyses", ((Number) id).intValue());
                if (analysis != null) {
                    JSONObject item = new JSONObject(true);
                    for (String key : new String[] {"id", "title", "body", "createdDateString", "mainImg"}) {
                        item.put(key, analysis.get(key));
                    }
                    item.put("commentNum", analysis.getJSONArray("comments").size());
                    saved.add(item);
                }
            }
            return Reply.ok(Backend.pageOf(saved, call.body().getIntValue("page"), call.body().getIntValue("size")));
        });

        // newest first; data is [] past the end, else {content: "[{id, message: "{title, content, icon}"}]"};
        // the messages listed are read from then on
        backend.route("/api/app/message/list", call -> {
            int userId = call.needUser().getIntValue("id");
            List<JSONObject> mine = new ArrayList<>();
            for (Object o : call.store().messages()) {
                if (((JSONObject) o).getIntValue("userId") == userId) {
                    mine.add(0, (JSONObject) o);
                }
            }
            int size = call.body().getIntValue("size");
            List<JSONObject> page = Backend.page(mine, call.body().getIntValue("page"), size);
            if (page.isEmpty()) {
                return Reply.ok(new JSONArray());
            }
            JSONArray items = new JSONArray();
            for (JSONObject message : page) {
                message.put("read", true);
                JSONObject text = new JSONObject(true);
                text.put("title", message.getString("title"));
                text.put("content", message.getString("content"));
                text.put("icon", message.getString("icon") == null ? "" : message.getString("icon"));
                JSONObject item = new JSONObject(true);
                item.put("id", message.getIntValue("id"));
                item.put("message", text.toJSONString());
                items.add(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("content", items.toJSONString());
            data.put("totalPages", (mine.size() + size - 1) / size);
            return Reply.ok(data);
        });

        backend.route("/api/app/feedback", call -> {
            JSONObject user = call.needUser();
            String text = text(call.body(), "body").trim();
            if (text.isEmpty() || text.length() > 300) {
                return Reply.fail("反馈内容须在1到300字之间");
            }
            JSONObject feedback = new JSONObject(true);
            feedback.put("userId", user.getIntValue("id"));
            feedback.put("body", text);
            feedback.put("time", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            call.store().list("feedback").add(feedback);
            return Reply.ok("感谢您的反馈！", "");
        });
    }

    /** A new login of the user: LoginBean {username, token, algorithm, expire, nickName, avatar, secret, refreshToken}. */
    static JSONObject session(Store store, JSONObject user) {
        JSONObject session = new JSONObject(true);
        session.put("username", user.getString("username"));
        session.put("token", store.tokens().issue(user));
        session.put("algorithm", "HS256");
        session.put("expire", String.valueOf(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        session.put("nickName", user.getString("nickName"));
        session.put("avatar", user.getString("avatar"));
        session.put("secret", UUID.randomUUID().toString().replace("-", ""));
        session.put("refreshToken", UUID.randomUUID().toString());
        return session;
    }

    /** True, and the code spent, when it is the last code sent to the phone and not used yet. */
    static boolean useCode(Store store, String phone, String code) {
        synchronized (store) {
            JSONObject used = store.map("smsUsed");
            if (code.isEmpty() || !code.equals(store.smsCode(phone)) || code.equals(used.getString(phone))) {
                return false;
            }
            used.put(phone, code);
            return true;
        }
    }

    static String text(JSONObject body, String key) {
        String value = body.getString(key);
        return value == null ? "" : value;
    }
}
