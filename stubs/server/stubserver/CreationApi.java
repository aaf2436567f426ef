/*
 * Stand-in for the app's backend: creations (api/insertProduce, api/synthesizeCreate,
 * api/otherSkillList, api/getCreate, api/delCreate), topics (api/hotTopic, api/searchTopic,
 * api/searchCreateByTopic), the home feeds (api/concernList, api/indexRecommend,
 * api/interactive) and search (api/searchAll, api/getBoatPartner).
 *
 * For the other areas: CreationApi.creation(store, id) and creationsOf(store, user) give the
 * stored creations (the tickets rewarded to one come from WalletApi.rewarded); creationRow(...) is one
 * creation as the list beans show it. Tasks and services join the feeds through Feed.add.
 *
 * Codes the app sends (read from the callers): synthesizeCreate sort 1 hot, 2 comprehensive,
 * 3 newest, and the filter category/sortId/item of the classification popup (the popup reports
 * an item as category and item; "推荐" is category -1, "全部" is 0, a sort's "全部" is sortId 0
 * and an item list's "全部" item 0). searchCreateByTopic and searchAll type: 0 comprehensive,
 * 1 hottest, 2 newest. concernList type: 0 all, 1 creations, 2 tasks, 3 services; its rows number
 * a service 4, as api/collectThis does, since the follow feed collects with the row's sort.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CreationApi {

    /** The classification popup's "推荐" category: creations labelled with the viewer's skills. */
    static final int RECOMMEND_CATEGORY = -1;
    static final int MAX_PICTURES = 9;
    static final int MAX_CONTENT = 1000;
    static final int MAX_TOPIC = 20;
    static final int HOT_TOPICS = 10;

    /** One published creation. */
    public static final class Creation {
        public final int id;
        public final int userId;
        public final String content;
        /** Without "#"; null when none was chosen. */
        public final String topic;
        /** Skill item ids. */
        public final List<Integer> tags;
        public final List<String> images;
        public final long createTime;

        Creation(int id, int userId, String content, String topic, List<Integer> tags, List<String> images, long createTime) {
            this.id = id;
            this.userId = userId;
            this.content = content;
            this.topic = topic;
            this.tags = tags;
            this.images = images;
            this.createTime = createTime;
        }
    }

    private static final class State {
        final List<Creation> creations = new ArrayList<>();
        int nextId = 1;
        /** The server, for the wallet's count of rewarded tickets. */
        StubServer server;
    }

    private CreationApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;
        state(store).server = server;
        Social.of(store).owners(Social.CREATION, id -> {
            Creation creation = creation(store, id);
            return creation == null ? null : store.usersById.get(creation.userId);
        });
        WalletApi.rewardTarget(server, WalletApi.SORT_CREATION, id -> Social.of(store).owner(Social.CREATION, id));
        Feed.of(store).add((s, viewer) -> {
            List<Feed.Item> items = new ArrayList<>();
            for (Creation creation : state(s).creations) {
                items.add(item(s, catalogue, creation, viewer));
            }
            return items;
        });
        server.route("POST", "api/insertProduce", true, call -> insertProduce(store, catalogue, call));
        server.route("GET", "api/synthesizeCreate", true, call -> synthesizeCreate(store, catalogue, call));
        server.route("GET", "api/otherSkillList", false, call -> Reply.ok("获取成功", otherSkillList(catalogue)));
        server.route("GET", "api/getCreate", true, call -> getCreate(store, call));
        server.route("GET", "api/delCreate", true, call -> delCreate(store, call));
        server.route("GET", "api/hotTopic", false, call -> hotTopic(store));
        server.route("POST", "api/searchTopic", true, call -> searchTopic(store, call));
        server.route("POST", "api/searchCreateByTopic", true, call -> searchCreateByTopic(store, catalogue, call));
        server.route("POST", "api/concernList", true, call -> concernList(store, call));
        server.route("POST", "api/indexRecommend", true, call -> indexRecommend(store, call));
        server.route("POST", "api/interactive", true, call -> interactive(store, catalogue, call));
        server.route("POST", "api/searchAll", true, call -> searchAll(store, call));
        server.route("POST", "api/getBoatPartner", true, call -> getBoatPartner(store, call));
    }

    private static State state(Store store) {
        return store.part(State.class, State::new);
    }

    /** The creation with this id, or null. */
    public static Creation creation(Store store, int id) {
        for (Creation creation : state(store).creations) {
            if (creation.id == id) {
                return creation;
            }
        }
        return null;
    }

    /** A user's creations, newest first. */
    public static List<Creation> creationsOf(Store store, User user) {
        List<Creation> result = new ArrayList<>();
        for (Creation creation : state(store).creations) {
            if (creation.userId == user.id) {
                result.add(0, creation);
            }
        }
        return result;
    }

    // ---- publishing ----

    /** Multipart: file parts, content, topic (optional), tag (skill item ids). */
    private static Reply insertProduce(Store store, Catalogue catalogue, Call call) {
        String content = call.required("content", "创作内容不能为空");
        if (content.length() > MAX_CONTENT) {
            throw new ApiError("单个创作内容最多" + MAX_CONTENT + "字");
        }
        List<Call.Part> files = call.files();
        if (files.isEmpty()) {
            throw new ApiError("请至少选择一张图片");
        }
        if (files.size() > MAX_PICTURES) {
            throw new ApiError("最多只能上传" + MAX_PICTURES + "张图片");
        }
        List<Integer> tags = new ArrayList<>(new LinkedHashSet<>(call.ints("tag")));
        if (tags.isEmpty()) {
            throw new ApiError("请选择标签");
        }
        for (Integer tag : tags) {
            if (!catalogue.items.containsKey(tag)) {
                throw new ApiError("标签不存在: " + tag);
            }
        }
        String topic = call.str("topic");
        topic = topic == null ? null : topic.replace("#", "").trim();
        if (topic != null && topic.isEmpty()) {
            topic = null;
        }
        if (topic != null && topic.length() > MAX_TOPIC) {
            throw new ApiError("话题不能超过" + MAX_TOPIC + "个字");
        }
        List<String> images = new ArrayList<>();
        for (Call.Part file : files) {
            images.add(Pictures.save(store, call, file));
        }
        State state = state(store);
        state.creations.add(new Creation(state.nextId++, call.user.id, content, topic, tags, images,
                System.currentTimeMillis()));
        return Reply.ok("发布创作成功", null);
    }

    private static Reply delCreate(Store store, Call call) {
        Creation creation = creation(store, call.intValue("id", 0));
        if (creation == null) {
            throw new ApiError("该创作不存在或已删除");
        }
        if (creation.userId != call.user.id) {
            throw new ApiError("只能删除自己的创作哦！");
        }
        state(store).creations.remove(creation);
        Social.of(store).forget(Social.CREATION, creation.id);
        return Reply.ok("删除创作成功", null);
    }

    // ---- lists ----

    /** The creation grid of the boat tab: one page, filtered by the classification. */
    private static Reply synthesizeCreate(Store store, Catalogue catalogue, Call call) {
        int category = call.intValue("category", 0);
        int sortId = call.intValue("sortId", 0);
        int item = call.intValue("item", 0);
        Social social = Social.of(store);
        List<Creation> found = new ArrayList<>();
        for (Creation creation : state(store).creations) {
            if (inClass(catalogue, creation, category, sortId, item, call.user)) {
                found.add(creation);
            }
        }
        int sort = call.intValue("sort", 2);
        if (sort == 1) {
            found.sort(Comparator.<Creation>comparingInt(c -> -social.likeCount(Social.CREATION, c.id)).thenComparing(NEWEST));
        } else if (sort == 3) {
            found.sort(NEWEST);
        } else {
            found.sort(Comparator.<Creation>comparingInt(c -> -heat(social, c)).thenComparing(NEWEST));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Creation creation : SocialApi.page(found, call.intValue("page", 1), call.intValue("size", 10))) {
            rows.add(creationRow(store, catalogue, creation, call.user, false));
        }
        return Reply.ok("获取成功", rows);
    }

    private static boolean inClass(Catalogue catalogue, Creation creation, int category, int sortId, int item, User viewer) {
        if (item != 0) {
            return creation.tags.contains(item);
        }
        if (sortId != 0) {
            for (Integer tag : creation.tags) {
                JsonObject sort = catalogue.sortOfItem.get(tag);
                if (sort != null && sort.get("sortId").getAsInt() == sortId) {
                    return true;
                }
            }
            return false;
        }
        if (category == RECOMMEND_CATEGORY) {
            if (viewer.skills.isEmpty()) {
                return true;
            }
            for (Integer tag : creation.tags) {
                if (viewer.skills.contains(tag)) {
                    return true;
                }
            }
            return false;
        }
        if (category > 0) {
            for (Integer tag : creation.tags) {
                if (categoryOf(catalogue, tag) == category) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /** The skill tree for the classification popups, with the "推荐" / "全部" choices added. */
    private static JsonArray otherSkillList(Catalogue catalogue) {
        JsonArray result = new JsonArray();
        result.add(category(RECOMMEND_CATEGORY, "推荐"));
        result.add(category(0, "全部"));
        for (JsonElement element : catalogue.skills) {
            JsonObject source = element.getAsJsonObject();
            JsonObject category = category(source.get("categoryId").getAsInt(), source.get("categoryName").getAsString());
            JsonArray sorts = category.getAsJsonArray("skillSortList");
            sorts.add(sort(0, "全部"));
            for (JsonElement sortElement : source.getAsJsonArray("skillSortList")) {
                JsonObject sourceSort = sortElement.getAsJsonObject();
                JsonObject sort = sort(sourceSort.get("sortId").getAsInt(), sourceSort.get("sortName").getAsString());
                JsonArray items = sort.getAsJsonArray("skillItemList");
                JsonObject all = new JsonObject();
                all.addProperty("itemId", 0);
                all.addProperty("itemName", "全部");
                items.add(all);
                items.addAll(sourceSort.getAsJsonArray("skillItemList").deepCopy());
                sorts.add(sort);
            }
            result.add(category);
        }
        return result;
    }

    private static JsonObject category(int id, String name) {
        JsonObject category = new JsonObject();
        category.addProperty("categoryId", id);
        category.addProperty("categoryName", name);
        category.add("skillSortList", new JsonArray());
        return category;
    }

    private static JsonObject sort(int id, String name) {
        JsonObject sort = new JsonObject();
        sort.addProperty("sortId", id);
        sort.addProperty("sortName", name);
        sort.add("skillItemList", new JsonArray());
        return sort;
    }

    /** CreativeDetailsBean.DataBean, with every comment (newest first) in commentJoin. */
    private static Reply getCreate(Store store, Call call) {
        Creation creation = creation(store, call.intValue("id", 0));
        if (creation == null) {
            throw new ApiError("该创作不存在或已删除");
        }
        Social social = Social.of(store);
        User author = store.usersById.get(creation.userId);
        User viewer = call.user;
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Social.Comment comment : social.commentsOn(Social.CREATION, creation.id)) {
            comments.add(Social.commentRow(store, comment, viewer));
        }
        Map<String, Object> data = Reply.obj(
                "id", creation.id,
                "phone", author.phone,
                "nickname", author.nickname,
                "profile", author.profile,
                "identity", author.identity,
                "hasAttestation", author.hasAttestation,
                "faithMoney", author.faithMoney,
                "content", creation.content,
                "image", Pictures.json(creation.images),
                "topic", creation.topic,
                "createTime", creation.createTime,
                "fansNumber", store.fansOf(author),
                "hasConcern", Social.hasConcern(viewer, author),
                "hasLike", social.hasLike(viewer, Social.CREATION, creation.id),
                "likeNumber", social.likeCount(Social.CREATION, creation.id),
                "hasCollect", social.hasCollect(viewer, Social.CREATION, creation.id),
                "collectNumber", social.collectCount(Social.CREATION, creation.id),
                "boatTicketNumber", tickets(store, creation),
                "commentNumber", comments.size(),
                "commentJoin", comments);
        return Reply.ok("获取成功", data);
    }

    // ---- topics ----

    /** The topics of the stored creations, most used first: [{topic}]. */
    private static Reply hotTopic(Store store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String topic : topicsByUse(store)) {
            if (rows.size() == HOT_TOPICS) {
                break;
            }
            rows.add(Reply.obj("topic", topic));
        }
        return Reply.ok("获取成功", rows);
    }

    /**
     * The topics holding the words typed, most used first; the words themselves come first when
     * no topic is exactly that, so that a new topic can be started.
     */
    private static Reply searchTopic(Store store, Call call) {
        String typed = call.required("topic", "话题不能为空").replace("#", "").trim();
        if (typed.isEmpty()) {
            throw new ApiError("话题不能为空");
        }
        if (typed.length() > MAX_TOPIC) {
            throw new ApiError("话题不能超过" + MAX_TOPIC + "个字");
        }
        List<String> result = new ArrayList<>();
        String lower = typed.toLowerCase(Locale.ROOT);
        for (String topic : topicsByUse(store)) {
            if (topic.toLowerCase(Locale.ROOT).contains(lower)) {
                result.add(topic);
            }
        }
        if (!result.contains(typed)) {
            result.add(0, typed);
        }
        return Reply.ok("获取成功", result);
    }

    private static List<String> topicsByUse(Store store) {
        Map<String, Integer> uses = new LinkedHashMap<>();
        Map<String, Long> latest = new HashMap<>();
        for (Creation creation : state(store).creations) {
            if (creation.topic != null) {
                uses.merge(creation.topic, 1, Integer::sum);
                latest.merge(creation.topic, creation.createTime, Math::max);
            }
        }
        List<String> topics = new ArrayList<>(uses.keySet());
        topics.sort(Comparator.<String>comparingInt(t -> -uses.get(t)).thenComparing(t -> -latest.get(t)));
        return topics;
    }

    /** CreativeTopicBean: the creations of one topic, by type 0 comprehensive, 1 hottest, 2 newest. */
    private static Reply searchCreateByTopic(Store store, Catalogue catalogue, Call call) {
        String topic = call.required("topic", "话题不能为空").replace("#", "").trim();
        Social social = Social.of(store);
        List<Creation> found = new ArrayList<>();
        for (Creation creation : state(store).creations) {
            if (topic.equals(creation.topic)) {
                found.add(creation);
            }
        }
        int type = call.intValue("type", 0);
        if (type == 1) {
            found.sort(Comparator.<Creation>comparingInt(c -> -social.likeCount(Social.CREATION, c.id)).thenComparing(NEWEST));
        } else if (type == 2) {
            found.sort(NEWEST);
        } else {
            found.sort(Comparator.<Creation>comparingInt(c -> -heat(social, c)).thenComparing(NEWEST));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Creation creation : SocialApi.page(found, call.intValue("page", 1), call.intValue("size", 10))) {
            rows.add(creationRow(store, catalogue, creation, call.user, false));
        }
        return Reply.ok("获取成功", rows);
    }

    // ---- home feeds ----

    /** FocusBean: what the people I follow published, newest first, of one kind (type). */
    private static Reply concernList(Store store, Call call) {
        int type = call.intValue("type", 0);
        if (type < 0 || type > Feed.SERVICE) {
            throw new ApiError("筛选类型不存在: " + type);
        }
        List<Feed.Item> found = new ArrayList<>();
        for (Feed.Item item : Feed.of(store).all(store, call.user)) {
            if (call.user.following.contains(item.owner.id) && (type == 0 || item.sort == type)) {
                found.add(item);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Feed.Item item : SocialApi.page(found, call.intValue("page", 1), call.intValue("size", 10))) {
            rows.add(Feed.row(item, item.sort == Feed.SERVICE ? Social.SERVICE : item.sort, true));
        }
        return Reply.ok("获取成功", rows);
    }

    /** BaseBean<List<Recommend>>: others' things, those with my skills first, then the hottest. */
    private static Reply indexRecommend(Store store, Call call) {
        User viewer = call.user;
        List<Feed.Item> found = new ArrayList<>();
        for (Feed.Item item : Feed.of(store).all(store, viewer)) {
            if (item.owner.id != viewer.id) {
                found.add(item);
            }
        }
        found.sort(Comparator.<Feed.Item>comparingInt(i -> Collections.disjoint(i.labels, viewer.skills) ? 1 : 0)
                .thenComparing(Feed.HOTTEST));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Feed.Item item : SocialApi.page(found, call.intValue("page", 1), call.intValue("size", 10))) {
            rows.add(Feed.row(item, item.sort, false));
        }
        return Reply.ok("获取成功", rows);
    }

    /** InteractiveBean: creations by how much they are talked about (comments and likes), then newest. */
    private static Reply interactive(Store store, Catalogue catalogue, Call call) {
        Social social = Social.of(store);
        List<Creation> found = new ArrayList<>(state(store).creations);
        found.sort(Comparator.<Creation>comparingInt(c -> -(social.commentCount(Social.CREATION, c.id)
                + social.likeCount(Social.CREATION, c.id))).thenComparing(NEWEST));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Creation creation : SocialApi.page(found, call.intValue("page", 1), call.intValue("size", 10))) {
            Map<String, Object> row = creationRow(store, catalogue, creation, call.user, false);
            // this list's cards cut a one-picture list ("[\"url\"]") down to its URL
            row.put("image", Pictures.json(creation.images.subList(0, 1)));
            rows.add(row);
        }
        return Reply.ok("获取成功", rows);
    }

    // ---- search ----

    /**
     * SearchAllBean: everything whose words hold the search (none for a blank one), by type 0 comprehensive (found in
     * the title or topic first, then newest), 1 hottest, 2 newest.
     */
    private static Reply searchAll(Store store, Call call) {
        String search = call.str("search");
        if (search == null || search.trim().isEmpty()) {
            // the result pages ask once before anything is typed: nothing asked, nothing found
            return Reply.ok("获取成功", new ArrayList<>());
        }
        String lower = search.trim().toLowerCase(Locale.ROOT);
        List<Feed.Item> found = new ArrayList<>();
        for (Feed.Item item : Feed.of(store).all(store, call.user)) {
            Object topic = item.fields.get("topic");
            // a topic kept in the search history is searched as "#" + topic
            if (Feed.matches(item, search) || topic != null && ("#" + topic).toLowerCase(Locale.ROOT).contains(lower)) {
                found.add(item);
            }
        }
        int type = call.intValue("type", 0);
        if (type == 1) {
            found.sort(Feed.HOTTEST);
        } else if (type != 2) {
            found.sort(Comparator.<Feed.Item>comparingInt(i -> inTitle(i, lower) ? 0 : 1).thenComparing(Feed.NEWEST));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Feed.Item item : SocialApi.page(found, call.intValue("page", 1), call.intValue("size", 10))) {
            rows.add(Feed.row(item, item.sort, false));
        }
        return Reply.ok("获取成功", rows);
    }

    private static boolean inTitle(Feed.Item item, String lower) {
        for (String key : new String[]{"title", "topic"}) {
            Object value = item.fields.get(key);
            if (value != null && value.toString().toLowerCase(Locale.ROOT).contains(lower)) {
                return true;
            }
        }
        return false;
    }

    /** SeamanBean: other crew whose nickname or crew number holds the search (all when blank), most fans first. */
    private static Reply getBoatPartner(Store store, Call call) {
        String search = call.str("search");
        String lower = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        List<User> found = new ArrayList<>();
        for (User user : store.usersById.values()) {
            if (user.id != call.user.id && (user.nickname.toLowerCase(Locale.ROOT).contains(lower)
                    || user.boatmanNumber.contains(lower))) {
                found.add(user);
            }
        }
        found.sort(Comparator.<User>comparingInt(u -> -store.fansOf(u)).thenComparingInt(u -> u.id));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User user : SocialApi.page(found, call.intValue("page", 1), call.intValue("size", 10))) {
            rows.add(Reply.obj(
                    "nickname", user.nickname,
                    "profile", user.profile,
                    "phone", user.phone,
                    "hasAttestation", user.hasAttestation,
                    "faithMoney", user.faithMoney,
                    "identity", user.identity,
                    "fansNumber", store.fansOf(user),
                    "hasConcern", Social.hasConcern(call.user, user)));
        }
        return Reply.ok("获取成功", rows);
    }

    // ---- rows ----

    private static final Comparator<Creation> NEWEST = (a, b) -> a.createTime != b.createTime
            ? Long.compare(b.createTime, a.createTime) : Integer.compare(b.id, a.id);

    /** Boat tickets rewarded to a creation. */
    public static int tickets(Store store, Creation creation) {
        return WalletApi.rewarded(state(store).server, WalletApi.SORT_CREATION, creation.id);
    }

    private static int heat(Social social, Creation creation) {
        return social.likeCount(Social.CREATION, creation.id) + social.commentCount(Social.CREATION, creation.id)
                + social.collectCount(Social.CREATION, creation.id);
    }

    private static int categoryOf(Catalogue catalogue, int itemId) {
        JsonObject sort = catalogue.sortOfItem.get(itemId);
        if (sort == null) {
            return 0;
        }
        for (JsonElement category : catalogue.skills) {
            if (category.getAsJsonObject().getAsJsonArray("skillSortList").contains(sort)) {
                return category.getAsJsonObject().get("categoryId").getAsInt();
            }
        }
        return 0;
    }

    /**
     * One creation as the lists show it (CreationBean, CreativeTopicBean, InteractiveBean...):
     * its first label's sort and item names, the cover as image (or every picture as a JSON
     * list), likes, comments, tickets.
     */
    static Map<String, Object> creationRow(Store store, Catalogue catalogue, Creation creation, User viewer, boolean list) {
        User author = store.usersById.get(creation.userId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", creation.id);
        row.put("sort", Feed.CREATION);
        row.put("phone", author.phone);
        row.put("nickname", author.nickname);
        row.put("profile", author.profile);
        row.put("hasAttestation", author.hasAttestation);
        row.put("faithMoney", author.faithMoney);
        row.putAll(fields(store, catalogue, creation, viewer));
        row.put("image", list ? Pictures.json(creation.images) : creation.images.get(0));
        return row;
    }

    private static Map<String, Object> fields(Store store, Catalogue catalogue, Creation creation, User viewer) {
        Social social = Social.of(store);
        Map<String, Object> fields = new LinkedHashMap<>();
        JsonObject item = catalogue.items.get(creation.tags.get(0));
        JsonObject sort = catalogue.sortOfItem.get(creation.tags.get(0));
        fields.put("sortName", sort == null ? null : sort.get("sortName").getAsString());
        fields.put("itemName", item == null ? null : item.get("itemName").getAsString());
        fields.put("content", creation.content);
        fields.put("topic", creation.topic);
        fields.put("createTime", creation.createTime);
        fields.put("likeNumber", social.likeCount(Social.CREATION, creation.id));
        fields.put("hasLike", social.hasLike(viewer, Social.CREATION, creation.id));
        fields.put("hasCollect", social.hasCollect(viewer, Social.CREATION, creation.id));
        fields.put("commentNumber", social.commentCount(Social.CREATION, creation.id));
        fields.put("boatTicketNumber", tickets(store, creation));
        fields.put("hasAdd", 0);
        return fields;
    }

    private static Feed.Item item(Store store, Catalogue catalogue, Creation creation, User viewer) {
        Feed.Item item = new Feed.Item(Feed.CREATION, creation.id, store.usersById.get(creation.userId), creation.createTime);
        item.heat = heat(Social.of(store), creation);
        item.fields.putAll(fields(store, catalogue, creation, viewer));
        item.labels.addAll(creation.tags);
        item.images.addAll(creation.images);
        StringBuilder text = new StringBuilder(creation.content);
        if (creation.topic != null) {
            text.append(' ').append(creation.topic);
        }
        text.append(' ').append(item.fields.get("sortName")).append(' ').append(item.fields.get("itemName"));
        item.text = text.toString();
        return item;
    }
}
