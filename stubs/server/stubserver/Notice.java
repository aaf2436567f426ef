/*
 * Stand-in for the app's backend: one notice for a user, as the little-helper tab counts and
 * lists them. Kinds are the type codes the app sends (see NoticeApi).
 */
package stubserver;

public final class Notice {

    public final int id;
    public final int userId;
    public final int type;
    public final String content;
    public final long time;
    public boolean read;
    /** Who caused it (liked, commented, followed); 0 for a system notice. */
    public int fromUserId;
    /** What it is about: a kind of Social (0 for a person) and that item's id. */
    public int kind;
    public int itemId;

    Notice(int id, int userId, int type, String content, long time) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.content = content;
        this.time = time;
    }

    /** The words it quotes (a comment's or a reply's text), shown under it; null for none. */
    public String quote;
    /** Boat tickets it brought (a ticket notice), else 0. */
    public int tickets;
}
