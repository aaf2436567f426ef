/*
 * Stand-in for the app's backend: the actions shared by every kind of content - like
 * (api/likeThis), collect (api/collectThis), follow (api/concernOthers) and comments
 * (api/insertComment, api/commentList, api/loveComment, api/deleteComment).
 *
 * Codes the app sends (read from the callers):
 *  - likeThis sortId: 1 creation, 2 manuscript, 3 service; isLike 1 = like, 0 = take the like back.
 *  - collectThis sortId: 1 creation, 2 task, 3 manuscript, 4 service; each call flips.
 *  - insertComment / commentList sortId: 1 creation, 2 manuscript, 3 order (an appraisal of a
 *    bought service, with grade and isAnonymous); atCommentId = the comment answered.
 *  These map onto the kinds of Social (CREATION, TASK, MANUSCRIPT, SERVICE, ORDER, COMMENT).
 *
 * For the other areas (all under the store's lock; Social.of(store) gives the state):
 *  - Social.owners(kind, id -> owner or null): hook your items in, so that likes, collects and
 *    comments on an unknown id are refused and the owner gets notices. Do it in your register().
 *  - Social.commentRule(kind, (user, itemId, grade) -> ...): checks and effects of a comment on
 *    your items (e.g. an order's appraisal), run just before it is stored.
 *  - likeCount / hasLike(user, kind, id) / collectCount / hasCollect / collectionsOf(user, kind)
 *    / commentsOn(kind, id) / commentCount / comment(id) / Social.commentRow(store, c, viewer)
 *    / Social.follows(a, b) / Social.hasConcern(a, b) / forget(kind, id) on deletion.
 *  - SocialApi.page(list, page, size): the app's 1-based paging.
 * Notices go to the owner through store.addNotice, kinds as NoticeApi numbers them: 0 like,
 * 4 comment, 5 @ (a reply to one's comment), 7 follow; each notice also carries who caused it
 * and what it is about (Notice.fromUserId, kind, itemId).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SocialApi {

    /** The most characters a comment may have. */
    static final int MAX_COMMENT = 500;

    private SocialApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("GET", "api/likeThis", true, call -> likeThis(store, call));
        server.route("GET", "api/collectThis", true, call -> collectThis(store, call));
        server.route("POST", "api/concernOthers", true, call -> concernOthers(store, call));
        server.route("POST", "api/insertComment", true, call -> insertComment(store, call));
        server.route("GET", "api/commentList", true, call -> commentList(store, call));
        server.route("POST", "api/loveComment", true, call -> loveComment(store, call));
        server.route("GET", "api/deleteComment", true, call -> deleteComment(store, call));
    }

    /** likeThis sortId -> kind. */
    static int likeKind(int sortId) {
        switch (sortId) {
            case 1:
                return Social.CREATION;
            case 2:
                return Social.MANUSCRIPT;
            case 3:
                return Social.SERVICE;
            default:
                throw new ApiError("点赞类型不存在: " + sortId);
        }
    }

    /** collectThis sortId -> kind (the same numbers). */
    static int collectKind(int sortId) {
        if (sortId < Social.CREATION || sortId > Social.SERVICE) {
            throw new ApiError("收藏类型不存在: " + sortId);
        }
        return sortId;
    }

    /** insertComment / commentList sortId -> kind. */
    static int commentKind(int sortId) {
        switch (sortId) {
            case 1:
                return Social.CREATION;
            case 2:
                return Social.MANUSCRIPT;
            case 3:
                return Social.ORDER;
            default:
                throw new ApiError("评论类型不存在: " + sortId);
        }
    }

    private static Reply likeThis(Store store, Call call) {
        Social social = Social.of(store);
        int kind = likeKind(required(call, "sortId", "sortId不能为空"));
        int itemId = required(call, "itemId", "itemId不能为空");
        int isLike = call.intValue("isLike", 1);
        User owner = checkItem(social, kind, itemId);
        if (isLike == 1) {
            if (!social.setLike(call.user, kind, itemId, true)) {
                throw new ApiError("您已经点过赞了");
            }
            notify(store, owner, call.user, 0, kind, itemId, call.user.nickname + " 赞了你的" + Social.KIND_NAMES[kind]);
            return Reply.ok("点赞成功", null);
        }
        if (!social.setLike(call.user, kind, itemId, false)) {
            throw new ApiError("您还没有点赞");
        }
        return Reply.ok("取消赞成功", null);
    }

    private static Reply collectThis(Store store, Call call) {
        Social social = Social.of(store);
        int kind = collectKind(required(call, "sortId", "sortId不能为空"));
        int itemId = required(call, "itemId", "itemId不能为空");
        checkItem(social, kind, itemId);
        Social.Collect collect = social.findCollect(call.user.id, kind, itemId);
        if (collect != null) {
            social.collects.remove(collect);
            return Reply.ok("取消收藏成功", null);
        }
        social.collects.add(new Social.Collect(call.user.id, kind, itemId, System.currentTimeMillis()));
        return Reply.ok("添加收藏成功", null);
    }

    /** Follows the user with this phone, or stops following when already following. */
    private static Reply concernOthers(Store store, Call call) {
        String phone = call.required("phone", "对方手机号不能为空");
        User other = store.usersByPhone.get(phone);
        if (other == null) {
            throw new ApiError("该用户不存在");
        }
        if (other.id == call.user.id) {
            throw new ApiError("不能关注自己哦！");
        }
        if (call.user.following.remove(other.id)) {
            return Reply.ok("取消关注成功", null);
        }
        call.user.following.add(other.id);
        notify(store, other, call.user, 7, 0, call.user.id, call.user.nickname + " 关注了你");
        return Reply.ok("添加关注成功", null);
    }

    /**
     * Both overloads: itemId, content, sortId, grade (appraisals) and either isAnonymous or
     * atCommentId (a reply; it must be on the same item).
     */
    private static Reply insertComment(Store store, Call call) {
        Social social = Social.of(store);
        int kind = commentKind(required(call, "sortId", "sortId不能为空"));
        int itemId = required(call, "itemId", "itemId不能为空");
        String content = call.required("content", "评论内容不能为空");
        if (content.length() > MAX_COMMENT) {
            throw new ApiError("评论内容不能超过" + MAX_COMMENT + "字");
        }
        String grade = call.str("grade");
        if (grade != null && !grade.trim().isEmpty()) {
            grade = grade.trim();
            if (!grade.matches("[1-5]")) {
                throw new ApiError("评分只能是1到5分");
            }
        } else {
            grade = null;
        }
        if (kind == Social.ORDER && grade == null) {
            throw new ApiError("请选择评分");
        }
        int isAnonymous = call.intValue("isAnonymous", 0) == 1 ? 1 : 0;
        int atCommentId = call.intValue("atCommentId", 0);
        Social.Comment answered = null;
        if (atCommentId != 0) {
            answered = social.comment(atCommentId);
            if (answered == null || answered.kind != kind || answered.itemId != itemId) {
                throw new ApiError("回复的评论不存在");
            }
        }
        User owner = checkItem(social, kind, itemId);
        social.commenting(call.user, kind, itemId, grade);
        Social.Comment comment = social.addComment(call.user, kind, itemId, content, grade, isAnonymous, atCommentId);
        String who = isAnonymous == 1 ? "匿名用户" : call.user.nickname;
        notify(store, owner, call.user, 4, kind, itemId, who + " 评论了你的" + Social.KIND_NAMES[kind] + "：" + content);
        if (answered != null) {
            User author = store.usersById.get(answered.userId);
            if (author != owner) {
                notify(store, author, call.user, 5, Social.COMMENT, answered.id, who + " 回复了你：" + content);
            }
        }
        return Reply.ok(kind == Social.ORDER ? "评价成功" : "评论成功", Reply.obj("id", comment.id));
    }

    /** CommentBean: data {list: [...]}, newest first, one page. */
    private static Reply commentList(Store store, Call call) {
        Social social = Social.of(store);
        int kind = commentKind(required(call, "sortId", "sortId不能为空"));
        int itemId = required(call, "itemId", "itemId不能为空");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Social.Comment comment : page(social.commentsOn(kind, itemId), call.intValue("page", 1), call.intValue("size", 10))) {
            rows.add(Social.commentRow(store, comment, call.user));
        }
        return Reply.ok("获取成功", Reply.obj("list", rows));
    }

    /** Flips the user's like of one comment. */
    private static Reply loveComment(Store store, Call call) {
        Social social = Social.of(store);
        Social.Comment comment = social.comment(required(call, "id", "评论id不能为空"));
        if (comment == null) {
            throw new ApiError("该评论不存在");
        }
        if (comment.lovers.remove(call.user.id)) {
            return Reply.ok("取消喜欢该条评论成功", null);
        }
        comment.lovers.add(call.user.id);
        notify(store, store.usersById.get(comment.userId), call.user, 0, Social.COMMENT, comment.id,
                call.user.nickname + " 喜欢了你的评论");
        return Reply.ok("喜欢该条评论成功", null);
    }

    /** The author, or the owner of what was commented on, may delete a comment (and its answers). */
    private static Reply deleteComment(Store store, Call call) {
        Social social = Social.of(store);
        Social.Comment comment = social.comment(required(call, "id", "评论id不能为空"));
        if (comment == null) {
            throw new ApiError("该评论不存在");
        }
        if (comment.userId != call.user.id && social.owner(comment.kind, comment.itemId) != call.user) {
            throw new ApiError("不能删除别人的评论哦！");
        }
        social.comments.removeIf(c -> c.id == comment.id || c.atCommentId == comment.id);
        return Reply.ok("删除评论成功", null);
    }

    /** The item's owner; refused when an area knows the kind and has no such item. */
    private static User checkItem(Social social, int kind, int itemId) {
        User owner = social.owner(kind, itemId);
        if (owner == null && social.knows(kind)) {
            throw new ApiError("该" + Social.KIND_NAMES[kind] + "不存在或已删除");
        }
        return owner;
    }

    /** A notice to someone other than the one who caused it (null when none is due). */
    static Notice notify(Store store, User to, User from, int type, int kind, int itemId, String content) {
        if (to == null || to == from) {
            return null;
        }
        Notice notice = store.addNotice(to, type, content);
        notice.fromUserId = from.id;
        notice.kind = kind;
        notice.itemId = itemId;
        return notice;
    }

    private static int required(Call call, String name, String missingMsg) {
        int value = call.intValue(name, Integer.MIN_VALUE);
        if (value == Integer.MIN_VALUE) {
            throw new ApiError(missingMsg);
        }
        return value;
    }

    /** One page of a list, as the app pages: 1-based (0 or less = the first), size 10 by default. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) {
            size = 10;
        }
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
