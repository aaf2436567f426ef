/*
 * Robolectric tests that drive the app's little-helper tab on a simulated phone against one stub
 * server shared by the whole class. Each test signs in a fresh phone number and seeds notices
 * directly in the server store or has other users act through server APIs. It then clicks views by
 * id or by "text:" label and checks hub rows, opened screens, toasts, posted alerts and the store.
 * The server starts once before all tests and stops after them; every test starts with the chat
 * client logged out and ends by backing out of the app.
 */
package com.sw.selfpropelledboat.ui.fragment.littlehelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.sw.selfpropelledboat.OtherUser;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.SignIn;
import com.sw.selfpropelledboat.ui.activity.home.CreativeDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.home.CrewActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.AgreeAndLikeActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.CommentNotificationActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.FocusNotificationActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.NotificationSettingActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.SystemNotificationActivity;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.Phone;
import stubserver.Notice;
import stubserver.StubServer;
import stubserver.User;

/** Jobs L1–L4 and L6: the little-helper tab's notices, their settings and push alerts. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    private static StubServer server;
    /**
     * JUnit makes a new instance for each test, so this stays null until SignIn.onMain runs, and
     * closeApp skips teardown when a test failed before that.
     */
    private Phone phone;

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

    /** The phone is put away: its screens close, so none of them hears the next test's events. */
    @After
    public void closeApp() {
        // At most ten back presses, stopping as soon as the phone reports closed, so a screen that
        // never closes cannot hang teardown.
        for (int i = 0; phone != null && !phone.closed() && i < 10; i++) {
            phone.back();
        }
    }

    @Test
    public void l1_hubShowsCountsAndLastNoticesThenAllRead() {
        String me = SignIn.newPhone();
        phone = SignIn.onMain(server, me);
        User user = server.user(me);
        // Holds the store's monitor while seeding, as the assertions below do when reading, so
        // these writes do not interleave with other code that locks the store.
        synchronized (server.store()) {
            // Going by the assertions below, the type-1 notice shows in hub row 1 and the two
            // type-2 notices in row 2, whose last text is the newest one.
            server.store().addNotice(user, 1, "欢迎来到自在舟");
            server.store().addNotice(user, 2, "你的任务已通过审核");
            server.store().addNotice(user, 2, "你的任务有了新投稿");
        }
        OtherUser fan = OtherUser.signUp(server);
        // The follow creates the new-follower notice that row 7 shows and that adds one to the tab
        // badge.
        fan.post("api/concernOthers", "phone", me);

        phone.click("text:小助手");
        // The hub always lists eight rows, including ones with no notices, such as row 3, which
        // shows only its title.
        assertEquals(8, ((RecyclerView) phone.find("rv_notification")).getAdapter().getItemCount());
        // Badge 4 = 1 system notice + 2 task notices + 1 new follower, all unread.
        assertEquals("4", badge(phone, 1));
        assertEquals("[系统通知, 欢迎来到自在舟, 1]", hubRow(phone, 1));
        assertEquals("[任务通知, 你的任务有了新投稿, 2]", hubRow(phone, 2));
        assertEquals("[服务通知]", hubRow(phone, 3));
        assertEquals("[新增关注, " + server.user(fan.phone).nickname + " 关注了你, 1]", hubRow(phone, 7));

        // After all-read, row 2 loses its count because hubRow skips hidden or empty texts, the
        // tab badge hides so badge returns null, and the store shows every notice read.
        phone.click("tv_all_read");
        assertEquals("已全部标记为已读", phone.lastToast());
        assertEquals("[任务通知, 你的任务有了新投稿]", hubRow(phone, 2));
        assertNull(badge(phone, 1));
        synchronized (server.store()) {
            for (Notice notice : server.store().noticesOf(user)) {
                assertTrue(notice.read);
            }
        }

        // The upcoming tab takes the list and the all-read button out of the view tree, so find
        // returns null for both.
        phone.click("tv_upcoming");
        assertNull(phone.find("rv_notification"));
        assertNull(phone.find("tv_all_read"));
        assertTrue(phone.find("fl_upcoming") != null && phone.find("tv_add") != null);
        phone.click("tv_notice");
        assertTrue(phone.find("rv_notification") != null && phone.find("fl_upcoming") == null);
    }

    @Test
    public void l2_likesOfMyCreationListedWithTheirCrewAndOpened() {
        String me = SignIn.newPhone();
        phone = SignIn.onMain(server, me);
        int creationId = publishCreation(me, "第一次画海报");
        OtherUser b = OtherUser.signUp(server);
        OtherUser c = OtherUser.signUp(server);
        // Two different users like the creation, so the hub row names c, the later liker, with
        // count 2.
        b.get("api/likeThis", "sortId", "1", "itemId", "" + creationId, "isLike", "1");
        c.get("api/likeThis", "sortId", "1", "itemId", "" + creationId, "isLike", "1");

        phone.click("text:小助手");
        assertEquals("[赞和喜欢, " + server.user(c.phone).nickname + " 赞了你的创作, 2]", hubRow(phone, 0));
        phone.click("text:赞和喜欢");
        assertTrue(phone.describe(), phone.top() instanceof AgreeAndLikeActivity);
        // The list row cuts the latest liker's nickname to three characters, then adds "..等2人"; a
        // nickname "abcdef" gives "abc..等2人赞了你的创作".
        String row = server.user(c.phone).nickname.substring(0, 3) + "..等2人赞了你的创作";
        assertTrue(phone.describe(), phone.texts().contains(row));

        // The avatar area opens the crew screen, which lists both likers.
        phone.click("rl_civ");
        assertTrue(phone.describe(), phone.top() instanceof CrewActivity);
        assertTrue(phone.texts().contains(server.user(b.phone).nickname));
        assertTrue(phone.texts().contains(server.user(c.phone).nickname));
        phone.back();

        phone.click("text:" + row);
        assertTrue(phone.describe(), phone.top() instanceof CreativeDetailsActivity);
        assertTrue(phone.describe(), phone.texts().contains("第一次画海报"));
        // Two backs return to the hub, where the count is gone and the store marks every notice
        // read, so opening the like list marked them.
        phone.back();
        phone.back();
        assertEquals("[赞和喜欢, " + server.user(c.phone).nickname + " 赞了你的创作]", hubRow(phone, 0));
        synchronized (server.store()) {
            for (Notice notice : server.store().noticesOf(server.user(me))) {
                assertTrue(notice.read);
            }
        }

        // No system notices were seeded for this user, so that screen shows its empty-state text.
        phone.click("text:系统通知");
        assertTrue(phone.top() instanceof SystemNotificationActivity);
        assertTrue(phone.describe(), phone.texts().contains("暂无数据"));
    }

    @Test
    public void l3_followBackANewFollower() {
        String me = SignIn.newPhone();
        phone = SignIn.onMain(server, me);
        OtherUser fan = OtherUser.signUp(server);
        fan.post("api/concernOthers", "phone", me);
        String name = server.user(fan.phone).nickname;

        phone.click("text:小助手");
        // Called only to scroll row 7 into view so the click on its title can find it.
        hubRow(phone, 7);
        phone.click("text:新增关注");
        assertTrue(phone.describe(), phone.top() instanceof FocusNotificationActivity);
        assertTrue(phone.texts().contains(name + "关注了你"));
        // The follow happened moments before, so its time reads "刚刚".
        assertTrue(phone.describe(), phone.texts().contains("刚刚"));
        // Following back turns the button into "互相关注" and adds the fan's id to my following set;
        // clicking that again unfollows and restores "回关".
        phone.click("text:回关");
        assertTrue(phone.describe(), phone.texts().contains("互相关注"));
        assertFalse(phone.texts().contains("回关"));
        assertTrue(server.user(me).following.contains(server.user(fan.phone).id));

        phone.click("text:互相关注");
        assertTrue(phone.describe(), phone.texts().contains("回关"));
        assertFalse(server.user(me).following.contains(server.user(fan.phone).id));
    }

    @Test
    public void l4_noticeSwitchesSavedAndShownAgain() {
        String me = SignIn.newPhone();
        phone = SignIn.onMain(server, me);
        phone.click("text:小助手");
        phone.click("tv_setting");
        assertTrue(phone.describe(), phone.top() instanceof NotificationSettingActivity);
        // All seven switches start selected for a new user.
        String[] switches = {"iv_agree_and_like", "iv_comment_notification", "iv_about_mine", "iv_get_ticket",
                "iv_focus_notification", "iv_task_notification", "iv_service_notification"};
        for (String s : switches) {
            assertTrue(s, phone.find(s).isSelected());
        }
        phone.click("iv_about_mine");
        phone.click("iv_service_notification");
        // Reads the saved switches through the API as the same user: the two clicked switches save
        // as 0 and the untouched ones stay 1.
        JsonObject saved = OtherUser.of(server, me).get("api/getNoticeSwitch", "type", "0").getAsJsonObject("data");
        assertEquals(0, saved.get("atSwitch").getAsInt());
        assertEquals(1, saved.get("ticketSwitch").getAsInt());
        assertEquals(0, saved.get("serviceSwitch").getAsInt());
        assertEquals(1, saved.get("loveSwitch").getAsInt());

        // Reopening settings reloads the saved state, so the clicked switches show unselected and
        // the others selected.
        phone.back();
        phone.click("tv_setting");
        assertFalse(phone.find("iv_about_mine").isSelected());
        assertFalse(phone.find("iv_service_notification").isSelected());
        assertTrue(phone.find("iv_get_ticket").isSelected());
        assertTrue(phone.find("iv_agree_and_like").isSelected());
    }

    @Test
    public void l6_pushAlertOpensItsListAndType200OnlyMarksHome() throws Exception {
        String me = SignIn.newPhone();
        phone = SignIn.onMain(server, me);
        // Sign-in sets the push alias to the phone number, so pushes addressed to me reach this
        // device.
        assertEquals(me, JPushInterface.getAlias());
        int creationId = publishCreation(me, "周末的速写");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears earlier alerts so the lookup by id and the size check below see only alerts
        // posted from here on.
        notifications.cancelAll();
        // the platform pushes the comment's notice to me
        OtherUser b = OtherUser.signUp(server);
        b.post("api/insertComment", "itemId", "" + creationId, "content", "线条真好看", "sortId", "1");
        phone.settle();
        // Looks up the comment alert by the notification id 4 under which it is posted.
        Notification alert = shadowOf(notifications).getNotification(4);
        assertEquals("评论", alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(server.user(b.phone).nickname + " 评论了你的创作：线条真好看", alert.extras.getString(Notification.EXTRA_TEXT));
        // Sending the alert's content intent opens the comment list that holds the new comment.
        alert.contentIntent.send();
        phone.settle();
        assertTrue(phone.describe(), phone.top() instanceof CommentNotificationActivity);
        assertTrue(phone.describe(), phone.texts().contains("线条真好看"));
        phone.back();

        // A type-200 push posts no alert of its own, so only the comment alert remains, and it
        // lights the home tab's dot and the view_prompt marker.
        assertTrue(JPushInterface.push(me, "", "关注的人有新动态", "{\"type\":200}"));
        phone.settle();
        assertEquals(1, shadowOf(notifications).size());
        // Child 2 of the tab view is the dot, while badge reads the count text at child 1.
        View homePoint = ((ViewGroup) phone.top().getWindow().getDecorView().findViewWithTag("tab_0")).getChildAt(2);
        assertEquals(View.VISIBLE, homePoint.getVisibility());
        assertEquals(View.VISIBLE, phone.find("view_prompt").getVisibility());
    }

    // ---- helpers ----

    /** Publishes a creation as this user (from another device) and returns its id. */
    private static int publishCreation(String phone, String content) {
        // Signs in as the same phone from another device, so the published creation belongs to
        // this user.
        OtherUser self = OtherUser.of(server, phone);
        self.publishCreation(content);
        // Takes the id of the single item on page 1 with size 1 from the listing.
        return self.get("api/synthesizeCreate", "sort", "3", "category", "0", "sortId", "0", "item", "0",
                "page", "1", "size", "1").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The visible texts of one row of the helper hub (title, last notice, unread count). */
    private static String hubRow(Phone phone, int position) {
        RecyclerView list = (RecyclerView) phone.find("rv_notification");
        // Scrolling and settling lay out the row first, since findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.scrollToPosition(position);
        phone.settle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.tv_title, R.id.tv_notification_content, R.id.tv_prompt_num}) {
            TextView view = row.findViewById(id);
            // A text counts only when shown, non-empty and wider than its padding, so hidden or
            // collapsed views drop out; a row with no notices yields just its title.
            if (view.isShown() && view.getText().length() > 0
                    && view.getWidth() > view.getPaddingLeft() + view.getPaddingRight()) {
                texts.add(view.getText().toString());
            }
        }
        // List.toString gives the "[a, b, c]" form the tests compare against.
        return texts.toString();
    }

    /** The count badge on a main tab, or null when it shows none. */
    private static String badge(Phone phone, int tab) {
        // Main tabs are found by the tag "tab_" plus their index; child 1 holds the count text.
        ViewGroup view = phone.top().getWindow().getDecorView().findViewWithTag("tab_" + tab);
        TextView count = (TextView) view.getChildAt(1);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
    }
}
