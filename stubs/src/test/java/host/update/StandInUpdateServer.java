package host.update;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the band update server, on 127.0.0.1. POST /check takes the app's
 * UpdateRequestEntity {model, type, version} and answers from the latest image it holds for that
 * type (0 firmware, 1 UI): code CD000001 with title, text, version, size and download address
 * when that version is newer than the one asked about, CD001008 when it is not, CD001009 when it
 * holds none. GET /file/{type} serves the image; an image withdrawn after the check gives 404.
 */
public class StandInUpdateServer {

    /** One published image of a type. */
    public static class Release {
        public final String version;
        public final String title;
        public final String content;
        public final byte[] image;

        Release(String version, String title, String content, byte[] image) {
            this.version = version;
            this.title = title;
            this.content = content;
            this.image = image;
        }
    }

    public final Map<Integer, Release> releases = new ConcurrentHashMap<>();
    /** Types whose file is no longer served. */
    public final Map<Integer, Boolean> withdrawn = new ConcurrentHashMap<>();
    private final HttpServer server;

    public StandInUpdateServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/check", this::check);
        server.createContext("/file/", this::file);
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String checkUrl() {
        return base() + "/check";
    }

    public void stop() {
        server.stop(0);
    }

    /** Publishes an image: the 27-byte header (type at 2, version at 3..12, body size at 13..16) and the body. */
    public Release publish(int type, String version, String title, String content, byte[] body) {
        byte[] image = new byte[27 + body.length];
        image[2] = (byte) type;
        byte[] text = version.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(text, 0, image, 3, Math.min(10, text.length));
        for (int i = 0; i < 4; i++) {
            image[13 + i] = (byte) (body.length >> (8 * i));
        }
        System.arraycopy(body, 0, image, 27, body.length);
        Release release = new Release(version, title, content, image);
        releases.put(type, release);
        return release;
    }

    void check(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        JsonObject asked = new Gson().fromJson(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class);
        int type = Integer.parseInt(asked.get("type").getAsString());
        String version = asked.has("version") ? asked.get("version").getAsString() : "";
        Release release = releases.get(type);
        JsonObject answer = new JsonObject();
        if (release == null) {
            answer.addProperty("code", "CD001009");
            answer.addProperty("msg", "no image of this type");
        } else if (compare(release.version, version) <= 0) {
            answer.addProperty("code", "CD001008");
            answer.addProperty("msg", "already the latest version");
        } else {
            answer.addProperty("code", "CD000001");
            answer.addProperty("msg", "ok");
            JsonObject body = new JsonObject();
            body.addProperty("upgrade_title", release.title);
            body.addProperty("upgrade_content", release.content);
            body.addProperty("upgrade_version", release.version);
            body.addProperty("upgrade_size", String.valueOf(release.image.length));
            body.addProperty("download_address", base() + "/file/" + type);
            answer.add("body", body);
        }
        reply(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    void file(HttpExchange exchange) throws IOException {
        read(exchange.getRequestBody());
        int type;
        try {
            type = Integer.parseInt(exchange.getRequestURI().getPath().substring("/file/".length()));
        } catch (NumberFormatException e) {
            type = -1;
        }
        Release release = releases.get(type);
        if (release == null || withdrawn.containsKey(type)) {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            reply(exchange, 200, "application/octet-stream", release.image);
        }
    }

    /** Compares versions by their runs of digits, in order ("FW1.0.10" is newer than "FW1.0.9"). */
    static int compare(String a, String b) {
        int[] x = numbers(a);
        int[] y = numbers(b);
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? x[i] : 0, i < y.length ? y[i] : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static int[] numbers(String version) {
        return Arrays.stream(version.split("\\D+")).filter(s -> !s.isEmpty()).mapToInt(Integer::parseInt).toArray();
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
