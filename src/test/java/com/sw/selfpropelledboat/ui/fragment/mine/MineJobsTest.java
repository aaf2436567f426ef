/*
 * Robolectric UI tests drive the app's Mine tab and account screens through a Phone helper,
 * against one StubServer shared by the whole class. Each test signs a fresh user in, taps through
 * screens by view id or visible text, and checks the top activity, toasts and view texts. It then
 * looks into the server's records (User objects, MineState, Social, TaskApi) to confirm what the
 * app sent. Helpers at the bottom build extra data straight over HTTP with the same headers the
 * app uses. They also read the app's "share_data" preferences and answer the image picker with a
 * small generated PNG.
 */
package com.sw.selfpropelledboat.ui.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.OtherUser;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.SignIn;
import com.sw.selfpropelledboat.ui.activity.CommonActivity;
import com.sw.selfpropelledboat.ui.activity.LoginActivity;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.ReportActivity;
import com.sw.selfpropelledboat.ui.activity.ReportSuccessActivity;
import com.sw.selfpropelledboat.ui.activity.home.CreativeDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.home.ServiceDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.TaskDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.mine.AttentionActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineCollectActivity;
import com.sw.selfpropelledboat.ui.activity.SelectMineLabelActivity;
import com.sw.selfpropelledboat.ui.activity.ShareActivity;
import com.sw.selfpropelledboat.ui.activity.mine.CertificationSubmittedActivity;
import com.sw.selfpropelledboat.ui.activity.mine.CrewCertificationActivity;
import com.sw.selfpropelledboat.ui.activity.mine.CrewTasksActivity;
import com.sw.selfpropelledboat.ui.activity.mine.EditDataActivity;
import com.sw.selfpropelledboat.ui.activity.mine.FeedbackActivity;
import com.sw.selfpropelledboat.ui.activity.mine.HelpCenterActivity;
import com.sw.selfpropelledboat.ui.activity.mine.HelpDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.mine.InviteFriendsActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineHomePageActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MyMessageUpdateActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PersonalActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PushNotificationSettingActivity;
import com.sw.selfpropelledboat.ui.activity.mine.SetIdentityActivity;
import com.sw.selfpropelledboat.ui.activity.mine.SettingActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import device.Phone;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubserver.MineState;
import stubserver.TaskApi;
import stubserver.Social;
import stubserver.StubServer;
import stubserver.User;

/** Jobs S5 and M1–M14: the Mine tab and the account. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Set once in startServer and read by every test and helper; its baseUrl is the root for all
     * direct HTTP calls in send.
     */
    private static StubServer server;

    /**
     * The server starts once per class, so users, feedbacks, shares, reports and attestations pile
     * up across tests. That is why tests create new users and read the newest record with lastOf
     * instead of a fixed index.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    /**
     * Stops the shared server after the last test; nothing here resets its store between tests.
     */
    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs before every test, so a chat user left signed in by an earlier test does not leak into
     * the next phone; s5 later relies on getCurrentUser being null after the app's own logout.
     */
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
        phone.click("rl_pay_password_setting");
        // The pay password is entered twice, once to set and once to confirm, each time followed
        // by btn_next, before tv_completed finishes the flow.
        phone.type("pay_password_input_view", "123456");
        phone.click("btn_next");
        phone.type("pay_password_input_view", "123456");
        phone.click("btn_next");
        phone.click("tv_completed");
        // Preferences keep the raw stored object, so the check is against an Integer. This is the
        // value left once the account has a pay password, unlike the one awaited at the end for an
        // account without.
        assertEquals(2457, stored("WHETHER_KEY_PASSWORD"));
        phone.click("tv_login_out");
        // Cancelling the logout dialog must leave the user on settings with the token still
        // stored.
        phone.click("tv_cancel");
        assertTrue(phone.top() instanceof SettingActivity);
        assertTrue(stored("KEY_USER_TOKEN") != null);

        phone.click("tv_login_out");
        phone.click("tv_certain");
        assertTrue(phone.describe(), phone.top() instanceof LoginActivity);
        assertNull(stored("KEY_USER_TOKEN"));
        assertNull(stored("WHETHER_KEY_PASSWORD"));
        assertNull(EMClient.getInstance().getCurrentUser());
        // A new Phone reads the same preferences; with the token removed, startup must route to
        // the login screen.
        Phone again = Phone.start(server);
        assertTrue(again.describe(), again.top() instanceof LoginActivity);
        // the next account, with no pay password, is not taken for one that has
        SignIn.onMain(server, SignIn.newPhone()).waitUntil(() -> Integer.valueOf(1638).equals(stored("WHETHER_KEY_PASSWORD")), 3000);
    }

    @Test
    public void m2_editProfileAndSkills() throws Exception {
        Phone phone = SignIn.newUserOnMain(server);
        User user = currentUser(phone);
        phone.click("text:我的");
        phone.click("rl_minepage");
        assertTrue(phone.describe(), phone.top() instanceof MineHomePageActivity);
        // On one's own home page neither the follow nor the unfollow button may exist.
        assertTrue(phone.find("rl_attention") == null && phone.find("rl_unattention") == null);
        phone.click("tv_edit_data");
        assertTrue(phone.describe(), phone.top() instanceof EditDataActivity);
        assertEquals(user.boatmanNumber, text(phone, "tv_boatman_number"));

        phone.click("iv_photo");
        // The picker answer uploads the avatar; the stored profile URL must then sit under the
        // server's files/ path, built from its baseUrl.
        pickImage(phone, "avatar.png");
        assertEquals("修改成功", phone.lastToast());
        assertTrue(user.profile, user.profile.startsWith(server.baseUrl() + "files/"));

        phone.click("rl_name");
        assertTrue(phone.top() instanceof MyMessageUpdateActivity);
        // Submitting an empty nickname is refused with a toast and leaves the edit screen on top.
        phone.click("tv_submit");
        assertEquals("昵称不能为空哦!", phone.lastToast());
        phone.type("edit_comment", "小船长");
        phone.click("tv_submit");
        assertTrue(phone.top() instanceof EditDataActivity);
        assertEquals("修改成功", phone.lastToast());
        assertEquals("小船长", user.nickname);

        phone.click("rl_identity");
        assertTrue(phone.top() instanceof SetIdentityActivity);
        phone.type("tv_project_name", "插画师");
        phone.click("tv_submit");
        assertEquals("插画师", user.identity);
        assertEquals("插画师", text(phone, "tv_identity"));

        phone.click("rl_interest");
        assertTrue(phone.describe(), phone.top() instanceof SelectMineLabelActivity);
        // Only one label is tapped, yet the user record must hold both skill ids 1 and 2 after
        // completing.
        phone.click("text:海报设计");
        phone.click("tv_completed");
        assertTrue(phone.describe(), phone.top() instanceof EditDataActivity);
        assertTrue(user.skills.contains(1) && user.skills.contains(2));

        // Going back to the home page must show the new name and identity without a manual
        // refresh. Going back again to the Mine tab waits up to 3000 ms for it to reload the name.
        phone.back();
        assertTrue(phone.top() instanceof MineHomePageActivity);
        assertEquals("小船长", text(phone, "tv_name"));
        assertEquals("插画师", text(phone, "tv_profession"));
        phone.back();
        phone.waitUntil(() -> "小船长".equals(text(phone, "tv_name")), 3000);
    }

    @Test
    public void m9_newcomerCrewTasksGiveTickets() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = currentUser(phone);
        phone.click("text:我的");
        phone.click("rl_newcomer_task");
        assertTrue(phone.describe(), phone.top() instanceof CrewTasksActivity);
        // A brand-new user starts with zero tickets.
        assertEquals("0", text(phone, "tv_crew_num"));

        phone.click("text:签到");
        assertEquals("签到成功，获得1张船票", phone.lastToast());
        assertEquals("1", text(phone, "tv_crew_num"));
        assertNull(phone.find("text:签到"));

        clickRowButton(phone, "了解自在舟");
        assertTrue(phone.describe(), phone.top() instanceof HelpDetailsActivity);
        assertEquals("关于自在舟", text(phone, "tv_title"));
        phone.back();
        assertEquals("完成", rowButton(phone, "了解自在舟").getText().toString());
        clickRowButton(phone, "了解自在舟");
        assertEquals("领取成功，获得5张船票", phone.lastToast());
        assertEquals("6", text(phone, "tv_crew_num"));
        assertEquals(6, user.boatTicketNumber);
    }

    @Test
    public void m10_inviteFriendsAndRedeemACode() {
        // The inviter is made first, on a phone whose preferences are then cleared, so the sign-in
        // below becomes the current user.
        User inviter = newUser();
        Phone phone = SignIn.newUserOnMain(server);
        User user = currentUser(phone);
        phone.click("text:我的");
        phone.click("rl_invite_friends");
        assertTrue(phone.describe(), phone.top() instanceof InviteFriendsActivity);
        assertEquals(user.inviteCode, text(phone, "tv_invite_code"));
        assertEquals("0", text(phone, "tv_invite_number"));

        // A four-character code fails the six-character rule before any server check.
        phone.type("et_invite", "AB12");
        phone.click("tv_ferry_tickets");
        assertEquals("请输入六位邀请码!", phone.lastToast());
        phone.type("et_invite", user.inviteCode);
        phone.click("tv_ferry_tickets");
        assertEquals("不能填写自己的邀请码", phone.lastToast());
        phone.type("et_invite", inviter.inviteCode);
        phone.click("text:领取船票");
        assertEquals("填写成功，获得10张船票", phone.lastToast());
        assertEquals(10, user.boatTicketNumber);
        // The server must link this user's id to the inviter's id, not just grant the tickets.
        assertEquals(Integer.valueOf(inviter.id), MineState.of(server.store()).invitedBy.get(user.id));
        phone.click("tv_ferry_tickets");
        assertEquals("你已经填写过邀请码了", phone.lastToast());

        // Saving the invite share card returns to the invite screen rather than the Mine tab.
        phone.click("tv_invite");
        assertTrue(phone.describe(), phone.top() instanceof ShareActivity);
        assertEquals(user.inviteCode, text(phone, "tv_invitecode"));
        phone.click("rl_save");
        assertEquals("邀请码分享图片已经保存到本地，赶快分享给你的朋友吧！", phone.lastToast());
        assertTrue(phone.top() instanceof InviteFriendsActivity);
    }

    @Test
    public void m11_helpCentreArticle_m12_feedback() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = currentUser(phone);
        phone.click("text:我的");
        phone.click("rl_help_center");
        assertTrue(phone.describe(), phone.top() instanceof HelpCenterActivity);
        assertTrue(phone.texts().contains("新手入门"));
        phone.click("text:什么是船票");
        assertTrue(phone.describe(), phone.top() instanceof HelpDetailsActivity);
        assertEquals("什么是船票", text(phone, "tv_title"));
        assertTrue(text(phone, "tv_content").startsWith("船票是自在舟里的虚拟票券"));
        phone.back();

        phone.click("tv_feedback");
        assertTrue(phone.top() instanceof FeedbackActivity);
        assertEquals("意见反馈", text(phone, "tv_title"));
        // Three spaces count as empty, so the content must be trimmed before the check.
        phone.type("et_content", "   ");
        phone.click("tv_submit");
        assertEquals(string(R.string.feed_back_empty), phone.lastToast());
        phone.type("et_content", "希望能按城市筛选服务");
        phone.click("tv_submit");
        assertEquals(string(R.string.feed_back_success), phone.lastToast());
        assertTrue(phone.top() instanceof HelpCenterActivity);
        // The feedback list is shared by all tests, so the newest entry is the last one.
        MineState.Feedback feedback = MineState.of(server.store()).feedbacks.get(MineState.of(server.store()).feedbacks.size() - 1);
        assertEquals(user.id, feedback.userId);
        assertEquals("希望能按城市筛选服务", feedback.text);
    }

    @Test
    public void m13_settingsCacheVersionPrivacyAbout() throws Exception {
        Phone phone = SignIn.newUserOnMain(server);
        phone.click("text:我的");
        File cached = new File(phone.top().getCacheDir(), "image_cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        phone.click("iv_setting");
        phone.click("rl_push_notification_setting");
        assertTrue(phone.describe(), phone.top() instanceof PushNotificationSettingActivity);
        // The first push switch starts on. Two switches are turned off, then the screen is left
        // and reopened: those two must stay off and the two untouched ones stay on, so the choice
        // is saved, not just shown.
        assertTrue(phone.find("iv_about_mine").isSelected());
        phone.click("iv_about_mine");
        phone.click("iv_comment_notification");
        phone.back();
        phone.click("rl_push_notification_setting");
        assertFalse(phone.find("iv_about_mine").isSelected());
        assertFalse(phone.find("iv_comment_notification").isSelected());
        assertTrue(phone.find("iv_get_ticket").isSelected());
        assertTrue(phone.find("iv_agree_and_like").isSelected());
        // Returns to the settings screen, where the cache size is read.
        phone.up();
        assertEquals("2KB", text(phone, "tv_cache_data"));
        phone.click("rl_clear_cache");
        phone.click("tv_certain");
        assertFalse(cached.exists());
        assertEquals("0.0B", text(phone, "tv_cache_data"));
        // With nothing left to clear, the button shows a toast instead of the confirm dialog.
        phone.click("rl_clear_cache");
        assertEquals(string(R.string.boat_clean_up), phone.lastToast());

        // Runs the version check, privacy policy and about entries only to confirm that each opens
        // its screen and title.
        phone.click("rl_version_update");
        phone.click("text:知道了");
        phone.click("rl_privacy_policy");
        assertTrue(phone.top() instanceof CommonActivity);
        assertEquals(string(R.string.screens_privacy_policy_title), text(phone, "tv_title"));
        phone.back();
        phone.click("rl_about_app");
        assertTrue(phone.top() instanceof HelpDetailsActivity);
        assertEquals("关于自在舟", text(phone, "tv_title"));
    }

    @Test
    public void m14_certifyAsCrew() throws Exception {
        Phone phone = SignIn.newUserOnMain(server);
        User user = currentUser(phone);
        phone.click("text:我的");
        phone.click("iv_setting");
        phone.click("rl_crew_legalize");
        assertTrue(phone.describe(), phone.top() instanceof CrewCertificationActivity);
        phone.click("rl_personal");
        assertTrue(phone.top() instanceof PersonalActivity);
        phone.click("tv_submit");
        assertEquals("姓名不能为空，请输入姓名", phone.lastToast());
        phone.type("et_name", "王小船");
        // A 17-character ID number is refused; the 18-character one on the next lines passes,
        // ending in X.
        phone.type("et_card", "11010519491231002");
        phone.click("tv_submit");
        assertEquals("请输入正确的身份证号", phone.lastToast());
        phone.type("et_card", "11010519491231002X");
        phone.click("tv_submit");
        assertEquals("请上传人像面照片", phone.lastToast());

        // Front and back photos alone are not enough; the hand-held photo is checked after them.
        phone.click("iv_positve");
        pickImage(phone, "front.png");
        phone.click("iv_backside");
        pickImage(phone, "back.png");
        phone.click("tv_submit");
        assertEquals("请上传手持证件照片", phone.lastToast());
        phone.click("iv_add_mime");
        pickImage(phone, "hand.png");
        phone.click("tv_submit");
        assertTrue(phone.describe(), phone.top() instanceof CertificationSubmittedActivity);
        assertTrue(phone.texts().contains("个人实名认证须知"));
        assertEquals(MineState.UNDER_REVIEW, user.hasAttestation);
        MineState.Attestation sent = MineState.of(server.store()).attestations.get(MineState.of(server.store()).attestations.size() - 1);
        assertEquals("王小船", sent.fields.get("realName"));
        // The three uploads arrive as three photos on the server record.
        assertEquals(3, sent.photos.size());

        phone.click("tv_over");
        assertTrue(phone.top() instanceof MainActivity);
        // While the review is pending, the certified badge beside the name stays hidden.
        assertEquals(View.GONE, phone.find("tv_name").getRootView().findViewById(R.id.iv_legalize).getVisibility());
        // Approval happens only on the server. Opening settings and coming back makes the Mine tab
        // reload, and the badge must then appear within 3000 ms.
        MineState.approveAttestation(server, user.phone);
        phone.click("iv_setting");
        phone.back();
        phone.waitUntil(() -> phone.top().findViewById(R.id.iv_legalize).getVisibility() == View.VISIBLE, 3000);

        // certified: neither his own certification page nor another's offers 我也要认证
        phone.click("iv_setting");
        phone.click("rl_crew_legalize");
        phone.waitUntil(() -> phone.texts().contains("您已通过船员认证，认证身份为："), 3000);
        assertFalse(phone.describe(), phone.texts().contains("我也要认证"));
        // Two steps up lead back to the Mine tab, so the fans list can be opened from there.
        phone.up();
        phone.up();
        // Another user follows this one, so they appear under fans. Their crew page is reached
        // through their home page and must also hide 我也要认证.
        User other = registerByApi();
        api(other, "POST", "api/concernOthers", "phone=" + user.phone);
        phone.click("ll_fans");
        phone.click("civ_photo");
        phone.click("tv_crew_authentication");
        phone.waitUntil(() -> other.nickname.equals(text(phone, "tv_name")), 3000);
        assertFalse(phone.describe(), phone.texts().contains("我也要认证"));
    }

    @Test
    public void m1_accountSummary() {
        User user = currentUser(SignIn.newUserOnMain(server));
        User fan1 = registerByApi();
        User fan2 = registerByApi();
        api(fan1, "POST", "api/concernOthers", "phone=" + user.phone);
        api(fan2, "POST", "api/concernOthers", "phone=" + user.phone);
        api(user, "POST", "api/concernOthers", "phone=" + fan1.phone);
        int creation = publishCreation(user, "第一幅插画");
        api(fan1, "GET", "api/likeThis?itemId=" + creation + "&sortId=1&isLike=1", null);
        api(user, "GET", "api/collectThis?itemId=" + publishCreation(fan2, "晨光") + "&sortId=1", null);
        api(user, "POST", "api/inputInviteCode", "inviteCode=" + fan2.inviteCode);

        Phone phone = Phone.start(server);
        phone.click("text:我的");
        assertEquals(user.nickname, text(phone, "tv_name"));
        assertEquals(user.inviteCode, text(phone, "tv_invitation_code"));
        // A user who never set an identity sees this default text.
        assertEquals("身份待完善", text(phone, "tv_profession"));
        assertEquals("1", text(phone, "tv_focus_num"));
        assertEquals("2", text(phone, "tv_fans_num"));
        assertEquals("1", text(phone, "tv_praise_num"));
        assertEquals("1", text(phone, "tv_collect_num"));
        assertEquals("¥0.0", text(phone, "tv_balance_num"));
        assertEquals("₮10.0", text(phone, "tv_ticket_num"));
        // a hidden count badge shows again once there is something to count
        assertEquals(View.GONE, phone.top().findViewById(R.id.tv_task_num).getVisibility());
        // publishTask also tops up 20 tickets before paying for the task. Opening the wallet and
        // coming back makes the tab reload, and the badge is awaited for up to 5000 ms.
        publishTask(user, "门店招牌设计");
        phone.click("rl_mine_wallet");
        phone.back();
        phone.waitUntil(() -> phone.find("tv_task_num") != null, 5000);
        assertEquals("1", text(phone, "tv_task_num"));
    }

    @Test
    public void m3_userHomePageFollowFollowsAndFans() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = currentUser(phone);
        User other = registerByApi();
        api(other, "POST", "api/concernOthers", "phone=" + user.phone);
        api(other, "POST", "api/editProfile", "address=浙江省杭州市西湖区");
        publishCreation(other, "海边的日落");

        phone.click("text:我的");
        phone.click("ll_fans");
        assertTrue(phone.describe(), phone.top() instanceof AttentionActivity);
        assertEquals("粉丝", text(phone, "tv_title"));
        assertEquals(other.nickname, text(phone, "tv_crew_name"));
        phone.click("civ_photo");
        assertTrue(phone.describe(), phone.top() instanceof MineHomePageActivity);
        assertEquals("Ta的主页", text(phone, "tv_mine_mytitle"));
        assertEquals(other.nickname, text(phone, "tv_name"));
        // The follower's creation loads after the header, so it is awaited for up to 3000 ms.
        phone.waitUntil(() -> phone.texts().contains("海边的日落"), 3000);
        // Seen from their page: nobody follows them yet, and they follow one user, the signed-in
        // one.
        assertEquals("0", text(phone, "tv_fans_num"));
        assertEquals("1", text(phone, "tv_focus_num"));
        assertEquals("浙江省杭州市西湖区", text(phone, "tv_location"));
        // on its own line under gender and profession, not in a column beside them
        int[] place = new int[2], gender = new int[2];
        phone.find("tv_location").getLocationOnScreen(place);
        phone.find("tv_gender").getLocationOnScreen(gender);
        assertTrue(place[0] == gender[0] && place[1] >= gender[1] + phone.find("tv_gender").getHeight());

        // Following swaps which of the two buttons is visible and adds the id to the user's
        // following list.
        phone.click("rl_attention");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.rl_unattention).getVisibility());
        assertEquals(View.GONE, phone.top().findViewById(R.id.rl_attention).getVisibility());
        assertTrue(user.following.contains(other.id));

        // Their fans list must now show the signed-in user, and their fan count goes from 0 to 1.
        phone.click("tv_fans");
        assertTrue(phone.top() instanceof AttentionActivity);
        assertEquals(user.nickname, text(phone, "tv_crew_name"));
        phone.back();
        assertEquals("1", text(phone, "tv_fans_num"));
        phone.click("rl_unattention");
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.rl_attention).getVisibility());
        assertFalse(user.following.contains(other.id));
    }

    @Test
    public void m4_saveShareCards() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = currentUser(phone);
        phone.click("text:我的");
        phone.click("iv_qr_code");
        assertTrue(phone.describe(), phone.top() instanceof ShareActivity);
        assertEquals(user.nickname, text(phone, "tv_mine_name"));
        assertEquals(user.inviteCode, text(phone, "tv_invitation_code"));
        // Counts the saved pictures before saving, so the check is that exactly one file is added,
        // whatever earlier tests left.
        File pictures = phone.top().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        int saved = pictures == null || pictures.list() == null ? 0 : pictures.list().length;
        phone.click("rl_save");
        assertEquals("主页分享图片已经保存到本地，赶快分享给你的朋友吧！", phone.lastToast());
        // Saving the home page card returns to the main screen.
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(saved + 1, pictures.list().length);
        MineState.Share share = lastOf(MineState.of(server.store()).shares);
        assertEquals(4, share.type);
        assertEquals(user.phone, share.otherPhone);

        int creation = publishCreation(user, "雨后的小巷");
        phone.click("rl_minepage");
        phone.waitUntil(() -> phone.find("text:雨后的小巷") != null, 3000);
        phone.click("text:雨后的小巷");
        assertTrue(phone.describe(), phone.top() instanceof CreativeDetailsActivity);
        phone.click("iv_share");
        phone.click("ll_share");
        assertTrue(phone.describe(), phone.top() instanceof ShareActivity);
        assertEquals("雨后的小巷", text(phone, "tv_creative_content"));
        phone.click("rl_save");
        assertEquals("创作分享图片已经保存到本地，赶快分享给你的朋友吧！", phone.lastToast());
        assertTrue(phone.top() instanceof CreativeDetailsActivity);
        share = lastOf(MineState.of(server.store()).shares);
        assertEquals(1, share.type);
        assertEquals(creation, share.itemId);
        phone.back();
        phone.back();

        // certify runs after the task is published and before the service is published.
        int task = publishTask(user, "门店招牌设计");
        certify(user);
        publishService(user, "证件照精修");
        phone.click("rl_minepage");
        phone.waitUntil(() -> phone.find("text:门店招牌设计") != null, 3000);
        phone.click("text:门店招牌设计");
        assertTrue(phone.describe(), phone.top() instanceof TaskDetailsActivity);
        phone.click("iv_share");
        phone.click("ll_share");
        assertEquals("门店招牌设计", text(phone, "tv_task_title"));
        phone.click("rl_save");
        assertEquals("任务分享图片已经保存到本地，赶快分享给你的朋友吧！", phone.lastToast());
        assertEquals(task, lastOf(MineState.of(server.store()).shares).itemId);
        phone.back();
        phone.click("text:证件照精修");
        assertTrue(phone.describe(), phone.top() instanceof ServiceDetailsActivity);
        phone.click("iv_share");
        phone.click("ll_share");
        assertEquals("证件照精修", text(phone, "tv_service_title"));
        phone.click("rl_save");
        assertEquals("服务分享图片已经保存到本地，赶快分享给你的朋友吧！", phone.lastToast());
        assertEquals(3, lastOf(MineState.of(server.store()).shares).type);
        phone.back();
        phone.back();

        // a screen that opens the share card without saying what to share
        phone.top().startActivity(new android.content.Intent(phone.top(), ShareActivity.class));
        phone.settle();
        assertEquals("暂没有网络", phone.lastToast());
    }

    @Test
    public void m5_reportAUser() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = currentUser(phone);
        User other = registerByApi();
        api(other, "POST", "api/concernOthers", "phone=" + user.phone);
        phone.click("text:我的");
        phone.click("ll_fans");
        phone.click("civ_photo");
        assertTrue(phone.top() instanceof MineHomePageActivity);
        phone.click("iv_share");
        phone.click("ll_report");
        assertTrue(phone.describe(), phone.top() instanceof ReportActivity);
        phone.click("tv_submit");
        assertTrue(phone.top() instanceof ReportActivity);
        // The second tap on the same tag deselects it, so the submit below still has no tag.
        phone.click("text:垃圾营销");
        phone.click("text:垃圾营销");
        phone.click("tv_submit");
        assertEquals("选择一个标签！", phone.lastToast());
        phone.click("text:虚假认证");
        phone.type("et_description", "冒充官方账号");
        phone.click("tv_submit");
        assertTrue(phone.describe(), phone.top() instanceof ReportSuccessActivity);
        MineState.Report report = lastOf(MineState.of(server.store()).reports);
        assertEquals(user.id, report.userId);
        assertEquals(other.phone, report.phone);
        assertEquals(3, report.type);
        assertEquals("冒充官方账号", report.describe);
    }

    @Test
    public void m8_myCollectionsInFiveTabs() {
        Phone phone = SignIn.newUserOnMain(server);
        User user = currentUser(phone);
        User other = registerByApi();
        User contributor = registerByApi();
        int creation = publishCreation(other, "收藏的一幅画");
        int task = publishTask(other, "设计一个标志");
        certify(other);
        publishService(other, "手绘头像");
        // The service id is the first item on page one of sort 3 of the owner's work.
        int service = json(api(other, "POST", "api/myWork", "phone=" + other.phone + "&sort=3&page=1"))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        multipart(contributor, "api/insertContribution", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("taskId", String.valueOf(task)).addFormDataPart("content", "标志初稿")
                .addFormDataPart("isAnonymous", "0").addFormDataPart("isHide", "0").build());
        // The manuscript id is taken as the last key in the task contributions map after the
        // contributor's upload.
        int manuscript = lastOf(new ArrayList<>(TaskApi.tasks(server).contributions.keySet()));
        // sortId 1 to 4 mark creation, task, manuscript and service, matching the tabs checked
        // below.
        api(user, "GET", "api/collectThis?itemId=" + creation + "&sortId=1", null);
        api(user, "GET", "api/collectThis?itemId=" + task + "&sortId=2", null);
        api(user, "GET", "api/collectThis?itemId=" + manuscript + "&sortId=3", null);
        api(user, "GET", "api/collectThis?itemId=" + service + "&sortId=4", null);

        phone.click("text:我的");
        phone.click("rl_mine_collect");
        assertTrue(phone.describe(), phone.top() instanceof MineCollectActivity);
        // The first tab lists collections of every kind, so both the service and the manuscript
        // appear before any tab is chosen.
        phone.waitUntil(() -> phone.texts().contains("手绘头像"), 3000);
        assertTrue(phone.describe(), phone.texts().contains("标志初稿"));
        phone.click("text:创作");
        phone.waitUntil(() -> phone.texts().contains("收藏的一幅画"), 3000);
        // A like from the collection list must count on the server and update the count shown in
        // that row.
        phone.click("iv_zan");
        assertEquals(1, Social.of(server.store()).likeCount(Social.CREATION, creation));
        assertEquals("1", text(phone, "tv_zan_num"));
        phone.click("text:任务");
        phone.waitUntil(() -> phone.texts().contains("设计一个标志"), 3000);
        phone.click("text:稿件");
        phone.waitUntil(() -> phone.texts().contains("标志初稿"), 3000);
        phone.click("text:服务");
        phone.waitUntil(() -> phone.texts().contains("手绘头像"), 3000);
        phone.click("text:手绘头像");
        assertTrue(phone.describe(), phone.top() instanceof ServiceDetailsActivity);
    }

    @Test
    public void m14_enterpriseAndSelfEmployedFormChecks() throws Exception {
        Phone phone = SignIn.newUserOnMain(server);
        User user = currentUser(phone);
        phone.click("text:我的");
        phone.click("iv_setting");
        phone.click("rl_crew_legalize");
        phone.click("rl_individual");
        phone.click("tv_submit");
        assertEquals("用户名称不能为空，请输入你的用户名称", phone.lastToast());
        phone.back();

        phone.click("rl_enterprise");
        phone.click("tv_submit");
        assertEquals("请上传营业执照", phone.lastToast());
        phone.click("iv_add_business");
        pickImage(phone, "licence.png");
        phone.click("iv_certification");
        pickImage(phone, "letter.png");
        phone.click("tv_submit");
        assertEquals("用户名称不能为空，请输入你的用户名称", phone.lastToast());
        phone.type("et_name", "小船工作室");
        phone.type("et_authentication", "设计服务");
        phone.type("et_operator_name", "李四");
        // A five-digit operator phone is refused; an 11-digit number starting with 1 is accepted
        // below.
        phone.type("et_operator_phone", "12345");
        phone.type("et_operator_email", "ops@example.com");
        phone.click("tv_submit");
        assertEquals("请输入正确的运营者号码", phone.lastToast());
        phone.type("et_operator_phone", "13912345678");
        phone.click("tv_submit");
        assertTrue(phone.describe(), phone.top() instanceof CertificationSubmittedActivity);
        MineState.Attestation sent = lastOf(MineState.of(server.store()).attestations);
        assertEquals(MineState.COMPANY, sent.kind);
        assertEquals("小船工作室", sent.fields.get("userName"));
        assertEquals(MineState.UNDER_REVIEW, user.hasAttestation);
    }

    /** A user made through the sign-in endpoints, as another phone would. */
    private static User registerByApi() {
        // OtherUser.signUp goes through the sign-in endpoints; the user is then looked up on the
        // server by the phone it used.
        return server.user(OtherUser.signUp(server).phone);
    }

    /** Publishes a creation (one picture, the first skill) as the app's publish screen sends it; answers its id. */
    private static int publishCreation(User as, String content) {
        // After publishing, the first item on page one of sort 1 of the author's work is taken as
        // the new creation, so this relies on that list putting the newest first.
        OtherUser.of(server, as.phone).publishCreation(content);
        return json(api(as, "POST", "api/myWork", "phone=" + as.phone + "&sort=1&page=1"))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** Publishes a ticket task (the tickets given first) as the app sends it; the operators pass it. Answers its id. */
    private static int publishTask(User as, String title) {
        // The server's store is the lock, so the ticket top-up cannot interleave with a request
        // the server is handling.
        synchronized (server.store()) {
            as.boatTicketNumber += 20;
        }
        // A ticket task: money 20 with currencyType 1, matching the 20 tickets added above. The
        // answer's data field is the new task id.
        JsonObject answer = json(multipart(as, "api/insertTask", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("phone", as.phone).addFormDataPart("title", title)
                .addFormDataPart("content", title + "的要求").addFormDataPart("model", "0")
                .addFormDataPart("money", "20").addFormDataPart("currencyType", "1")
                .addFormDataPart("deadline", "5").addFormDataPart("hasHide", "0")
                .addFormDataPart("hasAnonymous", "0").addFormDataPart("itemNumber", "1")
                .addFormDataPart("skillId", "1").addFormDataPart("isLocal", "0").addFormDataPart("location", "").build()));
        int id = answer.get("data").getAsInt();
        // The operators' approval is applied on the server, so the task is visible to other
        // screens and lists.
        TaskApi.examine(server, id, true);
        return id;
    }

    /** Publishes a service with one project as the app's last step sends it. */
    private static void publishService(User as, String title) {
        // The service carries one project in a JSON array, a tiny cover file and skill id 1 inside
        // a JSON array string.
        multipart(as, "api/insertService", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("title", title).addFormDataPart("content", title + "，包满意")
                .addFormDataPart("serviceProject", "[{\"name\":\"基础款\",\"introduce\":\"一份\",\"price\":88,"
                        + "\"number\":1,\"isExtra\":0,\"currencyType\":0}]")
                .addFormDataPart("file", "cover.png", RequestBody.create(MediaType.parse("image/png"), new byte[] {(byte) 0x89, 'P', 'N', 'G'}))
                .addFormDataPart("skillId", "[1]").addFormDataPart("log", "114.0").addFormDataPart("lat", "22.5").build());
    }

    /** Crew certification as the app's personal form sends it, passed by the platform's review. */
    private static void certify(User as) {
        // One small body is reused for all three photo parts.
        RequestBody photo = RequestBody.create(MediaType.parse("image/png"), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        multipart(as, "api/personalAttestation", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("realName", "张三").addFormDataPart("idNumber", "11010519491231002X")
                .addFormDataPart("figure", "a.png", photo).addFormDataPart("emblem", "b.png", photo)
                .addFormDataPart("handheldIdCard", "c.png", photo).build());
        // Approval is applied right away, so the user counts as certified from here on.
        MineState.approveAttestation(server, as.phone);
    }

    /**
     * Writes the multipart body into a buffer to get its bytes. Its content type, which holds the
     * boundary, must be sent with them or the server cannot split the parts.
     */
    private static String multipart(User as, String path, MultipartBody body) {
        okio.Buffer buffer = new okio.Buffer();
        try {
            body.writeTo(buffer);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return send(as, "POST", path, body.contentType().toString(), buffer.readByteArray());
    }

    /** One call to the server's HTTP API as the app makes it (form fields; as == null: signed out). */
    private static String api(User as, String method, String path, String form) {
        // A null form sends no body, which the GET calls rely on.
        return send(as, method, path, "application/x-www-form-urlencoded", form == null ? null : encodeForm(form));
    }

    /**
     * Splits on &, keeps each key and its '=' as they are, and URL-encodes only the value. For
     * example "content=a b" becomes "content=a+b". A value that itself holds & would be split, so
     * callers pass none. A pair without '=' (eq = -1) is encoded whole with no key.
     */
    private static byte[] encodeForm(String form) {
        StringBuilder sb = new StringBuilder();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                sb.append(sb.length() == 0 ? "" : "&").append(pair, 0, eq + 1)
                        .append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Signs the request with the user's phone and token headers when a user is given. It reads the
     * whole answer as UTF-8 and asserts that its JSON status field is 200, putting the path and
     * answer into the failure message. Any IOException, including the one getInputStream throws
     * for an HTTP error code, becomes an AssertionError naming the path.
     */
    private static String send(User as, String method, String path, String contentType, byte[] body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (as != null) {
                c.setRequestProperty("accessPhone", as.phone);
                c.setRequestProperty("accessToken", as.token);
            }
            // Content type and output are set only when there is a body, so GET calls go out with
            // neither.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 at end of stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                String answer = bytes.toString("UTF-8");
                assertEquals(path + ": " + answer, 200, json(answer).get("status").getAsInt());
                return answer;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }

    private static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /**
     * Answers the newest entry; an empty list throws, which fails the test.
     */
    private static <T> T lastOf(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** Another registered user, signed in on a phone that is then put away. */
    private static User newUser() {
        String number = SignIn.newPhone();
        SignIn.onMain(server, number);
        // Clears the preferences so this sign-in does not stay the current user or session for the
        // sign-in that follows.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).edit().clear().commit();
        return server.user(number);
    }

    /** On the image picker: the user picks one picture (a small PNG made here). */
    private static void pickImage(Phone phone, String name) throws Exception {
        // The top screen must belong to the picture library, so a tap that failed to open the
        // picker fails here, not later.
        Activity picker = phone.top();
        assertTrue(phone.describe(), picker.getClass().getName().startsWith("com.luck.picture.lib."));
        File file = new File(picker.getFilesDir(), name);
        // An 8x8 single-colour bitmap is written as PNG, so the app gets a real, decodable image
        // file.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3E7AF2);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker's own result format is used and the picker is finished. settle then lets the
        // app's result handler run, upload included.
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        picker.finish();
        phone.settle();
    }

    private static User currentUser(Phone phone) {
        // The signed-in user is whoever KEY_USER_PHONE names in the app's preferences.
        String number = (String) RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0)
                .getAll().get("KEY_USER_PHONE");
        return server.user(number);
    }

    private static String text(Phone phone, String id) {
        View view = phone.find(id);
        // A missing view is null and fails the instanceof check, so the message names the id and
        // the screen.
        assertTrue("no " + id + " on " + phone.describe(), view instanceof TextView);
        return ((TextView) view).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The tv_submit button of the list row whose title is this text. */
    private static TextView rowButton(Phone phone, String title) {
        // Finds the row's title by its text, then climbs the parents until the next parent is the
        // RecyclerView; that view is the row item, and its own tv_submit is answered.
        View view = phone.find("text:" + title);
        assertTrue("no row " + title + " on " + phone.describe(), view != null);
        View row = view;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return (TextView) row.findViewById(R.id.tv_submit);
    }

    private static void clickRowButton(Phone phone, String title) {
        // Waits 1100 ms on the phone before clicking. The button is clicked directly rather than
        // through Phone.click, and settle then runs the work the click started.
        phone.waitMs(1100);
        rowButton(phone, title).performClick();
        phone.settle();
    }

    /**
     * Answers the raw stored object, an Integer or a String, or null when the key is absent; tests
     * compare it with that in mind.
     */
    private static Object stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).getAll().get(key);
    }
}
