/*
 * End-to-end tests for publishing, buying, ordering and reviewing services. Each test runs the app
 * on a Robolectric phone against a stub HTTP server that is started once for the whole class. Slow
 * set-up steps (sign-up, crew certification, publishing, buying, paying) go straight to the
 * server's API through call and send, which add the user's accessPhone and accessToken headers and
 * fail the test unless the JSON answer carries status 200. The screens are then driven through
 * Phone, and the server's store is checked while its lock is held. Each test signs up fresh
 * numbers from SignIn.newPhone, so users on the shared server never collide.
 */
package com.sw.selfpropelledboat.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sw.selfpropelledboat.R;
import com.sw.selfpropelledboat.SignIn;
import com.sw.selfpropelledboat.ui.activity.MainActivity;
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateServiceFinalStepActivity;
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateServiceFirstStepActivity;
import com.sw.selfpropelledboat.ui.activity.home.update.UpdateServiceSecondStepActivity;
import com.sw.selfpropelledboat.ui.activity.mine.CrewCertificationActivity;
import com.sw.selfpropelledboat.ui.activity.mine.EvaluationSuccessActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineOrderActivity;
import com.sw.selfpropelledboat.ui.activity.mine.MineServiceActivity;
import com.sw.selfpropelledboat.ui.activity.mine.OrderDetailsActivity;
import com.sw.selfpropelledboat.ui.activity.mine.PaymentActivity;
import com.sw.selfpropelledboat.ui.activity.mine.ReturnBondSuccessActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.ClassIfyActivity;
import com.sw.selfpropelledboat.ui.activity.selfboat.PuchasePaySuccessActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import device.Phone;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.MineState;
import stubserver.ServiceState;
import stubserver.Social;
import stubserver.StubServer;
import stubserver.User;
import stubserver.WalletApi;

/** Jobs P3, P4, B3, O1, O2, O3 and M6: services, buying them, orders and reviews. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /** A picture file's first bytes (a PNG signature). */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};

    /**
     * One server for every test in the class; tests keep apart only by using new phone numbers, so
     * anything a test reads from the store must be found by id or by owner.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port; requests build their address from baseUrl()
        // instead of a fixed port.
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test is a new phone: no chat session is kept from the last one. */
    @Before
    public void newPhoneHasNoChatSession() {
        // The chat client is a process-wide singleton, so without this logout a user signed in by
        // one test would still be signed in to chat when the next test starts.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void p3_publishService() throws IOException {
        String number = SignIn.newPhone();
        Phone phone = onMain(number);
        // Certify runs after onMain has already created the user, so it skips its own sign-up;
        // approval happens on the server, not through screens.
        certify(number);
        phone.click("iv_publish");
        phone.click("ll_publish_service");
        assertTrue(phone.describe(), phone.top() instanceof PublishServiceFirstStepActivity);
        phone.type("et_service_title", "标志设计");
        phone.type("et_service_content", "为小店设计标志，三稿可选");
        // Step one refuses to move on without a picture (the next test checks the toast), so the
        // gallery result is injected here.
        pickPicture(phone);
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof PublishServiceSecondStepActivity);
        phone.type("tv_project_name", "基础款");
        phone.type("et_project_content", "一个标志，两次修改");
        phone.type("et_project_price", "300");
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof PublishServiceThirdStepActivity);
        // On the third step iv_add opens an extra-charge row; the same id on the first step opens
        // the gallery instead.
        phone.click("iv_add");
        phone.type("et_increment_project_title", "加急");
        phone.type("et_money", "50");
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof PublishServiceFinalStepActivity);
        // Submitting with no skill label selected must be refused before the label is tapped.
        phone.click("tv_submit");
        assertEquals("技能标签至少选择一个", phone.lastToast());
        phone.click("text:LOGO设计");
        phone.click("tv_submit");
        // The submit goes over the network, so the test polls for up to 5000 ms instead of
        // checking the top screen at once.
        phone.waitUntil(() -> phone.top() instanceof ReturnBondSuccessActivity, 5000);
        assertTrue(phone.describe(), phone.texts().contains("服务发布成功"));

        // Holding the store's lock keeps the server thread from changing the services map while
        // the test walks it.
        synchronized (server.store()) {
            ServiceState.Service service = lastService();
            assertEquals("标志设计", service.title);
            assertEquals(server.user(number), service.owner);
            assertEquals(1, service.images.size());
            assertEquals("基础款", service.projects.get(0).name);
            assertEquals(300.0, service.projects.get(0).price, 0);
            assertEquals("加急", service.increments.get(0).name);
            // The tapped LOGO设计 label is stored as skill id 1, the same id the publish helper
            // sends by default and the one b3 expects to find under LOGO设计.
            assertEquals(Collections.singleton(1), service.skills);
            // A service published from the app is on sale at once; no review step sits between
            // publishing and selling.
            assertEquals(ServiceState.ON_SALE, service.examine);
        }
    }

    /** Each step checks its input; a user without crew certification is sent to certify. */
    @Test
    public void p3_publishChecksInputAndCertification() throws IOException {
        String number = SignIn.newPhone();
        // This user is never certified, so the certification prompt appears both on entry and on
        // submit.
        Phone phone = onMain(number);
        phone.click("iv_publish");
        phone.click("ll_publish_service");
        assertTrue(phone.describe(), phone.texts().contains("发布服务需要先完成船员认证，是否去认证？"));
        // Cancelling the prompt still opens the first step, so the form can be filled in without
        // certification and the check is made again at submit.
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
        // A price of 0 fails the greater-than-zero check; the next line types 100, which passes.
        phone.type("et_project_price", "0");
        phone.click("tv_next");
        assertEquals("项目价格必须大于0哦！", phone.lastToast());
        phone.type("et_project_price", "100");
        phone.click("tv_next");
        // The third step passes with no extra-charge rows, so increments are optional.
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof PublishServiceFinalStepActivity);
        // Preview applies the same skill-label rule as submit.
        phone.click("tv_preview");
        assertEquals("技能标签至少选择一个", phone.lastToast());
        phone.click("tv_submit");
        assertTrue(phone.describe(), phone.texts().contains("发布服务需要先完成船员认证，是否去认证？"));
        phone.click("tv_cancel");
        phone.click("tv_submit");
        assertTrue(phone.describe(), phone.texts().contains("发布服务需要先完成船员认证，是否去认证？"));
        phone.click("text:去认证");
        assertTrue(phone.describe(), phone.top() instanceof CrewCertificationActivity);
        // No service in the store may belong to this user, which shows that the refused submit
        // never reached the server.
        synchronized (server.store()) {
            for (ServiceState.Service service : ServiceState.of(server).services.values()) {
                assertTrue(service.owner != server.user(number));
            }
        }
    }

    @Test
    public void o1_viewServiceAndBuyIt() {
        String seller = SignIn.newPhone();
        certify(seller);
        // The seller's service costs 200 with one 30 extra; the later totals check both are added
        // together.
        int serviceId = publish(seller, "插画定制", 200, "加急", 30);
        String buyer = SignIn.newPhone();
        signUp(buyer);
        setPayPassword(buyer, "123456");
        // A balance of 500 covers the 230 total, so the balance payment goes through.
        giveBalance(buyer, 500);
        Phone phone = onMain(buyer);
        phone.click("text:自在舟");
        phone.click("text:服务");
        phone.click("text:插画定制");
        assertTrue(phone.describe(), phone.top() instanceof ServiceDetailsActivity);
        assertTrue(phone.describe(), phone.texts().contains("服务编号：" + serviceId));
        assertTrue(phone.describe(), phone.texts().contains("¥ 200.0"));
        phone.click("iv_details1_normal_icon");
        assertEquals("点赞成功", phone.lastToast());
        phone.click("iv_details1_collect");
        assertEquals("添加收藏成功", phone.lastToast());
        phone.click("rl_xinxi");
        assertTrue(phone.describe(), phone.texts().contains("身份待完善"));
        // Following the seller is checked against the server at the end of the test.
        phone.click("rl_attention");
        phone.click("text:购买");
        assertTrue(phone.describe(), phone.top() instanceof ServicePurchaseActivity);
        // Ticking the extra adds 30 to the base price: 200 + 30 gives the ¥ 230.0 shown next.
        phone.click("iv_checkone");
        assertTrue(phone.describe(), phone.texts().contains("¥ 230.0"));
        phone.click("btn_buy");
        assertTrue(phone.describe(), phone.top() instanceof PaymentActivity);
        assertTrue(phone.describe(), phone.texts().contains("230.0"));
        phone.click("btn_pay");
        // A wrong password only toasts and leaves the payment screen open, so the correct one can
        // be typed in the same window.
        phone.type("pay_password_input_view", "111111");
        assertEquals("支付密码错误，请重新输入", phone.lastToast());
        phone.type("pay_password_input_view", "123456");
        phone.waitUntil(() -> phone.top() instanceof PuchasePaySuccessActivity, 5000);
        assertTrue(phone.describe(), phone.texts().contains("230.0"));
        // A second launch opens the order list, while the first phone stays on the success screen.
        Phone orders = Phone.start(server);
        openOrders(orders, "我买到的", "进行中");
        assertTrue(orders.describe(), orders.texts().contains("加急*1"));

        synchronized (server.store()) {
            ServiceState.Order order = lastOrder();
            assertEquals(server.user(buyer), order.buyer);
            assertEquals(serviceId, order.service.id);
            assertEquals(230.0, order.total, 0);
            assertEquals(ServiceState.IN_PROGRESS, order.status);
            // The balance is compared with compareTo rather than equals, because BigDecimal.equals
            // also compares scale; here 500 − 230 leaves 270.
            assertEquals(0, new BigDecimal("270").compareTo(server.user(buyer).coin));
            assertEquals(1, Social.of(server.store()).likeCount(Social.SERVICE, serviceId));
            assertEquals(1, Social.of(server.store()).collectCount(Social.SERVICE, serviceId));
            assertTrue(Social.follows(server.user(buyer), server.user(seller)));
        }
    }

    /** Paying from a short balance is refused; Alipay's billing answers unpaid and the order stays unpaid. */
    @Test
    public void o1_buyingNeedsMoney() {
        String seller = SignIn.newPhone();
        certify(seller);
        // A null extra makes publish send only the base project, so the price stays 80.
        publish(seller, "店铺宣传海报", 80, null, 0);
        String buyer = SignIn.newPhone();
        signUp(buyer);
        setPayPassword(buyer, "123456");
        // 50 is less than the 80 price, so the balance payment must be refused.
        giveBalance(buyer, 50);
        Phone phone = onMain(buyer);
        phone.click("text:自在舟");
        phone.click("text:服务");
        phone.click("text:店铺宣传海报");
        phone.click("text:购买");
        phone.click("btn_buy");
        phone.click("btn_pay");
        phone.type("pay_password_input_view", "123456");
        assertEquals("余额不足", phone.lastToast());
        assertTrue(phone.describe(), phone.top() instanceof PaymentActivity);
        // Closing the password window leaves the payment screen, so another payment method can be
        // chosen.
        phone.click("iv_cancel");
        phone.click("rl_ali_pay_payment");
        phone.click("btn_pay");
        // The stub billing answers the Alipay payment as unpaid and the app toasts 取消支付; the test
        // waits for that toast, not for a new screen.
        phone.waitUntil(() -> "取消支付".equals(phone.lastToast()), 5000);
        assertTrue(phone.describe(), phone.top() instanceof PaymentActivity);
        synchronized (server.store()) {
            assertEquals(ServiceState.UNPAID, lastOrder().status);
            // Neither attempt may take any money, so the balance is still the 50 given.
            assertEquals(0, new BigDecimal("50").compareTo(server.user(buyer).coin));
        }
    }

    @Test
    public void o2_ordersMoveThroughTheirStates() {
        String seller = SignIn.newPhone();
        certify(seller);
        int serviceId = publish(seller, "网站维护包月", 500, null, 0);
        String buyer = SignIn.newPhone();
        signUp(buyer);
        setPayPassword(buyer, "123456");
        giveBalance(buyer, 600);
        // Paying through the API puts the order straight into the in-progress state that the
        // seller's 进行中 tab lists.
        int orderId = buy(buyer, serviceId, true);

        Phone phone = onMain(seller);
        openOrders(phone, "我卖出的", "进行中");
        assertTrue(phone.describe(), phone.texts().contains("网站维护包月"));
        // The seller marks the work done; the order leaves 进行中 and waits for the buyer's
        // acceptance.
        phone.click("text:我已完成");
        phone.click("tv_certain");
        assertEquals("已通知买家验收", phone.lastToast());
        assertTrue(phone.describe(), !phone.texts().contains("网站维护包月"));
        phone.back();
        openOrders(phone, "我卖出的", "待验收");
        assertTrue(phone.describe(), phone.texts().contains("网站维护包月"));
        assertTrue(phone.describe(), phone.texts().contains("联系买家"));
        // Choosing 我买到的 from the filter moves the pager to index 1, the second of the sides 全部,
        // 我买到的 and 我卖出的.
        phone.click("tv_filter");
        phone.click("tv_mine_bought");
        phone.click("tv_filter");
        assertEquals(1, ((ViewPager) phone.top().findViewById(R.id.viewPager)).getCurrentItem());

        // The buyer is signed in on the same phone after clearing the seller's session.
        phone = switchTo(buyer);
        openOrders(phone, "我买到的", "待验收");
        phone.click("text:确认验收");
        // Confirming acceptance asks for the pay password, and accepting releases the money to the
        // seller.
        phone.type("pay_password_input_view", "123456");
        assertEquals("验收成功", phone.lastToast());
        phone.back();
        openOrders(phone, "我买到的", "待评价");
        phone.click("text:网站维护包月");
        assertTrue(phone.describe(), phone.top() instanceof OrderDetailsActivity);
        assertTrue(phone.describe(), phone.texts().contains("待评价"));
        assertTrue(phone.describe(), phone.texts().contains("¥500.0"));
        // Deleting from the buyer's side only sets buyerDeleted; the order keeps its TO_REVIEW
        // status, as the checks below show.
        phone.click("text:删除订单");
        phone.click("tv_certain");
        assertEquals("删除订单成功", phone.lastToast());
        assertTrue(phone.describe(), phone.top() instanceof MineOrderActivity);

        synchronized (server.store()) {
            ServiceState.Order order = ServiceState.of(server).orders.get(orderId);
            assertEquals(ServiceState.TO_REVIEW, order.status);
            assertTrue(order.buyerDeleted);
            // The seller receives the full 500, and the buyer keeps 600 − 500 = 100.
            assertEquals(0, new BigDecimal("500").compareTo(server.user(seller).coin));
            assertEquals(0, new BigDecimal("100").compareTo(server.user(buyer).coin));
        }
    }

    /** An unpaid order can be cancelled; a paid one refunded when the seller agrees. */
    @Test
    public void o2_cancelAndRefund() {
        String seller = SignIn.newPhone();
        certify(seller);
        // Only the seller needs a pay password here, because the refund is confirmed with it; the
        // buyer pays through the API without one.
        setPayPassword(seller, "654321");
        int serviceId = publish(seller, "周末跑腿代办", 40, null, 0);
        String buyer = SignIn.newPhone();
        signUp(buyer);
        // The 40 balance covers exactly one purchase: the unpaid order takes nothing and the paid
        // one takes all 40.
        giveBalance(buyer, 40);
        int unpaid = buy(buyer, serviceId, false);
        // The unpaid order is made first, so after it is cancelled the only order under 进行中 is the
        // paid one.
        int paid = buy(buyer, serviceId, true);

        Phone phone = onMain(buyer);
        openOrders(phone, "全部", "待付款");
        phone.click("text:取消订单");
        phone.click("tv_certain");
        assertEquals("取消订单成功", phone.lastToast());
        phone.click("text:进行中");
        phone.click("text:周末跑腿代办");
        phone.click("text:申请退款");
        phone.click("tv_certain");
        // Asking for a refund moves the order to 退款中 until the seller acts on it.
        assertTrue(phone.describe(), phone.texts().contains("退款中"));

        phone = switchTo(seller);
        openOrders(phone, "我卖出的", "全部");
        phone.click("text:为其退款");
        // The seller's refund is confirmed with the seller's own pay password.
        phone.type("pay_password_input_view", "654321");
        assertEquals("退款成功", phone.lastToast());

        synchronized (server.store()) {
            assertEquals(ServiceState.CANCELLED, ServiceState.of(server).orders.get(unpaid).status);
            assertEquals(ServiceState.REFUNDED, ServiceState.of(server).orders.get(paid).status);
            // After the refund the buyer is back to the full 40.
            assertEquals(0, new BigDecimal("40").compareTo(server.user(buyer).coin));
        }
    }

    @Test
    public void o3_reviewAnOrder() {
        String seller = SignIn.newPhone();
        certify(seller);
        int serviceId = publish(seller, "产品摄影一组", 300, null, 0);
        String buyer = SignIn.newPhone();
        signUp(buyer);
        giveBalance(buyer, 300);
        int orderId = buy(buyer, serviceId, true);
        // These two direct calls carry the order past delivery and acceptance without screens, so
        // the buyer's 待评价 tab lists it.
        call(seller, "api/seller", new FormBody.Builder().add("sortId", "0").add("orderId", "" + orderId).build());
        call(buyer, "api/buyer", new FormBody.Builder().add("sortId", "5").add("orderId", "" + orderId).build());

        Phone phone = onMain(buyer);
        openOrders(phone, "我买到的", "待评价");
        phone.click("text:去评价");
        assertTrue(phone.describe(), phone.top() instanceof OrderDetailsActivity);
        assertTrue(phone.describe(), phone.texts().contains("发表评价"));
        // The review form checks the text before the rating, so the empty-text toast comes first
        // even though no star is chosen.
        phone.click("tv_submit");
        assertEquals("评论内容不能为空哦!", phone.lastToast());
        phone.type("et_content", "拍得很用心，出图也快");
        phone.click("tv_submit");
        assertEquals("请选择评分哦!", phone.lastToast());
        // Tapping the fourth star gives a rating of 4, which the service page then shows as 4.0.
        phone.click("iv_star_four");
        phone.click("tv_submit");
        assertTrue(phone.describe(), phone.top() instanceof EvaluationSuccessActivity);
        phone.click("tv_order_details");
        assertTrue(phone.describe(), phone.top() instanceof ServiceDetailsActivity);
        assertTrue(phone.describe(), phone.texts().contains("拍得很用心，出图也快"));
        assertTrue(phone.describe(), phone.texts().contains("4.0"));

        synchronized (server.store()) {
            // Submitting the review moves the order to DONE.
            assertEquals(ServiceState.DONE, ServiceState.of(server).orders.get(orderId).status);
        }
    }

    @Test
    public void b3_browseServicesByCategory() {
        String seller = SignIn.newPhone();
        certify(seller);
        // The two services get different skill ids (1 and 14), so filtering by one label must show
        // only the first.
        publish(seller, "品牌标志设计", 600, null, 0, 1);
        publish(seller, "安卓应用开发", 9000, null, 0, 14);
        Phone phone = onMain(SignIn.newPhone());
        phone.click("text:自在舟");
        phone.click("text:服务");
        assertTrue(phone.describe(), phone.texts().contains("热门服务"));
        assertTrue(phone.describe(), phone.texts().contains("LOGO设计"));
        assertTrue(phone.describe(), phone.texts().contains("品牌标志设计"));
        assertTrue(phone.describe(), phone.texts().contains("安卓应用开发"));
        phone.click("tv_all_classification");
        assertTrue(phone.describe(), phone.top() instanceof ClassIfyActivity);
        phone.click("text:开发");
        assertTrue(phone.describe(), phone.texts().contains("Android开发"));
        phone.click("text:设计");
        // A skill label opens a search screen limited to services tagged with that label.
        phone.click("text:LOGO设计");
        assertTrue(phone.describe(), phone.top() instanceof SearchActivity);
        phone.click("text:服务");
        assertTrue(phone.describe(), phone.texts().contains("品牌标志设计"));
        // The skill-14 service must be missing from the LOGO设计 results.
        assertTrue(phone.describe(), !phone.texts().contains("安卓应用开发"));
        phone.click("text:品牌标志设计");
        assertTrue(phone.describe(), phone.top() instanceof ServiceDetailsActivity);
        assertTrue(phone.describe(), phone.texts().contains("¥ 600.0"));
    }

    @Test
    public void p4_editTakeOffPutBackAndDeleteMyService() {
        String number = SignIn.newPhone();
        Phone phone = onMain(number);
        certify(number);
        // The service is published through the API with a 60 extra, and the edit screens must show
        // it again.
        int serviceId = publish(number, "标志设计三稿", 120, "加急", 60);
        phone.click("text:我的");
        phone.click("rl_mine_service");
        phone.click("text:标志设计三稿");
        assertTrue(phone.describe(), phone.top() instanceof ServiceDetailsActivity);
        // Taking the service off sale and putting it back both go through a confirm dialog and end
        // in a toast.
        phone.click("text:下架");
        phone.click("tv_certain");
        assertEquals("服务下架成功", phone.lastToast());
        phone.click("text:上架");
        phone.click("tv_certain");
        assertEquals("服务上架成功", phone.lastToast());
        phone.click("text:修改内容");
        assertTrue(phone.describe(), phone.top() instanceof UpdateServiceFirstStepActivity);
        assertTrue(phone.describe(), phone.texts().contains("标志设计三稿"));
        phone.type("et_service_title", "标志设计五稿");
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof UpdateServiceSecondStepActivity);
        // The edit flow applies the same price rule as publishing.
        phone.type("et_project_price", "0");
        phone.click("tv_next");
        assertEquals("项目价格必须大于0哦！", phone.lastToast());
        phone.type("et_project_price", "180");
        phone.click("tv_next");
        // The existing extra row is loaded into the third edit step.
        assertTrue(phone.describe(), phone.texts().contains("加急"));
        phone.click("tv_next");
        assertTrue(phone.describe(), phone.top() instanceof UpdateServiceFinalStepActivity);
        // The edit screen opens with the service's label already selected, so this first tap
        // clears it and submit is refused; the second tap selects it again.
        phone.click("text:LOGO设计");
        phone.click("tv_submit");
        assertEquals("技能标签至少选择一个", phone.lastToast());
        phone.click("text:LOGO设计");
        phone.click("tv_submit");
        phone.waitUntil(() -> phone.top() instanceof ReturnBondSuccessActivity, 5000);
        synchronized (server.store()) {
            ServiceState.Service service = ServiceState.of(server).services.get(serviceId);
            assertEquals("标志设计五稿", service.title);
            assertEquals(180.0, service.projects.get(0).price, 0);
            assertEquals("加急", service.increments.get(0).name);
            // No new picture was picked, so the service still has exactly its one image.
            assertEquals(1, service.images.size());
            assertEquals(Collections.singleton(1), service.skills);
        }

        phone.click("tv_done");
        phone.click("text:我的");
        phone.click("rl_mine_service");
        // Switching to 已下架 and back to 交易中 moves between the two lists of my services.
        phone.click("text:已下架");
        phone.click("text:交易中");
        phone.click("text:标志设计五稿");
        phone.click("text:下架");
        phone.click("tv_certain");
        phone.back();
        // The 已下架 list was loaded before the service was taken off, so it shows 暂无数据 until it is
        // pulled to refresh.
        phone.click("text:已下架");
        assertTrue(phone.describe(), phone.texts().contains("暂无数据"));
        phone.refresh("text:暂无数据");
        phone.click("text:标志设计五稿");
        // Deleting only sets the service's deleted flag, which is checked below.
        phone.click("text:删除");
        phone.click("tv_certain");
        assertTrue(phone.describe(), phone.top() instanceof MineServiceActivity);
        synchronized (server.store()) {
            assertTrue(ServiceState.of(server).services.get(serviceId).deleted);
        }
    }

    @Test
    public void m6_manageMyServices() {
        String number = SignIn.newPhone();
        Phone phone = onMain(number);
        certify(number);
        int onSale = publish(number, "宠物上门喂养", 50, null, 0);
        int offSale = publish(number, "家居收纳整理", 90, null, 0);
        int gone = publish(number, "旧物回收上门", 30, null, 0);
        // These calls take the two services off sale from the server side; the UI later puts
        // offSale back, which the ON_SALE check at the end confirms.
        call(number, "api/upperFrames", new FormBody.Builder().add("serviceId", "" + offSale).build());
        call(number, "api/upperFrames", new FormBody.Builder().add("serviceId", "" + gone).build());
        String buyer = SignIn.newPhone();
        signUp(buyer);
        giveBalance(buyer, 50);
        // A single paid purchase gives the on-sale service its shown sales count of 1 and total of
        // 50元.
        buy(buyer, onSale, true);

        phone.click("text:我的");
        phone.click("rl_mine_service");
        assertTrue(phone.describe(), phone.top() instanceof MineServiceActivity);
        // The list that opens first shows off-sale services, each with 修改 and 上架 actions.
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList("旧物回收上门", "已下架", "修改", "上架")));
        phone.click("text:交易中");
        assertTrue(phone.describe(), phone.texts().containsAll(Arrays.asList(
                "宠物上门喂养", "累计销量：1", "累计销售额：50元", "下架", "推广")));
        assertTrue(phone.describe(), !phone.texts().contains("家居收纳整理"));
        phone.click("text:已下架");
        assertTrue(phone.describe(), phone.texts().contains("旧物回收上门"));
        assertTrue(phone.describe(), !phone.texts().contains("宠物上门喂养"));
        // The first row's menu belongs to 旧物回收上门, the most recently published service, so deleting
        // from it leaves 家居收纳整理 in the list.
        phone.click("iv_share");
        phone.click("text:删除");
        phone.click("tv_certain");
        assertTrue(phone.describe(), !phone.texts().contains("旧物回收上门"));
        assertTrue(phone.describe(), phone.texts().contains("家居收纳整理"));
        phone.click("text:上架");
        phone.click("tv_certain");
        assertEquals("服务上架成功", phone.lastToast());
        assertTrue(phone.describe(), phone.texts().contains("推广"));
        // After 家居收纳整理 is put back on sale, the menu's 修改 opens the edit flow filled with that
        // service.
        phone.click("iv_share");
        phone.click("text:修改");
        assertTrue(phone.describe(), phone.top() instanceof UpdateServiceFirstStepActivity);
        assertTrue(phone.describe(), phone.texts().contains("家居收纳整理"));
        synchronized (server.store()) {
            assertEquals(ServiceState.ON_SALE, ServiceState.of(server).services.get(offSale).examine);
            assertTrue(ServiceState.of(server).services.get(gone).deleted);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** A user (new on first sight) signed in on this phone, on the main tabs as a later launch finds them. */
    private static Phone onMain(String number) {
        // SignIn creates the user on first use and stores the session, so the launch below opens
        // straight on the main tabs.
        SignIn.onMain(server, number);
        Phone phone = Phone.start(server);
        assertTrue(phone.describe(), phone.top() instanceof MainActivity);
        return phone;
    }

    /**
     * A user (new on first sight) certified as crew: the personal certification as its form sends
     * it (the Mine tab's screens), passed by the platform's review.
     */
    private static void certify(String number) {
        // A user who is already signed in keeps the account; only an unknown number is signed up
        // here.
        if (server.user(number) == null) {
            signUp(number);
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("realName", "张三").addFormDataPart("idNumber", "110101199001011234");
        // Each of the three photo fields gets the same PNG bytes; the server sees a picture file
        // per field.
        for (String photo : new String[] {"figure", "emblem", "handheldIdCard"}) {
            body.addFormDataPart(photo, photo + ".png", RequestBody.create(MediaType.parse("image/png"), PNG));
        }
        call(number, "api/personalAttestation", body.build());
        // The server-side approval stands in for the platform's review, so the user counts as
        // certified right away.
        MineState.approveAttestation(server, number);
    }

    /** A new user signed in through the server's API, as the login screen calls it (not on this phone). */
    private static void signUp(String number) {
        // No user is passed because these requests come before sign-in, so no access headers are
        // sent.
        String img = send(null, new Request.Builder().url(server.baseUrl() + "api/img"));
        String captchaId = new JsonParser().parse(img).getAsJsonObject().getAsJsonObject("data").get("captchaId").getAsString();
        // The captcha answer is read back from the server so that a text code gets sent; the login
        // then uses the last text code sent to this number.
        send(null, new Request.Builder().url(server.baseUrl() + "api/getCode?phone=" + number + "&captchaId="
                + captchaId + "&code=" + server.captchaText(captchaId)));
        send(null, new Request.Builder().url(server.baseUrl() + "api/login").post(new FormBody.Builder()
                .add("phone", number).add("code", server.lastSmsCode(number)).add("size", "").build()));
    }

    /** Taps the add tile and picks one picture in the gallery. */
    private static void pickPicture(Phone phone) throws IOException {
        phone.click("iv_add");
        // The screen opened by iv_add is the gallery; instead of choosing a picture in it, the
        // test sets its result directly.
        Activity gallery = phone.top();
        // The temporary file holds only the PNG signature, which is enough for the app to see a
        // path with a .png picture.
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The result intent is built with PictureSelector's own helper, so the publish screen
        // reads it as if the library had returned a choice.
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        gallery.finish();
        // Settling lets the finished gallery hand its result back before the caller continues.
        phone.settle();
    }

    /**
     * Returns the final entry the services map yields, or null when there is none; callers take it
     * as the one just published and hold the store's lock.
     */
    private static ServiceState.Service lastService() {
        ServiceState.Service last = null;
        for (ServiceState.Service s : ServiceState.of(server).services.values()) {
            last = s;
        }
        return last;
    }

    /** A service published the way the app's last step sends it; answers its id. */
    private static int publish(String number, String title, double price, String increment, double incrementPrice) {
        // Skill id 1 is the LOGO设计 label.
        return publish(number, title, price, increment, incrementPrice, 1);
    }

    /** The same with one skill label (a catalogue item id). */
    private static int publish(String number, String title, double price, String increment, double incrementPrice,
                               int skill) {
        // The project list is JSON with isExtra 0 for the base item and 1 for the extra; for
        // example title 插画定制, price 200, extra 加急 at 30 gives two entries priced 200.0 and 30.0,
        // because the doubles are joined as text.
        String projects = "[{\"name\":\"基础款\",\"introduce\":\"" + title + "一份\",\"price\":" + price
                + ",\"number\":1,\"isExtra\":0,\"currencyType\":0}"
                + (increment == null ? "" : ",{\"name\":\"" + increment + "\",\"price\":" + incrementPrice
                + ",\"number\":1,\"isExtra\":1,\"currencyType\":0}") + "]";
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("title", title)
                .addFormDataPart("content", title + "，包满意")
                .addFormDataPart("serviceProject", projects)
                .addFormDataPart("file", "cover.png", RequestBody.create(MediaType.parse("image/png"), PNG))
                .addFormDataPart("skillId", "[" + skill + "]")
                .addFormDataPart("log", "114.0")
                .addFormDataPart("lat", "22.5")
                .build();
        // The id is read as the last service straight after this call, which relies on no other
        // publish running between them.
        call(number, "api/insertService", body);
        synchronized (server.store()) {
            return lastService().id;
        }
    }

    private static void setPayPassword(String number, String password) {
        // The pay password is set through the API, so no pay password screens are involved.
        call(number, "api/payPassword", new FormBody.Builder().add("payPassword", password).build());
    }

    /** Money in the user's wallet (a recharge that billing answered paid). */
    private static void giveBalance(String number, int yuan) {
        // The credit goes straight into the wallet with a recharge bill, skipping the billing
        // round trip.
        WalletApi.credit(server, server.user(number), new BigDecimal(yuan), WalletApi.RMB, WalletApi.TAG_RECHARGE,
                "充值", "支付宝支付");
    }

    /** A request as the app sends it for the signed-in user; fails unless the server answers 200. */
    private static String call(String number, String path, RequestBody body) {
        // The number is turned into the server's User here; send adds headers only when that User
        // is not null.
        return send(server.user(number), new Request.Builder().url(server.baseUrl() + path).post(body));
    }

    private static String send(User user, Request.Builder builder) {
        if (user != null) {
            builder.header("accessPhone", user.phone).header("accessToken", user.token);
        }
        // Try-with-resources closes the response; the body is read as text and searched for status
        // 200, so a 200 HTTP code with another JSON status still fails.
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            String json = response.body().string();
            assertTrue(json, json.contains("\"status\":200"));
            return json;
        } catch (IOException e) {
            // An I/O failure becomes an AssertionError, so the helpers need no throws clause and
            // the test fails at the call.
            throw new AssertionError(e);
        }
    }

    /**
     * Works like lastService, on orders: the final entry the map yields, or null when empty.
     */
    private static ServiceState.Order lastOrder() {
        ServiceState.Order last = null;
        for (ServiceState.Order o : ServiceState.of(server).orders.values()) {
            last = o;
        }
        return last;
    }

    /** An order of the service's first project as the purchase screen sends it; paid from the balance if pay. */
    private static int buy(String number, int serviceId, boolean pay) {
        int projectId;
        synchronized (server.store()) {
            // The service's first project is its base item, as publish puts it first in the list.
            projectId = ServiceState.of(server).services.get(serviceId).projects.get(0).id;
        }
        String json = call(number, "api/buyService", RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "[{\"id\":" + projectId + ",\"number\":1}]"));
        // The order id comes from the data field of the purchase answer.
        int orderId = new JsonParser().parse(json).getAsJsonObject().get("data").getAsInt();
        if (pay) {
            // Paying takes the order total from the balance; in o2 a 600 balance paying for 500
            // leaves 100.
            call(number, "api/buyer", new FormBody.Builder().add("sortId", "0").add("orderId", "" + orderId).build());
        }
        return orderId;
    }

    /** From the main tabs: Mine, my orders, one side (全部 / 我买到的 / 我卖出的) and one state tab. */
    private static void openOrders(Phone phone, String side, String state) {
        phone.click("text:我的");
        phone.click("rl_mine_order");
        assertTrue(phone.describe(), phone.top() instanceof MineOrderActivity);
        // The side tabs come before the state tabs; a state name such as 全部 also appears as a
        // side, and these clicks run in that order.
        phone.click("text:" + side);
        phone.click("text:" + state);
    }

    /** Signs the phone's user out (a cleared session) and another one in. */
    private static Phone switchTo(String number) {
        // Clearing share_data drops the stored session (the wallet tests read the signed-in number
        // from the same file), so onMain can sign in another user; the chat logout does the same
        // for chat.
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).edit().clear().commit();
        EMClient.getInstance().logout(true);
        return onMain(number);
    }
}
