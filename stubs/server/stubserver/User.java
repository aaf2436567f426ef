/*
 * Stand-in for the app's backend: one account as the stub server keeps it in memory. Fields are
 * public so that a test can look at what the server holds (lock on StubServer.store()).
 */
package stubserver;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.Set;

public final class User {

    public final int id;
    public final String phone;
    /** Crew number, shown on the welcome screen after the first login. */
    public final String boatmanNumber;
    public final String inviteCode;
    public final long createTime;
    public String nickname;
    /** Avatar URL; null until the user sets one. */
    public String profile;
    /** Identity text; null until the user sets one. */
    public String identity;
    /** 0 = not certified. */
    public int hasAttestation;
    /** Integrity deposit. */
    public int faithMoney;
    /** Wallet balance in yuan. */
    public BigDecimal coin = BigDecimal.ZERO;
    public int boatTicketNumber;
    /** Successful logins so far; the first one answers isFirst "1". */
    public int loginCount;
    /** The last login's "size" field (device / push id). */
    public String device;
    /** Current token; null before the first login. */
    public String token;
    /** Chosen skill item ids (addSkill), in the order sent. */
    public final Set<Integer> skills = new LinkedHashSet<>();
    /** Ids of the users this one follows. */
    public final Set<Integer> following = new LinkedHashSet<>();

    User(int id, String phone, String boatmanNumber, String inviteCode, long createTime) {
        this.id = id;
        this.phone = phone;
        this.boatmanNumber = boatmanNumber;
        this.inviteCode = inviteCode;
        this.createTime = createTime;
        this.nickname = "船员" + boatmanNumber;
    }
}
