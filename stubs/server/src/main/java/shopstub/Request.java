package shopstub;

// Stand-in for the shop's API servers: one parsed HTTP request (query, form or JSON body, cookies).

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Request {
    final String method;
    final String host;
    final String path;
    final String rawQuery;
    final Map<String, List<String>> query;
    final Map<String, List<String>> form;
    final JsonObject json;
    final Map<String, String> cookies;
    final Map<String, String> pathParams = new HashMap<>();
    /** The raw body and its Content-Type header ("" when absent), for multipart forms. */
    final byte[] body;
    final String contentType;
    /** The signed-in member, from the pcone_user_token cookie; null for a guest. */
    State.User user;

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod().toUpperCase();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase();
        path = exchange.getRequestURI().getPath();
        rawQuery = exchange.getRequestURI().getRawQuery();
        query = parseUrlEncoded(rawQuery);

        byte[] bodyBytes = exchange.getRequestBody().readAllBytes();
        String body = new String(bodyBytes, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        this.contentType = type == null ? "" : type;
        this.body = bodyBytes;
        String contentType = this.contentType.toLowerCase();
        form = contentType.startsWith("application/x-www-form-urlencoded")
                ? parseUrlEncoded(body) : new LinkedHashMap<>();
        JsonObject parsed = null;
        if (contentType.startsWith("application/json") && !body.isBlank()) {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) parsed = element.getAsJsonObject();
        }
        json = parsed;

        cookies = new HashMap<>();
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
    }

    /** A parameter from the query string, else the form body, else a top-level JSON string. */
    String param(String name) {
        List<String> values = query.get(name);
        if (values == null) values = form.get(name);
        if (values != null && !values.isEmpty()) return values.get(0);
        if (json != null && json.has(name) && json.get(name).isJsonPrimitive()) {
            return json.get(name).getAsString();
        }
        return null;
    }

    String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, ""));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String pathParam(String name) {
        return pathParams.get(name);
    }

    /** Whose cart, views and tokens these are: the member, else the device hash cookie/param. */
    String visitorKey() {
        if (user != null) return "user:" + user.id;
        String device = cookies.get("device_hash");
        if (device == null || device.isEmpty()) device = param("device_hash");
        return device == null || device.isEmpty() ? null : "device:" + device;
    }

    /** ".shop.example" for www.shop.example, so the cookie reaches every host of the shop. */
    String cookieDomain() {
        String[] labels = host.split("\\.");
        if (labels.length < 2) return host;
        return "." + labels[labels.length - 2] + "." + labels[labels.length - 1];
    }

    private static Map<String, List<String>> parseUrlEncoded(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
