// Stand-in for the app's backend, home area: /api/app/home (the modules of the home tab) and
// /api/app/message/unReadNum (the logged-in user's unread messages).
package backend;

import com.alibaba.fastjson.JSONObject;

public class HomeApi implements Backend.Area {

    @Override
    public void register(Backend backend) {
        // modules in order; icon, content and each item's image and extra go as JSON text
        backend.route("/api/app/home", call -> Reply.ok(Backend.flat(call.store().home())));

        backend.route("/api/app/message/unReadNum", call -> {
            int userId = call.needUser().getIntValue("id");
            int unread = 0;
            for (Object o : call.store().messages()) {
                JSONObject message = (JSONObject) o;
                if (message.getIntValue("userId") == userId && !message.getBooleanValue("read")) {
                    unread++;
                }
            }
            JSONObject data = new JSONObject();
            data.put("unReadNum", unread);
            return Reply.ok(data);
        });
    }
}
