/*
 * Stand-in for the app's backend: the little-helper tab's notices (api/noticeNumber,
 * api/noticeList, api/allHasRead, api/getTheirId) and the notice switches
 * (api/getNoticeSwitch, api/noticeSwitch). Kinds are the type codes the app sends: 0 like,
 * 1 system, 2 task, 3 service, 4 comment, 5 @ (about me), 6 ticket, 7 follow; -1 means all kinds.
 *
 * noticeList rows are NotificationListBean.DataBean. Likes and tickets given to one item are one
 * row ("X等N人赞了你的创作"); its id is the newest notice's, and api/getTheirId with that id lists
 * the people behind the row. A follower shows once, with the follow state as it is now.
 * Every new notice is also pushed to its receiver through JPush's push service (push), as far
 * as his push switches allow.
 */
package stubserver;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class NoticeApi {

    /** InformBean field prefix of each kind, by type code. */
    static final String[] KIND_NAMES = {"love", "system", "task", "service", "comment", "at", "ticket", "concern"};
    static final int LIKE = 0;
    static final int TICKET = 6;
    static final int FOLLOW = 7;

    /** Title of a pushed notice, by type code (the titles of the kinds' lists). */
    private static final String[] PUSH_TITLES = {"赞和喜欢", "系统通知", "任务通知", "服务通知", "评论", "与我相关",
            "船票通知", "新增关注"};

    /** NotificationBean's switches, in the order api/noticeSwitch sends them. */
    private static final String[] SWITCHES = {"loveSwitch", "taskSwitch", "serviceSwitch", "commentSwitch",
            "atSwitch", "ticketSwitch", "concernSwitch"};

    /** One user's switches of one type (0 in-app notices, 1 push alerts). */
    static final class Switches {
        final int id;
        final int userId;
        final int type;
        /** By SWITCHES index; all on for a new user. */
        final int[] values = {1, 1, 1, 1, 1, 1, 1};

        Switches(int id, int userId, int type) {
            this.id = id;
            this.userId = userId;
            this.type = type;
        }
    }

    /** The notice switches of every user. */
    static final class State {
        final List<Switches> switches = new ArrayList<>();

        Switches of(User user, int type) {
            for (Switches s : switches) {
                if (s.userId == user.id && s.type == type) {
                    return s;
                }
            }
            Switches s = new Switches(switches.size() + 1, user.id, type);
            switches.add(s);
            return s;
        }
    }

    private NoticeApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("POST", "api/noticeNumber", true, call -> noticeNumber(store, call.user));
        server.route("POST", "api/allHasRead", true, call -> allHasRead(store, call));
        server.route("POST", "api/noticeList", true, call -> noticeList(store, call));
        server.route("GET", "api/getTheirId", true, call -> getTheirId(store, call));
        server.route("GET", "api/getNoticeSwitch", true, call -> getNoticeSwitch(store, call));
        server.route("POST", "api/noticeSwitch", true, call -> noticeSwitch(store, call));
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

    /** One page (1-based, size 10 by default) of the user's notices of one kind, newest first. */
    private static Reply noticeList(Store store, Call call) {
        int type = kind(call);
        int page = Math.max(call.intValue("page", 1), 1);
        int size = call.intValue("size", 10);
        if (size <= 0) {
            size = 10;
        }
        List<List<Notice>> rows = rows(store, call.user, type);
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            data.add(row(store, call.user, type, rows.get(i)));
        }
        return Reply.ok("获取成功", data);
    }

    /** The people behind a grouped row (likes or tickets of one item), newest first (CrewListBean). */
    private static Reply getTheirId(Store store, Call call) {
        int id = call.intValue("id", 0);
        Notice found = null;
        for (Notice notice : store.notices) {
            if (notice.id == id && notice.userId == call.user.id) {
                found = notice;
            }
        }
        if (found == null) {
            throw new ApiError("该通知不存在");
        }
        List<Map<String, Object>> people = new ArrayList<>();
        for (List<Notice> group : rows(store, call.user, found.type)) {
            if (!group.contains(found)) {
                continue;
            }
            for (User user : senders(store, group)) {
                people.add(Reply.obj(
                        "phone", user.phone,
                        "nickname", user.nickname,
                        "profile", user.profile,
                        "identity", user.identity,
                        "hasAttestation", user.hasAttestation,
                        "faithMoney", user.faithMoney,
                        "hasConcern", call.user.following.contains(user.id) ? 1 : 0));
            }
        }
        return Reply.ok("获取成功", people);
    }

    /** The switches of one type (0 in-app notices, 1 push alerts) with the id to change them by. */
    private static Reply getNoticeSwitch(Store store, Call call) {
        Switches s = store.part(State.class, State::new).of(call.user, switchType(call));
        Map<String, Object> data = Reply.obj("id", s.id);
        for (int i = 0; i < SWITCHES.length; i++) {
            data.put(SWITCHES[i], s.values[i]);
        }
        return Reply.ok("获取成功", data);
    }

    /** Sets all seven switches of the record with this id (the user's own) to the values sent. */
    private static Reply noticeSwitch(Store store, Call call) {
        int type = switchType(call);
        int id = call.intValue("id", 0);
        Switches s = store.part(State.class, State::new).of(call.user, type);
        if (s.id != id) {
            throw new ApiError("该设置不存在");
        }
        int[] values = new int[SWITCHES.length];
        for (int i = 0; i < SWITCHES.length; i++) {
            values[i] = call.intValue(SWITCHES[i], -1);
            if (values[i] != 0 && values[i] != 1) {
                throw new ApiError(SWITCHES[i] + "只能是0或1");
            }
        }
        System.arraycopy(values, 0, s.values, 0, values.length);
        return Reply.ok("设置成功", null);
    }

    /**
     * The platform pushes a new notice to its receiver's alias (his phone) through the push
     * service, with its type in the extras as the app reads them, unless his push switch of
     * that kind (type 1) is off; system notices have no switch.
     */
    static void push(Store store, User to, Notice notice) {
        int i = notice.type == 0 ? 0 : notice.type - 1;
        if (notice.type != 1 && store.part(State.class, State::new).of(to, 1).values[i] == 0) {
            return;
        }
        JPushInterface.push(to.phone, PUSH_TITLES[notice.type], notice.content, "{\"type\":" + notice.type + "}");
    }

    private static int switchType(Call call) {
        int type = call.intValue("type", -1);
        if (type != 0 && type != 1) {
            throw new ApiError("设置类型不存在: " + type);
        }
        return type;
    }

    private static int kind(Call call) {
        int type = call.intValue("type", Integer.MIN_VALUE);
        if (type == Integer.MIN_VALUE) {
            throw new ApiError("type不能为空");
        }
        if (type < 0 || type >= KIND_NAMES.length) {
            throw new ApiError("通知类型不存在: " + type);
        }
        return type;
    }

    /**
     * The user's notices of one kind as list rows, newest first: likes and tickets from people
     * grouped by the item they are about, follows one per follower, the rest one each.
     */
    private static List<List<Notice>> rows(Store store, User user, int type) {
        Map<String, List<Notice>> groups = new LinkedHashMap<>();
        for (int i = store.notices.size() - 1; i >= 0; i--) {
            Notice notice = store.notices.get(i);
            if (notice.userId != user.id || notice.type != type) {
                continue;
            }
            String key;
            if ((type == LIKE || type == TICKET) && notice.fromUserId != 0 && notice.itemId != 0) {
                key = notice.kind + ":" + notice.itemId;
            } else if (type == FOLLOW && notice.fromUserId != 0) {
                key = "user:" + notice.fromUserId;
            } else {
                key = "notice:" + notice.id;
            }
            List<Notice> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(notice);
        }
        return new ArrayList<>(groups.values());
    }

    /** Who caused the notices of a group, newest first, each once. */
    private static List<User> senders(Store store, List<Notice> group) {
        Set<User> users = new LinkedHashSet<>();
        for (Notice notice : group) {
            User from = store.usersById.get(notice.fromUserId);
            if (from != null) {
                users.add(from);
            }
        }
        return new ArrayList<>(users);
    }

    /** One NotificationListBean.DataBean from a group of notices (newest first). */
    private static Map<String, Object> row(Store store, User user, int type, List<Notice> group) {
        Notice newest = group.get(0);
        User from = store.usersById.get(newest.fromUserId);
        List<User> senders = senders(store, group);
        Social social = Social.of(store);
        // a notice about a comment (a like of it, a reply to it) is shown with what it is on
        Social.Comment comment = newest.kind == Social.COMMENT ? social.comment(newest.itemId) : null;
        int kind = comment != null ? comment.kind : newest.kind;
        int itemId = comment != null ? comment.itemId : newest.itemId;
        CreationApi.Creation creation = kind == Social.CREATION ? CreationApi.creation(store, itemId) : null;
        String quote = newest.quote != null ? newest.quote : said(social, newest, type == 5 ? comment : null);
        Map<String, Object> row = Reply.obj(
                "id", newest.id,
                "msg", quote != null ? quote : newest.content,
                "title", newest.content,
                "text", comment != null ? comment.content : creation != null ? creation.content : newest.content,
                "image", creation == null || creation.images.isEmpty() ? null : Pictures.json(creation.images),
                "itemId", itemId,
                "category", itemId,
                "commentSort", kind == Social.CREATION ? 1 : 2,
                "createTime", newest.time,
                "updateTime", newest.time,
                "nickname", from == null ? null : from.nickname,
                "focusedPhone", from == null ? null : from.phone,
                "profile", from == null ? null : from.profile);
        switch (type) {
            case LIKE:
                // sort: 0 a comment, 1 a creation, 2 a manuscript, 3 a service
                row.put("sort", newest.kind == Social.COMMENT ? 0 : kind == Social.CREATION ? 1 : kind == Social.MANUSCRIPT ? 2 : 3);
                row.put("number", Math.max(senders.size(), 1));
                row.put("profile", profiles(senders));
                break;
            case 4:
                // sort 1 opens a creation, any other a manuscript
                row.put("sort", kind == Social.CREATION ? 1 : 2);
                break;
            case TICKET:
                // category: 2 tickets given to an item, 1 an invitation's reward, 0 from the system
                int tickets = 0;
                for (Notice notice : group) {
                    tickets += notice.tickets;
                }
                row.put("boatTicketNumber", tickets);
                if (newest.fromUserId != 0 && newest.itemId != 0) {
                    row.put("category", 2);
                    row.put("sort", kind == Social.CREATION ? 1 : kind == Social.MANUSCRIPT ? 2 : 3);
                    row.put("number", senders.size());
                    row.put("profile", profiles(senders));
                } else {
                    row.put("category", newest.fromUserId != 0 ? 1 : 0);
                }
                break;
            case FOLLOW:
                // category: 0 I do not follow back, 1 I follow them (they stopped), 2 mutual
                boolean iFollow = from != null && user.following.contains(from.id);
                boolean theyFollow = from != null && from.following.contains(user.id);
                row.put("category", iFollow ? (theyFollow ? 2 : 1) : 0);
                break;
            default:
                break;
        }
        return row;
    }

    /**
     * What the sender of a comment or reply notice wrote: their newest comment on the item (or in
     * answer to {@code answered}) made by the notice's time; null when there is none.
     */
    private static String said(Social social, Notice notice, Social.Comment answered) {
        if (notice.type != 4 && answered == null) {
            return null;
        }
        List<Social.Comment> comments = answered != null ? social.commentsOn(answered.kind, answered.itemId)
                : social.commentsOn(notice.kind, notice.itemId);
        for (Social.Comment c : comments) {
            if (c.userId == notice.fromUserId && c.createTime <= notice.time
                    && (answered == null || c.atCommentId == answered.id)) {
                return c.content;
            }
        }
        return null;
    }

    /** The senders' pictures as the list text the like and ticket rows parse: ["a","b"]. */
    private static String profiles(List<User> senders) {
        List<String> profiles = new ArrayList<>();
        for (User sender : senders) {
            profiles.add(sender.profile == null ? "" : sender.profile);
        }
        if (profiles.isEmpty()) {
            profiles.add("");
        }
        return StubServer.GSON.toJson(profiles);
    }
}
