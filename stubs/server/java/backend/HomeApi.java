// Stand-in for the app's backend, home area: /api/app/home (the modules of the home tab) and
// /api/app/message/unReadNum (the logged-in user's unread messages), and the seed's pictures
// (/img/<name>.png, a plain block of one colour per name).
package backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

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

        backend.route("/img/{name}", call -> {
            BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((call.param().hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Reply.raw("image/png", png.toByteArray());
        });
    }
}
