/*
 * Walks a new user from first launch through login, the welcome screen, first-run skill choice and
 * the main tabs, on simulated phones against one stub server shared by the class. Each test logs
 * the chat client out first, so every phone starts without a session. A second Phone.start in the
 * same test acts as a later launch, and the app's stored sign-in decides whether it opens on the
 * login screen or the main tabs.
 */
package com.sw.selfpropelledboat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chat.EMClient;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.SignIn;
import com.sw.selfpropelledboat.ui.fragment.SelfPropelledBoatFragment;
import com.sw.selfpropelledboat.ui.fragment.littlehelp.LittleHelperFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.MineFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.Phone;
import stubserver.StubServer;

/** Jobs S1–S4: launch, sign-in, first-run skills, the five tabs and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test is a new phone: no chat session is kept from the last one. */
    @Before
    public void newPhoneHasNoChatSession() {
        EMClient.getInstance().logout(true);
    }

    @Test
    public void s1_launchOpensLoginThenMainOnceSignedIn() {
        // Nothing is stored yet, so the first launch opens on login.
        Phone phone = Phone.start(server);
        assertTrue(phone.describe(), phone.top() instanceof LoginActivity);
        String number = SignIn.newPhone();
        SignIn.signIn(phone, server, number);
        // The login token is saved under KEY_USER_TOKEN in the "share_data" preferences and
        // matches the server's token for this user.
        assertEquals(server.user(number).token, RuntimeEnvironment.getApplication()
                .getSharedPreferences("share_data", 0).getAll().get("KEY_USER_TOKEN"));

        // A relaunch with the stored token skips login and opens the main tabs.
        Phone again = Phone.start(server);
        assertTrue(again.describe(), again.top() instanceof MainActivity);
    }

    @Test
    public void s2_signInShowsWelcomeWithCrewNumber() {
        Phone phone = Phone.start(server);
        String number = SignIn.newPhone();
        phone.click("btn_login");
        assertEquals("请输入手机号", phone.lastToast());
        phone.type("et_phone", number);
        phone.click("tv_get_verify");
        assertEquals("请输入图片验证码", phone.lastToast());
        assertNull(server.lastSmsCode(number));
        phone.click("btn_login");
        assertEquals("请输入验证码", phone.lastToast());

        phone.type("et_image_code", server.lastCaptchaText());
        phone.click("tv_get_verify");
        assertNotNull(server.lastSmsCode(number));
        TextView countdown = (TextView) phone.find("tv_get_verify");
        // After a code is sent, the button is either disabled or shows the countdown digits.
        assertTrue(countdown.getText().toString(), !countdown.isEnabled() || countdown.getText().toString().matches(".*\\d+.*"));
        // Chooses a code sure to be wrong: 111111 if the real one is 000000, otherwise 000000.
        phone.type("et_verify", "000000".equals(server.lastSmsCode(number)) ? "111111" : "000000");
        phone.click("btn_login");
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals("验证码错误", phone.lastToast());

        phone.type("et_verify", server.lastSmsCode(number));
        phone.click("btn_login");
        phone.waitUntil(() -> phone.top() instanceof WelcomeActivity, 5000);
        // The welcome screen shows the crew number the server assigned to this user.
        assertTrue(phone.texts().contains(server.user(number).boatmanNumber));
    }

    @Test
    public void s3_firstRunSkillsThenMainTabs() {
        Phone phone = Phone.start(server);
        String number = SignIn.newPhone();
        SignIn.signIn(phone, server, number);
        assertTrue(phone.top() instanceof WelcomeActivity);
        phone.click("btn_start");
        assertTrue(phone.describe(), phone.top() instanceof SelectMineLabelActivity);
        // Finishing without a skill is refused with the "please select a skill" toast.
        phone.click("tv_completed");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_input_select_skill), phone.lastToast());
        phone.click("tv_understand_more");
        assertTrue(phone.describe(), phone.texts().contains("技能标签"));
        phone.back();

        phone.click("text:LOGO设计");
        phone.click("tv_completed");
        phone.waitUntil(() -> phone.top() instanceof MainActivity, 5000);
        // "LOGO设计" is stored on the server as skill 1.
        assertTrue(server.user(number).skills.contains(1));
        // Finishing the first run also signs the chat client in, with the phone number as the user
        // name.
        assertEquals(number, EMClient.getInstance().getCurrentUser());
        // the welcome and skills screens are gone: two backs leave the app
        phone.back();
        phone.back();
        assertTrue(phone.describe(), phone.closed());
    }

    @Test
    public void s4_fiveTabsAndDoubleBackLeaves() {
        // The back stack holds the main tabs only, so the double back at the end closes the app.
        Phone phone = SignIn.newUserOnMain(server);
        FragmentActivity main = (FragmentActivity) phone.top();
        phone.click("text:小助手");
        assertTrue(visible(main, LittleHelperFragment.class));
        phone.click("text:我的");
        assertTrue(visible(main, MineFragment.class));
        assertTrue(!visible(main, LittleHelperFragment.class));

        // A screen that sends the user back to the boat tab's task list (onNewIntent type 2).
        main.startActivity(new Intent(main, MainActivity.class).putExtra("type", 2));
        phone.settle();
        assertTrue(phone.top() == main);
        assertTrue(visible(main, SelfPropelledBoatFragment.class));
        assertEquals(1, ((ViewPager) phone.find("viewPager")).getCurrentItem());

        phone.back();
        // The first back only shows the exit hint; a second back leaves.
        assertEquals("再点击一次返回退出自在舟", phone.lastToast());
        assertTrue(phone.top() == main);
        phone.back();
        assertTrue(phone.describe(), phone.closed());
    }

    /**
     * True when an added fragment of the given type is currently visible; tabs that are hidden but
     * still attached don't count.
     */
    private static boolean visible(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
