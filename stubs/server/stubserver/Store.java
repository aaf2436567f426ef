/*
 * Stand-in for the app's backend: everything the stub server holds, in memory. Handlers run while
 * holding this object's lock; code outside the server locks on it too.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.Random;

public final class Store {

    /** How long an image captcha and an SMS code stay valid. */
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;
    /** Crew numbers follow on from this one. */
    private static final int FIRST_BOATMAN_NUMBER = 100000;
    private static final String INVITE_CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static final class Captcha {
        final String text;
        final long time;

        Captcha(String text, long time) {
            this.text = text;
            this.time = time;
        }
    }

    static final class SmsCode {
        final String code;
        final long time;

        SmsCode(String code, long time) {
            this.code = code;
            this.time = time;
        }
    }

    final Random random = new SecureRandom();
    final Map<String, Captcha> captchas = new HashMap<>();
    String lastCaptchaId;
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<Integer, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    final List<Notice> notices = new ArrayList<>();
    private final Map<Class<?>, Object> parts = new HashMap<>();
    private int nextUserId = 1;
    private int nextNoticeId = 1;

    User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    /** The user with this phone, made on first sight with the next id and crew number. */
    User userForLogin(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            int id = nextUserId++;
            user = new User(id, phone, String.valueOf(FIRST_BOATMAN_NUMBER + id), newInviteCode(),
                    System.currentTimeMillis());
            usersByPhone.put(phone, user);
            usersById.put(id, user);
        }
        return user;
    }

    /** Gives the user a new random token; the one from an earlier login stops working. */
    String issueToken(User user) {
        if (user.token != null) {
            usersByToken.remove(user.token);
        }
        user.token = randomHex(16);
        usersByToken.put(user.token, user);
        return user.token;
    }

    /** The state of one area of the backend (tasks, services, wallet...), made on first use. */
    @SuppressWarnings("unchecked")
    <T> T part(Class<T> type, Supplier<T> make) {
        return (T) parts.computeIfAbsent(type, k -> make.get());
    }

    /** Stores a notice of one kind for a user (unread) and pushes it to him (NoticeApi.push). */
    public Notice addNotice(User to, int type, String content) {
        Notice notice = new Notice(nextNoticeId++, to.id, type, content, System.currentTimeMillis());
        notices.add(notice);
        NoticeApi.push(this, to, notice);
        return notice;
    }

    /** A user's notices, oldest first (a snapshot). */
    public List<Notice> noticesOf(User user) {
        List<Notice> result = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.userId == user.id) {
                result.add(notice);
            }
        }
        return result;
    }

    /** Users who follow this one. */
    int fansOf(User user) {
        int count = 0;
        for (User other : usersById.values()) {
            if (other.following.contains(user.id)) {
                count++;
            }
        }
        return count;
    }

    String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    private String newInviteCode() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(INVITE_CODE_CHARS.charAt(random.nextInt(INVITE_CODE_CHARS.length())));
            }
            String code = sb.toString();
            boolean used = false;
            for (User user : usersById.values()) {
                used |= code.equals(user.inviteCode);
            }
            if (!used) {
                return code;
            }
        }
    }
}
