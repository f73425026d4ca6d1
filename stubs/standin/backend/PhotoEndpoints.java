/*
 * Stand-in backend, the image host: serves the pictures of photo-seed.json (each drawn once as a
 * PNG of its seeded size and colour) and, asked with the imageInfo query, the picture's real
 * byte size, width, height and format.
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class PhotoEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("photo-seed.json");
        for (Object row : store.table("photos")) {
            JSONObject photo = (JSONObject) row;
            byte[] png = draw(photo.getIntValue("width"), photo.getIntValue("height"), photo.getString("color"));
            server.on(photo.getString("path"), r -> {
                boolean info = r.params.keySet().stream().anyMatch(k -> k.equals("imageInfo") || r.params.getString(k).endsWith("|imageInfo"));
                if (!info) {
                    return png;
                }
                JSONObject answer = new JSONObject(true);
                answer.put("size", png.length);
                answer.put("width", photo.getIntValue("width"));
                answer.put("height", photo.getIntValue("height"));
                answer.put("format", "png");
                answer.put("colorModel", "nrgba");
                return answer;
            });
        }
    }

    private static byte[] draw(int width, int height, String color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
