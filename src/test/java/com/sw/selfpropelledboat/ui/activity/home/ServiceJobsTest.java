package com.sw.selfpropelledboat.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.SignIn;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.mine.CrewCertificationActivity;
import com.sw.selfpropelledboat.ui.activity.mine.ReturnBondSuccessActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import device.Phone;
import stubserver.ServiceState;
import stubserver.StubServer;
import stubserver.User;

/** Jobs P3, P4, B3, O1, O2, O3 and M6: services, buying them, orders and reviews. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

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
    public void p3_publishService() throws IOException {
        String number = SignIn.newPhone();
        certify(number);
        Phone phone = onMain(number);
        phone.click("iv_publish");
        phone.click("ll_publish_service");
        assertTrue(phone.describe(), phone.top() instanceof PublishServiceFirstStepActivity);
        phone.type("et_service_title", "标志设计");
        phone.type("et_service_content", "为小店设计标志，三稿可选");
        pickPicture(phone);
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof PublishServiceSecondStepActivity);
        phone.type("tv_project_name", "基础款");
        phone.type("et_project_content", "一个标志，两次修改");
        phone.type("et_project_price", "300");
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof PublishServiceThirdStepActivity);
        phone.click("iv_add");
        phone.type("et_increment_project_title", "加急");
        phone.type("et_money", "50");
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof PublishServiceFinalStepActivity);
        phone.click("text:LOGO设计");
        phone.click("tv_submit");
        phone.waitUntil(() -> phone.top() instanceof ReturnBondSuccessActivity, 5000);
        assertTrue(phone.describe(), phone.texts().contains("服务发布成功"));

        synchronized (server.store()) {
            ServiceState.Service service = lastService();
            assertEquals("标志设计", service.title);
            assertEquals(server.user(number), service.owner);
            assertEquals(1, service.images.size());
            assertEquals("基础款", service.projects.get(0).name);
            assertEquals(300.0, service.projects.get(0).price, 0);
            assertEquals("加急", service.increments.get(0).name);
            assertEquals(Collections.singleton(1), service.skills);
            assertEquals(ServiceState.ON_SALE, service.examine);
        }
    }

    /** Each step checks its input; a user without crew certification is sent to certify. */
    @Test
    public void p3_publishChecksInputAndCertification() throws IOException {
        String number = SignIn.newPhone();
        Phone phone = onMain(number);
        phone.click("iv_publish");
        phone.click("ll_publish_service");
        assertTrue(phone.describe(), phone.texts().contains("发布服务需要先完成船员认证，是否去认证？"));
        phone.click("tv_cancel");
        assertTrue(phone.describe(), phone.top() instanceof PublishServiceFirstStepActivity);
        phone.click("tv_next");
        assertEquals("请输入服务标题", phone.lastToast());
        phone.type("et_service_title", "标志设计");
        phone.type("et_service_content", "为小店设计标志");
        phone.click("tv_next");
        assertEquals("请至少上传一张服务图片", phone.lastToast());
        pickPicture(phone);
        phone.click("tv_next");
        phone.type("tv_project_name", "基础款");
        phone.type("et_project_content", "一个标志");
        phone.type("et_project_price", "0");
        phone.click("tv_next");
        assertEquals("项目价格必须大于0哦！", phone.lastToast());
        phone.type("et_project_price", "100");
        phone.click("tv_next");
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof PublishServiceFinalStepActivity);
        phone.click("tv_preview");
        assertEquals("技能标签至少选择一个", phone.lastToast());
        phone.click("tv_submit");
        assertTrue(phone.describe(), phone.texts().contains("发布服务需要先完成船员认证，是否去认证？"));
        phone.click("text:去认证");
        assertTrue(phone.describe(), phone.top() instanceof CrewCertificationActivity);
        synchronized (server.store()) {
            for (ServiceState.Service service : ServiceState.of(server).services.values()) {
                assertTrue(service.owner != server.user(number));
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    /** A user (new on first sight) on the main tabs, as a later launch finds them. */
    private static Phone onMain(String number) {
        if (server.user(number) == null) {
            SignIn.onMain(server, number);
        }
        Phone phone = Phone.start(server);
        assertTrue(phone.describe(), phone.top() instanceof MainActivity);
        return phone;
    }

    /** A new user who has done the crew certification (the certification screens are the Mine tab's). */
    private static void certify(String number) {
        SignIn.onMain(server, number);
        synchronized (server.store()) {
            server.user(number).hasAttestation = 1;
        }
    }

    /** Taps the add tile and picks one picture in the gallery. */
    private static void pickPicture(Phone phone) throws IOException {
        phone.click("iv_add");
        Activity gallery = phone.top();
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        gallery.finish();
        phone.settle();
    }

    private static ServiceState.Service lastService() {
        ServiceState.Service last = null;
        for (ServiceState.Service s : ServiceState.of(server).services.values()) {
            last = s;
        }
        return last;
    }
}
