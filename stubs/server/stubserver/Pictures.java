/*
 * Stand-in for the app's backend: the files users upload (pictures of creations, tasks,
 * services...), kept in memory and served back by URL (GET /files/<id>) so that the app's image
 * loader can fetch them. Any area stores a multipart file part with Pictures.save(store, call, part).
 *
 * A list of pictures goes to the app as the JSON text of a string array (Pictures.json), as the
 * Gson readers of the app parse it. Some screens cut that text by hand (two characters off each
 * end, split at commas), which leaves a quote after a URL; the id is read from the digits after
 * "files/", so such a URL still finds its file.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Pictures {

    /** The URL path under which files are served. */
    static final String PATH = "/files/";
    private static final Pattern ID = Pattern.compile("^" + PATH + "(\\d+)");
    /** The largest file taken. */
    static final int MAX_BYTES = 10 * 1024 * 1024;

    private static final class File {
        final byte[] data;
        final String contentType;

        File(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    private final List<File> files = new ArrayList<>();

    static Pictures of(Store store) {
        return store.part(Pictures.class, Pictures::new);
    }

    /** Keeps one uploaded file; answers the URL it is served at on this server. */
    static String save(Store store, Call call, Call.Part part) {
        if (part.data.length == 0) {
            throw new ApiError("上传的文件是空的");
        }
        if (part.data.length > MAX_BYTES) {
            throw new ApiError("单个文件不能超过10M");
        }
        Pictures pictures = of(store);
        pictures.files.add(new File(part.data, contentType(part)));
        String host = call.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + PATH + pictures.files.size();
    }

    /** A list of URLs as the app reads it: the JSON text of a string array. */
    static String json(List<String> urls) {
        return StubServer.GSON.toJson(urls);
    }

    /** Serves GET /files/<id>. */
    static void serve(Store store, HttpExchange exchange) throws IOException {
        try {
            Matcher m = ID.matcher(exchange.getRequestURI().getPath());
            File file = null;
            if (m.find()) {
                synchronized (store) {
                    List<File> files = of(store).files;
                    int id = Integer.parseInt(m.group(1));
                    file = id >= 1 && id <= files.size() ? files.get(id - 1) : null;
                }
            }
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", file.contentType);
            exchange.sendResponseHeaders(200, file.data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file.data);
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(Call.Part part) {
        String name = part.filename == null ? "" : part.filename.toLowerCase(Locale.ROOT);
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".gif")) {
            return "image/gif";
        }
        if (name.endsWith(".webp")) {
            return "image/webp";
        }
        String sent = part.contentType;
        return sent == null || sent.startsWith("multipart/") ? "application/octet-stream" : sent;
    }
}
