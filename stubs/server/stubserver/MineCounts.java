/*
 * Stand-in for the app's backend: what the Mine tab shows about a user that other areas hold
 * (likes, collections and tickets received, the integrity deposit, works, newcomer crew tasks
 * done), read from their state (Social, Feed, CreationApi, TaskState, ServiceState, WalletState).
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MineCounts {

    private MineCounts() {
    }

    /** The Social kind of a Feed row sort (creation, task, service). */
    static int kindOf(int feedSort) {
        switch (feedSort) {
            case Feed.CREATION:
                return Social.CREATION;
            case Feed.TASK:
                return Social.TASK;
            default:
                return Social.SERVICE;
        }
    }

    /**
     * The user's creations, tasks and services, newest first, as the viewer sees them: what the
     * feeds show, and the services on sale (all of them but the deleted ones for their owner).
     */
    static List<Feed.Item> works(Store store, User user, User viewer) {
        List<Feed.Item> works = new ArrayList<>();
        for (Feed.Item item : Feed.of(store).all(store, viewer)) {
            if (item.owner == user) {
                works.add(item);
            }
        }
        for (ServiceState.Service service : services(store).services.values()) {
            if (service.owner == user && !service.deleted && (service.examine == ServiceState.ON_SALE || viewer == user)) {
                works.add(serviceItem(store, service, viewer));
            }
        }
        works.sort(Feed.NEWEST);
        return works;
    }

    /** A service as the home page and collection lists show it (Feed.Item; services are not in the feeds). */
    static Feed.Item serviceItem(Store store, ServiceState.Service service, User viewer) {
        Social social = Social.of(store);
        Feed.Item item = new Feed.Item(Feed.SERVICE, service.id, service.owner, service.createTime);
        item.images.addAll(service.images);
        int sold = 0;
        for (ServiceState.Order order : services(store).orders.values()) {
            if (order.service == service && order.status != ServiceState.UNPAID && order.status != ServiceState.CANCELLED
                    && order.status != ServiceState.REFUNDED) {
                sold++;
            }
        }
        item.fields.put("title", service.title);
        item.fields.put("content", service.content);
        item.fields.put("price", service.price());
        item.fields.put("buyNumber", sold);
        item.fields.put("examine", service.examine);
        item.fields.put("likeNumber", social.likeCount(Social.SERVICE, service.id));
        item.fields.put("hasLike", social.hasLike(viewer, Social.SERVICE, service.id));
        item.fields.put("hasCollect", social.hasCollect(viewer, Social.SERVICE, service.id));
        return item;
    }

    /** A manuscript as the collection list shows it: hidden content and anonymous authors as the task shows them. */
    static Map<String, Object> manuscriptRow(Store store, TaskState.Contribution c, User viewer) {
        TaskState.Task task = TaskApi.state(store).tasks.get(c.taskId);
        User author = store.usersById.get(c.userId);
        int isHide = task.hasHide == 1 ? 1 : c.hidden == 1 ? 2 : 0;
        boolean shown = isHide == 0 || c.userId == viewer.id || task.ownerId == viewer.id;
        boolean anonymous = c.isAnonymous == 1;
        Social social = Social.of(store);
        return Reply.obj(
                "id", c.id,
                "itemId", c.id,
                "sort", Social.MANUSCRIPT,
                "sortId", Social.MANUSCRIPT,
                "nickname", anonymous ? TaskApi.ANONYMOUS_NAME : author.nickname,
                "profile", anonymous ? null : author.profile,
                "hasAttestation", anonymous ? 0 : author.hasAttestation,
                "faithMoney", anonymous ? 0 : author.faithMoney,
                "hasAnonymous", c.isAnonymous,
                "isHide", isHide,
                "content", shown ? c.content : "",
                "image", shown && !c.images.isEmpty() ? c.images.get(0) : null,
                "likeNumber", social.likeCount(Social.MANUSCRIPT, c.id),
                "hasLike", social.hasLike(viewer, Social.MANUSCRIPT, c.id),
                "status", c.status);
    }

    /** Likes on the user's works (creations, manuscripts, services). */
    static int likesReceived(Store store, User user) {
        Social social = Social.of(store);
        int count = 0;
        for (Feed.Item item : works(store, user, null)) {
            count += social.likeCount(kindOf(item.sort), item.id);
        }
        for (TaskState.Contribution c : TaskApi.state(store).contributions.values()) {
            if (c.userId == user.id && !c.deleted) {
                count += social.likeCount(Social.MANUSCRIPT, c.id);
            }
        }
        return count;
    }

    /** Orders the user bought or sold that are paid and not finished. */
    static int ordersInProgress(Store store, User user) {
        int count = 0;
        for (ServiceState.Order order : services(store).orders.values()) {
            boolean buyer = order.buyer == user && !order.buyerDeleted;
            boolean seller = order.service.owner == user && !order.sellerDeleted;
            if ((buyer || seller) && order.status >= ServiceState.IN_PROGRESS && order.status <= ServiceState.REFUNDING) {
                count++;
            }
        }
        return count;
    }

    /** Likes on the user's comments. */
    static int commentLovesReceived(Store store, User user) {
        int count = 0;
        for (Social.Comment comment : Social.of(store).comments) {
            if (comment.userId == user.id) {
                count += comment.lovers.size();
            }
        }
        return count;
    }

    /** Times the user's works were collected. */
    static int collectedTimes(Store store, User user) {
        Social social = Social.of(store);
        int count = 0;
        for (Social.Collect collect : social.collects) {
            if (social.owner(collect.kind, collect.itemId) == user) {
                count++;
            }
        }
        return count;
    }

    /** Boat tickets rewarded to the user's works. */
    static int ticketsReceived(Store store, User user) {
        int count = 0;
        for (WalletState.Reward reward : wallet(store).rewards) {
            if (reward.toUserId == user.id) {
                count += reward.tickets;
            }
        }
        return count;
    }

    /** MyHome.FaithBean: the deposit and the guarantees it covers (1 = covered). */
    static Map<String, Object> faith(Store store, User user) {
        WalletState.DepositItems items = wallet(store).deposit(user);
        return Reply.obj(
                "faithMoney", user.faithMoney,
                "safe", user.faithMoney > 0 ? 1 : 0,
                "original", items.original,
                "afterSale", items.afterSale,
                "accomplish", items.accomplish);
    }

    /** Whether a creation (1), task (2) or service (3) with this id exists (share types). */
    static boolean itemExists(Store store, int type, int itemId) {
        int kind = type == 1 ? Social.CREATION : type == 2 ? Social.TASK : Social.SERVICE;
        Social social = Social.of(store);
        return social.knows(kind) ? social.owner(kind, itemId) != null : itemId > 0;
    }

    /** Whether the user has done what a newcomer crew task asks (types as in catalogue "crewTasks"). */
    static boolean crewTaskDone(StubServer server, MineState state, User user, int type) {
        Store store = server.store;
        switch (type) {
            case 1: // 完善资料: avatar, own nickname and identity
                return user.profile != null && user.identity != null && !user.identity.isEmpty()
                        && !user.nickname.equals("船员" + user.boatmanNumber);
            case 2: // 船员认证
                return user.hasAttestation >= MineState.PERSONAL && user.hasAttestation <= MineState.SELF_EMPLOYED;
            case 5: // 使用船票: rewarded someone
                for (WalletState.Reward reward : wallet(store).rewards) {
                    if (reward.fromUserId == user.id) {
                        return true;
                    }
                }
                return false;
            case 6: // 关注船员
                return !user.following.isEmpty();
            case 7: // 发布创作
                return !CreationApi.creationsOf(store, user).isEmpty();
            case 8: // 参与话题
                for (CreationApi.Creation creation : CreationApi.creationsOf(store, user)) {
                    if (creation.topic != null) {
                        return true;
                    }
                }
                return false;
            case 9: // 邀请好友
                return state.invited(user) > 0;
            case 10: // 投稿
                for (TaskState.Contribution c : TaskApi.state(store).contributions.values()) {
                    if (c.userId == user.id) {
                        return true;
                    }
                }
                return false;
            case 11: // 发布任务
                return hasWork(store, user, Feed.TASK);
            case 12: // 发布服务
                return hasWork(store, user, Feed.SERVICE);
            case 13: // 购买服务
                for (ServiceState.Order order : services(store).orders.values()) {
                    if (order.buyer == user && order.status != ServiceState.UNPAID && order.status != ServiceState.CANCELLED) {
                        return true;
                    }
                }
                return false;
            case 14: // 缴纳诚信保证金
                return user.faithMoney > 0;
            default:
                return false;
        }
    }

    private static boolean hasWork(Store store, User user, int sort) {
        return worksOf(store, user, sort) > 0;
    }

    /** How many works of one Feed sort the user has published. */
    static int worksOf(Store store, User user, int sort) {
        int count = 0;
        for (Feed.Item item : works(store, user, user)) {
            if (item.sort == sort) {
                count++;
            }
        }
        return count;
    }

    /** Credits boat tickets to the user, with a bill (WalletApi.TAG_...). */
    static void giveTickets(StubServer server, User user, int tickets, int tag, String title) {
        if (tickets > 0) {
            WalletApi.credit(server, user, new BigDecimal(tickets), WalletApi.TICKETS, tag, title, "船票奖励");
        }
    }

    private static ServiceState services(Store store) {
        return ServiceApi.state(store);
    }

    private static WalletState wallet(Store store) {
        return store.part(WalletState.class, WalletState::new);
    }
}
