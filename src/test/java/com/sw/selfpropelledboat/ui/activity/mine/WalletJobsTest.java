/*
 * Tests of the wallet screens on a Robolectric phone against a stub server: pay password,
 * recharge, withdrawal, boat tickets, the bill, the integrity deposit, sponsoring and the to-do
 * list. Each test gets a new signed-in user from SignIn.newUserOnMain, and me() finds that user's
 * server record from the number the app stored in share_data. Balances are seeded through
 * WalletApi.credit or debit instead of screens. Payments through Alipay or WeChat end unpaid with
 * a 取消支付 toast, while balance payments complete. The assertions read the User fields that the
 * server updates, such as coin, faithMoney and boatTicketNumber.
 */
package com.sw.selfpropelledboat.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.sw.selfpropelledboat.SignIn;
import com.sw.selfpropelledboat.ui.activity.ForgetPassWordActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import device.Phone;
import stubserver.StubServer;
import stubserver.User;
import stubserver.WalletApi;
import stubserver.WalletState;

/** Jobs W1–W7 (wallet) and L5 (to-do list). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * All tests share this one server; each uses a new user, so no balances or passwords carry
     * from one test to the next.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newPhoneHasNoChatSession() {
        // The chat SDK is a process-wide singleton, so it is logged out here to keep a previous
        // user's session out of the next test.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void w6_setChangeAndForgetPayPassword() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = me(phone);
        openMine(phone);
        phone.click("iv_setting");
        phone.click("rl_pay_password_setting");
        assertTrue(phone.describe(), phone.top() instanceof PayPasswordSettingActivity);
        assertTrue(phone.describe(), phone.texts().contains("请设置6位数字支付密码"));
        phone.type("pay_password_input_view", "123456");
        phone.click("btn_next");
        // A different second entry gives the mismatch toast and leaves the screen on the confirm
        // step, so retyping 123456 completes the setting.
        phone.type("pay_password_input_view", "654321");
        phone.click("btn_next");
        assertEquals("两次输入的密码不一致，请重新输入", phone.lastToast());
        phone.type("pay_password_input_view", "123456");
        phone.click("btn_next");
        assertTrue(phone.describe(), phone.top() instanceof PayPasswordSettingSuccessActivity);
        assertTrue(WalletApi.payPasswordIs(server, user, "123456"));

        // change: the old one first
        phone.click("tv_completed");
        assertTrue(phone.describe(), phone.top() instanceof SettingActivity);
        phone.click("rl_pay_password_setting");
        // Changing a password asks for the old one first; 000000 does not match 123456 and is
        // refused.
        phone.type("pay_password_input_view", "000000");
        phone.click("btn_next");
        assertEquals("旧支付密码错误", phone.lastToast());
        phone.type("pay_password_input_view", "123456");
        phone.click("btn_next");
        phone.type("pay_password_input_view", "222222");
        phone.click("btn_next");
        phone.type("pay_password_input_view", "222222");
        phone.click("btn_next");
        assertTrue(phone.describe(), phone.top() instanceof PayPasswordSettingSuccessActivity);
        assertTrue(WalletApi.payPasswordIs(server, user, "222222"));

        // forgotten: from a payment's password window
        Phone again = Phone.start(server);
        openMine(again);
        again.click("rl_mine_wallet");
        again.click("btn_filter");
        again.type("et_price", "10");
        again.click("tv_next");
        again.click("btn_pay");
        again.click("tv_yiwan");
        assertTrue(again.describe(), again.top() instanceof ForgetPassWordActivity);
        again.click("tv_get_verify");
        assertEquals("验证码已发送", again.lastToast());
        // A wrong code is refused before any new password is asked for; the right one is read from
        // the server for this user.
        again.type("et_code", "99999x");
        again.click("btn_next");
        assertEquals("验证码错误", again.lastToast());
        again.type("et_code", WalletApi.lastPayCode(server, user));
        again.click("btn_next");
        again.type("pay_password_input_view", "333333");
        again.click("btn_next");
        again.type("pay_password_input_view", "333333");
        again.click("btn_next");
        assertTrue(again.describe(), again.top() instanceof PayPasswordSettingSuccessActivity);
        assertTrue(WalletApi.payPasswordIs(server, user, "333333"));
    }

    @Test
    public void w1_rechargeGoesToBillingWhichAnswersUnpaid() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = me(phone);
        openMine(phone);
        phone.click("rl_mine_wallet");
        phone.click("btn_money_filter");
        assertTrue(phone.describe(), phone.top() instanceof RechargeActivity);
        phone.click("tv_submit");
        assertEquals("请输入金额！", phone.lastToast());
        // An amount of 0 gives the same toast as an empty field.
        phone.type("et_money", "0");
        phone.click("tv_submit");
        assertEquals("请输入金额！", phone.lastToast());
        // Neither refused amount may create a pay order.
        assertNull(WalletApi.lastOrder(server, user));

        phone.type("et_money", "50");
        phone.click("tv_submit");
        phone.waitUntil(() -> "取消支付".equals(phone.lastToast()), 5000);
        WalletState.PayOrder order = WalletApi.lastOrder(server, user);
        assertEquals(WalletApi.PAY_RECHARGE, order.type);
        assertEquals(0, new BigDecimal(50).compareTo(order.amount));
        // Alipay is the default method and is stored as payType 1; choosing WeChat below stores 2.
        assertEquals(1, order.payType);
        // WeChat: the SDK finds no WeChat app, so nothing is paid either
        phone.click("rl_wechat_payment");
        phone.click("tv_submit");
        assertEquals(2, WalletApi.lastOrder(server, user).payType);
        assertTrue(phone.describe(), phone.top() instanceof RechargeActivity);
        // Neither method pays anything, so the balance stays zero and no bill exists.
        assertEquals(0, BigDecimal.ZERO.compareTo(user.coin));
        assertTrue(WalletApi.bills(server, user).isEmpty());
    }

    @Test
    public void w2_withdrawToAlipayWithPayPassword() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = me(phone);
        WalletApi.credit(server, user, new BigDecimal(200), WalletApi.RMB, WalletApi.TAG_RECHARGE, "充值", "测试");
        setPayPassword(phone, "123456");
        openMine(phone);
        phone.click("rl_mine_wallet");
        // The balance is shown with two decimals, so 200 appears as 200.00.
        assertEquals("200.00", ((TextView) phone.find("tv_money")).getText().toString());
        phone.click("btn_money_reset");
        phone.type("et_money_num", "5");
        phone.click("tv_next");
        // 5 is under the 10 yuan minimum for one withdrawal.
        assertEquals("单次提现金额区间为10元—5万元!", phone.lastToast());
        phone.type("et_money_num", "199.5");
        phone.click("tv_next");
        // 199.5 plus the 0.6% fee (about 1.20) comes to more than the 200 balance, so it is
        // refused even though 199.5 alone would fit.
        assertEquals("超出可用金额", phone.lastToast());
        phone.type("et_money_num", "100");
        // For 100 the 0.6% fee is 0.6, and it is shown as soon as the amount is typed.
        assertEquals("服务费：¥0.6", ((TextView) phone.find("tv_service_money")).getText().toString());
        phone.click("tv_service_money");
        assertTrue(phone.describe(), phone.describe().contains("0.6%的服务费"));
        phone.back();
        phone.click("tv_next");

        phone.type("et_name", "张三");
        phone.click("tv_withdraw");
        phone.type("pay_password_input_view", "000000");
        assertEquals("支付密码错误，请重新输入", phone.lastToast());
        phone.type("pay_password_input_view", "123456");
        // The pay password is checked first, and the empty account is caught only after the right
        // password is typed, so the withdrawal is submitted twice.
        assertEquals("账户号码不能为空哦！", phone.lastToast());
        phone.type("et_account", "zhangsan@example.com");
        phone.click("tv_withdraw");
        phone.type("pay_password_input_view", "123456");
        assertTrue(phone.describe(), phone.top() instanceof PaySuccessActivity);
        assertTrue(phone.texts().contains("提现已发起"));
        // Withdrawing 100 with a 0.6 fee takes 100.6: 200 − 100.6 leaves 99.4, and the bill
        // records −100.6.
        assertEquals(0, new BigDecimal("99.4").compareTo(user.coin));
        WalletState.Bill bill = WalletApi.bills(server, user).get(0);
        assertEquals(WalletApi.TAG_WITHDRAW, bill.tag);
        assertEquals(0, new BigDecimal("-100.6").compareTo(bill.money));
    }

    @Test
    public void w3_buyTicketsUnpaidByAlipayOrPaidFromBalance() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = me(phone);
        WalletApi.credit(server, user, new BigDecimal(100), WalletApi.RMB, WalletApi.TAG_RECHARGE, "充值", "测试");
        setPayPassword(phone, "123456");
        openMine(phone);
        phone.click("rl_mine_wallet");
        phone.click("btn_filter");
        assertTrue(phone.describe(), phone.top() instanceof TickeRechargeActivity);
        assertTrue(phone.describe(), phone.texts().contains("自定义充值金额（元）"));
        phone.click("tv_next");
        assertEquals("请输入金额！", phone.lastToast());
        phone.type("et_price", "10");
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof PaymentActivity);

        phone.click("rl_ali_pay_payment");
        phone.click("btn_pay");
        phone.waitUntil(() -> "取消支付".equals(phone.lastToast()), 5000);
        assertEquals(WalletApi.PAY_TICKETS, WalletApi.lastOrder(server, user).type);
        // The unpaid Alipay order adds no tickets.
        assertEquals(0, user.boatTicketNumber);

        phone.click("rl_balance_payment");
        phone.click("btn_pay");
        phone.type("pay_password_input_view", "123456");
        assertTrue(phone.describe(), phone.top() instanceof PaySuccessActivity);
        assertTrue(phone.texts().contains("余额支付"));
        // Paying 10 yuan from the balance buys 100 tickets and leaves 100 − 10 = 90.
        assertEquals(100, user.boatTicketNumber);
        assertEquals(0, new BigDecimal(90).compareTo(user.coin));
        phone.back();
        // Going back from the success screen skips the payment screen.
        assertFalse(phone.describe(), phone.top() instanceof PaymentActivity);
    }

    @Test
    public void w4_billListsMovementsByCurrencyAndFilter() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = me(phone);
        WalletApi.credit(server, user, new BigDecimal(100), WalletApi.RMB, WalletApi.TAG_RECHARGE, "充值", "支付宝支付");
        WalletApi.credit(server, user, new BigDecimal(50), WalletApi.TICKETS, WalletApi.TAG_NEWCOMER, "新人任务奖励", "完善资料");
        WalletApi.debit(server, user, new BigDecimal("20.5"), WalletApi.RMB, WalletApi.TAG_OTHER, "赞助自在舟", "余额支付");
        openMine(phone);
        phone.click("rl_bill");
        assertTrue(phone.describe(), phone.top() instanceof BillActivity);
        List<String> all = phone.texts();
        // Before any filter, the list holds both currencies, income and spending together.
        assertTrue(all.toString(), all.containsAll(java.util.Arrays.asList("+100.00", "+50.00", "-20.50", "新人任务奖励")));

        phone.click("tv_rmb");
        List<String> rmb = phone.texts();
        assertTrue(rmb.toString(), rmb.contains("+100.00") && rmb.contains("-20.50") && !rmb.contains("+50.00"));
        phone.click("tv_ticket");
        List<String> tickets = phone.texts();
        assertTrue(tickets.toString(), tickets.contains("+50.00") && !tickets.contains("+100.00"));

        phone.click("tv_all");
        phone.click("tv_filter");
        phone.click("tv_only_look_expenditure");
        phone.click("tv_filter");
        List<String> spent = phone.texts();
        assertTrue(spent.toString(), spent.contains("-20.50") && !spent.contains("+100.00") && !spent.contains("+50.00"));

        // This reward is added after the bill screen has loaded, so it appears only after a filter
        // reloads the list.
        WalletApi.credit(server, user, new BigDecimal(5), WalletApi.RMB, WalletApi.TAG_REWARD_IN, "被打赏", "创作");
        phone.click("tv_filter");
        phone.click("tv_only_look_expenditure");
        phone.click("tv_other");
        phone.click("tv_filter");
        List<String> other = phone.texts();
        // The other-category view shows the 20.50 spending but neither the recharge nor the new
        // reward.
        assertTrue(other.toString(), other.contains("-20.50") && !other.contains("+100.00") && !other.contains("+5.00"));
        phone.click("tv_filter");
        phone.click("tv_beireward");
        phone.click("tv_filter");
        List<String> rewarded = phone.texts();
        assertTrue(rewarded.toString(), rewarded.contains("+5.00") && !rewarded.contains("-20.50"));
    }

    @Test
    public void w5_integrityDepositPayTopUpAndTakeBack() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = me(phone);
        WalletApi.credit(server, user, new BigDecimal(500), WalletApi.RMB, WalletApi.TAG_RECHARGE, "充值", "测试");
        setPayPassword(phone, "123456");
        openMine(phone);
        phone.click("rl_integrity_guarantee");
        phone.click("btn_to_pay");
        phone.type("et_num", "50");
        phone.click("btn_to_pay");
        // A first deposit under 100 is refused.
        assertEquals("诚信保证金最低缴纳标准为100元哦～", phone.lastToast());
        phone.type("et_num", "200");
        phone.click("cb_original");
        phone.click("btn_to_pay");
        assertTrue(phone.describe(), phone.top() instanceof PayIntegrityDepositActivity);
        phone.click("rb_alipay_payment");
        phone.click("btn_to_pay");
        phone.waitUntil(() -> "取消支付".equals(phone.lastToast()), 5000);
        assertEquals(WalletApi.PAY_DEPOSIT, WalletApi.lastOrder(server, user).type);
        // The unpaid Alipay order leaves the deposit at 0.
        assertEquals(0, user.faithMoney);

        phone.click("rb_balance_payment");
        phone.click("btn_to_pay");
        phone.type("pay_password_input_view", "123456");
        assertTrue(phone.describe(), phone.top() instanceof PaySuccessActivity);
        assertEquals(200, user.faithMoney);
        phone.click("tv_share");
        // The deposit screen shows the amount with one decimal, as 200.0.
        assertEquals("200.0", ((TextView) phone.find("tv_money")).getText().toString());

        // top up: the first deposit's minimum no longer applies
        phone.click("text:增加保证金");
        // The checkbox comes back already ticked on a top-up, so it is not tapped again.
        assertTrue(((android.widget.CheckBox) phone.find("cb_original")).isChecked());
        phone.type("et_num", "50");
        // The first tap confirms the amount on the deposit screen and the second pays on the
        // payment screen, where the balance method is still chosen.
        phone.click("btn_to_pay");
        phone.click("btn_to_pay");
        phone.type("pay_password_input_view", "123456");
        assertTrue(phone.describe(), phone.top() instanceof PaySuccessActivity);
        assertEquals(250, user.faithMoney);
        // Two balance payments, 200 and 50, leave 500 − 250 = 250.
        assertEquals(0, new BigDecimal(250).compareTo(user.coin));

        // take it back
        phone.click("tv_share");
        phone.click("iv_more");
        phone.click("ll_share");
        phone.click("tv_certain");
        assertTrue(phone.describe(), phone.top() instanceof ReturnBondSuccessActivity);
        // Taking the deposit back returns all 250 to the balance, which is again 500.
        assertEquals(0, user.faithMoney);
        assertEquals(0, new BigDecimal(500).compareTo(user.coin));
    }

    @Test
    public void w7_sponsorUsFromTheMineTab() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = me(phone);
        openMine(phone);
        phone.click("rl_sponsor_us");
        assertTrue(phone.describe(), phone.top() instanceof SponsorUsActivity);
        phone.click("tv_submit");
        assertEquals("请输入金额！", phone.lastToast());
        phone.type("et_money", "1");
        phone.click("tv_submit");
        // The amount must be more than 1 and at most 1000, so 1 and 1001 are both refused.
        assertEquals("赞助金额必须大于1元", phone.lastToast());
        phone.type("et_money", "1001");
        phone.click("tv_submit");
        assertEquals("赞助金额不能大于1000元", phone.lastToast());
        phone.type("et_money", "20");
        phone.click("tv_submit");
        // A valid amount with no payment method chosen is refused too.
        assertEquals("请选择支付方式", phone.lastToast());

        phone.click("rb_alipay");
        phone.click("tv_submit");
        phone.waitUntil(() -> "取消支付".equals(phone.lastToast()), 5000);
        assertEquals(WalletApi.PAY_SPONSOR, WalletApi.lastOrder(server, user).type);
        phone.click("rb_balance");
        phone.click("tv_submit");
        // The new user has no balance, so paying the 20 from it is refused.
        assertEquals("余额不足", phone.lastToast());

        // After the credit, the same screen is submitted again with the balance method still
        // chosen.
        WalletApi.credit(server, user, new BigDecimal(50), WalletApi.RMB, WalletApi.TAG_RECHARGE, "充值", "测试");
        phone.click("tv_submit");
        // the screen closes on success; the tab below may toast on its own
        assertTrue(phone.lastToast(), ShadowToast.showedToast("赞助成功，感谢您的支持"));
        assertFalse(phone.describe(), phone.top() instanceof SponsorUsActivity);
        // 50 credited minus the 20 sponsored leaves 30, and the newest bill carries the sponsor
        // title.
        assertEquals(0, new BigDecimal(30).compareTo(user.coin));
        assertEquals("赞助自在舟", WalletApi.bills(server, user).get(0).title);
    }

    @Test
    public void l5_addAndRemoveWrittenToDos() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = me(phone);
        phone.click("text:小助手");
        phone.click("tv_upcoming");
        phone.click("tv_add");
        phone.click("tv_submit");
        // An empty to-do is refused.
        assertEquals("不能为空哦！", phone.lastToast());
        phone.type("edit_deal", "买菜");
        phone.click("tv_submit");
        assertEquals("添加待办成功", phone.lastToast());
        phone.click("tv_add");
        phone.type("edit_deal", "写周报");
        phone.click("tv_submit");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("买菜", "写周报")));

        // the newest is first: take it off
        phone.click("iv_share");
        phone.click("text:移出待办");
        assertEquals("取消该待办任务成功", phone.lastToast());
        assertTrue(phone.texts().toString(), phone.texts().contains("买菜") && !phone.texts().contains("写周报"));
        // A fresh launch reloads the list from the server, which shows the removal was stored
        // there.
        Phone again = Phone.start(server);
        again.click("text:小助手");
        again.click("tv_upcoming");
        assertTrue(again.texts().toString(), again.texts().contains("买菜") && !again.texts().contains("写周报"));
    }

    // ---- helpers ----

    /** Sets the pay password through Mine → settings, ending back on the Mine tab. */
    private static void setPayPassword(Phone phone, String password) {
        openMine(phone);
        phone.click("iv_setting");
        phone.click("rl_pay_password_setting");
        phone.type("pay_password_input_view", password);
        phone.click("btn_next");
        phone.type("pay_password_input_view", password);
        phone.click("btn_next");
        // Going back from the settings screen after the success screen ends on the main tabs,
        // which the assertion checks.
        phone.click("tv_completed");
        phone.back();
        assertTrue(phone.describe(), phone.top() instanceof com.sw.selfpropelledboat.ui.activity.MainActivity);
    }

    private static User me(Phone phone) {
        // The signed-in number is read from the app's share_data preferences under KEY_USER_PHONE
        // and mapped to the server's User, which the test then reads directly.
        String number = (String) phone.top().getSharedPreferences("share_data", 0).getAll().get("KEY_USER_PHONE");
        User user = server.user(number);
        assertNotNull(number, user);
        return user;
    }

    /** The Mine tab, once its summary has loaded. */
    private static void openMine(Phone phone) {
        phone.click("text:我的");
        // The tab counts as loaded once the ticket count shows its ₮ prefix; polling for up to
        // 5000 ms keeps clicks from landing before the summary arrives.
        phone.waitUntil(() -> {
            TextView tickets = (TextView) phone.find("tv_ticket_num");
            return tickets != null && tickets.getText().toString().startsWith("₮");
        }, 5000);
    }
}
