/*
 * Stand-in for the app's backend (the REST server that net/ApiService talks to): a small working
 * replacement on the JDK's HTTP server, with all state in memory, bound to 127.0.0.1.
 * One handler per path (see AccountApi, SkillApi, NoticeApi); every answer is the JSON envelope
 * {"status":..,"msg":..,"data":..} that the app's beans parse. review() and passDays() play the
 * platform's staff and its clock (the start's steps review and days).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** Header names set by the app's RetrofitClient (Constant.KEY_HEADER_ACCESS_PHONE / _TOKEN). */
    static final String HEADER_PHONE = "accessPhone";
    static final String HEADER_TOKEN = "accessToken";
    /** NetConstant.TOKEN_FAIL: the token is missing, unknown or replaced by a newer login. */
    static final int TOKEN_FAIL = 405;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: answers a parsed request. Throws ApiError for a refused request. */
    interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final boolean needsUser;
        final Handler handler;

        Route(String method, boolean needsUser, Handler handler) {
            this.method = method;
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    final Store store = new Store();
    final Catalogue catalogue = Catalogue.load();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port) throws IOException {
        AccountApi.register(this);
        SkillApi.register(this);
        NoticeApi.register(this);
        WalletApi.register(this);
        SocialApi.register(this);
        CreationApi.register(this);
        TaskApi.register(this);
        ServiceApi.register(this);
        MineApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::dispatch);
        http.createContext(Pictures.PATH, exchange -> Pictures.serve(store, exchange));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
    }

    /** Starts the server on the given port; 0 picks a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for the app's setting selfpropelledboat.baseUrl, ending in "/" like NetConstant.BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- state a test looks at ----

    /** The last SMS code sent to this phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.SmsCode code = store.smsCodes.get(phone);
            return code == null ? null : code.code;
        }
    }

    /** The text drawn in the captcha image with this id (still unused), or null. */
    public String captchaText(String captchaId) {
        synchronized (store) {
            Store.Captcha captcha = store.captchas.get(captchaId);
            return captcha == null ? null : captcha.text;
        }
    }

    /** The text of the captcha image handed out last (still unused), or null. */
    public String lastCaptchaText() {
        synchronized (store) {
            return store.lastCaptchaId == null ? null : captchaText(store.lastCaptchaId);
        }
    }

    /** The user registered with this phone, or null. */
    public User user(String phone) {
        synchronized (store) {
            return store.usersByPhone.get(phone);
        }
    }

    /** All state; lock on it while reading or changing it from outside. */
    public Store store() {
        return store;
    }

    // ---- the platform's staff, played by the person at the start (steps review and days) ----

    /**
     * The platform's reviewers pass (or refuse) all that waits for review: tasks whose reward is in
     * trusteeship, supplementary demands and crew certifications, each through its area's review
     * code. Prints a line for each.
     */
    public void review(boolean pass) {
        synchronized (store) {
            String verdict = pass ? "通过" : "未通过";
            int reviewed = 0;
            for (TaskState.Task task : TaskApi.state(store).tasks.values()) {
                if (task.deleted) {
                    continue;
                }
                if (task.examine == 0) {
                    TaskApi.examine(this, task.id, pass);
                    System.out.println("[review] 任务 " + task.id + "《" + task.title + "》" + verdict);
                    reviewed++;
                }
                for (TaskState.Replenish r : task.replenish) {
                    if (r.examine == 0) {
                        System.out.println("[review] 任务 " + task.id + "《" + task.title + "》的补充需求「" + r.content + "」" + verdict);
                        reviewed++;
                    }
                }
                TaskApi.examineReplenish(this, task.id, pass);
            }
            for (User user : store.usersById.values()) {
                if (user.hasAttestation == MineState.UNDER_REVIEW) {
                    MineState.reviewAttestation(this, user.phone, pass);
                    System.out.println("[review] " + user.phone + " 的船员认证" + verdict);
                    reviewed++;
                }
            }
            if (reviewed == 0) {
                System.out.println("[review] 没有待审核的内容");
            }
        }
    }

    /** Lets days pass on the server's clock for the tasks' stages that end by time. */
    public void passDays(double days) {
        synchronized (store) {
            for (TaskState.Task task : TaskApi.state(store).tasks.values()) {
                if (!task.deleted) {
                    TaskApi.passDays(this, task.id, days);
                }
            }
        }
        System.out.println("[clock] " + TaskApi.money(days) + " 天过去了");
    }

    // ---- routing ----

    /** Registers the handler of one ApiService path (e.g. "api/login"). */
    void route(String method, String path, boolean needsUser, Handler handler) {
        routes.put(path, new Route(method, needsUser, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            if (route == null) {
                System.err.println("[stub] no endpoint for " + exchange.getRequestMethod() + " " + path);
                send(exchange, 404, Reply.fail(404, "接口不存在: " + path));
                return;
            }
            if (!route.method.equals(exchange.getRequestMethod())) {
                // not 405: the app reads 405 as an expired token
                send(exchange, 400, Reply.fail(ApiError.BAD_INPUT, "请求方式不支持: " + exchange.getRequestMethod()));
                return;
            }
            Call call = new Call(exchange, path);
            Reply reply;
            synchronized (store) {
                try {
                    if (route.needsUser) {
                        call.user = store.userByToken(call.header(HEADER_TOKEN));
                        String phone = call.header(HEADER_PHONE);
                        if (call.user == null || (phone != null && !phone.isEmpty() && !phone.equals(call.user.phone))) {
                            throw new ApiError(TOKEN_FAIL, "登录已失效，请重新登录");
                        }
                    }
                    reply = route.handler.handle(call);
                } catch (ApiError e) {
                    reply = Reply.fail(e.status, e.getMessage());
                }
            }
            send(exchange, 200, reply);
        } catch (Throwable t) {
            t.printStackTrace();
            send(exchange, 500, Reply.fail(500, "服务器错误"));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int httpStatus, Reply reply) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", reply.status);
        envelope.put("msg", reply.msg);
        if (reply.data != null) {
            envelope.put("data", reply.data);
        }
        envelope.putAll(reply.extra);
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone: java -cp ... stubserver.StubServer [port] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("[stub] listening on " + server.baseUrl());
    }
}
