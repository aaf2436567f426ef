package com.sw.selfpropelledboat.ui.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hyphenate.chat.EMClient;
import com.sw.selfpropelledboat.SignIn;
import com.sw.selfpropelledboat.ui.activity.LoginActivity;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.mine.SettingActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.Phone;
import stubserver.StubServer;

/** Jobs S5 and M1–M14: the Mine tab and the account. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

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
    public void s5_logOutFromSettings() {
        Phone phone = SignIn.newUserOnMain(server);
        phone.click("text:我的");
        phone.click("iv_setting");
        assertTrue(phone.describe(), phone.top() instanceof SettingActivity);
        phone.click("tv_login_out");
        phone.click("tv_cancel");
        assertTrue(phone.top() instanceof SettingActivity);
        assertTrue(token() != null);

        phone.click("tv_login_out");
        phone.click("tv_certain");
        assertTrue(phone.describe(), phone.top() instanceof LoginActivity);
        assertNull(token());
        assertNull(EMClient.getInstance().getCurrentUser());
        Phone again = Phone.start(server);
        assertTrue(again.describe(), again.top() instanceof LoginActivity);
    }

    private static Object token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).getAll().get("KEY_USER_TOKEN");
    }
}
