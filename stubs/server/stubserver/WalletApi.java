/*
 * Stand-in for the app's backend: money and the to-do list.
 *
 * Endpoints: api/hasSetPayPassword, api/payPassword, api/examineOldPayPassword, api/getPayCode,
 * api/pay, api/exchange, api/personalBill, api/withDraw, api/support, api/reward,
 * api/initFaithMoney, api/payFaithMoney, api/quota, api/addToDeal, api/dealList, api/writeDeal,
 * api/delDeal.
 *
 * Billing: Alipay and WeChat are billing. api/pay only makes an unpaid order (PayOrder) and
 * answers what the app hands to the billing stand-in, which answers unpaid, so nothing is
 * credited. Paying from the in-app balance is real: it debits the user and records a bill.
 *
 * For other areas (all in package stubserver, call them inside a handler or lock on the store):
 *   WalletApi.debit(server, user, amount, WalletApi.RMB|TICKETS, WalletApi.TAG_..., title, description)
 *       takes money from the user and records a bill; throws ApiError "余额不足" (RMB) or
 *       "船票不足" (tickets) when short, with nothing changed.
 *   WalletApi.credit(server, user, amount, currency, tag, title, description)
 *       gives money and records a bill.
 *   WalletApi.checkPayPassword(server, user, password)
 *       throws ApiError "请先设置支付密码" / "旧支付密码错误" (the text the app matches).
 *   WalletApi.rewardTarget(server, SORT_CREATION|SORT_MANUSCRIPT|SORT_SERVICE, target)
 *       lets api/reward find who is rewarded (target.ownerOf(itemId), null = no such item) and
 *       tells target.rewarded(itemId, tickets) after; rewarded(server, sort, itemId) sums the
 *       tickets an item got.
 *   WalletApi.dealTask(server, (taskId, viewer) -> task card map or null)
 *       lets api/addToDeal / api/dealList show tasks (the Upcoming bean's task fields);
 *       inDeals(server, user, taskId) says whether a task is on the user's to-do list (hasAdd).
 *   WalletApi.onPaid(server, PAY_..., order -> ...) runs when an order of that type is paid.
 * Bill tags are the app's bill filter codes: 1 recharge, 2 withdraw, 3 task, 4 service,
 * 5 ticket dividend, 6 reward given, 7 reward received, 8 newcomer task, 9 other.
 *
 * For tests: credit(...) gives a user a balance; markPaid(server, orderId) sets an order to paid
 * (the store set to paid), as if billing had answered paid.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WalletApi {

    /** currencyType of a bill: yuan, boat tickets. */
    public static final int RMB = 0;
    public static final int TICKETS = 1;

    /** Bill filter codes (BillFilterPopupWindow). */
    public static final int TAG_RECHARGE = 1;
    public static final int TAG_WITHDRAW = 2;
    public static final int TAG_TASK = 3;
    public static final int TAG_SERVICE = 4;
    public static final int TAG_DIVIDEND = 5;
    public static final int TAG_REWARD_OUT = 6;
    public static final int TAG_REWARD_IN = 7;
    public static final int TAG_NEWCOMER = 8;
    public static final int TAG_OTHER = 9;
    /** budget / tag values that mean "all". */
    private static final int ALL_BUDGET = 2;
    private static final int ALL_TAGS = 10;
    private static final int ALL_CURRENCIES = 2;

    /** api/pay "type": what an order buys, as the app's callers send it. */
    public static final int PAY_RECHARGE = 0;
    public static final int PAY_TICKETS = 1;
    public static final int PAY_TASK_REWARD = 2;
    public static final int PAY_SERVICE = 3;
    public static final int PAY_DEPOSIT = 4;
    public static final int PAY_SPONSOR = 5;
    public static final int PAY_ADD_DELAY = 6;
    /** api/pay "payType". */
    private static final int ALIPAY = 1;
    private static final int WECHAT = 2;

    /** api/reward sortId, the same codes as api/likeThis. */
    public static final int SORT_CREATION = 1;
    public static final int SORT_MANUSCRIPT = 2;
    public static final int SORT_SERVICE = 3;

    /** Notice kind of tickets (NoticeApi). */
    private static final int NOTICE_TICKET = 6;
    /** Boat tickets per yuan. */
    private static final int TICKETS_PER_YUAN = 10;
    /** Withdrawal fee rate and floor. */
    private static final BigDecimal WITHDRAW_FEE_RATE = new BigDecimal("0.006");
    private static final BigDecimal WITHDRAW_FEE_MIN = new BigDecimal("0.1");
    private static final BigDecimal FIRST_DEPOSIT_MIN = new BigDecimal(100);

    /** A kind of rewardable item: its owner (null when there is no such item), told of each reward. */
    public interface RewardTarget {
        User ownerOf(int itemId);

        /** Called after tickets went to the item's owner (e.g. to add them to the item's count). */
        default void rewarded(int itemId, int tickets) {
        }
    }

    /** A task as a to-do row shows it (Upcoming fields), seen by viewer; null when gone. */
    public interface DealTask {
        Map<String, Object> card(int taskId, User viewer);
    }

    /** What a paid order does besides its bill. */
    public interface PaidHandler {
        void paid(WalletState.PayOrder order);
    }

    private WalletApi() {
    }

    static void register(StubServer server) {
        server.route("GET", "api/hasSetPayPassword", true,
                call -> Reply.ok("获取成功", state(server).payPasswords.containsKey(call.user.id) ? 1 : 0));
        server.route("POST", "api/payPassword", true, call -> payPassword(server, call));
        server.route("POST", "api/examineOldPayPassword", true, call -> {
            checkPayPassword(server, call.user, call.str("payPassword"));
            return Reply.ok("旧支付密码正确", null);
        });
        server.route("GET", "api/getPayCode", true, call -> getPayCode(server, call.user));
        server.route("POST", "api/pay", true, call -> pay(server, call));
        server.route("POST", "api/exchange", true, call -> exchange(server, call));
        server.route("GET", "api/personalBill", true, call -> personalBill(server, call));
        server.route("POST", "api/withDraw", true, call -> withDraw(server, call));
        server.route("POST", "api/support", true, call -> support(server, call));
        server.route("POST", "api/reward", true, call -> reward(server, call));
        server.route("GET", "api/initFaithMoney", true, call -> initFaithMoney(server, call.user));
        server.route("POST", "api/payFaithMoney", true, call -> payFaithMoney(server, call));
        server.route("POST", "api/quota", true, call -> quota(server, call));
        server.route("POST", "api/addToDeal", true, call -> addToDeal(server, call));
        server.route("POST", "api/dealList", true, call -> dealList(server, call));
        server.route("POST", "api/writeDeal", true, call -> writeDeal(server, call));
        server.route("POST", "api/delDeal", true, call -> delDeal(server, call));
    }

    static WalletState state(StubServer server) {
        return server.store.part(WalletState.class, WalletState::new);
    }

    // ---- the money API for other areas and tests ----

    /** Takes amount (yuan or tickets) from the user and records a bill; refused when short. */
    public static WalletState.Bill debit(StubServer server, User user, BigDecimal amount, int currency, int tag,
                                         String title, String description) {
        synchronized (server.store) {
            if (amount.signum() <= 0) {
                throw new ApiError("金额必须大于0");
            }
            if (currency == TICKETS) {
                if (user.boatTicketNumber < amount.intValueExact()) {
                    throw new ApiError("船票不足");
                }
                user.boatTicketNumber -= amount.intValueExact();
            } else {
                if (user.coin.compareTo(amount) < 0) {
                    throw new ApiError("余额不足");
                }
                user.coin = user.coin.subtract(amount);
            }
            return bill(server, user, currency, amount.negate(), tag, title, description);
        }
    }

    /** Gives amount (yuan or tickets) to the user and records a bill. */
    public static WalletState.Bill credit(StubServer server, User user, BigDecimal amount, int currency, int tag,
                                          String title, String description) {
        synchronized (server.store) {
            if (amount.signum() <= 0) {
                throw new ApiError("金额必须大于0");
            }
            if (currency == TICKETS) {
                user.boatTicketNumber += amount.intValueExact();
            } else {
                user.coin = user.coin.add(amount);
            }
            return bill(server, user, currency, amount, tag, title, description);
        }
    }

    /** Refused unless the password is the user's pay password. */
    static void checkPayPassword(StubServer server, User user, String password) {
        String set = state(server).payPasswords.get(user.id);
        if (set == null) {
            throw new ApiError("请先设置支付密码");
        }
        if (!set.equals(password)) {
            throw new ApiError("旧支付密码错误");
        }
    }

    static void rewardTarget(StubServer server, int sortId, RewardTarget target) {
        state(server).rewardTargets.put(sortId, target);
    }

    /** Tickets rewarded to one item so far. */
    static int rewarded(StubServer server, int sortId, int itemId) {
        int sum = 0;
        for (WalletState.Reward reward : state(server).rewards) {
            if (reward.sortId == sortId && reward.itemId == itemId) {
                sum += reward.tickets;
            }
        }
        return sum;
    }

    static void dealTask(StubServer server, DealTask dealTask) {
        state(server).dealTask = dealTask;
    }

    /** Whether the task is on the user's to-do list. */
    static boolean inDeals(StubServer server, User user, int taskId) {
        return findTaskDeal(state(server), user, taskId) != null;
    }

    static void onPaid(StubServer server, int payType, PaidHandler handler) {
        state(server).paidHandlers.put(payType, handler);
    }

    /** Whether this is the user's pay password (for tests). */
    public static boolean payPasswordIs(StubServer server, User user, String password) {
        synchronized (server.store) {
            return password.equals(state(server).payPasswords.get(user.id));
        }
    }

    /** The code api/getPayCode "texted" to the user last, or null (for tests). */
    public static String lastPayCode(StubServer server, User user) {
        synchronized (server.store) {
            return state(server).payCodes.get(user.id);
        }
    }

    /** The order api/pay made last for this user, or null (for tests). */
    public static WalletState.PayOrder lastOrder(StubServer server, User user) {
        synchronized (server.store) {
            WalletState.PayOrder last = null;
            for (WalletState.PayOrder order : state(server).orders.values()) {
                if (order.userId == user.id && (last == null || order.id > last.id)) {
                    last = order;
                }
            }
            return last;
        }
    }

    /** The user's bills, newest first (for tests). */
    public static List<WalletState.Bill> bills(StubServer server, User user) {
        synchronized (server.store) {
            List<WalletState.Bill> result = new ArrayList<>();
            for (WalletState.Bill bill : state(server).bills) {
                if (bill.userId == user.id) {
                    result.add(0, bill);
                }
            }
            return result;
        }
    }

    /**
     * Sets an order to paid, as billing would on a finished payment (tests only: the store set
     * to paid). Credits what it bought and records its bills; a second call does nothing.
     */
    public static void markPaid(StubServer server, int orderId) {
        synchronized (server.store) {
            WalletState state = state(server);
            WalletState.PayOrder order = state.orders.get(orderId);
            if (order == null || order.paid) {
                return;
            }
            order.paid = true;
            User user = server.store.usersById.get(order.userId);
            String via = order.payType == WECHAT ? "微信支付" : "支付宝支付";
            switch (order.type) {
                case PAY_RECHARGE:
                    credit(server, user, order.amount, RMB, TAG_RECHARGE, "充值", via);
                    break;
                case PAY_TICKETS:
                    bill(server, user, RMB, order.amount.negate(), TAG_OTHER, "购买船票", via);
                    credit(server, user, ticketsFor(order.amount), TICKETS, TAG_RECHARGE, "船票充值", via);
                    break;
                case PAY_DEPOSIT:
                    bill(server, user, RMB, order.amount.negate(), TAG_OTHER, "缴纳诚信保证金", via);
                    addDeposit(state, user, order.amount.intValue(), order.extras.get("original"),
                            order.extras.get("afterSale"), order.extras.get("accomplish"));
                    break;
                case PAY_SPONSOR:
                    bill(server, user, RMB, order.amount.negate(), TAG_OTHER, "赞助自在舟", via);
                    break;
                case PAY_TASK_REWARD:
                case PAY_ADD_DELAY:
                    bill(server, user, RMB, order.amount.negate(), TAG_TASK,
                            order.type == PAY_TASK_REWARD ? "托管赏金" : "任务加价", via);
                    break;
                default:
                    bill(server, user, RMB, order.amount.negate(), TAG_SERVICE, "购买服务", via);
                    break;
            }
            PaidHandler handler = state.paidHandlers.get(order.type);
            if (handler != null) {
                handler.paid(order);
            }
        }
    }

    // ---- pay password ----

    private static Reply payPassword(StubServer server, Call call) {
        String password = call.required("payPassword", "支付密码不能为空");
        if (!password.matches("\\d{6}")) {
            throw new ApiError("支付密码必须为6位数字");
        }
        state(server).payPasswords.put(call.user.id, password);
        return Reply.ok("支付密码设置成功", null);
    }

    /** A code for the forgot-password screen: "texted" to the user's phone and answered as data. */
    private static Reply getPayCode(StubServer server, User user) {
        String code = String.format("%06d", server.store.random.nextInt(1000000));
        state(server).payCodes.put(user.id, code);
        System.out.println("[sms] " + user.phone + ": " + code);
        return Reply.ok("验证码已发送", code);
    }

    // ---- payments ----

    /**
     * An order for Alipay (data.aliPay, the order string) or WeChat (data.appId... for PayReq).
     * Nothing is credited until billing reports it paid.
     */
    private static Reply pay(StubServer server, Call call) {
        WalletState state = state(server);
        int type = call.intValue("type", -1);
        if (type < PAY_RECHARGE || type > PAY_ADD_DELAY) {
            throw new ApiError("订单类型不存在");
        }
        int payType = call.intValue("payType", -1);
        if (payType != ALIPAY && payType != WECHAT) {
            throw new ApiError("请选择支付方式");
        }
        BigDecimal amount = amount(call.str("amount"), "请输入金额！");
        Integer itemId = call.str("itemId") == null ? null : call.intValue("itemId", 0);
        if ((type == PAY_TASK_REWARD || type == PAY_SERVICE || type == PAY_ADD_DELAY) && itemId == null) {
            throw new ApiError("订单不存在");
        }
        if (type == PAY_SPONSOR && (amount.compareTo(BigDecimal.ONE) <= 0 || amount.compareTo(new BigDecimal(1000)) > 0)) {
            throw new ApiError("赞助金额须大于1元且不超过1000元");
        }
        if (type == PAY_DEPOSIT && call.user.faithMoney <= 0 && amount.compareTo(FIRST_DEPOSIT_MIN) < 0) {
            throw new ApiError("诚信保证金最低缴纳标准为100元哦～");
        }
        WalletState.PayOrder order = new WalletState.PayOrder(state.nextOrderId++, call.user.id, type, itemId, amount, payType);
        for (String extra : new String[]{"days", "safe", "original", "afterSale", "accomplish"}) {
            order.extras.put(extra, call.intValue(extra, -1));
        }
        state.orders.put(order.id, order);
        String outTradeNo = String.format("SPB%08d", order.id);
        String amountText = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        Map<String, Object> data = Reply.obj("orderId", order.id);
        if (payType == ALIPAY) {
            data.put("aliPay", "app_id=" + System.getProperty("selfpropelledboat.alipayAppId", "")
                    + "&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + outTradeNo
                    + "&total_amount=" + amountText + "&subject=" + orderTitle(type)
                    + "&timestamp=" + System.currentTimeMillis());
        } else {
            data.put("appId", System.getProperty("selfpropelledboat.wechatAppId", ""));
            data.put("partnerId", "");
            data.put("prepayId", "wx" + server.store.randomHex(12));
            data.put("nonceStr", server.store.randomHex(8));
            data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("paySign", server.store.randomHex(16));
        }
        return Reply.ok("下单成功", data);
    }

    /** Boat tickets bought from the balance: boatTicket tickets cost boatTicket / 10 yuan. */
    private static Reply exchange(StubServer server, Call call) {
        int tickets = call.intValue("boatTicket", 0);
        if (tickets <= 0) {
            throw new ApiError("请输入金额！");
        }
        BigDecimal yuan = new BigDecimal(tickets).divide(new BigDecimal(TICKETS_PER_YUAN));
        debit(server, call.user, yuan, RMB, TAG_OTHER, "购买船票", tickets + "张船票");
        credit(server, call.user, new BigDecimal(tickets), TICKETS, TAG_RECHARGE, "船票充值", "余额支付");
        return Reply.ok("兑换成功", null);
    }

    /** Withdrawal to Alipay (type 0): 10 to 50000 yuan plus a 0.6% fee (at least 0.1). */
    private static Reply withDraw(StubServer server, Call call) {
        if (call.intValue("type", 0) != 0) {
            throw new ApiError("提现到微信，功能正在开通中。请先使用支付宝提现吧！");
        }
        BigDecimal amount = amount(call.str("transAmount"), "请输入提现的金额!");
        if (amount.compareTo(BigDecimal.TEN) < 0 || amount.compareTo(new BigDecimal(50000)) > 0) {
            throw new ApiError("单次提现金额区间为10元—5万元!");
        }
        String account = call.required("identity", "账户号码不能为空哦！");
        String name = call.required("name", "账户名称不能为空哦！");
        BigDecimal fee = amount.multiply(WITHDRAW_FEE_RATE).setScale(2, RoundingMode.HALF_UP).max(WITHDRAW_FEE_MIN);
        if (call.user.coin.compareTo(amount.add(fee)) < 0) {
            throw new ApiError("超出可用金额");
        }
        debit(server, call.user, amount.add(fee), RMB, TAG_WITHDRAW, "提现",
                "提现到支付宝 " + name + " " + account + "，服务费¥" + fee.toPlainString());
        return Reply.ok("提现已发起", null);
    }

    /** Sponsorship from the balance: more than 1 and at most 1000 yuan. */
    private static Reply support(StubServer server, Call call) {
        BigDecimal money = amount(call.str("money"), "请输入金额！");
        if (money.compareTo(BigDecimal.ONE) <= 0) {
            throw new ApiError("赞助金额必须大于1元");
        }
        if (money.compareTo(new BigDecimal(1000)) > 0) {
            throw new ApiError("赞助金额不能大于1000元");
        }
        debit(server, call.user, money, RMB, TAG_OTHER, "赞助自在舟", "余额支付");
        return Reply.ok("赞助成功，感谢您的支持", null);
    }

    /** Boat tickets from the caller to the owner of a creation, manuscript or service. */
    private static Reply reward(StubServer server, Call call) {
        WalletState state = state(server);
        int itemId = call.intValue("itemId", 0);
        int sortId = call.intValue("sortId", 0);
        String text = call.required("boatTicketNumber", "请选择打赏的船票数量");
        int tickets;
        try {
            tickets = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("船票数量不正确");
        }
        if (tickets <= 0) {
            throw new ApiError("不允许打赏0船票。");
        }
        RewardTarget target = state.rewardTargets.get(sortId);
        User owner = target == null ? null : target.ownerOf(itemId);
        if (owner == null) {
            throw new ApiError("打赏的内容不存在");
        }
        if (owner.id == call.user.id) {
            throw new ApiError("不能打赏自己哦！");
        }
        String what = sortId == SORT_CREATION ? "创作" : sortId == SORT_MANUSCRIPT ? "稿件" : "服务";
        BigDecimal amount = new BigDecimal(tickets);
        debit(server, call.user, amount, TICKETS, TAG_REWARD_OUT, "打赏", "打赏" + owner.nickname + "的" + what);
        credit(server, owner, amount, TICKETS, TAG_REWARD_IN, "被打赏", call.user.nickname + "打赏了你的" + what);
        state.rewards.add(new WalletState.Reward(sortId, itemId, call.user.id, owner.id, tickets, System.currentTimeMillis()));
        target.rewarded(itemId, tickets);
        SocialApi.notify(server.store, owner, call.user, NOTICE_TICKET, SocialApi.likeKind(sortId), itemId,
                call.user.nickname + "打赏了你的" + what + tickets + "张船票").tickets = tickets;
        return Reply.ok("打赏成功", null);
    }

    // ---- bills ----

    /** Newest first, filtered by currency (2 all), budget (0 income, 1 expense, 2 all) and tag (10 all). */
    private static Reply personalBill(StubServer server, Call call) {
        int currency = call.intValue("currencyType", ALL_CURRENCIES);
        int budget = call.intValue("budget", ALL_BUDGET);
        int tag = call.intValue("tag", ALL_TAGS);
        int page = Math.max(1, call.intValue("page", 1));
        int size = Math.max(1, call.intValue("size", 10));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (WalletState.Bill bill : bills(server, call.user)) {
            if ((currency != ALL_CURRENCIES && bill.currencyType != currency)
                    || (budget == 0 && bill.money.signum() < 0) || (budget == 1 && bill.money.signum() > 0)
                    || (tag != ALL_TAGS && bill.tag != tag)) {
                continue;
            }
            rows.add(Reply.obj("id", bill.id, "title", bill.title, "description", bill.description,
                    "money", bill.money, "currencyType", bill.currencyType, "tag", bill.tag, "updateTime", bill.time));
        }
        int from = Math.min(rows.size(), (page - 1) * size);
        return Reply.ok("获取成功", Reply.obj("list", rows.subList(from, Math.min(rows.size(), from + size))));
    }

    // ---- integrity deposit ----

    private static Reply initFaithMoney(StubServer server, User user) {
        WalletState.DepositItems items = state(server).deposit(user);
        return Reply.ok("获取成功", Reply.obj("faithMoney", user.faithMoney, "original", items.original,
                "afterSale", items.afterSale, "accomplish", items.accomplish));
    }

    /** The first deposit, from the balance: at least 100 yuan. */
    private static Reply payFaithMoney(StubServer server, Call call) {
        int money = call.intValue("money", 0);
        if (money <= 0) {
            throw new ApiError("请输入保证金金额。");
        }
        if (call.user.faithMoney <= 0 && money < FIRST_DEPOSIT_MIN.intValue()) {
            throw new ApiError("诚信保证金最低缴纳标准为100元哦～");
        }
        debit(server, call.user, new BigDecimal(money), RMB, TAG_OTHER, "缴纳诚信保证金", "余额支付");
        addDeposit(state(server), call.user, money, call.intValue("original", 0), call.intValue("afterSale", 0),
                call.intValue("accomplish", 0));
        return Reply.ok("缴纳成功", null);
    }

    /**
     * type 0: top up the deposit from the balance (number = yuan, with the guarantee items);
     * type 1: take back money yuan of the deposit into the balance.
     */
    private static Reply quota(StubServer server, Call call) {
        User user = call.user;
        int type = call.intValue("type", -1);
        if (type == 0) {
            int money = call.intValue("number", 0);
            if (money <= 0) {
                throw new ApiError("请输入保证金金额。");
            }
            if (user.faithMoney <= 0) {
                throw new ApiError("请先缴纳诚信保证金");
            }
            debit(server, user, new BigDecimal(money), RMB, TAG_OTHER, "增加诚信保证金", "余额支付");
            addDeposit(state(server), user, money, call.intValue("original", 0), call.intValue("afterSale", 0),
                    call.intValue("accomplish", 0));
            return Reply.ok("增加额度成功", null);
        }
        if (type == 1) {
            BigDecimal money = amount(call.str("money"), "请输入退还金额");
            if (user.faithMoney <= 0) {
                throw new ApiError("没有可退还的诚信保证金");
            }
            if (money.compareTo(new BigDecimal(user.faithMoney)) > 0 || money.stripTrailingZeros().scale() > 0) {
                throw new ApiError("退还金额不正确");
            }
            user.faithMoney -= money.intValue();
            if (user.faithMoney == 0) {
                state(server).deposits.remove(user.id);
            }
            credit(server, user, money.setScale(0, RoundingMode.UNNECESSARY), RMB, TAG_OTHER, "退还诚信保证金", "退回余额");
            return Reply.ok("退保成功", null);
        }
        throw new ApiError("操作类型不存在");
    }

    private static void addDeposit(WalletState state, User user, int money, Integer original, Integer afterSale,
                                   Integer accomplish) {
        user.faithMoney += money;
        WalletState.DepositItems items = state.deposit(user);
        // items once covered stay covered (the app shows them checked and locked)
        items.original |= original != null && original == 1 ? 1 : 0;
        items.afterSale |= afterSale != null && afterSale == 1 ? 1 : 0;
        items.accomplish |= accomplish != null && accomplish == 1 ? 1 : 0;
    }

    // ---- to-do ----

    /** Puts a task on the to-do list, or takes it off when it is there. */
    private static Reply addToDeal(StubServer server, Call call) {
        WalletState state = state(server);
        int taskId = call.intValue("id", 0);
        WalletState.Deal deal = findTaskDeal(state, call.user, taskId);
        if (deal != null) {
            state.deals.remove(deal);
            return Reply.ok("已从待办中移除", null);
        }
        if (state.dealTask == null || state.dealTask.card(taskId, call.user) == null) {
            throw new ApiError("任务不存在");
        }
        state.deals.add(new WalletState.Deal(state.nextDealId++, call.user.id, null, taskId, System.currentTimeMillis()));
        return Reply.ok("添加到待办成功", null);
    }

    /** The user's to-do rows, newest first: written notes (sort 1) and tasks (sort 2). */
    private static Reply dealList(StubServer server, Call call) {
        WalletState state = state(server);
        User user = call.user;
        int page = Math.max(1, call.intValue("page", 1));
        int size = Math.max(1, call.intValue("size", 10));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = state.deals.size() - 1; i >= 0; i--) {
            WalletState.Deal deal = state.deals.get(i);
            if (deal.userId != user.id) {
                continue;
            }
            Map<String, Object> row;
            if (deal.taskId == null) {
                row = Reply.obj("sort", 1, "msg", deal.msg, "nickname", user.nickname, "phone", user.phone,
                        "profile", user.profile, "hasAttestation", user.hasAttestation, "faithMoney", user.faithMoney);
            } else {
                Map<String, Object> card = state.dealTask == null ? null : state.dealTask.card(deal.taskId, user);
                if (card == null) {
                    continue; // the task is gone
                }
                row = Reply.obj("sort", 2);
                row.putAll(card);
                row.put("taskId", deal.taskId);
            }
            row.put("id", deal.id);
            rows.add(row);
        }
        int from = Math.min(rows.size(), (page - 1) * size);
        return Reply.ok("获取成功", rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static Reply writeDeal(StubServer server, Call call) {
        WalletState state = state(server);
        String msg = call.required("msg", "不能为空哦！");
        state.deals.add(new WalletState.Deal(state.nextDealId++, call.user.id, msg, null, System.currentTimeMillis()));
        return Reply.ok("添加待办成功", null);
    }

    private static Reply delDeal(StubServer server, Call call) {
        WalletState state = state(server);
        int id = call.intValue("id", 0);
        for (WalletState.Deal deal : state.deals) {
            if (deal.id == id && deal.userId == call.user.id) {
                state.deals.remove(deal);
                return Reply.ok("取消待办成功", null);
            }
        }
        throw new ApiError("待办不存在");
    }

    // ---- helpers ----

    private static WalletState.Deal findTaskDeal(WalletState state, User user, int taskId) {
        for (WalletState.Deal deal : state.deals) {
            if (deal.userId == user.id && deal.taskId != null && deal.taskId == taskId) {
                return deal;
            }
        }
        return null;
    }

    private static WalletState.Bill bill(StubServer server, User user, int currency, BigDecimal money, int tag,
                                         String title, String description) {
        WalletState state = state(server);
        WalletState.Bill bill = new WalletState.Bill(state.nextBillId++, user.id, currency, money, tag, title,
                description, System.currentTimeMillis());
        state.bills.add(bill);
        return bill;
    }

    /** A positive yuan amount with at most 2 decimals, as the app sends it ("25.5", "1.0E7"). */
    private static BigDecimal amount(String text, String missingMsg) {
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError(missingMsg);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("金额格式不正确");
        }
        if (amount.signum() <= 0) {
            throw new ApiError(missingMsg);
        }
        if (amount.stripTrailingZeros().scale() > 2) {
            throw new ApiError("金额最多两位小数");
        }
        return amount.stripTrailingZeros().scale() < 0 ? amount.setScale(0) : amount.stripTrailingZeros();
    }

    private static BigDecimal ticketsFor(BigDecimal yuan) {
        return yuan.multiply(new BigDecimal(TICKETS_PER_YUAN)).setScale(0, RoundingMode.DOWN);
    }

    private static String orderTitle(int type) {
        switch (type) {
            case PAY_RECHARGE:
                return "余额充值";
            case PAY_TICKETS:
                return "船票充值";
            case PAY_TASK_REWARD:
                return "托管赏金";
            case PAY_SERVICE:
                return "购买服务";
            case PAY_DEPOSIT:
                return "诚信保证金";
            case PAY_SPONSOR:
                return "赞助自在舟";
            default:
                return "任务加价";
        }
    }
}
