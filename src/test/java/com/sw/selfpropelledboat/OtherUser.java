package com.sw.selfpropelledboat;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * Test helper: another user, on another phone, acting through the server's HTTP API as the app
 * calls it (signed in with captcha and SMS code) and through the chat service.
 */
public final class OtherUser {

    public final String phone;
    private final StubServer server;
    private final String token;

    private OtherUser(StubServer server, String phone, String token) {
        this.server = server;
        this.phone = phone;
        this.token = token;
    }

    /** A new user, signed in on the server and with a chat account. */
    public static OtherUser signUp(StubServer server) {
        String phone = SignIn.newPhone();
        JsonObject img = call(server, "GET", "api/img", null, null);
        String captchaId = img.getAsJsonObject("data").get("captchaId").getAsString();
        call(server, "GET", "api/getCode?phone=" + phone + "&captchaId=" + captchaId + "&code="
                + server.captchaText(captchaId), null, null);
        JsonObject login = call(server, "POST", "api/login", null,
                "phone=" + phone + "&code=" + server.lastSmsCode(phone) + "&size=");
        try {
            EMClient.getInstance().createAccount(phone, "pw" + phone);
        } catch (HyphenateException e) {
            throw new IllegalStateException(e);
        }
        return new OtherUser(server, phone, login.getAsJsonObject("data").get("token").getAsString());
    }

    /** The signed-in user of this phone number, acting from another device with the same token. */
    public static OtherUser of(StubServer server, String phone) {
        return new OtherUser(server, phone, server.user(phone).token);
    }

    /** A GET with query fields (name, value, ...) as this user; the answer must be status 200. */
    public JsonObject get(String path, String... fields) {
        return call(server, "GET", path + "?" + form(fields), this, null);
    }

    /** Publishes a creation with one picture and the first skill as its label, as the app sends it. */
    public void publishCreation(String content) {
        String boundary = "b" + System.nanoTime();
        StringBuilder text = new StringBuilder();
        text.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"content\"\r\n\r\n")
                .append(content).append("\r\n");
        text.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"tag\"\r\n\r\n[1]\r\n");
        text.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\n")
                .append("Content-Type: image/png\r\n\r\n");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        byte[] head = text.toString().getBytes(StandardCharsets.UTF_8);
        body.write(head, 0, head.length);
        body.write(png, 0, png.length);
        byte[] end = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        body.write(end, 0, end.length);
        call(server, "POST", "api/insertProduce", this, "multipart/form-data; boundary=" + boundary, body.toByteArray());
    }

    /** A POST with form fields (name, value, ...) as this user; the answer must be status 200. */
    public JsonObject post(String path, String... fields) {
        return call(server, "POST", path, this, form(fields));
    }

    private static String form(String... fields) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            try {
                form.append(form.length() == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return form.toString();
    }

    /** Sends a text message from this user's chat account, named as the app's chat screen names it. */
    public void sendText(String toPhone, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, toPhone);
        message.setFrom(phone);
        message.setAttribute("userName", server.user(phone).nickname);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private static JsonObject call(StubServer server, String method, String path, OtherUser user, String form) {
        return call(server, method, path, user, form == null ? null : "application/x-www-form-urlencoded",
                form == null ? null : form.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject call(StubServer server, String method, String path, OtherUser user, String type, byte[] body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod(method);
            if (user != null) {
                http.setRequestProperty("accessPhone", user.phone);
                http.setRequestProperty("accessToken", user.token);
            }
            if (body != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", type);
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
            }
            JsonObject answer = new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(answer.toString(), 200, answer.get("status").getAsInt());
            return answer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
