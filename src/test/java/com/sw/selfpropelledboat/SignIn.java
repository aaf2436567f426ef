package com.sw.selfpropelledboat;

import static org.junit.Assert.assertTrue;

import com.hyphenate.chat.EMClient;
import com.sw.selfpropelledboat.ui.activity.LoginActivity;
import com.sw.selfpropelledboat.ui.activity.MainActivity;

import device.Phone;
import stubserver.StubServer;

/** Test helper: gets a user through the app's own sign-in screens. */
public final class SignIn {

    private static int phones;

    private SignIn() {
    }

    /** A phone number no test has used yet in this JVM. */
    public static String newPhone() {
        return String.format("1380000%04d", ++phones);
    }

    /** From the login screen: phone, image code, SMS code, log in. */
    public static void signIn(Phone phone, StubServer server, String number) {
        assertTrue(phone.describe(), phone.top() instanceof LoginActivity);
        phone.type("et_phone", number);
        phone.type("et_image_code", server.lastCaptchaText());
        phone.click("tv_get_verify");
        phone.type("et_verify", server.lastSmsCode(number));
        phone.click("btn_login");
        phone.waitUntil(() -> !(phone.top() instanceof LoginActivity), 5000);
    }

    /**
     * A new phone (no chat session kept), launched; the user signs in, a new user picks the
     * first skill on the first run. Ends on the main tabs.
     */
    public static Phone onMain(StubServer server, String number) {
        EMClient.getInstance().logout(true);
        Phone phone = Phone.start(server);
        signIn(phone, server, number);
        if (!(phone.top() instanceof MainActivity)) {
            phone.click("btn_start");
            phone.click("text:LOGO设计");
            phone.click("tv_completed");
            phone.waitUntil(() -> phone.top() instanceof MainActivity, 5000);
        }
        return phone;
    }

    /** A new user on the main tabs, with a back stack of the main tabs alone (a later launch). */
    public static Phone newUserOnMain(StubServer server) {
        onMain(server, newPhone());
        Phone phone = Phone.start(server);
        assertTrue(phone.describe(), phone.top() instanceof MainActivity);
        return phone;
    }
}
