/*
 * Stand-in for the app's backend: who liked, collected and commented on what, kept in memory
 * (the state of SocialApi). Other areas read it through the methods below; see SocialApi's
 * comment for the codes and how to hook an area's items in.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntFunction;

public final class Social {

    /** Kinds of things, numbered as api/collectThis and api/myCollection number them. */
    public static final int CREATION = 1;
    public static final int TASK = 2;
    public static final int MANUSCRIPT = 3;
    public static final int SERVICE = 4;
    /** A bought service's order: what an appraisal (insertComment sortId 3) is about. */
    public static final int ORDER = 5;
    /** A comment: what api/loveComment likes. */
    public static final int COMMENT = 6;

    /** What the user sees for each kind in notices. */
    static final String[] KIND_NAMES = {"", "创作", "任务", "稿件", "服务", "订单", "评论"};

    /** One comment, reply or appraisal. */
    public static final class Comment {
        public final int id;
        public final int kind;
        public final int itemId;
        public final int userId;
        public final String content;
        /** The score of an appraisal ("1".."5"), else null. */
        public final String grade;
        /** 1 = shown without the author's name. */
        public final int isAnonymous;
        /** The comment this one answers, or 0. */
        public final int atCommentId;
        public final long createTime;
        /** Ids of the users who like this comment, in order. */
        public final Set<Integer> lovers = new LinkedHashSet<>();

        Comment(int id, int kind, int itemId, int userId, String content, String grade, int isAnonymous,
                int atCommentId, long createTime) {
            this.id = id;
            this.kind = kind;
            this.itemId = itemId;
            this.userId = userId;
            this.content = content;
            this.grade = grade;
            this.isAnonymous = isAnonymous;
            this.atCommentId = atCommentId;
            this.createTime = createTime;
        }
    }

    /** One collection: a user keeps an item of a kind. */
    public static final class Collect {
        public final int userId;
        public final int kind;
        public final int itemId;
        public final long time;

        Collect(int userId, int kind, int itemId, long time) {
            this.userId = userId;
            this.kind = kind;
            this.itemId = itemId;
            this.time = time;
        }
    }

    /** "kind:itemId" -> ids of the users who like it, in order. */
    private final Map<String, Set<Integer>> likes = new HashMap<>();
    /** All collections, oldest first. */
    public final List<Collect> collects = new ArrayList<>();
    /** All comments, oldest first. */
    public final List<Comment> comments = new ArrayList<>();
    /** Kind -> the owner of an item by id (null when there is no such item). */
    private final Map<Integer, IntFunction<User>> owners = new HashMap<>();
    /** Kind -> what its area checks and does when a comment on one of its items is stored. */
    private final Map<Integer, CommentRule> commentRules = new HashMap<>();
    private int nextCommentId = 1;

    /** The social state of this server's store. */
    public static Social of(Store store) {
        return store.part(Social.class, Social::new);
    }

    /**
     * Hooks an area's items in: ownerOf gives the owner of an item of this kind, or null when no
     * such item exists (then likes, collects and comments on it are refused). Kinds with no hook
     * take any id and notify nobody.
     */
    public void owners(int kind, IntFunction<User> ownerOf) {
        owners.put(kind, ownerOf);
    }

    /**
     * What an area checks (throwing ApiError to refuse) and does when a user comments on one of
     * its items, just before the comment is stored; grade is null for a plain comment.
     */
    public interface CommentRule {
        void commenting(User user, int itemId, String grade);
    }

    /** Hooks an area's rule for comments on its items of this kind. */
    public void commentRule(int kind, CommentRule rule) {
        commentRules.put(kind, rule);
    }

    /** Runs the area's rule, if any, for a comment about to be stored. */
    void commenting(User user, int kind, int itemId, String grade) {
        CommentRule rule = commentRules.get(kind);
        if (rule != null) {
            rule.commenting(user, itemId, grade);
        }
    }

    /** Whether an area has hooked this kind in. */
    boolean knows(int kind) {
        return owners.containsKey(kind);
    }

    /** The owner of an item, or null (unknown item, or a kind with no hook). */
    User owner(int kind, int itemId) {
        IntFunction<User> ownerOf = owners.get(kind);
        return ownerOf == null ? null : ownerOf.apply(itemId);
    }

    // ---- likes ----

    public int likeCount(int kind, int itemId) {
        Set<Integer> users = likes.get(kind + ":" + itemId);
        return users == null ? 0 : users.size();
    }

    public boolean hasLiked(User user, int kind, int itemId) {
        Set<Integer> users = likes.get(kind + ":" + itemId);
        return user != null && users != null && users.contains(user.id);
    }

    /** 1 or 0 for a bean's hasLike field. */
    public int hasLike(User user, int kind, int itemId) {
        return hasLiked(user, kind, itemId) ? 1 : 0;
    }

    /** Likes this user has given to items of a kind. */
    public int likesGivenBy(User user, int kind) {
        int count = 0;
        String prefix = kind + ":";
        for (Map.Entry<String, Set<Integer>> entry : likes.entrySet()) {
            if (entry.getKey().startsWith(prefix) && entry.getValue().contains(user.id)) {
                count++;
            }
        }
        return count;
    }

    /** Adds (true) or removes the user's like; false when nothing changed. */
    boolean setLike(User user, int kind, int itemId, boolean like) {
        String key = kind + ":" + itemId;
        Set<Integer> users = likes.get(key);
        if (users == null) {
            users = new LinkedHashSet<>();
            likes.put(key, users);
        }
        return like ? users.add(user.id) : users.remove(user.id);
    }

    // ---- collections ----

    public int collectCount(int kind, int itemId) {
        int count = 0;
        for (Collect collect : collects) {
            if (collect.kind == kind && collect.itemId == itemId) {
                count++;
            }
        }
        return count;
    }

    public boolean hasCollected(User user, int kind, int itemId) {
        return user != null && findCollect(user.id, kind, itemId) != null;
    }

    /** 1 or 0 for a bean's hasCollect field. */
    public int hasCollect(User user, int kind, int itemId) {
        return hasCollected(user, kind, itemId) ? 1 : 0;
    }

    /** The user's collections of one kind (0 = every kind), newest first. */
    public List<Collect> collectionsOf(User user, int kind) {
        List<Collect> result = new ArrayList<>();
        for (int i = collects.size() - 1; i >= 0; i--) {
            Collect collect = collects.get(i);
            if (collect.userId == user.id && (kind == 0 || collect.kind == kind)) {
                result.add(collect);
            }
        }
        return result;
    }

    Collect findCollect(int userId, int kind, int itemId) {
        for (Collect collect : collects) {
            if (collect.userId == userId && collect.kind == kind && collect.itemId == itemId) {
                return collect;
            }
        }
        return null;
    }

    // ---- comments ----

    /** The comments on an item, newest first. */
    public List<Comment> commentsOn(int kind, int itemId) {
        List<Comment> result = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment comment = comments.get(i);
            if (comment.kind == kind && comment.itemId == itemId) {
                result.add(comment);
            }
        }
        return result;
    }

    public int commentCount(int kind, int itemId) {
        int count = 0;
        for (Comment comment : comments) {
            if (comment.kind == kind && comment.itemId == itemId) {
                count++;
            }
        }
        return count;
    }

    public Comment comment(int id) {
        for (Comment comment : comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        return null;
    }

    Comment addComment(User user, int kind, int itemId, String content, String grade, int isAnonymous, int atCommentId) {
        Comment comment = new Comment(nextCommentId++, kind, itemId, user.id, content, grade, isAnonymous,
                atCommentId, System.currentTimeMillis());
        comments.add(comment);
        return comment;
    }

    /**
     * One comment as CommentBean.DataBean.ListBean (and the comment rows of the detail beans):
     * an anonymous one shows no name, phone or picture.
     */
    public static Map<String, Object> commentRow(Store store, Comment comment, User viewer) {
        User author = store.usersById.get(comment.userId);
        boolean hidden = comment.isAnonymous == 1 || author == null;
        return Reply.obj(
                "id", comment.id,
                "phone", hidden ? null : author.phone,
                "nickname", hidden ? "匿名用户" : author.nickname,
                "profile", hidden ? null : author.profile,
                "hasAttestation", hidden ? 0 : author.hasAttestation,
                "faithMoney", hidden ? 0 : author.faithMoney,
                "content", comment.content,
                "grade", comment.grade,
                "createTime", comment.createTime,
                "hasLove", viewer != null && comment.lovers.contains(viewer.id) ? 1 : 0,
                "loveNumber", comment.lovers.size());
    }

    // ---- follows ----

    /** Whether a follows b. */
    public static boolean follows(User a, User b) {
        return a != null && b != null && a.following.contains(b.id);
    }

    /** 1 or 0 for a bean's hasConcern field. */
    public static int hasConcern(User a, User b) {
        return follows(a, b) ? 1 : 0;
    }

    // ---- removal ----

    /** Drops the likes, collections and comments of an item that was deleted. */
    public void forget(int kind, int itemId) {
        likes.remove(kind + ":" + itemId);
        collects.removeIf(c -> c.kind == kind && c.itemId == itemId);
        List<Integer> gone = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.kind == kind && comment.itemId == itemId) {
                gone.add(comment.id);
            }
        }
        comments.removeIf(c -> gone.contains(c.id));
    }
}
