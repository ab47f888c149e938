/*
 * Starts listening on a free loopback port as soon as it is constructed, so base() and the URL
 * helpers are valid until stop(). A test registers places with place(...), fills them through
 * chained now(...) and day(...) calls, and sets consumerSecret and failing as needed. It then
 * reads requests, which every handler appends its path to before answering. Places and flags can
 * be changed while the server runs.
 */
package host.weather;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in, on 127.0.0.1, for the weather hosts the app asks: the HeWeather S6 API
 * (GET s6/sdk/weather and s6/sdk/air/now, answered in the SDK's transport encoding: two
 * padding characters, then the JSON array, gzipped, Base64, two padding characters), the
 * HeWeather licence endpoint (POST sdk/authorize, which always refuses), and the Yahoo forecast
 * (GET forecastrss, plain JSON, only with a valid OAuth 1.0 HMAC-SHA1 signature of the
 * consumer secret it is given). Both answer from the places a run or test gives it: the place
 * nearest the asked position, within 1 degree; farther from all of them is an unknown location.
 */
public class StandInWeatherServer {

    /** One day of a place's forecast: HeWeather and Yahoo condition codes, low and high in °C. */
    public static class Day {
        public final int heCode;
        public final int yahooCode;
        public final int low;
        public final int high;

        public Day(int heCode, int yahooCode, int low, int high) {
            this.heCode = heCode;
            this.yahooCode = yahooCode;
            this.low = low;
            this.high = high;
        }
    }

    /** A place with its weather now (condition codes, temperature, visibility in km, air quality index) and days. */
    public static class Place {
        public final String name;
        public final double latitude;
        public final double longitude;
        public int heCode;
        public int yahooCode;
        public int temperature;
        public int visibility;
        public int aqi;
        public final List<Day> days = new ArrayList<>();

        Place(String name, double latitude, double longitude) {
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public Place now(int heCode, int yahooCode, int temperature, int visibility, int aqi) {
            this.heCode = heCode;
            this.yahooCode = yahooCode;
            this.temperature = temperature;
            this.visibility = visibility;
            this.aqi = aqi;
            return this;
        }

        public Place day(int heCode, int yahooCode, int low, int high) {
            days.add(new Day(heCode, yahooCode, low, high));
            return this;
        }
    }

    public final List<Place> places = new CopyOnWriteArrayList<>();
    /** The paths asked, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The Yahoo consumer secret that signatures are checked with. */
    public volatile String consumerSecret = "";
    /** While set, the weather paths answer 500 with an empty body. */
    public volatile boolean failing;
    private final HttpServer server;

    public StandInWeatherServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/s6/sdk/weather", e -> heWeather(e, false));
        server.createContext("/s6/sdk/air/now", e -> heWeather(e, true));
        server.createContext("/sdk/authorize", this::licence);
        server.createContext("/forecastrss", this::yahoo);
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** For WeatherLocator.heWeatherUrl. */
    public String heWeatherUrl() {
        return base() + "s6/sdk/";
    }

    /** For BaseRepository.licenceUrl. */
    public String licenceUrl() {
        return base() + "sdk/authorize";
    }

    /** For WeatherApiClient.baseUrl. */
    public String yahooUrl() {
        return base();
    }

    public void stop() {
        server.stop(0);
    }

    public Place place(String name, double latitude, double longitude) {
        Place place = new Place(name, latitude, longitude);
        places.add(place);
        return place;
    }

    Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = 1;
        for (Place place : places) {
            double distance = Math.hypot(place.latitude - latitude, place.longitude - longitude);
            if (distance <= bestDistance) {
                best = place;
                bestDistance = distance;
            }
        }
        return best;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> values = new TreeMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    void heWeather(HttpExchange exchange, boolean air) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        if (failing) {
            reply(exchange, 500, new byte[0]);
            return;
        }
        JsonObject answer = new JsonObject();
        String[] lonLat = query(exchange.getRequestURI().getRawQuery()).getOrDefault("location", "").split(",");
        Place place = null;
        try {
            place = nearest(Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0]));
        } catch (RuntimeException e) {
            answer.addProperty("status", "param invalid");
        }
        if (place == null) {
            if (!answer.has("status")) {
                answer.addProperty("status", "unknown location");
            }
        } else if (air) {
            answer.addProperty("status", "ok");
            JsonObject city = new JsonObject();
            city.addProperty("aqi", String.valueOf(place.aqi));
            answer.add("air_now_city", city);
        } else {
            answer.addProperty("status", "ok");
            JsonObject basic = new JsonObject();
            basic.addProperty("location", place.name);
            basic.addProperty("lat", String.valueOf(place.latitude));
            basic.addProperty("lon", String.valueOf(place.longitude));
            answer.add("basic", basic);
            JsonObject now = new JsonObject();
            now.addProperty("cond_code", String.valueOf(place.heCode));
            now.addProperty("tmp", String.valueOf(place.temperature));
            now.addProperty("vis", String.valueOf(place.visibility));
            answer.add("now", now);
            JsonArray forecast = new JsonArray();
            for (Day day : place.days) {
                JsonObject d = new JsonObject();
                d.addProperty("cond_code_d", String.valueOf(day.heCode));
                d.addProperty("tmp_min", String.valueOf(day.low));
                d.addProperty("tmp_max", String.valueOf(day.high));
                forecast.add(d);
            }
            answer.add("daily_forecast", forecast);
        }
        JsonArray list = new JsonArray();
        list.add(answer);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(("\r\n" + list).getBytes(StandardCharsets.UTF_8));
        }
        String body = Base64.getEncoder().encodeToString(zipped.toByteArray()) + "\r\n";
        reply(exchange, 200, body.getBytes(StandardCharsets.US_ASCII));
    }

    void licence(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        exchange.getRequestBody().readAllBytes();
        reply(exchange, 403, "{\"status\":\"permission denied\"}".getBytes(StandardCharsets.UTF_8));
    }

    void yahoo(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        if (failing) {
            reply(exchange, 500, new byte[0]);
            return;
        }
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String signature = null;
        if (authorization != null && authorization.startsWith("OAuth ")) {
            // Header values are used as sent, with only the quotes stripped, and are not
            // percent-decoded as OAuth 1.0 header parameters are.
            for (String part : authorization.substring(6).split(",\\s*")) {
                int at = part.indexOf('=');
                String name = part.substring(0, at);
                String value = part.substring(at + 1).replace("\"", "");
                if (name.equals("oauth_signature")) {
                    signature = value;
                } else {
                    params.put(name, value);
                }
            }
        }
        if (signature == null || !signature.equals(sign(base() + "forecastrss", params))) {
            reply(exchange, 401, "{\"error\":\"invalid signature\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Place place = null;
        try {
            place = nearest(Double.parseDouble(params.get("lat")), Double.parseDouble(params.get("lon")));
        } catch (RuntimeException e) {
            // no position: no place
        }
        if (place == null) {
            reply(exchange, 404, "{\"error\":\"unknown location\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer = new JsonObject();
        JsonObject location = new JsonObject();
        location.addProperty("city", place.name);
        answer.add("location", location);
        JsonObject condition = new JsonObject();
        condition.addProperty("code", place.yahooCode);
        condition.addProperty("temperature", place.temperature);
        JsonObject atmosphere = new JsonObject();
        atmosphere.addProperty("visibility", (double) place.visibility);
        JsonObject current = new JsonObject();
        current.add("condition", condition);
        current.add("atmosphere", atmosphere);
        answer.add("current_observation", current);
        JsonArray forecasts = new JsonArray();
        for (Day day : place.days) {
            JsonObject d = new JsonObject();
            d.addProperty("code", day.yahooCode);
            d.addProperty("low", day.low);
            d.addProperty("high", day.high);
            forecasts.add(d);
        }
        answer.add("forecasts", forecasts);
        reply(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** OAuth 1.0 HMAC-SHA1 over GET, the address and the sorted parameters, keyed by the consumer secret. */
    String sign(String url, Map<String, String> params) {
        // Unlike RFC 5849, which percent-encodes each key and value before joining them, this
        // joins them raw and encodes only the whole string. The method is always GET, whatever the
        // request used. A standard client signature therefore matches here only when no key or
        // value needs percent-encoding. The key is the secret followed by &, as the standard key
        // is for an empty token secret, but the secret itself is not encoded.
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            joined.append(joined.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            String base = "GET&" + URLEncoder.encode(url, "UTF-8") + "&" + URLEncoder.encode(joined.toString(), "UTF-8");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((consumerSecret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
