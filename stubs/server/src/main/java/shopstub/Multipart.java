package shopstub;

// Stand-in for the shop's API servers: a multipart/form-data request body (ticket forms, the
// member's picture, the identity verification form), parsed once for every endpoint that takes one.

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A multipart/form-data body: its text fields and its file parts, by part name. */
final class Multipart {
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();

    String field(String name) {
        return fields.getOrDefault(name, "");
    }

    /** A body that is not multipart gives its form or query fields and no files. */
    static Multipart parse(Request req) {
        Multipart result = new Multipart();
        String boundary = null;
        for (String part : req.contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring("boundary=".length()).replace("\"", "");
        }
        if (!req.contentType.toLowerCase().startsWith("multipart/form-data") || boundary == null) {
            for (Map.Entry<String, List<String>> e : req.query.entrySet()) result.fields.put(e.getKey(), e.getValue().get(0));
            for (Map.Entry<String, List<String>> e : req.form.entrySet()) result.fields.put(e.getKey(), e.getValue().get(0));
            return result;
        }
        byte[] body = req.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
            String name = attribute(headers, "name");
            if (name != null) {
                if (attribute(headers, "filename") != null) {
                    result.files.put(name, content);
                } else {
                    result.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return result;
    }

    private static String attribute(String headers, String key) {
        for (String token : headers.split("[;\r\n]")) {
            String t = token.trim();
            if (t.startsWith(key + "=\"")) return t.substring(key.length() + 2, t.length() - 1);
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
