/*
 * Drives LoginModelImpl against a stub server: fetch a captcha, request an SMS code with a wrong
 * and then the right captcha text, and log in with a wrong and then the right code. The server is
 * started once for the class, and its address goes into a system property before any test builds a
 * model. Each call is taken with blockingFirst, so the test reads the answer synchronously.
 */
package com.sw.selfpropelledboat.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sw.selfpropelledboat.bean.ImageCodeBean;
import com.sw.selfpropelledboat.bean.LoginBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The data layer of sign-in: LoginModelImpl through RetrofitClient and the base URL setting. */
@RunWith(RobolectricTestRunner.class)
public class LoginModelImplTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Set in @BeforeClass so the base URL setting already points at the stub server when the
        // test creates its LoginModelImpl.
        System.setProperty("selfpropelledboat.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void captchaSmsCodeAndLogin() {
        LoginModelImpl model = new LoginModelImpl();
        ImageCodeBean image = model.getImage().blockingFirst();
        assertEquals(200, image.getStatus());
        String captchaId = image.getData().getCaptchaId();
        // The captcha image arrives inline as a base64 PNG data URI, not as a link.
        assertTrue(image.getData().getCaptchaSrc().startsWith("data:image/png;base64,"));

        String phone = "13900000001";
        // A wrong captcha text must be refused; only the correct one, read back from the server,
        // releases an SMS code.
        assertNotEquals(200, model.getVerify(phone, captchaId, "WRONG").blockingFirst().getStatus());
        assertEquals(200, model.getVerify(phone, captchaId, server.captchaText(captchaId)).blockingFirst().getStatus());
        String code = server.lastSmsCode(phone);

        // Picks a code sure to differ from the real one: if the server sent 000000 the test sends
        // 111111, otherwise it sends 000000.
        LoginBean wrong = model.login(phone, code.equals("000000") ? "111111" : "000000", "test").blockingFirst();
        assertNotEquals(200, wrong.getStatus());
        assertFalse(wrong.getMsg().isEmpty());

        LoginBean login = model.login(phone, code, "test").blockingFirst();
        assertEquals(200, login.getStatus());
        assertEquals(phone, login.getData().getPhone());
        assertFalse(login.getData().getToken().isEmpty());
        // A number that has never logged in is reported as first-time with "1".
        assertEquals("1", login.getData().getIsFirst());
        assertEquals(server.user(phone).boatmanNumber, login.getData().getBoatmanNumber());
    }
}
