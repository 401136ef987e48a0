package com.allefen.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the photo API, which can't be had here: a small HTTP server on this machine that
 * answers GET /races/{race}/photos/{id} with {"id": ..., "url": ...} for the photos it is given
 * through addPhoto, and 404 for any other. It serves no images. PhotoService talks to it when the
 * setting vl_photo_api_url names its port.
 */
public class PhotoApiStub {

    private final HttpServer server;
    private final Map<String, String> photos = new ConcurrentHashMap<>();

    public PhotoApiStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/races/", this::handle);
        server.start();
    }

    public void addPhoto(String race, String id, String url) throws JSONException {
        photos.put(race + "/" + id, new JSONObject().put("id", id).put("url", url).toString());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // races/{race}/photos/{id}
        String[] parts = exchange.getRequestURI().getRawPath().split("/");
        String body = null;
        if (parts.length == 5 && "photos".equals(parts[3])) {
            body = photos.get(URLDecoder.decode(parts[2], "UTF-8") + "/" + URLDecoder.decode(parts[4], "UTF-8"));
        }
        byte[] bytes = (body != null ? body : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body != null ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
