// Stand-in for the app's backend, circle area (财圈 说说): /api/app/circle/list (posts, newest first,
// paged), /api/app/circle/up/{id} (this user's like, given or taken back), /api/app/circle/comment and
// /api/admin/circle/add (a user's new post with the paths of its uploaded pictures). Like and comment
// answer with the whole post as the caller sees it.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers four handlers on the Backend, each reading its Call and the shared Store and answering
 * with a Reply. Posts live in the store's posts list, which the handlers lock while scanning it,
 * toggling a like, appending a comment or adding a post. A stored post keeps only user ids for its
 * author, likes and comments. view() turns a post into the reply shape for one viewer: it looks up
 * each id's avatar and nickName, counts likes and comments, sets isUp, and prefixes relative
 * picture paths with HOST.
 */
public class CircleApi implements Backend.Area {

    /** Where relative picture paths are served from. */
    private static final String HOST = "https://www.app-host.example";

    @Override
    public void register(Backend backend) {
        backend.route("/api/app/circle/list", call -> {
            JSONObject viewer = viewer(call);
            JSONObject body = call.body();
            JSONObject data = CourseApi.data(call);
            String key = AccountApi.text(data, "body").trim();
            String uid = AccountApi.text(data, "uid").trim();
            Store store = call.store();
            List<JSONObject> shown = new ArrayList<>();
            synchronized (store.posts()) {
                for (Object o : store.posts()) {
                    JSONObject post = (JSONObject) o;
                    if (post.getString("body").contains(key) && (uid.isEmpty() || uid.equals(post.getString("userId")))) {
                        shown.add(view(store, post, viewer));
                    }
                }
            }
            shown.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
            return Reply.ok(Backend.pageOf(shown, body.getIntValue("page"), body.getIntValue("size")));
        });

        backend.route("/api/app/circle/up/{id}", call -> {
            JSONObject user = call.needUser();
            JSONObject post = post(call.store(), call.param());
            if (post == null) {
                return Reply.fail("说说不存在");
            }
            synchronized (call.store().posts()) {
                JSONArray ups = post.getJSONArray("ups");
                Integer id = user.getInteger("id");
                if (!ups.remove(id)) {
                    ups.add(id);
                }
            }
            return Reply.ok(Backend.flat(view(call.store(), post, user)));
        });

        backend.route("/api/app/circle/comment", call -> {
            JSONObject user = call.needUser();
            String text = AccountApi.text(call.body(), "body").trim();
            JSONObject post = post(call.store(), call.body().getString("circleId"));
            if (post == null) {
                return Reply.fail("说说不存在");
            }
            if (text.isEmpty() || text.length() > 100) {
                return Reply.fail("回复须为1到100个字");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("userId", user.getIntValue("id"));
            comment.put("body", text);
            comment.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            synchronized (call.store().posts()) {
                post.getJSONArray("comments").add(comment);
            }
            return Reply.ok(Backend.flat(view(call.store(), post, user)));
        });

        backend.route("/api/admin/circle/add", call -> {
            JSONObject user = call.needUser();
            String text = AccountApi.text(call.body(), "body").trim();
            String paths = AccountApi.text(call.body(), "imagePaths");
            JSONArray attach = new JSONArray();
            for (String path : paths.split(",")) {
                if (!path.trim().isEmpty()) {
                    JSONObject picture = new JSONObject();
                    picture.put("path", path.trim());
                    attach.add(picture);
                }
            }
            if (text.isEmpty() && attach.isEmpty()) {
                return Reply.fail("请写点文字或选择图片");
            }
            if (attach.size() > 9) {
                return Reply.fail("最多9张图片");
            }
            Store store = call.store();
            synchronized (store.posts()) {
                JSONObject post = new JSONObject(true);
                post.put("id", store.nextId("posts"));
                post.put("userId", user.getIntValue("id"));
                post.put("body", text);
                post.put("publishDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                post.put("attachList", attach);
                post.put("ups", new JSONArray());
                post.put("comments", new JSONArray());
                store.posts().add(post);
            }
            return Reply.ok("发布成功", "");
        });
    }

    /** The caller: null without a token; an unknown (old) token ends the call with 40001. */
    private static JSONObject viewer(Call call) {
        return call.token().isEmpty() ? null : call.needUser();
    }

    private static JSONObject post(Store store, String id) {
        try {
            return store.byId("posts", Integer.parseInt(id == null ? "" : id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** {avatar, nickName} of a user id. */
    private static JSONObject author(Store store, int userId) {
        JSONObject user = store.byId("users", userId);
        JSONObject author = new JSONObject(true);
        author.put("avatar", user == null ? "" : user.getString("avatar"));
        author.put("nickName", user == null ? "" : user.getString("nickName"));
        return author;
    }

    /** A post as the app reads it (ContentBean), for this viewer (null: not logged in). */
    static JSONObject view(Store store, JSONObject post, JSONObject viewer) {
        JSONObject out = new JSONObject(true);
        out.put("id", post.getIntValue("id"));
        out.put("user", author(store, post.getIntValue("userId")));
        out.put("body", AccountApi.text(post, "body"));
        out.put("publishDate", post.getString("publishDate"));
        JSONArray ups = new JSONArray();
        for (Object id : post.getJSONArray("ups")) {
            JSONObject up = new JSONObject();
            up.put("user", author(store, ((Number) id).intValue()));
            ups.add(up);
        }
        out.put("upNum", ups.size());
        out.put("isUp", viewer != null && post.getJSONArray("ups").contains(viewer.getIntValue("id")) ? 1 : 0);
        out.put("ups", ups);
        JSONArray comments = new JSONArray();
        for (Object o : post.getJSONArray("comments")) {
            JSONObject comment = new JSONObject(true);
            comment.put("user", author(store, ((JSONObject) o).getIntValue("userId")));
            comment.put("body", ((JSONObject) o).getString("body"));
            comments.add(comment);
        }
        out.put("commentNum", comments.size());
        out.put("comments", comments);
        JSONArray attach = new JSONArray();
        for (Object o : post.getJSONArray("attachList")) {
            String path = ((JSONObject) o).getString("path");
            JSONObject picture = new JSONObject();
            picture.put("path", path.startsWith("http") ? path : HOST + (path.startsWith("/") ? "" : "/") + path);
            attach.add(picture);
        }
        out.put("attachList", attach);
        return out;
    }
}
