/*
 * Stand-in for the app's backend: tasks, their reward trusteeship, contributions (稿件),
 * supplementary demands and my-task lists (api/insertTask, api/updateTask, api/taskPrice,
 * api/taskRewardTrusteeship, api/address, api/synthesizeTask, api/taskDetail, api/cancelTask,
 * api/delTask, api/checkTask, api/increasePrice, api/replenishNeeds, api/myTask,
 * api/contributionList, api/insertContribution, api/contributionDetail, api/select,
 * api/selectSecond, api/alertAnonymous, api/delContribute). State lives in TaskState; the states
 * are explained there. Stages that end by time (submission, selection, publicity) move on when a
 * task is next read. Reviewing a task or a supplementary demand is the operators' work: examine()
 * and examineReplenish() stand in for it.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TaskApi {

    /** Ticket price of hiding the contributions / publishing anonymously (per item, as the app counts). */
    static final int HIDE_FEE = 500;
    static final int ANONYMOUS_FEE = 50;
    /** The smallest ticket reward. */
    static final int MIN_TICKET_REWARD = 10;
    static final int MAX_DEADLINE_DAYS = 20;
    static final int MAX_DELAY_DAYS = 7;
    /** Shown instead of the name of an anonymous publisher or contributor. */
    static final String ANONYMOUS_NAME = "匿名用户";

    private TaskApi() {
    }

    /** Skill item id -> {categoryId, sortId}, and names, from the catalogue's skill tree. */
    private static final class Skills {
        final Map<Integer, int[]> parents = new HashMap<>();
        final Map<Integer, String> sortNames = new HashMap<>();
        final Map<Integer, String> itemNames = new HashMap<>();

        Skills(Catalogue catalogue) {
            for (JsonElement c : catalogue.skills) {
                JsonObject category = c.getAsJsonObject();
                int categoryId = category.get("categoryId").getAsInt();
                for (JsonElement s : category.getAsJsonArray("skillSortList")) {
                    JsonObject sort = s.getAsJsonObject();
                    int sortId = sort.get("sortId").getAsInt();
                    sortNames.put(sortId, sort.get("sortName").getAsString());
                    for (JsonElement i : sort.getAsJsonArray("skillItemList")) {
                        JsonObject item = i.getAsJsonObject();
                        int itemId = item.get("itemId").getAsInt();
                        parents.put(itemId, new int[]{categoryId, sortId});
                        itemNames.put(itemId, item.get("itemName").getAsString());
                    }
                }
            }
        }

        String sortName(int itemId) {
            int[] p = parents.get(itemId);
            return p == null ? "" : sortNames.get(p[1]);
        }
    }

    static void register(StubServer server) {
        Store store = server.store;
        Skills skills = new Skills(server.catalogue);
        Catalogue catalogue = server.catalogue;
        server.route("POST", "api/insertTask", true, call -> insertTask(server, skills, call));
        server.route("POST", "api/updateTask", true, call -> updateTask(server, skills, call));
        server.route("GET", "api/taskPrice", true, call -> taskPrice(store, call));
        server.route("GET", "api/taskRewardTrusteeship", true, call -> taskRewardTrusteeship(store, call));
        server.route("GET", "api/address", false, call -> address(catalogue, call));
        server.route("GET", "api/synthesizeTask", false, call -> synthesizeTask(server, skills, call));
        server.route("GET", "api/taskDetail", true, call -> taskDetail(store, skills, call));
        server.route("GET", "api/cancelTask", true, call -> cancelTask(store, call));
        server.route("GET", "api/delTask", true, call -> delTask(store, call));
        server.route("POST", "api/checkTask", true, call -> checkTask(store, call));
        server.route("POST", "api/increasePrice", true, call -> increasePrice(store, call));
        server.route("POST", "api/replenishNeeds", true, call -> replenishNeeds(server, call));
        server.route("GET", "api/myTask", true, call -> myTask(store, call));
        server.route("GET", "api/contributionList", true, call -> contributionList(store, call));
        server.route("POST", "api/insertContribution", true, call -> insertContribution(server, call));
        server.route("POST", "api/contributionDetail", true, call -> contributionDetail(store, call));
        server.route("POST", "api/select", true, call -> select(store, call, false));
        server.route("POST", "api/selectSecond", true, call -> select(store, call, true));
        server.route("GET", "api/alertAnonymous", true, call -> alertAnonymous(store, call));
        server.route("GET", "api/delContribute", true, call -> delContribute(store, call));
    }

    static TaskState state(Store store) {
        return store.part(TaskState.class, TaskState::new);
    }

    // ------------------------------------------------------------------ operators' stand-ins

    /** The task state, for a test to look at (lock on StubServer.store()). */
    public static TaskState tasks(StubServer server) {
        synchronized (server.store) {
            return state(server.store);
        }
    }

    /**
     * The operators' review of a task under review: passed (submissions open for its deadline
     * days) or refused (a reward in trusteeship goes back to the publisher). Both notify him.
     */
    public static void examine(StubServer server, int taskId, boolean pass) {
        synchronized (server.store) {
            Store store = server.store;
            TaskState.Task task = state(store).tasks.get(taskId);
            if (task == null || task.examine != 0) {
                throw new IllegalStateException("task " + taskId + " is not under review");
            }
            long now = System.currentTimeMillis();
            task.examineTime = now;
            User owner = store.usersById.get(task.ownerId);
            if (pass) {
                task.examine = 1;
                task.status = 0;
                task.submissionTime = now + task.deadline * TaskState.DAY_MS;
                store.addNotice(owner, 2, "你的任务《" + task.title + "》已通过审核，开始接受投稿");
            } else {
                task.examine = 2;
                refund(owner, task);
                store.addNotice(owner, 2, "你的任务《" + task.title + "》未通过审核，请修改后重新提交");
            }
        }
    }

    /** The operators' review of the task's supplementary demands under review. */
    public static void examineReplenish(StubServer server, int taskId, boolean pass) {
        synchronized (server.store) {
            TaskState.Task task = state(server.store).tasks.get(taskId);
            for (TaskState.Replenish r : task.replenish) {
                if (r.examine == 0) {
                    r.examine = pass ? 1 : 2;
                    r.updateTime = System.currentTimeMillis();
                }
            }
        }
    }

    /** Moves the task's times back by the given days, as if that time had passed. */
    public static void passDays(StubServer server, int taskId, double days) {
        synchronized (server.store) {
            TaskState.Task task = state(server.store).tasks.get(taskId);
            long ms = (long) (days * TaskState.DAY_MS);
            task.commitTime -= ms;
            task.depositTime -= ms;
            task.examineTime -= ms;
            task.submissionTime -= ms;
            task.selectionTime -= ms;
            task.publicTime -= ms;
            advance(server.store, task, System.currentTimeMillis());
        }
    }

    /** Tasks the user published and did not delete (for counts shown elsewhere). */
    static int taskCount(Store store, User user) {
        int n = 0;
        for (TaskState.Task task : state(store).tasks.values()) {
            n += task.ownerId == user.id && !task.deleted ? 1 : 0;
        }
        return n;
    }

    // ------------------------------------------------------------------ publishing

    /** A new task: ticket rewards are paid at once (review follows); RMB ones wait for trusteeship. */
    private static Reply insertTask(StubServer server, Skills skills, Call call) {
        TaskState state = state(server.store);
        TaskState.Task draft = new TaskState.Task(0, call.user.id);
        readTaskFields(skills, call, draft);
        if (draft.currencyType == 1) {
            int tickets = ticketCost(draft);
            if (call.user.boatTicketNumber < tickets) {
                throw new ApiError("船票不足");
            }
        }
        TaskState.Task task = state.newTask(call.user.id);
        copyFields(draft, task);
        task.images = saveFiles(server, state, call);
        long now = System.currentTimeMillis();
        task.commitTime = now;
        if (task.currencyType == 1) {
            payTicketsIntoTrusteeship(call.user, task, now);
            server.store.addNotice(call.user, 2, "你的任务《" + task.title + "》已提交，赏金已托管，请等待审核");
        } else {
            task.examine = 4;
            server.store.addNotice(call.user, 2, "你的任务《" + task.title + "》已提交，请托管赏金");
        }
        return Reply.ok("提交成功", task.id);
    }

    /** Edits a refused task or one whose reward is not yet in trusteeship; mode and currency stay. */
    private static Reply updateTask(StubServer server, Skills skills, Call call) {
        TaskState state = state(server.store);
        TaskState.Task task = ownTask(server.store, call, call.intValue("id", 0));
        if (task.examine != 2 && task.examine != 4) {
            throw new ApiError("当前状态不能修改任务");
        }
        TaskState.Task draft = new TaskState.Task(task.id, task.ownerId);
        readTaskFields(skills, call, draft);
        if (draft.model != task.model || draft.currencyType != task.currencyType) {
            throw new ApiError("只能修改任务的内容哦～");
        }
        List<String> kept = new ArrayList<>();
        String img = call.str("img");
        if (img != null && !img.trim().isEmpty() && !"null".equals(img.trim())) {
            try {
                for (JsonElement e : new JsonParser().parse(img).getAsJsonArray()) {
                    if (!task.images.contains(e.getAsString())) {
                        throw new ApiError("图片不属于该任务");
                    }
                    kept.add(e.getAsString());
                }
            } catch (IllegalStateException | com.google.gson.JsonParseException e) {
                throw new ApiError("参数格式错误: img");
            }
        }
        if (draft.currencyType == 1 && call.user.boatTicketNumber < ticketCost(draft)) {
            throw new ApiError("船票不足");
        }
        copyFields(draft, task);
        kept.addAll(saveFiles(server, state, call));
        task.images = kept;
        long now = System.currentTimeMillis();
        task.commitTime = now;
        if (task.currencyType == 1) {
            payTicketsIntoTrusteeship(call.user, task, now);
            server.store.addNotice(call.user, 2, "你的任务《" + task.title + "》已修改，请等待审核");
        } else {
            task.examine = 4;
            server.store.addNotice(call.user, 2, "你的任务《" + task.title + "》已修改，请托管赏金");
        }
        return Reply.ok("修改成功", task.id);
    }

    /** The amount an RMB task's trusteeship costs: reward × items. */
    private static Reply taskPrice(Store store, Call call) {
        TaskState.Task task = ownTask(store, call, call.intValue("id", 0));
        return Reply.ok("获取成功", rmbCost(task));
    }

    /** Pays an RMB reward into trusteeship from the balance (after the pay password); review follows. */
    private static Reply taskRewardTrusteeship(Store store, Call call) {
        TaskState.Task task = ownTask(store, call, call.intValue("taskId", 0));
        if (task.examine != 4 || task.currencyType != 0) {
            throw new ApiError("该任务无需托管赏金");
        }
        BigDecimal cost = BigDecimal.valueOf(rmbCost(task));
        int tickets = extrasTickets(task);
        if (call.user.coin.compareTo(cost) < 0) {
            throw new ApiError("余额不足，请充值!");
        }
        if (call.user.boatTicketNumber < tickets) {
            throw new ApiError("船票不足");
        }
        call.user.coin = call.user.coin.subtract(cost);
        call.user.boatTicketNumber -= tickets;
        task.escrow = cost.doubleValue();
        task.examine = 0;
        task.depositTime = System.currentTimeMillis();
        store.addNotice(call.user, 2, "你的任务《" + task.title + "》赏金已托管，请等待审核");
        return Reply.ok("赏金托管成功", null);
    }

    /**
     * Reverse geocoding from the catalogue's city table: the nearest city's name, answered as the
     * JSON text {"result":{"addressComponent":{"city":..,"province":..}}}.
     */
    private static Reply address(Catalogue catalogue, Call call) {
        double lng = coordinate(call, "log", 180);
        double lat = coordinate(call, "lat", 90);
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : catalogue.cities) {
            JsonObject city = e.getAsJsonObject();
            double d = distanceKm(lat, lng, city.get("lat").getAsDouble(), city.get("lng").getAsDouble());
            if (d < best) {
                best = d;
                nearest = city;
            }
        }
        JsonObject component = new JsonObject();
        component.addProperty("province", nearest.get("province").getAsString());
        component.addProperty("city", nearest.get("city").getAsString());
        JsonObject result = new JsonObject();
        result.add("addressComponent", component);
        JsonObject root = new JsonObject();
        root.add("result", result);
        return Reply.ok("获取成功", root.toString());
    }

    // ------------------------------------------------------------------ browsing

    /**
     * The task hall: passed tasks still open or under way, filtered by classification (item /
     * classify, sortId, category), contributions, mode (taskType 0 levy, 1 piece), price range,
     * city and a search word; sort 0 综合 (open first, newest), 1 price rising, 2 price falling,
     * 3 newest.
     */
    private static Reply synthesizeTask(StubServer server, Skills skills, Call call) {
        Store store = server.store;
        User viewer = store.userByToken(call.header(StubServer.HEADER_TOKEN));
        long now = System.currentTimeMillis();
        int itemId = parseId(call.str("item") != null ? call.str("item") : call.str("classify"));
        int sortId = call.intValue("sortId", 0);
        int categoryId = call.intValue("category", 0);
        String contributions = call.str("hasContributions");
        String taskType = call.str("taskType");
        Double lower = price(call, "lowerPrice");
        Double higher = price(call, "higherPrice");
        String address = call.str("address");
        String search = call.str("search");
        List<TaskState.Task> list = new ArrayList<>();
        for (TaskState.Task task : state(store).tasks.values()) {
            advance(store, task, now);
            if (task.deleted || task.examine != 1 || task.status == 5) {
                continue;
            }
            int[] parents = skills.parents.get(task.skillId);
            if (itemId > 0 ? task.skillId != itemId
                    : sortId > 0 ? parents == null || parents[1] != sortId
                    : categoryId > 0 && isCategory(skills, categoryId) && (parents == null || parents[0] != categoryId)) {
                continue;
            }
            int count = state(store).contributionsOf(task).size();
            if ("1".equals(contributions) && count == 0 || "2".equals(contributions) && count > 0) {
                continue;
            }
            if (("0".equals(taskType) || "1".equals(taskType)) && task.model != Integer.parseInt(taskType)) {
                continue;
            }
            if (lower != null && task.money < lower || higher != null && task.money > higher) {
                continue;
            }
            if (address != null && !address.isEmpty() && !(task.isLocal == 1 && address.equals(task.location))) {
                continue;
            }
            if (search != null && !search.trim().isEmpty()
                    && !task.title.contains(search.trim()) && !task.content.contains(search.trim())) {
                continue;
            }
            list.add(task);
        }
        int sort = call.intValue("sort", 0);
        Comparator<TaskState.Task> newest = (a, b) -> Long.compare(b.examineTime, a.examineTime);
        if (sort == 1) {
            list.sort(Comparator.comparingDouble((TaskState.Task t) -> t.money).thenComparing(newest));
        } else if (sort == 2) {
            list.sort(Comparator.comparingDouble((TaskState.Task t) -> -t.money).thenComparing(newest));
        } else if (sort == 3) {
            list.sort(newest);
        } else {
            list.sort(Comparator.comparingInt((TaskState.Task t) -> t.status == 0 ? 0 : 1).thenComparing(newest));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (TaskState.Task task : page(list, call)) {
            User owner = store.usersById.get(task.ownerId);
            Map<String, Object> row = Reply.obj("id", task.id, "title", task.title, "content", task.content,
                    "location", task.location);
            putPublisher(row, task, owner);
            row.put("hasAdd", 0);
            row.put("sortName", skills.sortName(task.skillId));
            row.put("itemName", skills.itemNames.get(task.skillId));
            row.put("model", task.model);
            row.put("isLocal", task.isLocal);
            row.put("currencyType", task.currencyType);
            row.put("money", money(task.money));
            row.put("examine", task.examine);
            row.put("status", task.status);
            row.put("contributeNumber", state(store).contributionsOf(task).size());
            row.put("submissionTime", task.submissionTime);
            rows.add(row);
        }
        return Reply.ok("获取成功", Reply.obj("list", rows));
    }

    /** One task as TaskDetailsBean: others see it once passed, the publisher (captain) always. */
    private static Reply taskDetail(Store store, Skills skills, Call call) {
        TaskState state = state(store);
        TaskState.Task task = state.tasks.get(parseId(call.str("id")));
        if (task == null || task.deleted) {
            throw new ApiError("任务不存在");
        }
        long now = System.currentTimeMillis();
        advance(store, task, now);
        boolean captain = task.ownerId == call.user.id;
        if (!captain && task.examine != 1) {
            throw new ApiError("任务未通过审核");
        }
        User owner = store.usersById.get(task.ownerId);
        Map<String, Object> data = Reply.obj("id", String.valueOf(task.id), "title", task.title,
                "content", task.content, "image", task.images.isEmpty() ? null : StubServer.GSON.toJson(task.images));
        data.put("phone", task.hasAnonymous == 1 ? "" : owner.phone);
        putPublisher(data, task, owner);
        data.put("hasHide", task.hasHide);
        data.put("hasCollected", 0);
        data.put("hasAdd", 0);
        data.put("isCaptain", captain ? 1 : 0);
        data.put("isLocal", task.isLocal);
        data.put("sortName", skills.sortName(task.skillId));
        data.put("itemName", skills.itemNames.get(task.skillId));
        data.put("model", task.model);
        data.put("currencyType", task.currencyType);
        data.put("price", task.money);
        data.put("itemNumber", task.itemNumber);
        data.put("passNumber", state.count(task, 2));
        data.put("contributeNumber", state.contributionsOf(task).size());
        data.put("examine", task.examine);
        data.put("status", task.status);
        data.put("time", remaining(task, now));
        data.put("rate", rate(task));
        data.put("rateDetails", Reply.obj("taskId", task.id, "commitTime", task.commitTime,
                "depositTime", task.depositTime, "examineTime", task.examineTime,
                "submissionTime", task.submissionTime, "selectionTime", task.selectionTime,
                "publicTime", task.publicTime, "acceptanceTime", task.acceptanceTime));
        List<Map<String, Object>> replenish = new ArrayList<>();
        for (TaskState.Replenish r : task.replenish) {
            if (captain || r.examine == 1) {
                replenish.add(Reply.obj("content", r.content,
                        "image", r.images.isEmpty() ? null : StubServer.GSON.toJson(r.images),
                        "examine", r.examine, "updateTime", r.updateTime));
            }
        }
        data.put("replenish", replenish);
        return Reply.ok("获取成功", data);
    }

    // ------------------------------------------------------------------ the captain's actions

    /** Cancels a task before it is under way; a reward in trusteeship goes back. */
    private static Reply cancelTask(Store store, Call call) {
        TaskState.Task task = ownTask(store, call, call.intValue("id", 0));
        if (task.examine != 4 && task.examine != 0) {
            throw new ApiError("当前任务状态不能取消");
        }
        refund(call.user, task);
        task.examine = 5;
        task.cancelTime = System.currentTimeMillis();
        store.addNotice(call.user, 2, "你的任务《" + task.title + "》已取消");
        return Reply.ok("取消任务成功", null);
    }

    /** Deletes a refused, cancelled or ended task. */
    private static Reply delTask(Store store, Call call) {
        TaskState.Task task = ownTask(store, call, call.intValue("id", 0));
        advance(store, task, System.currentTimeMillis());
        if (!(task.examine == 2 || task.examine == 5 || task.examine == 1 && task.status == 5)) {
            throw new ApiError("当前任务状态不能删除");
        }
        refund(call.user, task);
        task.deleted = true;
        return Reply.ok("删除任务成功", null);
    }

    /**
     * Acceptance: each winning (model 0) or passed (model 1) contribution's author gets the
     * reward from trusteeship, and what is left goes back to the captain.
     */
    private static Reply checkTask(Store store, Call call) {
        TaskState state = state(store);
        TaskState.Task task = ownTask(store, call, call.intValue("taskId", 0));
        advance(store, task, System.currentTimeMillis());
        if (task.examine != 1 || task.status != 3) {
            throw new ApiError("任务当前不能验收");
        }
        for (TaskState.Contribution c : state.contributionsOf(task)) {
            if (c.status == 2 && task.escrow >= task.money) {
                User author = store.usersById.get(c.userId);
                credit(author, task.currencyType, task.money);
                task.escrow -= task.money;
                store.addNotice(author, 2, "你在任务《" + task.title + "》的稿件已验收，获得"
                        + money(task.money) + (task.currencyType == 1 ? "张船票" : "元赏金"));
            }
        }
        refund(call.user, task);
        task.status = 4;
        task.acceptanceTime = System.currentTimeMillis();
        return Reply.ok("验收成功", null);
    }

    /**
     * Raises the reward (per item) and, with days, extends the submission deadline. The raise ×
     * items is paid from the balance (RMB) or the tickets.
     */
    private static Reply increasePrice(Store store, Call call) {
        TaskState.Task task = ownTask(store, call, call.intValue("taskId", 0));
        advance(store, task, System.currentTimeMillis());
        if (task.examine != 1 || task.status > 1) {
            throw new ApiError("当前任务状态不能加价");
        }
        int days = call.intValue("days", 0);
        if (days < 0 || days > MAX_DELAY_DAYS) {
            throw new ApiError("延期天数不正确");
        }
        double raise;
        try {
            raise = Double.parseDouble(call.required("increaseMoney", "请输入加价金额"));
        } catch (NumberFormatException e) {
            throw new ApiError("加价金额格式不正确");
        }
        if (raise <= 0) {
            throw new ApiError("加价金额必须大于0");
        }
        if (task.currencyType == 1 && raise != Math.floor(raise)) {
            throw new ApiError("船票只能是整数");
        }
        double cost = raise * task.itemNumber;
        if (task.currencyType == 1) {
            if (call.user.boatTicketNumber < cost) {
                throw new ApiError("船票不足");
            }
            call.user.boatTicketNumber -= (int) cost;
        } else {
            BigDecimal c = BigDecimal.valueOf(cost);
            if (call.user.coin.compareTo(c) < 0) {
                throw new ApiError("余额不足，请充值!");
            }
            call.user.coin = call.user.coin.subtract(c);
        }
        task.money += raise;
        task.escrow += cost;
        if (days > 0) {
            long now = System.currentTimeMillis();
            task.submissionTime = Math.max(task.submissionTime, now) + days * TaskState.DAY_MS;
            task.status = 0;
            task.selectionTime = 0;
        }
        return Reply.ok(days > 0 ? "加价延期成功" : "加价成功", null);
    }

    /** A supplementary demand on a task taking contributions; shown once the operators pass it. */
    private static Reply replenishNeeds(StubServer server, Call call) {
        TaskState.Task task = ownTask(server.store, call, call.intValue("taskId", 0));
        advance(server.store, task, System.currentTimeMillis());
        String content = call.required("content", "补充内容不能为空");
        if (task.examine != 1 || task.status != 0) {
            throw new ApiError("只有投稿中的任务可以补充需求");
        }
        task.replenish.add(new TaskState.Replenish(content, saveFiles(server, state(server.store), call),
                System.currentTimeMillis()));
        return Reply.ok("补充需求已提交", null);
    }

    /**
     * My tasks: sortId 0 all, 1 those I contributed to, 2 those I published; status 3 any stage,
     * else that stage of a passed task; type 2 any mode, else that mode.
     */
    private static Reply myTask(Store store, Call call) {
        TaskState state = state(store);
        int sortId = call.intValue("sortId", 0);
        int status = call.intValue("status", 3);
        int type = call.intValue("type", 2);
        long now = System.currentTimeMillis();
        List<TaskState.Task> list = new ArrayList<>();
        for (TaskState.Task task : state.tasks.values()) {
            advance(store, task, now);
            boolean mine = task.ownerId == call.user.id;
            boolean joined = !mine && !mineContributions(state, task, call.user).isEmpty();
            if (task.deleted || !(sortId == 0 && (mine || joined) || sortId == 1 && joined || sortId == 2 && mine)
                    || status != 3 && (task.examine != 1 || task.status != status)
                    || type != 2 && task.model != type) {
                continue;
            }
            list.add(task);
        }
        list.sort((a, b) -> Long.compare(b.commitTime, a.commitTime));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (TaskState.Task task : page(list, call)) {
            boolean mine = task.ownerId == call.user.id;
            List<TaskState.Contribution> own = mineContributions(state, task, call.user);
            Map<String, Object> row = Reply.obj("id", task.id, "sort", mine ? 2 : 1, "title", task.title,
                    "location", task.location);
            putPublisher(row, task, store.usersById.get(task.ownerId));
            row.put("hasHide", task.hasHide);
            row.put("model", task.model);
            row.put("isLocal", task.isLocal);
            row.put("currencyType", task.currencyType);
            row.put("money", money(task.money));
            row.put("itemNumber", task.itemNumber);
            row.put("examine", task.examine);
            row.put("status", task.status);
            row.put("contributionStatus", bestStatus(own));
            row.put("contributeNumber", mine ? state.contributionsOf(task).size() : own.size());
            row.put("submissionTime", task.submissionTime);
            rows.add(row);
        }
        return Reply.ok("获取成功", Reply.obj("list", rows));
    }

    // ------------------------------------------------------------------ contributions

    /**
     * A task's contributions: sortId 0/1 newest/oldest, 2/3 most/least liked, 4/5 most/least
     * tickets; classifyId 0 all, 1 won/passed, 2 shortlisted, 3 reserve, 4 out, 5 not decided,
     * 6 mine.
     */
    private static Reply contributionList(Store store, Call call) {
        TaskState state = state(store);
        TaskState.Task task = state.tasks.get(call.intValue("taskId", 0));
        if (task == null || task.deleted) {
            throw new ApiError("任务不存在");
        }
        int classify = call.intValue("classifyId", 0);
        int[] statusOf = {-1, 2, 3, 4, 0, 1};
        List<TaskState.Contribution> list = new ArrayList<>();
        for (TaskState.Contribution c : state.contributionsOf(task)) {
            if (classify >= 1 && classify <= 5 && c.status != statusOf[classify]
                    || classify == 6 && c.userId != call.user.id) {
                continue;
            }
            list.add(c);
        }
        int sortId = call.intValue("sortId", 0);
        Comparator<TaskState.Contribution> newest = (a, b) -> Long.compare(b.createTime, a.createTime);
        if (sortId == 1) {
            list.sort(newest.reversed());
        } else if (sortId == 2 || sortId == 3) {
            Comparator<TaskState.Contribution> likes = Comparator.comparingInt(c -> likes(store, c));
            list.sort((sortId == 2 ? likes.reversed() : likes).thenComparing(newest));
        } else if (sortId == 4 || sortId == 5) {
            Comparator<TaskState.Contribution> tickets = Comparator.comparingInt(c -> tickets(store, c));
            list.sort((sortId == 4 ? tickets.reversed() : tickets).thenComparing(newest));
        } else {
            list.sort(newest);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (TaskState.Contribution c : page(list, call)) {
            rows.add(contributionFields(store, task, c, call.user));
        }
        return Reply.ok("获取成功", Reply.obj("list", rows));
    }

    /**
     * A contribution to a task taking contributions. Hiding and anonymity cost tickets: 3 each on
     * a per-piece task, else 20 (hiding) and 5 (anonymous).
     */
    private static Reply insertContribution(StubServer server, Call call) {
        Store store = server.store;
        TaskState state = state(store);
        TaskState.Task task = state.tasks.get(call.intValue("taskId", 0));
        if (task == null || task.deleted || task.examine != 1) {
            throw new ApiError("任务不存在");
        }
        advance(store, task, System.currentTimeMillis());
        if (task.ownerId == call.user.id) {
            throw new ApiError("不能给自己的任务投稿哦！");
        }
        if (task.status != 0) {
            throw new ApiError("任务已截止投稿");
        }
        String content = call.required("content", "投稿内容不能为空哦！");
        int anonymous = flag(call, "isAnonymous");
        int hide = flag(call, "isHide");
        int fee = task.model == 1 ? 3 * (anonymous + hide) : 5 * anonymous + 20 * hide;
        if (call.user.boatTicketNumber < fee) {
            throw new ApiError("船票不足");
        }
        call.user.boatTicketNumber -= fee;
        TaskState.Contribution c = state.newContribution(task.id, call.user.id, content,
                saveFiles(server, state, call), System.currentTimeMillis());
        c.isAnonymous = anonymous;
        c.hidden = hide;
        store.addNotice(store.usersById.get(task.ownerId), 2,
                (anonymous == 1 ? ANONYMOUS_NAME : call.user.nickname) + "向你的任务《" + task.title + "》投稿了");
        return Reply.ok("投稿成功", null);
    }

    /** One contribution as ManuscriptDetailsBean, with its first comments. */
    private static Reply contributionDetail(Store store, Call call) {
        TaskState state = state(store);
        TaskState.Contribution c = state.contributions.get(parseId(call.str("contributeId")));
        if (c == null || c.deleted) {
            throw new ApiError("稿件不存在");
        }
        TaskState.Task task = state.tasks.get(c.taskId);
        Map<String, Object> data = contributionFields(store, task, c, call.user);
        data.put("model", task.model);
        data.put("createTime", c.createTime);
        data.put("hasCollect", 0);
        data.put("collectNumber", 0);
        User author = store.usersById.get(c.userId);
        data.put("hasConcern", call.user.following.contains(author.id) ? 1 : 0);
        data.put("comment", Collections.emptyList());
        return Reply.ok("获取成功", data);
    }

    /**
     * The captain decides a contribution (status as in TaskState). Deciding the last winner
     * (model 0) or the last undecided one asks first (444 / 555, answered through selectSecond)
     * and then starts the publicity early. On a per-piece task, reaching the needed passes ends
     * the submissions (111); deciding the last one then ends the selection (222).
     */
    private static Reply select(Store store, Call call, boolean confirmed) {
        TaskState state = state(store);
        TaskState.Contribution c = state.contributions.get(call.intValue("contributeId", 0));
        if (c == null || c.deleted) {
            throw new ApiError("稿件不存在");
        }
        TaskState.Task task = state.tasks.get(c.taskId);
        if (task.ownerId != call.user.id) {
            throw new ApiError("只有船长可以选稿");
        }
        long now = System.currentTimeMillis();
        advance(store, task, now);
        if (task.examine != 1 || task.status > 1) {
            throw new ApiError("当前任务不在选稿期");
        }
        int status = call.intValue("status", -1);
        boolean valid = task.model == 1 ? status == 0 || status == 2 : status >= 0 && status <= 4 && status != 1;
        if (!valid) {
            throw new ApiError("稿件状态不正确");
        }
        int passed = state.count(task, 2) - (c.status == 2 ? 1 : 0) + (status == 2 ? 1 : 0);
        if (passed > task.itemNumber) {
            throw new ApiError(task.model == 1 ? "通过稿件数已满" : "中标稿件数已满");
        }
        int undecided = state.count(task, 1) - (c.status == 1 ? 1 : 0);
        if (task.model == 0) {
            boolean full = status == 2 && passed == task.itemNumber;
            if ((full || undecided == 0) && !confirmed) {
                return Reply.fail(full ? 444 : 555, full ? "录用稿件数已满" : "所有投稿都已确定状态");
            }
            decide(store, task, c, status);
            if (full || undecided == 0) {
                task.status = 2;
                task.selectionTime = now;
                task.publicTime = now + TaskState.PUBLICITY_MS;
            }
            return Reply.ok("设置成功", null);
        }
        decide(store, task, c, status);
        if (task.status == 0 && passed == task.itemNumber) {
            task.status = 1;
            task.submissionTime = now;
            task.selectionTime = now + TaskState.SELECTION_MS;
            return Reply.fail(111, "通过稿件数已达到所需，任务进入选稿期");
        }
        if (task.status == 1 && undecided == 0) {
            task.status = 3;
            task.selectionTime = now;
            return Reply.fail(222, "已完成全部投稿的状态确定，任务完成");
        }
        return Reply.ok("设置成功", null);
    }

    /** The contributor makes his contribution anonymous. */
    private static Reply alertAnonymous(Store store, Call call) {
        TaskState.Contribution c = ownContribution(store, call);
        if (c.isAnonymous == 1) {
            throw new ApiError("该稿件已是匿名");
        }
        c.isAnonymous = 1;
        return Reply.ok("修改为匿名成功", null);
    }

    /** The contributor deletes a contribution the captain has not decided on. */
    private static Reply delContribute(Store store, Call call) {
        TaskState.Contribution c = ownContribution(store, call);
        if (c.status != 1) {
            throw new ApiError("稿件已被船长处理，不能删除");
        }
        c.deleted = true;
        return Reply.ok("删除成功", null);
    }

    // ------------------------------------------------------------------ helpers

    /** Moves a passed task on when its submission, selection or publicity time is over. */
    static void advance(Store store, TaskState.Task task, long now) {
        if (task.examine != 1 || task.deleted) {
            return;
        }
        if (task.status == 0 && now >= task.submissionTime) {
            if (state(store).contributionsOf(task).isEmpty()) {
                task.status = 5;
                User owner = store.usersById.get(task.ownerId);
                refund(owner, task);
                store.addNotice(owner, 2, "你的任务《" + task.title + "》已截止，没有收到投稿，赏金已退回");
                return;
            }
            task.status = 1;
            task.selectionTime = task.submissionTime + TaskState.SELECTION_MS;
        }
        if (task.status == 1 && now >= task.selectionTime) {
            if (task.model == 0) {
                task.status = 2;
                task.publicTime = task.selectionTime + TaskState.PUBLICITY_MS;
            } else {
                task.status = 3;
            }
        }
        if (task.status == 2 && now >= task.publicTime) {
            task.status = 3;
        }
    }

    private static void decide(Store store, TaskState.Task task, TaskState.Contribution c, int status) {
        c.status = status;
        String[] names = task.model == 1 ? new String[]{"淘汰", "", "通过"}
                : new String[]{"淘汰", "", "中标", "入围", "备选"};
        store.addNotice(store.usersById.get(c.userId), 2,
                "你在任务《" + task.title + "》的稿件被设置为" + names[status]);
    }

    private static Map<String, Object> contributionFields(Store store, TaskState.Task task,
                                                          TaskState.Contribution c, User viewer) {
        User author = store.usersById.get(c.userId);
        boolean mine = c.userId == viewer.id;
        boolean captain = task.ownerId == viewer.id;
        int isHide = task.hasHide == 1 ? 1 : c.hidden == 1 ? 2 : 0;
        boolean shown = mine || captain || isHide == 0;
        boolean anonymous = c.isAnonymous == 1;
        Map<String, Object> row = Reply.obj("id", c.id,
                "nickname", anonymous ? ANONYMOUS_NAME : author.nickname,
                "profile", anonymous ? null : author.profile,
                "phone", anonymous ? "" : author.phone,
                "hasAttestation", anonymous ? 0 : author.hasAttestation,
                "faithMoney", anonymous ? 0 : author.faithMoney,
                "identity", anonymous ? null : author.identity,
                "content", shown ? c.content : "",
                "image", shown && !c.images.isEmpty() ? StubServer.GSON.toJson(c.images) : null,
                "likeNumber", likes(store, c),
                "commentNumber", 0,
                "boatTicketNumber", tickets(store, c),
                "hasLike", 0,
                "isAnonymous", c.isAnonymous,
                "isHide", isHide,
                "isMine", mine ? 1 : 0,
                "isCaptain", captain ? 1 : 0,
                "status", c.status);
        return row;
    }

    private static int likes(Store store, TaskState.Contribution c) {
        return 0;
    }

    private static int tickets(Store store, TaskState.Contribution c) {
        return 0;
    }

    private static TaskState.Contribution ownContribution(Store store, Call call) {
        TaskState.Contribution c = state(store).contributions.get(call.intValue("id", 0));
        if (c == null || c.deleted) {
            throw new ApiError("稿件不存在");
        }
        if (c.userId != call.user.id) {
            throw new ApiError("只能操作自己的稿件");
        }
        return c;
    }

    private static List<TaskState.Contribution> mineContributions(TaskState state, TaskState.Task task, User user) {
        List<TaskState.Contribution> own = new ArrayList<>();
        for (TaskState.Contribution c : state.contributionsOf(task)) {
            if (c.userId == user.id) {
                own.add(c);
            }
        }
        return own;
    }

    /** The best outcome among my contributions: won/passed, shortlisted, reserve, undecided, out. */
    private static int bestStatus(List<TaskState.Contribution> own) {
        int[] rank = {4, 3, 0, 1, 2};
        int best = -1;
        for (TaskState.Contribution c : own) {
            if (best < 0 || rank[c.status] < rank[best]) {
                best = c.status;
            }
        }
        return best < 0 ? 1 : best;
    }

    /** A task of the signed-in user, not deleted. */
    private static TaskState.Task ownTask(Store store, Call call, int id) {
        TaskState.Task task = state(store).tasks.get(id);
        if (task == null || task.deleted) {
            throw new ApiError("任务不存在");
        }
        if (task.ownerId != call.user.id) {
            throw new ApiError("只能操作自己发布的任务");
        }
        return task;
    }

    /** Reads and checks the task fields that insertTask and updateTask share. */
    private static void readTaskFields(Skills skills, Call call, TaskState.Task t) {
        String phone = call.str("phone");
        if (phone != null && !phone.isEmpty() && !phone.equals(call.user.phone)) {
            throw new ApiError("手机号与登录用户不符");
        }
        t.title = call.required("title", "任务标题不能为空");
        t.content = call.required("content", "任务描述不能为空");
        if (t.title.length() > 60) {
            throw new ApiError("任务标题不能超过60个字");
        }
        t.model = call.intValue("model", -1);
        t.currencyType = call.intValue("currencyType", -1);
        if (t.model != 0 && t.model != 1 || t.currencyType != 0 && t.currencyType != 1) {
            throw new ApiError("任务模式或货币类型不正确");
        }
        Double money = price(call, "money");
        if (money == null || money <= 0) {
            throw new ApiError("请输入正确的赏金");
        }
        if (t.currencyType == 1 && (money < MIN_TICKET_REWARD || money != Math.floor(money))) {
            throw new ApiError("船票赏金不能少于" + MIN_TICKET_REWARD + "张");
        }
        t.money = money;
        t.deadline = call.intValue("deadline", 0);
        if (t.deadline < 1 || t.deadline > MAX_DEADLINE_DAYS) {
            throw new ApiError("请选择截止时间");
        }
        t.hasHide = flag(call, "hasHide");
        t.hasAnonymous = flag(call, "hasAnonymous");
        t.itemNumber = call.intValue("itemNumber", 1);
        if (t.itemNumber < 1 || t.model == 0 && t.itemNumber != 1) {
            throw new ApiError("请输入正确的稿件数");
        }
        t.skillId = call.intValue("skillId", 0);
        if (!skills.parents.containsKey(t.skillId)) {
            throw new ApiError("请选择任务类型");
        }
        t.isLocal = flag(call, "isLocal");
        String location = call.str("location");
        t.location = location == null ? "" : location.trim();
    }

    private static void copyFields(TaskState.Task from, TaskState.Task to) {
        to.title = from.title;
        to.content = from.content;
        to.model = from.model;
        to.money = from.money;
        to.currencyType = from.currencyType;
        to.deadline = from.deadline;
        to.hasHide = from.hasHide;
        to.hasAnonymous = from.hasAnonymous;
        to.itemNumber = from.itemNumber;
        to.skillId = from.skillId;
        to.isLocal = from.isLocal;
        to.location = from.location;
    }

    /** Tickets a ticket task costs: (reward + paid extras) × items, as the app totals it. */
    private static int ticketCost(TaskState.Task t) {
        return (int) ((t.money + extras(t)) * t.itemNumber);
    }

    private static int extras(TaskState.Task t) {
        return (t.hasHide == 1 ? HIDE_FEE : 0) + (t.hasAnonymous == 1 ? ANONYMOUS_FEE : 0);
    }

    /** Tickets an RMB task's paid extras cost at trusteeship. */
    private static int extrasTickets(TaskState.Task t) {
        return extras(t) * t.itemNumber;
    }

    private static double rmbCost(TaskState.Task t) {
        return BigDecimal.valueOf(t.money).multiply(BigDecimal.valueOf(t.itemNumber)).doubleValue();
    }

    private static void payTicketsIntoTrusteeship(User user, TaskState.Task task, long now) {
        user.boatTicketNumber -= ticketCost(task);
        task.escrow = task.money * task.itemNumber;
        task.examine = 0;
        task.depositTime = now;
    }

    /** Gives what is left in trusteeship back to the publisher. */
    private static void refund(User owner, TaskState.Task task) {
        if (task.escrow > 0) {
            credit(owner, task.currencyType, task.escrow);
            task.escrow = 0;
        }
    }

    private static void credit(User user, int currencyType, double amount) {
        if (currencyType == 1) {
            user.boatTicketNumber += (int) Math.round(amount);
        } else {
            user.coin = user.coin.add(BigDecimal.valueOf(amount));
        }
    }

    /** Name, avatar and badges of the publisher, hidden for an anonymous task. */
    private static void putPublisher(Map<String, Object> row, TaskState.Task task, User owner) {
        boolean anonymous = task.hasAnonymous == 1;
        row.put("nickname", anonymous ? ANONYMOUS_NAME : owner.nickname);
        row.put("profile", anonymous ? null : owner.profile);
        row.put("hasAttestation", anonymous ? 0 : owner.hasAttestation);
        row.put("faithMoney", anonymous ? 0 : owner.faithMoney);
        row.put("hasAnonymous", task.hasAnonymous);
    }

    /** Saves the uploaded pictures ("file" parts) and answers their URLs. */
    private static List<String> saveFiles(StubServer server, TaskState state, Call call) {
        List<String> urls = new ArrayList<>();
        for (Call.Part part : call.files()) {
            String name = state.fileName(part.filename);
            state.files.put(name, part.data);
            urls.add(server.baseUrl() + "files/" + name);
        }
        return urls;
    }

    /** The stage list the details screen shows: the current stage and the next one. */
    private static List<Map<String, Object>> rate(TaskState.Task t) {
        List<Map<String, Object>> rate = new ArrayList<>();
        switch (t.examine) {
            case 0:
                rate.add(Reply.obj("status", "审核中", "time", t.depositTime));
                rate.add(Reply.obj("status", "开始投稿", "time", 0L));
                break;
            case 2:
                rate.add(Reply.obj("status", "审核未通过", "time", t.examineTime));
                break;
            case 4:
                rate.add(Reply.obj("status", "赏金待托管", "time", t.commitTime));
                rate.add(Reply.obj("status", "审核", "time", 0L));
                break;
            case 5:
                rate.add(Reply.obj("status", "已取消", "time", t.cancelTime));
                break;
            case 1:
                switch (t.status) {
                    case 0:
                        rate.add(Reply.obj("status", "投稿中", "time", t.examineTime));
                        rate.add(Reply.obj("status", "船长选稿", "time", t.submissionTime));
                        break;
                    case 1:
                        rate.add(Reply.obj("status", "船长选稿中", "time", t.submissionTime));
                        rate.add(Reply.obj("status", t.model == 0 ? "公示" : "验收付款", "time", t.selectionTime));
                        break;
                    case 2:
                        rate.add(Reply.obj("status", "公示中", "time", t.selectionTime));
                        rate.add(Reply.obj("status", "验收付款", "time", t.publicTime));
                        break;
                    case 3:
                        rate.add(Reply.obj("status", "待验收", "time", t.model == 0 ? t.publicTime : t.selectionTime));
                        rate.add(Reply.obj("status", "已完成", "time", 0L));
                        break;
                    case 4:
                        rate.add(Reply.obj("status", "已完成", "time", t.acceptanceTime));
                        break;
                    default:
                        rate.add(Reply.obj("status", "已结束", "time", t.submissionTime));
                        break;
                }
                break;
            default:
                rate.add(Reply.obj("status", "冻结中", "time", t.examineTime));
                break;
        }
        return rate;
    }

    /** Time left in the current stage, as "N天M小时" / "N小时M分钟" / "N分钟"; null when none runs. */
    private static String remaining(TaskState.Task t, long now) {
        long end = t.examine != 1 ? 0 : t.status == 0 ? t.submissionTime : t.status == 1 ? t.selectionTime
                : t.status == 2 ? t.publicTime : 0;
        if (end <= now) {
            return null;
        }
        long diff = end - now;
        long days = diff / TaskState.DAY_MS;
        long hours = diff % TaskState.DAY_MS / 3600000L;
        long minutes = diff % 3600000L / 60000L;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        return hours > 0 ? hours + "小时" + minutes + "分钟" : minutes + "分钟";
    }

    /** A sum of money as text: whole amounts without decimals ("100"), else as they are ("12.5"). */
    static String money(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static <T> List<T> page(List<T> all, Call call) {
        int page = Math.max(call.intValue("page", 1), 1);
        int size = call.intValue("size", 10);
        if (size <= 0) {
            throw new ApiError("size必须大于0");
        }
        int from = (page - 1) * size;
        return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static int flag(Call call, String name) {
        int value = call.intValue(name, 0);
        if (value != 0 && value != 1) {
            throw new ApiError("参数格式错误: " + name);
        }
        return value;
    }

    /** A decimal field, or null when absent or blank; refused when not a number. */
    private static Double price(Call call, String name) {
        String value = call.str(name);
        if (value == null || value.trim().isEmpty() || "null".equals(value.trim())) {
            return null;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数格式错误: " + name);
        }
    }

    /** An id sent as text; 0 when absent, blank or "null". */
    private static int parseId(String value) {
        if (value == null || value.trim().isEmpty() || "null".equals(value.trim())) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数格式错误: id");
        }
    }

    private static boolean isCategory(Skills skills, int categoryId) {
        for (int[] p : skills.parents.values()) {
            if (p[0] == categoryId) {
                return true;
            }
        }
        return false;
    }

    private static double coordinate(Call call, String name, double limit) {
        Double value = price(call, name);
        if (value == null || Math.abs(value) > limit) {
            throw new ApiError("经纬度不正确");
        }
        return value;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
