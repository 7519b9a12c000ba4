package com.zalberia.stub;

/*
 * Plain GET resources of the shop platform's backend stand-in (tests and the start command): the images
 * the seed data names (https://app.example/img/<name>.png, a small PNG coloured from the name) and the
 * static pages (https://app.example/static/..., a short HTML page), for image loaders and web views.
 */

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class WebEndpoints {

    static void serve(HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            StubServer.send(exchange, 200, png(path), "image/png");
        } else if (path.startsWith("/static/")) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head>"
                    + "<body><h1>" + path.substring("/static/".length()) + "</h1></body></html>";
            StubServer.send(exchange, 200, html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
        } else {
            StubServer.send(exchange, 404, ("not found: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() & 0xffffff).getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? rgb : 0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
