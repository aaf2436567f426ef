/*
 * Stand-in for the app's backend: the Mine tab's endpoints. Profiles (api/getUser, api/userDetail,
 * api/editProfile), follows and fans lists (api/indexConcernList, api/indexFansList), share cards
 * (api/share), reports (api/report), feedback (api/backQuestion), newcomer crew tasks
 * (api/boatPartnerTask, api/accomplishTask), invite codes (api/getInviteCode,
 * api/inputInviteCode), help articles (api/helpCenterList, api/helpDetail, api/selectItem) and
 * crew certification (api/personalAttestation, api/companyAttestation,
 * api/selfEmployedAttestation). State: MineState; catalogue: "help", "crewTasks", "inviteReward".
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MineApi {

    /** The reasons ReportActivity offers; the app sends the index. */
    private static final int REPORT_REASONS = 11;
    /** Rows per page of api/myWork. */
    private static final int MY_WORK_PAGE = 10;

    private MineApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;
        server.route("GET", "api/getUser", true, call -> Reply.ok("获取成功", getUser(server, catalogue, call)));
        server.route("POST", "api/userDetail", true, call -> Reply.ok("获取成功", userDetail(store, catalogue, call)));
        server.route("POST", "api/editProfile", true, call -> editProfile(server, call));
        server.route("POST", "api/indexConcernList", true, call -> Reply.ok("获取成功", follows(store, call, true)));
        server.route("POST", "api/indexFansList", true, call -> Reply.ok("获取成功", follows(store, call, false)));
        server.route("POST", "api/myWork", true, call -> myWork(store, call));
        server.route("GET", "api/myCollection", true, call -> myCollection(store, call));
        server.route("POST", "api/share", true, call -> share(store, call));
        server.route("POST", "api/report", true, call -> report(store, call));
        server.route("POST", "api/backQuestion", true, call -> feedback(store, call));
        server.route("GET", "api/boatPartnerTask", true, call -> Reply.ok("获取成功", crewTasks(server, call.user)));
        server.route("GET", "api/accomplishTask", true, call -> accomplishTask(server, call));
        server.route("POST", "api/getInviteCode", true, call -> getInviteCode(store, call.user));
        server.route("POST", "api/inputInviteCode", true, call -> inputInviteCode(server, call));
        server.route("GET", "api/helpCenterList", false, call -> Reply.ok("获取成功", helpCenter(catalogue)));
        server.route("POST", "api/helpDetail", false, call -> helpDetail(catalogue, call));
        server.route("GET", "api/selectItem", false, call -> Reply.ok("获取成功", helpSort(catalogue, call)));
        server.route("POST", "api/personalAttestation", true, call -> attest(store, call, MineState.PERSONAL));
        server.route("POST", "api/companyAttestation", true, call -> attest(store, call, MineState.COMPANY));
        server.route("POST", "api/selfEmployedAttestation", true, call -> attest(store, call, MineState.SELF_EMPLOYED));
    }

    // ---------------------------------------------------------------- profiles

    /** A user's home page header (MineHomeBean.DataBean: counts and flags as strings). */
    private static Map<String, Object> getUser(StubServer server, Catalogue catalogue, Call call) {
        Store store = server.store;
        User user = userByPhone(store, call.required("phone", "手机号不能为空"));
        MineState.Profile profile = MineState.of(store).profile(user);
        return Reply.obj(
                "phone", user.phone,
                "nickName", user.nickname,
                "profile", user.profile,
                "sex", String.valueOf(profile.sex),
                "age", age(profile),
                "address", profile.address,
                "identity", user.identity,
                "inviteCode", user.inviteCode,
                "isMyIndex", user == call.user ? "1" : "0",
                "hasAttestation", String.valueOf(user.hasAttestation),
                "hasConcern", String.valueOf(call.user.following.contains(user.id) ? 1 : 0),
                // no job makes a crew partner (the platform names them)
                "boatPartner", "0",
                "faithMoney", String.valueOf(user.faithMoney),
                "likeNumber", String.valueOf(MineCounts.likesReceived(store, user)),
                "concernNumber", String.valueOf(user.following.size()),
                "fansNumber", String.valueOf(store.fansOf(user)),
                "loveNumber", String.valueOf(MineCounts.commentLovesReceived(store, user)),
                "collectedNumber", String.valueOf(MineCounts.collectedTimes(store, user)),
                "boatTicketNumber", String.valueOf(MineCounts.ticketsReceived(store, user)),
                "skill", SkillApi.mySkill(catalogue, user));
    }

    /** A user's profile details (MyHome: faith, personal, skill). */
    private static Map<String, Object> userDetail(Store store, Catalogue catalogue, Call call) {
        User user = userByPhone(store, call.required("phone", "手机号不能为空"));
        MineState.Profile profile = MineState.of(store).profile(user);
        Map<String, Object> personal = Reply.obj(
                "phone", user.phone,
                "nickname", user.nickname,
                "profile", user.profile,
                "sex", profile.sex,
                "age", age(profile),
                "identity", user.identity,
                "hasAttestation", user.hasAttestation,
                "hasConcern", call.user.following.contains(user.id) ? 1 : 0,
                "address", profile.address,
                "introduce", profile.introduce,
                "boatmanNumber", Integer.parseInt(user.boatmanNumber),
                "boatIdentity", 0);
        return Reply.obj(
                "faith", MineCounts.faith(store, user),
                "personal", personal,
                "skill", SkillApi.mySkill(catalogue, user));
    }

    /**
     * Changes the fields sent (multipart text parts nickname, identity, sex, address, introduce,
     * birth; a "file" part is the new avatar); fields not sent stay as they are.
     */
    private static Reply editProfile(StubServer server, Call call) {
        User user = call.user;
        MineState state = MineState.of(server.store);
        MineState.Profile profile = state.profile(user);
        String nickname = call.str("nickname");
        if (nickname != null) {
            nickname = nickname.trim();
            if (nickname.isEmpty()) {
                throw new ApiError("昵称不能为空");
            }
            if (nickname.length() < 2 || nickname.length() > 8) {
                throw new ApiError("昵称为2到8个字");
            }
        }
        Integer sex = null;
        if (call.str("sex") != null) {
            sex = call.intValue("sex", 0);
            if (sex != 0 && sex != 1) {
                throw new ApiError("性别不正确");
            }
        }
        String birth = call.str("birth");
        if (birth != null) {
            try {
                if (LocalDate.parse(birth.trim()).isAfter(LocalDate.now())) {
                    throw new ApiError("出生日期不能晚于今天");
                }
            } catch (DateTimeParseException e) {
                throw new ApiError("出生日期格式不正确");
            }
        }
        List<Call.Part> files = call.files();
        String avatar = files.isEmpty() ? null : Pictures.save(server.store, call, files.get(0));
        if (nickname != null) {
            user.nickname = nickname;
        }
        if (call.str("identity") != null) {
            user.identity = call.str("identity").trim();
        }
        if (sex != null) {
            profile.sex = sex;
        }
        if (birth != null) {
            profile.birth = birth.trim();
        }
        if (call.str("address") != null) {
            profile.address = call.str("address").trim();
        }
        if (call.str("introduce") != null) {
            profile.introduce = call.str("introduce");
        }
        if (avatar != null) {
            user.profile = avatar;
        }
        return Reply.ok("修改成功", null);
    }

    /** The users that phone follows (follows) or that follow phone (fans), as AttentionBean rows. */
    private static List<Map<String, Object>> follows(Store store, Call call, boolean follows) {
        User owner = userByPhone(store, call.required("phone", "手机号不能为空"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (follows) {
            for (Integer id : owner.following) {
                rows.add(personRow(store.usersById.get(id), call.user));
            }
        } else {
            for (User other : store.usersById.values()) {
                if (other.following.contains(owner.id)) {
                    rows.add(personRow(other, call.user));
                }
            }
        }
        return rows;
    }

    /** hasConcern: 0 the viewer does not follow them, 1 follows, 2 both follow each other. */
    private static Map<String, Object> personRow(User user, User viewer) {
        return Reply.obj(
                "nickname", user.nickname,
                "profile", user.profile,
                "phone", user.phone,
                "hasAttestation", user.hasAttestation,
                "identity", user.identity,
                "hasConcern", !viewer.following.contains(user.id) ? 0 : user.following.contains(viewer.id) ? 2 : 1);
    }

    // ---------------------------------------------------------------- works and collections

    /**
     * A user's works on their home page (HomePageBean rows), newest first: sort "0" all, "1"
     * creations, "2" tasks, "3" services; pages of MY_WORK_PAGE (the app sends no size).
     * Anonymous tasks show only to their owner.
     */
    private static Reply myWork(Store store, Call call) {
        User owner = userByPhone(store, call.required("phone", "手机号不能为空"));
        int sort = call.intValue("sort", 0);
        if (sort < 0 || sort > Feed.SERVICE) {
            throw new ApiError("作品类型不正确");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Feed.Item item : MineCounts.works(store, owner, call.user)) {
            boolean anonymous = Integer.valueOf(1).equals(item.fields.get("hasAnonymous"));
            if ((sort == 0 || item.sort == sort) && (!anonymous || owner == call.user)) {
                rows.add(row(item, item.sort));
            }
        }
        return Reply.ok("获取成功", SocialApi.page(rows, Math.max(call.intValue("page", 1), 1), MY_WORK_PAGE));
    }

    /**
     * The user's collections, newest first (MineCollectBean: data.list): sortId 0 all, 1 creations,
     * 2 tasks, 3 manuscripts, 4 services. A row's id and itemId are the collected item's id.
     */
    private static Reply myCollection(Store store, Call call) {
        int kind = call.intValue("sortId", 0);
        if (kind < 0 || kind > Social.SERVICE) {
            throw new ApiError("收藏类型不正确");
        }
        Map<String, Feed.Item> items = new HashMap<>();
        for (Feed.Item item : Feed.of(store).all(store, call.user)) {
            items.put(MineCounts.kindOf(item.sort) + ":" + item.id, item);
        }
        for (ServiceState.Service service : ServiceApi.state(store).services.values()) {
            if (!service.deleted) {
                items.put(Social.SERVICE + ":" + service.id, MineCounts.serviceItem(store, service, call.user));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Social.Collect collect : Social.of(store).collectionsOf(call.user, kind)) {
            if (collect.kind == Social.MANUSCRIPT) {
                TaskState.Contribution c = TaskApi.state(store).contributions.get(collect.itemId);
                if (c != null && !c.deleted) {
                    rows.add(MineCounts.manuscriptRow(store, c, call.user));
                }
                continue;
            }
            Feed.Item item = items.get(collect.kind + ":" + collect.itemId);
            if (item != null) {
                Map<String, Object> row = row(item, collect.kind);
                row.put("itemId", item.id);
                row.put("sortId", collect.kind);
                rows.add(row);
            }
        }
        int page = Math.max(call.intValue("page", 1), 1);
        int size = Math.max(call.intValue("size", 10), 1);
        return Reply.ok("获取成功", Reply.obj("list", SocialApi.page(rows, page, size)));
    }

    /** One work as the home page and collection lists show it: its fields, owner and cover. */
    private static Map<String, Object> row(Feed.Item item, int sort) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", item.id);
        row.put("sort", sort);
        row.put("nickname", item.owner.nickname);
        row.put("profile", item.owner.profile);
        row.put("hasAttestation", item.owner.hasAttestation);
        row.put("faithMoney", item.owner.faithMoney);
        row.putAll(item.fields);
        row.put("image", item.images.isEmpty() ? null : item.images.get(0));
        return row;
    }

    // ---------------------------------------------------------------- share, report, feedback

    /** A share card was saved: type 1 creation, 2 task, 3 service (itemId), 4 home page (otherPhone). */
    private static Reply share(Store store, Call call) {
        int type = call.intValue("type", 0);
        int itemId = call.intValue("itemId", 0);
        String otherPhone = call.str("otherPhone");
        if (type < 1 || type > 4) {
            throw new ApiError("分享类型不正确");
        }
        if (type == 4) {
            userByPhone(store, otherPhone == null ? "" : otherPhone);
        } else if (!MineCounts.itemExists(store, type, itemId)) {
            throw new ApiError("分享的内容不存在");
        }
        MineState.of(store).shares.add(new MineState.Share(call.user.id, type, itemId, otherPhone,
                System.currentTimeMillis()));
        return Reply.ok("分享成功", null);
    }

    /** Multipart: type (reason index), describe, phone (the reported user), sort, itemId, "file" pictures. */
    private static Reply report(Store store, Call call) {
        String typeText = call.str("type");
        int type = typeText == null ? -1 : call.intValue("type", -1);
        if (type < 0 || type >= REPORT_REASONS) {
            throw new ApiError("请选择举报原因");
        }
        String phone = call.str("phone");
        if (phone != null && phone.equals(call.user.phone)) {
            throw new ApiError("不能举报自己哦！");
        }
        String sort = call.str("sort");
        String itemId = call.str("itemId");
        MineState.of(store).reports.add(new MineState.Report(call.user.id, type,
                call.str("describe") == null ? "" : call.str("describe"), phone,
                sort == null ? null : call.intValue("sort", 0), itemId == null ? null : call.intValue("itemId", 0),
                call.files().size(), System.currentTimeMillis()));
        return Reply.ok("举报成功，我们会尽快处理", null);
    }

    /** Multipart: text, sort (0 general, 1 task, 2 service, 3 order), itemId, pictures. */
    private static Reply feedback(Store store, Call call) {
        String text = call.required("text", "反馈内容不能为空");
        int sort = call.intValue("sort", 0);
        if (sort < 0 || sort > 3) {
            throw new ApiError("反馈类型不正确");
        }
        MineState.of(store).feedbacks.add(new MineState.Feedback(call.user.id, text, sort,
                call.intValue("itemId", 0), call.files().size(), System.currentTimeMillis()));
        return Reply.ok("反馈成功", null);
    }

    // ---------------------------------------------------------------- newcomer crew tasks

    /**
     * CrewTaskStatusBean.DataBean: per task 0 = to do, 1 = done (reward waiting), 2 = reward
     * taken; the certification task is 3 while under review; hasRegister is 1 once checked in
     * today.
     */
    private static Map<String, Object> crewTasks(StubServer server, User user) {
        MineState state = MineState.of(server.store);
        Map<String, Object> data = Reply.obj("phone", user.phone, "boatTicketNumber", user.boatTicketNumber);
        for (JsonElement element : server.catalogue.crewTasks) {
            JsonObject task = element.getAsJsonObject();
            data.put(task.get("field").getAsString(), crewTaskStatus(server, state, user, task));
        }
        return data;
    }

    private static int crewTaskStatus(StubServer server, MineState state, User user, JsonObject task) {
        int type = task.get("type").getAsInt();
        if (type == 0) {
            return today().equals(state.checkIns.get(user.id)) ? 1 : 0;
        }
        if (state.claimedBy(user).contains(type)) {
            return 2;
        }
        if (type == 2 && user.hasAttestation == MineState.UNDER_REVIEW) {
            return 3;
        }
        boolean read = task.has("read") && task.get("read").getAsBoolean();
        boolean done = read ? state.readBy(user).contains(type) : MineCounts.crewTaskDone(server, state, user, type);
        return done ? 1 : 0;
    }

    /**
     * type 0 checks in for today (reward at once); a reading task not yet done becomes done;
     * a done task gives its reward once.
     */
    private static Reply accomplishTask(StubServer server, Call call) {
        User user = call.user;
        MineState state = MineState.of(server.store);
        int type = call.intValue("type", -1);
        JsonObject task = null;
        for (JsonElement element : server.catalogue.crewTasks) {
            if (element.getAsJsonObject().get("type").getAsInt() == type) {
                task = element.getAsJsonObject();
            }
        }
        if (task == null) {
            throw new ApiError("任务不存在");
        }
        int reward = task.get("reward").getAsInt();
        String name = task.get("name").getAsString();
        if (type == 0) {
            if (today().equals(state.checkIns.get(user.id))) {
                throw new ApiError("今天已经签到过了");
            }
            state.checkIns.put(user.id, today());
            MineCounts.giveTickets(server, user, reward, WalletApi.TAG_NEWCOMER, "新手任务：" + name);
            return Reply.ok("签到成功，获得" + reward + "张船票", null);
        }
        int status = crewTaskStatus(server, state, user, task);
        if (status == 2) {
            throw new ApiError("奖励已经领取过了");
        }
        if (status != 1) {
            if (task.has("read") && task.get("read").getAsBoolean()) {
                state.readBy(user).add(type);
                return Reply.ok("任务已完成，快去领取奖励吧", null);
            }
            throw new ApiError(status == 3 ? "认证审核中，通过后再来领取哦" : "任务还没有完成哦");
        }
        state.claimedBy(user).add(type);
        MineCounts.giveTickets(server, user, reward, WalletApi.TAG_NEWCOMER, "新手任务：" + name);
        return Reply.ok("领取成功，获得" + reward + "张船票", null);
    }

    // ---------------------------------------------------------------- invite codes

    /** data = the user's own code, count = how many redeemed it. */
    private static Reply getInviteCode(Store store, User user) {
        return Reply.ok("获取成功", user.inviteCode).with("count", MineState.of(store).invited(user));
    }

    /** Redeems a friend's code once per account; the redeemer gets the catalogue's inviteReward. */
    private static Reply inputInviteCode(StubServer server, Call call) {
        User user = call.user;
        String code = call.required("inviteCode", "请输入邀请码").toUpperCase(Locale.ROOT);
        if (code.length() != 6) {
            throw new ApiError("请输入六位邀请码");
        }
        MineState state = MineState.of(server.store);
        if (state.invitedBy.containsKey(user.id)) {
            throw new ApiError("你已经填写过邀请码了");
        }
        if (code.equals(user.inviteCode)) {
            throw new ApiError("不能填写自己的邀请码");
        }
        User inviter = null;
        for (User other : server.store.usersById.values()) {
            if (code.equals(other.inviteCode)) {
                inviter = other;
            }
        }
        if (inviter == null) {
            throw new ApiError("邀请码不存在");
        }
        state.invitedBy.put(user.id, inviter.id);
        int reward = server.catalogue.inviteReward;
        MineCounts.giveTickets(server, user, reward, WalletApi.TAG_OTHER, "填写好友邀请码");
        return Reply.ok("填写成功，获得" + reward + "张船票", null);
    }

    // ---------------------------------------------------------------- help articles

    /** HelpCenterBean: [{sortId, sortName, helpcenterItemJoinList: [{itemId, itemName}]}] */
    private static List<Map<String, Object>> helpCenter(Catalogue catalogue) {
        List<Map<String, Object>> sorts = new ArrayList<>();
        for (JsonElement element : catalogue.help) {
            JsonObject sort = element.getAsJsonObject();
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement item : sort.getAsJsonArray("items")) {
                items.add(Reply.obj("itemId", item.getAsJsonObject().get("id").getAsString(),
                        "itemName", item.getAsJsonObject().get("itemName").getAsString()));
            }
            sorts.add(Reply.obj("sortId", sort.get("sortId").getAsInt(),
                    "sortName", sort.get("sortName").getAsString(),
                    "helpcenterItemJoinList", items));
        }
        return sorts;
    }

    /** One article: msg is its title, data its text. */
    private static Reply helpDetail(Catalogue catalogue, Call call) {
        int id = call.intValue("id", 0);
        for (JsonElement sort : catalogue.help) {
            for (JsonElement element : sort.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("id").getAsInt() == id) {
                    return Reply.ok(item.get("itemName").getAsString(), item.get("content").getAsString());
                }
            }
        }
        throw new ApiError("帮助内容不存在");
    }

    /** The articles of one help category (HelpListBean: [{id, itemName}]). */
    private static List<Map<String, Object>> helpSort(Catalogue catalogue, Call call) {
        int id = call.intValue("id", 0);
        for (JsonElement element : catalogue.help) {
            JsonObject sort = element.getAsJsonObject();
            if (sort.get("sortId").getAsInt() == id) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (JsonElement item : sort.getAsJsonArray("items")) {
                    items.add(Reply.obj("id", item.getAsJsonObject().get("id").getAsInt(),
                            "itemName", item.getAsJsonObject().get("itemName").getAsString()));
                }
                return items;
            }
        }
        throw new ApiError("帮助分类不存在");
    }

    // ---------------------------------------------------------------- crew certification

    /**
     * A certification request waits for the platform's review (hasAttestation 4 meanwhile);
     * MineState.approveAttestation passes it. Text fields and photos as each form sends them.
     */
    private static Reply attest(Store store, Call call, int kind) {
        User user = call.user;
        MineState state = MineState.of(store);
        if (user.hasAttestation == MineState.UNDER_REVIEW) {
            throw new ApiError("你的认证正在审核中，请耐心等待");
        }
        if (user.hasAttestation != 0) {
            throw new ApiError("你已经通过船员认证了");
        }
        MineState.Attestation attestation = new MineState.Attestation(user.id, kind, System.currentTimeMillis());
        String[] photos;
        if (kind == MineState.PERSONAL) {
            String realName = call.required("realName", "姓名不能为空");
            String idNumber = call.required("idNumber", "身份证号不能为空").toUpperCase(Locale.ROOT);
            if (!idNumber.matches("\\d{17}[\\dX]")) {
                throw new ApiError("身份证号格式不正确");
            }
            attestation.fields.put("realName", realName);
            attestation.fields.put("idNumber", idNumber);
            photos = new String[] {"figure", "emblem", "handheldIdCard"};
        } else {
            attestation.fields.put("userName", call.required("userName", "用户名称不能为空"));
            attestation.fields.put("attestationInformation", call.required("attestationInformation", "认证信息不能为空"));
            attestation.fields.put("businessName", call.required("businessName", "姓名不能为空"));
            String phone = call.required("businessPhone", "手机号不能为空");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError("手机号格式不正确");
            }
            String email = call.required("businessEmail", "邮箱不能为空");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError("邮箱格式不正确");
            }
            attestation.fields.put("businessPhone", phone);
            attestation.fields.put("businessEmail", email);
            photos = kind == MineState.COMPANY
                    ? new String[] {"businessLicense", "attestationApplication"}
                    : new String[] {"businessLicense", "figure", "emblem", "handheldIdCard"};
        }
        List<String> sent = new ArrayList<>();
        for (Call.Part part : call.files()) {
            if (part.data.length > 0) {
                sent.add(part.name);
            }
        }
        for (String photo : photos) {
            if (!sent.contains(photo)) {
                throw new ApiError("请上传完整的证件照片");
            }
        }
        attestation.photos.addAll(sent);
        state.attestations.add(attestation);
        user.hasAttestation = MineState.UNDER_REVIEW;
        return Reply.ok("提交成功，请等待审核", null);
    }

    // ---------------------------------------------------------------- helpers

    static User userByPhone(Store store, String phone) {
        User user = store.usersByPhone.get(phone);
        if (user == null) {
            throw new ApiError("该用户不存在");
        }
        return user;
    }

    /** Whole years since the birth date, -1 when none is set. */
    private static int age(MineState.Profile profile) {
        if (profile.birth == null) {
            return -1;
        }
        return Period.between(LocalDate.parse(profile.birth), LocalDate.now()).getYears();
    }

    private static String today() {
        return LocalDate.now().toString();
    }

}
