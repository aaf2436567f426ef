/*
 * Stand-in for the app's backend: tasks, their reward trusteeship, contributions (稿件),
 * supplementary demands and my-task lists (api/insertTask, api/updateTask, api/taskPrice,
 * api/taskRewardTrusteeship, api/address, api/synthesizeTask, api/taskDetail, api/cancelTask,
 * api/delTask, api/checkTask, api/increasePrice, api/replenishNeeds, api/myTask,
 * api/contributionList, api/insertContribution, api/contributionDetail, api/select,
 * api/selectSecond, api/alertAnonymous, api/delContribute). State lives in TaskState; the states
 * are explained there. Stages that end by time (submission, selection, publicity) move on when a
 * task is next read. Reviewing a task or a supplementary demand is the operators' work: examine()
 * and examineReplenish() stand in for it, and passDays() for time passing (the start's steps
 * review and days reach them through StubServer).
 *
 * Money goes through WalletApi (debit / credit with bills): a ticket task pays its reward and
 * extras when published; an RMB task pays its trusteeship from the balance
 * (api/taskRewardTrusteeship) or through a paid order (api/pay type 2), and a raise from the
 * balance (api/increasePrice) or through a paid order (api/pay type 6, with days). Hooks: tasks and
 * contributions are Social's TASK and MANUSCRIPT items, contributions can be rewarded, tasks go
 * on to-do lists and into the home feeds.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
    /** Tickets a yuan buys, as the wallet sells them: an RMB task pays its extras at this price. */
    static final int TICKETS_PER_YUAN = 10;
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
        Social.of(store).owners(Social.TASK, id -> {
            TaskState.Task task = state(store).tasks.get(id);
            return task == null || task.deleted ? null : store.usersById.get(task.ownerId);
        });
        Social.of(store).owners(Social.MANUSCRIPT, id -> author(store, id));
        WalletApi.rewardTarget(server, WalletApi.SORT_MANUSCRIPT, id -> author(store, id));
        WalletApi.dealTask(server, (id, viewer) -> {
            TaskState.Task task = state(store).tasks.get(id);
            return task == null || !visible(store, task, viewer) ? null : card(server, skills, task, viewer);
        });
        WalletApi.onPaid(server, WalletApi.PAY_TASK_REWARD, order -> {
            TaskState.Task task = order.itemId == null ? null : state(store).tasks.get(order.itemId);
            if (task != null && !task.deleted && task.examine == 4 && task.ownerId == order.userId
                    && order.amount.compareTo(BigDecimal.valueOf(rmbCost(task))) >= 0) {
                intoTrusteeship(store, task, BigDecimal.valueOf(rmbReward(task)));
            }
        });
        WalletApi.onPaid(server, WalletApi.PAY_ADD_DELAY, order -> {
            TaskState.Task task = order.itemId == null ? null : state(store).tasks.get(order.itemId);
            Integer days = order.extras.get("days");
            if (task != null && !task.deleted && task.examine == 1 && task.status <= 1 && task.currencyType == 0
                    && task.ownerId == order.userId) {
                raise(task, order.amount.divide(BigDecimal.valueOf(task.itemNumber), 2, RoundingMode.DOWN),
                        order.amount, days == null || days < 0 ? 0 : Math.min(days, MAX_DELAY_DAYS));
            }
        });
        Feed.of(store).add((s, viewer) -> {
            List<Feed.Item> items = new ArrayList<>();
            for (TaskState.Task task : state(s).tasks.values()) {
                advance(server, task, System.currentTimeMillis());
                if (!task.deleted && task.examine == 1 && task.status != 5) {
                    items.add(item(server, skills, task, viewer));
                }
            }
            return items;
        });
        server.route("POST", "api/insertTask", true, call -> insertTask(server, skills, call));
        server.route("POST", "api/updateTask", true, call -> updateTask(server, skills, call));
        server.route("GET", "api/taskPrice", true, call -> taskPrice(store, call));
        server.route("GET", "api/taskRewardTrusteeship", true, call -> taskRewardTrusteeship(server, call));
        server.route("GET", "api/address", false, call -> address(catalogue, call));
        server.route("GET", "api/synthesizeTask", false, call -> synthesizeTask(server, skills, call));
        server.route("GET", "api/taskDetail", true, call -> taskDetail(server, skills, call));
        server.route("GET", "api/cancelTask", true, call -> cancelTask(server, call));
        server.route("GET", "api/delTask", true, call -> delTask(server, call));
        server.route("POST", "api/checkTask", true, call -> checkTask(server, call));
        server.route("POST", "api/increasePrice", true, call -> increasePrice(server, call));
        server.route("POST", "api/replenishNeeds", true, call -> replenishNeeds(server, call));
        server.route("GET", "api/myTask", true, call -> myTask(server, call));
        server.route("GET", "api/contributionList", true, call -> contributionList(server, call));
        server.route("POST", "api/insertContribution", true, call -> insertContribution(server, call));
        server.route("POST", "api/contributionDetail", true, call -> contributionDetail(server, call));
        server.route("POST", "api/select", true, call -> select(server, call, false));
        server.route("POST", "api/selectSecond", true, call -> select(server, call, true));
        server.route("GET", "api/alertAnonymous", true, call -> alertAnonymous(server, call));
        server.route("GET", "api/delContribute", true, call -> delContribute(server, call));
    }

    static TaskState state(Store store) {
        return store.part(TaskState.class, TaskState::new);
    }

    // ------------------------------------------------------------------ for tests and other areas

    /** The task state, for a test to look at (lock on StubServer.store()). */
    public static TaskState tasks(StubServer server) {
        synchronized (server.store) {
            return state(server.store);
        }
    }

    /**
     * The operators' review of a task under review: passed (submissions open for its deadline
     * days) or refused (the reward in trusteeship goes back to the publisher). Both notify him.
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
                notice(store, task, owner, "你的任务《" + task.title + "》已通过审核，开始接受投稿");
            } else {
                task.examine = 2;
                refund(server, task, "任务未通过审核");
                notice(store, task, owner, "你的任务《" + task.title + "》未通过审核，请修改后重新提交");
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
            advance(server, task, System.currentTimeMillis());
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
        Store store = server.store;
        TaskState.Task draft = new TaskState.Task(0, call.user.id);
        readTaskFields(skills, call, draft);
        if (draft.currencyType == 1 && call.user.boatTicketNumber < ticketCost(draft)) {
            throw new ApiError("船票不足");
        }
        List<String> images = savePictures(store, call);
        TaskState.Task task = state(store).newTask(call.user.id);
        copyFields(draft, task);
        task.images = images;
        task.commitTime = System.currentTimeMillis();
        submit(server, task, call.user, "提交");
        return Reply.ok("提交成功", task.id);
    }

    /** Edits a refused task or one whose reward is not yet in trusteeship; mode, currency and category stay. */
    private static Reply updateTask(StubServer server, Skills skills, Call call) {
        Store store = server.store;
        TaskState.Task task = ownTask(store, call, call.intValue("id", 0));
        if (task.examine != 2 && task.examine != 4) {
            throw new ApiError("当前状态不能修改任务");
        }
        TaskState.Task draft = new TaskState.Task(task.id, task.ownerId);
        readTaskFields(skills, call, draft);
        // the edit screen sends a fixed skill id (it offers no change of category)
        draft.skillId = task.skillId;
        if (draft.model != task.model || draft.currencyType != task.currencyType) {
            throw new ApiError("只能修改任务的内容哦～");
        }
        List<String> kept = new ArrayList<>();
        String img = call.str("img");
        if (img != null && !img.trim().isEmpty() && !"null".equals(img.trim())) {
            try {
                for (JsonElement e : new JsonParser().parse(img).getAsJsonArray()) {
                    kept.add(e.getAsString());
                }
            } catch (IllegalStateException | com.google.gson.JsonParseException e) {
                throw new ApiError("参数格式错误: img");
            }
        }
        if (!task.images.containsAll(kept)) {
            throw new ApiError("图片不属于该任务");
        }
        if (draft.currencyType == 1 && call.user.boatTicketNumber < ticketCost(draft)) {
            throw new ApiError("船票不足");
        }
        kept.addAll(savePictures(store, call));
        copyFields(draft, task);
        task.images = kept;
        task.commitTime = System.currentTimeMillis();
        submit(server, task, call.user, "修改");
        return Reply.ok("修改成功", task.id);
    }

    /** A ticket task pays its reward and extras now and goes to review; an RMB one waits for trusteeship. */
    private static void submit(StubServer server, TaskState.Task task, User owner, String what) {
        if (task.currencyType == 1) {
            WalletApi.debit(server, owner, BigDecimal.valueOf(ticketCost(task)), WalletApi.TICKETS,
                    WalletApi.TAG_TASK, "托管赏金", "任务《" + task.title + "》的赏金和附加费用");
            intoTrusteeship(server.store, task, BigDecimal.valueOf(task.money * task.itemNumber));
        } else {
            task.examine = 4;
            notice(server.store, task, owner, "你的任务《" + task.title + "》已" + what + "，请托管赏金");
        }
    }

    /** The reward (and the extras) goes into trusteeship: the task waits for review. */
    private static void intoTrusteeship(Store store, TaskState.Task task, BigDecimal reward) {
        task.escrow = reward.doubleValue();
        task.examine = 0;
        task.depositTime = System.currentTimeMillis();
        notice(store, task, store.usersById.get(task.ownerId), "你的任务《" + task.title + "》赏金已托管，请等待审核");
    }

    /** What an RMB task's trusteeship costs: reward × items, and the extras at the tickets' price. */
    private static Reply taskPrice(Store store, Call call) {
        TaskState.Task task = ownTask(store, call, call.intValue("id", 0));
        if (task.examine != 4) {
            throw new ApiError("该任务无需托管赏金");
        }
        return Reply.ok("获取成功", rmbCost(task));
    }

    /** Pays an RMB task's trusteeship from the balance (after the pay password); review follows. */
    private static Reply taskRewardTrusteeship(StubServer server, Call call) {
        TaskState.Task task = ownTask(server.store, call, call.intValue("taskId", 0));
        if (task.examine != 4 || task.currencyType != 0) {
            throw new ApiError("该任务无需托管赏金");
        }
        WalletApi.debit(server, call.user, BigDecimal.valueOf(rmbCost(task)), WalletApi.RMB, WalletApi.TAG_TASK,
                "托管赏金", "任务《" + task.title + "》的赏金");
        intoTrusteeship(server.store, task, BigDecimal.valueOf(rmbReward(task)));
        return Reply.ok("赏金托管成功", null);
    }

    /**
     * Reverse geocoding from the catalogue's city table: the nearest city, answered as the JSON
     * text {"result":{"addressComponent":{"province":..,"city":..}}}.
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
     * classify, sortId, category; category "推荐" = the viewer's skills), contributions, mode
     * (taskType 0 levy, 1 piece), price range, city and a search word; sort 0 综合 (open first, newest), 1 price rising, 2 price falling,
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
            advance(server, task, now);
            if (task.deleted || task.examine != 1 || task.status == 5) {
                continue;
            }
            int[] parents = skills.parents.get(task.skillId);
            if (itemId > 0 ? task.skillId != itemId
                    : sortId > 0 ? parents == null || parents[1] != sortId
                    : categoryId == CreationApi.RECOMMEND_CATEGORY
                    ? viewer != null && !viewer.skills.isEmpty() && !viewer.skills.contains(task.skillId)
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
        Comparator<TaskState.Task> newest = (a, b) -> a.examineTime != b.examineTime
                ? Long.compare(b.examineTime, a.examineTime) : Integer.compare(b.id, a.id);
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
            Map<String, Object> row = card(server, skills, task, viewer);
            row.put("id", task.id);
            rows.add(row);
        }
        return Reply.ok("获取成功", Reply.obj("list", rows));
    }

    /** One task as TaskDetailsBean: others see it once passed, the publisher (captain) always. */
    private static Reply taskDetail(StubServer server, Skills skills, Call call) {
        Store store = server.store;
        TaskState state = state(store);
        TaskState.Task task = state.tasks.get(parseId(call.str("id")));
        if (task == null || task.deleted) {
            throw new ApiError("任务不存在");
        }
        long now = System.currentTimeMillis();
        advance(server, task, now);
        boolean captain = task.ownerId == call.user.id;
        if (!visible(store, task, call.user)) {
            throw new ApiError("任务未通过审核");
        }
        User owner = store.usersById.get(task.ownerId);
        Map<String, Object> data = Reply.obj("id", String.valueOf(task.id), "title", task.title,
                "content", task.content, "image", task.images.isEmpty() ? null : Pictures.json(task.images));
        data.put("phone", task.hasAnonymous == 1 ? "" : owner.phone);
        putPublisher(data, task, owner);
        data.put("hasHide", task.hasHide);
        data.put("hasCollected", Social.of(store).hasCollect(call.user, Social.TASK, task.id));
        data.put("hasAdd", WalletApi.inDeals(server, call.user, task.id) ? 1 : 0);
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
        long[] plan = plan(task, now);
        data.put("rate", rate(task, plan));
        data.put("rateDetails", Reply.obj("taskId", task.id, "commitTime", task.commitTime,
                "depositTime", plan[0], "examineTime", plan[1], "submissionTime", plan[2],
                "selectionTime", plan[3], "publicTime", plan[4], "acceptanceTime", plan[5]));
        List<Map<String, Object>> replenish = new ArrayList<>();
        for (TaskState.Replenish r : task.replenish) {
            if (captain || r.examine == 1) {
                replenish.add(Reply.obj("content", r.content,
                        "image", r.images.isEmpty() ? null : Pictures.json(r.images),
                        "examine", r.examine, "updateTime", r.updateTime));
            }
        }
        data.put("replenish", replenish);
        return Reply.ok("获取成功", data);
    }

    // ------------------------------------------------------------------ the captain's actions

    /** Cancels a task before it is under way; a reward in trusteeship goes back. */
    private static Reply cancelTask(StubServer server, Call call) {
        TaskState.Task task = ownTask(server.store, call, call.intValue("id", 0));
        if (task.examine != 4 && task.examine != 0) {
            throw new ApiError("当前任务状态不能取消");
        }
        refund(server, task, "取消任务");
        task.examine = 5;
        task.cancelTime = System.currentTimeMillis();
        notice(server.store, task, call.user, "你的任务《" + task.title + "》已取消");
        return Reply.ok("取消任务成功", null);
    }

    /** Deletes a refused, cancelled or ended task. */
    private static Reply delTask(StubServer server, Call call) {
        TaskState.Task task = ownTask(server.store, call, call.intValue("id", 0));
        advance(server, task, System.currentTimeMillis());
        if (!(task.examine == 2 || task.examine == 5 || task.examine == 1 && task.status == 5)) {
            throw new ApiError("当前任务状态不能删除");
        }
        refund(server, task, "删除任务");
        task.deleted = true;
        Social.of(server.store).forget(Social.TASK, task.id);
        return Reply.ok("删除任务成功", null);
    }

    /**
     * Acceptance: each winning (model 0) or passed (model 1) contribution's author gets the
     * reward from trusteeship, and what is left goes back to the captain.
     */
    private static Reply checkTask(StubServer server, Call call) {
        Store store = server.store;
        TaskState.Task task = ownTask(store, call, call.intValue("taskId", 0));
        advance(server, task, System.currentTimeMillis());
        if (task.examine != 1 || task.status != 3) {
            throw new ApiError("任务当前不能验收");
        }
        String unit = task.currencyType == 1 ? "张船票" : "元赏金";
        for (TaskState.Contribution c : state(store).contributionsOf(task)) {
            if (c.status == 2 && task.escrow >= task.money) {
                User author = store.usersById.get(c.userId);
                WalletApi.credit(server, author, BigDecimal.valueOf(task.money), task.currencyType,
                        WalletApi.TAG_TASK, "任务赏金", "任务《" + task.title + "》的赏金");
                task.escrow -= task.money;
                notice(store, task, author, "你在任务《" + task.title + "》的稿件已验收，获得" + money(task.money) + unit);
            }
        }
        refund(server, task, "任务结余赏金");
        task.status = 4;
        task.acceptanceTime = System.currentTimeMillis();
        return Reply.ok("验收成功", null);
    }

    /**
     * Raises the reward (per item) and, with days, extends the submission deadline. The raise ×
     * items is paid from the balance (RMB) or the tickets.
     */
    private static Reply increasePrice(StubServer server, Call call) {
        TaskState.Task task = ownTask(server.store, call, call.intValue("taskId", 0));
        advance(server, task, System.currentTimeMillis());
        if (task.examine != 1 || task.status > 1) {
            throw new ApiError("当前任务状态不能加价");
        }
        int days = call.intValue("days", 0);
        if (days < 0 || days > MAX_DELAY_DAYS) {
            throw new ApiError("延期天数不正确");
        }
        BigDecimal raise;
        try {
            raise = new BigDecimal(call.required("increaseMoney", "请输入加价金额"));
        } catch (NumberFormatException e) {
            throw new ApiError("加价金额格式不正确");
        }
        if (raise.signum() <= 0) {
            throw new ApiError("加价金额必须大于0");
        }
        if (task.currencyType == 1 && raise.stripTrailingZeros().scale() > 0) {
            throw new ApiError("船票只能是整数");
        }
        BigDecimal cost = raise.multiply(BigDecimal.valueOf(task.itemNumber));
        WalletApi.debit(server, call.user, cost, task.currencyType, WalletApi.TAG_TASK,
                days > 0 ? "任务加价延期" : "任务加价", "任务《" + task.title + "》加价");
        raise(task, raise, cost, days);
        return Reply.ok(days > 0 ? "加价延期成功" : "加价成功", null);
    }

    /** The paid raise goes into trusteeship; days extend the submissions. */
    private static void raise(TaskState.Task task, BigDecimal raise, BigDecimal cost, int days) {
        task.money += raise.doubleValue();
        task.escrow += cost.doubleValue();
        if (days > 0) {
            long now = System.currentTimeMillis();
            task.submissionTime = Math.max(task.submissionTime, now) + days * TaskState.DAY_MS;
            task.status = 0;
            task.selectionTime = 0;
        }
    }

    /** A supplementary demand on a task taking contributions; shown once the operators pass it. */
    private static Reply replenishNeeds(StubServer server, Call call) {
        TaskState.Task task = ownTask(server.store, call, call.intValue("taskId", 0));
        advance(server, task, System.currentTimeMillis());
        String content = call.required("content", "补充内容不能为空");
        if (task.examine != 1 || task.status != 0) {
            throw new ApiError("只有投稿中的任务可以补充需求");
        }
        task.replenish.add(new TaskState.Replenish(content, savePictures(server.store, call),
                System.currentTimeMillis()));
        return Reply.ok("补充需求已提交", null);
    }

    /**
     * My tasks: sortId 0 all, 1 those I contributed to, 2 those I published; status 3 any stage,
     * else that stage of a passed task; type 2 any mode, else that mode.
     */
    private static Reply myTask(StubServer server, Call call) {
        Store store = server.store;
        TaskState state = state(store);
        int sortId = call.intValue("sortId", 0);
        int status = call.intValue("status", 3);
        int type = call.intValue("type", 2);
        long now = System.currentTimeMillis();
        List<TaskState.Task> list = new ArrayList<>();
        for (TaskState.Task task : state.tasks.values()) {
            advance(server, task, now);
            boolean mine = task.ownerId == call.user.id;
            boolean joined = !mine && !mineContributions(state, task, call.user).isEmpty();
            if (task.deleted || !(sortId == 0 && (mine || joined) || sortId == 1 && joined || sortId == 2 && mine)
                    || status != 3 && (task.examine != 1 || task.status != status)
                    || type != 2 && task.model != type) {
                continue;
            }
            list.add(task);
        }
        list.sort((a, b) -> a.commitTime != b.commitTime ? Long.compare(b.commitTime, a.commitTime)
                : Integer.compare(b.id, a.id));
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
    private static Reply contributionList(StubServer server, Call call) {
        Store store = server.store;
        TaskState state = state(store);
        TaskState.Task task = state.tasks.get(call.intValue("taskId", 0));
        if (task == null || task.deleted || !visible(store, task, call.user)) {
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
        Social social = Social.of(store);
        int sortId = call.intValue("sortId", 0);
        Comparator<TaskState.Contribution> newest = (a, b) -> a.createTime != b.createTime
                ? Long.compare(b.createTime, a.createTime) : Integer.compare(b.id, a.id);
        if (sortId == 1) {
            list.sort(newest.reversed());
        } else if (sortId == 2 || sortId == 3) {
            Comparator<TaskState.Contribution> likes = Comparator.comparingInt(c -> social.likeCount(Social.MANUSCRIPT, c.id));
            list.sort((sortId == 2 ? likes.reversed() : likes).thenComparing(newest));
        } else if (sortId == 4 || sortId == 5) {
            Comparator<TaskState.Contribution> tickets = Comparator.comparingInt(
                    c -> WalletApi.rewarded(server, WalletApi.SORT_MANUSCRIPT, c.id));
            list.sort((sortId == 4 ? tickets.reversed() : tickets).thenComparing(newest));
        } else {
            list.sort(newest);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (TaskState.Contribution c : page(list, call)) {
            rows.add(contributionFields(server, task, c, call.user));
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
        advance(server, task, System.currentTimeMillis());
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
        List<String> images = savePictures(store, call);
        if (fee > 0) {
            WalletApi.debit(server, call.user, BigDecimal.valueOf(fee), WalletApi.TICKETS, WalletApi.TAG_TASK,
                    "投稿附加费用", "任务《" + task.title + "》的投稿" + (hide == 1 ? "隐藏" : "") + (anonymous == 1 ? "匿名" : ""));
        }
        TaskState.Contribution c = state.newContribution(task.id, call.user.id, content, images, System.currentTimeMillis());
        c.isAnonymous = anonymous;
        c.hidden = hide;
        Notice notice = notice(store, task, store.usersById.get(task.ownerId),
                (anonymous == 1 ? ANONYMOUS_NAME : call.user.nickname) + "向你的任务《" + task.title + "》投稿了");
        notice.fromUserId = anonymous == 1 ? 0 : call.user.id;
        return Reply.ok("投稿成功", null);
    }

    /** One contribution as ManuscriptDetailsBean, with its comments. */
    private static Reply contributionDetail(StubServer server, Call call) {
        Store store = server.store;
        TaskState state = state(store);
        TaskState.Contribution c = state.contributions.get(parseId(call.str("contributeId")));
        TaskState.Task task = c == null ? null : state.tasks.get(c.taskId);
        if (c == null || c.deleted || task.deleted || !visible(store, task, call.user)) {
            throw new ApiError("稿件不存在");
        }
        Social social = Social.of(store);
        Map<String, Object> data = contributionFields(server, task, c, call.user);
        data.put("model", task.model);
        data.put("createTime", c.createTime);
        data.put("hasCollect", social.hasCollect(call.user, Social.MANUSCRIPT, c.id));
        data.put("collectNumber", social.collectCount(Social.MANUSCRIPT, c.id));
        data.put("hasConcern", c.isAnonymous == 1 ? 0 : Social.hasConcern(call.user, store.usersById.get(c.userId)));
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Social.Comment comment : social.commentsOn(Social.MANUSCRIPT, c.id)) {
            Map<String, Object> row = Social.commentRow(store, comment, call.user);
            User author = store.usersById.get(comment.userId);
            comments.add(Reply.obj("commentId", comment.id,
                    "commentNickname", row.get("nickname"),
                    "commentPhone", row.get("phone"),
                    "commentProfile", row.get("profile"),
                    "commentHasAttestation", row.get("hasAttestation"),
                    "faithMoney", row.get("faithMoney"),
                    "commentIdentity", row.get("phone") == null || author == null ? null : author.identity,
                    "hasLove", row.get("hasLove"),
                    "commentLoveNumber", row.get("loveNumber"),
                    "commentContent", comment.content,
                    "commentCreateTime", comment.createTime));
        }
        data.put("comment", comments);
        return Reply.ok("获取成功", data);
    }

    /**
     * The captain decides a contribution (status as in TaskState). Deciding the last winner
     * (model 0) or the last undecided one asks first (444 / 555, answered through selectSecond)
     * and then starts the publicity early. On a per-piece task, reaching the needed passes ends
     * the submissions (111); deciding the last one then ends the selection (222).
     */
    private static Reply select(StubServer server, Call call, boolean confirmed) {
        Store store = server.store;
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
        advance(server, task, now);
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
    private static Reply alertAnonymous(StubServer server, Call call) {
        TaskState.Contribution c = ownContribution(server.store, call);
        if (c.isAnonymous == 1) {
            throw new ApiError("该稿件已是匿名");
        }
        c.isAnonymous = 1;
        return Reply.ok("修改为匿名成功", null);
    }

    /** The contributor deletes a contribution the captain has not decided on. */
    private static Reply delContribute(StubServer server, Call call) {
        TaskState.Contribution c = ownContribution(server.store, call);
        if (c.status != 1) {
            throw new ApiError("稿件已被船长处理，不能删除");
        }
        c.deleted = true;
        Social.of(server.store).forget(Social.MANUSCRIPT, c.id);
        return Reply.ok("删除成功", null);
    }

    // ------------------------------------------------------------------ helpers

    /** Moves a passed task on when its submission, selection or publicity time is over. */
    static void advance(StubServer server, TaskState.Task task, long now) {
        if (task.examine != 1 || task.deleted) {
            return;
        }
        Store store = server.store;
        if (task.status == 0 && now >= task.submissionTime) {
            if (state(store).contributionsOf(task).isEmpty()) {
                task.status = 5;
                refund(server, task, "任务截止未收到投稿");
                notice(store, task, store.usersById.get(task.ownerId),
                        "你的任务《" + task.title + "》已截止，没有收到投稿，赏金已退回");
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

    /** Whether the viewer may see the task: once passed, or always its publisher. */
    private static boolean visible(Store store, TaskState.Task task, User viewer) {
        return !task.deleted && (task.examine == 1 || viewer != null && viewer.id == task.ownerId);
    }

    /** The author of a contribution that exists, or null. */
    private static User author(Store store, int contributionId) {
        TaskState.Contribution c = state(store).contributions.get(contributionId);
        return c == null || c.deleted ? null : store.usersById.get(c.userId);
    }

    /** A task notice (NoticeApi kind 2) about this task. */
    private static Notice notice(Store store, TaskState.Task task, User to, String content) {
        Notice notice = store.addNotice(to, 2, content);
        notice.kind = Social.TASK;
        notice.itemId = task.id;
        return notice;
    }

    private static void decide(Store store, TaskState.Task task, TaskState.Contribution c, int status) {
        c.status = status;
        String[] names = task.model == 1 ? new String[]{"淘汰", "", "通过"}
                : new String[]{"淘汰", "", "中标", "入围", "备选"};
        notice(store, task, store.usersById.get(c.userId),
                "你在任务《" + task.title + "》的稿件被设置为" + names[status]);
    }

    /** A task as the lists show it (TaskBean, the to-do rows and the home feeds). */
    private static Map<String, Object> card(StubServer server, Skills skills, TaskState.Task task, User viewer) {
        Store store = server.store;
        Map<String, Object> row = Reply.obj("title", task.title, "content", task.content, "location", task.location);
        putPublisher(row, task, store.usersById.get(task.ownerId));
        row.put("hasAdd", viewer != null && WalletApi.inDeals(server, viewer, task.id) ? 1 : 0);
        row.put("hasCollect", Social.of(store).hasCollect(viewer, Social.TASK, task.id));
        row.put("sortName", skills.sortName(task.skillId));
        row.put("itemName", skills.itemNames.get(task.skillId));
        row.put("model", task.model);
        row.put("isLocal", task.isLocal);
        row.put("hasHide", task.hasHide);
        row.put("currencyType", task.currencyType);
        row.put("money", money(task.money));
        row.put("examine", task.examine);
        row.put("status", task.status);
        row.put("contributeNumber", state(store).contributionsOf(task).size());
        row.put("submissionTime", task.submissionTime);
        return row;
    }

    private static Feed.Item item(StubServer server, Skills skills, TaskState.Task task, User viewer) {
        Store store = server.store;
        Feed.Item item = new Feed.Item(Feed.TASK, task.id, store.usersById.get(task.ownerId), task.examineTime);
        item.heat = state(store).contributionsOf(task).size() + Social.of(store).collectCount(Social.TASK, task.id);
        item.text = task.title + " " + task.content + " " + skills.sortName(task.skillId) + " "
                + skills.itemNames.get(task.skillId);
        item.labels.add(task.skillId);
        item.images.addAll(task.images);
        item.fields.putAll(card(server, skills, task, viewer));
        item.fields.put("money", task.money);
        item.fields.put("price", task.money);
        return item;
    }

    private static Map<String, Object> contributionFields(StubServer server, TaskState.Task task,
                                                          TaskState.Contribution c, User viewer) {
        Store store = server.store;
        Social social = Social.of(store);
        User author = store.usersById.get(c.userId);
        boolean mine = c.userId == viewer.id;
        boolean captain = task.ownerId == viewer.id;
        int isHide = task.hasHide == 1 ? 1 : c.hidden == 1 ? 2 : 0;
        boolean shown = mine || captain || isHide == 0;
        boolean anonymous = c.isAnonymous == 1;
        return Reply.obj("id", c.id,
                "nickname", anonymous ? ANONYMOUS_NAME : author.nickname,
                "profile", anonymous ? null : author.profile,
                "phone", anonymous ? "" : author.phone,
                "hasAttestation", anonymous ? 0 : author.hasAttestation,
                "faithMoney", anonymous ? 0 : author.faithMoney,
                "identity", anonymous ? null : author.identity,
                "content", shown ? c.content : "",
                "image", shown && !c.images.isEmpty() ? Pictures.json(c.images) : null,
                "likeNumber", social.likeCount(Social.MANUSCRIPT, c.id),
                "commentNumber", social.commentCount(Social.MANUSCRIPT, c.id),
                "boatTicketNumber", WalletApi.rewarded(server, WalletApi.SORT_MANUSCRIPT, c.id),
                "hasLike", social.hasLike(viewer, Social.MANUSCRIPT, c.id),
                "isAnonymous", c.isAnonymous,
                "isHide", isHide,
                "isMine", mine ? 1 : 0,
                "isCaptain", captain ? 1 : 0,
                "status", c.status);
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

    /** The paid extras in tickets: hiding the contributions, publishing anonymously. */
    private static int extras(TaskState.Task t) {
        return (t.hasHide == 1 ? HIDE_FEE : 0) + (t.hasAnonymous == 1 ? ANONYMOUS_FEE : 0);
    }

    /** An RMB task's reward held in trusteeship: reward × items. */
    private static double rmbReward(TaskState.Task t) {
        return BigDecimal.valueOf(t.money).multiply(BigDecimal.valueOf(t.itemNumber)).doubleValue();
    }

    /** What an RMB task's trusteeship costs: the reward, and the extras at the tickets' price. */
    private static double rmbCost(TaskState.Task t) {
        return BigDecimal.valueOf(t.money).add(BigDecimal.valueOf(extras(t)).divide(BigDecimal.valueOf(TICKETS_PER_YUAN)))
                .multiply(BigDecimal.valueOf(t.itemNumber)).doubleValue();
    }

    /** Gives what is left in trusteeship back to the publisher. */
    private static void refund(StubServer server, TaskState.Task task, String why) {
        if (task.escrow > 0) {
            User owner = server.store.usersById.get(task.ownerId);
            WalletApi.credit(server, owner, BigDecimal.valueOf(task.escrow), task.currencyType, WalletApi.TAG_TASK,
                    "赏金退回", why + "：《" + task.title + "》");
            task.escrow = 0;
        }
    }

    /** Name, avatar and badges of the publisher, hidden for an anonymous task. */
    private static void putPublisher(Map<String, Object> row, TaskState.Task task, User owner) {
        boolean anonymous = task.hasAnonymous == 1;
        row.put("nickname", anonymous ? ANONYMOUS_NAME : owner.nickname);
        row.put("profile", anonymous ? null : owner.profile);
        row.put("phone", anonymous ? "" : owner.phone);
        row.put("hasAttestation", anonymous ? 0 : owner.hasAttestation);
        row.put("faithMoney", anonymous ? 0 : owner.faithMoney);
        row.put("hasAnonymous", task.hasAnonymous);
    }

    /** Keeps the uploaded pictures ("file" parts) and answers their URLs. */
    private static List<String> savePictures(Store store, Call call) {
        List<String> urls = new ArrayList<>();
        for (Call.Part part : call.files()) {
            urls.add(Pictures.save(store, call, part));
        }
        return urls;
    }

    /**
     * The times of deposit, review, end of submission, selection and publicity, and acceptance;
     * those of stages still ahead of a task under way as its own dates set them (what waits for
     * a person: now, at the earliest).
     */
    private static long[] plan(TaskState.Task t, long now) {
        boolean review = t.examine == 0 || t.examine == 4;
        boolean live = review || t.examine == 1 && t.status < 4;
        long examine = review ? now : t.examineTime;
        long submission = review ? examine + t.deadline * TaskState.DAY_MS : t.submissionTime;
        long selection = live && (review || t.status == 0) ? submission + TaskState.SELECTION_MS : t.selectionTime;
        long publicTime = live && t.model == 0 && (review || t.status <= 1) ? selection + TaskState.PUBLICITY_MS
                : t.publicTime;
        long acceptance = live ? Math.max(now, t.model == 0 ? publicTime : selection) : t.acceptanceTime;
        return new long[]{t.examine == 4 ? now : t.depositTime, examine, submission, selection, publicTime, acceptance};
    }

    /** The stage list the details screen shows: the current stage and the next one (times from plan). */
    private static List<Map<String, Object>> rate(TaskState.Task t, long[] plan) {
        List<Map<String, Object>> rate = new ArrayList<>();
        switch (t.examine) {
            case 0:
                rate.add(Reply.obj("status", "审核中", "time", t.depositTime));
                rate.add(Reply.obj("status", "开始投稿", "time", plan[1]));
                break;
            case 2:
                rate.add(Reply.obj("status", "审核未通过", "time", t.examineTime));
                break;
            case 4:
                rate.add(Reply.obj("status", "赏金待托管", "time", t.commitTime));
                rate.add(Reply.obj("status", "审核", "time", plan[1]));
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
                        rate.add(Reply.obj("status", "已完成", "time", plan[5]));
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
        return SocialApi.page(all, call.intValue("page", 1), call.intValue("size", 10));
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
