package com.sw.selfpropelledboat.ui.activity.mine;

import static org.junit.Assert.assertEquals;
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
        phone.type("pay_password_input_view", "123456");
        phone.click("btn_next");
        phone.type("pay_password_input_view", "654321");
        phone.click("btn_next");
        assertEquals("两次输入的密码不一致，请重新输入", phone.lastToast());
        phone.type("pay_password_input_view", "123456");
        phone.click("btn_next");
        assertTrue(phone.describe(), phone.top() instanceof PayPasswordSettingSuccessActivity);
        assertTrue(WalletApi.payPasswordIs(server, user, "123456"));

        // change: the old one first (the first step's screen stays below the success screen)
        phone.click("tv_completed");
        phone.back();
        assertTrue(phone.describe(), phone.top() instanceof SettingActivity);
        phone.click("rl_pay_password_setting");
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

    // ---- helpers ----

    private static User me(Phone phone) {
        String number = (String) phone.top().getSharedPreferences("share_data", 0).getAll().get("KEY_USER_PHONE");
        User user = server.user(number);
        assertNotNull(number, user);
        return user;
    }

    /** The Mine tab, once its summary has loaded. */
    private static void openMine(Phone phone) {
        phone.click("text:我的");
        phone.waitUntil(() -> {
            TextView tickets = (TextView) phone.find("tv_ticket_num");
            return tickets != null && tickets.getText().toString().startsWith("₮");
        }, 5000);
    }
}
