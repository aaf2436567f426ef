/*
 * Drives the app under Robolectric against a local stub server to check several user jobs end to
 * end: publishing a creation with a picture, topic and label; browsing the creation grid and
 * acting on one creation; the recommend, follow and interactive home feeds; search with its
 * history; rewarding boat tickets; and the server's social rules. Tests act on screens through
 * Phone, then read server state from the store while holding its lock, or call the HTTP API
 * through the nested Backend, which carries a number and its token on each request. One server is
 * started before all tests and stopped after them, and b1 runs a server of its own. The helpers
 * find fragments and views by class, id name or exact visible text, and tap with a pause before
 * each tap.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.SignIn;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.mine.TopicActivity;
import com.sw.selfpropelledboat.ui.fragment.home.FocusFragment;
import com.sw.selfpropelledboat.ui.fragment.home.InteractiveFragment;
import com.sw.selfpropelledboat.ui.fragment.home.RecommendFragment;
import com.sw.selfpropelledboat.ui.fragment.home.SearchAllFragment;
import com.sw.selfpropelledboat.ui.fragment.home.SearchCrewFragment;
import com.sw.selfpropelledboat.ui.fragment.selfboat.CreationNewestFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import device.Phone;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.CreationApi;
import stubserver.Social;
import stubserver.StubServer;
import stubserver.TaskApi;
import stubserver.WalletApi;

/** Jobs P1, B1, H1, H3: publishing creations, browsing them, the home feeds and search. */
@RunWith(RobolectricTestRunner.class)
public class CreationJobsTest {

    /**
     * Shared by every test except b1, which starts and stops its own server so its grid begins
     * empty.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs before each test, so a chat session left by an earlier test does not carry over to the
     * next signed-in number.
     */
    @Before
    public void newPhoneHasNoChatSession() {
        EMClient.getInstance().logout(true);
    }

    @Test
    public void p1_publishCreationWithTopicAndLabel() throws Exception {
        // The count check below expects exactly one creation for this number, so the number must
        // not have published anything before.
        String number = SignIn.newPhone();
        SignIn.onMain(server, number);
        Phone phone = Phone.start(server);
        phone.click("iv_publish");
        phone.click("ll_publish_creation");
        // the picker opens with the screen; leaving it chooses nothing
        assertTrue(phone.describe(), phone.top() instanceof PictureSelectorActivity);
        phone.back();
        assertTrue(phone.describe(), phone.top() instanceof PublishCreationActivity);
        // Publishing is refused twice before it can go on: first with no content, then with
        // content but no picture, and each refusal is read from the last toast.
        phone.click("tv_publish");
        assertEquals("创作内容不能为空哦！", phone.lastToast());
        phone.type("et_creation_content", "海边的日落");
        phone.click("tv_publish");
        assertEquals("请至少选择一张图片", phone.lastToast());

        // The file's bytes are compared at the end with what the server serves for the stored
        // image.
        File picture = picture();
        phone.click("iv_add");
        // The picker is finished with this file as its result, as if the user had picked it.
        choose(phone, picture);
        phone.click("rl_participate_in_topic");
        assertTrue(phone.describe(), phone.top() instanceof TopicActivity);
        phone.type("et_search", "日落");
        // Picks the first row of the topic list after the search typed above, and the publish
        // screen must then show the topic text.
        clickRow(phone, "ry_topic", 0);
        assertTrue(phone.describe(), phone.texts().contains("日落"));

        // With content, picture and topic set, publishing moves on to the issue screen, where
        // finishing without a label is refused.
        phone.click("tv_publish");
        assertTrue(phone.describe(), phone.top() instanceof PublicCreationIssueActivity);
        phone.click("tv_finish");
        assertEquals("请选择标签", phone.lastToast());
        phone.click("text:LOGO设计");
        phone.click("tv_finish");
        // Publishing goes over HTTP, so the test waits for the main screen before it checks the
        // screen and the success toast.
        phone.waitUntil(() -> phone.top() instanceof MainActivity, 5000);
        assertTrue(phone.describe(), phone.top() instanceof MainActivity);
        assertEquals("发布创作成功", phone.lastToast());

        CreationApi.Creation creation;
        // The store is read while holding its lock, as is every store check in this class.
        synchronized (server.store()) {
            List<CreationApi.Creation> mine = CreationApi.creationsOf(server.store(), server.user(number));
            assertEquals(1, mine.size());
            creation = mine.get(0);
        }
        assertEquals("海边的日落", creation.content);
        assertEquals("日落", creation.topic);
        // The label picked by its text is expected to be stored as tag 1.
        assertEquals(Collections.singletonList(1), creation.tags);
        assertEquals(1, creation.images.size());
        // The stored image is a URL, and fetching it and comparing bytes shows the uploaded
        // picture came through unchanged.
        try (InputStream in = new URL(creation.images.get(0)).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), readAll(in));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone, so the cards' widths are real
    public void b1_browseCreationsOpenOneLikeCollectFollowCommentDelete() throws Exception {
        StubServer server = StubServer.start(0); // a server of its own: the grid starts empty
        String author = SignIn.newPhone();
        // The author acts only through HTTP, and the reader uses the phone.
        Backend a = Backend.signIn(server, author);

        String reader = SignIn.newPhone();
        Phone phone = SignIn.onMain(server, reader);
        phone.click("text:自在舟");
        // Waiting for the empty state makes sure the grid has loaded once before anything is
        // published, so the refresh below is what brings the new creation in.
        phone.waitUntil(() -> phone.find("text:暂无数据") != null, 5000);
        int id = a.publish("小船的插画", "插画", 1, picture());
        phone.refresh("text:暂无数据");
        phone.waitUntil(() -> phone.find("text:小船的插画") != null, 5000);
        // The creation shows in the grid but not inside CreationNewestFragment's views.
        assertNull("综合 alone is shown", textIn(fragment(phone, CreationNewestFragment.class), "小船的插画"));
        // After changing the sort, the grid is refreshed and waited on again the same way.
        phone.click("tv_hot");
        phone.refresh("text:暂无数据");
        phone.waitUntil(() -> phone.find("text:小船的插画") != null, 5000);
        // onCard first checks that the like count lies within its card, and then the icon is
        // clicked; a second click takes the like back, so the count goes 1 then 0.
        phone.click(onCard(phone.find("iv_zan")));
        assertEquals("1", text(phone, "tv_zan_num"));
        phone.click(onCard(phone.find("iv_zan")));
        assertEquals("0", text(phone, "tv_zan_num"));
        phone.click("text:小船的插画");
        assertTrue(phone.describe(), phone.top() instanceof CreativeDetailsActivity);
        // The test waits for the author's nickname on the details screen before it checks the
        // topic text that is shown with #.
        phone.waitUntil(() -> phone.texts().contains(server.user(author).nickname), 3000);
        assertTrue(phone.describe(), phone.texts().contains("#插画#"));

        phone.click("iv_normal_icon");
        assertEquals("点赞成功", phone.lastToast());
        assertEquals("1", text(phone, "tv_normal_num"));
        phone.click("iv_collect");
        assertEquals("添加收藏成功", phone.lastToast());
        assertEquals("1", text(phone, "tv_collect_num"));
        phone.click("rl_attention");
        assertEquals("添加关注成功", phone.lastToast());
        assertTrue(phone.describe(), phone.find("rl_unattention") != null);

        phone.click("text:我来第一个评论");
        phone.click("tv_submit");
        phone.type("edit_comment", "画得真好");
        phone.click("tv_submit");
        assertEquals("评论成功", phone.lastToast());
        phone.waitUntil(() -> phone.find("text:画得真好") != null, 3000);
        TextView comment = (TextView) phone.find("text:画得真好");
        // Under native graphics the comment view must be at least as wide as its measured text
        // plus its total left and right padding.
        assertTrue("the comment gets its width", comment.getWidth()
                >= comment.getPaint().measureText("画得真好") + comment.getTotalPaddingLeft() + comment.getTotalPaddingRight());
        assertEquals("评论(1)", text(phone, "tv_discuss_num"));
        synchronized (server.store()) {
            Social social = Social.of(server.store());
            assertEquals(1, social.likeCount(Social.CREATION, id));
            assertTrue(social.hasCollected(server.user(reader), Social.CREATION, id));
            assertTrue(Social.follows(server.user(reader), server.user(author)));
            assertEquals(1, social.commentCount(Social.CREATION, id));
        }
        // Two likes are counted because the grid like and the details like each left a notice,
        // even though the grid like was taken back; there is one comment and one follow.
        JsonObject notices = a.call("POST", "api/noticeNumber").getAsJsonObject("data");
        assertEquals("the grid's like and the details' like", 2, notices.get("loveNumber").getAsInt());
        assertEquals(1, notices.get("commentNumber").getAsInt());
        assertEquals(1, notices.get("concernNumber").getAsInt());

        // my own comment: delete it
        phone.click("rl_content");
        phone.click("text:删除评论");
        phone.click("tv_certain");
        assertEquals("删除评论成功", phone.lastToast());
        synchronized (server.store()) {
            assertEquals(0, Social.of(server.store()).commentCount(Social.CREATION, id));
        }

        // the author deletes the creation, on a phone of his own
        clearAppData();
        Phone authorPhone = SignIn.onMain(server, author);
        authorPhone.click("text:自在舟");
        authorPhone.waitUntil(() -> authorPhone.find("text:小船的插画") != null, 5000);
        authorPhone.click("text:小船的插画");
        // Deleting sits behind the share button's menu and a confirm dialog, and then the app
        // returns to the main screen.
        authorPhone.click("iv_share");
        authorPhone.click("ll_delete");
        authorPhone.click("tv_certain");
        assertEquals("删除成功", authorPhone.lastToast());
        assertTrue(authorPhone.describe(), authorPhone.top() instanceof MainActivity);
        synchronized (server.store()) {
            assertEquals(0, CreationApi.creationsOf(server.store(), server.user(author)).size());
        }
        server.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void h1_homeFeedsRecommendFollowInteractive() throws Exception {
        String author = SignIn.newPhone();
        Backend a = Backend.signIn(server, author);
        // Fifty tickets are credited and the task is passed inside publishTask; the test later
        // expects this task at row 1 of the follow feed.
        int taskId = a.publishTask("画一张海报");
        int id = a.publish("今天的海", "海", 1, picture());

        String viewer = SignIn.newPhone();
        Phone phone = SignIn.onMain(server, viewer);
        // The follow feed is looked up first, and before the viewer follows the author it does not
        // show the creation.
        FocusFragment focus = fragment(phone, FocusFragment.class);
        assertNull("follows nobody yet", textIn(focus, "今天的海"));

        phone.click("text:推荐");
        RecommendFragment recommend = fragment(phone, RecommendFragment.class);
        phone.waitUntil(() -> textIn(recommend, "今天的海") != null, 3000);
        // Feed views are reached through the fragment and tapped with tap, which pauses and climbs
        // to a clickable parent.
        tap(phone, onCard(in(recommend, "iv_zan")));
        assertEquals("1", ((TextView) in(recommend, "tv_zan_num")).getText().toString());
        tap(phone, textIn(recommend, "今天的海"));
        assertTrue(phone.describe(), phone.top() instanceof CreativeDetailsActivity);
        // The details screen shows the like made from the recommend feed.
        phone.waitUntil(() -> "1".equals(text(phone, "tv_normal_num")), 3000);
        phone.click("rl_attention");
        assertEquals("添加关注成功", phone.lastToast());
        phone.back();

        phone.click("text:关注");
        // After the follow, the follow feed lists the creation with its one like, and taking the
        // like back there sets the count to 0.
        phone.waitUntil(() -> textIn(focus, "今天的海") != null, 3000);
        assertEquals("1", ((TextView) in(focus, "tv_like_num")).getText().toString());
        tap(phone, in(focus, "iv_like"));
        assertEquals("0", ((TextView) in(focus, "tv_like_num")).getText().toString());
        // The more menu offers collecting, and after collecting its label switches to the cancel
        // text.
        tap(phone, in(focus, "iv_more"));
        assertEquals("收藏", text(phone, "tv_collect"));
        phone.click("rl_collect");
        assertEquals("取消收藏", text(phone, "tv_collect"));
        synchronized (server.store()) {
            Social social = Social.of(server.store());
            assertEquals(0, social.likeCount(Social.CREATION, id));
            assertTrue(social.hasCollected(server.user(viewer), Social.CREATION, id));
        }
        phone.back();
        // the task's more, a row further down: to-do
        ((RecyclerView) in(focus, "rv")).scrollToPosition(1);
        phone.settle();
        tap(phone, in(focus, "iv_share"));
        assertEquals("添加到待办", text(phone, "tv_report"));
        phone.click("rl_report");
        assertEquals("移出待办", text(phone, "tv_report"));
        // Backend.of reuses the viewer's phone token, so the to-do list is read as the same user,
        // and the task added above is expected first.
        JsonObject deals = Backend.of(server, viewer).call("POST", "api/dealList", "page", "1", "size", "10");
        assertEquals(taskId, deals.getAsJsonArray("data").get(0).getAsJsonObject().get("taskId").getAsInt());
        phone.back();
        // 推荐 still shows the like that 关注 took back: taking it back again is refused, with the reason
        phone.click("text:推荐");
        tap(phone, onCard(in(recommend, "iv_zan")));
        assertEquals("您还没有点赞", phone.lastToast());

        // The interactive feed lists the same creation, and a like there and opening it behave as
        // in the recommend feed.
        phone.click("text:互动");
        InteractiveFragment interactive = fragment(phone, InteractiveFragment.class);
        phone.waitUntil(() -> textIn(interactive, "今天的海") != null, 3000);
        tap(phone, onCard(in(interactive, "iv_zan")));
        assertEquals("1", ((TextView) in(interactive, "tv_zan_num")).getText().toString());
        tap(phone, textIn(interactive, "今天的海"));
        assertTrue(phone.describe(), phone.top() instanceof CreativeDetailsActivity);
    }

    @Test
    public void h3_searchWithHistoryHotTopicAndCrew() throws Exception {
        String author = SignIn.newPhone();
        // The topic is used three ways: as a hot topic chip with #, as the search term, and as the
        // topic page opened from the chip.
        int id = Backend.signIn(server, author).publish("灯塔守望", "灯塔", 1, picture());
        String authorName = server.user(author).nickname;

        String viewer = SignIn.newPhone();
        Phone phone = SignIn.onMain(server, viewer);
        phone.click("rl_search");
        assertTrue(phone.describe(), phone.top() instanceof SearchActivity);
        phone.waitUntil(() -> phone.find("text:#灯塔") != null, 3000);
        phone.click("iv_search_icon");
        // ShadowToast.showedToast looks at every toast shown, not only the last one.
        assertTrue(phone.describe(), ShadowToast.showedToast("搜索内容不能为空哦！"));

        phone.type("et_search", "灯塔");
        phone.click("iv_search_icon");
        SearchAllFragment all = fragment(phone, SearchAllFragment.class);
        // Searching shows the results in SearchAllFragment, and the test waits for the creation's
        // content there.
        phone.waitUntil(() -> textIn(all, "灯塔守望") != null, 3000);
        assertNotNull(phone.describe(), textIn(all, "灯塔守望"));

        phone.click("iv_search_back");
        // Going back shows the search page, whose flow layout now holds the term just searched.
        assertNotNull("kept in the history", findText(phone.find("flow_layout"), "灯塔"));
        // Searching the author's nickname and switching to the crew tab lists the author, who is
        // then followed from the list.
        phone.type("et_search", authorName);
        phone.click("iv_search_icon");
        phone.click("text:船员");
        SearchCrewFragment crew = fragment(phone, SearchCrewFragment.class);
        phone.waitUntil(() -> textIn(crew, authorName) != null, 3000);
        tap(phone, in(crew, "rl_attention"));
        assertTrue(phone.describe(), in(crew, "rl_unattention").isShown());
        synchronized (server.store()) {
            assertTrue(Social.follows(server.user(viewer), server.user(author)));
        }

        phone.click("iv_search_back");
        // Tapping the topic chip opens the topic's own creation list rather than a search.
        phone.click("text:#灯塔");
        assertTrue(phone.describe(), phone.top() instanceof SearchCreativeActivity);
        phone.waitUntil(() -> phone.find("text:灯塔守望") != null, 3000);
        assertNotNull(phone.describe(), phone.find("text:灯塔守望"));
        phone.click("iv_zan");
        assertEquals("1", text(phone, "tv_zan_num"));
        synchronized (server.store()) {
            assertEquals(1, Social.of(server.store()).likeCount(Social.CREATION, id));
        }
        phone.back();
        // Back on the search page, the topic text is in the history, and tapping that text now
        // leads to the search results listing the creation.
        assertNotNull("the topic joins the history", findText(phone.find("flow_layout"), "#灯塔"));
        phone.click("text:#灯塔");
        phone.waitUntil(() -> textIn(fragment(phone, SearchAllFragment.class), "灯塔守望") != null, 3000);
        assertNotNull(phone.describe(), textIn(fragment(phone, SearchAllFragment.class), "灯塔守望"));
    }

    @Test
    public void h2_rewardBoatTicketsFromTheFollowFeed() throws Exception {
        String author = SignIn.newPhone();
        int id = Backend.signIn(server, author).publish("风帆", "帆", 1, picture());
        String fan = SignIn.newPhone();
        Backend before = Backend.signIn(server, fan);
        // The follow, the pay password and a balance of 130 tickets are set through the server, so
        // the phone starts ready to reward from the follow feed.
        before.call("POST", "api/concernOthers", "phone", author);
        before.call("POST", "api/payPassword", "payPassword", "123456");
        WalletApi.credit(server, server.user(fan), new BigDecimal(130), WalletApi.TICKETS,
                WalletApi.TAG_RECHARGE, "充值", "测试");

        Phone phone = SignIn.onMain(server, fan);
        FocusFragment focus = fragment(phone, FocusFragment.class);
        phone.waitUntil(() -> textIn(focus, "风帆") != null, 3000);
        tap(phone, in(focus, "iv_reward_icon"));
        // Voting is refused with nothing chosen, then with the custom amount empty, then with 0,
        // and each refusal has its own toast.
        phone.click("btn_vote");
        assertEquals("请选择打赏的船票数量", phone.lastToast());
        phone.click("tv_what_vote");
        assertTrue(phone.describe(), phone.describe().contains("作者会收到通知"));
        phone.back();
        phone.click("tv_customize");
        phone.click("btn_vote");
        assertEquals("请输入打赏的船票数量", phone.lastToast());
        phone.type("et_customize_ticket", "0");
        phone.click("btn_vote");
        assertEquals("不允许打赏0船票。", phone.lastToast());

        // more than 100 tickets asks for the pay password
        phone.type("et_customize_ticket", "120");
        // 120 is over 100, so the pay password view appears, and typing the password completes the
        // reward.
        phone.click("btn_vote");
        phone.type("pay_password_input_view", "123456");
        assertEquals("打赏成功", phone.lastToast());
        // 120 of the fan's 130 tickets go to the author: 130 - 120 = 10 left.
        assertEquals(120, server.user(author).boatTicketNumber);
        assertEquals(10, server.user(fan).boatTicketNumber);

        // 100 more than the 10 left
        tap(phone, in(focus, "iv_reward_icon"));
        // Choosing 100 with only 10 left brings up the recharge prompt, and the balance and the
        // creation's total of 120 are unchanged.
        phone.click("tv_hundred_ticket");
        phone.click("btn_vote");
        assertNotNull(phone.describe(), phone.find("text:船票不足，是否去充值？"));
        assertEquals(10, server.user(fan).boatTicketNumber);
        synchronized (server.store()) {
            assertEquals(120, CreationApi.tickets(server.store(), CreationApi.creation(server.store(), id)));
        }
        // the author's ticket notice names the giver and opens the creation
        JsonObject notice = Backend.of(server, author).call("POST", "api/noticeList", "type", "6", "page", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The first notice in the list asked for must point at the creation by itemId and carry
        // the fan's nickname and the 120 tickets.
        assertEquals(2, notice.get("category").getAsInt());
        assertEquals(id, notice.get("itemId").getAsInt());
        assertEquals(server.user(fan).nickname, notice.get("nickname").getAsString());
        assertEquals(120, notice.get("boatTicketNumber").getAsInt());
    }

    /** What the social core and the creation grid refuse or filter, as the app meets it. */
    @Test
    public void socialAndCreationRules() throws Exception {
        String a = SignIn.newPhone();
        Backend author = Backend.signIn(server, a);
        int id = author.publish("星空", "夜", 1, picture());
        // A second user, who likes, collects, comments and tries deletes the author's creation.
        Backend other = Backend.signIn(server, SignIn.newPhone());

        assertEquals("不能关注自己哦！", author.call("POST", "api/concernOthers", "phone", a).get("msg").getAsString());
        // isLike=1 likes and isLike=0 takes the like back, and a second like in a row is refused
        // with its own message.
        assertEquals("点赞成功", other.call("GET", "api/likeThis?itemId=" + id + "&sortId=1&isLike=1").get("msg").getAsString());
        assertEquals("您已经点过赞了", other.call("GET", "api/likeThis?itemId=" + id + "&sortId=1&isLike=1").get("msg").getAsString());
        assertEquals("取消赞成功", other.call("GET", "api/likeThis?itemId=" + id + "&sortId=1&isLike=0").get("msg").getAsString());
        // The same collect call adds the collection and then, called again, removes it.
        assertEquals("添加收藏成功", other.call("GET", "api/collectThis?itemId=" + id + "&sortId=1").get("msg").getAsString());
        assertEquals("取消收藏成功", other.call("GET", "api/collectThis?itemId=" + id + "&sortId=1").get("msg").getAsString());

        // comments: their author, or the owner of what they are on, may delete them
        other.call("POST", "api/insertComment", "itemId", "" + id, "content", "真美", "sortId", "1");
        author.call("POST", "api/insertComment", "itemId", "" + id, "content", "谢谢", "sortId", "1");
        // The later comment, the author's, comes first in the list, which sets which id is
        // "thanks" and which is "pretty".
        JsonArray comments = other.call("GET", "api/commentList?itemId=" + id + "&sortId=1&page=1&size=10")
                .getAsJsonObject("data").getAsJsonArray("list");
        assertEquals("谢谢", comments.get(0).getAsJsonObject().get("content").getAsString());
        String thanks = comments.get(0).getAsJsonObject().get("id").getAsString();
        String pretty = comments.get(1).getAsJsonObject().get("id").getAsString();
        // The other user cannot delete the author's comment, yet the author, who owns the
        // creation, can delete the other user's.
        assertEquals("不能删除别人的评论哦！", other.call("GET", "api/deleteComment?id=" + thanks).get("msg").getAsString());
        assertEquals("删除评论成功", author.call("GET", "api/deleteComment?id=" + pretty).get("msg").getAsString());

        // the grid: by label item (the popup sends it as category too), sort and category
        assertEquals(1, grid(other, 1, 0, 1));
        assertEquals(0, grid(other, 2, 0, 2));
        assertEquals(1, grid(other, 0, 1, 0));
        assertEquals(0, grid(other, 2, 0, 0));

        assertEquals("只能删除自己的创作哦！", other.call("GET", "api/delCreate?id=" + id).get("msg").getAsString());
        assertEquals("删除创作成功", author.call("GET", "api/delCreate?id=" + id).get("msg").getAsString());
        // Once the creation is deleted, liking it is refused as missing.
        assertEquals("该创作不存在或已删除", other.call("GET", "api/likeThis?itemId=" + id + "&sortId=1&isLike=1").get("msg").getAsString());
    }

    /** How often the grid shows the creation "星空" under this classification. */
    private static int grid(Backend user, int category, int sortId, int item) throws IOException {
        // Reads only the first page of up to 10 rows with sort=2, so the creation must be among
        // those rows to be counted.
        int found = 0;
        for (JsonElement row : user.call("GET", "api/synthesizeCreate?sort=2&page=1&size=10&category=" + category
                + "&sortId=" + sortId + "&item=" + item).getAsJsonArray("data")) {
            found += "星空".equals(row.getAsJsonObject().get("content").getAsString()) ? 1 : 0;
        }
        return found;
    }

    // ---- helpers ----

    /** The fragment of this class on the top screen (searched through nested fragments). */
    private static <T extends Fragment> T fragment(Phone phone, Class<T> type) {
        // The top activity is cast to FragmentActivity, so a top screen of another kind throws
        // ClassCastException, and no match fails the test with the phone's description.
        T found = fragment(((FragmentActivity) phone.top()).getSupportFragmentManager(), type);
        assertNotNull(phone.describe(), found);
        return found;
    }

    /**
     * Searches depth-first: each fragment is checked before its children, the first match in list
     * order wins, and null is returned when no fragment at any depth matches.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The first view with this id name inside a fragment. */
    private static View in(Fragment fragment, String idName) {
        // Resolves the id name at run time through resources, so ids are given as strings, as with
        // phone.find; requireView throws if the fragment has no view yet.
        int id = fragment.getResources().getIdentifier(idName, "id", fragment.requireContext().getPackageName());
        View v = fragment.requireView().findViewById(id);
        assertNotNull(idName, v);
        return v;
    }

    /** The first shown text view inside a fragment with exactly this text, or null. */
    private static View textIn(Fragment fragment, String text) {
        // Gives null while the fragment has no view, so waitUntil conditions can poll it before
        // the view exists.
        return fragment.getView() == null ? null : findText(fragment.getView(), text);
    }

    private static View findText(View v, String text) {
        // A view that is not VISIBLE stops the search for its whole subtree, so a match needs it
        // and every ancestor up to the starting view to be visible.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters with any CharSequence, so styled text matches by its
        // characters.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view, once seen to lie whole on its list row's card together with the like count right of it. */
    private static View onCard(View v) {
        // Finds the like count among v's siblings, then moves its right edge into card coordinates
        // by adding the left offset of each ancestor below the RecyclerView's direct child, the
        // card's own offset excluded. Example: count right 300 in a layout at left 40 gives 340,
        // which passes for a card 360 wide.
        View count = ((View) v.getParent()).findViewById(R.id.tv_zan_num);
        int right = count.getRight();
        View row = (View) count.getParent();
        for (; !(row.getParent() instanceof RecyclerView); row = (View) row.getParent()) {
            right += row.getLeft();
        }
        assertTrue("the like count lies on the card", count.isShown() && right <= row.getWidth());
        return v;
    }

    /** Taps a view (or its nearest clickable parent) a person's pause after the last tap. */
    private static void tap(Phone phone, View v) {
        // The 1100 ms wait comes before the click, so two taps in a row are always at least that
        // far apart.
        phone.waitMs(1100);
        // Climbs to the nearest clickable ancestor, and if none is clickable the topmost view is
        // clicked.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        phone.settle();
    }

    /** Another phone: nobody signed in on it. */
    private static void clearAppData() {
        // Mode 0 is private mode, and commit writes at once, so the next sign-in finds the
        // preferences empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).edit().clear().commit();
    }

    private static String text(Phone phone, String id) {
        // Throws ClassCastException when the found view is not a TextView.
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** A small PNG on the phone's disk. */
    private static File picture() throws IOException {
        // An 8 by 8 RGB image with one colour on its diagonal is written as PNG to a new temp
        // file, so each call makes a new file.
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
        // The picker is finished with RESULT_OK and PictureSelector's result intent, which holds
        // one LocalMedia per file with only its path set; settle lets the screen underneath take
        // the result.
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
        // Waits until enough rows are laid out, then clicks the child at that index among the
        // laid-out rows, which matches the adapter position only while the list is at its top.
        phone.waitUntil(() -> rv.getChildCount() > position, 3000);
        rv.getChildAt(position).performClick();
        phone.settle();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Copies each chunk into the buffer stream until read returns -1 at the end of the stream.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Another user, who acts through the server's HTTP API as the app would. */
    static final class Backend {
        /**
         * One client is shared by every Backend.
         */
        private static final OkHttpClient HTTP = new OkHttpClient();
        final StubServer server;
        final String phone;
        /**
         * Null until signIn or of sets it, and send adds the phone and token headers only once it
         * is set, so the sign-in calls go out without them.
         */
        String token;

        private Backend(StubServer server, String phone) {
            this.server = server;
            this.phone = phone;
        }

        /** Image code, SMS code, login: a signed-in user (new numbers become new users). */
        static Backend signIn(StubServer server, String phone) throws IOException {
            Backend user = new Backend(server, phone);
            // Sign-in chains three calls: it fetches a captcha id, asks for an SMS code with the
            // captcha text the stub server gives for that id, then logs in with the last SMS code
            // sent to the number and keeps the token from the reply.
            String captchaId = user.call("GET", "api/img").getAsJsonObject("data").get("captchaId").getAsString();
            user.call("GET", "api/getCode?phone=" + phone + "&captchaId=" + captchaId + "&code=" + server.captchaText(captchaId));
            user.token = user.call("POST", "api/login", "phone", phone, "code", server.lastSmsCode(phone), "size", "")
                    .getAsJsonObject("data").get("token").getAsString();
            return user;
        }

        /** api/insertProduce with one picture; answers the new creation's id. */
        int publish(String content, String topic, int tag, File picture) throws IOException {
            // A multipart form with the picture under "file" and the tag as a one-element array
            // string, for example tag 1 gives "[1]".
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", picture.getName(), RequestBody.create(MediaType.parse("image/png"), picture))
                    .addFormDataPart("content", content)
                    .addFormDataPart("topic", topic)
                    .addFormDataPart("tag", "[" + tag + "]")
                    .build();
            JsonObject reply = send(new Request.Builder().url(server.baseUrl() + "api/insertProduce").post(body));
            // A status of 200 in the reply body marks success, and on failure the assertion
            // message shows the whole reply.
            assertEquals(reply.toString(), 200, reply.get("status").getAsInt());
            synchronized (server.store()) {
                // Takes the first of the user's creations as the new one's id, which picks the new
                // creation when the user has only this one.
                List<CreationApi.Creation> mine = CreationApi.creationsOf(server.store(), server.user(phone));
                return mine.get(0).id;
            }
        }

        /** The user of this number as signed in on the phone (the same token). */
        static Backend of(StubServer server, String phone) {
            Backend user = new Backend(server, phone);
            // Uses the token the phone's sign-in left on the server's user, so calls act in that
            // same session without signing in again.
            user.token = server.user(phone).token;
            return user;
        }

        /** A ticket task through api/insertTask (the tickets given first), passed by the operators; its id. */
        int publishTask(String title) throws IOException {
            // Credits 50 tickets first to cover the task's money of 50. The reply's data is the
            // new task's id, and TaskApi.examine with true passes the task.
            WalletApi.credit(server, server.user(phone), new BigDecimal(50), WalletApi.TICKETS,
                    WalletApi.TAG_RECHARGE, "充值", "测试");
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("phone", phone).addFormDataPart("title", title)
                    .addFormDataPart("content", title + "的要求").addFormDataPart("model", "0")
                    .addFormDataPart("money", "50").addFormDataPart("currencyType", "1")
                    .addFormDataPart("deadline", "5").addFormDataPart("hasHide", "0")
                    .addFormDataPart("hasAnonymous", "0").addFormDataPart("itemNumber", "1")
                    .addFormDataPart("skillId", "1").addFormDataPart("isLocal", "0").addFormDataPart("location", "")
                    .build();
            JsonObject reply = send(new Request.Builder().url(server.baseUrl() + "api/insertTask").post(body));
            assertEquals(reply.toString(), 200, reply.get("status").getAsInt());
            int id = reply.get("data").getAsInt();
            TaskApi.examine(server, id, true);
            return id;
        }

        /** A GET, or a POST of form fields (name, value, ...). */
        JsonObject call(String method, String path, String... form) throws IOException {
            // Only POST gets a form body, and any other method sends just the path with its query.
            Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
            if ("POST".equals(method)) {
                FormBody.Builder body = new FormBody.Builder();
                // Reads the values as name and value pairs, and the i + 1 < length test drops a
                // trailing name without a value.
                for (int i = 0; i + 1 < form.length; i += 2) {
                    body.add(form[i], form[i + 1]);
                }
                request.post(body.build());
            }
            return send(request);
        }

        private JsonObject send(Request.Builder request) throws IOException {
            // Adds the auth headers only after the token is set, so the sign-in calls go out
            // without them.
            if (token != null) {
                request.header("accessPhone", phone).header("accessToken", token);
            }
            // The body is read in full and parsed before try-with-resources closes the response,
            // and a reply that is not a JSON object makes getAsJsonObject throw
            // IllegalStateException.
            try (Response response = HTTP.newCall(request.build()).execute()) {
                return JsonParser.parseString(response.body().string()).getAsJsonObject();
            }
        }
    }
}
