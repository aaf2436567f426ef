/*
 * Stand-in for the app's backend: one answer of the stub server, written as the JSON envelope
 * {"status":..,"msg":..,"data":..} (data left out when null).
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {

    final int status;
    final String msg;
    final Object data;
    /** Fields of the envelope beside data (e.g. a total count), in order. */
    final Map<String, Object> extra = new LinkedHashMap<>();

    private Reply(int status, String msg, Object data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    static Reply ok(String msg, Object data) {
        return new Reply(200, msg, data);
    }

    /** Adds a field to the envelope beside data: Reply.ok(msg, list).with("count", n). */
    Reply with(String name, Object value) {
        extra.put(name, value);
        return this;
    }

    static Reply fail(int status, String msg) {
        return new Reply(status, msg, null);
    }

    /** A JSON object from name/value pairs, in order: obj("id", 1, "name", "x"). */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
