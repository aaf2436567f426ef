/*
 * Stand-in for the app's backend: sign-in and account endpoints (api/img, api/getCode, api/login,
 * api/personalInformation). The SMS code is printed on the console ("[sms] <phone>: <code>")
 * instead of being texted; the image captcha is a PNG of its text.
 */
package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

final class AccountApi {

    /** Captcha letters, without look-alikes (0/O, 1/I/L). */
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
    private static final int CAPTCHA_WIDTH = 120;
    private static final int CAPTCHA_HEIGHT = 44;

    private AccountApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("GET", "api/img", false, call -> img(store));
        server.route("GET", "api/getCode", false, call -> getCode(store, call));
        server.route("POST", "api/login", false, call -> login(store, call));
        server.route("GET", "api/personalInformation", true, call -> personalInformation(store, call.user));
    }

    /** A new captcha per request: data {captchaId, captchaSrc = "data:image/png;base64,..."}. */
    private static Reply img(Store store) {
        long now = System.currentTimeMillis();
        Iterator<Store.Captcha> it = store.captchas.values().iterator();
        while (it.hasNext()) {
            if (now - it.next().time > Store.CODE_LIFETIME_MS) {
                it.remove();
            }
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(CAPTCHA_CHARS.charAt(store.random.nextInt(CAPTCHA_CHARS.length())));
        }
        String id = store.randomHex(8);
        store.captchas.put(id, new Store.Captcha(text.toString(), now));
        store.lastCaptchaId = id;
        String src = "data:image/png;base64," + Base64.getEncoder().encodeToString(drawCaptcha(text.toString(), store.random));
        return Reply.ok("获取成功", Reply.obj("captchaId", id, "captchaSrc", src));
    }

    /**
     * Checks the image code (case-insensitive) against the captcha; on a match the captcha is
     * used up and a new 6-digit SMS code for the phone replaces any earlier one.
     */
    private static Reply getCode(Store store, Call call) {
        String phone = phone(call);
        String code = call.required("code", "请输入图形验证码");
        String captchaId = call.str("captchaId");
        Store.Captcha captcha = captchaId == null ? null : store.captchas.get(captchaId);
        if (captcha == null || System.currentTimeMillis() - captcha.time > Store.CODE_LIFETIME_MS) {
            throw new ApiError("图形验证码已失效，请刷新后重试");
        }
        if (!captcha.text.equalsIgnoreCase(code)) {
            throw new ApiError("图形验证码错误");
        }
        store.captchas.remove(captchaId);
        String sms = String.format("%06d", store.random.nextInt(1000000));
        store.smsCodes.put(phone, new Store.SmsCode(sms, System.currentTimeMillis()));
        System.out.println("[sms] " + phone + ": " + sms);
        return Reply.ok("验证码已发送", null);
    }

    /**
     * Phone + SMS code: the code is used up, a new phone becomes a new user, and the answer
     * carries a new token. isFirst is "1" on the user's first login and "0" afterwards.
     */
    private static Reply login(Store store, Call call) {
        String phone = phone(call);
        String code = call.required("code", "验证码不能为空");
        Store.SmsCode sent = store.smsCodes.get(phone);
        if (sent == null || System.currentTimeMillis() - sent.time > Store.CODE_LIFETIME_MS) {
            throw new ApiError("验证码已失效，请重新获取");
        }
        if (!sent.code.equals(code)) {
            throw new ApiError("验证码错误");
        }
        store.smsCodes.remove(phone);
        User user = store.userForLogin(phone);
        user.loginCount++;
        user.device = call.str("size");
        String token = store.issueToken(user);
        return Reply.ok("登录成功", Reply.obj(
                "token", token,
                "phone", user.phone,
                "nickname", user.nickname,
                "profile", user.profile,
                "hasAttestation", user.hasAttestation,
                "faithMoney", user.faithMoney,
                "isFirst", user.loginCount == 1 ? "1" : "0",
                "boatmanNumber", user.boatmanNumber));
    }

    /** The Mine tab's summary: data is a one-element list (MineBean). */
    private static Reply personalInformation(Store store, User user) {
        Map<String, Object> data = Reply.obj(
                "nickname", user.nickname,
                "phone", user.phone,
                "profile", user.profile,
                "identity", user.identity,
                "hasAttestation", user.hasAttestation,
                "faithMoney", user.faithMoney,
                "coin", user.coin,
                "boatTicketNumber", user.boatTicketNumber,
                "concernNumber", user.following.size(),
                "fansNumber", store.fansOf(user),
                "likeNumber", MineCounts.likesReceived(store, user),
                "collectNumber", Social.of(store).collectionsOf(user, 0).size(),
                "taskNumber", MineCounts.worksOf(store, user, Feed.TASK),
                "orderNumber", MineCounts.ordersInProgress(store, user),
                "serviceNumber", MineCounts.worksOf(store, user, Feed.SERVICE),
                "inviteCode", user.inviteCode);
        return Reply.ok("获取成功", Collections.singletonList(data));
    }

    /** The phone field: present and 11 digits starting with 1. */
    private static String phone(Call call) {
        String phone = call.required("phone", "手机号不能为空");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("手机号格式不正确");
        }
        return phone;
    }

    private static byte[] drawCaptcha(String text, Random random) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(CAPTCHA_WIDTH, CAPTCHA_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(235, 240, 250));
        g.fillRect(0, 0, CAPTCHA_WIDTH, CAPTCHA_HEIGHT);
        // noise lines behind the text
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.drawLine(random.nextInt(CAPTCHA_WIDTH), random.nextInt(CAPTCHA_HEIGHT),
                    random.nextInt(CAPTCHA_WIDTH), random.nextInt(CAPTCHA_HEIGHT));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        // each letter turned about the middle of its own slot, so that none runs off the image
        int step = CAPTCHA_WIDTH / text.length();
        for (int i = 0; i < text.length(); i++) {
            Graphics2D c = (Graphics2D) g.create();
            c.translate(step / 2 + i * step, 22);
            c.rotate((random.nextDouble() - 0.5) * 0.6);
            c.setColor(new Color(random.nextInt(90), random.nextInt(90), 80 + random.nextInt(100)));
            String letter = String.valueOf(text.charAt(i));
            c.drawString(letter, -c.getFontMetrics().stringWidth(letter) / 2, 10);
            c.dispose();
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
