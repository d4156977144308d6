// Stand-in for the app's backend, course area: courses and information items (list, info, buy,
// bought list), sections (list, play auth, comment), analyses (list, comment, search) and the wap
// pages the app's WebViews load (analysis/info, course/info under the player, course/voice).
// A course is bought only through /api/app/course/buy by its user; sections of a course the user
// has not bought stay closed (no play auth, no comment, closed pages).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Registers JSON handlers and three HTML page handlers on the Backend, which read courses,
 * sections and analyses from the shared Store and answer through Reply. Ownership is a list of
 * course ids kept on the user object itself under "bought", which boughtIds() creates on first
 * use. bought() checks that list to gate play auth, section comments and the two section pages.
 * The buy handler accepts only courses of type 0 and refuses a second purchase. The JSON lists
 * filter the store, copy a fixed set of keys into each row, sort, and then page through pageOf(),
 * which turns a missing or non-positive page or size into 1 or 10. The wap pages identify the
 * caller by the token query parameter rather than the header. Each page's script wires every
 * data-alert element to alert() with that attribute's text, which is how taps reach the app.
 */
public class CourseApi implements Backend.Area {

    private static final String CLOSED = "请您先购买或订阅！";

    @Override
    public void register(Backend backend) {
        // {page, size, data{type, recommend, name}}: recommend 1 keeps recommended ones only, name
        // keeps names holding the keyword; newest first
        backend.route("/api/app/course/list", call -> {
            JSONObject data = data(call);
            String name = text(data.getString("name"));
            List<JSONObject> found = new ArrayList<>();
            for (Object o : call.store().courses()) {
                JSONObject course = (JSONObject) o;
                if ((data.get("type") == null || course.getIntValue("type") == data.getIntValue("type"))
                        && (data.getIntValue("recommend") != 1 || course.getIntValue("recommend") == 1)
                        && course.getString("name").contains(name)) {
                    found.add(listed(course));
                }
            }
            found.sort(Comparator.comparing((JSONObject c) -> c.getString("createDate")).reversed());
            return Reply.ok(pageOf(call, found));
        });

        // the course with isBuy for the caller (0 without a login)
        backend.route("/api/app/course/info/{id}", call -> {
            JSONObject course = call.store().byId("courses", Integer.parseInt(call.param()));
            if (course == null) {
                return Reply.fail("课程不存在");
            }
            JSONObject info = (JSONObject) Backend.flat(course);
            info.put("isBuy", bought(call.user(), course.getIntValue("id")) ? 1 : 0);
            return Reply.ok(info);
        });

        // {"id": "<course id>"}: the caller subscribes to the course
        backend.route("/api/app/course/buy", call -> {
            JSONObject user = call.needUser();
            JSONObject course = call.store().byId("courses", call.body().getIntValue("id"));
            if (course == null || course.getIntValue("type") != 0) {
                return Reply.fail("课程不存在");
            }
            synchronized (user) {
                if (bought(user, course.getIntValue("id"))) {
                    return Reply.fail("您已订阅过该课程");
                }
                boughtIds(user).add(course.getIntValue("id"));
            }
            return Reply.ok("订阅成功", "");
        });

        // {page, size, data{type}}: the caller's courses of that type, in order of purchase
        backend.route("/api/app/course/buy/list", call -> {
            JSONObject user = call.needUser();
            JSONObject data = data(call);
            List<JSONObject> found = new ArrayList<>();
            for (Object id : boughtIds(user)) {
                JSONObject course = call.store().byId("courses", ((Number) id).intValue());
                if (course != null && (data.get("type") == null || course.getIntValue("type") == data.getIntValue("type"))) {
                    found.add(listed(course));
                }
            }
            return Reply.ok(pageOf(call, found));
        });

        // {page, size, data{courseId, type}}: a course's sections of one kind (0 图文, 1 视频)
        backend.route("/api/app/section/list", call -> {
            JSONObject data = data(call);
            if (call.store().byId("courses", data.getIntValue("courseId")) == null) {
                return Reply.fail("课程不存在");
            }
            List<JSONObject> found = new ArrayList<>();
            for (Object o : call.store().sections()) {
                JSONObject section = (JSONObject) o;
                if (section.getIntValue("courseId") == data.getIntValue("courseId")
                        && section.getIntValue("type") == data.getIntValue("type")) {
                    JSONObject row = new JSONObject(true);
                    for (String key : new String[] {"id", "name", "publishDate", "mainImg", "attach"}) {
                        row.put(key, section.get(key));
                    }
                    found.add(row);
                }
            }
            found.sort(Comparator.comparing((JSONObject s) -> s.getString("publishDate")));
            return Reply.ok(pageOf(call, found));
        });

        // {sid, videoId}: an auth to play a video section of a bought course, shaped like the VOD
        // service's answer (requestId of this request, playAuth, videoMeta of the video)
        backend.route("/api/app/section/play/auth", call -> {
            JSONObject user = call.needUser();
            JSONObject section = call.store().byId("sections", call.body().getIntValue("sid"));
            if (section == null || section.getJSONObject("attach").getIntValue("type") != 2
                    || !section.getJSONObject("attach").getString("videoId").equals(call.body().getString("videoId"))) {
                return Reply.fail("视频不存在");
            }
            if (!bought(user, section.getIntValue("courseId"))) {
                return Reply.fail(CLOSED);
            }
            JSONObject auth = new JSONObject(true);
            auth.put("userId", user.getIntValue("id"));
            auth.put("sectionId", section.getIntValue("id"));
            auth.put("videoId", section.getJSONObject("attach").getString("videoId"));
            auth.put("playAuth", Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)));
            auth.put("time", now());
            call.store().list("playAuths").add(auth);
            JSONObject meta = new JSONObject(true);
            meta.put("videoId", auth.getString("videoId"));
            meta.put("title", section.getString("name"));
            meta.put("coverURL", section.getJSONObject("mainImg").getString("path"));
            meta.put("status", "Normal");
            JSONObject reply = new JSONObject(true);
            reply.put("requestId", UUID.randomUUID().toString());
            reply.put("playAuth", auth.getString("playAuth"));
            reply.put("videoMeta", JSON.toJSONString(meta));
            return Reply.ok(reply);
        });

        // {body, sectionId}: a comment on a section of a bought course
        backend.route("/api/app/section/comment", call -> {
            JSONObject user = call.needUser();
            JSONObject section = call.store().byId("sections", call.body().getIntValue("sectionId"));
            String body = text(call.body().getString("body"));
            if (section == null) {
                return Reply.fail("章节不存在");
            }
            if (!bought(user, section.getIntValue("courseId"))) {
                return Reply.fail(CLOSED);
            }
            if (body.isEmpty() || body.length() > 300) {
                return Reply.fail(body.isEmpty() ? "评论内容不能为空" : "评论不能超过300字");
            }
            JSONObject comment = comment(user, body);
            comment.put("sectionId", section.getIntValue("id"));
            call.store().list("sectionComments").add(comment);
            return Reply.ok("评论成功", "");
        });

        // {page, size, data{type | searchTypeId}}: analyses of a category or of a home "more", newest first
        backend.route("/api/app/analysis/list", call -> {
            JSONObject data = data(call);
            List<JSONObject> found = new ArrayList<>();
            for (Object o : call.store().analyses()) {
                JSONObject analysis = (JSONObject) o;
                if ((data.get("type") == null || analysis.getIntValue("type") == data.getIntValue("type"))
                        && (data.get("searchTypeId") == null || analysis.getString("searchTypeId").equals(data.getString("searchTypeId")))) {
                    found.add(analysisRow(analysis));
                }
            }
            return Reply.ok(pageOf(call, newestFirst(found)));
        });

        // {"body": text}: the caller's comment on an analysis, at most 100 characters as the app allows
        backend.route("/api/app/analysis/comment/{id}", call -> {
            JSONObject user = call.needUser();
            JSONObject analysis = call.store().byId("analyses", Integer.parseInt(call.param()));
            String body = text(call.body().getString("body"));
            if (analysis == null) {
                return Reply.fail("文章不存在");
            }
            if (body.isEmpty() || body.length() > 100) {
                return Reply.fail(body.isEmpty() ? "评论内容不能为空" : "评论不能超过100字");
            }
            synchronized (analysis) {
                analysis.getJSONArray("comments").add(comment(user, body));
            }
            return Reply.ok("评论成功", "");
        });

        // {page, size, data{title, type}}: analyses whose title holds the keyword; type "10000" is every category
        backend.route("/api/app/search/analysis", call -> {
            JSONObject data = data(call);
            String title = text(data.getString("title"));
            String type = text(data.getString("type"));
            List<JSONObject> found = new ArrayList<>();
            for (Object o : call.store().analyses()) {
                JSONObject analysis = (JSONObject) o;
                if (analysis.getString("title").contains(title)
                        && (type.isEmpty() || type.equals("10000") || type.equals(analysis.getString("type")))) {
                    found.add(analysisRow(analysis));
                }
            }
            return Reply.ok(pageOf(call, newestFirst(found)));
        });

        backend.route("/wap/app/analysis/info", CourseApi::analysisPage);
        backend.route("/wap/app/course/info", CourseApi::videoPage);
        backend.route("/wap/app/course/voice", CourseApi::textPage);
    }

    // The analysis page: an article with its pictures (tap: the app's picture viewer) and comments
    // ("写评论": the app's reply dialog); app.getNew() reloads it after a comment
    private static Reply analysisPage(Call call) {
        JSONObject analysis = call.store().byId("analyses", number(call.query("id")));
        if (analysis == null) {
            return html("资讯详情", "<p>文章不存在或已删除</p>", "");
        }
        StringBuilder body = new StringBuilder();
        body.append("<h2>").append(esc(analysis.getString("title"))).append("</h2><p class='date'>")
                .append(esc(analysis.getString("createdDateString"))).append("</p>");
        body.append(pictures(analysis.getJSONObject("mainImg").getString("path")));
        body.append("<p>").append(esc(analysis.getString("body"))).append("</p>");
        body.append(comments(call.store(), analysis.getJSONArray("comments"), "id", analysis.getIntValue("id")));
        return html(analysis.getString("title"), body.toString(), "var app={getNew:function(){location.reload();}};");
    }

    // The page under the player: the section and its course, pictures and comments, for the
    // course's buyers
    private static Reply videoPage(Call call) {
        JSONObject section = call.store().byId("sections", number(call.query("id")));
        if (section == null) {
            return html("视频详情", "<p>章节不存在</p>", "");
        }
        JSONObject course = call.store().byId("courses", section.getIntValue("courseId"));
        if (!bought(call.store().tokens().user(call.query("token")), course.getIntValue("id"))) {
            return html(section.getString("name"), "<h2>" + esc(course.getString("name")) + "</h2><p>" + CLOSED + "</p>", "");
        }
        List<JSONObject> own = new ArrayList<>();
        for (Object o : call.store().list("sectionComments")) {
            if (((JSONObject) o).getIntValue("sectionId") == section.getIntValue("id")) {
                own.add((JSONObject) o);
            }
        }
        String body = "<h2>" + esc(section.getString("name")) + "</h2><p class='date'>" + esc(course.getString("name"))
                + " · " + esc(course.getString("teacher")) + "</p>"
                + pictures(section.getJSONObject("mainImg").getString("path"), course.getJSONObject("mainImg").getString("path"))
                + "<p>" + esc(course.getString("description")) + "</p>"
                + comments(call.store(), own, "sectionId", section.getIntValue("id"));
        return html(section.getString("name"), body, "var video={getNew:function(){location.reload();}};");
    }

    // A picture-and-text section, for the course's buyers
    private static Reply textPage(Call call) {
        JSONObject section = call.store().byId("sections", number(call.query("id")));
        if (section == null) {
            return html("图文详情", "<p>章节不存在</p>", "");
        }
        if (!bought(call.store().tokens().user(call.query("token")), section.getIntValue("courseId"))) {
            return html(section.getString("name"), "<h2>" + esc(section.getString("name")) + "</h2><p>" + CLOSED + "</p>", "");
        }
        String text = section.getString("body") == null ? "<h3>" + esc(section.getString("name")) + "</h3>" : section.getString("body");
        return html(section.getString("name"), text + pictures(section.getJSONObject("mainImg").getString("path")), "");
    }

    // ---- helpers

    static JSONObject data(Call call) {
        JSONObject data = call.body().getJSONObject("data");
        return data == null ? new JSONObject() : data;
    }

    private static JSONObject pageOf(Call call, List<JSONObject> list) {
        int page = call.body().getIntValue("page");
        int size = call.body().getIntValue("size");
        return Backend.pageOf(list, page <= 0 ? 1 : page, size <= 0 ? 10 : size);
    }

    // a course as the lists show it
    private static JSONObject listed(JSONObject course) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[] {"id", "type", "name", "description", "mainImg", "createDate"}) {
            row.put(key, course.get(key));
        }
        return row;
    }

    private static JSONObject analysisRow(JSONObject analysis) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[] {"id", "type", "title", "body", "createdDateString", "mainImg"}) {
            row.put(key, analysis.get(key));
        }
        row.put("commentNum", analysis.getJSONArray("comments").size());
        return row;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> list) {
        list.sort(Comparator.comparing((JSONObject a) -> a.getString("createdDateString")).reversed());
        return list;
    }

    private static JSONArray boughtIds(JSONObject user) {
        if (user.getJSONArray("bought") == null) {
            user.put("bought", new JSONArray());
        }
        return user.getJSONArray("bought");
    }

    private static boolean bought(JSONObject user, int courseId) {
        if (user == null) {
            return false;
        }
        for (Object id : boughtIds(user)) {
            if (((Number) id).intValue() == courseId) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject comment(JSONObject user, String body) {
        JSONObject comment = new JSONObject(true);
        comment.put("userId", user.getIntValue("id"));
        comment.put("body", body);
        comment.put("time", now());
        return comment;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- the pages: elements with data-alert raise alert(that text) when tapped, the app's bridge

    private static String pictures(String... paths) {
        StringBuilder html = new StringBuilder("<div class='pics'>");
        for (int i = 0; i < paths.length; i++) {
            JSONObject alert = new JSONObject(true);
            alert.put("images", JSON.toJSONString(paths));
            alert.put("num", String.valueOf(i));
            html.append("<img src='").append(esc(paths[i])).append("' data-alert='").append(esc(alert.toJSONString())).append("'>");
        }
        return html.append("</div>").toString();
    }

    // the comments and the "写评论" button; its alert carries {target{request{data{key: id}}}}, each level as JSON text
    private static String comments(Store store, List<?> comments, String key, int id) {
        StringBuilder html = new StringBuilder("<h3>评论 (" + comments.size() + ")</h3><ul>");
        for (Object o : comments) {
            JSONObject comment = (JSONObject) o;
            JSONObject user = store.byId("users", comment.getIntValue("userId"));
            html.append("<li><b>").append(esc(user == null ? "" : user.getString("nickName"))).append("</b> ")
                    .append(esc(comment.getString("body"))).append(" <i>").append(esc(comment.getString("time"))).append("</i></li>");
        }
        JSONObject data = new JSONObject();
        data.put(key, id);
        String alert = nest("target", nest("request", nest("data", data.toJSONString())));
        return html.append("</ul><button id='reply' data-alert='").append(esc(alert)).append("'>写评论</button>").toString();
    }

    private static String nest(String key, String json) {
        JSONObject level = new JSONObject();
        level.put(key, json);
        return level.toJSONString();
    }

    private static Reply html(String title, String body, String script) {
        String page = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + esc(title) + "</title><style>img{max-width:100%}.date{color:#999}</style></head><body>"
                + body + "<script>" + script
                + "document.querySelectorAll('[data-alert]').forEach(function(e){e.onclick=function(){alert(e.getAttribute('data-alert'));};});"
                + "</script></body></html>";
        return Reply.raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
