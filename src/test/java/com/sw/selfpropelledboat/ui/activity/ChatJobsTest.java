/*
 * Runs the chat jobs on a simulated phone signed in as a fresh number, while other users made with
 * OtherUser send messages through the chat service. One stub server serves every test in the
 * class. Each test first logs the chat client out, and afterwards backs out of the app so that no
 * leftover screen reacts to the next test's messages. The helpers at the end read the conversation
 * list, the tab badges and the chat service's stored conversations, and stand in for list-row
 * taps, the gallery picker and notification taps.
 */
package com.sw.selfpropelledboat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.OtherUser;
import com.sw.selfpropelledboat.SignIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
import stubserver.StubServer;

/** Jobs C1–C4: conversations, chatting, managing a conversation, new-message alerts. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * The toast shown when the user opens the conversation with their own account.
     */
    private static final String CANT_CHAT_WITH_YOURSELF = "不能和自己聊天哦";

    /**
     * Shared by all tests; each test signs in a new number, so accounts from earlier tests don't
     * appear in its conversation list.
     */
    private static StubServer server;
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
        // Clears any chat session kept from the previous test, so the phone starts as a new
        // install would.
        EMClient.getInstance().logout(true);
    }

    /** The phone is put away: its screens close, so none of them hears the next test's events. */
    @After
    public void closeApp() {
        // Presses back at most ten times until the app closes; phone stays null if a test failed
        // before signing in.
        for (int i = 0; phone != null && !phone.closed() && i < 10; i++) {
            phone.back();
        }
    }

    @Test
    public void c1_conversationsNewestFirstWithNamesAndUnread() {
        String me = SignIn.newPhone();
        phone = SignIn.onMain(server, me);
        OtherUser b = OtherUser.signUp(server);
        OtherUser c = OtherUser.signUp(server);
        EMMessage note = EMMessage.createTxtSendMessage("给自己的备忘", me);
        EMClient.getInstance().chatManager().sendMessage(note);
        b.sendText(me, "你好");
        c.sendText(me, "在吗");
        c.sendText(me, "有个任务想请你帮忙");

        phone.click("text:消息");
        assertEquals("3", badge(phone, 3));
        // names come from api/getUser, newest conversation first, with its unread count
        assertEquals(names(phone, c.phone, b.phone, me), rowNames(phone));
        List<String> texts = phone.texts();
        // On each row the unread count follows the last message text: c's row shows 2 and b's row
        // shows 1.
        assertEquals("2", texts.get(texts.indexOf("有个任务想请你帮忙") + 1));
        assertEquals("1", texts.get(texts.indexOf("你好") + 1));

        // Opening one's own conversation is refused with a toast, and the main tabs stay on top.
        clickRow(phone, "text:给自己的备忘");
        assertEquals(CANT_CHAT_WITH_YOURSELF, phone.lastToast());
        assertTrue(phone.top() instanceof MainActivity);

        clickRow(phone, "text:有个任务想请你帮忙");
        assertTrue(phone.describe(), phone.top() instanceof ChatActivity);
        assertTrue(phone.texts().contains(server.user(c.phone).nickname));
        assertTrue(phone.texts().contains("在吗"));
        phone.back();
        assertTrue(phone.top() instanceof MainActivity);
        // Opening c's chat marks its messages read, and the top row (c's, the newest) hides its
        // unread marker.
        assertEquals(0, conversation(me, c.phone).getUnreadMsgCount());
        View unread = ((ViewGroup) phone.find("ease_conversation_list")).getChildAt(0)
                .findViewById(com.hyphenate.easeui.R.id.ease_conversation_unread);
        assertEquals(View.GONE, unread.getVisibility());
    }

    @Test
    public void c2_chatTextImageCopyDeleteReadByTheOther() throws Exception {
        String me = SignIn.newPhone();
        phone = SignIn.onMain(server, me);
        OtherUser b = OtherUser.signUp(server);
        b.sendText(me, "在吗");
        phone.click("text:消息");
        clickRow(phone, "text:在吗");

        phone.type("ease_chat_input", "收到，马上看");
        phone.click("ease_chat_send");
        assertTrue(phone.texts().contains("收到，马上看"));
        // A successful send empties the input field.
        assertEquals("", ((TextView) phone.find("ease_chat_input")).getText().toString());

        phone.click("ease_chat_image");
        // Tapping the image button opens the gallery; once a picture is picked, the chat screen is
        // back on top.
        pickImage(phone);
        assertTrue(phone.top() instanceof ChatActivity);

        phone.longClick("text:在吗");
        phone.click("text:复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("在吗", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        phone.longClick("text:在吗");
        phone.click("text:删除");
        assertFalse(phone.texts().contains("在吗"));
        assertEquals(2, conversation(me, b.phone).getAllMessages().size());

        // the other account holds what was sent, and still its own first message
        List<EMMessage> theirs = conversation(b.phone, me).getAllMessages();
        assertEquals(3, theirs.size());
        assertEquals("收到，马上看", ((EMTextMessageBody) theirs.get(1).getBody()).getMessage());
        assertEquals(EMMessage.Type.IMAGE, theirs.get(2).getType());
        assertTrue(theirs.get(2).isUnread());
    }

    @Test
    public void c3_manageConversationFollowPinReportBlockClear() {
        String me = SignIn.newPhone();
        phone = SignIn.onMain(server, me);
        OtherUser b = OtherUser.signUp(server);
        OtherUser c = OtherUser.signUp(server);
        b.sendText(me, "你好");
        c.sendText(me, "在吗");
        phone.click("text:消息");
        // Before any pinning, c's newer conversation is listed above b's.
        assertEquals(names(phone, c.phone, b.phone), rowNames(phone));

        clickRow(phone, "text:你好");
        phone.click("ease_title_more");
        assertTrue(phone.describe(), phone.top() instanceof ChatMessageActivity);
        assertTrue(phone.texts().contains(server.user(b.phone).nickname));
        // For a user not yet followed, only the follow row is present; following swaps it for the
        // unfollow row.
        assertTrue(phone.find("rl_unattention") == null);
        phone.click("rl_attention");
        assertTrue(phone.find("rl_unattention") != null && phone.find("rl_attention") == null);
        // The server records the follow by the other user's id, not by phone number.
        assertTrue(server.user(me).following.contains(server.user(b.phone).id));

        // The selected state of iv_message is the pin switch: after the next two backs, b's row
        // sits above c's even though c's message is newer.
        phone.click("iv_message");
        assertTrue(phone.find("iv_message").isSelected());
        phone.back();
        phone.back();
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(names(phone, b.phone, c.phone), rowNames(phone));

        clickRow(phone, "text:你好");
        phone.click("ease_title_more");
        // The pin and the follow are both still shown when the settings screen is reopened.
        assertTrue(phone.find("iv_message").isSelected());
        assertTrue(phone.find("rl_unattention") != null);
        phone.click("rl_complaint");
        assertTrue(phone.describe(), phone.top() instanceof ReportActivity);
        // The report screen receives the other user's phone number as its "phone" extra.
        assertEquals(b.phone, phone.top().getIntent().getStringExtra("phone"));
        phone.back();

        // Blocking goes through the chat service's blacklist, keyed by phone number.
        phone.click("rl_blacklist");
        assertTrue(EMClient.getInstance().contactManager().getBlackListUsernames().contains(b.phone));
        phone.up();
        phone.click("ease_title_more");
        assertTrue(phone.find("iv_blacklist").isSelected());
        // A message from a blocked user is not stored, so the conversation keeps just its one
        // message.
        b.sendText(me, "还在吗");
        assertEquals(1, conversation(me, b.phone).getAllMessages().size());

        // Cancelling the confirmation leaves the history alone; only "清空" in the dialog empties
        // it.
        phone.click("rl_clear_record");
        phone.click("text:取消");
        assertEquals(1, conversation(me, b.phone).getAllMessages().size());
        phone.click("rl_clear_record");
        assertTrue(phone.texts().contains("确定要清空聊天记录吗？"));
        phone.click("text:清空");
        assertEquals(0, conversation(me, b.phone).getAllMessages().size());
        // Back returns to the open chat, which no longer shows the cleared message.
        phone.back();
        assertTrue(phone.top() instanceof ChatActivity);
        assertFalse(phone.texts().contains("你好"));
    }

    @Test
    public void c4_newMessageAlertBadgeAndNotificationOpensChat() throws Exception {
        String me = SignIn.newPhone();
        phone = SignIn.onMain(server, me);
        OtherUser b = OtherUser.signUp(server);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Drops notifications left from earlier tests, so the count below covers this test's
        // messages only.
        notifications.cancelAll();

        b.sendText(me, "你好");
        // settle lets the app handle the incoming message before the badge is read.
        phone.settle();
        assertEquals("1", badge(phone, 3));
        b.sendText(me, "今晚有空吗");
        phone.settle();
        assertEquals("2", badge(phone, 3));
        assertNull(badge(phone, 2));

        // one chat notification, the newest message replacing the one before
        assertEquals(1, shadowOf(notifications).size());
        // The alert shows the sender's server nickname as title and the newest message as text.
        Notification alert = shadowOf(notifications).getNotification(25);
        assertEquals(server.user(b.phone).nickname, alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("今晚有空吗", alert.extras.getString(Notification.EXTRA_TEXT));

        open(phone, alert.contentIntent);
        assertTrue(phone.describe(), phone.top() instanceof ChatActivity);
        assertTrue(phone.texts().contains("你好"));
        assertTrue(phone.texts().contains("今晚有空吗"));
        assertEquals(0, conversation(me, b.phone).getUnreadMsgCount());
        phone.back();
        assertTrue(phone.describe(), phone.top() instanceof MainActivity);
        assertNull(badge(phone, 3));
    }

    // ---- helpers ----

    /** An account's conversation with another, as the chat service holds it. */
    private static EMConversation conversation(String owner, String other) {
        // The chat service keeps separate conversations for each account, so both the user's side
        // and the other user's side can be inspected.
        return EMClient.getInstance().chatManager().conversationsOf(owner).get(other);
    }

    /** The nicknames of these users, in order. */
    private static List<String> names(Phone phone, String... phones) {
        List<String> names = new ArrayList<>();
        for (String p : phones) {
            names.add(server.user(p).nickname);
        }
        return names;
    }

    /** The names on the conversation list's rows, top to bottom. */
    private static List<String> rowNames(Phone phone) {
        // Reads the rows in child order, which matches their order on screen from top to bottom.
        ViewGroup list = (ViewGroup) phone.find("ease_conversation_list");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(com.hyphenate.easeui.R.id.ease_conversation_name);
            names.add(name.getText().toString());
        }
        return names;
    }

    /** The count badge on a main tab, or null when it shows none. */
    private static String badge(Phone phone, int tab) {
        // Each main tab's view is tagged "tab_" plus its index, and its second child is the count
        // label.
        ViewGroup view = phone.top().getWindow().getDecorView().findViewWithTag("tab_" + tab);
        TextView count = (TextView) view.getChildAt(1);
        // A hidden label means no badge, which is reported as null.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
    }

    /** Taps the list row that shows this view (a list reports row taps, not view clicks). */
    private static void clickRow(Phone phone, String name) {
        // Climbs from the found text to the row: the row is the ancestor whose parent is the
        // AdapterView. Only performItemClick on that row reaches the list's item listener.
        View v = phone.find(name);
        assertNotNull(phone.describe(), v);
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        phone.settle();
    }

    /** In the open gallery, picks one picture (a PNG saved on the phone). */
    private static void pickImage(Phone phone) throws IOException {
        Activity picker = phone.top();
        // The picker must be the gallery library's own screen, or the result below would go to the
        // wrong activity.
        assertTrue(phone.describe(), picker.getClass().getName().startsWith("com.luck.picture.lib."));
        File file = new File(picker.getCacheDir(), "chat-picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 8×8 PNG, so the chat screen is handed a file that exists.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Returns the picked file the way the gallery library packs its result, then closes the
        // picker.
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        picker.finish();
        phone.settle();
    }

    /** Taps a notification. */
    private static void open(Phone phone, PendingIntent intent) throws PendingIntent.CanceledException {
        // Fires the notification's intent as a tap would; settle lets the app open the screen it
        // targets.
        intent.send();
        phone.settle();
    }
}
