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

    Notice(int id, int userId, int type, String content, long time) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.content = content;
        this.time = time;
    }
}
