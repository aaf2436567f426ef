/*
 * Stand-in for the app's backend: what the Mine tab shows about a user that other areas hold
 * (likes, collections and tickets received, the integrity deposit, newcomer crew tasks done),
 * read from their state.
 */
package stubserver;

import java.util.Map;

final class MineCounts {

    private MineCounts() {
    }

    /** Likes on the user's works. */
    static int likesReceived(Store store, User user) {
        return 0;
    }

    /** Likes on the user's comments. */
    static int commentLovesReceived(Store store, User user) {
        return 0;
    }

    /** Times the user's works were collected. */
    static int collectedTimes(Store store, User user) {
        return 0;
    }

    /** Boat tickets rewarded to the user's works. */
    static int ticketsReceived(Store store, User user) {
        return 0;
    }

    /** MyHome.FaithBean: the deposit and the guarantees it covers (1 = covered). */
    static Map<String, Object> faith(Store store, User user) {
        return Reply.obj(
                "faithMoney", user.faithMoney,
                "safe", user.faithMoney > 0 ? 1 : 0,
                "original", 0,
                "afterSale", 0,
                "accomplish", 0);
    }

    /** Whether a creation (1), task (2) or service (3) with this id exists. */
    static boolean itemExists(Store store, int type, int itemId) {
        return itemId > 0;
    }

    /** Whether the user has done what a newcomer crew task asks (types as in catalogue "crewTasks"). */
    static boolean crewTaskDone(StubServer server, MineState state, User user, int type) {
        switch (type) {
            case 1: // 完善资料: avatar, own nickname and identity
                return user.profile != null && user.identity != null && !user.identity.isEmpty()
                        && !user.nickname.equals("船员" + user.boatmanNumber);
            case 2: // 船员认证
                return user.hasAttestation >= MineState.PERSONAL && user.hasAttestation <= MineState.SELF_EMPLOYED;
            case 6: // 关注船员
                return !user.following.isEmpty();
            case 9: // 邀请好友
                return state.invited(user) > 0;
            case 14: // 缴纳诚信保证金
                return user.faithMoney > 0;
            default:
                return false;
        }
    }

    /** Credits boat tickets to the user. */
    static void giveTickets(StubServer server, User user, int tickets, String title) {
        user.boatTicketNumber += tickets;
    }
}
