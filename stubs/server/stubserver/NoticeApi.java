/*
 * Stand-in for the app's backend: notice counts of the little-helper tab (api/noticeNumber,
 * api/allHasRead). Kinds are the type codes the app sends: 0 like, 1 system, 2 task, 3 service,
 * 4 comment, 5 @ (about me), 6 ticket, 7 follow; -1 means all kinds.
 */
package stubserver;

import java.util.Map;

final class NoticeApi {

    /** InformBean field prefix of each kind, by type code. */
    static final String[] KIND_NAMES = {"love", "system", "task", "service", "comment", "at", "ticket", "concern"};

    private NoticeApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("POST", "api/noticeNumber", true, call -> noticeNumber(store, call.user));
        server.route("POST", "api/allHasRead", true, call -> allHasRead(store, call));
    }

    /** Per kind: xxxNumber = unread notices, xxxMsg = the newest notice's text (absent if none). */
    private static Reply noticeNumber(Store store, User user) {
        int[] unread = new int[KIND_NAMES.length];
        Notice[] newest = new Notice[KIND_NAMES.length];
        for (Notice notice : store.notices) {
            if (notice.userId != user.id || notice.type < 0 || notice.type >= KIND_NAMES.length) {
                continue;
            }
            if (!notice.read) {
                unread[notice.type]++;
            }
            newest[notice.type] = notice;
        }
        Map<String, Object> data = Reply.obj();
        for (int type = 0; type < KIND_NAMES.length; type++) {
            data.put(KIND_NAMES[type] + "Number", unread[type]);
            data.put(KIND_NAMES[type] + "Msg", newest[type] == null ? null : newest[type].content);
        }
        return Reply.ok("获取成功", data);
    }

    /** Marks the user's notices of one kind (or all, -1) as read. */
    private static Reply allHasRead(Store store, Call call) {
        int type = call.intValue("type", Integer.MIN_VALUE);
        if (type == Integer.MIN_VALUE) {
            throw new ApiError("type不能为空");
        }
        if (type < -1 || type >= KIND_NAMES.length) {
            throw new ApiError("通知类型不存在: " + type);
        }
        for (Notice notice : store.notices) {
            if (notice.userId == call.user.id && (type == -1 || notice.type == type)) {
                notice.read = true;
            }
        }
        return Reply.ok("已全部标记为已读", null);
    }
}
