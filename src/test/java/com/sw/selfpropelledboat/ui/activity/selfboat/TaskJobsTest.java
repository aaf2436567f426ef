/*
 * Robolectric tests that drive the app's task screens through a scripted Phone against a
 * StubServer that lives for the whole class, checking both what the screens show and what the
 * server stored. Each test prepares its data straight over HTTP with OkHttp, sending the same
 * requests and accessPhone/accessToken headers the app sends, then signs a phone in and clicks
 * through the UI. Server state is read back from the stub's store, under the store's lock where a
 * helper or test takes it. The order is fixed by JUnit: startServer once, newPhoneHasNoChatSession
 * before every test, stopServer once at the end. Nothing in the class resets the server between
 * tests, so tasks published by earlier tests can still appear in later task lists.
 */
package com.sw.selfpropelledboat.ui.activity.selfboat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.jaygoo.widget.RangeSeekBar;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.SignIn;
import com.sw.selfpropelledboat.adapter.MineTaskAdapter;
import com.sw.selfpropelledboat.bean.MineTaskBean;
import com.sw.selfpropelledboat.ui.activity.ChatActivity;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.ShareActivity;
import com.sw.selfpropelledboat.ui.activity.littlehelp.SupplementaryDemandActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineTaskActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PaymentActivity;
import com.sw.selfpropelledboat.ui.activity.home.CrewActivity;
import com.sw.selfpropelledboat.ui.activity.home.ProverTaskActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishContributeActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishTaskFinalActivity;
import com.sw.selfpropelledboat.ui.activity.home.PublishTaskSubmitActivity;
import com.sw.selfpropelledboat.ui.activity.home.TrusteeshipMoneyRewardActivity;
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateTaskFinalActivity;
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateTaskSubmitActivity;
import com.sw.selfpropelledboat.ui.fragment.SelfPropelledBoatFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.AllTaskFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.MineParticipateTaskFragment;
import com.sw.selfpropelledboat.ui.fragment.mine.MinePublishTaskFragment;
import com.sw.selfpropelledboat.ui.fragment.selfboat.TaskFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import device.Phone;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.Social;
import stubserver.StubServer;
import stubserver.TaskApi;
import stubserver.TaskState;
import stubserver.User;
import stubserver.WalletApi;

/** Jobs of the task area: publishing, browsing, acting on tasks, contributions and my tasks. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * Shared by every test and helper; assigned once in startServer before any test runs.
     */
    private static StubServer server;
    /**
     * One client for every call() so connections are reused across all the HTTP set-up requests.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    @BeforeClass
    public static void startServer() throws Exception {
        // Tests never hard-code the address: get and post read it back through server.baseUrl().
        server = StubServer.start(0);
    }

    /**
     * Runs after the last test, so the server stays up for every test in the class.
     */
    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newPhoneHasNoChatSession() {
        // Logging the chat client out first makes me(), which reads the chat client's current
        // user, name the user this test signs in rather than one left from an earlier test.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void b2_browseAndFilterTasks() throws IOException {
        // The owner is a separate API user, so the phone's own user is only a visitor to these two
        // tasks.
        String owner = signedIn();
        publish(owner, "便宜的LOGO任务", 1, 0, 10, "");
        // Model 1 with 9999 tickets and a city: publishUnreviewed credits 9999 × 3 = 29997 tickets
        // for the three items and marks the task local to 杭州市.
        publish(owner, "昂贵的APP任务", 6, 1, 9999, "杭州市");
        Phone phone = SignIn.newUserOnMain(server);
        phone.click("text:自在舟");
        phone.click("text:任务");
        phone.waitUntil(() -> rowTitles(phone).contains("便宜的LOGO任务"), 5000);
        // In the default order the test expects the later, dearer task on top.
        assertEquals("昂贵的APP任务", rowTitles(phone).get(0));

        // The reward tab is clicked twice: the first click is expected to put the cheap task first
        // and the second to put the dear one back on top, so each click flips the direction.
        phone.click(inTaskList(phone, "tv_money_reward"));
        phone.waitUntil(() -> rowTitles(phone).get(0).equals("便宜的LOGO任务"), 5000);
        phone.click(inTaskList(phone, "tv_money_reward"));
        phone.waitUntil(() -> rowTitles(phone).get(0).equals("昂贵的APP任务"), 5000);

        // classification: 设计 > 平面设计 > LOGO设计
        phone.click(inTaskList(phone, "tv_classification"));
        phone.click("text:设计");
        phone.click("text:平面设计");
        phone.click("text:LOGO设计");
        // Waiting for the dear task to vanish proves the filter reached the list; the cheap task
        // was published under skill 1, which the test expects to match LOGO设计.
        phone.waitUntil(() -> !rowTitles(phone).contains("昂贵的APP任务"), 5000);
        assertTrue(rowTitles(phone).contains("便宜的LOGO任务"));
        phone.click(inTaskList(phone, "tv_classification"));
        // 全部 clears the classification, so both tasks must come back.
        phone.click("text:全部");
        phone.waitUntil(() -> rowTitles(phone).contains("昂贵的APP任务"), 5000);

        // filter: in 杭州市
        phone.click(inTaskList(phone, "tv_filter"));
        // Choosing another location opens the province and city pickers; tv_certain confirms and
        // the second tv_filter click closes the panel.
        phone.click("tv_select_other_location");
        phone.click("text:浙江省");
        phone.click("text:杭州市");
        phone.click("tv_certain");
        phone.click("tv_filter");
        // The cheap task was published with an empty city and so is not local; only the 杭州市 task
        // should stay.
        phone.waitUntil(() -> !rowTitles(phone).contains("便宜的LOGO任务"), 5000);
        assertTrue(rowTitles(phone).contains("昂贵的APP任务"));
        // the sort tabs keep the filter
        phone.click(inTaskList(phone, "tv_money_reward"));
        // A wait cannot prove a row stays away, so the test lets pending work finish and then
        // checks once that the city filter survived the sort change.
        phone.settle();
        assertFalse(rowTitles(phone).toString(), rowTitles(phone).contains("便宜的LOGO任务"));

        phone.click("text:昂贵的APP任务");
        assertTrue(phone.describe(), phone.top() instanceof TaskDetailsActivity);
        phone.waitUntil(() -> phone.texts().contains("昂贵的APP任务"), 5000);
        // The detail page prints the ticket reward as a decimal with a per-piece suffix, here 9999
        // → ₮9999.0/件.
        assertTrue(phone.describe(), phone.texts().contains("₮9999.0/件"));
    }

    @Test
    public void b5_submitContribution() throws IOException {
        String owner = signedIn();
        // Skill 23 and a 20-ticket reward; the id is kept so the stored contribution can be
        // checked after the UI submits it.
        int id = publish(owner, "征集口号的任务", 23, 0, 20, "");
        Phone phone = SignIn.newUserOnMain(server);
        openFromHall(phone, "征集口号的任务");
        phone.click("tv_contribute");
        assertTrue(phone.describe(), phone.top() instanceof PublishContributeActivity);
        phone.click("tv_issue");
        // An empty body is refused on the phone before any request is sent.
        assertEquals("投稿内容不能为空哦！", phone.lastToast());

        phone.type("et_content", "自在舟，想去哪就去哪");
        phone.click("tv_issue");
        phone.waitUntil(() -> phone.top() instanceof TaskDetailsActivity, 5000);
        assertEquals("发布投稿成功哦！", phone.lastToast());
        phone.waitUntil(() -> phone.texts().contains("自在舟，想去哪就去哪"), 5000);
        // Reads the server's record rather than the screen, so both the UI and the store must show
        // the same single contribution.
        List<TaskState.Contribution> held = contributions(id);
        assertEquals(1, held.size());
        assertEquals("自在舟，想去哪就去哪", held.get(0).content);
    }

    /** The rules a contribution rests on: tickets for the extras, no contribution to one's own task. */
    @Test
    public void b5_contributionRules() throws IOException {
        String owner = signedIn();
        int id = publish(owner, "设计名片的任务", 3, 0, 15, "");
        String other = signedIn();
        // An anonymous contribution (last argument 1) from a user with no tickets is refused for
        // lack of tickets.
        assertEquals("船票不足", contribute(other, id, "匿名投稿", 1).get("msg").getAsString());
        // The store lock guards user records that the server also changes while answering
        // requests.
        synchronized (server.store()) {
            server.user(other).boatTicketNumber = 5;
        }
        assertEquals(200, contribute(other, id, "匿名投稿", 1).get("status").getAsInt());
        // With 5 tickets the anonymous contribution succeeds and leaves 0, so it cost exactly
        // those 5 tickets.
        assertEquals(0, server.user(other).boatTicketNumber);
        assertEquals("不能给自己的任务投稿哦！", contribute(owner, id, "自己投", 0).get("msg").getAsString());
        // Content of a single space counts as empty, so blank text is refused as well as missing
        // text.
        assertEquals("投稿内容不能为空哦！", contribute(other, id, " ", 0).get("msg").getAsString());
        // publishUnreviewed sends a 5-day deadline; moving the task 6 days on puts it past the
        // deadline.
        TaskApi.passDays(server, id, 6);
        assertEquals("任务已截止投稿", contribute(other, id, "太晚了", 0).get("msg").getAsString());
        // Only the one accepted contribution is stored; every refused attempt left nothing behind.
        assertEquals(1, contributions(id).size());
    }

    @Test
    public void p2_publishTicketTaskAndEscrowWithPayPassword() {
        Phone phone = SignIn.newUserOnMain(server);
        // Taken right after sign-in, so it is the user on this phone; the same object is read
        // again at the end to see the tickets drop.
        User me = me();
        synchronized (server.store()) {
            me.boatTicketNumber = 100;
        }
        // Gives the phone a GPS fix so the local-task switch can resolve a city name; the test
        // expects these coordinates to resolve to 杭州市.
        locatedAt(30.25, 120.17);
        phone.click("text:自在舟");
        phone.click("iv_publish");
        phone.click("ll_publish_task");
        phone.waitUntil(() -> phone.find("text:设计") != null, 5000);
        phone.click("text:设计");
        phone.click("text:平面设计");
        phone.click("text:LOGO设计");
        assertTrue(phone.describe(), phone.top() instanceof PublishTaskFinalActivity);
        phone.click("iv_check_local_task");
        // The city arrives asynchronously after the local switch is checked, hence the wait on the
        // label text.
        phone.waitUntil(() -> "杭州市".equals(((TextView) phone.find("tv_location")).getText().toString()), 5000);
        phone.type("et_publish_content", "一个简洁的船形LOGO");
        phone.click("tv_next");
        assertEquals("任务标题不能为空", phone.lastToast());
        phone.type("et_task_title", "自在舟LOGO征集的任务");
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof PublishTaskSubmitActivity);

        // Switches the reward currency to tickets; without it the RMB path of
        // p2_rmbRewardStaysUnpaid is taken.
        phone.click("tv_ticket");
        phone.click("btn_submit");
        assertEquals("请输入悬赏金额", phone.lastToast());
        phone.type("et_task_money", "12.5");
        phone.click("btn_submit");
        // A fractional amount such as 12.5 is refused as an invalid ticket reward.
        assertEquals("请输入正确的悬赏金额", phone.lastToast());
        phone.type("et_task_money", "500");
        phone.click("btn_submit");
        // 500 is more than the 100 tickets given above, so the shortfall dialog appears instead of
        // submitting.
        assertTrue(phone.describe(), phone.texts().contains("船票不足，是否去充值？"));
        phone.click("tv_cancel");
        phone.type("et_task_money", "60");
        // Preview shows the task as it will look, including the chosen third-level category name.
        phone.click("tv_preview");
        assertTrue(phone.describe(), phone.top() instanceof ProverTaskActivity);
        assertTrue(phone.texts().contains("自在舟LOGO征集的任务"));
        assertEquals("LOGO设计", ((TextView) phone.find("tv_item_name")).getText().toString());
        phone.back();

        // no pay password yet: set one on the way
        phone.click("btn_submit");
        phone.click("tv_recharge");
        phone.type("pay_password_input_view", "123456");
        phone.click("btn_next");
        phone.type("pay_password_input_view", "123456");
        phone.click("btn_next");
        phone.click("tv_completed");
        assertTrue(phone.describe(), phone.top() instanceof PublishTaskSubmitActivity);
        phone.click("btn_submit");
        // The second submit now asks for the password just set and goes through.
        phone.type("pay_password_input_view", "123456");
        phone.waitUntil(() -> phone.top() instanceof AddDelaySuccessActivity, 5000);
        assertTrue(phone.describe(), phone.texts().contains("提交成功"));
        phone.click("text:完成");
        assertTrue(phone.describe(), phone.top() instanceof MainActivity);

        // myTasks puts the last-matched task first; this user has published only this one task.
        TaskState.Task task = myTasks(me).get(0);
        assertEquals("自在舟LOGO征集的任务", task.title);
        // The store is expected to hold the task with examine 0, currency 1 (tickets) and 60 in
        // escrow.
        assertEquals(0, task.examine);
        assertEquals(1, task.currencyType);
        assertEquals(60, task.escrow, 0);
        // 100 given − 60 escrowed = 40 tickets left.
        assertEquals(40, me.boatTicketNumber);
    }

    /** RMB: the reward waits for trusteeship; the balance is short and billing answers unpaid. */
    @Test
    public void p2_rmbRewardStaysUnpaid() {
        // No currency switch is clicked, so the reward is entered in RMB.
        Phone phone = SignIn.newUserOnMain(server);
        User me = me();
        phone.click("text:自在舟");
        phone.click("iv_publish");
        phone.click("ll_publish_task");
        phone.waitUntil(() -> phone.find("text:开发") != null, 5000);
        phone.click("text:开发");
        phone.click("text:移动开发");
        phone.click("text:Android开发");
        phone.type("et_publish_content", "做一个记账APP");
        phone.type("et_task_title", "记账APP开发的任务");
        phone.click("tv_next");
        phone.click("btn_submit");
        assertEquals("请输入悬赏金额", phone.lastToast());
        phone.type("et_task_money", "800");
        phone.click("btn_submit");
        phone.waitUntil(() -> phone.top() instanceof TrusteeshipMoneyRewardActivity, 5000);
        // The trusteeship page shows the reward as a decimal, so 800 appears as 800.0.
        phone.waitUntil(() -> phone.texts().contains("800.0"), 5000);
        TaskState.Task task = myTasks(me).get(0);
        // examine 4 is the state a task holds while its RMB reward waits for trusteeship.
        assertEquals(4, task.examine);

        phone.click("btn_pay");
        // The new user has no balance, so paying from balance is refused before any order is paid.
        assertEquals("余额不足，请充值!", phone.lastToast());
        phone.click("rl_ali_pay_payment");
        phone.click("btn_pay");
        // The stub's Alipay answer cancels the payment; the page stays open and the order stays
        // unpaid.
        phone.waitUntil(() -> "取消支付".equals(phone.lastToast()), 5000);
        assertTrue(phone.top() instanceof TrusteeshipMoneyRewardActivity);
        assertFalse(WalletApi.lastOrder(server, me).paid);
        // task is the store's own object fetched before paying, so these asserts see any change
        // the payment would have made: neither state nor escrow moved.
        assertEquals(4, task.examine);
        assertEquals(0, task.escrow, 0);
    }

    @Test
    public void b4_visitorCollectsAddsToDoSeesContributionsAndChats() throws IOException {
        String owner = signedIn();
        int id = publish(owner, "拍一组船的照片的任务", 10, 0, 30, "");
        // A different API user contributes, so the phone's user sees someone else's contribution
        // on the detail page.
        contribute(signedIn(), id, "海边的帆船组图", 0);
        Phone phone = SignIn.newUserOnMain(server);
        User me = me();
        openFromHall(phone, "拍一组船的照片的任务");
        phone.waitUntil(() -> phone.texts().contains("海边的帆船组图"), 5000);
        // A visitor who has not added the task sees the add-to-to-do label.
        assertTrue(phone.texts().contains("添加到待办"));

        phone.click("iv_details1_collect_icon");
        assertEquals("添加收藏成功", phone.lastToast());
        assertTrue(Social.of(server.store()).hasCollected(me, Social.TASK, id));
        // The same view toggles: the first click adds the task to the to-do list, the second
        // removes it and the label flips back.
        phone.click("tv_details1_normal_num");
        assertEquals("添加到待办成功", phone.lastToast());
        assertTrue(phone.texts().contains("取消待办"));
        phone.click("tv_details1_normal_num");
        assertEquals("已从待办中移除", phone.lastToast());
        assertTrue(phone.texts().contains("添加到待办"));

        // The chat button opens a chat with the owner, whose user id is the phone number signedIn
        // returned.
        phone.click("iv_details1_collect");
        assertTrue(phone.describe(), phone.top() instanceof ChatActivity);
        assertEquals(owner, phone.top().getIntent().getStringExtra("userId"));

        // the to-do page, loaded at sign-in, shows the task added since
        phone.back();
        // The task was removed from the to-do list above, so it is added again before leaving the
        // page.
        phone.click("tv_details1_normal_num");
        phone.back();
        phone.waitUntil(() -> phone.top() instanceof MainActivity, 5000);
        phone.click("text:小助手");
        phone.click("tv_upcoming");
        // The to-do page must show the task added after sign-in, not only what it loaded at
        // sign-in.
        phone.waitUntil(() -> phone.texts().contains("拍一组船的照片的任务"), 5000);
    }

    /** The captain's buttons follow the task's state: cancel, then delete; accept and pay. */
    @Test
    public void b4_captainCancelsDeletesAndAccepts() throws IOException {
        String owner = signedIn();
        // This RMB task is never paid into trusteeship, so it stays waiting for its reward.
        int rmb = publishRmb(owner, "待托管赏金的任务");
        int done = publish(owner, "已到验收期的任务", 11, 0, 25, "");
        String author = signedIn();
        contribute(author, done, "一张插画", 0);
        int contribution = contributions(done).get(0).id;
        // The first select call answers status 444; the test then sends the same fields to
        // selectSecond to mark the contribution selected.
        assertEquals(444, post("api/select", owner, new FormBody.Builder()
                .add("contributeId", String.valueOf(contribution)).add("status", "2").build()).get("status").getAsInt());
        post("api/selectSecond", owner, new FormBody.Builder()
                .add("contributeId", String.valueOf(contribution)).add("status", "2").build());
        // With the contribution selected, moving the task 4 days on is expected to bring it to
        // status 3, the acceptance stage.
        TaskApi.passDays(server, done, 4);
        assertEquals(3, task(done).status);

        Phone phone = SignIn.onMain(server, owner);
        phone.click("text:我的");
        phone.click("rl_mine_task");
        phone.waitUntil(() -> phone.find("text:待托管赏金的任务") != null, 5000);
        phone.click("text:待托管赏金的任务");
        phone.waitUntil(() -> phone.texts().contains("托管赏金"), 5000);
        assertTrue(phone.texts().contains("赏金待托管"));
        phone.click("text:取消任务");
        assertTrue(phone.texts().contains("确定要取消该任务吗？"));
        phone.click("tv_certain");
        phone.waitUntil(() -> phone.texts().contains("删除任务"), 5000);
        // Cancelling is expected to set examine 5, after which the page offers deletion instead of
        // cancellation.
        assertEquals(5, task(rmb).examine);
        // rl_fankui is the delete button on a cancelled task; confirming returns to the my-tasks
        // list.
        phone.click("rl_fankui");
        phone.click("tv_certain");
        phone.waitUntil(() -> phone.top() instanceof MineTaskActivity, 5000);
        assertEquals("删除任务成功", phone.lastToast());
        assertTrue(task(rmb).deleted);

        phone.click("text:已到验收期的任务");
        phone.waitUntil(() -> phone.texts().contains("验收付款"), 5000);
        phone.click("text:验收付款");
        phone.click("tv_certain");
        phone.waitUntil(() -> phone.texts().contains("分享"), 5000);
        // Accepting and paying moves the task to status 4 and pays its 25-ticket reward to the
        // author, who started with none.
        assertEquals(4, task(done).status);
        assertEquals(25, server.user(author).boatTicketNumber);
    }

    @Test
    public void b6_captainLikesCommentsRewardsAndSelectsWinner() throws IOException {
        String owner = signedIn();
        int id = publish(owner, "设计船票图案的任务", 2, 0, 40, "");
        String author = signedIn();
        contribute(author, id, "蓝色波浪船票", 0);
        int manuscript = contributions(id).get(0).id;
        synchronized (server.store()) {
            // 200 tickets cover both rewards below: 10 + 120 = 130.
            server.user(owner).boatTicketNumber = 200;
        }
        // The pay password is set through the API, so the large reward below can ask for it
        // without the set-up flow.
        post("api/payPassword", owner, new FormBody.Builder().add("payPassword", "123456").build());
        Phone phone = SignIn.onMain(server, owner);
        openFromHall(phone, "设计船票图案的任务");
        phone.waitUntil(() -> phone.find("text:蓝色波浪船票") != null, 5000);
        phone.click("text:蓝色波浪船票");
        phone.waitUntil(() -> phone.top() instanceof ManuscriptDetailsActivity && phone.texts().contains("蓝色波浪船票"), 5000);

        phone.click("iv_normal_icon");
        assertEquals("点赞成功", phone.lastToast());
        assertEquals(1, Social.of(server.store()).likeCount(Social.MANUSCRIPT, manuscript));

        phone.click("iv_comment_icon");
        phone.click("tv_submit");
        // Submitting an empty comment stores nothing.
        assertEquals(0, Social.of(server.store()).commentCount(Social.MANUSCRIPT, manuscript));
        phone.type("edit_comment", "配色很好");
        phone.click("tv_submit");
        phone.waitUntil(() -> "评论成功".equals(phone.lastToast()), 5000);
        assertEquals(1, Social.of(server.store()).commentCount(Social.MANUSCRIPT, manuscript));
        phone.click("iv_cancel");

        phone.click("iv_reward_icon");
        phone.click("tv_ten_ticket");
        phone.click("btn_vote");
        phone.waitUntil(() -> "打赏成功".equals(phone.lastToast()), 5000);
        // The author had no tickets, so 10 here is exactly the reward.
        assertEquals(10, server.user(author).boatTicketNumber);
        // more than 100 tickets asks for the pay password and still rewards the manuscript
        phone.click("iv_reward_icon");
        phone.click("tv_customize");
        phone.type("et_customize_ticket", "120");
        phone.click("btn_vote");
        phone.type("pay_password_input_view", "123456");
        // 10 from the first reward + 120 from the customised one = 130; only rewards above 100 ask
        // for the password.
        phone.waitUntil(() -> server.user(author).boatTicketNumber == 130, 5000);

        phone.click("iv_select");
        phone.click("rl_bidding");
        // The task was published with one item, so selecting one winner fills it and the dialog
        // warns that the task moves straight to its public-notice period.
        assertTrue(phone.describe(), phone.texts().contains("录用稿件数已满，确定后任务将提前进入公示期，是否确定？"));
        phone.click("tv_certain");
        phone.waitUntil(() -> "稿件已设置为中标".equals(phone.lastToast()), 5000);
        assertTrue(phone.texts().contains("中标稿件"));
        // Both the contribution and the task end in status 2 once the winner is set.
        assertEquals(2, contributions(id).get(0).status);
        assertEquals(2, task(id).status);
    }

    /** The contributor's own menu: make the contribution anonymous, then delete it. */
    @Test
    public void b6_contributorAnonymisesAndDeletes() throws IOException {
        String owner = signedIn();
        int id = publish(owner, "写一段船歌的任务", 24, 0, 20, "");
        // A number made here and signed in on the phone, so the phone's user is the author of the
        // contribution posted next.
        String author = SignIn.newPhone();
        Phone phone = SignIn.onMain(server, author);
        contribute(author, id, "摇啊摇，自在舟", 0);
        openFromHall(phone, "写一段船歌的任务");
        phone.waitUntil(() -> phone.find("text:摇啊摇，自在舟") != null, 5000);
        phone.click("text:摇啊摇，自在舟");
        phone.waitUntil(() -> phone.top() instanceof ManuscriptDetailsActivity && phone.texts().contains("摇啊摇，自在舟"), 5000);
        phone.click("iv_share");
        phone.click("ll_anonymous");
        phone.waitUntil(() -> "修改为匿名成功".equals(phone.lastToast()), 5000);
        // isAnonymous on the stored contribution turns from 0 to 1.
        assertEquals(1, contributions(id).get(0).isAnonymous);

        phone.click("iv_share");
        phone.click("ll_delete");
        phone.waitUntil(() -> phone.top() instanceof TaskDetailsActivity, 5000);
        assertEquals("删除成功", phone.lastToast());
        // contributions() skips deleted records, so an empty list means the store marked it
        // deleted.
        assertTrue(contributions(id).isEmpty());
        phone.waitUntil(() -> phone.find("text:摇啊摇，自在舟") == null, 5000);
    }

    @Test
    public void b7_crewWhoLikedMyManuscriptFollowed() throws IOException {
        String owner = signedIn();
        int id = publish(owner, "给渡口起名的任务", 25, 0, 15, "");
        String author = SignIn.newPhone();
        Phone phone = SignIn.onMain(server, author);
        contribute(author, id, "叫它自在渡", 0);
        int manuscript = contributions(id).get(0).id;
        String fan1 = signedIn();
        String fan2 = signedIn();
        get("api/likeThis?itemId=" + manuscript + "&sortId=2&isLike=1", fan1);
        get("api/likeThis?itemId=" + manuscript + "&sortId=2&isLike=1", fan2);

        phone.click("text:小助手");
        phone.click("text:赞和喜欢");
        phone.click("rl_civ");
        assertTrue(phone.describe(), phone.top() instanceof CrewActivity);
        String name = server.user(fan1).nickname;
        phone.waitUntil(() -> phone.texts().contains(name), 5000);
        assertTrue(phone.texts().contains(server.user(fan2).nickname));
        RecyclerView rv = (RecyclerView) phone.find("rv");
        View row = null;
        // Only rows laid out in the RecyclerView are searched, so the first fan's row must be on
        // screen; the last matching row wins.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_crew_name)).getText().toString().equals(name)) {
                row = rv.getChildAt(i);
            }
        }
        phone.click(row.findViewById(R.id.rl_attention));
        // Following is recorded on the author's user record by the fan's id.
        assertTrue(server.user(author).following.contains(server.user(fan1).id));
        // After following, the row shows its unfollow control.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_unattention).getVisibility());
    }

    @Test
    public void p5_editRefusedTaskAndResubmit() throws IOException {
        String owner = SignIn.newPhone();
        Phone phone = SignIn.onMain(server, owner);
        // Left unreviewed so the operators can refuse it next.
        int id = publishUnreviewed(owner, "被退回的海报任务", 2, 0, 30, "");
        TaskApi.examine(server, id, false);
        // After the refusal the owner holds the 30 tickets publishUnreviewed gave.
        assertEquals(30, server.user(owner).boatTicketNumber);
        post("api/payPassword", owner, new FormBody.Builder().add("payPassword", "123456").build());

        phone.click("text:我的");
        phone.click("rl_mine_task");
        phone.waitUntil(() -> phone.texts().contains("审核未通过"), 5000);
        phone.click("tv_command_yes");
        assertTrue(phone.describe(), phone.top() instanceof UpdateTaskFinalActivity);
        phone.waitUntil(() -> phone.texts().contains("被退回的海报任务"), 5000);
        // On an edit of a refused task the piece-work switch is locked and only a toast answers.
        phone.click("iv_piece_check");
        assertEquals("只能修改任务的内容哦～", phone.lastToast());
        phone.type("et_task_title", "改好的海报任务");
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof UpdateTaskSubmitActivity);
        // The currency cannot be changed on the edit either.
        phone.click("tv_rmb");
        assertEquals("只能修改任务的内容哦～", phone.lastToast());

        phone.click("btn_submit");
        phone.type("pay_password_input_view", "123456");
        phone.waitUntil(() -> phone.top() instanceof AddDelaySuccessActivity, 5000);
        assertTrue(phone.texts().contains("提交成功"));
        TaskState.Task task = task(id);
        assertEquals("改好的海报任务", task.title);
        // The skill id and 30-ticket escrow survive the edit, only the title changes; resubmitting
        // takes the 30 tickets back, leaving 0, and returns the task to examine 0.
        assertEquals(2, task.skillId);
        assertEquals(0, task.examine);
        assertEquals(30, task.escrow, 0);
        assertEquals(0, server.user(owner).boatTicketNumber);
    }

    @Test
    public void p6_raiseTicketRewardWithPayPassword() throws IOException {
        String owner = signedIn();
        post("api/payPassword", owner, new FormBody.Builder().add("payPassword", "123456").build());
        // publishUnreviewed gives exactly the 20 tickets the task escrows, so the owner has none
        // left for a raise.
        int id = publish(owner, "需要加价的任务", 4, 0, 20, "");
        Phone phone = SignIn.onMain(server, owner);
        openFromHall(phone, "需要加价的任务");
        phone.click("text:加价延期");
        assertTrue(phone.describe(), phone.top() instanceof AddDelayActivity);
        phone.type("et_title", "15");
        phone.click("btn_confirm");
        // Raising by 15 with no spare tickets opens the shortfall dialog.
        assertTrue(phone.describe(), phone.texts().contains("船票不足，是否去充值？"));
        phone.click("tv_cancel");
        phone.back();

        synchronized (server.store()) {
            server.user(owner).boatTicketNumber = 50;
        }
        phone.click("text:加价延期");
        phone.type("et_title", "15");
        // Checking the delay option makes a day count required.
        phone.click("iv_check_two");
        phone.click("btn_confirm");
        assertEquals("请选择延期天数", phone.lastToast());
        ((RangeSeekBar) phone.find("seek_bar_day")).setProgress(3);
        phone.click("btn_confirm");
        phone.type("pay_password_input_view", "123456");
        phone.waitUntil(() -> phone.top() instanceof AddDelaySuccessActivity, 5000);
        assertTrue(phone.texts().contains("加价并延期成功"));
        // 20 + 15 = 35 for both reward and escrow; the owner's 50 tickets drop by the 15 to 35.
        assertEquals(35, task(id).money, 0);
        assertEquals(35, task(id).escrow, 0);
        assertEquals(35, server.user(owner).boatTicketNumber);
        phone.click("tv_share");
        assertTrue(phone.describe(), phone.top() instanceof ShareActivity);
    }

    @Test
    public void p7_supplementaryDemandShownOnceReviewed() throws IOException {
        String owner = signedIn();
        int id = publish(owner, "要补充需求的任务", 5, 0, 20, "");
        Phone phone = SignIn.onMain(server, owner);
        openFromHall(phone, "要补充需求的任务");
        phone.click("text:补充需求");
        assertTrue(phone.describe(), phone.top() instanceof SupplementaryDemandActivity);
        phone.click("tv_right");
        assertEquals("补充内容不能为空哦！请填写补充内容", phone.lastToast());
        phone.type("et_content", "画册需要三十页");
        phone.click("tv_right");
        phone.waitUntil(() -> phone.top() instanceof TaskDetailsActivity, 5000);
        assertEquals("补充需求已提交，待通过审核后对外展示", phone.lastToast());
        phone.waitUntil(() -> phone.texts().contains("画册需要三十页"), 5000);
        // The owner sees the addition at once, marked as under review.
        assertTrue(phone.texts().contains("审核中"));
        assertEquals(1, task(id).replenish.size());

        // others see it once the operators pass it
        String visitor = signedIn();
        // A visitor's detail answer carries no additions until the operators pass them.
        assertEquals(0, get("api/taskDetail?id=" + id, visitor).getAsJsonObject("data").getAsJsonArray("replenish").size());
        TaskApi.examineReplenish(server, id, true);
        assertEquals("画册需要三十页", get("api/taskDetail?id=" + id, visitor).getAsJsonObject("data")
                .getAsJsonArray("replenish").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void m7_myTasksTabsFilterAndDelete() throws IOException {
        String me = SignIn.newPhone();
        Phone phone = SignIn.onMain(server, me);
        String other = signedIn();
        // Another user's task that this user contributes to, so it belongs on the participated tab
        // only.
        int joined = publish(other, "我参与的任务", 7, 0, 10, "");
        contribute(me, joined, "我的稿件", 0);
        int open = publish(me, "我发布的进行中的任务", 8, 0, 10, "");
        int refused = publishUnreviewed(me, "我发布的被退回的任务", 9, 0, 10, "");
        TaskApi.examine(server, refused, false);
        int ended = publish(me, "我发布的无人投稿的任务", 6, 0, 10, "");
        // Moved 6 days past its 5-day deadline with no contributions, so it ends empty.
        TaskApi.passDays(server, ended, 6);

        phone.click("text:我的");
        phone.click("rl_mine_task");
        List<String> all = java.util.Arrays.asList("我发布的被退回的任务", "我发布的进行中的任务", "我参与的任务", "我发布的无人投稿的任务");
        // The all tab is expected to list the four tasks in exactly this order; the participated
        // and published tabs split them by role.
        phone.waitUntil(() -> all.equals(rows(phone, AllTaskFragment.class)), 5000);
        assertEquals(all.subList(2, 3), rows(phone, MineParticipateTaskFragment.class));
        assertEquals(java.util.Arrays.asList(all.get(0), all.get(1), all.get(3)), rows(phone, MinePublishTaskFragment.class));

        // 投稿中 on each of the two tabs
        phone.click("text:我参与的");
        // On the participated tab the panel is opened, 投稿中 chosen and the panel closed, leaving
        // the one task still taking contributions.
        phone.click("tv_filter");
        phone.click("tv_in_submission");
        phone.click("tv_filter");
        phone.waitUntil(() -> all.subList(2, 3).equals(rows(phone, MineParticipateTaskFragment.class)), 5000);
        phone.click("text:我发布的");
        // The published tab's panel is only opened and closed, yet the test expects it filtered
        // down to the open task alone.
        phone.click("tv_filter");
        phone.click("tv_filter");
        phone.waitUntil(() -> all.subList(1, 2).equals(rows(phone, MinePublishTaskFragment.class)), 5000);

        phone.click("text:全部");
        // tv_command_no on the refused task's row is its delete button; confirming removes it from
        // the list and flags it deleted in the store.
        phone.click(inRow(phone, AllTaskFragment.class, "我发布的被退回的任务", R.id.tv_command_no));
        assertTrue(phone.texts().contains("删除后将无法恢复，确定要删除该任务吗？"));
        phone.click("tv_certain");
        phone.waitUntil(() -> all.subList(1, 4).equals(rows(phone, AllTaskFragment.class)), 5000);
        assertTrue(task(refused).deleted);
        assertFalse(task(open).deleted);

        // a task that ended with no contributions, further down
        phone.find("text:" + all.get(3));
        // The ended task's row reports its zero contributions and its end in one label.
        assertEquals("已投稿0件,已结束", ((TextView) inRow(phone, AllTaskFragment.class, all.get(3), R.id.tv_contribute)).getText().toString());
        // The same delete button works on a task that ended empty.
        phone.click(inRow(phone, AllTaskFragment.class, all.get(3), R.id.tv_command_no));
        phone.click("tv_certain");
        phone.waitUntil(() -> all.subList(1, 3).equals(rows(phone, AllTaskFragment.class)), 5000);
        assertTrue(task(ended).deleted);
    }

    /** An RMB raise goes to the payment page: billing answers unpaid, the balance pays. */
    @Test
    public void p6_rmbRaiseThroughThePaymentPage() throws IOException {
        String owner = signedIn();
        post("api/payPassword", owner, new FormBody.Builder().add("payPassword", "123456").build());
        User user = server.user(owner);
        // 130 RMB of balance: 100 goes into trusteeship below and 20 to the raise, leaving 10.
        WalletApi.credit(server, user, new BigDecimal(130), WalletApi.RMB, WalletApi.TAG_RECHARGE, "充值", "测试");
        int id = publishRmb(owner, "人民币加价的任务");
        // Trusteeship paid straight from the balance before the task is passed, so the raise
        // starts from an approved RMB task.
        assertEquals(200, get("api/taskRewardTrusteeship?taskId=" + id, owner).get("status").getAsInt());
        TaskApi.examine(server, id, true);
        Phone phone = SignIn.onMain(server, owner);
        openFromHall(phone, "人民币加价的任务");
        phone.click("text:加价延期");
        phone.type("et_title", "20");
        phone.click("btn_confirm");
        // An RMB raise opens the payment page rather than the ticket dialog, showing 20 as 20.0.
        assertTrue(phone.describe(), phone.top() instanceof PaymentActivity);
        assertTrue(phone.texts().contains("20.0"));

        phone.click("rl_ali_pay_payment");
        phone.click("btn_pay");
        phone.waitUntil(() -> "取消支付".equals(phone.lastToast()), 5000);
        // The cancelled Alipay attempt still leaves an unpaid order of the raise type, and the
        // reward stays at 100.
        assertEquals(WalletApi.PAY_ADD_DELAY, WalletApi.lastOrder(server, user).type);
        assertFalse(WalletApi.lastOrder(server, user).paid);
        assertEquals(100, task(id).money, 0);

        phone.click("rl_balance_payment");
        phone.click("btn_pay");
        phone.type("pay_password_input_view", "123456");
        phone.waitUntil(() -> phone.top() instanceof AddDelaySuccessActivity, 5000);
        assertTrue(phone.texts().contains("加价成功"));
        assertEquals(120, task(id).money, 0);
        // compareTo rather than equals, because BigDecimal.equals also compares scale: 130 − 100 −
        // 20 = 10 left.
        assertEquals(0, new BigDecimal(10).compareTo(user.coin));
    }

    // ------------------------------------------------------------------ helpers

    /** A view of the boat tab's task list (the pages beside it hold views with the same ids). */
    private static View inTaskList(Phone phone, String idName) {
        // Looks in the top activity's fragments for the boat tab, then in its child fragments for
        // the task list; the first TaskFragment found is used.
        for (Fragment page : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (page instanceof SelfPropelledBoatFragment) {
                for (Fragment f : page.getChildFragmentManager().getFragments()) {
                    if (f instanceof TaskFragment) {
                        // The id is resolved by name at run time so callers can pass plain strings
                        // such as "tv_filter".
                        return f.getView().findViewById(f.getResources().getIdentifier(idName, "id", f.getContext().getPackageName()));
                    }
                }
            }
        }
        // Throws rather than answering null so a test fails with a description of the screen.
        throw new AssertionError("no task list on " + phone.describe());
    }

    /** The titles of the task list's rows, in order. */
    private static List<String> rowTitles(Phone phone) {
        List<String> titles = new ArrayList<>();
        // Only children the RecyclerView has laid out are read, so rows scrolled off screen are
        // not in the list.
        RecyclerView rv = (RecyclerView) inTaskList(phone, "rv");
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_title);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    /** A new user signed in through the HTTP API, as the app signs in; answers the phone number. */
    private static String signedIn() throws IOException {
        // Each call makes a fresh number, which becomes both the login name and the key for
        // server.user().
        String number = SignIn.newPhone();
        JsonObject img = get("api/img", null);
        // Login needs an SMS code, and asking for one needs the answer to an image captcha; the
        // stub hands both back through captchaText and lastSmsCode.
        String captchaId = img.getAsJsonObject("data").get("captchaId").getAsString();
        get("api/getCode?phone=" + number + "&captchaId=" + captchaId + "&code=" + server.captchaText(captchaId), null);
        post("api/login", null, new FormBody.Builder().add("phone", number)
                .add("code", server.lastSmsCode(number)).add("size", "test").build());
        // Answers the number, which call() then sends as accessPhone together with the user's
        // token.
        return number;
    }

    /**
     * Publishes a ticket task through the HTTP API as the app sends it (the user is given the
     * tickets first) and lets the operators pass it. Answers its id.
     */
    private static int publish(String number, String title, int skillId, int model, int money, String city)
            throws IOException {
        // Publishing and then passing the review puts the task straight into the hall, where
        // openFromHall can find it.
        int id = publishUnreviewed(number, title, skillId, model, money, city);
        TaskApi.examine(server, id, true);
        return id;
    }

    /** As publish, without the review: the task stays under review. */
    private static int publishUnreviewed(String number, String title, int skillId, int model, int money, String city)
            throws IOException {
        User user = server.user(number);
        synchronized (server.store()) {
            // The tickets cover every item: model 1 publishes three items (itemNumber 3 below), so
            // 10 tickets × 3 = 30; model 0 needs just money.
            user.boatTicketNumber += money * (model == 1 ? 3 : 1);
        }
        // currencyType 1 makes it a ticket task with a 5-day deadline; isLocal is derived from the
        // city, so an empty city means a task open everywhere.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("phone", number).addFormDataPart("title", title)
                .addFormDataPart("content", title + "的要求").addFormDataPart("model", String.valueOf(model))
                .addFormDataPart("money", String.valueOf(money)).addFormDataPart("currencyType", "1")
                .addFormDataPart("deadline", "5").addFormDataPart("hasHide", "0")
                .addFormDataPart("hasAnonymous", "0").addFormDataPart("itemNumber", model == 1 ? "3" : "1")
                .addFormDataPart("skillId", String.valueOf(skillId))
                .addFormDataPart("isLocal", city.isEmpty() ? "0" : "1").addFormDataPart("location", city).build();
        JsonObject answer = post("api/insertTask", number, body);
        // Fails the test with the server's full answer if publishing is refused.
        assertEquals(answer.toString(), 200, answer.get("status").getAsInt());
        // The task id comes back in the answer's data field.
        return answer.get("data").getAsInt();
    }

    /** The user signed in on the phone last. */
    private static User me() {
        // Relies on newPhoneHasNoChatSession: the chat client's current user is the number signed
        // in on the phone during this test.
        return server.user(EMClient.getInstance().getCurrentUser());
    }

    /** The tasks the user published, newest first. */
    private static List<TaskState.Task> myTasks(User user) {
        List<TaskState.Task> list = new ArrayList<>();
        // Each match is inserted at the front, so the list is the reverse of the store map's
        // iteration order.
        synchronized (server.store()) {
            for (TaskState.Task task : TaskApi.tasks(server).tasks.values()) {
                if (task.ownerId == user.id) {
                    list.add(0, task);
                }
            }
        }
        return list;
    }

    /** The phone knows where it is (GPS on, with a last position). */
    private static void locatedAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric shadows grant the fine-location permission, enable GPS and set a last known
        // fix stamped with the current time.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The titles of the rows of one of my-task pages, in order. */
    private static List<String> rows(Phone phone, Class<? extends Fragment> page) {
        List<String> titles = new ArrayList<>();
        RecyclerView rv = page(phone, page).getView().findViewById(R.id.rv);
        // Reads the adapter's data, not laid-out views, so every row counts, including those
        // scrolled off screen.
        for (MineTaskBean.DataBean.ListBean row : ((MineTaskAdapter) rv.getAdapter()).getData()) {
            titles.add(row.getTitle());
        }
        return titles;
    }

    /** A view in the row with this title on one page of the top activity. */
    private static View inRow(Phone phone, Class<? extends Fragment> page, String title, int id) {
        // Unlike rows(), only laid-out rows are searched, so the titled row must be on screen.
        RecyclerView rv = page(phone, page).getView().findViewById(R.id.rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_title)).getText().toString().equals(title)) {
                return row.findViewById(id);
            }
        }
        // Throws rather than answering null so the failure names the missing row and the screen.
        throw new AssertionError("no row " + title + " on " + phone.describe());
    }

    /**
     * Answers the first fragment of the given class in the top activity's fragment manager, or
     * fails describing the screen.
     */
    private static Fragment page(Phone phone, Class<? extends Fragment> page) {
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + page.getSimpleName() + " on " + phone.describe());
    }

    /** From the main tabs: the boat tab's task list, then the task with this title. */
    private static void openFromHall(Phone phone, String title) {
        phone.click("text:自在舟");
        phone.click("text:任务");
        // The newest order is chosen before searching, then the test waits until a row with the
        // title appears and opens it.
        phone.click(inTaskList(phone, "tv_newest"));
        phone.waitUntil(() -> phone.find("text:" + title) != null, 5000);
        phone.click("text:" + title);
        // Waits for both the detail activity and the title, since the page's data loads after it
        // opens.
        phone.waitUntil(() -> phone.top() instanceof TaskDetailsActivity && phone.texts().contains(title), 5000);
    }

    /**
     * The tasks' stored contributions, skipping those marked deleted; read under the store lock.
     */
    private static List<TaskState.Contribution> contributions(int taskId) {
        List<TaskState.Contribution> list = new ArrayList<>();
        synchronized (server.store()) {
            for (TaskState.Contribution c : TaskApi.tasks(server).contributions.values()) {
                if (c.taskId == taskId && !c.deleted) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    /** A contribution through the HTTP API as the app sends it. */
    private static JsonObject contribute(String number, int taskId, String content, int anonymous) throws IOException {
        // Answers the raw JSON without checking its status, so rule tests can read refusal
        // messages.
        return post("api/insertContribution", number, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("taskId", String.valueOf(taskId)).addFormDataPart("content", content)
                .addFormDataPart("isAnonymous", String.valueOf(anonymous)).addFormDataPart("isHide", "0").build());
    }

    /** An RMB task through the HTTP API: it waits for its reward in trusteeship. Answers its id. */
    private static int publishRmb(String number, String title) throws IOException {
        // currencyType 0 makes it an RMB task of 100 with a 3-day deadline; no tickets are
        // credited and it is not passed, so it waits for its reward in trusteeship.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("phone", number).addFormDataPart("title", title)
                .addFormDataPart("content", title + "的要求").addFormDataPart("model", "0")
                .addFormDataPart("money", "100").addFormDataPart("currencyType", "0")
                .addFormDataPart("deadline", "3").addFormDataPart("hasHide", "0")
                .addFormDataPart("hasAnonymous", "0").addFormDataPart("itemNumber", "1")
                .addFormDataPart("skillId", "23").addFormDataPart("isLocal", "0")
                .addFormDataPart("location", "").build();
        // Unlike publishUnreviewed, the status is not asserted; the id is read straight from data.
        return post("api/insertTask", number, body).get("data").getAsInt();
    }

    private static TaskState.Task task(int id) {
        // Answers the store's own object, read without taking the store lock.
        return TaskApi.tasks(server).tasks.get(id);
    }

    private static JsonObject get(String path, String number) throws IOException {
        // A null number sends the request without sign-in headers, as signedIn does before login.
        return call(new Request.Builder().url(server.baseUrl() + path), number);
    }

    private static JsonObject post(String path, String number, RequestBody body) throws IOException {
        return call(new Request.Builder().url(server.baseUrl() + path).post(body), number);
    }

    private static JsonObject call(Request.Builder request, String number) throws IOException {
        if (number != null) {
            // The token is looked up on the server's user record, so the number must already be
            // signed in.
            request.header("accessPhone", number).header("accessToken", server.user(number).token);
        }
        // try-with-resources closes the response, and the body is always parsed as one JSON
        // object.
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
