// TEMPORARY, the lead removes it at merge: a minimal private version of two calls that other areas own
// (/api/common/file/upload/image/base64 in AccountApi, /api/app/analysis/list in CourseApi), only so the
// circle tests pass on the issue-circle branch alone.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class CircleSharedStandIn implements Backend.Area {

    @Override
    public void register(Backend backend) {
        // {"path":"data:image/...;base64,<data>"} → the picture is kept; {path, pathFull} back
        backend.route("/api/common/file/upload/image/base64", call -> {
            JSONObject user = call.needUser();
            String data = call.body().getString("path");
            int comma = data == null ? -1 : data.indexOf(',');
            if (comma < 0 || !data.startsWith("data:image/") || comma == data.length() - 1) {
                return Reply.fail("图片格式不对");
            }
            Base64.getDecoder().decode(data.substring(comma + 1));
            Store store = call.store();
            JSONObject upload = new JSONObject(true);
            synchronized (store.list("uploads")) {
                int id = store.nextId("uploads");
                upload.put("id", id);
                upload.put("userId", user.getIntValue("id"));
                upload.put("path", "/upload/img/" + id + ".jpg");
                upload.put("pathFull", "https://www.app-host.example/upload/img/" + id + ".jpg");
                upload.put("data", data.substring(comma + 1));
                store.list("uploads").add(upload);
            }
            JSONObject reply = new JSONObject(true);
            reply.put("path", upload.getString("path"));
            reply.put("pathFull", upload.getString("pathFull"));
            return Reply.ok(reply);
        });

        // {page, size, data{type}} → the analyses of that category, newest first
        backend.route("/api/app/analysis/list", call -> {
            JSONObject body = call.body();
            JSONObject data = body.getJSONObject("data") == null ? new JSONObject() : body.getJSONObject("data");
            List<JSONObject> items = new ArrayList<>();
            for (Object o : call.store().analyses()) {
                JSONObject a = (JSONObject) o;
                if (a.getIntValue("type") == data.getIntValue("type")) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", a.getIntValue("id"));
                    item.put("title", a.getString("title"));
                    item.put("body", a.getString("body"));
                    item.put("createdDateString", a.getString("createdDateString"));
                    item.put("commentNum", a.getJSONArray("comments") == null ? 0 : a.getJSONArray("comments").size());
                    item.put("mainImg", a.getJSONObject("mainImg"));
                    items.add(item);
                }
            }
            items.sort((x, y) -> y.getString("createdDateString").compareTo(x.getString("createdDateString")));
            return Reply.ok(Backend.pageOf(items, body.getIntValue("page"), body.getIntValue("size")));
        });
    }
}
