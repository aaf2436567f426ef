package com.sw.selfpropelledboat.ui.activity.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.SignIn;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.mine.TopicActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import device.Phone;
import stubserver.CreationApi;
import stubserver.StubServer;

/** Jobs P1, B1, H1, H3: publishing creations, browsing them, the home feeds and search. */
@RunWith(RobolectricTestRunner.class)
public class CreationJobsTest {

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
    public void p1_publishCreationWithTopicAndLabel() throws Exception {
        String number = SignIn.newPhone();
        SignIn.onMain(server, number);
        Phone phone = Phone.start(server);
        phone.click("iv_publish");
        phone.click("ll_publish_creation");
        // the picker opens with the screen; leaving it chooses nothing
        assertTrue(phone.describe(), phone.top() instanceof PictureSelectorActivity);
        phone.back();
        assertTrue(phone.describe(), phone.top() instanceof PublishCreationActivity);
        phone.click("tv_publish");
        assertEquals("创作内容不能为空哦！", phone.lastToast());
        phone.type("et_creation_content", "海边的日落");
        phone.click("tv_publish");
        assertEquals("请至少选择一张图片", phone.lastToast());

        File picture = picture();
        phone.click("iv_add");
        choose(phone, picture);
        phone.click("rl_participate_in_topic");
        assertTrue(phone.describe(), phone.top() instanceof TopicActivity);
        phone.type("et_search", "日落");
        clickRow(phone, "ry_topic", 0);
        assertTrue(phone.describe(), phone.texts().contains("日落"));

        phone.click("tv_publish");
        assertTrue(phone.describe(), phone.top() instanceof PublicCreationIssueActivity);
        phone.click("tv_finish");
        assertEquals("请选择标签", phone.lastToast());
        phone.click("text:LOGO设计");
        phone.click("tv_finish");
        phone.waitUntil(() -> phone.top() instanceof MainActivity, 5000);
        assertTrue(phone.describe(), phone.top() instanceof MainActivity);
        assertEquals("发布创作成功", phone.lastToast());

        CreationApi.Creation creation;
        synchronized (server.store()) {
            List<CreationApi.Creation> mine = CreationApi.creationsOf(server.store(), server.user(number));
            assertEquals(1, mine.size());
            creation = mine.get(0);
        }
        assertEquals("海边的日落", creation.content);
        assertEquals("日落", creation.topic);
        assertEquals(Collections.singletonList(1), creation.tags);
        assertEquals(1, creation.images.size());
        try (InputStream in = new URL(creation.images.get(0)).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), readAll(in));
        }
    }

    // ---- helpers ----

    /** A small PNG on the phone's disk. */
    private static File picture() throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            image.setRGB(x, x, 0x3E7AF2);
        }
        File file = File.createTempFile("creation", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The picture picker is on top: choose these files, as PictureSelector hands them back. */
    private static void choose(Phone phone, File... files) {
        Activity picker = phone.top();
        List<LocalMedia> chosen = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            chosen.add(media);
        }
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        picker.finish();
        phone.settle();
    }

    private static void clickRow(Phone phone, String list, int position) {
        RecyclerView rv = (RecyclerView) phone.find(list);
        phone.waitUntil(() -> rv.getChildCount() > position, 3000);
        rv.getChildAt(position).performClick();
        phone.settle();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
