/*
 * Stand-in for the app's backend: the money area's state (pay passwords, bills, payment orders,
 * deposit items, rewards, to-do rows) and the hooks other areas register with WalletApi.
 * Fetched with store.part(WalletState.class, WalletState::new).
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WalletState {

    /** One money movement of one user, as api/personalBill lists it. */
    public static final class Bill {
        public final int id;
        public final int userId;
        /** WalletApi.RMB or WalletApi.TICKETS. */
        public final int currencyType;
        /** Signed: positive is income, negative is expense. */
        public final BigDecimal money;
        /** Bill filter code (WalletApi.TAG_...). */
        public final int tag;
        public final String title;
        public final String description;
        public final long time;

        Bill(int id, int userId, int currencyType, BigDecimal money, int tag, String title, String description, long time) {
            this.id = id;
            this.userId = userId;
            this.currencyType = currencyType;
            this.money = money;
            this.tag = tag;
            this.title = title;
            this.description = description;
            this.time = time;
        }
    }

    /** An order made by api/pay for Alipay or WeChat; paid only when billing says so. */
    public static final class PayOrder {
        public final int id;
        public final int userId;
        /** What is bought (WalletApi.PAY_...). */
        public final int type;
        /** The task, service order... it is about; null when none. */
        public final Integer itemId;
        public final BigDecimal amount;
        /** 1 Alipay, 2 WeChat. */
        public final int payType;
        /** Extra fields sent with it (days; safe, original, afterSale, accomplish), -1 when absent. */
        public final Map<String, Integer> extras = new HashMap<>();
        public boolean paid;

        PayOrder(int id, int userId, int type, Integer itemId, BigDecimal amount, int payType) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.itemId = itemId;
            this.amount = amount;
            this.payType = payType;
        }
    }

    /** Boat tickets given to a creation, manuscript or service. */
    public static final class Reward {
        public final int sortId;
        public final int itemId;
        public final int fromUserId;
        public final int toUserId;
        public final int tickets;
        public final long time;

        Reward(int sortId, int itemId, int fromUserId, int toUserId, int tickets, long time) {
            this.sortId = sortId;
            this.itemId = itemId;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.tickets = tickets;
            this.time = time;
        }
    }

    /** One row of a user's to-do list: a written note (taskId null) or a task. */
    public static final class Deal {
        public final int id;
        public final int userId;
        public final String msg;
        public final Integer taskId;
        public final long time;

        Deal(int id, int userId, String msg, Integer taskId, long time) {
            this.id = id;
            this.userId = userId;
            this.msg = msg;
            this.taskId = taskId;
            this.time = time;
        }
    }

    /** Guarantee items chosen with the integrity deposit (1 = covered). */
    static final class DepositItems {
        int original;
        int afterSale;
        int accomplish;
    }

    /** Pay password per user id, as the app sends it. */
    final Map<Integer, String> payPasswords = new HashMap<>();
    /** The last forgot-password code sent, per user id. */
    final Map<Integer, String> payCodes = new HashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final Map<Integer, PayOrder> orders = new HashMap<>();
    final Map<Integer, DepositItems> deposits = new HashMap<>();
    final List<Reward> rewards = new ArrayList<>();
    final List<Deal> deals = new ArrayList<>();

    /** Owners of rewardable items, by reward sortId (registered by the areas that hold them). */
    final Map<Integer, WalletApi.RewardTarget> rewardTargets = new HashMap<>();
    /** The task card of a to-do row (registered by the tasks area). */
    WalletApi.DealTask dealTask;
    /** What a paid order of each type does besides its bill (registered by other areas). */
    final Map<Integer, WalletApi.PaidHandler> paidHandlers = new HashMap<>();

    int nextBillId = 1;
    int nextOrderId = 1;
    int nextDealId = 1;

    DepositItems deposit(User user) {
        return deposits.computeIfAbsent(user.id, k -> new DepositItems());
    }
}
