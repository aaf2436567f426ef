/*
 * Stand-in for the app's backend: services, buying them, orders and the buyers' appraisals
 * (api/examineStatus, insertService, alertService, serviceDetail, upperFrames, delService,
 * hotService, recommendForYou, serviceList, appraiseList, myService, buyService, buyer, seller,
 * myOrder, getOrderDetail). A new service goes on sale at once (this stand-in has no reviewers).
 * Orders move through the states of ServiceState as the buyer's and seller's buttons drive them;
 * money moves through WalletApi: paying from the balance debits the buyer, acceptance credits
 * the seller and an agreed refund credits the buyer back. An Alipay or WeChat payment (api/pay
 * type 3) pays the order only when billing answers paid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ServiceApi {

    /** Notice kind of the little-helper tab for services and orders (see NoticeApi). */
    private static final int NOTICE_SERVICE = 3;
    /** Days until an order awaiting acceptance or a refund is settled by itself. */
    private static final long SETTLE_DAYS_MS = 10L * 24 * 60 * 60 * 1000;
    /** Skill items shown per category on the services page. */
    private static final int HOT_ITEMS = 8;

    private ServiceApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;
        server.route("GET", "api/examineStatus", true, call -> Reply.ok("获取成功", certified(call.user) ? 1 : 0));
        server.route("POST", "api/insertService", true, call -> insertService(server, call));
        server.route("POST", "api/alertService", true, call -> alertService(server, call));
        server.route("GET", "api/serviceDetail", true, call -> serviceDetail(server, call));
        server.route("POST", "api/upperFrames", true, call -> upperFrames(store, call));
        server.route("POST", "api/delService", true, call -> delService(store, call));
        server.route("POST", "api/hotService", true, call -> hotService(store, catalogue));
        server.route("POST", "api/recommendForYou", true, call -> recommendForYou(store, call));
        server.route("GET", "api/serviceList", true, call -> serviceList(store, catalogue, call));
        server.route("POST", "api/appraiseList", true, call -> appraiseList(store, call));
        server.route("GET", "api/myService", true, call -> myService(server, call));
        server.route("POST", "api/buyService", true, call -> buyService(store, call));
        server.route("POST", "api/buyer", true, call -> buyer(server, call));
        server.route("POST", "api/seller", true, call -> seller(server, call));
        server.route("GET", "api/myOrder", true, call -> myOrder(store, call));
        server.route("GET", "api/getOrderDetail", true, call -> orderDetail(store, call));
        WalletApi.rewardTarget(server, WalletApi.SORT_SERVICE, id -> {
            ServiceState.Service service = state(store).services.get(id);
            return service == null || service.deleted ? null : service.owner;
        });
        WalletApi.onPaid(server, WalletApi.PAY_SERVICE, paid -> paidByBilling(store, paid));
        Social social = Social.of(store);
        social.owners(Social.SERVICE, id -> {
            ServiceState.Service service = state(store).services.get(id);
            return service == null || service.deleted ? null : service.owner;
        });
        social.owners(Social.ORDER, id -> {
            ServiceState.Order order = state(store).orders.get(id);
            return order == null ? null : order.service.owner;
        });
        social.commentRule(Social.ORDER, (user, orderId, grade) -> appraising(store, user, orderId, grade));
        Feed.of(store).add((s, viewer) -> {
            List<Feed.Item> items = new ArrayList<>();
            for (ServiceState.Service service : onSale(s)) {
                items.add(item(server, service, viewer));
            }
            return items;
        });
    }

    static ServiceState state(Store store) {
        return store.part(ServiceState.class, ServiceState::new);
    }

    // ------------------------------------------------------------------ publishing

    /** Multipart: title, content, serviceProject (JSON), file parts, skillId ([..]), log, lat. */
    private static Reply insertService(StubServer server, Call call) {
        User user = call.user;
        if (!certified(user)) {
            throw new ApiError("发布服务需要先完成船员认证");
        }
        ServiceState state = state(server.store);
        List<Call.Part> files = call.files();
        if (files.isEmpty()) {
            throw new ApiError("请至少上传一张服务图片");
        }
        ServiceState.Service draft = new ServiceState.Service(0, user, 0);
        fill(state, server.catalogue, draft, call);
        for (Call.Part file : files) {
            draft.images.add(Pictures.save(server.store, call, file));
        }
        ServiceState.Service service = state.newService(user);
        copy(draft, service);
        service.images.addAll(draft.images);
        return Reply.ok("发布服务成功", null);
    }

    /** As insertService, plus id and img (the kept picture URLs, JSON); new files are added after. */
    private static Reply alertService(StubServer server, Call call) {
        ServiceState state = state(server.store);
        ServiceState.Service service = ownService(state, call.user, call.intValue("id", 0));
        ServiceState.Service draft = new ServiceState.Service(0, call.user, 0);
        fill(state, server.catalogue, draft, call);
        List<String> images = new ArrayList<>();
        String kept = call.str("img");
        if (kept != null && !kept.trim().isEmpty()) {
            for (JsonElement url : parseArray(kept, "img")) {
                if (!service.images.contains(url.getAsString())) {
                    throw new ApiError("图片不属于该服务");
                }
                images.add(url.getAsString());
            }
        }
        for (Call.Part file : call.files()) {
            images.add(Pictures.save(server.store, call, file));
        }
        if (images.isEmpty()) {
            throw new ApiError("请至少上传一张服务图片");
        }
        copy(draft, service);
        service.images.clear();
        service.images.addAll(images);
        return Reply.ok("修改服务成功", null);
    }

    /** Reads and checks the fields that publishing and editing share into the draft. */
    private static void fill(ServiceState state, Catalogue catalogue, ServiceState.Service draft, Call call) {
        draft.title = call.required("title", "服务标题不能为空");
        draft.content = call.required("content", "服务内容不能为空");
        String projects = call.required("serviceProject", "请填写服务项目");
        for (JsonElement element : parseArray(projects, "serviceProject")) {
            JsonObject p = element.getAsJsonObject();
            boolean extra = p.has("isExtra") && p.get("isExtra").getAsInt() == 1;
            String name = text(p, "name");
            double price = p.has("price") ? p.get("price").getAsDouble() : 0;
            int number = p.has("number") ? p.get("number").getAsInt() : 0;
            if (name.isEmpty()) {
                throw new ApiError(extra ? "请输入叠加项目标题" : "请输入服务项目名称");
            }
            if (price <= 0) {
                throw new ApiError("项目价格必须大于0哦！");
            }
            if (extra) {
                if (number < 1) {
                    throw new ApiError("叠加次数最少为1次");
                }
                draft.increments.add(state.newProject(name, "", price, number, true));
            } else {
                String introduce = text(p, "introduce");
                if (introduce.isEmpty()) {
                    throw new ApiError("请输入项目描述");
                }
                draft.projects.add(state.newProject(name, introduce, price, 1, false));
            }
        }
        if (draft.projects.isEmpty()) {
            throw new ApiError("请填写服务项目");
        }
        List<Integer> skills = call.ints("skillId");
        if (skills.isEmpty()) {
            throw new ApiError("技能标签至少选择一个");
        }
        for (Integer id : skills) {
            if (!catalogue.items.containsKey(id)) {
                throw new ApiError("技能不存在: " + id);
            }
        }
        draft.skills.addAll(skills);
        draft.log = number(call, "log");
        draft.lat = number(call, "lat");
    }

    private static void copy(ServiceState.Service from, ServiceState.Service to) {
        to.title = from.title;
        to.content = from.content;
        to.projects.clear();
        to.projects.addAll(from.projects);
        to.increments.clear();
        to.increments.addAll(from.increments);
        to.skills.clear();
        to.skills.addAll(from.skills);
        to.log = from.log;
        to.lat = from.lat;
    }

    /** Owner only: on sale becomes off sale and back. */
    private static Reply upperFrames(Store store, Call call) {
        ServiceState.Service service = ownService(state(store), call.user, call.intValue("serviceId", 0));
        if (service.examine == ServiceState.ON_SALE) {
            service.examine = ServiceState.OFF_SALE;
            return Reply.ok("服务下架成功", null);
        }
        if (service.examine == ServiceState.OFF_SALE) {
            service.examine = ServiceState.ON_SALE;
            return Reply.ok("服务上架成功", null);
        }
        throw new ApiError("该服务当前不能上下架");
    }

    /** Owner only. Orders already made keep what they bought. */
    private static Reply delService(Store store, Call call) {
        ServiceState.Service service = ownService(state(store), call.user, call.intValue("serviceId", 0));
        service.deleted = true;
        Social.of(store).forget(Social.SERVICE, service.id);
        return Reply.ok("删除服务成功", null);
    }

    // ------------------------------------------------------------------ browsing

    /** ServiceDetailsBean.DataBean; opening another user's service counts a page view. */
    private static Reply serviceDetail(StubServer server, Call call) {
        Store store = server.store;
        Social social = Social.of(store);
        ServiceState.Service service = service(state(store), call.intValue("id", 0));
        boolean mine = service.owner == call.user;
        if (!mine) {
            service.pageview++;
        }
        User owner = service.owner;
        List<Map<String, Object>> projects = new ArrayList<>();
        for (ServiceState.Project p : service.projects) {
            projects.add(Reply.obj("projectId", p.id, "name", p.name, "price", p.price, "introduce", p.introduce));
        }
        List<Map<String, Object>> increments = new ArrayList<>();
        for (ServiceState.Project p : service.increments) {
            increments.add(Reply.obj("incrementId", p.id, "name", p.name, "price", p.price, "number", p.number));
        }
        List<Map<String, Object>> skills = new ArrayList<>();
        for (Integer id : service.skills) {
            skills.add(Reply.obj("itemId", id));
        }
        Map<String, Object> data = Reply.obj(
                "id", service.id,
                "title", service.title,
                "content", service.content,
                "image", Pictures.json(service.images),
                "phone", owner.phone,
                "nickname", owner.nickname,
                "profile", owner.profile,
                "identity", owner.identity,
                "hasAttestation", owner.hasAttestation,
                "faithMoney", owner.faithMoney,
                "hasLike", social.hasLike(call.user, Social.SERVICE, service.id),
                "likeNumber", social.likeCount(Social.SERVICE, service.id),
                "hasCollect", social.hasCollect(call.user, Social.SERVICE, service.id),
                "collectNumber", social.collectCount(Social.SERVICE, service.id),
                "boatTicketNumber", WalletApi.rewarded(server, WalletApi.SORT_SERVICE, service.id),
                "grade", grade(store, service),
                "examine", service.examine,
                "isShopkeeper", mine ? 1 : 0,
                "projectList", projects,
                "incrementList", increments,
                "skill", skills);
        return Reply.ok("获取成功", data);
    }

    /**
     * The services page: per skill category of the catalogue, its items with the most services on
     * sale first ({categoryName, itemList: [{msg, image}]}; image is the newest such cover).
     */
    private static Reply hotService(Store store, Catalogue catalogue) {
        List<ServiceState.Service> onSale = onSale(store);
        List<Map<String, Object>> data = new ArrayList<>();
        for (JsonElement categoryElement : catalogue.skills) {
            JsonObject category = categoryElement.getAsJsonObject();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement sort : category.getAsJsonArray("skillSortList")) {
                for (JsonElement item : sort.getAsJsonObject().getAsJsonArray("skillItemList")) {
                    items.add(item.getAsJsonObject());
                }
            }
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            Map<Integer, String> covers = new LinkedHashMap<>();
            for (JsonObject item : items) {
                int id = item.get("itemId").getAsInt();
                int count = 0;
                for (ServiceState.Service s : onSale) {
                    if (s.skills.contains(id)) {
                        count++;
                        covers.put(id, cover(s));
                    }
                }
                counts.put(id, count);
            }
            items.sort(Comparator.comparingInt((JsonObject item) -> -counts.get(item.get("itemId").getAsInt())));
            List<Map<String, Object>> itemList = new ArrayList<>();
            for (JsonObject item : items.subList(0, Math.min(HOT_ITEMS, items.size()))) {
                itemList.add(Reply.obj("msg", item.get("itemName").getAsString(),
                        "image", covers.get(item.get("itemId").getAsInt())));
            }
            data.add(Reply.obj("categoryName", category.get("categoryName").getAsString(), "itemList", itemList));
        }
        return Reply.ok("获取成功", data);
    }

    /** Others' services on sale, those sharing a skill with the user first, newest first within. */
    private static Reply recommendForYou(Store store, Call call) {
        User user = call.user;
        List<ServiceState.Service> list = new ArrayList<>();
        for (ServiceState.Service s : onSale(store)) {
            if (s.owner != user) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparingInt((ServiceState.Service s) -> sharesSkill(s, user) ? 0 : 1)
                .thenComparing(Comparator.comparingLong((ServiceState.Service s) -> s.createTime).reversed()));
        List<Map<String, Object>> data = new ArrayList<>();
        for (ServiceState.Service s : page(list, call)) {
            User owner = s.owner;
            data.add(Reply.obj("id", s.id, "nickname", owner.nickname, "profile", owner.profile,
                    "hasAttestation", owner.hasAttestation, "faithMoney", owner.faithMoney,
                    "title", s.title, "image", cover(s), "price", s.price()));
        }
        return Reply.ok("获取成功", data);
    }

    /**
     * Search and filter of services on sale (SearchBean): search matches the title, the content or
     * a skill label's name; classifyId a skill item id; faith "1" keeps sellers with an integrity
     * deposit; identity 1-3 a kind of certification (0 any); min/max bound the starting price.
     * sortId 2 orders by sales, 3 by time, else by grade then sales. address is not matched: a
     * service keeps coordinates only.
     */
    private static Reply serviceList(Store store, Catalogue catalogue, Call call) {
        String search = call.str("search");
        String classifyId = call.str("classifyId");
        String faith = call.str("faith");
        String identity = call.str("identity");
        Double min = price(call, "min");
        Double max = price(call, "max");
        List<ServiceState.Service> list = new ArrayList<>();
        for (ServiceState.Service s : onSale(store)) {
            if (search != null && !search.trim().isEmpty() && !matches(catalogue, s, search.trim())) {
                continue;
            }
            if (classifyId != null && !classifyId.trim().isEmpty() && !"null".equals(classifyId)
                    && !s.skills.contains(call.intValue("classifyId", 0))) {
                continue;
            }
            if ("1".equals(faith) && s.owner.faithMoney <= 0) {
                continue;
            }
            if (identity != null && !identity.isEmpty() && !"0".equals(identity)
                    && !identity.equals(String.valueOf(s.owner.hasAttestation))) {
                continue;
            }
            if ((min != null && s.price() < min) || (max != null && s.price() > max)) {
                continue;
            }
            list.add(s);
        }
        int sort = call.intValue("sortId", 0);
        Comparator<ServiceState.Service> newest = Comparator.comparingLong((ServiceState.Service s) -> s.createTime).reversed();
        Comparator<ServiceState.Service> bySales = Comparator.comparingInt((ServiceState.Service s) -> -sold(store, s).size());
        if (sort == 3) {
            list.sort(newest);
        } else if (sort == 2) {
            list.sort(bySales.thenComparing(newest));
        } else {
            list.sort(Comparator.comparingDouble((ServiceState.Service s) -> -grade(store, s))
                    .thenComparing(bySales).thenComparing(newest));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ServiceState.Service s : page(list, call)) {
            User owner = s.owner;
            double grade = grade(store, s);
            rows.add(Reply.obj("id", s.id, "title", s.title, "image", cover(s), "nickname", owner.nickname,
                    "profile", owner.profile, "hasAttestation", owner.hasAttestation,
                    "faithMoney", owner.faithMoney, "grade", grade > 0 ? grade : -1,
                    "buyNumber", sold(store, s).size(), "price", s.price()));
        }
        return Reply.ok("获取成功", Reply.obj("list", rows));
    }

    /** Form serviceId, page, size: the buyers' appraisals, newest first, and their count. */
    private static Reply appraiseList(Store store, Call call) {
        ServiceState.Service service = service(state(store), call.intValue("serviceId", 0));
        List<Social.Comment> all = appraisalsOf(store, service);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Social.Comment appraisal : page(all, call)) {
            data.add(Social.commentRow(store, appraisal, call.user));
        }
        return Reply.ok("获取成功", data).with("count", all.size());
    }

    /** The user's services: sortId 0 all, 1 on sale, 2 off sale; newest first (MineServiceBean). */
    private static Reply myService(StubServer server, Call call) {
        Store store = server.store;
        int sort = call.intValue("sortId", 0);
        List<ServiceState.Service> list = new ArrayList<>();
        for (ServiceState.Service s : state(store).services.values()) {
            if (s.deleted || s.owner != call.user
                    || (sort == 1 && s.examine != ServiceState.ON_SALE)
                    || (sort == 2 && s.examine != ServiceState.OFF_SALE)) {
                continue;
            }
            list.add(0, s);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ServiceState.Service s : page(list, call)) {
            List<ServiceState.Order> sold = sold(store, s);
            double value = 0;
            for (ServiceState.Order o : sold) {
                value += o.total;
            }
            List<Social.Comment> appraisals = appraisalsOf(store, s);
            int five = 0;
            for (Social.Comment a : appraisals) {
                five += "5".equals(a.grade) ? 1 : 0;
            }
            rows.add(Reply.obj("id", s.id, "title", s.title, "image", cover(s), "examine", s.examine,
                    "grade", grade(store, s), "quantity", sold.size(), "value", (int) Math.round(value),
                    "likeNumber", Social.of(store).likeCount(Social.SERVICE, s.id), "pageview", s.pageview,
                    "collectNumber", Social.of(store).collectCount(Social.SERVICE, s.id),
                    "boatTicketNumber", WalletApi.rewarded(server, WalletApi.SORT_SERVICE, s.id),
                    "probability", appraisals.isEmpty() ? 0 : five * 100 / appraisals.size()));
        }
        return Reply.ok("获取成功", Reply.obj("list", rows));
    }

    // ------------------------------------------------------------------ orders

    /**
     * JSON body [{id, number}]: the project first, then the chosen add-ons. Makes an unpaid order
     * priced from the service; data is the order id.
     */
    private static Reply buyService(Store store, Call call) {
        ServiceState state = state(store);
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            throw new ApiError("请选择要购买的服务项目");
        }
        JsonArray lines = body.getAsJsonArray();
        int projectId = lines.get(0).getAsJsonObject().get("id").getAsInt();
        ServiceState.Service service = null;
        ServiceState.Project project = null;
        for (ServiceState.Service s : state.services.values()) {
            for (ServiceState.Project p : s.projects) {
                if (p.id == projectId && !s.deleted) {
                    service = s;
                    project = p;
                }
            }
        }
        if (service == null) {
            throw new ApiError("服务项目不存在");
        }
        if (service.examine != ServiceState.ON_SALE) {
            throw new ApiError("该服务已下架");
        }
        if (service.owner == call.user) {
            throw new ApiError("不能购买自己的服务");
        }
        List<ServiceState.Line> bought = new ArrayList<>();
        BigDecimal total = BigDecimal.valueOf(project.price);
        bought.add(new ServiceState.Line(project.name, 1, project.price));
        for (int i = 1; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            int id = line.get("id").getAsInt();
            int number = line.has("number") ? line.get("number").getAsInt() : 1;
            ServiceState.Project increment = null;
            for (ServiceState.Project p : service.increments) {
                if (p.id == id) {
                    increment = p;
                }
            }
            if (increment == null) {
                throw new ApiError("增值服务不存在: " + id);
            }
            if (number < 1 || number > increment.number) {
                throw new ApiError(increment.name + "最多购买" + increment.number + "次");
            }
            bought.add(new ServiceState.Line(increment.name, number, increment.price));
            total = total.add(BigDecimal.valueOf(increment.price).multiply(BigDecimal.valueOf(number)));
        }
        ServiceState.Order order = state.newOrder(service, call.user);
        order.lines.addAll(bought);
        order.total = total.setScale(2, RoundingMode.HALF_UP).doubleValue();
        return Reply.ok("下单成功", order.id);
    }

    /**
     * The buyer's buttons (form sortId, orderId): 0 pay from the balance, 1 cancel, 2 ask for a
     * refund, 3 delete, 5 accept the work, 6 withdraw the refund request, 7 refuse the work.
     */
    private static Reply buyer(StubServer server, Call call) {
        Store store = server.store;
        int action = call.intValue("sortId", -1);
        ServiceState.Order order = order(state(store), call.intValue("orderId", 0));
        if (order.buyer != call.user || order.buyerDeleted) {
            throw new ApiError("订单不存在");
        }
        User seller = order.service.owner;
        long now = System.currentTimeMillis();
        switch (action) {
            case 0:
                need(order, ServiceState.UNPAID);
                WalletApi.debit(server, order.buyer, money(order), WalletApi.RMB, WalletApi.TAG_SERVICE,
                        "购买服务", "购买「" + order.service.title + "」");
                order.status = ServiceState.IN_PROGRESS;
                order.affordWay = 0;
                order.affordTime = now;
                store.addNotice(seller, NOTICE_SERVICE, "你的服务「" + order.service.title + "」有新订单，请尽快完成");
                return Reply.ok("购买成功", null);
            case 1:
                need(order, ServiceState.UNPAID);
                order.status = ServiceState.CANCELLED;
                return Reply.ok("取消订单成功", null);
            case 2:
                need(order, ServiceState.IN_PROGRESS);
                order.status = ServiceState.REFUNDING;
                order.drawbackTime = now + SETTLE_DAYS_MS;
                store.addNotice(seller, NOTICE_SERVICE, "买家申请了「" + order.service.title + "」订单的退款");
                return Reply.ok("申请退款成功", null);
            case 3:
                if (order.status != ServiceState.TO_REVIEW && order.status != ServiceState.REFUNDED
                        && order.status != ServiceState.DONE && order.status != ServiceState.CANCELLED) {
                    throw new ApiError("订单进行中，不能删除");
                }
                order.buyerDeleted = true;
                return Reply.ok("删除订单成功", null);
            case 5:
                need(order, ServiceState.TO_ACCEPT);
                order.status = ServiceState.TO_REVIEW;
                order.checkTime = now;
                order.drawbackTime = 0;
                WalletApi.credit(server, seller, money(order), WalletApi.RMB, WalletApi.TAG_SERVICE,
                        "服务收入", order.buyer.nickname + "购买了「" + order.service.title + "」");
                store.addNotice(seller, NOTICE_SERVICE, "买家已验收「" + order.service.title + "」订单，款项已到账");
                return Reply.ok("验收成功", null);
            case 6:
                need(order, ServiceState.REFUNDING);
                order.status = ServiceState.IN_PROGRESS;
                order.drawbackTime = 0;
                store.addNotice(seller, NOTICE_SERVICE, "买家取消了「" + order.service.title + "」订单的退款申请");
                return Reply.ok("取消退款成功", null);
            case 7:
                need(order, ServiceState.TO_ACCEPT);
                order.status = ServiceState.IN_PROGRESS;
                order.drawbackTime = 0;
                store.addNotice(seller, NOTICE_SERVICE, "「" + order.service.title + "」订单验收未通过，请继续完成服务");
                return Reply.ok("已提交验收不通过", null);
            default:
                throw new ApiError("不支持的操作: " + action);
        }
    }

    /** The seller's buttons (form sortId, orderId): 0 work done, 1 delete, 2 refuse the refund, 3 refund. */
    private static Reply seller(StubServer server, Call call) {
        Store store = server.store;
        int action = call.intValue("sortId", -1);
        ServiceState.Order order = order(state(store), call.intValue("orderId", 0));
        if (order.service.owner != call.user || order.sellerDeleted) {
            throw new ApiError("订单不存在");
        }
        long now = System.currentTimeMillis();
        switch (action) {
            case 0:
                need(order, ServiceState.IN_PROGRESS);
                order.status = ServiceState.TO_ACCEPT;
                order.drawbackTime = now + SETTLE_DAYS_MS;
                store.addNotice(order.buyer, NOTICE_SERVICE, "卖家已完成「" + order.service.title + "」订单，请验收");
                return Reply.ok("已通知买家验收", null);
            case 1:
                if (order.status != ServiceState.REFUNDED && order.status != ServiceState.DONE
                        && order.status != ServiceState.CANCELLED) {
                    throw new ApiError("订单进行中，不能删除");
                }
                order.sellerDeleted = true;
                return Reply.ok("删除订单成功", null);
            case 2:
                need(order, ServiceState.REFUNDING);
                order.status = ServiceState.IN_PROGRESS;
                order.drawbackTime = 0;
                store.addNotice(order.buyer, NOTICE_SERVICE, "卖家拒绝了「" + order.service.title + "」订单的退款申请");
                return Reply.ok("已拒绝退款", null);
            case 3:
                need(order, ServiceState.REFUNDING);
                order.status = ServiceState.REFUNDED;
                order.drawbackTime = 0;
                WalletApi.credit(server, order.buyer, money(order), WalletApi.RMB, WalletApi.TAG_SERVICE,
                        "服务退款", "「" + order.service.title + "」订单退款");
                store.addNotice(order.buyer, NOTICE_SERVICE, "「" + order.service.title + "」订单已退款，款项已退回余额");
                return Reply.ok("退款成功", null);
            default:
                throw new ApiError("不支持的操作: " + action);
        }
    }

    /**
     * itemize 0 all, 1 bought, 2 sold; sort 0 all, 1 unpaid, 2 in progress, 3 to accept, 4 to
     * review. Newest first (AllOrderBean); the other side's name and avatar are shown.
     */
    private static Reply myOrder(Store store, Call call) {
        User user = call.user;
        int itemize = call.intValue("itemize", 0);
        int sort = call.intValue("sort", 0);
        List<ServiceState.Order> list = new ArrayList<>();
        for (ServiceState.Order o : state(store).orders.values()) {
            boolean bought = o.buyer == user && !o.buyerDeleted;
            boolean sold = o.service.owner == user && !o.sellerDeleted;
            if (!((itemize != 2 && bought) || (itemize != 1 && sold))) {
                continue;
            }
            if (sort >= 1 && sort <= 4 && o.status != sort - 1) {
                continue;
            }
            list.add(0, o);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ServiceState.Order o : page(list, call)) {
            boolean asBuyer = o.buyer == user;
            User other = asBuyer ? o.service.owner : o.buyer;
            List<Map<String, Object>> project = new ArrayList<>();
            for (ServiceState.Line line : o.lines) {
                project.add(Reply.obj("projectName", line.name, "projectNumber", line.number));
            }
            rows.add(Reply.obj("id", o.id, "sort", asBuyer ? 0 : 1, "status", o.status,
                    "title", o.service.title, "image", cover(o.service), "phone", other.phone,
                    "nickname", other.nickname, "profile", other.profile,
                    "hasattestation", other.hasAttestation, "faithMoney", other.faithMoney,
                    "total", o.total, "project", project));
        }
        return Reply.ok("获取成功", Reply.obj("list", rows));
    }

    /** OrderDetailsBean.DataBean, seen from the buyer's or the seller's side. */
    private static Reply orderDetail(Store store, Call call) {
        User user = call.user;
        ServiceState.Order o = order(state(store), call.intValue("orderId", 0));
        boolean asBuyer = o.buyer == user && !o.buyerDeleted;
        if (!asBuyer && !(o.service.owner == user && !o.sellerDeleted)) {
            throw new ApiError("订单不存在");
        }
        User other = asBuyer ? o.service.owner : o.buyer;
        List<Map<String, Object>> projects = new ArrayList<>();
        for (ServiceState.Line line : o.lines) {
            projects.add(Reply.obj("name", line.name, "number", line.number, "price", line.price));
        }
        return Reply.ok("获取成功", Reply.obj("id", o.id, "serviceId", o.service.id,
                "title", o.service.title, "nickname", other.nickname, "profile", other.profile,
                "phone", other.phone, "hasAttestation", other.hasAttestation, "faithMoney", other.faithMoney,
                "projectList", projects, "total", o.total, "status", o.status, "sort", asBuyer ? 0 : 1,
                "affordWay", o.affordWay, "createTime", o.createTime, "affordTime", o.affordTime,
                "checkTime", o.checkTime, "drawbackTime", o.drawbackTime));
    }

    /** An Alipay or WeChat payment of a service order went through (billing answered paid). */
    private static void paidByBilling(Store store, WalletState.PayOrder paid) {
        ServiceState.Order order = paid.itemId == null ? null : state(store).orders.get(paid.itemId);
        if (order == null || order.status != ServiceState.UNPAID || order.buyer.id != paid.userId) {
            return;
        }
        order.status = ServiceState.IN_PROGRESS;
        order.affordWay = paid.payType;
        order.affordTime = System.currentTimeMillis();
        store.addNotice(order.service.owner, NOTICE_SERVICE, "你的服务「" + order.service.title + "」有新订单，请尽快完成");
    }

    /**
     * An order's appraisal (insertComment sortId 3, itemId the order id, stored by SocialApi): only
     * its buyer, once, while it awaits review, with a grade. The order is then done.
     */
    private static void appraising(Store store, User user, int orderId, String grade) {
        ServiceState.Order order = order(state(store), orderId);
        if (order.buyer != user || order.buyerDeleted) {
            throw new ApiError("只有买家可以评价订单");
        }
        if (grade == null) {
            throw new ApiError("请选择评分哦!");
        }
        need(order, ServiceState.TO_REVIEW);
        order.status = ServiceState.DONE;
    }

    /** A service on sale as the home feeds, search, home pages and collections show it. */
    private static Feed.Item item(StubServer server, ServiceState.Service service, User viewer) {
        Store store = server.store;
        Social social = Social.of(store);
        Catalogue catalogue = server.catalogue;
        List<Social.Comment> appraisals = appraisalsOf(store, service);
        int sold = sold(store, service).size();
        Feed.Item item = new Feed.Item(Feed.SERVICE, service.id, service.owner, service.createTime);
        item.heat = sold + appraisals.size() + social.likeCount(Social.SERVICE, service.id)
                + social.collectCount(Social.SERVICE, service.id);
        StringBuilder text = new StringBuilder(service.title + " " + service.content);
        String sortName = null;
        String itemName = null;
        for (Integer id : service.skills) {
            JsonObject skill = catalogue.items.get(id);
            JsonObject sort = catalogue.sortOfItem.get(id);
            if (skill != null && sort != null) {
                text.append(' ').append(sort.get("sortName").getAsString())
                        .append(' ').append(skill.get("itemName").getAsString());
                if (sortName == null) {
                    sortName = sort.get("sortName").getAsString();
                    itemName = skill.get("itemName").getAsString();
                }
            }
        }
        item.text = text.toString();
        item.labels.addAll(service.skills);
        item.images.addAll(service.images);
        double grade = grade(store, service);
        item.fields.putAll(Reply.obj("title", service.title, "content", service.content,
                "price", service.price(), "currencyType", 0, "grade", grade > 0 ? grade : -1,
                "buyNumber", sold, "examine", service.examine, "sortName", sortName, "itemName", itemName,
                "likeNumber", social.likeCount(Social.SERVICE, service.id),
                "hasLike", social.hasLike(viewer, Social.SERVICE, service.id),
                "hasCollect", social.hasCollect(viewer, Social.SERVICE, service.id),
                "commentNumber", appraisals.size(),
                "boatTicketNumber", WalletApi.rewarded(server, WalletApi.SORT_SERVICE, service.id)));
        return item;
    }

    // ------------------------------------------------------------------ helpers

    /** Crew certification passed (a personal, company or self-employed one; not one under review). */
    private static boolean certified(User user) {
        return user.hasAttestation >= MineState.PERSONAL && user.hasAttestation <= MineState.SELF_EMPLOYED;
    }

    private static ServiceState.Service service(ServiceState state, int id) {
        ServiceState.Service service = state.services.get(id);
        if (service == null || service.deleted) {
            throw new ApiError("服务不存在");
        }
        return service;
    }

    private static ServiceState.Service ownService(ServiceState state, User user, int id) {
        ServiceState.Service service = service(state, id);
        if (service.owner != user) {
            throw new ApiError("只能操作自己的服务");
        }
        return service;
    }

    private static ServiceState.Order order(ServiceState state, int id) {
        ServiceState.Order order = state.orders.get(id);
        if (order == null) {
            throw new ApiError("订单不存在");
        }
        return order;
    }

    private static void need(ServiceState.Order order, int status) {
        if (order.status != status) {
            throw new ApiError("订单状态已变化，请刷新后重试");
        }
    }

    private static BigDecimal money(ServiceState.Order order) {
        return BigDecimal.valueOf(order.total).setScale(2, RoundingMode.HALF_UP);
    }

    private static List<ServiceState.Service> onSale(Store store) {
        List<ServiceState.Service> list = new ArrayList<>();
        for (ServiceState.Service s : state(store).services.values()) {
            if (!s.deleted && s.examine == ServiceState.ON_SALE) {
                list.add(s);
            }
        }
        return list;
    }

    /** Paid orders of a service that were not refunded. */
    private static List<ServiceState.Order> sold(Store store, ServiceState.Service service) {
        List<ServiceState.Order> list = new ArrayList<>();
        for (ServiceState.Order o : state(store).orders.values()) {
            if (o.service == service && o.status != ServiceState.UNPAID && o.status != ServiceState.CANCELLED
                    && o.status != ServiceState.REFUNDED) {
                list.add(o);
            }
        }
        return list;
    }

    /** The appraisals of a service's orders, newest first. */
    private static List<Social.Comment> appraisalsOf(Store store, ServiceState.Service service) {
        ServiceState state = state(store);
        List<Social.Comment> comments = Social.of(store).comments;
        List<Social.Comment> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Social.Comment c = comments.get(i);
            ServiceState.Order order = c.kind == Social.ORDER ? state.orders.get(c.itemId) : null;
            if (order != null && order.service == service && c.grade != null) {
                list.add(c);
            }
        }
        return list;
    }

    /** Mean appraisal grade to one decimal; 0 when there is none. */
    private static double grade(Store store, ServiceState.Service service) {
        List<Social.Comment> list = appraisalsOf(store, service);
        if (list.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (Social.Comment a : list) {
            sum += Integer.parseInt(a.grade);
        }
        return BigDecimal.valueOf(sum / list.size()).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    private static String cover(ServiceState.Service service) {
        return service.images.isEmpty() ? null : service.images.get(0);
    }

    private static boolean sharesSkill(ServiceState.Service service, User user) {
        for (Integer id : service.skills) {
            if (user.skills.contains(id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(Catalogue catalogue, ServiceState.Service s, String search) {
        if (s.title.contains(search) || s.content.contains(search)) {
            return true;
        }
        for (Integer id : s.skills) {
            JsonObject item = catalogue.items.get(id);
            if (item != null && item.get("itemName").getAsString().contains(search)) {
                return true;
            }
        }
        return false;
    }

    /** One page as the app asks for it (page, size; 1-based, 10 a page). */
    private static <T> List<T> page(List<T> list, Call call) {
        return SocialApi.page(list, call.intValue("page", 1), call.intValue("size", 10));
    }

    private static JsonArray parseArray(String json, String name) {
        try {
            return new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError("参数格式错误: " + name);
        }
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString().trim() : "";
    }

    private static double number(Call call, String name) {
        String value = call.str(name);
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数格式错误: " + name);
        }
    }

    private static Double price(Call call, String name) {
        String value = call.str(name);
        if (value == null || value.trim().isEmpty() || "null".equals(value)) {
            return null;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("价格格式错误");
        }
    }
}
