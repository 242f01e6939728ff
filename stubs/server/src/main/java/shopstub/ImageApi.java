package shopstub;

// Stand-in for the shop's image CDN: every image URL the other areas hand out
// (/static/img/{kind}/{name}.png?w=&h=) and the app's own delivery and payment method icons
// (/images/app/{kind}/{name}.png, in strings.xml) are drawn here as a plain PNG of that size, its
// colour taken from the name, so each product, banner and icon shows as its own block.

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class ImageApi {
    static final int MAX_SIDE = 1920;

    void register(Router router) {
        router.add("GET", "/static/img/{kind}/{name}", this::image);
        router.add("GET", "/images/app/{kind}/{name}", this::image);
    }

    private Reply image(Request req) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int width = Math.min(MAX_SIDE, Math.max(1, req.intParam("w", 300)));
        int height = Math.min(MAX_SIDE, Math.max(1, req.intParam("h", 300)));
        String name = req.pathParam("kind") + "/" + req.pathParam("name");
        float hue = (name.hashCode() & 0xffff) / (float) 0xffff;

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.35f, 0.95f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.75f));
        int border = Math.max(1, Math.min(width, height) / 20);
        g.fillRect(0, height - border, width, border);
        g.dispose();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }
}
