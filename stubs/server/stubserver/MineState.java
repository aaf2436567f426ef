/*
 * Stand-in for the app's backend: the Mine area's state (profile details, crew certification,
 * newcomer crew tasks, invite codes, reports, feedback and shares), kept in memory.
 * Fetched with MineState.of(store). Fields are public so that a test can look at what the server
 * holds (lock on StubServer.store()).
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MineState {

    /** Certification kinds, as User.hasAttestation shows them once approved. */
    public static final int PERSONAL = 1;
    public static final int COMPANY = 2;
    public static final int SELF_EMPLOYED = 3;
    /** User.hasAttestation while a certification waits for review. */
    public static final int UNDER_REVIEW = 4;

    /** What api/editProfile sets besides the User's own fields. */
    public static final class Profile {
        /** 0 male, 1 female. */
        public int sex;
        /** yyyy-MM-dd, or null. */
        public String birth;
        public String address;
        public String introduce;
    }

    /** One certification request; approved by the platform's review (approveAttestation). */
    public static final class Attestation {
        public final int userId;
        /** PERSONAL, COMPANY or SELF_EMPLOYED. */
        public final int kind;
        /** The text fields sent (realName, idNumber; userName, businessName...). */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** The part names of the photos sent (figure, emblem, businessLicense...). */
        public final List<String> photos = new ArrayList<>();
        public final long time;
        public boolean approved;

        Attestation(int userId, int kind, long time) {
            this.userId = userId;
            this.kind = kind;
            this.time = time;
        }
    }

    /** A report of a user or of content (api/report). */
    public static final class Report {
        public final int userId;
        /** Index of the chosen reason (ReportActivity's tags). */
        public final int type;
        public final String describe;
        /** The phone the app names as the reported user. */
        public final String phone;
        public final Integer sort;
        public final Integer itemId;
        public final int pictures;
        public final long time;

        Report(int userId, int type, String describe, String phone, Integer sort, Integer itemId, int pictures, long time) {
            this.userId = userId;
            this.type = type;
            this.describe = describe;
            this.phone = phone;
            this.sort = sort;
            this.itemId = itemId;
            this.pictures = pictures;
            this.time = time;
        }
    }

    /** One piece of feedback (api/backQuestion). */
    public static final class Feedback {
        public final int userId;
        public final String text;
        /** 0 general, 1 task, 2 service, 3 order. */
        public final int sort;
        public final int itemId;
        public final int pictures;
        public final long time;

        Feedback(int userId, String text, int sort, int itemId, int pictures, long time) {
            this.userId = userId;
            this.text = text;
            this.sort = sort;
            this.itemId = itemId;
            this.pictures = pictures;
            this.time = time;
        }
    }

    /** A saved share card (api/share): 1 creation, 2 task, 3 service, 4 home page. */
    public static final class Share {
        public final int userId;
        public final int type;
        public final int itemId;
        public final String otherPhone;
        public final long time;

        Share(int userId, int type, int itemId, String otherPhone, long time) {
            this.userId = userId;
            this.type = type;
            this.itemId = itemId;
            this.otherPhone = otherPhone;
            this.time = time;
        }
    }

    public final Map<Integer, Profile> profiles = new HashMap<>();
    public final List<Attestation> attestations = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    public final List<Share> shares = new ArrayList<>();
    /** Invitee id -> the id of the user whose invite code they redeemed. */
    public final Map<Integer, Integer> invitedBy = new HashMap<>();
    /** User id -> the crew task types whose reward was taken (type 0, the check-in, excepted). */
    final Map<Integer, Set<Integer>> claimed = new HashMap<>();
    /** User id -> the reading tasks done (opened their article). */
    final Map<Integer, Set<Integer>> read = new HashMap<>();
    /** User id -> the day (yyyy-MM-dd) of the last check-in. */
    final Map<Integer, String> checkIns = new HashMap<>();

    public static MineState of(Store store) {
        return store.part(MineState.class, MineState::new);
    }

    Profile profile(User user) {
        return profiles.computeIfAbsent(user.id, k -> new Profile());
    }

    Set<Integer> claimedBy(User user) {
        return claimed.computeIfAbsent(user.id, k -> new HashSet<>());
    }

    Set<Integer> readBy(User user) {
        return read.computeIfAbsent(user.id, k -> new HashSet<>());
    }

    /** The user's certification waiting for review, or null. */
    Attestation pending(User user) {
        for (Attestation attestation : attestations) {
            if (attestation.userId == user.id && !attestation.approved) {
                return attestation;
            }
        }
        return null;
    }

    /** How many users redeemed this user's invite code. */
    int invited(User user) {
        int count = 0;
        for (Integer inviter : invitedBy.values()) {
            if (inviter == user.id) {
                count++;
            }
        }
        return count;
    }

    /** The platform's review passes the user's waiting certification (see reviewAttestation). */
    public static void approveAttestation(StubServer server, String phone) {
        reviewAttestation(server, phone, true);
    }

    /**
     * The platform's review of the user's waiting certification (a person at the platform does
     * this, not the app): passed, the user gets its kind as hasAttestation; refused, it is dropped
     * and he may apply again. Either way a system notice tells him.
     */
    public static void reviewAttestation(StubServer server, String phone, boolean pass) {
        synchronized (server.store) {
            User user = server.store.usersByPhone.get(phone);
            Attestation attestation = user == null ? null : of(server.store).pending(user);
            if (attestation == null) {
                throw new IllegalStateException("no certification waiting for " + phone);
            }
            if (pass) {
                attestation.approved = true;
                user.hasAttestation = attestation.kind;
                server.store.addNotice(user, 1, "你的船员认证已通过审核");
            } else {
                of(server.store).attestations.remove(attestation);
                user.hasAttestation = 0;
                server.store.addNotice(user, 1, "你的船员认证未通过审核，请重新提交");
            }
        }
    }
}
