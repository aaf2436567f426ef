/*
 * Stand-in for the app's backend: api/getUser, a user's profile by phone, which the chat screens
 * (conversation list, chat details) read (MineHomeBean; its counts and flags are strings). The
 * Mine tab's home page reads the same endpoint.
 */
package stubserver;

final class ChatApi {

    private ChatApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("GET", "api/getUser", true, call -> getUser(store, call));
    }

    private static Reply getUser(Store store, Call call) {
        User user = store.usersByPhone.get(call.required("phone", "手机号不能为空"));
        if (user == null) {
            throw new ApiError("该用户不存在");
        }
        return Reply.ok("获取成功", Reply.obj(
                "phone", user.phone,
                "nickName", user.nickname,
                "profile", user.profile,
                "identity", user.identity,
                "inviteCode", user.inviteCode,
                "isMyIndex", user.id == call.user.id ? "1" : "0",
                "hasAttestation", String.valueOf(user.hasAttestation),
                "hasConcern", call.user.following.contains(user.id) ? "1" : "0",
                "faithMoney", String.valueOf(user.faithMoney),
                "concernNumber", String.valueOf(user.following.size()),
                "fansNumber", String.valueOf(store.fansOf(user))));
    }
}
