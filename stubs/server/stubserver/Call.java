/*
 * Stand-in for the app's backend: one request as ApiService sends it, read once: query
 * parameters (@Query), url-encoded form fields (@Field), multipart parts (@Part/@PartMap), a JSON
 * body (@Body) and the headers set by RetrofitClient.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Call {

    /** One part of a multipart body; filename is null for a plain field. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    final String method;
    final String path;
    /** The signed-in user, set by the server for endpoints that need one. */
    User user;

    private final HttpExchange exchange;
    private final Map<String, List<String>> fields = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private final byte[] body;
    private final String contentType;

    Call(HttpExchange exchange, String path) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        this.contentType = type == null ? "" : type;
        parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        String lower = contentType.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            parseMultipart();
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** First value of a query/form field or text part, or null when absent. */
    String str(String name) {
        List<String> values = fields.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** All values of a field (a repeated form field such as id=1&id=2), in order. */
    List<String> all(String name) {
        List<String> values = fields.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** A field that must be present and not blank; else refused with missingMsg. */
    String required(String name, String missingMsg) {
        String value = str(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(missingMsg);
        }
        return value.trim();
    }

    /** An int field; def when absent or blank, refused when not a number. */
    int intValue(String name, int def) {
        String value = str(name);
        if (value == null || value.trim().isEmpty()) {
            return def;
        }
        return parseInt(name, value);
    }

    /**
     * The ints of a field: every value of a repeated field, and each element of a JSON array
     * value (how Gson sends an int[] @Part).
     */
    List<Integer> ints(String name) {
        List<Integer> result = new ArrayList<>();
        for (String value : all(name)) {
            String trimmed = value.trim();
            if (trimmed.startsWith("[")) {
                JsonArray array;
                try {
                    array = new JsonParser().parse(trimmed).getAsJsonArray();
                    for (JsonElement element : array) {
                        result.add(element.getAsInt());
                    }
                } catch (RuntimeException e) {
                    throw new ApiError("参数格式错误: " + name);
                }
            } else if (!trimmed.isEmpty()) {
                result.add(parseInt(name, trimmed));
            }
        }
        return result;
    }

    /** The file parts (those with a filename), in order. */
    List<Part> files() {
        List<Part> result = new ArrayList<>();
        for (Part part : parts) {
            if (part.filename != null) {
                result.add(part);
            }
        }
        return result;
    }

    /** The body parsed as JSON (@Body); refused when it is not JSON. */
    JsonElement json() {
        try {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new ApiError("请求体不是JSON");
        }
    }

    private static int parseInt(String name, String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数格式错误: " + name);
        }
    }

    private void add(String name, String value) {
        List<String> values = fields.get(name);
        if (values == null) {
            values = new ArrayList<>();
            fields.put(name, values);
        }
        values.add(value);
    }

    private void parseUrlEncoded(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void parseMultipart() {
        String boundary = null;
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new ApiError("multipart 缺少 boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd < end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] data = new byte[end - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                addPart(headers, data);
            }
            pos = next;
        }
    }

    private void addPart(String headers, byte[] data) {
        String name = null;
        String filename = null;
        String type = null;
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = quoted(line, "name=");
                filename = quoted(line, "filename=");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring("content-type:".length()).trim();
            }
        }
        if (name == null) {
            return;
        }
        Part part = new Part(name, filename, type, data);
        parts.add(part);
        if (filename == null) {
            add(name, part.text());
        }
    }

    /** The quoted value after key in a Content-Disposition line (key must start a parameter). */
    private static String quoted(String line, String key) {
        for (String param : line.split(";")) {
            String p = param.trim();
            if (p.startsWith(key)) {
                String value = p.substring(key.length());
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
