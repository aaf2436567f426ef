/*
 * Stand-in for the app's backend: the home feeds and the search over everything users publish
 * (api/concernList, api/indexRecommend, api/searchAll; see CreationApi). Each area that
 * publishes adds a Source in its register(): Feed.of(server.store).add((store, viewer) -> items)
 * giving one Item per thing it holds (creations come from CreationApi). An Item carries what
 * every list needs (owner, time, heat, searchable text, skill labels, pictures) and, in fields,
 * the bean fields of its kind as the app's FocusBean / Recommend / SearchAllBean name them
 * (a task: title, money, currencyType, model, examine, status, contributeNumber, submissionTime,
 * hasAdd, hasCollect...; a service: title, price, grade, buyNumber, hasCollect...).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Feed {

    /** Row kinds of indexRecommend and searchAll (their "sort"). */
    public static final int CREATION = 1;
    public static final int TASK = 2;
    public static final int SERVICE = 3;

    /** What one area adds to the feeds, seen by this viewer. */
    public interface Source {
        List<Item> items(Store store, User viewer);
    }

    /** One thing in the feeds. */
    public static final class Item {
        /** CREATION, TASK or SERVICE. */
        public final int sort;
        public final int id;
        public final User owner;
        public final long createTime;
        /** How much it is wanted (likes, comments, collections, sales...): orders "hot" lists. */
        public int heat;
        /** The words a search finds it by (title, content, topic, labels...). */
        public String text = "";
        /** The skill item ids it is labelled with; the recommend list prefers the viewer's skills. */
        public final Set<Integer> labels = new LinkedHashSet<>();
        /** Picture URLs, first = cover. */
        public final List<String> images = new ArrayList<>();
        /** Bean fields of this kind (see the top of this file). */
        public final Map<String, Object> fields = new LinkedHashMap<>();

        public Item(int sort, int id, User owner, long createTime) {
            this.sort = sort;
            this.id = id;
            this.owner = owner;
            this.createTime = createTime;
        }
    }

    private final List<Source> sources = new ArrayList<>();

    public static Feed of(Store store) {
        return store.part(Feed.class, Feed::new);
    }

    public void add(Source source) {
        sources.add(source);
    }

    /** Everything in the feeds, newest first. */
    List<Item> all(Store store, User viewer) {
        List<Item> items = new ArrayList<>();
        for (Source source : sources) {
            items.addAll(source.items(store, viewer));
        }
        items.sort(NEWEST);
        return items;
    }

    static final Comparator<Item> NEWEST = (a, b) -> a.createTime != b.createTime
            ? Long.compare(b.createTime, a.createTime) : Integer.compare(b.id, a.id);
    static final Comparator<Item> HOTTEST = Comparator.<Item>comparingInt(i -> -i.heat).thenComparing(NEWEST);

    /** Whether the text of an item holds the keyword (ignoring case); a blank keyword finds all. */
    static boolean matches(Item item, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        return item.text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    /**
     * One row: the owner's public face, the item's own fields, and image either as the JSON list
     * of its pictures (list = true, as the follow feed cuts it up) or as the cover URL; none
     * when it has no pictures.
     */
    static Map<String, Object> row(Item item, int sort, boolean list) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", item.id);
        row.put("sort", sort);
        row.put("nickname", item.owner.nickname);
        row.put("profile", item.owner.profile);
        row.put("phone", item.owner.phone);
        row.put("hasAttestation", item.owner.hasAttestation);
        row.put("faithMoney", item.owner.faithMoney);
        row.put("createTime", item.createTime);
        row.putAll(item.fields);
        if (item.images.isEmpty()) {
            row.put("image", null);
        } else {
            row.put("image", list ? Pictures.json(item.images) : item.images.get(0));
        }
        return row;
    }
}
